/*
 * Wraps a native path sensor, created under ObjectManager.globalLock, that can be attached to an
 * SoPath. attach, detach and getAttachedPath forward this sensor's handle to native calls under
 * the same lock. The Runnable constructor first builds the native object and then registers the
 * task.
 */
package com.calnedor.inventor.sensors;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SoPath;

public class SoPathSensor extends SoDataSensor {
	public SoPathSensor(final Runnable runnable) {
		this();
		setTask(runnable);
	}

	private static native void attachImpl(long nativeResourceHandle,long pathHandle);
	private static native long getAttachedPathImpl(long nativeResourceHandle);

	/**
	 * Returns path to which this sensor is attached.
	 */
	public SoPath getAttachedPath() {
		acquireLock(ObjectManager.globalLock);
		try {
			// The native call returns a raw path handle, which ObjectManager resolves to the Java
			// SoPath it manages.
			return ObjectManager.getManagedObjectFor(SoPath.class,getAttachedPathImpl(getNativeResourceHandle()));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Attaches this sensor to path.
	 *
	 * @param path
	 */
	public void attach(final SoPath path) {
		acquireLock(ObjectManager.globalLock);
		try {
			// A null path is sent as Inventor.ZeroHandle, so no handle is read from it.
			attachImpl(getNativeResourceHandle(), (path!=null) ? path.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	private static native void detachImpl(long nativeResourceHandle);
	/**
	 * Detaches sensor from path.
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
	 * This is called from the this(...) argument before the object exists, so it uses the static
	 * lock rather than acquireLock.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	private static native long ctorImpl();
	protected SoPathSensor(ConstructorCommand command, long nativeResourceHandle) {
		super(command, nativeResourceHandle);
		initializeFields();
	}

	/**
	 * Constructor.
	 */
	public SoPathSensor() {
		// Passing CreateInstance makes SoSensor wrap the new handle in its deletable handle class.
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}
}
