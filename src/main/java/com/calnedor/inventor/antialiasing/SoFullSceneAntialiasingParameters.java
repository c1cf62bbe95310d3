/*
 * Read-only parameter object: the constructors pass a sample count, a high-quality-filter flag and
 * a filter mask to a new native instance, and three getters call native accessors on it. Each
 * native call, including construction, runs under ObjectManager.globalLock. Ownership and deletion
 * come from SoAntialiasingParameters.
 */
package com.calnedor.inventor.antialiasing;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodes.SoFullSceneAntialiasing;

public class SoFullSceneAntialiasingParameters extends SoAntialiasingParameters
{
	protected SoFullSceneAntialiasingParameters(Inventor.ConstructorCommand command, long handle)
	{
		super(command, handle);
		initializeFields();
	}

	
	private static native int getFilterMaskImpl(long pThis);
	
	
	
	/**
	 * Returns the mask given at construction as the native side holds it, which is
	 * SoFullSceneAntialiasing.ALL when the two-argument constructor was used.
	 */
	public int getFilterMask()
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return getFilterMaskImpl(getNativeResourceHandle());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	private static native boolean useHighQualityFilterImpl(long pThis);
	
	public boolean useHighQualityFilter()
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return useHighQualityFilterImpl(getNativeResourceHandle());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	private static native int getNumSamplesImpl(long pThis);
	
	public int getNumSamples()
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return getNumSamplesImpl(getNativeResourceHandle());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	private static native long ctorImpl(int numSamples, boolean highQualityFilter, int filterMask);

	/**
	 * Static so it can run in the this(...) argument list, before the superclass receives the
	 * handle.
	 */
	private static long ctorImplSync(int numSamples, boolean highQualityFilter, int filterMask)
	{
		ObjectManager.globalLock.lock();
		try
		{
			return ctorImpl(numSamples, highQualityFilter, filterMask);
		}
		finally
		{
			ObjectManager.globalLock.unlock();
		}
	}

	
	
	/**
	 * Shorter form: it fills filterMask with SoFullSceneAntialiasing.ALL and then follows the same
	 * path as the three-argument constructor.
	 */
	public SoFullSceneAntialiasingParameters(int numSamples, boolean highQualityFilter)
	{
		this(numSamples, highQualityFilter, SoFullSceneAntialiasing.ALL);
	}

	/**
	 * numSamples and filterMask are forwarded unchecked, so a value such as numSamples = 0 or a
	 * mask of 0 is accepted here.
	 */
	public SoFullSceneAntialiasingParameters(int numSamples, boolean highQualityFilter, int filterMask)
	{
		this(ConstructorCommand.CreateInstance, ctorImplSync(numSamples, highQualityFilter, filterMask));
	}
}
