/*
 * Wraps a native node that extends SoVRMLInterpolator and has a float key list and a boolean value
 * list. It is created under the global lock and bound by field name.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFBool;
import com.calnedor.inventor.fields.SoMFFloat;

public class SoVRMLBooleanSequencer extends SoVRMLInterpolator {

	/**
	 * key and keyValue are separate lists, and nothing here ties their lengths together.
	 */
	public final SoMFFloat key;
	public final SoMFBool keyValue;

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

	public SoVRMLBooleanSequencer() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

	/**
	 * Binding happens after the superclass constructor and initializeFields, in the same order as
	 * in the sibling classes.
	 */
	protected SoVRMLBooleanSequencer(Inventor.ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
		key = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "key"));
		keyValue = ObjectManager.getManagedObjectFor(SoMFBool.class, getFieldHandle(getNativeResourceHandle(), "keyValue"));
	}

}
