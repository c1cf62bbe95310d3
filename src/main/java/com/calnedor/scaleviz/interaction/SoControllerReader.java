/*
 * Reads the buttons and valuators of a controller, chosen by index, through native code. The
 * native reader is created while ObjectManager.globalLock is held. Readers built with
 * CreateInstance get a handle whose native delete also runs under that lock. Every query brackets
 * its native call with the same lock, so these calls are serialized with construction and
 * deletion.
 */
package com.calnedor.scaleviz.interaction;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoControllerReader extends Inventor
{
	private static native int buttonChangeImpl(long nativeHandle, int index);
	private static native int getNumberOfValuatorsImpl(long nativeHandle);
	private static native int getNumberOfButtonsImpl(long nativeHandle);
	private static native float getValuatorImpl(long nativeHandle, int index);
	private static native int getButtonImpl(long nativeHandle, int index);
	private static native long ctorImpl(int index);
	/**
	 * This helper locks the global lock directly because no instance exists yet to call
	 * acquireLock on. The finally block frees the lock even if native creation throws.
	 */
	private static long ctorImplSync(int index)
	{
		ObjectManager.globalLock.lock();
		try
		{
			return SoControllerReader.ctorImpl(index);
		}
		finally
		{
			ObjectManager.globalLock.unlock();
		}
	}
	private static native boolean isLoadSuccessImpl(long nativeHandle);
	private static native boolean isInitSuccessImpl(long nativeHandle);

	/**
	 * This class shares its simple name with com.calnedor.internal.NativeResourceHandle, which is
	 * why the other branch below spells that class out in full.
	 */
	private static final class NativeResourceHandle extends DeletableNativeResourceHandle
	{
		public NativeResourceHandle(Inventor owner, long nativeHandle, ConstructorCommand ctorCmd)
		{
			super(owner, nativeHandle, ctorCmd);
		}

		@Override
		protected void deleteNativeHandle(long nativeHandle)
		{
			// The native delete takes the same global lock as native creation, so the two are
			// never run at once.
			ObjectManager.globalLock.lock();
			try
			{
				NativeResourceHandle.deleteNativeHandleImpl(nativeHandle);
			}
			finally
			{
				ObjectManager.globalLock.unlock();
			}
		}
		private static native void deleteNativeHandleImpl(long nativeHandle);
	}

	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(
		ConstructorCommand ctorCmd, 
		long nativeHandle)
	{
		// CreateInstance, the command the public constructor uses, selects the nested handle that
		// deletes under the lock. Any other command gets the plain library handle.
		return (ctorCmd != ConstructorCommand.CreateInstance) ? 
			new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, ctorCmd) :
			new NativeResourceHandle(this, nativeHandle, ctorCmd);
	}

	/**
	 * Each query follows the same pattern: take the global lock through acquireLock, call native
	 * code with this reader's handle, then release the lock in finally, so an exception from
	 * native code cannot leave it held. The index is passed as it is, with no check against
	 * getNumberOfButtons or getNumberOfValuators.
	 */
	public int buttonChange(int index)
	{
		this.acquireLock(ObjectManager.globalLock);
		try
		{
			return SoControllerReader.buttonChangeImpl(this.getNativeResourceHandle(), index);
		}
		finally
		{
			this.releaseLock(ObjectManager.globalLock);
		}
	}

	public int getNumberOfValuators()
	{
		this.acquireLock(ObjectManager.globalLock);
		try
		{
			return SoControllerReader.getNumberOfValuatorsImpl(this.getNativeResourceHandle());
		}
		finally
		{
			this.releaseLock(ObjectManager.globalLock);
		}
	}

	public int getNumberOfButtons()
	{
		this.acquireLock(ObjectManager.globalLock);
		try
		{
			return SoControllerReader.getNumberOfButtonsImpl(this.getNativeResourceHandle());
		}
		finally
		{
			this.releaseLock(ObjectManager.globalLock);
		}
	}

	public boolean isLoadSuccess()
	{
		this.acquireLock(ObjectManager.globalLock);
		try
		{
			return SoControllerReader.isLoadSuccessImpl(this.getNativeResourceHandle());
		}
		finally
		{
			this.releaseLock(ObjectManager.globalLock);
		}
	}

	public boolean isInitSuccess()
	{
		this.acquireLock(ObjectManager.globalLock);
		try
		{
			return SoControllerReader.isInitSuccessImpl(this.getNativeResourceHandle());
		}
		finally
		{
			this.releaseLock(ObjectManager.globalLock);
		}
	}

	public float getValuator(int index)
	{
		this.acquireLock(ObjectManager.globalLock);
		try
		{
			return SoControllerReader.getValuatorImpl(this.getNativeResourceHandle(), index);
		}
		finally
		{
			this.releaseLock(ObjectManager.globalLock);
		}
	}

	public int getButton(int index)
	{
		this.acquireLock(ObjectManager.globalLock);
		try
		{
			return SoControllerReader.getButtonImpl(this.getNativeResourceHandle(), index);
		}
		finally
		{
			this.releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Both constructors call initializeFields only after the base constructor has stored the
	 * handle. The protected one lets subclasses wrap a pointer under any constructor command.
	 */
	public SoControllerReader(int index)
	{
		super(Inventor.ConstructorCommand.CreateInstance, SoControllerReader.ctorImplSync(index));
		this.initializeFields();
	}

	protected SoControllerReader(ConstructorCommand ctorCmd, long nativeHandle)
	{
		super(ctorCmd, nativeHandle);
		this.initializeFields();
	}

}
