/*
 * SoJP2ImageRW is a SoRasterImageRW subclass that is created natively under
 * ObjectManager.globalLock. It adds a float output quality that is read and written through native
 * calls, each made under the same lock.
 */
package com.calnedor.inventor.image;

import com.calnedor.internal.ObjectManager;

public class SoJP2ImageRW extends SoRasterImageRW
{
	protected SoJP2ImageRW(ConstructorCommand ctorCmd, long nativeResourceHandle)
	{
		super(ctorCmd, nativeResourceHandle);
		initializeFields();
	}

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

	private native static long ctorImpl();
	public SoJP2ImageRW()
	{
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}

	native static String getClassTypeId();

	/**
	 * The quality value is read straight from the native object, and the lock is released in
	 * finally.
	 */
	public float getOutputQuality() {
		acquireLock(ObjectManager.globalLock);
		try
		{
			return getOutputQualityImpl(getNativeResourceHandle());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}private native static float getOutputQualityImpl(long hobj);

	/**
	 * The float is passed to native code unchanged. No range check happens on the Java side.
	 */
	public void setOutputQuality(float quality) {
		acquireLock(ObjectManager.globalLock);
		try
		{
			setOutputQualityImpl(getNativeResourceHandle(), quality);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}private native static void setOutputQualityImpl(long hobj, float quality);

}
