/*
 * Wraps a native settings object for a device. It reports how many settings exist and their names
 * by index, a current setting name, and string parameters read and written by id or looked up by
 * index. Each wrapper forwards to native code under ObjectManager.globalLock and returns the
 * native result unchanged, so setters and applySettings report success only as the native boolean.
 * How the native object is released depends on the handle type chosen at construction.
 */
package com.calnedor.inventor.devices;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoGLDeviceSettings extends Inventor
{
	/**
	 * Handle used for instances this class creates itself. On release it calls the native delete
	 * for the pointer while holding the global lock, so deletion never overlaps another native
	 * call made under that lock.
	 */
	private static final class NativeResourceHandle extends DeletableNativeResourceHandle
	{
		private static native void deleteNativeHandleImpl(long objId);
		
		public NativeResourceHandle(Inventor owner, long handle, ConstructorCommand command)
		{
			super(owner, handle, command);
		}
		
		@Override protected void deleteNativeHandle(long handle)
		{
			ObjectManager.globalLock.lock();			try
			{
				deleteNativeHandleImpl(handle);
			}
			finally
			{
				ObjectManager.globalLock.unlock();	}
		}
	}
	
	/**
	 * Chooses the handle by command. Only CreateInstance gets the deletable handle above; any
	 * other command gets the generic handle from the internal package, so which release path runs
	 * depends on how the wrapper was made.
	 */
	@Override protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long handle)
	{
		if (command != ConstructorCommand.CreateInstance) // TODO: is (command != ConstructorCommand.Unspecified) more appropriate ?
			return new com.calnedor.internal.NativeResourceHandle(this, handle, command);
		else
			return new NativeResourceHandle(this, handle, command);
	}	
	
	private static native int getSettingsCountImpl(long objId);


	private static native String getParameterImpl(long objId, String paramId);


	private static native String getSettingNameByIndexImpl(long objId, int index);


	private static native String getSettingNameImpl(long objId);


	private static native boolean setSettingNameImpl(long objId, String settingName);


	private static native boolean setParameterImpl(long objId, String paramId, String ParamValue);


	private static native String getParameterIdbyIndexImpl(long objId, int index);


	private static native int getParameterCountImpl(long objId);


	private static native boolean applySettingsImpl(long objId);
	
	protected SoGLDeviceSettings(ConstructorCommand unused, long handle)
	{
		super(unused, handle);
		initializeFields();
	}

	public int getParameterCount()
	{
		acquireLock(ObjectManager.globalLock);
		try	{return getParameterCountImpl(getNativeResourceHandle());}
		finally {releaseLock(ObjectManager.globalLock);}
		
	}

	public boolean setSettingName(String name)
	{
		acquireLock(ObjectManager.globalLock);
		try	{return setSettingNameImpl(getNativeResourceHandle(), name);}
		finally {releaseLock(ObjectManager.globalLock);}
		
	}

	/**
	 * The index reaches native code unchecked, and nothing in Java bounds it against
	 * getParameterCount.
	 */
	public String getParameterIdbyIndex(int index)
	{
		acquireLock(ObjectManager.globalLock);
		try	{return getParameterIdbyIndexImpl(getNativeResourceHandle(), index);}
		finally {releaseLock(ObjectManager.globalLock);}
		
	}

	/**
	 * Name and value are passed exactly as given. Whether a null or unknown id is accepted is
	 * decided natively, and the outcome comes back as the returned boolean.
	 */
	public boolean setParameter(String name, String value)
	{
		acquireLock(ObjectManager.globalLock);
		try	{return setParameterImpl(getNativeResourceHandle(), name, value);}
		finally {releaseLock(ObjectManager.globalLock);}
		
	}

	public int getSettingsCount()
	{
		acquireLock(ObjectManager.globalLock);
		try	{return getSettingsCountImpl(getNativeResourceHandle());}
		finally {releaseLock(ObjectManager.globalLock);}
		
	}

	public String getSettingName()
	{
		acquireLock(ObjectManager.globalLock);
		try	{return getSettingNameImpl(getNativeResourceHandle());}
		finally {releaseLock(ObjectManager.globalLock);}
		
	}

	public boolean applySettings()
	{
		acquireLock(ObjectManager.globalLock);
		try	{return applySettingsImpl(getNativeResourceHandle());}
		finally {releaseLock(ObjectManager.globalLock);}
		
	}

	public String getParameter(String paramId)
	{
		acquireLock(ObjectManager.globalLock);
		try	{return getParameterImpl(getNativeResourceHandle(), paramId);}
		finally {releaseLock(ObjectManager.globalLock);}
		
	}

	public String getSettingNameByIndex(int index)
	{
		acquireLock(ObjectManager.globalLock);
		try	{return getSettingNameByIndexImpl(getNativeResourceHandle(), index);}
		finally {releaseLock(ObjectManager.globalLock);}
		
	}
	
}
