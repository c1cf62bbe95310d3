package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Java wrapper for a native multiple-value field of unsigned 16-bit values. These are held in a
 * signed short, so values of 32768 and above read as negative numbers.
 */
public class SoMFUShort extends SoMField {

    /**
     * Returns the index at which value occurs in the field. Delegates to
     * find( value, false ).
     *
     * @return the index at which value occurs in the field
     */
    public int find(/* uint16 */ short value) {
        // Lookup only. The field is never grown by this call.
        return find(value, false);
    }

    /*
     * Constructor
     */
    @Deprecated
    public SoMFUShort() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * Deprecated alias of getValueAt. The lock is nested here.
     */
    @Deprecated
    public short get1Value(/* int32 */ int index) {

        acquireLock(ObjectManager.globalLock);
        try {
            return getValueAt(index);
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
    public short getValueAt(/* int32 */ int index) {

        acquireLock(ObjectManager.globalLock);
        try {
            return getValueAtImpl(getNativeResourceHandle(), index);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void setValuesImpl(long apiHandle, int start, int num, short[] values);

    /**
     * Copies the specified values into the field, starting at index start.
     *
     * @param start index of the first value to set.
     * @param values New field values.
     */
    public void setValues(/* int32 */ int start, short values[]) {

        // Handle arrays
        int userCnt = (values != null) ? values.length : 0;
        // A null array becomes a count of 0, and the native call gets null.
        onSetValues(start, userCnt);
        acquireLock(ObjectManager.globalLock);
        try {
            setValuesImpl(getNativeResourceHandle(), start, userCnt, values);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native short[] getValuesImpl(/* int64 */ long apiHandle, /* int32 */ int start);

    /**
     * Sets the field value.
     *
     * @param newValue New field value.
     */
    public void setValue(/* uint16 */ short newValue) {
        // onSetValue runs before the lock is taken and before the write.
        onSetValue();
        acquireLock(ObjectManager.globalLock);
        try {
            setValueImpl(getNativeResourceHandle(), newValue);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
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

    private static native void disableDeleteValuesImpl(/* int64 */ long apiHandle);

    private static native long getValueSizeImpl(/* int64 */ long apiHandle);

    private static native void setValuesBufferImpl(long apiHandle, int count, Object buffer);

    /*
     * Constructor for internal use
     */
    protected SoMFUShort(Inventor.ConstructorCommand ctorCode, long prNativeResourceHandle) {

        // super must set the native handle before initializeFields.
        super(ctorCode, prNativeResourceHandle);
        initializeFields();
    }

    /*
     * getClassTypeId
     */
    native static String getClassTypeId();

    private static native void addFieldToContainerNative(/* int64 */ long apiHandle,
            /* int64 */ long fieldContainerHandle, /* const char* */ String fieldName, /* int32 */ int fieldType);

    private static native void set1ValueImpl(/* int64 */ long apiHandle, /* int32 */ int index,
            /* uint16 */ short newValue);

    private static native void setValueImpl(/* int64 */ long apiHandle, /* uint16 */ short newValue);

    private static native short getValueAtImpl(/* int64 */ long apiHandle, /* int32 */ int index);

    private static native int findImpl(/* int64 */ long apiHandle, /* uint16 */ short targetValue,
            boolean addIfRequired);

    private static native long ctorImpl();

    /**
     * The constructor helper locks directly, because the instance lock helpers need an object that
     * does not exist yet.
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

    public SoMFUShort(SoFieldContainer fieldContainer, String fieldName, SoField.FieldTypes fieldType) {

        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        // A null container is passed as handle 0.
        addFieldToContainerNative(getNativeResourceHandle(), (fieldContainer == null) ? Inventor.ZeroHandle : fieldContainer
                .getNativeResourceHandle(), fieldName, fieldType.getValue());
    }

    /**
     * Sets field values to copies of data in buffer. buffer must be a direct buffer
     * in the native order.
     * <p/>
     *
     * @param buffer New field values.
     */
    public void setValuesBuffer(ByteBuffer buffer) {

        // onSetValuesBuffer runs even for a buffer that the checks below then reject.
        int count = onSetValuesBuffer(buffer);
        // Only direct buffers are accepted, because the native code reads their memory in place.
        if (!buffer.isDirect())
            throw new IllegalArgumentException("Not a direct buffer.");
        // The native side assumes the platform's byte order. For example, a big-endian buffer on a
        // little-endian host is rejected.
        if (!buffer.order().equals(ByteOrder.nativeOrder()))
            throw new IllegalArgumentException("Buffer endian different from native endian.");

        acquireLock(ObjectManager.globalLock);
        try {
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

        if (object instanceof SoMFUShort) {

            SoMFUShort wrappedObject = (SoMFUShort) object;
            boolean isEqual;
            acquireLock(ObjectManager.globalLock);
            try {
                // The native comparison decides equality from field contents.
                isEqual = equalsImpl(getNativeResourceHandle(), wrappedObject.getNativeResourceHandle());
            }
            finally {
                releaseLock(ObjectManager.globalLock);
            }

            return isEqual;
        }
        else {

            return false;
        }
    }

    private static native boolean equalsImpl(/* int64 */ long apiHandle, /* int64 */ long lh);

    public int find(/* uint16 */ short targetValue, boolean addIfRequired) {

        acquireLock(ObjectManager.globalLock);
        try {
            // With addIfRequired true, a miss may append the value and increase getNum().
            return findImpl(getNativeResourceHandle(), targetValue, addIfRequired);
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
    public short[] getValues(/* int32 */ int start) {

        // An empty field gives null instead of an empty array.
        if (getNum() == 0)
            return null;

        // start must be 0..getNum()-1. For example, with 6 values, start 6 throws an exception.
        if ((start < 0) || (start >= getNum()))
            throw new IndexOutOfBoundsException("Index " + start + " is out of range [0," + getNum() + "[");

        acquireLock(ObjectManager.globalLock);
        try {
            return getValuesImpl(getNativeResourceHandle(), start);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /*
     * set1Value
     */
    public void set1Value(/* int32 */ int index, /* uint16 */ short value) {
        // onSet1Value is told the index before the native write.
        onSet1Value(index);
        acquireLock(ObjectManager.globalLock);
        try {
            set1ValueImpl(getNativeResourceHandle(), index, value);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
}
