package com.calnedor.remoteviz.rendering;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * Wrapper over native client settings; owned only when built with CreateInstance.
 */
public class ClientSettings extends Inventor {
	
	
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

	/**
	 * Built by ObjectManager from a native handle; cmd selects the deleting or non-deleting handle
	 * type.
	 */
	protected ClientSettings(ConstructorCommand cmd, long handle) {
		super(cmd, handle);
		
		initializeFields();
	}
	

	private static native void setBandwidthImpl(long nativeHandle, int bandwidth);
	
	/**
	 * Sets the connection bandwidth.
	 */
	public void setBandwidth(int bandwidth) {
		acquireLock(ObjectManager.globalLock);
		try {
			setBandwidthImpl(getNativeResourceHandle(), bandwidth);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	private static native int getBandwidthImpl(long nativeHandle);
	
	/**
	 * Returns the connection bandwidth.
	 */
	public int getBandwidth() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getBandwidthImpl(getNativeResourceHandle());
		}finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
}
