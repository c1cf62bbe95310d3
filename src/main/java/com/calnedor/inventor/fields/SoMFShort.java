package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

/**
 * Multiple-value field of short integers.
 */

public class SoMFShort extends SoMField 
{
    /**
     * Native type id of this field class.
     */
    static native String getClassTypeId();

    private static native long ctorImpl();

    /**
     * Wraps an existing native handle. initializeFields needs the handle that super has just
     * stored.
     */
    protected SoMFShort(Inventor.ConstructorCommand nullPointer, long handle) {
        super(nullPointer, handle);
        initializeFields();
    }

    /**
     * Constructor
     * @deprecated Use {@link #SoMFShort(SoFieldContainer,String,SoField.FieldTypes)}
     */
    @Deprecated
    public SoMFShort() {
        // The deprecated constructor leaves the field outside any container.
        this( Inventor.ConstructorCommand.CreateInstance, ctorImplSync() );
    }

    /**
     * This is static so it can run inside this(...). The lock is released in finally even if
     * ctorImpl throws.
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
    public boolean equals(Object object) {
        // Self-comparison returns at once without locking.
        if (object == this)
            return true;
        // null and other types fail instanceof and give false.
        if (object instanceof SoMFShort) {
            SoMFShort smfs = (SoMFShort) object;
            acquireLock(ObjectManager.globalLock);
            try {
                // Native code compares the two fields from their handles.
                return equalsImpl(getNativeResourceHandle(), smfs.getNativeResourceHandle());
            } finally {
                releaseLock(ObjectManager.globalLock);
            }
        }
        return false;
    }

    static private native boolean equalsImpl(long a, long b);

    static private native void setValuesImpl(long field, int start, int num, short[] values);

    /**
     * Native setter that reads num shorts from a direct buffer.
     */
    static private native void setValuesBufferImpl(long field, int num, Object buffer);
    
