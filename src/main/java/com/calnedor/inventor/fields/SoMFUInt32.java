/*
 * Wraps a native multiple-value field whose values are marked uint32 but travel as Java ints. Java
 * int is signed, so a stored 4294967295 reads back as -1. Each public operation takes
 * ObjectManager.globalLock, forwards this object's native handle and the raw primitives to a
 * static native method, and releases the lock in finally. Values can be set singly, by array, or
 * from a direct native-order ByteBuffer. Reads return primitives or an int array straight from
 * native code, with no per-element conversion.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SoMFUInt32 extends SoMField {

    /**
     * Returns the index at which value occurs in the field. Delegates to
     * find( value, false ).
     *
     * @return the index at which value occurs in the field
     */
    public int find(/* uint32 */ int value) {
        // Calls find(value, false), so a missing value is not added.
        return find(value, false);
    }

    /*
     * Constructor
     */
    @Deprecated
    public SoMFUInt32() {
        // The native field is created under the lock by ctorImplSync before the superclass
        // constructor receives its handle.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    @Deprecated
    public int get1Value(/* int32 */ int index) {

        acquireLock(ObjectManager.globalLock);
        try {
            // Deprecated route to getValueAt, which takes the global lock again inside this locked
            // block.
            return getValueAt(index);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native int[] getValuesImpl(/* int64 */ long apiHandle, /* int32 */ int start);

    /*
     * getValueSize
     */
    @Override
    public long getValueSize() {

        acquireLock(ObjectManager.globalLock);
        try {
            // The size is reported by native code; Java does no arithmetic here.
            return getValueSizeImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /*
     * Constructor for internal use
     */
    protected SoMFUInt32(Inventor.ConstructorCommand ctorCode, long prNativeResourceHandle) {

        super(ctorCode, prNativeResourceHandle);
        initializeFields();
    }

    /*
     * getClassTypeId
     */
    native static String getClassTypeId();

    private static native int findImpl(/* int64 */ long apiHandle, /* uint32 */ int targetValue,
            boolean addIfRequired);

    public void setValues(/* int32 */ int start, int values[]) {

        // Handle arrays
        int userCnt = (values != null) ? values.length : 0;
        // onSetValues is told the count before the lock is taken. A null array counts as 0.
        onSetValues(start, userCnt);
        acquireLock(ObjectManager.globalLock);
        try {
            // The int array goes to native code as is. A null values array is passed with num 0.
            setValuesImpl(getNativeResourceHandle(), start, userCnt, values);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native long getValueSizeImpl(/* int64 */ long apiHandle);

    private static native void setValuesBufferImpl(long apiHandle, int count, Object buffer);

    private static native long ctorImpl();

    private static long ctorImplSync() {
        // Static, so it uses ObjectManager.globalLock directly, and it runs before any instance
        // exists.
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /*
     * equals
     */
    @Override
    public boolean equals(Object object) {

        // An identity match returns true without a native call.
        if (object == this)
            return true;

        if (object instanceof SoMFUInt32) {

            SoMFUInt32 wrappedObject = (SoMFUInt32) object;
            boolean isEqual;
            acquireLock(ObjectManager.globalLock);
            try {
                // Equality is decided natively from both handles. Any non-SoMFUInt32, including
                // null, returns false.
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

    private static native void disableDeleteValuesImpl(/* int64 */ long apiHandle);

    /*
     * setValue
     */
    public void setValue( /* uint32 */int newValue) {
        // onSetValue is called before locking.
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
     * set1Value
     */
    public void set1Value(/* int32 */ int index, /* uint32 */ int value) {
        // onSet1Value gets the index before the native write.
        onSet1Value(index);
        acquireLock(ObjectManager.globalLock);
        try {
            set1ValueImpl(getNativeResourceHandle(), index, value);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void setValueImpl(/* int64 */ long apiHandle, /* uint32 */ int newValue);

    public void setValuesBuffer(ByteBuffer buffer) {

        // The element count comes from onSetValuesBuffer, which runs before the direct and
        // byte-order checks below.
        int count = onSetValuesBuffer(buffer);
        // Heap buffers are rejected with IllegalArgumentException; only a buffer from
        // ByteBuffer.allocateDirect passes.
        if (!buffer.isDirect())
            throw new IllegalArgumentException("Not a direct buffer.");
        // A new ByteBuffer defaults to BIG_ENDIAN, so on a little-endian machine it must be set to
        // ByteOrder.nativeOrder() first or it is rejected.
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

    public SoMFUInt32(SoFieldContainer fieldContainer, String fieldName, SoField.FieldTypes fieldType) {

        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        // A null container is sent as Inventor.ZeroHandle, and the field type as its integer
        // value.
        addFieldToContainerNative(getNativeResourceHandle(), (fieldContainer == null) ? Inventor.ZeroHandle : fieldContainer
                .getNativeResourceHandle(), fieldName, fieldType.getValue());
    }

    private static native int getValueAtImpl(/* int64 */ long apiHandle, /* int32 */ int index);

    private static native void addFieldToContainerNative(/* int64 */ long apiHandle,
            /* int64 */ long fieldContainerHandle, /* const char* */ String fieldName, /* int32 */ int fieldType);

    private static native void set1ValueImpl(/* int64 */ long apiHandle, /* int32 */ int index, /* uint32 */ int value);

    private static native boolean equalsImpl(/* int64 */ long apiHandle, /* int64 */ long lh);

    public void disableDeleteValues() {
        acquireLock(ObjectManager.globalLock);
        try {
            disableDeleteValuesImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public int find(/* uint32 */ int targetValue, boolean addIfRequired) {

        acquireLock(ObjectManager.globalLock);
        try {
            // The index is returned unchanged from native code, and so is any addition made when
            // addIfRequired is true.
            return findImpl(getNativeResourceHandle(), targetValue, addIfRequired);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public int getValueAt(/* int32 */ int index) {

        acquireLock(ObjectManager.globalLock);
        try {
            // No Java-side range check happens here, unlike getValues.
            return getValueAtImpl(getNativeResourceHandle(), index);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void setValuesImpl(/* int64 */ long apiHandle, /* int32 */ int start, /* int32 */ int num,
            /* uint32 */ int[] values);

    /**
     * Returns a new array containing the values stored under this field, starting
     * from index start.
     *
     * @param start index of the first of the field values to return
     * @return all values stored under this field from index start to
     *         the end of the field
     */
    public int[] getValues(/* int32 */ int start) {

        // Returns null, not an empty array, when the field holds no values.
        if (getNum() == 0)
            return null;

        // Valid starts are 0 to getNum() - 1. For example, with 4 values, a start of 4 or -1
        // throws IndexOutOfBoundsException.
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
}
