/*
 * SoPSImageRW is a SoRasterImageRW subclass that is created natively under
 * ObjectManager.globalLock. It adds a two-float print size that is set from and returned as an
 * SbVec2f, with each native call made under the same lock.
 */
package com.calnedor.inventor.image;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.SbVec2f;

public class SoPSImageRW extends SoRasterImageRW
{
	protected SoPSImageRW(ConstructorCommand ctorCmd, long nativeResourceHandle)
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
	public SoPSImageRW()
	{
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}

	native static String getClassTypeId();

	public void setPrintSize(SbVec2f size) {
		acquireLock(ObjectManager.globalLock);
		try
		{
			// A null size reaches native code as a null float array. It does not throw an
			// exception here.
			setPrintSizeImpl(getNativeResourceHandle(), size != null ? size.array : null);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}private native static void setPrintSizeImpl(long hobj, float[] size);

	/**
	 * A new SbVec2f is allocated before the lock is taken, and native code fills its array. Each
	 * call therefore returns a separate vector.
	 */
	public SbVec2f getPrintSize() {
		SbVec2f result = new SbVec2f();
		acquireLock(ObjectManager.globalLock);
		try
		{
			getPrintSizeImpl(getNativeResourceHandle(), result.array);
			return result;
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}private native static void getPrintSizeImpl(long hobj, float[] out);

}
