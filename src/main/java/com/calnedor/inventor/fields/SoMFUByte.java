package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Java wrapper for a native multiple-value field of unsigned 8-bit values. Java byte is signed, so
 * values of 128 and above read as negative numbers.
 */
public class SoMFUByte extends SoMField {

    private static native long ctorImpl();

    /**
     * Creates the native object under the global lock before any wrapper instance exists.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native int findImpl(/* int64 */ long apiHandle, /* uint8 */ byte targetValue, boolean addIfRequired);

    private static native byte[] getValuesImpl(/* int64 */ long apiHandle, /* int32 */ int start);

    private static native void setValuesImpl(/* int64 */ long apiHandle, /* int32 */ int start, /* int32 */ int num,
            /* uint8 */ byte[] values);

    /**
     * Copies the specified values into the field, starting at index start.
     * <p/>
     *
     * @param values Array of values.
     * @param start index of the first value to set.
     */
    public void setValues(/* int32 */ int start, byte values[]) {

        // Handle arrays
        int userCnt = (values != null) ? values.length : 0;
        // A null array is treated as 0 values, and the native call then gets null with num 0.
        onSetValues(start, userCnt);
        acquireLock(ObjectManager.globalLock);
        try {
            setValuesImpl(getNativeResourceHandle(), start, userCnt, values);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native boolean equalsImpl(/* int64 */ long apiHandle, /* int64 */ long lh);

    private static native long getValueSizeImpl(/* int64 */ long apiHandle);

    private static native void setValuesBufferImpl(long apiHandle, int count, Object buffer);

    /*
     * Constructor for internal use
     */
    protected SoMFUByte(Inventor.ConstructorCommand ctorCode, long prNativeResourceHandle) {

        // super must store the native handle before initializeFields uses it.
        super(ctorCode, prNativeResourceHandle);
        initializeFields();
    }

    /*
     * getClassTypeId
     */
    native static String getClassTypeId();

    /**
     * Constructor
     */
    @Deprecated
    public SoMFUByte() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * Deprecated alias of getValueAt. The lock is taken again inside getValueAt.
     */
    @Deprecated
    public byte get1Value(/* int32 */ int index) {

        acquireLock(ObjectManager.globalLock);
        try {
            return getValueAt(index);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Returns the index at which value occurs in the field. Delegates to
     * find( value, false ).
     *
     * @return the index at which value occurs in the field
     */
    public int find(/* uint8 */ byte value) {
        return find(value, false);
    }

    /*
     * getValueSize
     */
    @Override
    public long getValueSize() {

        acquireLock(ObjectManager.globalLock);
        try {
            return getValueSizeImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void addFieldToContainerNative(/* int64 */ long apiHandle,
            /* int64 */ long fieldContainerHandle, /* const char* */ String fieldName, /* int32 */ int fieldType);

    private static native byte getValueAtImpl(/* int64 */ long apiHandle, /* int32 */ int index);

    private static native void disableDeleteValuesImpl(/* int64 */ long apiHandle);

    public SoMFUByte(SoFieldContainer fieldContainer, String fieldName, SoField.FieldTypes fieldType) {

        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        // A null container is sent to the native side as handle 0.
        addFieldToContainerNative(getNativeResourceHandle(), (fieldContainer == null) ? Inventor.ZeroHandle : fieldContainer
                .getNativeResourceHandle(), fieldName, fieldType.getValue());
    }

    /**
     * Sets field values to copies of data in buffer. buffer must be a direct buffer
     * (see ByteBuffer.allocateDirect()) in the native order.
     * <p/>
     *
     * @param buffer New field values.
     */
    public void setValuesBuffer(ByteBuffer buffer) {

        // onSetValuesBuffer runs before the direct and byte-order checks. Any side effect it has
        // therefore happens even when the buffer is then rejected.
        int count = onSetValuesBuffer(buffer);
        // The native side reads the buffer memory directly, so a heap buffer is refused.
        if (!buffer.isDirect())
            throw new IllegalArgumentException("Not a direct buffer.");
        // The byte order must match the platform's order, because the native side reads the values
        // with no byte swapping.
        if (!buffer.order().equals(ByteOrder.nativeOrder()))
            throw new IllegalArgumentException("Buffer endian different from native endian.");

        acquireLock(ObjectManager.globalLock);
        try {
            // count comes from onSetValuesBuffer, not from the buffer's capacity.
            setValuesBufferImpl(getNativeResourceHandle(), count, buffer);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /*
     * equals
     */
    @Override
    public boolean equals(Object object) {

        if (object == this)
            return true;

        if (object instanceof SoMFUByte) {

            SoMFUByte wrappedObject = (SoMFUByte) object;
            acquireLock(ObjectManager.globalLock);
            try {
                // Returning from inside try still runs finally, so the lock is always released.
                return equalsImpl(getNativeResourceHandle(), wrappedObject.getNativeResourceHandle());
            }
            finally {
                releaseLock(ObjectManager.globalLock);
            }
        }
        else {

            return false;
        }
    }

    private static native void set1ValueImpl(/* int64 */ long apiHandle, /* int32 */ int index,
            /* uint8 */ byte newValue);

    private static native void setValueImpl(/* int64 */ long apiHandle, /* uint8 */ byte newValue);

    /**
     * Sets an indexed value of this field.
     *
     * @param index the index of the value to set
     * @param value the new value
     */
    public void set1Value(/* int32 */ int index, /* uint8 */ byte value) {
        onSet1Value(index);
        acquireLock(ObjectManager.globalLock);
        try {
            set1ValueImpl(getNativeResourceHandle(), index, value);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Sets the field value.
     *
     * @param newValue New field value.
     */
    public void setValue(/* uint8 */ byte newValue) {
        onSetValue();
        acquireLock(ObjectManager.globalLock);
        try {
            setValueImpl(getNativeResourceHandle(), newValue);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Returns a new array containing the values stored under this field, starting
     * from index start.
     *
     * @param start index of the first of the field values to return
     * @return all values stored under this field from index start to
     *         the end of the field
     */
    public byte[] getValues(/* int32 */ int start) {

        // An empty field returns null rather than an empty array.
        if (getNum() == 0)
            return null;

        // start must lie in 0..getNum()-1. For example, with 4 values, start 4 or -1 throws an
        // exception.
        if ((start < 0) || (start >= getNum()))
            throw new IndexOutOfBoundsException("Index " + start + " is out of range [0," + getNum() + "[");

        acquireLock(ObjectManager.globalLock);
        try {
            // The returned array holds the values from start up to the end of the field.
            return getValuesImpl(getNativeResourceHandle(), start);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Returns the indexed value of this field.
     *
     * @param index the index of the value to return
     * @return the indexed value of this field.
     */
    public byte getValueAt(/* int32 */ int index) {

        acquireLock(ObjectManager.globalLock);
        try {
            return getValueAtImpl(getNativeResourceHandle(), index);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Disables the automatic deletion of the values of this field.
     */
    public void disableDeleteValues() {
        acquireLock(ObjectManager.globalLock);
        try {
            disableDeleteValuesImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Returns the index at which value occurs in the field. If addIfRequired is
     * true and the value is not found, it is added to the field.
     *
     * @param targetValue value to find
     * @param addIfRequired if the value is not found, add it to the field
     * @return the index at which value occurs in the field
     */
    public int find(/* uint8 */ byte targetValue, boolean addIfRequired) {

        acquireLock(ObjectManager.globalLock);
        try {
            // With addIfRequired true, a value that is not found may be appended, which grows the
            // field.
            return findImpl(getNativeResourceHandle(), targetValue, addIfRequired);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
}
