/*
 * Wraps a native object created by a no-argument native constructor and answers getUndef queries
 * for a type code. The public constructor builds the native object under ObjectManager.globalLock
 * and wraps it with CreateInstance, so it gets the deleting handle whose deleteNativeHandle frees
 * it under the same lock.
 */
package com.calnedor.meshviz.data;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class PbDefinedValue extends Inventor
{
	private final static class NativeResourceHandle extends DeletableNativeResourceHandle {
	
	
		private static native void deleteNativeHandleImpl(long nativeHandle);
	
	
		public NativeResourceHandle(Inventor object, long nativeHandle, Inventor.ConstructorCommand command) {
			super(object, nativeHandle, command);
		}
	
	
		protected void deleteNativeHandle(long nativeHandle) {
			ObjectManager.globalLock.lock();
			try {
				deleteNativeHandleImpl(nativeHandle);
			} finally {
				ObjectManager.globalLock.unlock();
			}
		}
	}

	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native long ctorImpl();

	private static native float getUndefImpl(long nativeHandle, int index);


	/**
	 * Only CreateInstance gets the deleting wrapper; any other command gets
	 * com.calnedor.internal.NativeResourceHandle instead.
	 */
	protected AbstractNativeResourceHandle createHandleForNativeResource(Inventor.ConstructorCommand command, long nativeResourceHandle) {
		return (
			(command == Inventor.ConstructorCommand.CreateInstance)
			? new NativeResourceHandle(this, nativeResourceHandle, command)
			: new com.calnedor.internal.NativeResourceHandle(this, nativeResourceHandle, command)
			);
	}


	protected PbDefinedValue(Inventor.ConstructorCommand command, long nativeResourceHandle) {
		super(command, nativeResourceHandle);
		initializeFields();
	}


	public PbDefinedValue() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

	/**
	 * typeCode is passed to native code unchanged as its index argument; no range check is done
	 * here.
	 */
	public float getUndef(int typeCode) {
		acquireLock(ObjectManager.globalLock);
		try {
			return getUndefImpl(getNativeResourceHandle(), typeCode);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
}
