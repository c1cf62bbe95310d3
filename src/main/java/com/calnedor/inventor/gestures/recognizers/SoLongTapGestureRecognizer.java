/*
 * Wraps a native long-tap recognizer with two settings: a minimum long-tap duration as SbTime and
 * a spatial restriction as an int. Each accessor makes a single native call between acquireLock
 * and releaseLock on the global lock, releasing it in finally. The duration getter fills a newly
 * allocated SbTime through its handle, so callers get a separate object on each call.
 */
package com.calnedor.inventor.gestures.recognizers;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoLongTapGestureRecognizer extends com.calnedor.inventor.gestures.recognizers.SoGestureRecognizer {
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
	public SoLongTapGestureRecognizer() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
	protected SoLongTapGestureRecognizer(Inventor.ConstructorCommand command, long handle) {
		super(command, handle);
		initializeFields();
	}
	private static native void getMinimumLongTapDurationImpl(long nativeEventsPtr, long timeHandle);
	public com.calnedor.inventor.SbTime getMinimumLongTapDuration() {
		com.calnedor.inventor.SbTime returnValue = new com.calnedor.inventor.SbTime();
		acquireLock(ObjectManager.globalLock);
		try {
			getMinimumLongTapDurationImpl(getNativeResourceHandle(), returnValue.getNativeResourceHandle());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
		return returnValue;
	}
	private static native int getSpatialRestrictionImpl(long nativeEventsPtr);
	public int getSpatialRestriction() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getSpatialRestrictionImpl(getNativeResourceHandle());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	private static native void setMinimumLongTapDurationImpl(long nativeEventsPtr, long timeValueHandle);
	public void setMinimumLongTapDuration(com.calnedor.inventor.SbTime newValue) {
		acquireLock(ObjectManager.globalLock);
		try {
			// A null newValue is turned into ZeroHandle and still sent to the native setter.
			setMinimumLongTapDurationImpl(getNativeResourceHandle(), newValue != null ? newValue.getNativeResourceHandle() : ZeroHandle);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	private static native void setSpatialRestrictionImpl(long nativeEventsPtr, int newValue);
	/**
	 * newValue is passed through unchanged, and nothing on the Java side limits the range of the
	 * restriction.
	 */
	public void setSpatialRestriction(int newValue) {
		acquireLock(ObjectManager.globalLock);
		try {
			setSpatialRestrictionImpl(getNativeResourceHandle(), newValue);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

};
