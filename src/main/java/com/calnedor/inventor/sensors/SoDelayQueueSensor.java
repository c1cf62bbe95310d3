/*
 * Wraps a native delay-queue sensor. The public constructor creates the native object, and each
 * accessor passes the handle to a static native method, all while holding
 * ObjectManager.globalLock.
 */
package com.calnedor.inventor.sensors;

import com.calnedor.internal.ObjectManager;

public class SoDelayQueueSensor extends SoSensor {

	protected SoDelayQueueSensor(ConstructorCommand command, long handle) {
		super(command, handle);
		initializeFields();
	}

	private native static long ctorImpl();

	private native static long getPriorityImpl(long handle);

	private native static long getDefaultPriorityImpl();

	private native static void setPriorityImpl(long handle, long priority);

	/**
	 * Static, so it locks globalLock directly instead of through acquireLock. The native
	 * constructor then runs under the same lock as the other native calls.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private native static boolean isIdleOnlyImpl(long handle);

	/**
	 * Returns whether the sensor is triggered only when idle.
	 */

	public boolean isIdleOnly() {
		acquireLock(ObjectManager.globalLock);
		try {
			return isIdleOnlyImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Creates an SoDelayQueueSensor.
	 */
	public SoDelayQueueSensor() {
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}

	/**
	 * Returns the priority of the sensor.
	 */
	public long getPriority() {
		acquireLock(ObjectManager.globalLock);
		try {
			// The priority is passed through as a long, with no range check on the Java side.
			return getPriorityImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Returns the default priority.
	 */
	public static long getDefaultPriority() {
		// There is no instance here, so this locks globalLock directly, like ctorImplSync.
		ObjectManager.globalLock.lock();
		try {
			return getDefaultPriorityImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	/**
	 * Sets the priority of the sensor.
	 */
	public void setPriority(long priority) {
		acquireLock(ObjectManager.globalLock);
		try {
			setPriorityImpl(getNativeResourceHandle(), priority);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

}
