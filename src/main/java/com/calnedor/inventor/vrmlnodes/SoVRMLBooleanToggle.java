/*
 * Wraps a native node that extends SoVRMLNode, not the interpolator base, and has two boolean
 * fields. It is created under ObjectManager.globalLock and its fields are bound by name in the
 * protected constructor.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;

public class SoVRMLBooleanToggle extends SoVRMLNode {

	public final SoSFBool toggle;
	public final SoSFBool set_boolean;

	static native String getClassTypeId();

	private static native long ctorImpl();

	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	public SoVRMLBooleanToggle() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

	protected SoVRMLBooleanToggle(Inventor.ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
		toggle = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "toggle"));
		// The Java field keeps the underscore name set_boolean, and the lookup string must match
		// the native field name exactly.
		set_boolean = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "set_boolean"));
	}

}
