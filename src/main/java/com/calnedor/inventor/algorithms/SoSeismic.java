/*
 * Wraps a native object with three operations, each in two overloads: one taking SoBufferObject
 * arguments and one taking SoCpuBufferObject. The SoCpuBufferObject overloads go to separate
 * native entry points, the Impl1 methods. Each wrapper takes ObjectManager.globalLock through
 * acquireLock, turns both buffers into native handles with Inventor.ZeroHandle for null, and
 * forwards sampleSize and numSamples unchanged. It returns the native int and releases the lock in
 * finally. The public constructor creates the native instance under the same lock, and only
 * CreateInstance objects get the deleting handle.
 */
package com.calnedor.inventor.algorithms;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.devices.SoBufferObject;
import com.calnedor.inventor.devices.SoCpuBufferObject;

public class SoSeismic extends Inventor
{
	private static final class NativeResourceHandle extends DeletableNativeResourceHandle
	{
		public NativeResourceHandle(Inventor object, long handle, Inventor.ConstructorCommand command)
		{
			super(object, handle, command);
		}

		@SuppressWarnings("unused")
		private static native void deleteNativeHandleImpl(long handle);
		
		/**
		 * Deletes under ObjectManager.globalLock with unlock in finally, so a failing native
		 * delete still frees the lock.
		 */
		@Override
		protected void deleteNativeHandle(long handle)
		{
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
		// Objects made from any other command get the generic handle, so this class's native
		// destructor is not called for them.
		if(command == Inventor.ConstructorCommand.CreateInstance)
			return new NativeResourceHandle(this, handle, command);
		else
			return new com.calnedor.internal.NativeResourceHandle(this, handle, command);
	}

	protected SoSeismic(Inventor.ConstructorCommand command, long handle)
	{
		super(command, handle);
		initializeFields();
	}

	
	private static native int computeInstPhaseImpl(long pThis, long in, long out, int sampleSize, int numSamples);
	
	
	
	/**
	 * Neither sampleSize nor numSamples is checked in Java or compared with the buffer sizes; a
	 * value such as numSamples = 0 is simply handed on.
	 */
	public int computeInstPhase(SoBufferObject in, SoBufferObject out, int sampleSize, int numSamples)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return computeInstPhaseImpl(getNativeResourceHandle(), in != null ? in.getNativeResourceHandle() : Inventor.ZeroHandle, out != null ? out.getNativeResourceHandle() : Inventor.ZeroHandle, sampleSize, numSamples);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	private static native int computeEnvelopeImpl(long pThis, long in, long out, int sampleSize, int numSamples);
	
	public int computeEnvelope(SoBufferObject in, SoBufferObject out, int sampleSize, int numSamples)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return computeEnvelopeImpl(getNativeResourceHandle(), in != null ? in.getNativeResourceHandle() : Inventor.ZeroHandle, out != null ? out.getNativeResourceHandle() : Inventor.ZeroHandle, sampleSize, numSamples);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	private static native long ctorImpl();

	/**
	 * Static so it can run inside the this(...) argument list; the native instance exists before
	 * the superclass constructor receives its handle.
	 */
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

	
	
	public SoSeismic()
	{
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}
	
	private static native int computeHilbertImpl(long pThis, long in, long out, int sampleSize, int numSamples);
	
	/**
	 * Same argument handling as computeInstPhase, with null in or out sent as ZeroHandle.
	 */
	public int computeHilbert(SoBufferObject in, SoBufferObject out, int sampleSize, int numSamples)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return computeHilbertImpl(getNativeResourceHandle(), in != null ? in.getNativeResourceHandle() : Inventor.ZeroHandle, out != null ? out.getNativeResourceHandle() : Inventor.ZeroHandle, sampleSize, numSamples);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	private static native int computeEnvelopeImpl1(long pThis, long in, long out, int sampleSize, int numSamples);
	
	/**
	 * Which computeEnvelope overload runs, and so which native entry point, is fixed at compile
	 * time by the declared argument types, not by the objects' runtime classes.
	 */
	public int computeEnvelope(SoCpuBufferObject in, SoCpuBufferObject out, int sampleSize, int numSamples)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return computeEnvelopeImpl1(getNativeResourceHandle(), in != null ? in.getNativeResourceHandle() : Inventor.ZeroHandle, out != null ? out.getNativeResourceHandle() : Inventor.ZeroHandle, sampleSize, numSamples);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	private static native int computeHilbertImpl1(long pThis, long in, long out, int sampleSize, int numSamples);
	
	/**
	 * SoCpuBufferObject twin of computeHilbert, routed to computeHilbertImpl1.
	 */
	public int computeHilbert(SoCpuBufferObject in, SoCpuBufferObject out, int sampleSize, int numSamples)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return computeHilbertImpl1(getNativeResourceHandle(), in != null ? in.getNativeResourceHandle() : Inventor.ZeroHandle, out != null ? out.getNativeResourceHandle() : Inventor.ZeroHandle, sampleSize, numSamples);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	private static native int computeInstPhaseImpl1(long pThis, long in, long out, int sampleSize, int numSamples);
	
	/**
	 * SoCpuBufferObject twin of computeInstPhase, routed to computeInstPhaseImpl1.
	 */
	public int computeInstPhase(SoCpuBufferObject in, SoCpuBufferObject out, int sampleSize, int numSamples)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return computeInstPhaseImpl1(getNativeResourceHandle(), in != null ? in.getNativeResourceHandle() : Inventor.ZeroHandle, out != null ? out.getNativeResourceHandle() : Inventor.ZeroHandle, sampleSize, numSamples);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
}
