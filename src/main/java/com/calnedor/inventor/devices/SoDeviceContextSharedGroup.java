/*
 * Wraps a native group of device contexts carrying an integer id, with methods to add, remove and
 * test membership of contexts, to test whether a context cache belongs to the group, and to read
 * the primary context. Each instance method passes this group's handle, and ZeroHandle for a null
 * argument, to a static native function while holding ObjectManager.globalLock. Both public
 * constructors create the native object through static helpers that take the same lock, and
 * disposal follows the same reference-count rule as SoDeviceContext.
 */
package com.calnedor.inventor.devices;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.internal.RefCountedNativeResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SafeDisposable;
import com.calnedor.inventor.caches.SoBaseContextCache;

public class SoDeviceContextSharedGroup extends Inventor	implements SafeDisposable
{
	private static native void removeImpl(long handle, long deviceContextHandle);
	private static native void setIdImpl(long handle, int value);
	private static native boolean containsImpl(long handle, long deviceContextHandle);
	private static native long getPrimaryContextImpl(long handle);
	private static native int getIdImpl(long handle);
	/**
	 * A constructor must compute the handle inside this(...), before the instance exists, so it
	 * cannot call the inherited acquireLock; this static helper locks globalLock directly and
	 * unlocks it in finally.
	 */
	private static long ctorImpl1Sync(final int id) {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl1(id);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	private static native boolean containsImpl1(long handle, long baseContextCacheHandle);
	private static native long ctorImpl();
	private static native void addImpl(long handle, long deviceContextHandle);
	/**
	 * Same pattern as ctorImpl1Sync, for the native constructor that takes no id.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	private static native long ctorImpl1(int id);
	
	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand ctorType, long nativeResourceHandle) 
	{
		// Same reference-counted handle type as SoDeviceContext, which the getRefCount check in
		// isDisposable relies on here too.
		return new RefCountedNativeResourceHandle(this, nativeResourceHandle, ctorType);
	}

	protected SoDeviceContextSharedGroup(ConstructorCommand ctorType, long nativeResourceHandle) 
	{
		super(ctorType, nativeResourceHandle);
		this.initializeFields();
	}

	/* (non-Javadoc)
	 * @see com.calnedor.inventor.SafeDisposable#isDisposable()
	 */
	@Override
	public boolean isDisposable() 
	{
		if (this.hasDispose()) {
			throw new IllegalStateException("Object already disposed.");
		}
		
		// Disposal is allowed only at a count of exactly 1; dispose throws otherwise, so it
		// returns true or throws, never false.
		return this.getRefCount() == 1;
	}

	/* (non-Javadoc)
	 * @see com.calnedor.inventor.SafeDisposable#dispose()
	 */
	@Override
	public boolean dispose() 
	{
		if (this.isDisposable()) {
			this.internalDispose();
			return true;
		} else {
			throw new IllegalStateException("Object still referenced.");
		}
	}
	
	public SoDeviceContextSharedGroup(int id) 
	{
        // The native group is created under the lock before the protected constructor wraps its
        // handle with CreateInstance as the construction kind.
        this(ConstructorCommand.CreateInstance, ctorImpl1Sync(id));
    }

    public void add(SoDeviceContext context) 
    {
    	this.acquireLock(ObjectManager.globalLock);
    	try {
    		addImpl(this.getNativeResourceHandle(), context != null ? context.getNativeResourceHandle() : ZeroHandle);
    	} finally {
    		this.releaseLock(ObjectManager.globalLock);
    	}
    }

    public boolean contains(SoDeviceContext context) 
    {
    	this.acquireLock(ObjectManager.globalLock);
    	try {
    		// A null context is sent as ZeroHandle, so the answer for null comes from native code
    		// rather than from an exception.
    		return containsImpl(this.getNativeResourceHandle(), context != null ? context.getNativeResourceHandle() : ZeroHandle);
    	} finally {
    		this.releaseLock(ObjectManager.globalLock);
    	}
    }

    public SoDeviceContextSharedGroup() {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

    public boolean contains(SoBaseContextCache contextCache) 
    {
    	this.acquireLock(ObjectManager.globalLock);
    	try {
    		// This overload takes a context cache and calls a separate native function,
    		// containsImpl1, with the cache's handle or ZeroHandle.
    		return containsImpl1(this.getNativeResourceHandle(), contextCache != null ? contextCache.getNativeResourceHandle() : ZeroHandle);
    	} finally {
    		this.releaseLock(ObjectManager.globalLock);
    	}
    }

    public SoDeviceContext getPrimaryContext() 
    {
        this.acquireLock(ObjectManager.globalLock);
        try {
        	// ObjectManager converts the native primary-context handle into its managed
        	// SoDeviceContext.
        	return ObjectManager.getManagedObjectFor(SoDeviceContext.class, getPrimaryContextImpl(this.getNativeResourceHandle().longValue()));
        } finally {
        	this.releaseLock(ObjectManager.globalLock);
        }
    }

    public int getId() 
    {
    	this.acquireLock(ObjectManager.globalLock);
        try {
        	return getIdImpl(this.getNativeResourceHandle());
        } finally {
    		this.releaseLock(ObjectManager.globalLock);
    	}
    }

    public void remove(SoDeviceContext context) 
    {
    	this.acquireLock(ObjectManager.globalLock);
    	try {
    		// A null context is passed as ZeroHandle, and the native remove decides what that
    		// means.
    		removeImpl(this.getNativeResourceHandle(), context != null ? context.getNativeResourceHandle() : ZeroHandle);
    	} finally {
    		this.releaseLock(ObjectManager.globalLock);
    	}
    }

    public void setId(int id) 
    {
    	this.acquireLock(ObjectManager.globalLock);
        try {
        	// Changes the id of the existing native group, whichever constructor made it.
        	setIdImpl(this.getNativeResourceHandle(), id);
        } finally {
    		this.releaseLock(ObjectManager.globalLock);
    	}
    }
}
