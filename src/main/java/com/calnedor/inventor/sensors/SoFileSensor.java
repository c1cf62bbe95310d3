package com.calnedor.inventor.sensors;

import com.calnedor.internal.ObjectManager;

/**
 * A file sensor watches for updates to the files added to it.
 */
public class SoFileSensor extends SoTimerSensor {

	/**
	 * Default constructor for the file sensor
	 */
	public SoFileSensor() {
		// Creates and owns a new native file sensor.
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}

	protected SoFileSensor(ConstructorCommand command, long handle) {
		super(command, handle);
		initializeFields();
	}

	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private native static long ctorImpl();

	/**
	 * Every file operation below runs under the global lock, and the filename is passed unchanged
	 * to native code.
	 */
	private native static void addFileImpl(long handle, String filename);

	private native static void removeFileImpl(long handle, String filename);

	private native static void clearFilesImpl(long handle);

	private native static String getFilenameImpl(long handle);

	/**
	 * Adds a file to be watched by the sensor.
	 */
	public void addFile(String filename) {
		acquireLock(ObjectManager.globalLock);
		try {
			addFileImpl(getNativeResourceHandle(), filename);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Removes a watched file.
	 */
	public void removeFile(String filename) {
		acquireLock(ObjectManager.globalLock);
		try {
			removeFileImpl(getNativeResourceHandle(), filename);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Clears the file list.
	 */
	public void clearFiles() {
		acquireLock(ObjectManager.globalLock);
		try {
			clearFilesImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Returns the name of the file which triggered the sensor.
	 */
	public String getFilename() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getFilenameImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
}
