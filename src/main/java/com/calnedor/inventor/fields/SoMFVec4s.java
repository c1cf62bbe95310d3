/*
 * Wraps a native multiple-value field whose elements are vectors of four shorts, and exposes typed
 * getters, setters, search and raw buffer access. Each operation looks up this object's handle
 * with getNativeResourceHandle and passes it to a static native method while
 * ObjectManager.globalLock is held. The lock is released in a finally block, so an exception from
 * native code cannot leave it held. Writes first call the inherited onSetValue, onSet1Value or
 * onSetValues hook, then check array shapes, then call native code. Direct editing takes two
 * steps: startEditing hands out a writable buffer, and finishEditing is called afterward.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec4f;
import com.calnedor.inventor.SbVec4s;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

/**
 * Mutators accept flat short arrays, SbVec4s, SbVec4f or four separate shorts. The float variants
 * pass a float array through, so any conversion to shorts happens on the native side.
 */
public class SoMFVec4s extends com.calnedor.inventor.fields.SoMField {
    /**
     * Every native below is static and receives the native object handle as thisPtr instead of
     * working on the Java instance.
     */
    private static native void setValuesImpl(long thisPtr, int start, int num, Object[] value);
    private static native int findImpl(long thisPtr, short[] value, boolean addIfNotFound);
    private static native long getValuesImpl(long thisPtr, int start);
    private static native long getValueSizeImpl(long thisPtr);
    private native static boolean equalsImpl(long thisPtr, long rhsCandidatePtr);
    private static native void disableDeleteValuesImpl(long thisPtr);
    private static native void setValuesBufferImpl(long thisPtr, int size, Object b);
    private static native void set1ValueImpl(long thisPtr, int index, short[] value);
    private static native void setValueImpl(long thisPtr, short[] value);
    private static native Object getDirectValuesImpl(long thisPtr, int start);
    private static native long ctorImpl();
    private native static void set1ValueImpl1(long thisPtr, int index, short value0, short value1, short value2, short value3);
    private static native void setValueImpl2(long thisPtr, short[] value);
    private static native void setValueImpl1(long thisPtr, short value0, short value1, short value2, short value3);
    private static native void set1ValueImpl2(long thisPtr, int index, short[] value);
    private native static void addFieldToContainerNative(long thisPtr, long container, String name, int ftype);
    private static native void setValueImpl3(long thisPtr, float[] value);
    private static native void getValueAtImpl(long thisPtr, int index, short[] result);
    private static native void setValuesImpl2(long thisPtr, int start, int num, Object[] value);
    private static native void setValuesImpl1(long thisPtr, int start, int num, short[] value);
    private static native Object startEditingImpl(long thisPtr);
    private static native void set1ValueImpl3(long thisPtr, int index, float[] value);
    private static native void finishEditingImpl(long thisPtr);

    /**
     * Package-visible native query for the type identifier of this field class.
     */
    static native String getClassTypeId();

    /**
     * The superclass stores the handle first, so initializeFields runs against an object that is
     * already bound to native storage.
     */
    protected SoMFVec4s(Inventor.ConstructorCommand command, long nativePtr) {
        super(command, nativePtr);
        initializeFields();
    }

