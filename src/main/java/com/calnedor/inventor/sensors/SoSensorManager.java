/*
 * Wraps a native sensor manager. The constructor obtains its handle from the native constructor
 * method. The queue-processing and pending-check methods each lock ObjectManager.globalLock,
 * forward to a private native method and unlock in finally. setChangedCallback and the
 * delay-timeout accessors are declared native directly, with no Java-side locking.
 */
package com.calnedor.inventor.sensors;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.NativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbTime;
import com.calnedor.inventor.misc.callbacks.SoSensorManagerCB;

/**
 * The SoSensorManager class administers all the sensors in an application.
 */
public final class SoSensorManager extends Inventor {
	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(final ConstructorCommand command, long nativeResourceHandle) {
		// Every command gets the plain NativeResourceHandle; this class defines no deleting handle
		// of its own.
		return new NativeResourceHandle(this,nativeResourceHandle, command);
	}
	protected SoSensorManager(ConstructorCommand command, long nativeResourceHandle) {
		super(command, nativeResourceHandle);
	}
	public SoSensorManager() {
		this(ConstructorCommand.CreateInstance, constructor());
	}

	protected static native long constructor();
	public native void setChangedCallback(SoSensorManagerCB pFunc, Object userData);
	public native void setDelaySensorTimeout(SbTime sec);
	public native SbTime getDelaySensorTimeout();

	/**
	 * Only this queue method catches exceptions: it prints them and returns normally. The other
	 * methods let exceptions propagate after unlocking.
	 */
	public void processDelayQueue(boolean doTimers) {
		ObjectManager.globalLock.lock();
		try {
			processDelayQueue1(doTimers);
		} catch(Exception ex) {
			ex.printStackTrace();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	private native void processDelayQueue1(boolean doTimers);

	public void processImmediateQueue() {
		ObjectManager.globalLock.lock();
		try {
			processImmediateQueue1();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	private native void processImmediateQueue1();

	public void processTimerQueue() {
		ObjectManager.globalLock.lock();
		try {
			processTimerQueue1();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	private native void processTimerQueue1();

	public boolean isDelaySensorPending() {
		ObjectManager.globalLock.lock();
		try {
			return isDelaySensorPending1();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	private native boolean isDelaySensorPending1();

	/**
	 * The caller's SbTime is handed unchanged to the native method.
	 */
	public boolean isTimerSensorPending(SbTime nextAlarm) {
		ObjectManager.globalLock.lock();
		try {
			return isTimerSensorPending1(nextAlarm);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	private native boolean isTimerSensorPending1(SbTime nextAlarm);


}
