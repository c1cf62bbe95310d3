/*
 * Wraps a native listener object whose single call passes an antialiasing mode, an intensity and a
 * parameters object to native code under ObjectManager.globalLock and returns the native boolean.
 * It has no public constructor, so instances come only through the protected (command, handle)
 * constructor.
 */
package com.calnedor.inventor.antialiasing;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SoSceneManager;

public class SiAntialiasingEventListener extends Inventor
{
	private static final class NativeResourceHandle extends DeletableNativeResourceHandle
	{
		public NativeResourceHandle(Inventor object, long handle, Inventor.ConstructorCommand command)
		{
			super(object, handle, command);
		}

		@SuppressWarnings("unused")
		private static native void deleteNativeHandleImpl(long handle);
		
		@Override
		protected void deleteNativeHandle(long handle)
		{
			// Same global lock as the wrapper call, released in finally even if the native delete
			// throws.
			ObjectManager.globalLock.lock();
			try
			{
				deleteNativeHandleImpl(handle);
			}
			finally
			{
				ObjectManager.globalLock.unlock();
			}
		}
	}

	// Only objects created from Java own their native instance and delete it.
	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(Inventor.ConstructorCommand command, long handle)
	{
		if(command == Inventor.ConstructorCommand.CreateInstance)
			return new NativeResourceHandle(this, handle, command);
		else
			return new com.calnedor.internal.NativeResourceHandle(this, handle, command);
	}

	protected SiAntialiasingEventListener(Inventor.ConstructorCommand command, long handle)
	{
		super(command, handle);
		initializeFields();
	}

	
	private static native boolean onAntialiasingSwitchImpl(long pThis, int mode, float aaIntensity, long params);
	
	
	
	/**
	 * mode is used for getValue without a null check, so a null mode throws NullPointerException
	 * inside the try and finally still releases the lock. A null params becomes
	 * Inventor.ZeroHandle, and the enum reaches native code as its integer value.
	 */
	public boolean onAntialiasingSwitch(SoSceneManager.AntialiasingModes mode, float aaIntensity, SoAntialiasingParameters params)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return onAntialiasingSwitchImpl(getNativeResourceHandle(), mode.getValue(), aaIntensity, params != null ? params.getNativeResourceHandle() : Inventor.ZeroHandle);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
}
