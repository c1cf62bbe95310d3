/*
 * Binds a native polyline screen drawer subtype that declares no fields of its own; all of its
 * fields and the onFinish event come from SoPolyLineScreenDrawer.
 */
package com.calnedor.inventor.drawers;

import com.calnedor.internal.ObjectManager;

public class SoLassoScreenDrawer extends SoPolyLineScreenDrawer {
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
	public SoLassoScreenDrawer() {
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}

	protected SoLassoScreenDrawer(ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
	}
}
