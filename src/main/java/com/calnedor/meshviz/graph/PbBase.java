/*
 * Exposes a native graph object to Java: each of its three public methods takes the shared
 * ObjectManager.globalLock, hands the object's native handle to a static native method, and
 * releases the lock in a finally block. Objects created with CreateInstance get a nested handle
 * type that frees the native object under that same lock.
 */
package com.calnedor.meshviz.graph;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class PbBase extends Inventor {
	/**
	 * Handle type given only to CreateInstance objects; it releases the native object through
	 * deleteNativeHandleImpl.
	 */
	private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
		public NativeResourceHandle(final Inventor obj, final long h, ConstructorCommand command) {
			super(obj, h, command);

		}
		private native static void deleteNativeHandleImpl(long nativeHandle);
		@Override
		protected void deleteNativeHandle(long nativeHandle) {
			// Taking the global lock here serialises the native release with every other call that
			// holds ObjectManager.globalLock.
			ObjectManager.globalLock.lock();
			try {
				deleteNativeHandleImpl(nativeHandle);
			} finally {
				ObjectManager.globalLock.unlock();
			}
		}
	}

	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long h) {
		// Only CreateInstance selects the deleting handle above; every other command falls back to
		// the generic internal NativeResourceHandle.
		switch (command) {
			case CreateInstance:
				return new NativeResourceHandle(PbBase.this, h, command);
			default:
				return new com.calnedor.internal.NativeResourceHandle(this, h, command);
		}
	}

	protected PbBase(final ConstructorCommand command, long nativeResourceHandle) {
		super(command, nativeResourceHandle);
		initializeFields();
	}

	private native static boolean isConnectionEnabledImpl(long nativeHandle);
	public boolean isConnectionEnabled() {
		acquireLock(ObjectManager.globalLock);
		try {
			return isConnectionEnabledImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	private native static void touchImpl(long nativeHandle);
	public void touch() {
		acquireLock(ObjectManager.globalLock);
		try {
			touchImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	private native static void enableConnectionImpl(long nativeHandle, boolean toEnable);
	public void enableConnection(boolean toEnable) {
		acquireLock(ObjectManager.globalLock);
		try {
			enableConnectionImpl(getNativeResourceHandle(), toEnable);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
}
