/*
 * Wraps a native geometry node with a size vector and a solid flag. It is created under
 * ObjectManager.globalLock and bound to its native fields by name.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFVec3f;

public class SoVRMLBox extends SoVRMLGeometry {

	public final SoSFVec3f size;
	public final SoSFBool solid;

	static native String getClassTypeId();

	private static native long ctorImpl();

	/**
	 * This helper is static so it can run inside this(...). The lock is released in finally even
	 * if the native constructor fails.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	public SoVRMLBox() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

	protected SoVRMLBox(Inventor.ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
		size = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "size"));
		solid = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "solid"));
	}

}
