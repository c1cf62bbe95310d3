/*
 * Read-only parameter object: the constructor passes a quality preset and three float thresholds
 * to a new native instance, and four getters call native accessors on it. Each getter takes
 * ObjectManager.globalLock through acquireLock and releases it in finally.
 */
package com.calnedor.inventor.antialiasing;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoFXAAParameters extends SoAntialiasingParameters
{
	protected SoFXAAParameters(Inventor.ConstructorCommand command, long handle)
	{
		super(command, handle);
		initializeFields();
	}

	
	private static native float getSubPixQualityImpl(long pThis);
	
	
	
	public float getSubPixQuality()
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return getSubPixQualityImpl(getNativeResourceHandle());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	private static native float getEdgeThresholdQualityImpl(long pThis);
	
	public float getEdgeThresholdQuality()
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return getEdgeThresholdQualityImpl(getNativeResourceHandle());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	private static native int getQualityPresetImpl(long pThis);
	
	/**
	 * Returns the native int as is; no mapping to named presets happens here.
	 */
	public int getQualityPreset()
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return getQualityPresetImpl(getNativeResourceHandle());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	private static native float getEdgeThresholdMinImpl(long pThis);
	
	public float getEdgeThresholdMin()
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return getEdgeThresholdMinImpl(getNativeResourceHandle());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	private static native long ctorImpl(int qualityPreset, float edgeThresholdMin, float edgeThresholdQuality, float subPixQuality);

	/**
	 * The three floats share one type, so swapping two at a call site compiles and is passed on
	 * unchecked, like the preset.
	 */
	private static long ctorImplSync(int qualityPreset, float edgeThresholdMin, float edgeThresholdQuality, float subPixQuality)
	{
		ObjectManager.globalLock.lock();
		try
		{
			return ctorImpl(qualityPreset, edgeThresholdMin, edgeThresholdQuality, subPixQuality);
		}
		finally
		{
			ObjectManager.globalLock.unlock();
		}
	}

	
	
	public SoFXAAParameters(int qualityPreset, float edgeThresholdMin, float edgeThresholdQuality, float subPixQuality)
	{
		// CreateInstance selects the deleting handle inherited from SoAntialiasingParameters.
		this(ConstructorCommand.CreateInstance, ctorImplSync(qualityPreset, edgeThresholdMin, edgeThresholdQuality, subPixQuality));
	}
}
