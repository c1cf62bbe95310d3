package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbRotation;
import com.calnedor.inventor.SbRotationd;
import com.calnedor.inventor.SbVec3f;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Multiple-value field of rotation parameters.
 */

public class SoMFRotation extends SoMField
{
    /**
     * Native type id of this field class, resolved by the native library.
     */
    static native String getClassTypeId();

    /**
     * Creates the native field object and returns its handle. Callers go through ctorImplSync so
     * creation happens under the global lock.
     */
    private static native long ctorImpl();

    /**
     * Wraps an existing native handle. initializeFields must run after super has stored the
     * handle, because it works on that native object.
     */
    protected SoMFRotation( Inventor.ConstructorCommand nullPointer, long handle)
    {
        super( nullPointer, handle );
        initializeFields();
    }

    /**
     * Constructor
     * @deprecated Use {@link #SoMFRotation(SoFieldContainer,String,SoField.FieldTypes)}
     */
    @Deprecated
    public SoMFRotation() {
        // The deprecated constructor makes a field that is not attached to any container.
        this( Inventor.ConstructorCommand.CreateInstance, ctorImplSync() );
    }
    
    /**
     * This is static so it can run inside this(...) before the object exists. The lock is released
     * in finally even if native creation throws.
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
    
    @Override
    public boolean equals( Object object )
    {
        // Identity is checked first so comparing an object with itself never takes the lock.
        if( object == this )
            return true;
        // A null argument fails instanceof, so it and any other type give false.
        if( object instanceof SoMFRotation )
        {
            SoMFRotation right = (SoMFRotation)object;
            acquireLock(ObjectManager.globalLock);
            try {
                // Equality is decided by native code from the two handles, not by Java identity.
                return equalsImpl( getNativeResourceHandle(), right.getNativeResourceHandle() );
            } finally {
                releaseLock(ObjectManager.globalLock);
            }
        }
        return false;
    }

    /**
     * Add multiple new values at specified index.
     */
    public void setValues( int start, float[] values )
    {
        // Each rotation takes 4 floats, so num counts whole rotations: 8 floats give 2. A null
        // array gives 0.
        int num = values != null ? values.length / 4 : 0;
        onSetValues( start , num );
        // A length that is not a multiple of 4 is rejected: 8 passes, 10 throws.
        if( values != null && values.length%4 != 0 )
            throw new IllegalArgumentException( "Size must be a multiple of 4" );
        acquireLock(ObjectManager.globalLock);
        try {
            // The whole array is passed; num tells native code how many rotations to read from it.
            setValuesImpl1( getNativeResourceHandle(), start, num, values );
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Native setter for SbRotation arrays, passed as Object[].
     */
    static private native void setValuesImpl( long field, int start, int num, Object[] values );

    /**
     * Add multiple new values at specified index.
     */
    public void setValues( int start, SbRotation[] values )
    {
        // A null array counts as zero values.
        int num = values != null ? values.length : 0;
        onSetValues( start , num );
        acquireLock(ObjectManager.globalLock);
        try {
            setValuesImpl( getNativeResourceHandle(), start, num, values );
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Add multiple new values at specified index.
     */
    public void setValues( int start, SbRotationd[] values )
    {
        int num = values != null ? values.length : 0;
        onSetValues( start , num );
        acquireLock(ObjectManager.globalLock);
        try {
            // The double-precision rotations go through a separate native entry point.
            setValuesImpl2( getNativeResourceHandle(), start, num, values );
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
    /**
     * Add multiple new values at specified index.
     * @param start the index of the first value to set.
     * @param num the number of value to set.
     * @param values must contain at least {@code num * 4} components.
     */
    public void setValues( int start, int num, float[] values )
    {
        // Unlike the two-argument overload, num comes from the caller and is checked against the
        // array below.
        onSetValues( start , num );
        if( values.length%4 != 0 )
            throw new IllegalArgumentException( "Size must be a multiple of 4" );
        // The array must cover num rotations: num = 3 needs at least 12 floats, so an 8-float
        // array throws.
        if( 4*num > values.length )
            throw new IllegalArgumentException( "num is greater than num of elements provided by array" );
        ObjectManager.globalLock.lock();
        try {
            setValuesImpl1( getNativeResourceHandle(), start, num, values );
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Add multiple new values at specified index.
     * @param start the index of the first value to set.
     * @param num the number of value to set.
     * @param values must contain at least {@code num} components.
     */
    public void setValues( int start, int num, SbRotationd[] values )
    {
        // Java does not check the array length against num here.
        onSetValues( start , num );
        ObjectManager.globalLock.lock();
        try {
            setValuesImpl2( getNativeResourceHandle(), start, num, values );
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    
    public int find( SbRotation value )
    {
        // Uses the default onlyFindFirst = false.
        return find( value, false );
    }
    
    /**
     * If value's orientation is found in field, find() returns index of first occurrence of it;
     * otherwise, it returns -1.
     */
    public int find( SbRotation value , boolean onlyFindFirst )
    {
        acquireLock(ObjectManager.globalLock);
        try {
            // A null rotation is passed to native code as a null array.
            return findImpl(getNativeResourceHandle(), value != null ? value.array : null, onlyFindFirst);
        } finally {
            releaseLock(ObjectManager.globalLock); 
        }
    }

    static private native long getValuesImpl( long field , int start );

    /**
     * Access the field's value array at a given index.
     */
    public SbRotation[] getValues( int start )
    {
        // An empty field gives null, not an empty array, and no range check is made.
        if( getNum()==0 )
            return null;
        // start must satisfy 0 <= start < getNum(); with 5 values, 0..4 are accepted.
        if( start < 0 || start >= getNum() )
            throw new IndexOutOfBoundsException( "Index "+start+" is out of range [0,"+getNum()+"[" );
        long handle = Inventor.ZeroHandle;
        acquireLock(ObjectManager.globalLock);
        try {
            handle = getValuesImpl(getNativeResourceHandle(), start);
        } finally {
            releaseLock(ObjectManager.globalLock); 
        }
        // The result holds the values from start to the end: getNum() = 5 and start = 2 give 3
        // rotations.
        return SbRotation.toArray( handle , getNum()-start );
    }
    
    /**
     * Returns a readonly {@link FloatBuffer} that holds the values just as they are natively stored.
     */
    public FloatBuffer getDirectValues(int start)
    {
        // An empty field gives null before any range check.
        if(getNum()==0)
            return null;
        if(start < 0 || start >= getNum())
            throw new IndexOutOfBoundsException("Index "+start+" is out of range [0,"+getNum()+"[");

        ByteBuffer value = null;

        acquireLock(ObjectManager.globalLock);
        try {
            // Native code hands back a ByteBuffer over the stored values.
            value = (ByteBuffer)getDirectValuesImpl(getNativeResourceHandle(), start);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }

        // The buffer is switched to native byte order so its 4-byte floats are read as they are
        // stored. ByteBuffer.order changes this buffer and returns it.
        if(value.order()!=ByteOrder.nativeOrder())
            value = value.order(ByteOrder.nativeOrder());

        // The view is read-only, so callers cannot change the native storage through it.
        return value.asReadOnlyBuffer().order(ByteOrder.nativeOrder()).asFloatBuffer();
    }
    
    static private native Object getDirectValuesImpl(long field, int start);

    static private native void getValueAtImpl( long field, int index, float[] val );

    /**
     * Access the field's value at a given index.
     */
    public SbRotation getValueAt( int index )
    {
        // A fresh rotation is filled in place by native code through its component array.
        SbRotation value = new SbRotation();
        acquireLock(ObjectManager.globalLock);
        try {
            getValueAtImpl( getNativeResourceHandle(), index, value.array );
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        return value;
    }

    /**
     * Regular access to field value, at given index. Equivalent to {@link #getValues(int)[0]}.
     */
    @Deprecated
    public SbRotation get1Value( int index )
    {
        acquireLock(ObjectManager.globalLock);
        try {
            // Delegates to getValueAt, which takes the same lock again.
            return getValueAt(index);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
    static private native void set1ValueImpl( long field, int index, float[] val  );

    /**
     * Set one field value at given index, and increase size if necessary.
     * This method calls {@link #onSet1Value(int)} if valid.
     * @see #onSet1Value(int)
     */
    public void set1Value( int index, SbRotation value )
    {
        // The change hook runs before the lock is taken and before the value is written.
        onSet1Value( index );
        acquireLock(ObjectManager.globalLock);
        try {
            // A null rotation reaches native code as a null array.
            set1ValueImpl( getNativeResourceHandle(), index, value != null ? value.array : null );
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
    static private native void set1ValueImpl1(
            final long field,
            int index,
            float x ,
            float y , float z , float w );

    /**
     * Set value of Nth element.
     * This method calls {@link #onSet1Value(int)} if valid.
     * @see #onSet1Value(int) 
     */
    public void set1Value( int index, float x , float y , float z , float theta  )
    {
        // The four floats are passed unchanged as x, y, z and theta.
        onSet1Value( index );
        acquireLock(ObjectManager.globalLock);
        try {
            set1ValueImpl1( getNativeResourceHandle(), index, x , y , z , theta );
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    static private native void set1ValueImpl2( long field, int index, float[] val  );

    /**
     * Set value of Nth element.
     * This method calls {@link #onSet1Value(int)} if valid.
     * @see #onSet1Value(int)
     */
    public void set1Value( int index, float[] values )
    {
        onSet1Value( index );
        // Exactly 4 components are required. The check comes after onSet1Value has already run.
        if( values.length != 4 )
            throw new IllegalArgumentException( "Expected size is 4" );
        acquireLock(ObjectManager.globalLock);
        try {
            set1ValueImpl2( getNativeResourceHandle(), index, values );
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    static private native void set1ValueImpl3( long field, int index, float[] val , float f );
    
    /**
     * Set value of Nth element.
     * This method calls {@link #onSet1Value(int)} if valid.
     * @see #onSet1Value(int)
     */
    public void set1Value( int index, SbVec3f axis, float thetaRadians )
    {
        onSet1Value( index );
        acquireLock(ObjectManager.globalLock);
        try {
            // The axis goes as its component array and the angle in radians. A null axis becomes a
            // null array.
            set1ValueImpl3( getNativeResourceHandle(), index, axis != null ? axis.array : null, thetaRadians );
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    static private native void set1ValueImpl4( long field, int index, double[] val  );

    /**
     * Set value of Nth element.
     * This method calls {@link #onSet1Value(int)} if valid.
     * @see #onSet1Value(int)
     */
    public void set1Value( int index, SbRotationd value )
    {
        onSet1Value( index );
        acquireLock(ObjectManager.globalLock);
        try {
            // The double-precision rotation is passed as its double[] components.
            set1ValueImpl4( getNativeResourceHandle(), index, value != null ? value.array : null );
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
    static private native void setValueImpl( long field, float[] val  );

    /**
     * Set single-value, erasing all previous values, and using size of 1.
     * This method calls {@link #onSetValue()} if valid.
     * @see #onSetValue()
     */
    public void setValue( SbRotation value )
    {
        // setValue replaces all values with one, so the field size becomes 1.
        onSetValue();
        acquireLock(ObjectManager.globalLock);
        try {
            setValueImpl( getNativeResourceHandle(), value != null ? value.array : null );
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    static private native void setValueImpl1( long field, float value1 , float value2 , float value3 , float value4 );

    /**
     * Set single-value, erasing all previous values, and using size of 1.
     * This method calls {@link #onSetValue()} if valid.
     * @see #onSetValue()
     */
    public void setValue( float value1 , float value2 , float value3 , float value4 )
    {
        onSetValue();
        acquireLock(ObjectManager.globalLock);
        try {
            setValueImpl1( getNativeResourceHandle(), value1, value2, value3, value4 );
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    static private native void setValueImpl2( long field, float[] val  );

    /**
     * Set single-value, erasing all previous values, and using size of 1.
     * This method calls {@link #onSetValue()} if valid.
     * @see #onSetValue()
     */
    public void setValue( float[] values )
    {
        onSetValue();
        // Exactly 4 floats are required. The check runs after onSetValue.
        if( values.length!=4 )
            throw new IllegalArgumentException( "Expected size is 4" );
        acquireLock(ObjectManager.globalLock);
        try {
            setValueImpl2( getNativeResourceHandle(), values );
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    static private native void setValueImpl3( long field, float[] val , float f );

    /**
     * Set single-value, erasing all previous values, and using size of 1.
     * This method calls {@link #onSetValue()} if valid.
     * @see #onSetValue() 
     */
    public void setValue( SbVec3f axis , float thetaRadians  )
    {
        onSetValue();
        acquireLock(ObjectManager.globalLock);
        try {
            // The axis plus an angle in radians define the single value. A null axis is passed as
            // null.
            setValueImpl3( getNativeResourceHandle(), axis != null ? axis.array : null, thetaRadians );
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    static private native void setValueImpl4( long field, double[] val  );

    /**
     * Set single-value, erasing all previous values, and using size of 1.
     * This method calls {@link #onSetValue()} if valid.
     * @see #onSetValue()
     */
    public void setValue( SbRotationd value )
    {
        onSetValue();
        acquireLock(ObjectManager.globalLock);
        try {
            // A null SbRotationd reaches native code as a null array.
            setValueImpl4( getNativeResourceHandle(), value!=null ? value.array : null );
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    static private native void disableDeleteValuesImpl( long field );

    /**
     * Disable deletion of data.
     * Useful if a field is used to contain pre-allocated data.
     */
    public void disableDeleteValues()
    {
        acquireLock(ObjectManager.globalLock);
        try {
            // After this, native code does not free the value storage. This matters when the field
            // holds pre-allocated data.
            disableDeleteValuesImpl( getNativeResourceHandle() );
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    static private native boolean equalsImpl(final long a , final long b  );

    static private native int findImpl(final long field, float[] value, boolean onlyFindFirst  );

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

    static private native void setValuesImpl1( long field, int start, int num, float[] values  );

    static private native void setValuesImpl2( long field, int start, int num, Object[] values );

    static private native void finishEditingImpl( long field  );

    public void finishEditing()
    {
        acquireLock(ObjectManager.globalLock);
        try {
            // Ends an edit started by startEditing. Buffers returned by startEditing should not be
            // used after this.
            finishEditingImpl( getNativeResourceHandle() );
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    static private native Object startEditingImpl( long field  );

    /**
     * Returns a {@link FloatBuffer} over the natively stored values, to be modified until finishEditing() is called.
     */
    public FloatBuffer startEditing()
    {
        ByteBuffer value = null;

        acquireLock(ObjectManager.globalLock);
        try {
            // The buffer from native code is writable, and changes go straight into the stored
            // values.
            value = (ByteBuffer)startEditingImpl( getNativeResourceHandle() );
        } finally {
            releaseLock(ObjectManager.globalLock);
        }

        // The buffer is set to native order so floats written from Java match what native code
        // reads.
        if(value.order()!=ByteOrder.nativeOrder())
            value = value.order(ByteOrder.nativeOrder());

        // Not read-only, unlike getDirectValues.
        return value.asFloatBuffer();
    }

    static private native void addFieldToContainerNative(final long me , final long c , final String name , int accessType  );

    /**
     * When a new field is created, it should be added to a {@link SoFieldContainer}.
     */
    public SoMFRotation( SoFieldContainer fieldContainer , String name , SoField.FieldTypes accessType ) {
        this( Inventor.ConstructorCommand.CreateInstance, ctorImplSync() );
        // A null container is passed as handle 0. accessType is sent as its integer value.
        addFieldToContainerNative(getNativeResourceHandle(), fieldContainer == null ? Inventor.ZeroHandle : fieldContainer.getNativeResourceHandle().longValue(), name, accessType.getValue());
    }
}
