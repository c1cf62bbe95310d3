package com.calnedor.inventor;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;

/**
 * A timer that measures the time elapsed since it was made or last reset. Each instance owns one
 * native object reached through its handle.
 */
public class SbElapsedTime extends Inventor {

	/**
	 * Deleting handle; the native object is freed under the global lock.
	 */
	private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
		public NativeResourceHandle(Inventor owner, long handle, ConstructorCommand command) {
			super(owner, handle, command);
		}

		@Override
		protected void deleteNativeHandle(long handle) {
			// The unlock is in finally, so the global lock is released even if the native delete
			// throws.
			ObjectManager.globalLock.lock();
			try {
				deleteNativeHandleImpl(handle);
			} finally {
				ObjectManager.globalLock.unlock();
			}
		}

		private static native void deleteNativeHandleImpl(long handle);
	}

	protected SbElapsedTime(ConstructorCommand command, long handle) {
		super(command, handle);
		initializeFields();
	}

	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long handle) {
		// Only instances created here own (and delete) their native object
		if (command != ConstructorCommand.CreateInstance) {
			return new com.calnedor.internal.NativeResourceHandle(this, handle, command);
		}
		return new NativeResourceHandle(this, handle, command);
	}

	/**
	 * Starts timing now.
	 */
	public SbElapsedTime() {
		// ctorImpl runs before the superclass constructor, so the native timer exists first.
		// Passing CreateInstance makes this object its owner, and the owning handle deletes it.
		this(ConstructorCommand.CreateInstance, ctorImpl());
	}
	private static native long ctorImpl();

	/**
	 * Restarts timing from now.
	 */
	public void reset() {
		resetImpl(getNativeResourceHandle());
	}
	private static native void resetImpl(long handle);

	/**
	 * Returns the seconds elapsed since this timer was made or last reset.
	 */
	public double getElapsed() {
		return getElapsedImpl(getNativeResourceHandle());
	}
	private static native double getElapsedImpl(long handle);
}
