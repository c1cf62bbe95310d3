/*
 * Wraps a native STL file format object: the class holds a native handle, and setValue forwards to
 * native code under the global object lock, while the static getVersion and getProductName call
 * native code directly. Whether Java later releases the native object depends on how the wrapper
 * was built: createHandleForNativeResource returns a deleting handle only for CreateInstance.
 */
package com.calnedor.inventor.io.stl;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoSTLFileFormat extends Inventor {
	/**
	 * Handle type that deletes the native object; the delete takes the global lock, so it is
	 * serialized with the other calls made under that lock.
	 */
	private static final class NativeResourceHandle extends DeletableNativeResourceHandle  {
		public NativeResourceHandle(Inventor thisObject, long nativeResourceHandle,	ConstructorCommand constructorCommand) {
			super(thisObject, nativeResourceHandle, constructorCommand);
		}
		
		@Override
		protected void deleteNativeHandle(long nativeResourceHandle) {
			ObjectManager.globalLock.lock();
			try {
				deleteNativeHandleImpl(nativeResourceHandle);
			}
			finally {
				ObjectManager.globalLock.unlock();
			}
		}
		
		private static native void deleteNativeHandleImpl(long nativeResourceHandle);
	}
	
	private static native void setValueImpl(long handle, long handler) ;
	private static native String getVersionImpl();
	private static native String getProductNameImpl();

	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand constructorCommand, long nativeResourceHandle) {
		/*
		 * Only a newly created instance owns its native object and has to release the handle.
		 * In all other cases the native side is expected to delete the handle.
		 */
		if (constructorCommand == ConstructorCommand.CreateInstance) {
			return new NativeResourceHandle(this, nativeResourceHandle, constructorCommand);
		}
		else {
			return new com.calnedor.internal.NativeResourceHandle(this, nativeResourceHandle, constructorCommand);
		}
	}

	/**
	 * Adopts an existing native handle; initializeFields runs only after super has stored the
	 * handle.
	 */
	protected SoSTLFileFormat(ConstructorCommand constructorCommand, long nativeResourceHandle) {
		super(constructorCommand, nativeResourceHandle);
		initializeFields();
	}

	/**
	 * Static, so it needs no instance and calls native code without taking the global lock.
	 */
	public static String getVersion() { return getVersionImpl(); }

	/**
	 * handler must be non-null, because its handle is read before the native call; acquire and
	 * release are paired in finally, so a thrown error still unlocks.
	 */
	public void setValue(SoSTLFileFormat handler) {
		// Like the other wrappers, this call is made under the global lock.
		acquireLock(ObjectManager.globalLock);
		try {
			setValueImpl(getNativeResourceHandle(), handler.getNativeResourceHandle());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public static String getProductName() { return getProductNameImpl(); }
}
