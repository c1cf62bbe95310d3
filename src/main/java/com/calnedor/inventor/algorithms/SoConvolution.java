/*
 * Holds only the native lifecycle and has no operations of its own. The public constructor creates
 * the native object through ctorImplSync under ObjectManager.globalLock.
 * createHandleForNativeResource gives CreateInstance objects the nested handle, and that handle
 * deletes the native object under the same lock.
 */
package com.calnedor.inventor.algorithms;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoConvolution extends Inventor {
	private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
		private static native void deleteNativeHandleImpl(long handle);
	
		public NativeResourceHandle(Inventor apiObject, long nativeHandle, Inventor.ConstructorCommand command) {
			super(apiObject, nativeHandle, command);
		}
	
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
	
	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(Inventor.ConstructorCommand command, long handle) {
		if (command != Inventor.ConstructorCommand.CreateInstance) {
			return new com.calnedor.internal.NativeResourceHandle(this, handle, command);
		} else {
			return new NativeResourceHandle(this, handle, command);
		}
	}
	
	private static native long ctorImpl();

	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	protected SoConvolution(ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
	}

	/**
	 * The native object is created before the superclass constructor runs, because the static
	 * ctorImplSync is evaluated as an argument of this(...).
	 */
	public SoConvolution() {
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}


}
