/*
 * Wraps a reference-counted native notifier and exposes a single operation, refetchNotify, which
 * runs under the global lock. Disposal succeeds only when the reference count is exactly one, and
 * otherwise throws instead of returning false.
 */
package com.calnedor.ldm.tiles;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.internal.RefCountedNativeResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SafeDisposable;

public class SoBufferAsyncNotifierInterface extends Inventor implements SafeDisposable
{

	private native static boolean refetchNotifyImpl(long this_native_ptr);

	/**
	 * Chooses a RefCountedNativeResourceHandle for this wrapper; isDisposable reads that handle's
	 * count through getRefCount.
	 */
	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(Inventor.ConstructorCommand command, long p)
	{
		return new RefCountedNativeResourceHandle(this, p, command);
	}

    protected SoBufferAsyncNotifierInterface(Inventor.ConstructorCommand command, long p)
	{
		super(command, p);
		initializeFields();
	}

	/**
	 * Throws if the object is already disposed. Otherwise it returns true only for a count of
	 * exactly 1; for example, a count of 2 gives false.
	 */
	public boolean isDisposable()
	{
		if (hasDispose()) throw new IllegalStateException("Object already disposed.");
		return ((getRefCount() == 1));
	}

	/**
	 * Because a referenced object throws IllegalStateException, this method returns true whenever
	 * it returns at all.
	 */
	public boolean dispose()
	{
		if (isDisposable())
		{
			internalDispose();
			return true;
		}
		else
		{
			throw new IllegalStateException("Object still referenced.");
		}
	}

	public boolean refetchNotify()
	{
		acquireLock(ObjectManager.globalLock);
		try {
			return refetchNotifyImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

};
