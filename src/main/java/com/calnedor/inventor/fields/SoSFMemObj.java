package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
* Field used for internal referencing
*/
public class SoSFMemObj extends SoSField {

	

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
	private static native boolean equalsImpl(long this_, long f2);

	/**
	*  Return TRUE if two fields have the same value. Both fields
	* must have a valid fieldContainer with open database.
	*/
	@Override
	public boolean equals(Object o)
	{
		if (o == this)
		{
			return true;
		}
		
		// Any other type, including null, is unequal; both fields need a valid container with an
		// open database, as the method comment says.
		if (o instanceof SoSFMemObj)
		{
			SoSFMemObj f2 = (SoSFMemObj) o;
			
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
	protected SoSFMemObj(Inventor.ConstructorCommand cmd, long nativeHandle)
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
	private static native void addFieldToContainerNative(long nativeHandle, long fieldContainerNativeHandle, String fieldName, int fieldsNativeType);
	

	@Deprecated
	public SoSFMemObj()
	{			super(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
				
					
		initializeFields();
					
					
	}

	public SoSFMemObj(SoFieldContainer parent, String fieldName, SoField.FieldTypes fieldsType)
	{		super(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
				
					
		initializeFields();
					
				// A null parent is passed as handle 0; no first value is given at registration.
				addFieldToContainerNative(getNativeResourceHandle(), (parent == null) ? Inventor.ZeroHandle : parent.getNativeResourceHandle().longValue(), fieldName, fieldsType.getValue());
	}
}
