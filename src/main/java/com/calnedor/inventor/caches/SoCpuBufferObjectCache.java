/*
 * Wraps a native CPU buffer object cache. Size queries, resizing and flushing each hold globalLock
 * around the native call. There is no public constructor, so instances come only from the
 * protected one. createHandleForNativeResource gives CreateInstance the nested deletable handle,
 * which frees the native object under globalLock; every other command gets the generic handle.
 */
package com.calnedor.inventor.caches;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.inventor.Inventor;

/**
 * This class wraps the SoCpuBufferObjectCache class.
 */
public class SoCpuBufferObjectCache extends com.calnedor.inventor.Inventor {

	/**
	 * Returns the size of a cpu buffer object cache
	 * 
	 * @return long
	 */
	public long getSize() {
		acquireLock(com.calnedor.internal.ObjectManager.globalLock);
		try {
			return getSizeImpl(getNativeResourceHandle());
		} finally {
			releaseLock(com.calnedor.internal.ObjectManager.globalLock);
		}
	}

	private static native long getSizeImpl(long handle);

	/**
	 * Resizes a CPU buffer object
	 * 
	 * @param size
	 *            long
	 */
	public void resize(long size) {
		acquireLock(com.calnedor.internal.ObjectManager.globalLock);
		try {
			resizeImpl(getNativeResourceHandle(), size);
		} finally {
			releaseLock(com.calnedor.internal.ObjectManager.globalLock);
		}
	}

	private static native void resizeImpl(long handle, long size);

	/** Flush the cache */
	public void flush() {
		acquireLock(com.calnedor.internal.ObjectManager.globalLock);
		try {
			flushImpl(getNativeResourceHandle());
		} finally {
			releaseLock(com.calnedor.internal.ObjectManager.globalLock);
		}
	}

	private static native void flushImpl(long handle);

	protected SoCpuBufferObjectCache(ConstructorCommand command, long handle) {
		super(command, handle);
		initializeFields();
	}

	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(
			ConstructorCommand command, long handle) {
		// Handles for other commands use the generic type from com.calnedor.internal; only
		// CreateInstance gets the nested deletable handle.
		if (command != ConstructorCommand.CreateInstance) {
			return new com.calnedor.internal.NativeResourceHandle(this, handle, command);
		}
		return new NativeResourceHandle(this, handle, command);
	}

	/**
	 * The nested class has the same simple name as com.calnedor.internal.NativeResourceHandle.
	 * That is why the generic handle is written with its fully qualified name.
	 */
	private final static class NativeResourceHandle extends
			com.calnedor.internal.DeletableNativeResourceHandle {
		public NativeResourceHandle(Inventor owner, long handle,
				ConstructorCommand command) {
			super(owner, handle, command);
		}

		private static native void deleteNativeHandleImpl(long handle);

		@Override
		protected void deleteNativeHandle(long handle) {
			// Deleting the native object takes globalLock directly, the same lock every native
			// call in this document holds.
			com.calnedor.internal.ObjectManager.globalLock.lock();
			try {
				deleteNativeHandleImpl(handle);
			} finally {
				com.calnedor.internal.ObjectManager.globalLock.unlock();
			}
		}
	}
}
