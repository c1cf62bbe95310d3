package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbMatrix;
import com.calnedor.inventor.SbMatrixd;

/**
* A container for a matrix transformation.
*/
public class SoSFMatrix extends SoSField {

	
	/**
	 *  the dll native method
	 */

	private static native void getValueImpl(long this_, float [] matrix);

	/**
	*  Returns the value from the field. If the field
	* is part of an engine or other internal object, it may be
	* necessary to call the database atGetEvaluate() method first.
	*/
	public SbMatrix getValue()
	{
		// The native call fills this new matrix's float array in place.
		SbMatrix returnedValue = new SbMatrix();

		acquireLock(ObjectManager.globalLock);
		try
		{
			getValueImpl(getNativeResourceHandle(), (returnedValue != null) ? returnedValue.array : null);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}

		return returnedValue;
	}

	/**
	 *  the dll native method
	 */
	private static native void setValueImpl(long this_, float [] matrix);

	/**
	*  Set matrix values.
	*/
	public void setValue(SbMatrix matrix)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			// A null matrix is passed through to native code as a null array.
			setValueImpl(getNativeResourceHandle(), (matrix != null) ? matrix.array : null);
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
	*  Return TRUE if two fields have the same value.
	*/
	@Override
	public boolean equals(Object o)
	{
		if (o == this)
		{
			return true;
		}
		
		if (o instanceof SoSFMatrix)
		{
			SoSFMatrix f2 = (SoSFMatrix) o;
			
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
	 *  the dll native method
	 */
	private static native void setValueImpl1(long this_, float a11, float a12, float a13, float a14, float a21, float a22, float a23, float a24, float a31, float a32, float a33, float a34, float a41, float a42, float a43, float a44);

	/**
	*  Set individual values.
	*/
	public void setValue(float a11, float a12, float a13, float a14, float a21, float a22, float a23, float a24, float a31, float a32, float a33, float a34, float a41, float a42, float a43, float a44)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			setValueImpl1(getNativeResourceHandle(), a11, a12, a13, a14, a21, a22, a23, a24, a31, a32, a33, a34, a41, a42, a43, a44);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 *  the dll native method
	 */
	private static native void setValueImpl2(long this_, double [] matrix);

	/**
	*  Set matrix values using double precision.
	*/
	public void setValue(SbMatrixd matrix)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			// A null matrix is passed through to native code as a null array.
			setValueImpl2(getNativeResourceHandle(), (matrix != null) ? matrix.array : null);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	*  Instance constructor (in  Java : Default constructor)  using a native handle. 
	*/
	protected SoSFMatrix(Inventor.ConstructorCommand cmd, long nativeHandle)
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
	private static native void addFieldToContainerNative(long nativeHandle, long fieldContainerNativeHandle, String fieldName, int fieldsNativeType, float [] firstval);
	

	@Deprecated
	public SoSFMatrix()
	{			super(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
				
					
		initializeFields();
					
					
	}

	public SoSFMatrix(SoFieldContainer parent, String fieldName, SoField.FieldTypes fieldsType, SbMatrix firstval)
	{		super(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
				
					
		initializeFields();
					
				// A null firstval becomes a null array and a null parent becomes handle 0.
				addFieldToContainerNative(getNativeResourceHandle(), (parent == null) ? Inventor.ZeroHandle : parent.getNativeResourceHandle().longValue(), fieldName, fieldsType.getValue(), (firstval != null) ? firstval.array : null);
	}
}