    // -- Other Constructors -------------------------------------------------------------------
    private static long ctorImplSync() {
        // Native construction runs under the global lock, so it cannot overlap other native calls
        // that guard on the same lock. Unlocking in finally keeps the lock balanced if ctorImpl
        // throws.
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    @Deprecated
    public SoMFVec4s() {
        // Creates a native field that is not attached to any container.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * The native field is created first and then registered in the container under name, using the
     * numeric code of ftype. A null container reaches native code as Inventor.ZeroHandle. A null
     * ftype throws NullPointerException after the native object already exists.
     */
    public SoMFVec4s(SoFieldContainer container, String name, FieldTypes ftype) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        long sofieldcontainer_ptr = container == null ? Inventor.ZeroHandle : container.getNativeResourceHandle();
        addFieldToContainerNative(this.getNativeResourceHandle(), sofieldcontainer_ptr, name, ftype.getValue());
    }

    // -- Embedded Utilities Methods -------------------------------------------------------------

    public com.calnedor.inventor.SbVec4s getValueAt(int index) {
        // A fresh SbVec4s is allocated on every call, and native code writes the components into
        // its backing array. The caller owns the result, and later changes to the field do not
        // alter it. The index is not range-checked in Java.
        com.calnedor.inventor.SbVec4s result = new SbVec4s();
        this.acquireLock(ObjectManager.globalLock);
        try {
            getValueAtImpl(this.getNativeResourceHandle(), index, result.array);
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
        return result;
    }

    // -- Embedded Methods -----------------------------------------------------------------------
    public int find(SbVec4s targetValue) {
        // Delegates with addIfNotFound set to false.
        return find(targetValue, false);
    }

    /**
     * Returns the same result as getValueAt, but the global lock is already held when getValueAt
     * takes it again.
     */
    @Deprecated
    public com.calnedor.inventor.SbVec4s get1Value(int index) {
        this.acquireLock(ObjectManager.globalLock);
        try {
            return this.getValueAt(index);
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Direct access to underlying buffer.
     * */
    public ShortBuffer getDirectValues(int start) {
        // An empty field yields null before any range check, so callers must handle null as well
        // as the exception.
        if (getNum() == 0) {
            return null;
        }
        // Valid starts run from 0 to getNum() - 1. For a field holding 5 values, start 5 throws.
        if (start < 0 || start >= getNum()) {
            throw new IndexOutOfBoundsException("Index " + start + " is out of range [0," + getNum() + "[");
        }
        java.nio.ByteBuffer result = null;
        this.acquireLock(ObjectManager.globalLock);
        try {
            result = (java.nio.ByteBuffer)getDirectValuesImpl(this.getNativeResourceHandle(), start);
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
        // Native byte order is forced on the buffer that native code returns, so multi-byte reads
        // match the machine layout.
        if (result.order() != java.nio.ByteOrder.nativeOrder()) {
            result = result.order(java.nio.ByteOrder.nativeOrder());
        }
        // asReadOnlyBuffer resets a ByteBuffer's order to big-endian, so the native order is
        // applied again before asShortBuffer fixes the view's order. The result is read-only;
        // writing goes through startEditing.
        return result.asReadOnlyBuffer().order(java.nio.ByteOrder.nativeOrder()).asShortBuffer();
    }

    /**
     * Returns null when the field is empty and throws when start is out of range. Native code
     * returns a pointer, and SbVec4s.toArray wraps getNum() - start elements from it. For example,
     * 5 values with start 2 give 3 elements.
     */
    public com.calnedor.inventor.SbVec4s[] getValues(int start) {
        if (getNum() == 0) {
            return null;
        }
        if (start < 0 || start >= getNum()) {
            throw new IndexOutOfBoundsException("Index " + start + " is out of range [0," + getNum() + "[");
        }
        long valuesPtr = Inventor.ZeroHandle;
        this.acquireLock(ObjectManager.globalLock);
        try {
            valuesPtr = getValuesImpl(this.getNativeResourceHandle(), start);
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
        return com.calnedor.inventor.SbVec4s.toArray(valuesPtr, getNum() - start);
    }

    /**
     * The hook runs before validation, so it sees the request even when the arguments are then
     * rejected. value must hold whole vectors and at least num of them. For example, num 3 needs
     * length 12 or more, while length 10 fails the multiple-of-4 check. A null array throws
     * NullPointerException.
     */
    public void setValues(int start, int num, short[] value) {
        this.onSetValues(start, num);
        if (value.length % 4 != 0) { // check input array dimension
            throw new IllegalArgumentException("Size must be a multiple of 4");
        }
        if (4 * num > value.length) {
            throw new IllegalArgumentException("num is greater than num of elements provided by array");
        }
        // Takes the global lock directly instead of through acquireLock, unlike most methods here.
        ObjectManager.globalLock.lock();
        try {
            setValuesImpl1(this.getNativeResourceHandle(), start, num, value);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * num is not compared with values.length in Java; any bound or conversion handling happens in
     * native code.
     */
    public void setValues(int start, int num, SbVec4f[] values) {
        this.onSetValues(start, num);
        ObjectManager.globalLock.lock();
        try {
            setValuesImpl2(this.getNativeResourceHandle(), start, num, values);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * The count comes from the array length. A null array counts as zero and is forwarded as null.
     */
    public void setValues(int start, com.calnedor.inventor.SbVec4s[] values) {
        final int num = values != null ? values.length : 0;
        this.onSetValues(start, num);
        this.acquireLock(ObjectManager.globalLock);
        try {
            setValuesImpl(this.getNativeResourceHandle(), start, num ,values);
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * A null target is forwarded as a null array. The returned index comes from native code, and
     * addIfNotFound is passed through unchanged.
     */
    public int find(com.calnedor.inventor.SbVec4s targetValue, boolean addIfNotFound) {
        this.acquireLock(ObjectManager.globalLock);
        try {
            return findImpl(this.getNativeResourceHandle(), targetValue != null ? targetValue.array : null, addIfNotFound);
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Exactly one vector of four shorts is accepted. A null array throws NullPointerException
     * after the hook has already run.
     */
    public void set1Value(int index, short[] value) {
        this.onSet1Value(index);
        if (value.length != 4) {
            throw new IllegalArgumentException("Expected size is 4");
        }
        this.acquireLock(ObjectManager.globalLock);
        try {
            set1ValueImpl2(this.getNativeResourceHandle(), index, value);
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Applies the same exactly-four length rule as set1Value(int, short[]), but feeds the
     * field-wide setValue native.
     */
    public void setValue(short[] value) {
        this.onSetValue();
        if (value.length != 4) {
            throw new IllegalArgumentException("Expected size is 4");
        }
        this.acquireLock(ObjectManager.globalLock);
        try {
            setValueImpl2(this.getNativeResourceHandle(), value);
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Signals the field that modifications are complete.
     * @see startEditing
     * */
    public void finishEditing() {
        // Closes the edit opened by startEditing, under the same global lock that guarded handing
        // out the buffer.
        this.acquireLock(ObjectManager.globalLock);
        try {
            finishEditingImpl(this.getNativeResourceHandle());
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Returns a direct buffer of the field's values which can be modified.
     * You have to call finishEditing once you are done with modifications.
     *
     * @see finishEditing
     * */
    public java.nio.ShortBuffer startEditing() {
        java.nio.ByteBuffer result = null;
        this.acquireLock(ObjectManager.globalLock);
        try {
            result = (java.nio.ByteBuffer)startEditingImpl(this.getNativeResourceHandle());
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
        // Only the byte order is adjusted here. Unlike in getDirectValues, the buffer is not made
        // read-only, so writes through the returned view reach the field's storage.
        if (result.order() != java.nio.ByteOrder.nativeOrder()) {
            result = result.order(java.nio.ByteOrder.nativeOrder());
        }
        // asShortBuffer keeps the native order set just above, so shorts are read and written in
        // machine order.
        return result.asShortBuffer();
    }

    /**
     * Size of one value as reported by native code.
     */
    @Override
    public long getValueSize() {
        this.acquireLock(ObjectManager.globalLock);
        try {
            return getValueSizeImpl(this.getNativeResourceHandle());
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * num is derived before validation. A 10-element array gives num 2, and the hook is called
     * with 2 before the multiple-of-4 check throws. A null array gives num 0 and is forwarded as
     * null.
     */
    public void setValues(int start, short[] value) {
        final int num = value != null ? value.length / 4 : 0;
        this.onSetValues(start, num);
        if (value != null && value.length % 4 != 0) {                    // check input array dimension
            throw new IllegalArgumentException("Size must be a multiple of 4");
        }
        this.acquireLock(ObjectManager.globalLock);
        try {
            setValuesImpl1(this.getNativeResourceHandle(), start, num, value);
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Prevents the internal list of field values from being deleted when the field is finalized.
     * */
    public void disableDeleteValues() {
        this.acquireLock(ObjectManager.globalLock);
        try {
            disableDeleteValuesImpl(this.getNativeResourceHandle());
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * The float-vector counterpart of setValues(int, SbVec4s[]); a null array counts as zero
     * elements.
     */
    public void setValues(int start, com.calnedor.inventor.SbVec4f[] values) {
        final int num = values != null ? values.length : 0;
        this.onSetValues(start, num);
        this.acquireLock(ObjectManager.globalLock);
        try {
            setValuesImpl2(this.getNativeResourceHandle(), start, num ,values);
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Sets the values using the specified buffer as source data (direct buffers only).
     */
    public void setValuesBuffer(ByteBuffer b) {
        // onSetValuesBuffer derives the element count from the buffer before the checks, so it
        // runs even for a buffer that is then rejected.
        final int num = onSetValuesBuffer(b);
        // Heap buffers are refused; only buffers backed by direct memory reach native code.
        if (!b.isDirect()) {
            throw new IllegalArgumentException("Not a direct buffer.");
        }
        // A buffer in the opposite byte order is rejected rather than reordered, so the caller
        // must set the native order beforehand.
        if (!b.order().equals(java.nio.ByteOrder.nativeOrder())) {
            throw new IllegalArgumentException("Buffer endian different from native endian.");
        }
        this.acquireLock(ObjectManager.globalLock);
        try {
            setValuesBufferImpl(this.getNativeResourceHandle(), num, b);
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Float components for one element. A null vector is forwarded as a null array.
     */
    public void set1Value(int index, com.calnedor.inventor.SbVec4f value) {
        this.onSet1Value(index);
        this.acquireLock(ObjectManager.globalLock);
        try {
            set1ValueImpl3(this.getNativeResourceHandle(), index, value != null ? value.array : null);
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * A null vector is forwarded as a null array instead of being rejected in Java.
     */
    public void setValue(com.calnedor.inventor.SbVec4s value) {
        this.onSetValue();
        this.acquireLock(ObjectManager.globalLock);
        try {
            setValueImpl(this.getNativeResourceHandle(), value != null ? value.array : null);
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * The element is replaced by native code at index, and the index is not range-checked here. A
     * null vector is forwarded as a null array.
     */
    public void set1Value(int index, com.calnedor.inventor.SbVec4s value) {
        this.onSet1Value(index);
        this.acquireLock(ObjectManager.globalLock);
        try {
            set1ValueImpl(this.getNativeResourceHandle(), index, value != null ? value.array : null);
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    public void setValue(com.calnedor.inventor.SbVec4f value) {
        this.onSetValue();
        this.acquireLock(ObjectManager.globalLock);
        try {
            setValueImpl3(this.getNativeResourceHandle(), value != null ? value.array : null);
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Components travel as separate arguments, so no array is allocated for the call.
     */
    public void set1Value(int index, short value0, short value1, short value2, short value3) {
        this.onSet1Value(index);
        this.acquireLock(ObjectManager.globalLock);
        try {
            set1ValueImpl1(this.getNativeResourceHandle(), index, value0, value1, value2, value3);
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    public void setValue(short value0, short value1, short value2, short value3) {
        this.onSetValue();
        this.acquireLock(ObjectManager.globalLock);
        try {
            setValueImpl1(this.getNativeResourceHandle(), value0, value1, value2, value3);
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * The same instance is equal without a native call. Another SoMFVec4s is compared in native
     * code using both handles. Any other type, including null, gives false.
     */
    @Override
    public boolean equals(Object rhs) {
        if (rhs == this) {
            return true;
        }
        if (rhs instanceof com.calnedor.inventor.fields.SoMFVec4s) {
            com.calnedor.inventor.fields.SoMFVec4s casted_rhs = (com.calnedor.inventor.fields.SoMFVec4s)rhs;
            this.acquireLock(ObjectManager.globalLock);
            try {
                return equalsImpl(this.getNativeResourceHandle(), casted_rhs.getNativeResourceHandle());
            } finally {
                this.releaseLock(ObjectManager.globalLock);
            }
        }
        return false;
    }

}
