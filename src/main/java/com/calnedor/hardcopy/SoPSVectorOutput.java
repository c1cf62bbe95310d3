/*
 * Wraps a native vector output with level, colored and numeric accuracy settings. Every accessor
 * takes the global lock via acquireLock, calls a static native method with the peer from
 * getNativeResourceHandle, and releases the lock in finally. setColored() is a shortcut that
 * forwards true to setColored(boolean).
 */
package com.calnedor.hardcopy;

import com.calnedor.internal.ObjectManager;

public class SoPSVectorOutput extends SoVectorOutput 
{
	private static native long ctorImpl();

	/**
	 * Static so it can be evaluated inside the this(...) argument, before the Java object exists;
	 * the lock is held only for ctorImpl.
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

	private static native float getNumericAccuracyImpl(long peer);

	private static native void setNumericAccuracyFactorImpl(long peer, float v);

	private static native boolean getColoredImpl(long peer);

	private static native void setColoredImpl(long peer, boolean v);

	private static native int getLevelImpl(long peer);

	private static native void setLevelImpl(long peer, int v);

	protected SoPSVectorOutput(ConstructorCommand command, long handle)
	{
		super(command, handle);
		initializeFields();
	}

	/**
	 * Enables colored output.
	 */
	public void setColored()
	{
		// Always passes true; turning colored output off needs setColored(false).
		setColored(true);
	}
	
	/** set/get value. */
	public int getLevel()
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return getLevelImpl(getNativeResourceHandle());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	/** set/get value. */
	public void setLevel(int v)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			// No range check is made on the Java side, so any int reaches setLevelImpl as given.
			setLevelImpl(getNativeResourceHandle(), v);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	public SoPSVectorOutput()
	{
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}

	/** Set/Get function.*/
	public boolean getColored()
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return getColoredImpl(getNativeResourceHandle());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	/** Set/Get function.*/
	public float getNumericAccuracy()
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return getNumericAccuracyImpl(getNativeResourceHandle());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	/** Set/Get function.*/
	public void setColored(boolean colored)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			setColoredImpl(getNativeResourceHandle(), colored);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	/** Set/Get function.*/
	public void setNumericAccuracyFactor(float v)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			// The factor goes to native code unchecked; negative or NaN values are passed through
			// unchanged.
			setNumericAccuracyFactorImpl(getNativeResourceHandle(), v);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

}
