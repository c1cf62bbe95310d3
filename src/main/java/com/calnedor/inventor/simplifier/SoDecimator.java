/*
 * Wraps a native decimator object as a kind of SoSimplifier. The public constructor creates the
 * native instance under the global lock. setSimplifiedShapeClass turns a Java shape class into a
 * native type name and hands that name to the native object, also under the global lock.
 */
package com.calnedor.inventor.simplifier;

import com.calnedor.internal.ObjectManager;

public class SoDecimator extends com.calnedor.inventor.simplifier.SoSimplifier
{
	private static native long ctorImpl();
	/**
	 * Static, and it locks the global lock directly, because it runs as an argument to this(...)
	 * before the object exists and no instance helper can be called yet.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		}
		finally {
			ObjectManager.globalLock.unlock();
		}
	}
	
	private static native void setSimplifiedShapeTypeImpl(long nativeHandle, String typeName);
	protected SoDecimator(com.calnedor.inventor.Inventor.ConstructorCommand command, long handle)
	{
		super(command, handle);
		initializeFields();
	}
	
	
	public void setSimplifiedShapeClass(java.lang.Class<? extends com.calnedor.inventor.Inventor> shapeClass)
	{
		//Map the Java class to its native type name
		String typeName = com.calnedor.internal.NativeTypeMap.getNativeTypeName(shapeClass);
		// An unmapped class is rejected here, before the lock is taken, so the native setter is
		// not reached with a null name.
		if (typeName == null)
		{
			throw new IllegalArgumentException();
		}
		
		acquireLock(ObjectManager.globalLock);
		try {
			setSimplifiedShapeTypeImpl(getNativeResourceHandle(), typeName);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	
	
	public SoDecimator()
	{
		
		this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
}
