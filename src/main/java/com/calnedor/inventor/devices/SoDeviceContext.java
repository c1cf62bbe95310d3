/*
 * Wraps a native device context behind a Java object: each native-backed method passes this
 * object's handle to a static native function while holding ObjectManager.globalLock, and releases
 * the lock in a finally block so an exception from native code does not leave it held. Disposal is
 * reference-counted: isDisposable allows it only while the count is exactly 1, and dispose either
 * disposes or throws. The two sharing setters also store their argument in a field, so the Java
 * object passed in stays reachable from this context until a later call replaces it.
 */
package com.calnedor.inventor.devices;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.internal.RefCountedNativeResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SafeDisposable;

public class SoDeviceContext extends Inventor implements SafeDisposable 
{
	private static native boolean isCurrentImpl(long handle);
	private static native boolean setSharedGroupImpl(long handle, long deviceContextSharedGroupHandle);
	private static native boolean isCompatibleImpl(long handle, long deviceContextHandle);
	private static native boolean isSharableImpl(long handle);
	private static native void setSharableImpl(long handle, boolean sharable);
	private static native boolean setSharedWithImpl(long handle, long deviceContextHandle);
	private static native void bindImpl(long handle);
	private static native int getSharedIdImpl(long handle);
	private static native long getSharedGroupImpl(long handle);
	private static native boolean isSharedWithImpl(long handle, long deviceContextHandle);
	private static native void unbindImpl(long handle);

	/**
	 * Holds the last argument given to setSharedWith, including null, whether or not the native
	 * call reported success.
	 */
	private SoDeviceContext sourceContext;
	/**
	 * Holds the last argument given to setSharedGroup, including null, whether or not the native
	 * call reported success.
	 */
	private SoDeviceContextSharedGroup sharedGroup;

	/**
	 * Initialization constructor.  Shouldn't typically be used outside of the implementation.
	 */
	protected SoDeviceContext(ConstructorCommand ctorType, long nativeResourceHandle) 
	{
		super(ctorType, nativeResourceHandle);
		this.initializeFields();
	}

