/*
 * Adds asynchronous refetch to the basic min/max CPU buffer. requestRefetch gives the native
 * object a notifier handle and an expiration delay, and isInMemory reports native state. These
 * calls do not take ObjectManager.globalLock.
 */
package com.calnedor.ldm.tiles;

import com.calnedor.inventor.Inventor;

public class SoCpuBufferAsyncBasicProperty extends SoCpuBufferBasicProperty
{

	private native static boolean isInMemoryImpl(long this_native_ptr);

	private native static void requestRefetchImpl(long this_native_ptr, long notifier, double expiration_delay);

	private native static long ctorImpl();

	static native String getClassTypeId();

    protected SoCpuBufferAsyncBasicProperty(Inventor.ConstructorCommand command, long p)
	{
		super(command, p);
		initializeFields();
	}

	/**
	 * A null notifier is sent as Inventor.ZeroHandle, and expiration_delay is forwarded unchanged.
	 */
	public void requestRefetch(com.calnedor.ldm.tiles.SoBufferAsyncNotifierInterface notifier, double expiration_delay)
	{
		requestRefetchImpl(getNativeResourceHandle(), (notifier != null ? notifier.getNativeResourceHandle().longValue() : Inventor.ZeroHandle), expiration_delay);
	}

    public SoCpuBufferAsyncBasicProperty()
	{
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
	}

	public boolean isInMemory()
	{
		return isInMemoryImpl(getNativeResourceHandle());
	}

}
