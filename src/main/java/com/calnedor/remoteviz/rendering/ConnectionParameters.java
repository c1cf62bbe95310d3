/*
 * Exposes a native list of string parameters held by a connection, readable by key or by position.
 * Each call holds ObjectManager.globalLock around one native call on this object's handle.
 * Connection.getParameters returns one of these by wrapping a native handle.
 */
package com.calnedor.remoteviz.rendering;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class ConnectionParameters extends Inventor {
	
	/**
	 * The native delete is used only for handles created with ConstructorCommand.CreateInstance,
	 * and it always runs under the global lock.
	 */
	private static final class NativeResourceHandle extends DeletableNativeResourceHandle {

		public NativeResourceHandle(Inventor managedObjectInstance, long nativeResourceHandle, ConstructorCommand command) {
			super(managedObjectInstance, nativeResourceHandle, command);
		}
		
		private static native void deleteNativeHandleImpl(long handle);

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
	
	/**
	 * Creates the handle for a native resource for the managed object. 
	 * @param ctorCmd Instruction to the native library to Create or Flag the native resource
	 * @param nativeHandle Handle to the native resource
	 */
	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand ctorCmd, long nativeHandle) {
		// Create the appropriate handle to a native resource
		return ctorCmd == ConstructorCommand.CreateInstance ? 
				new NativeResourceHandle(this, nativeHandle, ctorCmd) :
				new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, ctorCmd);
	}

	protected ConnectionParameters(ConstructorCommand cmd, long handle) {
		super(cmd, handle);
		this.initializeFields();
	}
	
	
	/**
	 * The key lookup uses getValueImpl1, while the index overload below uses getValueImpl; the two
	 * are separate native entry points.
	 */
	private static native String getValueImpl1(long nativeHandle, String key);
	
	public String getValue(String key) {
		acquireLock(ObjectManager.globalLock);
		try {
			return getValueImpl1(getNativeResourceHandle(), key);
		}finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	private static native String getKeyImpl(long nativeHandle, int index);
	
	/**
	 * The index goes to native code with no Java-side range check; getNumParameters reports the
	 * count that bounds it.
	 */
	public String getKey(int index) {
		acquireLock(ObjectManager.globalLock);
		try {
			return getKeyImpl(getNativeResourceHandle(), index);
		}finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	private static native int getIndexImpl(long nativeHandle, String key);
	
	/**
	 * Maps a key to a position usable with getKey and getValue(int). What it returns for an
	 * unknown key is decided in native code.
	 */
	public int getIndex(String key) {
		acquireLock(ObjectManager.globalLock);
		try {
			return getIndexImpl(getNativeResourceHandle(), key);
		}finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	private static native int getNumParametersImpl(long nativeHandle);
	
	public int getNumParameters() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getNumParametersImpl(getNativeResourceHandle());
		}finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	private static native String getValueImpl(long nativeHandle, int index);
	
	/**
	 * Positional counterpart of getValue(String), again with no range check before the native
	 * call.
	 */
	public String getValue(int index) {
		acquireLock(ObjectManager.globalLock);
		try {
			return getValueImpl(getNativeResourceHandle(), index);
		}finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
}
