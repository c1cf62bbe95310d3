package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * Multiple-value field of strings, with every operation forwarded to native code under the global
 * lock.
 */
public class SoMFString extends SoMField
{
    /**
     * Get the class type identifier.
     */
    static native String getClassTypeId();

    /**
     * Constructor
     */
    static private native long ctorImpl();

    /**
     * This is static for use inside this(...). The lock is released in finally even on failure.
     */
    private static long ctorImplSync()
    {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    
    /**
     * @internal Constructor
     */
    protected SoMFString( Inventor.ConstructorCommand nullPointer , long handle )
    {
        // initializeFields runs only after super has stored the native handle.
        super( nullPointer , handle );
        initializeFields();
    }
    
    /**
     * Constructor.
     * @deprecated Use {@link #SoMFString(SoFieldContainer,String,SoField.FieldTypes)}
     */
    @Deprecated
    public SoMFString() {
        // The deprecated constructor makes a field with no container.
        this( Inventor.ConstructorCommand.CreateInstance, ctorImplSync() );
    }
    
    static private native void disableDeleteValuesImpl(long field);

    /**
     * Disable deletion of data.
     * Useful if a field is used to contain pre-allocated data.
     */
    public void disableDeleteValues()
    {
        acquireLock(ObjectManager.globalLock);
        try {
            // After this, native code does not delete the value storage.
            disableDeleteValuesImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    static private native boolean equalsImpl(long a , long b);
    
    @Override
    public boolean equals( Object object ) {
        // Self-comparison returns true without taking the lock.
        if (object == this)
            return true;
        // null and other types fail instanceof and give false.
        if (object instanceof SoMFString) {
            SoMFString string = (SoMFString)object;
            acquireLock(ObjectManager.globalLock);
            try {
                return equalsImpl(getNativeResourceHandle(), string.getNativeResourceHandle());
            } finally {
                releaseLock(ObjectManager.globalLock);
            }
        }
        return false;
    }

    static private native void setValuesImpl( long field, int start, int num, String[] values  );

    /**
     * Add multiple new values at specified index.
     * @param start the index of the first value to set.
     * @param values the array containing the values to set.
     */
    public void setValues(int start, String[] values) {
        // A null array counts as zero values.
        int num = values != null ? values.length : 0;
        onSetValues(start , num);
        acquireLock(ObjectManager.globalLock);
        try {
            setValuesImpl(getNativeResourceHandle(), start, num, values);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    static private native String getValueAtImpl( long field, int index );
    
    /**
     * Access the field's value array at a given index.
     */
    public String getValueAt( int start )
    {
        acquireLock(ObjectManager.globalLock);
        try {
            return getValueAtImpl(getNativeResourceHandle(), start);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
    /**
     * Regular access to field value, at given index. Equivalent to {@link #getValues(int)[0]}.
     * @deprecated Use {@link #getValueAt(int)}.
     */
    @Deprecated
    public String get1Value( int index )
    {
        acquireLock(ObjectManager.globalLock);
        try {
            // Delegates to getValueAt, which locks again.
            return getValueAt(index);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
    static private native void set1ValueImpl( long field, int index, String value );
    
    /**
     * Set one field value at given index, and increase size if necessary.
     * This method calls {@link #onSet1Value(int)} if valid.
     * @see #onSet1Value(int)
     */
    public void set1Value( int index, String value )
    {
        // The change hook runs before the lock and the native write.
        onSet1Value( index );
        acquireLock(ObjectManager.globalLock);
        try {
            set1ValueImpl(getNativeResourceHandle(), index, value);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
    static private native void deleteTextImpl( long field, int fromLine, int fromColumn, int toLine, int toColumn );
    
    /**
     * Field edit method. Specify a text region to delete.
     */
    public void deleteText( int fromLine, int fromColumn, int toLine, int toColumn )
    {
        acquireLock(ObjectManager.globalLock);
        try {
            // The region is given as start and end line/column pairs. No hook runs, and Java
            // checks no bounds.
            deleteTextImpl(getNativeResourceHandle(), fromLine, fromColumn, toLine, toColumn);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    static private native void setValueImpl( long field, String val );
    
    /**
     * Set single-value, erasing all previous values, and using size of 1.
     * This method calls {@link #onSetValue()} if valid.
     * @see #onSetValue()
     */
    public void setValue( String value )
    {
        // Replaces all strings with one, so the size becomes 1.
        onSetValue();
        acquireLock(ObjectManager.globalLock);
        try {
            setValueImpl(getNativeResourceHandle(), value);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
    static private native int findImpl( long field, String value, boolean onlyFindFirst );
    
    /**
     * If {@code value} is found in field, find() returns index of first occurrence of it;
     * otherwise, it returns -1.
     */
    public int find( String value )
    {
       // Uses the default onlyFindFirst = false.
       return find( value, false );
    }
    
    /**
     * If {@code value} is found in field, find() returns index of first occurrence of it;
     * otherwise, it returns -1.
     */
    public int find( String value , boolean onlyFindFirst )
    {
        acquireLock(ObjectManager.globalLock);
        try {
            // A null string is passed to native code as is.
            return findImpl(getNativeResourceHandle(), value, onlyFindFirst);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
    static private native long getValueSizeImpl( long field );
    
    @Override
    public long getValueSize() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getValueSizeImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void addFieldToContainerNative(final long me , final long c , final String name , int accessType);
        
    /**
     * When a new field is created, it should be added to a {@link SoFieldContainer}.
     */
    public SoMFString( SoFieldContainer fieldContainer , String name , SoField.FieldTypes accessType ) {
        this( Inventor.ConstructorCommand.CreateInstance, ctorImplSync() );
        // A null container is passed as handle 0. accessType is sent as its integer value.
        addFieldToContainerNative(getNativeResourceHandle(), fieldContainer == null ? Inventor.ZeroHandle : fieldContainer.getNativeResourceHandle().longValue(), name, accessType.getValue());
    }
}
