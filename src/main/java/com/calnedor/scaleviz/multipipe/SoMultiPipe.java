/*
 * Exposes static queries for a version string and a product name from the native library, each
 * made while ObjectManager.globalLock is held. The class has no public constructor and no native
 * constructor. Instances therefore come only from wrapping an existing raw handle through the
 * protected constructor.
 */
package com.calnedor.scaleviz.multipipe;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoMultiPipe extends Inventor
{
	private static native String getVersionImpl();
	private static native String getProductNameImpl();

	private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
		public NativeResourceHandle(final Inventor thisManagedObject,
		                            final long rawHandle,
		                            final ConstructorCommand command)
		{
			super(thisManagedObject, rawHandle, command);
		}

		private static native void deleteNativeHandleImpl(long handle);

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
		// Wrapping with CreateInstance yields the nested handle whose deleteNativeHandle frees the
		// native object under the global lock; other commands get the general handle type.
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

	protected SoMultiPipe(final ConstructorCommand command, final long rawHandle) {
		super(command, rawHandle);
		initializeFields();
	}


	// ========== FUNCTIONS/PROCEDURES/METHODS ==========

	public static String getVersion() {
		// The result is captured inside the try, so the lock is released before the string is
		// returned.
		final String result;
		ObjectManager.globalLock.lock();
		try {
			result = getVersionImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
		return result;
	}

	/**
	 * Uses the same lock pattern as getVersion.
	 */
	public static String getProductName() {
		final String result;
		ObjectManager.globalLock.lock();
		try {
			result = getProductNameImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
		return result;
	}
}
