/*
 * Wraps a native multi-value field whose elements are SoBufferObject instances, passing each
 * object across the native boundary as its native handle and sending null as Inventor.ZeroHandle.
 * On the way back, raw pointers from native code are turned into Java objects through
 * ObjectManager.getManagedObjectFor. Native calls in the public methods run under
 * ObjectManager.globalLock, released in finally. The objects from the latest setValue and
 * set1Value calls are kept in fields. On disposal the field removes its values and then disposes
 * each buffer object that reports it is disposable, before the superclass disposes the field
 * itself.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.devices.SoBufferObject;

/**
 * A multiple-value field that contains SoBufferObject objects
 */
public class SoMFBufferObject extends SoMField 
{

    /**
     * Wraps an existing native field at ptr instead of creating a new one, then calls
     * initializeFields.
     */
    protected SoMFBufferObject(Inventor.ConstructorCommand flag, long ptr) {            		
        super(flag, ptr);
        initializeFields();
    }

	@Override
	protected void internalDispose()
	{
		// The values are copied into array before deleteValues runs, so each object can still be
		// reached after the field stops holding it. Disposing only after the removal means that
		// the field no longer refers to any buffer that gets disposed.
		int num = getNum();
		if( num > 0 )
		{
			// Keep the buffer objects so they can be disposed after removal from the field
			SoBufferObject[] array = new SoBufferObject[num];
			for(int i = 0 ; i < num ; ++i)
			{
				array[i] = getValueAt(i);
			}
			// Remove the values from the field
			deleteValues(0, num);
			
			// Delete the objects
			for(int i = 0 ; i < num ; ++i)
			{
				// Null slots are skipped, and only objects that report isDisposable are disposed;
				// with 3 values of which one is null, at most two dispose calls are made.
				if( array[i] != null )
					if( array[i].isDisposable() )
						array[i].dispose();
			}
		}
		
		
		// The superclass cleanup runs last, after this field's own values have been removed.
		super.internalDispose();
	}

    static native String getClassTypeId();   
    
