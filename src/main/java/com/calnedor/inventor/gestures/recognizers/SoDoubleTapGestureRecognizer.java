/*
 * Wraps a native double-tap recognizer and exposes three settings held on the native side: two
 * durations as SbTime and a spatial restriction as an int. Every getter and setter makes one
 * native call between acquireLock and releaseLock on the global lock. The release sits in finally,
 * so an exception cannot leave the lock held. Recognition is inherited from
 * SoGestureRecognizer.recognize, and the native object is released through that class's deletable
 * handle.
 */
package com.calnedor.inventor.gestures.recognizers;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoDoubleTapGestureRecognizer extends com.calnedor.inventor.gestures.recognizers.SoGestureRecognizer {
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
	public SoDoubleTapGestureRecognizer() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
	protected SoDoubleTapGestureRecognizer(Inventor.ConstructorCommand command, long handle) {
		super(command, handle);
		initializeFields();
	}
	private static native void getMaximumDurationBetweenTapImpl(long nativeEventsPtr, long timeHandle);
	/**
	 * Both time getters create an empty SbTime before locking and let the native call fill it
	 * through its handle, so each call yields a separate SbTime object.
	 */
	public com.calnedor.inventor.SbTime getMaximumDurationBetweenTap() {
		com.calnedor.inventor.SbTime returnValue = new com.calnedor.inventor.SbTime();
		acquireLock(ObjectManager.globalLock);
		try {
			getMaximumDurationBetweenTapImpl(getNativeResourceHandle(), returnValue.getNativeResourceHandle());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
		return returnValue;
	}
	private static native void getMaximumTapDurationImpl(long nativeEventsPtr, long timeHandle);
	public com.calnedor.inventor.SbTime getMaximumTapDuration() {
		com.calnedor.inventor.SbTime returnValue = new com.calnedor.inventor.SbTime();
		acquireLock(ObjectManager.globalLock);
		try {
			getMaximumTapDurationImpl(getNativeResourceHandle(), returnValue.getNativeResourceHandle());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
		return returnValue;
	}
	private static native int getSpatialRestrictionImpl(long nativeEventsPtr);
	/**
	 * The restriction is a plain int passed straight through, and the Java side checks no range in
	 * either direction.
	 */
	public int getSpatialRestriction() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getSpatialRestrictionImpl(getNativeResourceHandle());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	private static native void setMaximumDurationBetweenTapImpl(long nativeEventsPtr, long timeValueHandle);
	public void setMaximumDurationBetweenTap(com.calnedor.inventor.SbTime value) {
		acquireLock(ObjectManager.globalLock);
		try {
			// Passing null sends ZeroHandle to the native setter instead of throwing in Java; the
			// same holds for setMaximumTapDuration.
			setMaximumDurationBetweenTapImpl(getNativeResourceHandle(), value != null ? value.getNativeResourceHandle() : ZeroHandle);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	private static native void setMaximumTapDurationImpl(long nativeEventsPtr, long timeValueHandle);
	public void setMaximumTapDuration(com.calnedor.inventor.SbTime value) {
		acquireLock(ObjectManager.globalLock);
		try {
			setMaximumTapDurationImpl(getNativeResourceHandle(), value != null ? value.getNativeResourceHandle() : ZeroHandle);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	private static native void setSpatialRestrictionImpl(long nativeEventsPtr, int restriction);
	public void setSpatialRestriction(int restriction) {
		acquireLock(ObjectManager.globalLock);
		try {
			setSpatialRestrictionImpl(getNativeResourceHandle(), restriction);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

};
