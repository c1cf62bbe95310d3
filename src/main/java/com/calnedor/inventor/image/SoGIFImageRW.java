/*
 * SoGIFImageRW is a SoRasterImageRW subclass whose public constructor allocates its native object
 * under ObjectManager.globalLock and passes the handle to the protected constructor.
 */
package com.calnedor.inventor.image;

import com.calnedor.internal.ObjectManager;

public class SoGIFImageRW extends SoRasterImageRW
{
	protected SoGIFImageRW(ConstructorCommand ctorCmd, long nativeResourceHandle)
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
	public SoGIFImageRW()
	{
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}

	/**
	 * Because this method is package-private, only classes in this package can fetch the native
	 * type id string.
	 */
	native static String getClassTypeId();
}
