/*
 * Base of the antialiasing parameter classes, holding the rule that only CreateInstance objects
 * get a handle whose deletion calls the native destructor. The subclasses shown inherit that
 * choice. It has no public constructor and no methods beyond handle management, so an instance
 * comes only through the protected constructor.
 */
package com.calnedor.inventor.antialiasing;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoAntialiasingParameters extends Inventor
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
			// Holds ObjectManager.globalLock across the native delete, with unlock in finally so a
			// thrown error cannot leave it locked.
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

	/**
	 * Subclass constructors pass their command and handle through here, so the ownership choice
	 * above applies to them too.
	 */
	protected SoAntialiasingParameters(Inventor.ConstructorCommand command, long handle)
	{
		super(command, handle);
		initializeFields();
	}
}
