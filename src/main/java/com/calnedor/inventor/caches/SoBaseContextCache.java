/*
 * Wraps a native context-dependent cache. Every accessor takes ObjectManager.globalLock, calls a
 * static native method with the native handle, and releases the lock in finally. The handle is
 * reference counted, and dispose is allowed only while the reference count is exactly 1.
 */
package com.calnedor.inventor.caches;

import com.calnedor.internal.AbstractNativeResourceHandle;

public class SoBaseContextCache extends com.calnedor.inventor.Inventor
		implements com.calnedor.inventor.SafeDisposable {
	/**
	 * Shorthand for setContextDependent(true).
	 */
	public void setContextDependent() {
		setContextDependent(true);
	}

	private static native boolean isContextDependentImpl(long handle);

	/**
	 * Returns TRUE if cache is context dependent
	 * 
	 * @return boolean
	 */
	public boolean isContextDependent() {
		acquireLock(com.calnedor.internal.ObjectManager.globalLock);
		try {
			return isContextDependentImpl(getNativeResourceHandle());
		} finally {
			releaseLock(com.calnedor.internal.ObjectManager.globalLock);
		}
	}

	private static native void releaseImpl(long handle, long context);

	/**
	 * Releases context specific resources associated with this cache
	 */
	public void release(com.calnedor.inventor.devices.SoDeviceContextSharedGroup ccg) {
		acquireLock(com.calnedor.internal.ObjectManager.globalLock);
		try {
			// A null group is passed to the native side as ZeroHandle.
			releaseImpl(getNativeResourceHandle(), (ccg != null) ? ccg
					.getNativeResourceHandle() : com.calnedor.inventor.Inventor.ZeroHandle);
		} finally {
			releaseLock(com.calnedor.internal.ObjectManager.globalLock);
		}
	}

	private static native void setContextDependentImpl(long handle, boolean set);

	/**
	 * Sets the context dependency flag.
	 * 
	 * @param set
	 *            BOOL
	 */
	public void setContextDependent(boolean set) {
		acquireLock(com.calnedor.internal.ObjectManager.globalLock);
		try {
			setContextDependentImpl(getNativeResourceHandle(), set);
		} finally {
			releaseLock(com.calnedor.internal.ObjectManager.globalLock);
		}
	}

	protected SoBaseContextCache(ConstructorCommand command, long handle) {
		super(command, handle);
		initializeFields();
	}

	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(
			ConstructorCommand command, long handle) {
		// A reference-counted handle gives getRefCount the value that isDisposable tests.
		return new com.calnedor.internal.RefCountedNativeResourceHandle(this,
				handle, command);
	}

	@Override
	public boolean isDisposable() {
		// A second disposal check throws instead of returning false.
		if (hasDispose())
			throw new IllegalStateException("Object already disposed.");
		// A count of 1 returns true; a count of 2 or more returns false.
		return getRefCount() == 1;
	}

	@Override
	public boolean dispose() {
		// Never returns false: it either disposes and returns true, or throws when the object is
		// still referenced.
		if (isDisposable()) {
			internalDispose();
			return true;
		} else
			throw new IllegalStateException("Object still referenced.");
	}

}
