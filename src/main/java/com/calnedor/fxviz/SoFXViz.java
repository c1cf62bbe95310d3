/*
 * Exposes the native library's product name and version strings to Java, and gives instances
 * created here a handle that deletes their native object. Each native call runs while
 * ObjectManager.globalLock is held, and the lock is released in finally even when the call throws.
 */
package com.calnedor.fxviz;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoFXViz extends com.calnedor.inventor.Inventor {

	/**
	 * Handle used only for objects made with CreateInstance; its deleteNativeHandle passes the raw
	 * handle to the native delete routine.
	 */
	private static final class NativeResourceHandle extends
			DeletableNativeResourceHandle {

		public NativeResourceHandle(Inventor managedObject, long handle,
				ConstructorCommand command) {
			super(managedObject, handle, command);
		}

		private native static void deleteNativeHandleImpl(long handle);

		@Override
		protected void deleteNativeHandle(long handle) {
			ObjectManager.globalLock.lock();
			try {
				deleteNativeHandleImpl(handle);
			} finally {
				ObjectManager.globalLock.unlock();
			}
		}
	}

	// Only objects created through this class get a handle that deletes the native object.
	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(
			ConstructorCommand command, long handle) {
		return (command != ConstructorCommand.CreateInstance) ? new com.calnedor.internal.NativeResourceHandle(
				this, handle, command) : new NativeResourceHandle(this, handle,
				command);
	}

	private native static String getProductNameImpl();

	private native static String getVersionImpl();

	protected SoFXViz(ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
	}

	/**
	 * Needs no instance: the string comes straight from the native side under the global lock, and
	 * getVersion below follows the same pattern.
	 */
	public static String getProductName() {
		ObjectManager.globalLock.lock();
		try {
			String result;
			result = getProductNameImpl();
			return result;
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	public static String getVersion() {
		ObjectManager.globalLock.lock();
		try {
			String result;
			result = getVersionImpl();
			return result;
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
}
