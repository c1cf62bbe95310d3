/*
 * Wraps a native CGM vector output and exposes its version, binary and indexed settings. Each
 * accessor takes the global lock through acquireLock, passes the peer from getNativeResourceHandle
 * to a static native method, and releases the lock in finally, so an exception thrown from native
 * code never leaves the lock held. The no-argument setters are shortcuts that forward fixed values
 * to their one-argument forms.
 */
package com.calnedor.hardcopy;

import com.calnedor.internal.ObjectManager;

public class SoCGMVectorOutput extends SoVectorOutput 
{
	private static native long ctorImpl();

	/**
	 * Static because it runs as an argument to this(...), before any instance exists; the global
	 * lock covers only the native allocation.
	 */
	private static long ctorImplSync()
	{
		ObjectManager.globalLock.lock();
		try
		{
			return ctorImpl();
		}
		finally
		{
			ObjectManager.globalLock.unlock();
		}
	}

	private static native void setVersionImpl(long peer, int v);

	private static native int getVersionImpl(long peer);

	private static native void setBinaryImpl(long peer, boolean v);

	private static native boolean isBinaryImpl(long peer);

	private static native void setIndexedImpl(long peer, boolean v);

	private static native boolean isIndexedImpl(long peer);

	protected SoCGMVectorOutput(ConstructorCommand command, long handle)
	{
		super(command, handle);
		initializeFields();
	}

	/** Set output format to be binary (instead of ASCII). */
	public void setBinary()
	{
		setBinary(true);
	}
	
	/** Sets the version to 1. */
	public void setVersion()
	{
		// Always sends 1 to native code, whatever version is currently set.
		setVersion(1);
	}
	
	/** Make indexed CGM. */
	public void setIndexed()
	{
		setIndexed(true);
	}
	
	public SoCGMVectorOutput()
	{
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}

	/** Set/Get function.*/
	public void setVersion(int v)
	{
		// Unlocking in finally keeps the lock balanced when setVersionImpl throws; every accessor
		// below repeats this pairing.
		acquireLock(ObjectManager.globalLock);
		try
		{
			setVersionImpl(getNativeResourceHandle(), v);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	/** Set/Get function.*/
	public boolean isBinary()
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return isBinaryImpl(getNativeResourceHandle());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	/** Set/Get function.*/
	public int getVersion()
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return getVersionImpl(getNativeResourceHandle());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	/** Set/Get function.*/
	public void setIndexed(boolean indexed)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			setIndexedImpl(getNativeResourceHandle(), indexed);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	/** Set/Get function.*/
	public boolean isIndexed()
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return isIndexedImpl(getNativeResourceHandle());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	/** Set/Get function.*/
	public void setBinary(boolean binary)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			setBinaryImpl(getNativeResourceHandle(), binary);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

}
