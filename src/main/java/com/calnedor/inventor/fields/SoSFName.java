package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
* A container for a character string, optimized for short strings.
*/
public class SoSFName extends SoSField {

	
	/**
	 *  the dll native method
	 */
	private static native String getValueImpl(long this_);

	/**
	*  Returns the name from the field. If the field
	* is part of an engine or other internal object, it may be
	* necessary to call the database atGetEvaluate() method first.
	*/
	public String getValue()
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
		// The string is built by the native call under the global lock.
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
	private static native void setValueImpl(long this_, String name);

	/**
	*  Sets the name of the field.
	*/
	public void setValue(String name)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			// The Java string is handed to native code as is, without checks here.
			setValueImpl(getNativeResourceHandle(), name);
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
		
		// Any other type, including null, is unequal; matching names are compared on the native
		// side.
		if (o instanceof SoSFName)
		{
			SoSFName f2 = (SoSFName) o;
			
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
	protected SoSFName(Inventor.ConstructorCommand cmd, long nativeHandle)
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
	private static native void addFieldToContainerNative(long nativeHandle, long fieldContainerNativeHandle, String fieldName, int fieldsNativeType, String value);
	

	@Deprecated
	public SoSFName()
	{			super(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
				
					
		initializeFields();
					
					
	}

	public SoSFName(SoFieldContainer parent, String fieldName, SoField.FieldTypes fieldsType, String firstval)
	{		super(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
				
					
		initializeFields();
					
				// firstval is handed over during registration; a null parent becomes handle 0.
				addFieldToContainerNative(getNativeResourceHandle(), (parent == null) ? Inventor.ZeroHandle : parent.getNativeResourceHandle().longValue(), fieldName, fieldsType.getValue(), firstval);
	}
}
