/*
 * Wraps a native rotation gesture event and reads two float values from it, the delta rotation and
 * the rotation. Each value comes from one native call made while the global lock is held.
 * Construction uses the same locked native-create pattern as the other gesture events.
 */
package com.calnedor.inventor.gestures.events;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoRotateGestureEvent extends com.calnedor.inventor.gestures.events.SoGestureEvent {
	private static native long ctorImpl();
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		}
		finally {
			ObjectManager.globalLock.unlock();
		}
	}
	public SoRotateGestureEvent() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
	protected SoRotateGestureEvent(Inventor.ConstructorCommand command, long handle) {
		super(command, handle);
		initializeFields();
	}
	static native String getClassTypeId();
	/**
	 * Neither getter caches anything, so every call queries the native event again.
	 */
	private static native float getDeltaRotationImpl(long nativeEventsPtr);
	public float getDeltaRotation() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getDeltaRotationImpl(getNativeResourceHandle());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	private static native float getRotationImpl(long nativeEventsPtr);
	public float getRotation() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getRotationImpl(getNativeResourceHandle());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

};
