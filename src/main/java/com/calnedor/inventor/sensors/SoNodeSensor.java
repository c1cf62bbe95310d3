/*
 * Wraps a native node sensor whose handle is created under ObjectManager.globalLock during
 * construction. attach, detach and getAttachedNode each pass that handle to a native call while
 * holding the same lock. The Runnable constructor chains to the no-argument one first, so the
 * native handle already exists when setTask registers the task.
 */
package com.calnedor.inventor.sensors;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodes.SoNode;

public class SoNodeSensor extends SoDataSensor {
	public SoNodeSensor(final Runnable runnable) {
		this();
		setTask(runnable);
	}

	/**
	 * Detaches sensor from node.
	 */
	public void detach() {
		// The lock is released in finally, so it is freed even if the native call throws.
		acquireLock(ObjectManager.globalLock);
		try {
			detachImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	private static native void detachImpl(long nativeResourceHandle);

	/**
	 * Returns node to which this sensor is attached.
	 */
	public SoNode getAttachedNode() {
		acquireLock(ObjectManager.globalLock);
		try {
			// The native call returns a raw handle, and ObjectManager maps it back to the Java
			// SoNode object it manages for that handle.
			return ObjectManager.getManagedObjectFor(SoNode.class,getAttachedNodeImpl(getNativeResourceHandle()));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	private static native long getAttachedNodeImpl(long nativeResourceHandle);

	public SoNodeSensor() {
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}
	/**
	 * Attaches this sensor to node.
	 */
	public void attach(final SoNode node) {
		acquireLock(ObjectManager.globalLock);
		try {
			// A null node reaches native code as Inventor.ZeroHandle instead of being
			// dereferenced.
			attachImpl(getNativeResourceHandle(), (node!=null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	private static native void attachImpl(long nativeResourceHandle,long nodeHandle);

	/**
	 * This runs inside the constructor's this(...) argument, before an instance exists, so it
	 * locks the static globalLock directly instead of using the instance acquireLock.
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
	protected SoNodeSensor(ConstructorCommand command, long nativeResourceHandle) {
		super(command, nativeResourceHandle);
		initializeFields();
	}
}
