package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodes.SoMaterial;

/**
* Field for materials.
*/
public class SoSFMaterial extends SoSFFieldContainer {

	
	/**
	 *  the dll native method
	 */

	private static native long getValueImpl(long this_);

	/**
	*  Returns the value from the field. If the field
	* is part of an engine or other internal object, it may be
	* necessary to call the database atGetEvaluate() method first.
	*/
	@Override
	public SoMaterial getValue()
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			// ObjectManager wraps the returned native handle in a Java SoMaterial.
			return ObjectManager.getManagedObjectFor(SoMaterial.class, getValueImpl(getNativeResourceHandle()));
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	*  Fields that manage reference counted objects must define dispose.
	*/
	@Override
	protected void internalDispose()
	{
		// The current material is fetched before the field is cleared, so it can still be disposed
		// afterwards.
		SoFieldContainer returnedValue = getValue();
		// Clearing the field first detaches the container, which then may be disposed.
		setValue(null);

		// Only containers that report themselves disposable are disposed; an empty field skips
		// this step.
		if ((returnedValue != null) && (returnedValue.isDisposable()))
		{
			returnedValue.dispose();
		}
		// Runs last, so the parent class tears down only after the value has been released.
		super.internalDispose();
	}

	/**
	*  Instance constructor (in  Java : Default constructor)  using a native handle. 
	*/
	protected SoSFMaterial(Inventor.ConstructorCommand cmd, long nativeHandle)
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
	private static native void addFieldToContainerNative(long nativeHandle, long fieldContainerNativeHandle, String fieldName, int fieldsNativeType, long nullvalue);
	

	@Deprecated
	public SoSFMaterial()
	{			super(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
				
					
		initializeFields();
					
					
	}

	public SoSFMaterial(SoFieldContainer parent, String fieldName, SoField.FieldTypes fieldsType, SoFieldContainer nullvalue)
	{		super(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
				
					
		initializeFields();
					
				// A null nullvalue is passed as Inventor.ZeroHandle and a null parent as handle 0.
				addFieldToContainerNative(getNativeResourceHandle(), (parent == null) ? Inventor.ZeroHandle : parent.getNativeResourceHandle().longValue(), fieldName, fieldsType.getValue(), (nullvalue != null) ? nullvalue.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
	}
}
