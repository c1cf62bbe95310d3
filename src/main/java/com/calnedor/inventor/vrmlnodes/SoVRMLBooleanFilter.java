/*
 * Wraps a native node that extends SoVRMLInterpolator and adds no fields of its own. It creates
 * the native object under ObjectManager.globalLock and then only runs initializeFields.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoVRMLBooleanFilter extends SoVRMLInterpolator {

	static native String getClassTypeId();

	private static native long ctorImpl();

	/**
	 * The lock is released in finally even if ctorImpl throws.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	public SoVRMLBooleanFilter() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

	protected SoVRMLBooleanFilter(Inventor.ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
	}

}
