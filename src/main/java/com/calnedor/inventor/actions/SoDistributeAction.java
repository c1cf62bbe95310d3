/*
 * Wraps a native distribute action whose load-balancing choice is held on the native side as an
 * int. Construction takes the global lock to create the native object and hands the returned
 * handle to the protected constructor, which binds it through the superclass and then runs
 * initializeFields. The setter and getter translate between DistributeMethods and that int through
 * each constant's value. The enum constants and the deprecated int fields read their ints from the
 * same native getters when their classes are initialized.
 */
package com.calnedor.inventor.actions;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;

public class SoDistributeAction
	extends com.calnedor.inventor.actions.SoAction
{
	// *****************************************************
	// Protected API class code
	// *****************************************************

	protected SoDistributeAction(ConstructorCommand ctorCmd, long nativeHandle)
	{
		super(ctorCmd, nativeHandle);
		initializeFields();
	}

	static native String getClassTypeId();

	private static native long ctorImpl();

	/**
	 * This is static because it runs as the argument of this(...), before any instance exists, so
	 * it locks ObjectManager.globalLock directly instead of going through acquireLock.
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


	private static native int getDistributeMethodImpl(long m_nativeResourceHandle);

	private static native void setDistributeMethodImpl(long m_nativeResourceHandle, int method);

	private static native void enableElementImpl(String typeName, int index);

	// *****************************************************
	// Public API code
	// *****************************************************

	/**
	 * Creates a distribute action. 
	 */
	public SoDistributeAction()
	{
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

	/**
	 * Sets the load balancing method. 
	 */
	public void setDistributeMethod(DistributeMethods method)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			// A null method throws NullPointerException here, inside the try, so the finally block
			// still releases the lock.
			setDistributeMethodImpl(getNativeResourceHandle(), method.value);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Returns the current load balancing method. 
	 */
	public DistributeMethods getDistributeMethod()
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			// The native int is mapped back to the DistributeMethods constant whose value equals
			// it.
			return IntegerValuedEnumHelper.fromIntValue(DistributeMethods.class, getDistributeMethodImpl(getNativeResourceHandle()));
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Load balancing algorithm used during distributed rendering. 
	 */
	public static enum DistributeMethods implements IntegerValuedEnum
	{
		/**
		 * Each constant's value is fetched from native code while the enum is initialized, so the
		 * Java numbers follow whatever the native layer defines.
		 */
		ROUND_ROBIN(getROUNDROBIN()),
		TRIANGLE_COUNT(getTRIANGLECOUNT());

		private static native int getROUNDROBIN();

		private static native int getTRIANGLECOUNT();

		private int value;

		DistributeMethods(int value)
		{
			this.value = value;
		}

		/** @deprecated Please use valueOf() instead */
		@Deprecated
		public static DistributeMethods fromValue(int intValue)
		{
			return valueOf(intValue);
		}

		public static DistributeMethods valueOf(int intValue)
		{
			return IntegerValuedEnumHelper.fromIntValue(DistributeMethods.class, intValue);
		}

		@Override
		public int getValue()
		{
			return value;
		}

	}

	/** @deprecated Use DistributeMethods.ROUND_ROBIN instead. */
	@Deprecated
	public static final int ROUND_ROBIN = DistributeMethods.getROUNDROBIN();

	/** @deprecated Use DistributeMethods.TRIANGLE_COUNT instead. */
	@Deprecated
	public static final int TRIANGLE_COUNT = DistributeMethods.getTRIANGLECOUNT();

	/**
	 * Causes elements of the specified class to be enabled at the given stack index. 
	 */
	public static void enableElement(java.lang.Class<? extends Inventor> klass, int stackIndex)
	{
		String typeName = NativeTypeMap.getNativeTypeName(klass);
		// A class with no native type name is rejected before the lock is taken.
		if (typeName == null)
			throw new IllegalArgumentException();

		ObjectManager.globalLock.lock();
		try
		{
			enableElementImpl(typeName, stackIndex);
		}
		finally
		{
			ObjectManager.globalLock.unlock();
		}
	}

}
