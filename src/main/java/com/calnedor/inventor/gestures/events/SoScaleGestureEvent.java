/*
 * Wraps a native scale gesture event and reads two float values from it, the delta scale factor
 * and the scale factor. Each value comes from one native call made while the global lock is held.
 * Construction uses the same locked native-create pattern as the other gesture events.
 */
package com.calnedor.inventor.gestures.events;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoScaleGestureEvent extends com.calnedor.inventor.gestures.events.SoGestureEvent {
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
	public SoScaleGestureEvent() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
	protected SoScaleGestureEvent(Inventor.ConstructorCommand command, long handle) {
		super(command, handle);
		initializeFields();
	}
	static native String getClassTypeId();
	/**
	 * Neither getter caches anything, so every call queries the native event again.
	 */
	private static native float getDeltaScaleFactorImpl(long nativeEventsPtr);
	public float getDeltaScaleFactor() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getDeltaScaleFactorImpl(getNativeResourceHandle());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	private static native float getScaleFactorImpl(long nativeEventsPtr);
	public float getScaleFactor() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getScaleFactorImpl(getNativeResourceHandle());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

};
