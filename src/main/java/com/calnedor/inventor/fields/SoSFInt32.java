package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
* A container for a long integer.
*/
public class SoSFInt32 extends SoSField {

	
	/**
	 *  the dll native method
	 */

	private static native int getValueImpl(long this_);

	/**
	*  Returns the value from the field. If the field
	* is part of an engine or other internal object, it may be
	* necessary to call the database atGetEvaluate() method first.
	*/
	public int getValue()
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
		// Native reads are made under the global lock shared by all field wrappers.
		return getValueImpl(getNativeResourceHandle());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 *  the dll native method
	 */

	private static native long getValueSizeImpl(long this_);

	/**
	*  Returns the size of the value stored in this field.
	*/
	public long getValueSize()
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
		// Returns what the native side reports, as a long.
		return getValueSizeImpl(getNativeResourceHandle());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 *  the dll native method
	 */
	private static native void setValueImpl(long this_, int l);

	/**
	*  Sets the value of the field to the specified integer.
	*/
	public void setValue(int l)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			// The whole 32-bit range is passed through with no checking here.
			setValueImpl(getNativeResourceHandle(), l);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 *  the dll native method
	 */
	private static native boolean equalsImpl(long this_, long f2);

	/**
	*  Return TRUE if two fields have the same value.
	*/
	@Override
	public boolean equals(Object o)
	{
		if (o == this)
		{
			return true;
		}
		
		// Any other type, including null, is unequal; matching values are compared on the native
		// side.
		if (o instanceof SoSFInt32)
		{
			SoSFInt32 f2 = (SoSFInt32) o;
			
			acquireLock(ObjectManager.globalLock);
			try
			{
				return equalsImpl(getNativeResourceHandle(), f2.getNativeResourceHandle());
			}
			finally
			{
				releaseLock(ObjectManager.globalLock);
			}
		}
		else
		{
			return false;
		}
	}

	/**
	*  Instance constructor (in  Java : Default constructor)  using a native handle. 
	*/
	protected SoSFInt32(Inventor.ConstructorCommand cmd, long nativeHandle)
	{
			super(cmd, nativeHandle);
			initializeFields();
	}
	
	/**
	 *  The GetClassTypeId native method
	 */
	static native String getClassTypeId();
	
	/**
	 *  The ctor native method
	 */
	private static native long ctorImpl();

    /**
     *  The synchronized ctor native method.
     */
    private static long ctorImplSync()
    {
        // Creation of the native object is serialized under the global lock.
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
	
	/**
	 *  The addFieldToContainers native method
	 */
	private static native void addFieldToContainerNative(long nativeHandle, long fieldContainerNativeHandle, String fieldName, int fieldsNativeType, int value);
	

	@Deprecated
	public SoSFInt32()
	{			super(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
				
					
		initializeFields();
					
					
	}

	public SoSFInt32(SoFieldContainer parent, String fieldName, SoField.FieldTypes fieldsType, int firstval)
	{
			super(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
				
					
		initializeFields();
					
				// firstval is handed over during registration; a null parent becomes handle 0.
				addFieldToContainerNative(getNativeResourceHandle(), (parent == null) ? Inventor.ZeroHandle : parent.getNativeResourceHandle().longValue(), fieldName, fieldsType.getValue(), firstval);
	}
}
