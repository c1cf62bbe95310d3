/*
 * Wraps a native long-tap gesture event and gives read and write access to its duration as an
 * SbTime. Each accessor holds the global lock only around its native call.
 */
package com.calnedor.inventor.gestures.events;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoLongTapGestureEvent extends com.calnedor.inventor.gestures.events.SoGestureEvent {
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
	public SoLongTapGestureEvent() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
	protected SoLongTapGestureEvent(Inventor.ConstructorCommand command, long handle) {
		super(command, handle);
		initializeFields();
	}
	static native String getClassTypeId();
	private static native void getDurationImpl(long nativeEventsPtr, long timeHandle);
	public com.calnedor.inventor.SbTime getDuration() {
		// The SbTime is allocated before the lock is taken, and the native call writes into it
		// through its handle, so each call returns its own SbTime object.
		com.calnedor.inventor.SbTime returnValue = new com.calnedor.inventor.SbTime();
		acquireLock(ObjectManager.globalLock);
		try {
			getDurationImpl(getNativeResourceHandle(), returnValue.getNativeResourceHandle());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
		return returnValue;
	}
	private static native void setDurationImpl(long nativeEventsPtr, long valueHandle);
	public void setDuration(com.calnedor.inventor.SbTime value) {
		acquireLock(ObjectManager.globalLock);
		try {
			// A null value is not rejected in Java; it is forwarded to the native setter as
			// ZeroHandle.
			setDurationImpl(getNativeResourceHandle(), value != null ? value.getNativeResourceHandle() : ZeroHandle);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

};