    /**
     * Default constructor.
     */
    @Deprecated
    public SoMFBufferObject() {
        // Creates a new native instance through ctorImplSync and wraps its pointer.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    private static native long ctorImpl();

    /**
     * Being static, this method locks ObjectManager.globalLock directly instead of using
     * acquireLock, and unlocks it in finally even if ctorImpl throws.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try
        {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void setValueImpl(long ptr, long value);

    private static native void setValuesImpl(long ptr, int start, int num, long[] values);
    
    private static native void set1ValueImpl(long ptr, int idx, long value);

    private static native long getValueAtImpl(long ptr, int idx);
    
    private static native int findImpl(long ptr, long value, boolean addIfNotPresent);
    
    private static native boolean equalsImpl(long ptr, long nativefieldHandle);

    private static native void disableDeleteValuesImpl(long ptr);

    private static native long getValueSizeImpl(long ptr);
    

    
    public int find(SoBufferObject value) {
        // Search only: passing false means that a value which is not found is not appended.
        return find(value,false);
    }
    
    public int find(SoBufferObject value, boolean addIfNotFound) {
        acquireLock(ObjectManager.globalLock);
        try
        {
            // A null value is passed as Inventor.ZeroHandle, the same handle the setters send for
            // null.
            return findImpl(getNativeResourceHandle(), (value!=null) ? value.getNativeResourceHandle() : Inventor.ZeroHandle, addIfNotFound);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }	
    }

    
    /**
     * 
     * Set <b>index</b> value to newValue.
     * @param index
     * @param newValue
     */
    public void set1Value(int index, SoBufferObject newValue) {
        onSet1Value(index);
        // Holds a Java reference to the latest set1Value argument, so that object stays reachable
        // from this field until the next set1Value call.
        lastSet1Value = newValue;
        acquireLock(ObjectManager.globalLock);
        try
        {
        	set1ValueImpl(getNativeResourceHandle(), index, (newValue!=null) ? newValue.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
        	releaseLock(ObjectManager.globalLock);
        }
    }
    
    /**
     * Holds the argument of the most recent setValue call, so it remains reachable from this field
     * until it is replaced.
     */
    private SoBufferObject lastSetValue;
    public void setValue(SoBufferObject newValue) {
    	onSetValue();
        lastSetValue = newValue;
        acquireLock(ObjectManager.globalLock);
        try
        {
        	setValueImpl(getNativeResourceHandle(), (newValue!=null) ? newValue.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
        	releaseLock(ObjectManager.globalLock);
        }
    }
    
    /**
     * Holds the argument of the most recent set1Value call.
     */
    private SoBufferObject lastSet1Value;
    
    /**
     * 
     * Sets values starting at <b>start</b>
     * @param start
     * @param newValues
     */
    public void setValues(int start, SoBufferObject[] newValues) {
    	// A null array gives num 0 and leaves indices null, and both are passed to native code as
    	// they are.
    	int num = (newValues != null) ? newValues.length : 0;
    	onSetValues(start, num);    	
        long[] indices = null;
        if (newValues != null) {
            indices = new long[newValues.length ];
            // Each element is replaced by its native handle, with null elements becoming
            // Inventor.ZeroHandle; for example, {a, null, b} becomes {handle of a, ZeroHandle,
            // handle of b}.
            for(int i=0 ; i < newValues.length ; ++i)
            	indices[i] = (newValues[i]!=null) ? newValues[i].getNativeResourceHandle() : Inventor.ZeroHandle;
        }
        acquireLock(ObjectManager.globalLock);
        try
        {
            setValuesImpl(getNativeResourceHandle(), start, num, indices);
        } finally {
        	releaseLock(ObjectManager.globalLock);
        }        
    }

    /**
     * 
     * Returns value at <b>index</b>
     * @param index
     */
    @Deprecated
    public SoBufferObject get1Value(int index) {
        acquireLock(ObjectManager.globalLock);
        try
        {
            // Delegates to getValueAt, which takes the same lock again while this method already
            // holds it.
            return getValueAt(index);
        } finally {
        	releaseLock(ObjectManager.globalLock);
        }
    }

    public SoBufferObject getValueAt(int index) {
        acquireLock(ObjectManager.globalLock);
        try
        {
        	// Native code returns a raw pointer, which ObjectManager.getManagedObjectFor maps to
        	// the SoBufferObject that manages it.
        	long ptr = getValueAtImpl(getNativeResourceHandle(), index);
        	return ObjectManager.getManagedObjectFor(SoBufferObject.class, Long.valueOf(ptr));
        } finally {
        	releaseLock(ObjectManager.globalLock);
        }
    }    

	/**
	 * 
	 * Field constructor.
	 * @param container
	 * @param fieldName
	 * @param fieldType
	 */
    public SoMFBufferObject(SoFieldContainer container, String fieldName, SoField.FieldTypes fieldType) {
        // The native field is created before it is registered under fieldName; a null container is
        // sent as Inventor.ZeroHandle.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        addFieldToContainerNative(getNativeResourceHandle(),
                (container == null) ? Inventor.ZeroHandle : container.getNativeResourceHandle(),
                fieldName, fieldType.getValue());
    }
    private static native void addFieldToContainerNative(long ptr, long nativeFieldContainer, String fieldName, int fieldType);

    /**
     * 
     * Equality check for fields.
     */
    public boolean equals(Object fieldObject)
    {
        // Identity returns true without a native call; null and objects of other classes fail the
        // instanceof test and return false.
        if (fieldObject==this)
            return true;
        if (fieldObject instanceof SoMFBufferObject) {
            SoMFBufferObject nativeFieldObject = (SoMFBufferObject) fieldObject;
            acquireLock(ObjectManager.globalLock);
            try
            {
                return equalsImpl(this.getNativeResourceHandle(), nativeFieldObject.getNativeResourceHandle());
            } finally {
            	releaseLock(ObjectManager.globalLock);
            }
        }
        return false;
    }
        
    /**
     * 
     * Returns the size of the field's value in bytes of memory.
     */
    public long getValueSize() {
        acquireLock(ObjectManager.globalLock);
        try
        {
            return getValueSizeImpl(getNativeResourceHandle());
        } finally {
        	releaseLock(ObjectManager.globalLock);
        }
    }
    
    /**
     * Disables automatic delete on next value change.
     */
    public void disableDeleteValues() {
        acquireLock(ObjectManager.globalLock);
        try
        {
            disableDeleteValuesImpl(getNativeResourceHandle());
        } finally {
        	releaseLock(ObjectManager.globalLock);
        }
    }
}
