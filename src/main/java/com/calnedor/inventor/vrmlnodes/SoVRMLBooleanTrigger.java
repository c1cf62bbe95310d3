/*
 * Wraps a native node that extends SoVRMLInterpolator and declares no fields of its own. It
 * creates the native object under ObjectManager.globalLock and then only runs initializeFields.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoVRMLBooleanTrigger extends SoVRMLInterpolator {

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

	public SoVRMLBooleanTrigger() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

	protected SoVRMLBooleanTrigger(Inventor.ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		// There are no fields to bind, so construction ends here.
		initializeFields();
	}

}