    /**
     * Add multiple new values at specified index.
     * @param start the index of the first value to set.
     * @param values the array containing the values to set.
     */
    public void setValues(int start, short[] values) {
        // A null array counts as zero values.
        int num = values != null ? values.length : 0;
        onSetValues(start, num);
        acquireLock(ObjectManager.globalLock);
        try {
            setValuesImpl(getNativeResourceHandle(), start, num, values);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    static private native int findImpl(long field, short value, boolean onlyFindFirst);

    /**
     * If {@code value} is found in field, find() returns index of occurrence; 
     * Otherwise, it returns -1.
     */
    public int find(short value) {
        // Uses the default onlyFindFirst = false.
        return find(value, false);
    }
    
    /**
     * If {@code value} is found in field, find() returns index of occurrence; 
     * Otherwise, it returns -1.
     */
    public int find(short value, boolean onlyFindFirst) {
        acquireLock(ObjectManager.globalLock);
        try {
            return findImpl(getNativeResourceHandle(), value, onlyFindFirst);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    static private native long getValueSizeImpl(long field);

    @Override
    public long getValueSize() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getValueSizeImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    static private native short[] getValuesImpl(long field, int start);

    /**
     * Access the field's value array at a given index. This method fills a
     * newly created short[] array. This will introduce a copy, so consider using
     * <code>startEditing</code> if needed.
     * 
     * @param start the value index to retrieve.
     * @return the field's value array at a given index.
     */
    public short[] getValues(int start) {
        // An empty field gives null instead of an empty array.
        if (getNum() == 0)
            return null;
        // start must lie in [0, getNum()); any other index throws.
        if (start < 0 || start >= getNum())
            throw new IndexOutOfBoundsException("Index " + start + " is out of range [0," + getNum() + "[");

        acquireLock(ObjectManager.globalLock);
        try {
            // Returns a new Java array, so later edits to the field do not show in it.
            return getValuesImpl(getNativeResourceHandle(), start);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Returns a readonly {@link ShortBuffer} that holds the values just as they are natively stored.
     */
    public ShortBuffer getDirectValues(int start) {
        // An empty field gives null before the range check.
        if (getNum() == 0)
            return null;
        if (start < 0 || start >= getNum())
            throw new IndexOutOfBoundsException("Index " + start + " is out of range [0," + getNum() + "[");

        ByteBuffer value = null;

        acquireLock(ObjectManager.globalLock);
        try {
            value = (ByteBuffer) getDirectValuesImpl(getNativeResourceHandle(), start);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }

        // The buffer is forced to native byte order so its 2-byte shorts read as stored.
        if (value.order() != ByteOrder.nativeOrder())
            value = value.order(ByteOrder.nativeOrder());

        // A read-only view, so the native storage cannot be changed through it.
        return value.asShortBuffer().asReadOnlyBuffer();
    }

    static private native Object getDirectValuesImpl(long field, int start);

    /**
     * Access the field's value array at a given index.
     */
    static private native short getValueAtImpl(long field, int index);

    /**
     * Access the field's value array at a given index.
     */
    public short getValueAt(int start) {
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
    public short get1Value(int index) {
        acquireLock(ObjectManager.globalLock);
        try {
            // Delegates to getValueAt, which takes the lock again.
            return getValueAt(index);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    static private native void set1ValueImpl(long field, int index, short val);

    /**
     * Set one field value at given index, and increase size if necessary.
     * This method calls {@link #onSet1Value(int)} if valid.
     * @see #onSet1Value(int)
     */
    public void set1Value(int index, short value) {
        // The change hook runs before the lock and before the native write.
        onSet1Value(index);
        acquireLock(ObjectManager.globalLock);
        try {
            set1ValueImpl(getNativeResourceHandle(), index, value);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    static private native void setValueImpl(long field, short val);

    /**
     * Set single-value, erasing all previous values, and using size of 1.
     * This method calls {@link #onSetValue()} if valid.
     * @see #onSetValue()
     */
    public void setValue(short value) {
        // Replaces all values with one, so the size becomes 1.
        onSetValue();
        acquireLock(ObjectManager.globalLock);
        try {
            setValueImpl(getNativeResourceHandle(), value);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    static private native void disableDeleteValuesImpl(long field);

    /**
     * Disable deletion of data. Useful if a field is used to contain
     * pre-allocated data.
     */
    public void disableDeleteValues() {
        acquireLock(ObjectManager.globalLock);
        try {
            // After this, native code does not delete the value storage.
            disableDeleteValuesImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    static private native Object startEditingImpl(long field);

    /**
     * This method returns a {@link ShortBuffer} that can be modified ONLY from the Java world.
     * The buffer can be modified only until finishEditing() is called. After that, the buffer MUST NOT be read nor written.
     */
    public ShortBuffer startEditing() {
        ByteBuffer value = null;

        acquireLock(ObjectManager.globalLock);
        try {
            // Writable buffer over the native storage. It stays valid only until finishEditing.
            value = (ByteBuffer) startEditingImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }

        // Native byte order makes Java writes match what native code reads.
        if (value.order() != ByteOrder.nativeOrder())
            value = value.order(ByteOrder.nativeOrder());

        return value.asShortBuffer();
    }

    static private native void finishEditingImpl(long field);

    public void finishEditing() {
        acquireLock(ObjectManager.globalLock);
        try {
            // Closes the edit. The buffer from startEditing must not be touched afterwards.
            finishEditingImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void addFieldToContainerNative(final long me, final long c, final String name, int accessType);

    public void setValuesBuffer(ByteBuffer buffer)
    {
        // The value count comes from the hook before the buffer checks run.
        int num = onSetValuesBuffer(buffer);

        // Only a direct buffer is accepted, because native code reads its memory directly.
        if(!buffer.isDirect())
            throw new IllegalArgumentException("Not a direct buffer.");

        // The byte order must be native, or the shorts would be read with their bytes swapped.
        if(!buffer.order().equals(ByteOrder.nativeOrder()))
            throw new IllegalArgumentException("Buffer endian different from native endian.");

        acquireLock(ObjectManager.globalLock);
        try {
            setValuesBufferImpl( getNativeResourceHandle(), num, buffer );
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
    /**
     * When a new field is created, it should be added to a
     * {@link SoFieldContainer}.
     * 
     * @param fieldContainer the fields list.
     * @param name the field name
     * @param accessType the field access type
     */
    public SoMFShort(SoFieldContainer fieldContainer, String name, SoField.FieldTypes accessType) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        // A null container is sent as handle 0. accessType is sent as an integer.
        addFieldToContainerNative(getNativeResourceHandle(), fieldContainer == null ? Inventor.ZeroHandle : fieldContainer.getNativeResourceHandle().longValue(), name, accessType.getValue());
    }
}
