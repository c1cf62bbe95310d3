package com.calnedor.inventor.sensors;

import com.calnedor.internal.ObjectManager;

/**
 * The SoIdleSensor class is an SoDelayQueueSensor that triggers whenever there
 * is nothing better to do.
 */
public class SoIdleSensor extends SoDelayQueueSensor {

	protected SoIdleSensor(ConstructorCommand command, long handle) {
		super(command, handle);
		initializeFields();
	}

	private native static long ctorImpl();

	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	/**
	 * Creates an idle sensor that runs the given task.
	 */
	public SoIdleSensor(Runnable runnable) {
		// The native sensor is created first so setTask has an object to attach to.
		this();
		setTask(runnable);
	}

	/**
	 * Creates an idle sensor.
	 */
	public SoIdleSensor() {
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}
}
