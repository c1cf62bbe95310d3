/*
 * Wraps a native remote-rendering client behind Java methods. Each public method takes
 * ObjectManager.globalLock through acquireLock, passes this object's native handle to a private
 * static native method, and releases the lock in a finally block, so an exception from native code
 * cannot leave the lock held. Results that are native objects, such as settings and connections,
 * come back as long handles and are turned into Java objects by ObjectManager.getManagedObjectFor.
 * Connection.getClient leads back to this class, so a caller can move between a client and its
 * connections in both directions.
 */
package com.calnedor.remoteviz.rendering;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class Client extends Inventor {
	
	
	/**
	 * Used only when createHandleForNativeResource sees ConstructorCommand.CreateInstance. Its
	 * deleteNativeHandle runs the native delete while holding ObjectManager.globalLock, so
	 * deleting a client cannot overlap any of the locked native calls in these wrapper classes.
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

	/**
	 * No public constructor is declared, so the code shown only builds a Client from an existing
	 * native handle, for example through Connection.getClient. initializeFields runs only after
	 * the superclass has received the command and handle.
	 */
	protected Client(ConstructorCommand cmd, long handle) {
		super(cmd, handle);
		
		initializeFields();
	}
	
	private static native String getIdImpl(long nativeHandle);
	
	public String getId() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getIdImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	private static native String getApplicationNameImpl(long nativeHandle);
	
	public String getApplicationName() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getApplicationNameImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	private static native String getEnvironmentImpl(long nativeHandle);
	
	public String getEnvironment() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getEnvironmentImpl(getNativeResourceHandle());
		}finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	private static native long getSettingsImpl(long nativeHandle);
	
	public ClientSettings getSettings() {
		acquireLock(ObjectManager.globalLock);
		try {
			return ObjectManager.getManagedObjectFor(ClientSettings.class, 
					getSettingsImpl(getNativeResourceHandle()));
		}finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	private static native boolean sendMessageImpl(long nativeHandle, String message, long[] connections, int count);
	
	/**
	 * Passes a null array; the two-argument overload then sends a null handle array with a count
	 * of 0.
	 */
	public boolean sendMessage(String message) {
		return sendMessage(message, null);
	}
	
	public boolean sendMessage(String message, Connection[] connections) {		
		long[] connectionsHandles = null;
		if(null!=connections) {
			connectionsHandles = new long[connections.length];
			// Each Connection is turned into its native handle before the lock is taken. A null
			// entry becomes ZeroHandle rather than being dropped, so the array keeps its length
			// and positions: {a, null, b} becomes {handle(a), ZeroHandle, handle(b)} with a count
			// of 3.
			for(int c=0;c<connections.length;c++) { 
				connectionsHandles[c] = connections[c]!=null ? connections[c].getNativeResourceHandle() : ZeroHandle;
			}
		}
		acquireLock(ObjectManager.globalLock);
		try {
			return sendMessageImpl(getNativeResourceHandle(), message, connectionsHandles, null!=connections ? connections.length : 0);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	private static native int getNumConnectionsImpl(long nativeHandle);
	
	public int getNumConnections() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getNumConnectionsImpl(getNativeResourceHandle());
		}finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	private static native long getConnectionImpl1(long nativeHandle, int index);
	
	/**
	 * The index goes to native code with no Java-side range check; getNumConnections gives the
	 * count to loop against.
	 */
	public Connection getConnection(int index) {
		acquireLock(ObjectManager.globalLock);
		try {
			return ObjectManager.getManagedObjectFor(Connection.class, 
					getConnectionImpl1(getNativeResourceHandle(), index));
		}finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	private static native long getConnectionImpl(long nativeHandle, String key);
	
	/**
	 * Looks up by string key through a separate native method and wraps the result the same way as
	 * the index overload.
	 */
	public Connection getConnection(String key) {
		acquireLock(ObjectManager.globalLock);
		try {
			return ObjectManager.getManagedObjectFor(Connection.class, 
					getConnectionImpl(getNativeResourceHandle(), key));
		}finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	private static native boolean isImageStreamingSupportedImpl(long nativeHandle);
	
	public boolean isImageStreamingSupported() {
		acquireLock(ObjectManager.globalLock);
		try {
			return isImageStreamingSupportedImpl(getNativeResourceHandle());
		}finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	private static native boolean isVideoStreamingSupportedImpl(long nativeHandle);
	
	public boolean isVideoStreamingSupported() {
		acquireLock(ObjectManager.globalLock);
		try {
			return isVideoStreamingSupportedImpl(getNativeResourceHandle());
		}finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	private static native void disconnectImpl(long nativeHandle);
	
	public void disconnect() {
		acquireLock(ObjectManager.globalLock);
		try {
			disconnectImpl(getNativeResourceHandle());
		}finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
}
