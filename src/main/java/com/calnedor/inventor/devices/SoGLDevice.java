/*
 * Wraps a native graphics device so Java code can enumerate devices, reach their screen devices
 * and read their settings. Every call goes to a native method while holding
 * ObjectManager.globalLock. Instance methods pass this object's native handle, and static ones,
 * having no instance, lock the global lock themselves. Results that are native objects come back
 * as Java wrappers from ObjectManager.getManagedObjectFor.
 */
package com.calnedor.inventor.devices;

import com.calnedor.internal.ObjectManager;

public class SoGLDevice extends SoDevice
{
	private static native int getScreenDevicesCountImpl(long objId);


	private static native long getMainScreenDeviceImpl(long objId);


	private static native long findFirstAvailableDeviceImpl();


	private static native long getDeviceImpl(int index);


	private static native int getDevicesCountImpl();


	private static native long getDeviceSettingsImpl(long objId);


	private static native long getScreenDeviceImpl(long objId, int index);
	
	/**
	 * Wraps an existing native handle, and initializeFields runs only after the base constructor
	 * has received it.
	 */
	protected SoGLDevice(ConstructorCommand unused, long handle)
	{
		super(unused, handle);
		initializeFields();
	}

	public int getScreenDevicesCount()
	{
		acquireLock(ObjectManager.globalLock);
		try	{return getScreenDevicesCountImpl(getNativeResourceHandle());}
		finally {releaseLock(ObjectManager.globalLock);}
		
	}

	public static int getDevicesCount()
	{
		ObjectManager.globalLock.lock();		try
		{
			return getDevicesCountImpl();
		}
		finally
		{
			ObjectManager.globalLock.unlock();	}
		
	}

	public SoGLScreenDevice getMainScreenDevice()
	{
		acquireLock(ObjectManager.globalLock);
		try	{return ObjectManager.getManagedObjectFor(SoGLScreenDevice.class, getMainScreenDeviceImpl(getNativeResourceHandle()));}
		finally {releaseLock(ObjectManager.globalLock);}
		
	}

	public SoGLDeviceSettings getDeviceSettings()
	{
		acquireLock(ObjectManager.globalLock);
		try	{return ObjectManager.getManagedObjectFor(SoGLDeviceSettings.class, getDeviceSettingsImpl(getNativeResourceHandle()));}
		finally {releaseLock(ObjectManager.globalLock);}
		
	}

	/**
	 * The index is passed to native code unchanged, with no range check against getDevicesCount on
	 * the Java side.
	 */
	public static SoGLDevice getDevice(int index)
	{
		ObjectManager.globalLock.lock();		try
		{
			return ObjectManager.getManagedObjectFor(SoGLDevice.class, getDeviceImpl(index));
		}
		finally
		{
			ObjectManager.globalLock.unlock();	}
		
	}

	public static SoGLDevice findFirstAvailableDevice()
	{
		ObjectManager.globalLock.lock();		try
		{
			return ObjectManager.getManagedObjectFor(SoGLDevice.class, findFirstAvailableDeviceImpl());
		}
		finally
		{
			ObjectManager.globalLock.unlock();	}
		
	}

	/**
	 * The index goes straight to native code for this device's handle, with no bound check against
	 * getScreenDevicesCount here.
	 */
	public SoGLScreenDevice getScreenDevice(int index)
	{
		acquireLock(ObjectManager.globalLock);
		try	{return ObjectManager.getManagedObjectFor(SoGLScreenDevice.class, getScreenDeviceImpl(getNativeResourceHandle(), index));}
		finally {releaseLock(ObjectManager.globalLock);}
		
	}
}
