/*
 * Parameter object whose smooth flag and pass count go to a new native instance at construction
 * and are read through locked native getters; it has no setters. It does not override
 * createHandleForNativeResource, so ownership follows SoAntialiasingParameters.
 */
package com.calnedor.inventor.antialiasing;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoAccumulationAntialiasingParameters extends SoAntialiasingParameters
{
	protected SoAccumulationAntialiasingParameters(Inventor.ConstructorCommand command, long handle)
	{
		super(command, handle);
		initializeFields();
	}

	
	private static native boolean isSmoothImpl(long pThis);
	
	
	
	public boolean isSmooth()
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return isSmoothImpl(getNativeResourceHandle());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	private static native int getNumPassesImpl(long pThis);
	
	public int getNumPasses()
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return getNumPassesImpl(getNativeResourceHandle());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	private static native long ctorImpl(boolean smooth, int numPasses);

	private static long ctorImplSync(boolean smooth, int numPasses)
	{
		ObjectManager.globalLock.lock();
		try
		{
			return ctorImpl(smooth, numPasses);
		}
		finally
		{
			ObjectManager.globalLock.unlock();
		}
	}

	
	
	/**
	 * smooth and numPasses go to native code unchecked, so a value such as numPasses = 0 is
	 * accepted here.
	 */
	public SoAccumulationAntialiasingParameters(boolean smooth, int numPasses)
	{
		this(ConstructorCommand.CreateInstance, ctorImplSync(smooth, numPasses));
	}
}
