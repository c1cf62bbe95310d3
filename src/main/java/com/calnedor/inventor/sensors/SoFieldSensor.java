package com.calnedor.inventor.sensors;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoField;

/**
 * The SoFieldSensor class is an SoDataSensor that triggers whenever a field is
 * changed.
 * 
 */
public class SoFieldSensor extends SoDataSensor {

	protected SoFieldSensor(ConstructorCommand command, long handle) {
		super(command, handle);
		initializeFields();
	}

	/**
	 * Creates a field sensor that runs the given task.
	 */
	public SoFieldSensor(Runnable callback) {
		// The native sensor is created first so setTask has an object to attach to.
		this();
		setTask(callback);
	}

	private static native long ctorImpl();

	private native static void attachImpl(long handle, long field);

	private native static void detachImpl(long handle);

	private native static long getAttachedFieldImpl(long handle);

	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	/**
	 * Attaches the sensor to a field.
	 */
	public void attach(SoField field) {
		acquireLock(ObjectManager.globalLock);
		try {
			// A null field is sent as Inventor.ZeroHandle.
			attachImpl(getNativeResourceHandle(),
					field != null ? field.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Detaches the sensor from its field.
	 */
	public void detach() {
		acquireLock(ObjectManager.globalLock);
		try {
			detachImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Returns the field the sensor is attached to.
	 */
	public SoField getAttachedField() {
		acquireLock(ObjectManager.globalLock);
		try {
			// The native field handle is mapped to its Java wrapper through ObjectManager.
			return ObjectManager.getManagedObjectFor(SoField.class,
					getAttachedFieldImpl(getNativeResourceHandle().longValue()));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Empty constructor
	 */
	public SoFieldSensor() {
		// Creates and owns a new native field sensor.
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}
}
