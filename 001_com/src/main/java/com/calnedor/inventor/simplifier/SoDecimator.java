package com.calnedor.inventor.simplifier;

import com.calnedor.internal.ObjectManager;

public class SoDecimator extends com.calnedor.inventor.simplifier.SoSimplifier
{
	private static native long ctorImpl();
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			// The native object is created under the global lock, so construction never overlaps
			// any other native call made through this binding.
			return ctorImpl();
		}
		finally {
			ObjectManager.globalLock.unlock();
		}
	}
	
	private static native void setSimplifiedShapeTypeImpl(long param0, String param1);
	protected SoDecimator(com.calnedor.inventor.Inventor.ConstructorCommand command, long handle)
	{
		super(command, handle);
		initializeFields();
	}
	
	
	public void setSimplifiedShapeClass(java.lang.Class<? extends com.calnedor.inventor.Inventor> param0)
	{
		//Map the Java class to its native type name
		String param00 = com.calnedor.internal.NativeTypeMap.getNativeTypeName(param0);
		if (param00 == null)
		{
			// A class with no native type name cannot be passed to the native side, so it is
			// rejected before the lock is taken.
			throw new IllegalArgumentException();
		}
		
		acquireLock(ObjectManager.globalLock);
		try {
			setSimplifiedShapeTypeImpl(getNativeResourceHandle(), param00);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	
	
	public SoDecimator()
	{
		
		// The native object is created first, and the wrapper then takes that handle with
		// CreateInstance, which gives it the deletable handle.
		this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
}
