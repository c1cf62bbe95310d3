/*
 * Wraps a native memory buffer whose size accessors forward to native calls on its handle. Every
 * native call runs while ObjectManager.globalLock is held, either directly or through acquireLock
 * and releaseLock. The unlock sits in a finally block, so a thrown exception still frees the lock.
 * The handle object chosen at construction decides whether native deletion is wired in.
 */
package com.calnedor.scaleviz.misc;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoMemoryBuffer extends Inventor
{
	private static native long ctorImpl();
	/**
	 * Runs the native constructor under the global lock and returns the raw handle, which the
	 * public constructor passes on with CreateInstance.
	 */
	private static final long ctorImplSync() {
		final long result;
		ObjectManager.globalLock.lock();
		try {
			result = ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
		return result;
	}
	private static native long getNbElementImpl(long thisPtr);
	private static native void setSizeImpl(long thisPtr, long size, long elemSize);
	private static native long getSizeImpl(long thisPtr);

	private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
		public NativeResourceHandle(final Inventor thisManagedObject,
		                            final long rawHandle,
		                            final ConstructorCommand command)
		{
			super(thisManagedObject, rawHandle, command);
		}

		private static native void deleteNativeHandleImpl(long handle);

		/**
		 * Deletes the native object under the same global lock that guards every other native call
		 * on it.
		 */
		protected void deleteNativeHandle(long handle) {
			ObjectManager.globalLock.lock();
			try {
				deleteNativeHandleImpl(handle);
			} finally {
				ObjectManager.globalLock.unlock();
			}
		}
	}

	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(final ConstructorCommand command,
	                                                                     final long rawHandle)
	{
		// Only objects this class created itself get the nested handle that carries native
		// deletion; any other command wraps the raw handle in the general handle type.
		if (command != ConstructorCommand.CreateInstance) {
			return new com.calnedor.internal.NativeResourceHandle(this,
			                                rawHandle,
			                                command);
		} else {
			return new NativeResourceHandle(this,
			                                rawHandle,
			                                command);
		}
	}

	// ========== CONSTRUCTOR/S ==========

	protected SoMemoryBuffer(final ConstructorCommand command, final long rawHandle) {
		super(command, rawHandle);
		initializeFields();
	}

	public SoMemoryBuffer() { this(ConstructorCommand.CreateInstance, ctorImplSync()); }


	// ========== FUNCTIONS/PROCEDURES/METHODS ==========

	public void setSize(final long size, final long elemSize) {
		acquireLock(ObjectManager.globalLock);
		try {
			setSizeImpl(getNativeResourceHandle(), size, elemSize);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * The single-argument form treats the size as a count of one-byte elements, so setSize(64) is
	 * setSize(64, 1).
	 */
	public void setSize(final long size) {
		final long elemSize = 1L;
		setSize(size, elemSize);
	}

	public long getNbElement() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getNbElementImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public long getSize() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getSizeImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
}
