/*
 * Binds another native polyline screen drawer subtype with no extra fields; its public constructor
 * differs from SoPolyLineScreenDrawer's only in which native ctorImpl creates the object.
 */
package com.calnedor.inventor.drawers;

import com.calnedor.internal.ObjectManager;

public class SoPolygonScreenDrawer extends SoPolyLineScreenDrawer {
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
	public SoPolygonScreenDrawer() {
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}

	protected SoPolygonScreenDrawer(ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
	}
}
