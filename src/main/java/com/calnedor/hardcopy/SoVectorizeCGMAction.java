/*
 * Wraps a native vectorize action and returns the CGM vector output it uses as a managed Java
 * object. getCGMVectorOutput asks native code for the output's peer under the global lock and
 * passes it with SoCGMVectorOutput.class to ObjectManager.getManagedObjectFor. The static
 * enableElement maps a Java class to a native type name before locking.
 */
package com.calnedor.hardcopy;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoVectorizeCGMAction extends SoVectorizeAction 
{
	private static native long ctorImpl();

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

	private static native long getCGMVectorOutputImpl(long peer);

	private static native void enableElementImpl(java.lang.String classTypeName, int elementIndex);

	protected SoVectorizeCGMAction(ConstructorCommand command, long handle)
	{
		super(command, handle);
		initializeFields();
	}


	static native java.lang.String getClassTypeId();
	/**
	 * Returns the CGM vector output used by this action.
	 */
	public SoCGMVectorOutput getCGMVectorOutput()
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			// Both the native fetch and the wrapping happen before releaseLock, so no other holder
			// of the global lock runs between them.
			return ObjectManager.<SoCGMVectorOutput>getManagedObjectFor(SoCGMVectorOutput.class,
					getCGMVectorOutputImpl(getNativeResourceHandle()));
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	public static void enableElement(java.lang.Class<? extends Inventor> classTypeName, int elementIndex)
	{
		java.lang.String nativeTypeName = NativeTypeMap.getNativeTypeName(classTypeName);
		// A class with no native mapping is rejected with IllegalArgumentException before the lock
		// is taken.
		if (null == nativeTypeName)
		{
			throw new IllegalArgumentException();
		}
		
		ObjectManager.globalLock.lock();
		try
		{
			enableElementImpl(nativeTypeName, elementIndex);
		}
		finally
		{
			ObjectManager.globalLock.unlock();
		}
	}
	public SoVectorizeCGMAction()
	{
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}
}
