/*
 * Wraps native extension objects and offers static checks and disabling by extension name, plus a
 * way to copy one extension's value into another. Instances created here get a deletable handle
 * that calls the native delete under ObjectManager.globalLock. The other methods call native code
 * directly without taking that lock.
 */
package com.calnedor.inventor.devices;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoGLExtension extends Inventor
{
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
	 * Only CreateInstance gets the deletable handle above; every other command gets the generic
	 * handle from the internal package.
	 */
	@Override protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long handle)
	{
		if (command != ConstructorCommand.CreateInstance) // TODO: is (command != ConstructorCommand.Unspecified) more appropriate ?
			return new com.calnedor.internal.NativeResourceHandle(this, handle, command);
		else
			return new NativeResourceHandle(this, handle, command);
	}
	
	private static native boolean isAvailableImpl1(String name);


	private static native void disableExtensionImpl(String name);


	private static native void setValueImpl(long objId, long src);
	
	protected SoGLExtension(ConstructorCommand unused, long handle)
	{
		super(unused, handle);
		initializeFields();
	}

	/**
	 * A null src throws NullPointerException before native code is reached, because its handle is
	 * read first.
	 */
	public void setValue(SoGLExtension src)
	{
		setValueImpl(getNativeResourceHandle(), src.getNativeResourceHandle());
	}

	public static void disableExtension(String szExtensionName)
	{
		disableExtensionImpl(szExtensionName);
	}

	public static boolean isAvailable(String szExtensionName)
	{
		return isAvailableImpl1(szExtensionName);
	}
}