	/**
	 * Creates a reference-counted handle for the provided native resource handle.
	 * 
	 * @param ctorType Indicates how this instance was constructed.
	 * @param nativeResourceHandle Native resource handle for the object.
	 * @return The managed handle object.
	 */
	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand ctorType, long nativeResourceHandle) 
	{
		// Gives this context a reference-counted handle; isDisposable below reads a reference
		// count and permits disposal only when it is 1.
		return new RefCountedNativeResourceHandle(this, nativeResourceHandle, ctorType);
	}
	
	/* (non-Javadoc)
	 * @see com.calnedor.inventor.SafeDisposable#isDisposable()
	 */
	@Override
	public boolean isDisposable() 
	{
		// A disposed object throws here rather than returning false, so a caller cannot mistake a
		// disposed context for one that is merely still referenced.
		if (this.hasDispose()) {
			throw new IllegalStateException("Object already disposed.");
		}
		
		// Exactly one reference means only this holder remains; at a count of 2 or more this
		// returns false and dispose throws.
		return this.getRefCount() == 1;
	}

	/* (non-Javadoc)
	 * @see com.calnedor.inventor.SafeDisposable#dispose()
	 */
	@Override
	public boolean dispose() 
	{
		// dispose never returns false: it returns true after internalDispose, or it throws, either
		// the already-disposed error from isDisposable or the still-referenced error below.
		if (this.isDisposable()) {
			this.internalDispose();
			return true;
		} else {
			throw new IllegalStateException("Object still referenced.");
		}
	}
	
	public boolean isCurrent() 
	{
		this.acquireLock(ObjectManager.globalLock);
		try {
			return isCurrentImpl(this.getNativeResourceHandle().longValue());
		} finally {
			this.releaseLock(ObjectManager.globalLock);
		}
	}
	
	public boolean isCompatible(SoDeviceContext deviceContext) 
	{
		this.acquireLock(ObjectManager.globalLock);
		try {
			// A null argument is sent to native code as ZeroHandle instead of being dereferenced,
			// so null does not throw on the Java side.
			return isCompatibleImpl(this.getNativeResourceHandle().longValue(), deviceContext != null ? deviceContext.getNativeResourceHandle() : ZeroHandle);
		} finally {
			this.releaseLock(ObjectManager.globalLock);
		}
	}
	
	public boolean isSharedWith(SoDeviceContext deviceContext) 
	{
		this.acquireLock(ObjectManager.globalLock);
		try {
			return isSharedWithImpl(this.getNativeResourceHandle().longValue(), deviceContext != null ? deviceContext.getNativeResourceHandle() : ZeroHandle);
		} finally {
			this.releaseLock(ObjectManager.globalLock);
		}
	}
	
	public void bind() 
	{
		this.acquireLock(ObjectManager.globalLock);
		try {
			bindImpl(this.getNativeResourceHandle().longValue());
		} finally {
			this.releaseLock(ObjectManager.globalLock);
		}
	}

	public void unbind() 
	{
		this.acquireLock(ObjectManager.globalLock);
		try {
			unbindImpl(this.getNativeResourceHandle().longValue());
		} finally {
			this.releaseLock(ObjectManager.globalLock);
		}
	}
	
	public void setSharable(boolean sharable) 
	{
		this.acquireLock(ObjectManager.globalLock);
		try {
			// The handle is passed here without longValue(); Java unboxes it to the same long that
			// the calls above pass explicitly.
			setSharableImpl(this.getNativeResourceHandle(), sharable);
		} finally {
			this.releaseLock(ObjectManager.globalLock);
		}
	}
	
	public int getSharedId() 
	{
		this.acquireLock(ObjectManager.globalLock);
		try {
			return getSharedIdImpl(this.getNativeResourceHandle());
		} finally {
			this.releaseLock(ObjectManager.globalLock);
		}
	}
	
	public SoDeviceContextSharedGroup getSharedGroup() 
	{
		this.acquireLock(ObjectManager.globalLock);
		try {
			// ObjectManager turns the raw group handle from native code back into a managed
			// SoDeviceContextSharedGroup, so callers get an object rather than a number.
			return ObjectManager.getManagedObjectFor(SoDeviceContextSharedGroup.class, getSharedGroupImpl(this.getNativeResourceHandle().longValue()));
		} finally {
			this.releaseLock(ObjectManager.globalLock);
		}
	}

	public boolean setSharedGroup(SoDeviceContextSharedGroup sharedGroup) 
	{
		// Keep a reference so the group stays alive while this context uses it
		this.sharedGroup = sharedGroup;
		
		this.acquireLock(ObjectManager.globalLock);
		try {
			// The field was updated before the lock was taken and stays set even if this returns
			// false, so it always holds the most recent argument.
			return setSharedGroupImpl(this.getNativeResourceHandle(), sharedGroup != null ? sharedGroup.getNativeResourceHandle() : ZeroHandle);
		} finally {
			this.releaseLock(ObjectManager.globalLock);
		}
	}
	
	public boolean isSharable() 
	{
		this.acquireLock(ObjectManager.globalLock);
		try {
			return isSharableImpl(this.getNativeResourceHandle());
		} finally {
			this.releaseLock(ObjectManager.globalLock);
		}
	}
	
	public boolean setSharedWith(SoDeviceContext sourceContext) 
	{
		// Keep a reference so the source context stays alive while shared
		this.sourceContext = sourceContext;
		
		this.acquireLock(ObjectManager.globalLock);
		try {
			// As in setSharedGroup, a null argument clears the held reference and sends
			// ZeroHandle, and the boolean result comes straight from native code.
			return setSharedWithImpl(this.getNativeResourceHandle(), sourceContext != null ? sourceContext.getNativeResourceHandle() : ZeroHandle);
		} finally {
			this.releaseLock(ObjectManager.globalLock);
		}
	}
}
