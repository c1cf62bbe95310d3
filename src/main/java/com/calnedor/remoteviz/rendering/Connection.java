/*
 * Wraps one native remote-rendering connection. Every public method takes ObjectManager.globalLock
 * via acquireLock, calls a private static native method with this object's handle, and releases
 * the lock in finally. Plain values such as the container and requested sizes, the id and the send
 * result come straight from native code. Related native objects (settings, render area,
 * parameters, last encoded frame and the owning client) come back as handles and are wrapped by
 * ObjectManager.getManagedObjectFor. getClient links back to Client, whose getConnection methods
 * lead here.
 */
package com.calnedor.remoteviz.rendering;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class Connection extends Inventor {
	
	
	/**
	 * Any command other than CreateInstance gets com.calnedor.internal.NativeResourceHandle
	 * instead, which never reaches this nested class's private deleteNativeHandleImpl.
	 */
	private static final class NativeResourceHandle extends DeletableNativeResourceHandle {

		public NativeResourceHandle(Inventor managedObjectInstance, long nativeResourceHandle, ConstructorCommand command) {
			super(managedObjectInstance, nativeResourceHandle, command);
		}
		
		private static native void deleteNativeHandleImpl(long handle);

		@Override
		protected void deleteNativeHandle(long handle) {
			// The same global lock guards deletion, so a native delete cannot overlap a locked
			// getter or setter on any of these wrappers.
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
	 * initializeFields runs only after the superclass constructor has received the command and
	 * handle.
	 */
	protected Connection(ConstructorCommand cmd, long handle) {
		super(cmd, handle);
		
		initializeFields();
	}
	
	private static native int getContainerWidthImpl(long nativeHandle);
	
	public int getContainerWidth() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getContainerWidthImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	private static native int getContainerHeightImpl(long nativeHandle);
	
	public int getContainerHeight() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getContainerHeightImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	private static native int getRequestedWidthImpl(long nativeHandle);
	
	public int getRequestedWidth() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getRequestedWidthImpl(getNativeResourceHandle());
		}finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	private static native int getRequestedHeightImpl(long nativeHandle);
	
	public int getRequestedHeight() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getRequestedHeightImpl(getNativeResourceHandle());
		}finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	private static native void closeImpl(long nativeHandle);
	
	/**
	 * Only calls native closeImpl. This Java method does not call deleteNativeHandle, so the
	 * handle held by this wrapper is not deleted here.
	 */
	public void close() {
		acquireLock(ObjectManager.globalLock);
		try {
			closeImpl(getNativeResourceHandle());
		}finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	private static native long getSettingsImpl(long nativeHandle);
	
	public ConnectionSettings getSettings() {
		acquireLock(ObjectManager.globalLock);
		try {
			return ObjectManager.getManagedObjectFor(ConnectionSettings.class, 
					getSettingsImpl(getNativeResourceHandle()));
		}finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	private static native long getRenderAreaImpl(long nativeHandle);
	
	public RenderArea getRenderArea() {
		acquireLock(ObjectManager.globalLock);
		try {
			return ObjectManager.getManagedObjectFor(RenderArea.class, 
					getRenderAreaImpl(getNativeResourceHandle()));
		}finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	private static native boolean sendMessageImpl(long nativeHandle, String message);
	
	/**
	 * Takes no connection list, unlike Client's two-argument sendMessage, which first converts an
	 * array of connections to handles.
	 */
	public boolean sendMessage(String message) {
		acquireLock(ObjectManager.globalLock);
		try {
			return sendMessageImpl(getNativeResourceHandle(), message);
		}finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	private static native String getIdImpl(long nativeHandle);
	
	public String getId() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getIdImpl(getNativeResourceHandle());
		}finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	private static native long getParametersImpl(long nativeHandle);
	
	public ConnectionParameters getParameters() {
		acquireLock(ObjectManager.globalLock);
		try {
			return ObjectManager.getManagedObjectFor(ConnectionParameters.class, 
					getParametersImpl(getNativeResourceHandle()));
		}finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	private static native long getLastEncodedFrameImpl(long nativeHandle);
	
	/**
	 * The frame is wrapped from whatever handle the native side returns; no Java-side check is
	 * made for a zero handle before wrapping.
	 */
	public EncodedFrame getLastEncodedFrame() {
		acquireLock(ObjectManager.globalLock);
		try {
			return ObjectManager.getManagedObjectFor(EncodedFrame.class, 
					getLastEncodedFrameImpl(getNativeResourceHandle()));
		}finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	private static native long getClientImpl(long nativeHandle);
	
	/**
	 * Wraps the native client handle as a Client. Client's constructor is protected, so this is
	 * one route by which Client objects are created.
	 */
	public Client getClient() {
		acquireLock(ObjectManager.globalLock);
		try {
			return ObjectManager.getManagedObjectFor(Client.class, 
					getClientImpl(getNativeResourceHandle()));
		}finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
}
