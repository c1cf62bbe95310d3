package com.calnedor.remoteviz.rendering;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * Wrapper over native per-connection settings, including the encoding policy and encoders.
 */
public class ConnectionSettings extends Inventor {
	
	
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

	protected ConnectionSettings(ConstructorCommand cmd, long handle) {
		super(cmd, handle);
		
		initializeFields();
	}
	
	
	private static native boolean isSupportedEncodersImpl(long nativeHandle, long encoders);
	
	/**
	 * A null encoders object is sent as ZeroHandle rather than failing on the Java side.
	 */
	public boolean isSupportedEncoders(FrameEncoders encoders) {
		acquireLock(ObjectManager.globalLock);
		try {
			return isSupportedEncodersImpl(getNativeResourceHandle(), null!=encoders ? encoders.getNativeResourceHandle() : ZeroHandle);
		}finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	private static native void setFrameEncodingPolicyImpl(long nativeHandle, long policy);
	
	/**
	 * Sets the policy that determines which frame encoder is used.
	 * A null policy is passed to the native side as a zero handle.
	 * @see IFrameEncodingPolicy
	 */
	public void setFrameEncodingPolicy(IFrameEncodingPolicy policy) {
		// The Java reference is kept so the policy object stays reachable while the native side
		// holds its handle.
		this.frameEncodingPolicy = policy;
		acquireLock(ObjectManager.globalLock);
		try {
			setFrameEncodingPolicyImpl(getNativeResourceHandle(), null!=policy ? policy.getNativeResourceHandle() : ZeroHandle);
		}finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	private static native long getFrameEncodingPolicyImpl(long nativeHandle);
	
	/**
	 * @see #setFrameEncodingPolicy
	 */
	public IFrameEncodingPolicy getFrameEncodingPolicy() {
		acquireLock(ObjectManager.globalLock);
		try {
			// Returns a wrapper looked up from the native handle, not the stored
			// frameEncodingPolicy field.
			return ObjectManager.getManagedObjectFor(IFrameEncodingPolicy.class, 
					getFrameEncodingPolicyImpl(getNativeResourceHandle()));
		}finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	private static native void setKeepAliveTimeOutImpl(long nativeHandle, int timeOut);
	
	public void setKeepAliveTimeOut(int timeOut) {
		acquireLock(ObjectManager.globalLock);
		try {
			setKeepAliveTimeOutImpl(getNativeResourceHandle(), timeOut);
		}finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	private static native int getMaxFPSImpl(long nativeHandle);
	
	/**
	 * Returns the Max FPS for the connection.
	 */
	@Deprecated
	public int getMaxFPS() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getMaxFPSImpl(getNativeResourceHandle());
		}finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	private static native void setMaxFPSImpl(long nativeHandle, int fps);
	
	/**
	 * Set the MaxFPS to be applied to this connection.
	 */
	@Deprecated
	public void setMaxFPS(int fps) {
		acquireLock(ObjectManager.globalLock);
		try {
			setMaxFPSImpl(getNativeResourceHandle(), fps);
		}finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	private static native int getKeepAliveTimeOutImpl(long nativeHandle);
	
	public int getKeepAliveTimeOut() {
		acquireLock(ObjectManager.globalLock);
		try {		
			return getKeepAliveTimeOutImpl(getNativeResourceHandle());
		}finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	private static native long getFrameEncodersImpl(long nativeHandle);
	
	/**
	 * Returns the frame encoders of this connection.
	 * @see FrameEncoders
	 */
	public FrameEncoders getFrameEncoders() {
		acquireLock(ObjectManager.globalLock);
		try {		
			// Unlike the other getters, this makes a new owned wrapper with CreateInstance, so the
			// returned native object is deleted with it.
			return ObjectManager.createManagedObject(FrameEncoders.class, 
					getFrameEncodersImpl(getNativeResourceHandle()), ConstructorCommand.CreateInstance);
		}finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	// Last policy passed to setFrameEncodingPolicy
	private IFrameEncodingPolicy frameEncodingPolicy;
}
