/*
 * Creates a native one-shot sensor handle under the global lock; the Runnable constructor then
 * registers its task through setTask.
 */
package com.calnedor.inventor.sensors;

import com.calnedor.internal.ObjectManager;

public class SoOneShotSensor extends SoDelayQueueSensor {
	public SoOneShotSensor(final Runnable runnable) {
		this();
		setTask(runnable);
	}

	public SoOneShotSensor() {
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	private static native long ctorImpl();
	protected SoOneShotSensor(ConstructorCommand command, long nativeResourceHandle) {
		super(command, nativeResourceHandle);
		initializeFields();
	}
}
