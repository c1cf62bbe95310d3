/*
 * Wraps a native multi-valued field whose elements are two-component short vectors, passing the
 * object's native handle to a static native method for each operation. Calls that read or change
 * native state hold ObjectManager.globalLock around the native call, either through
 * acquireLock/releaseLock or by locking it directly. Writers accept SbVec2s, SbVec2f, loose
 * shorts, flat short arrays holding two shorts per vector, or a direct native-order ByteBuffer,
 * and they call the inherited onSetValue, onSet1Value or onSetValues hook before validating or
 * writing. Reads either copy into new SbVec2s objects or wrap the ByteBuffer that native code
 * returns in ShortBuffer views, read-only from getDirectValues and writable from startEditing.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.SbVec2s;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

public class SoMFVec2s extends SoMField {
    private static native void set1ValueImpl1(long nativeHandle, int index, short x, short y);

    private static native void getValueAtImpl(long nativeHandle, int index, short[] buffer);

    private static native void disableDeleteValuesImpl(long nativeHandle);

    private static native boolean equalsImpl(long nativeHandle, long other);

    private static native void setValueImpl1(long nativeHandle, short x, short y);

    private static native void setValuesBufferImpl(long nativeHandle, int num, Object values);

    private static native Object getDirectValuesImpl(long nativeHandle, int index);

    private static native void setValueImpl3(long nativeHandle, float[] value);

    private static native void set1ValueImpl3(long nativeHandle, int index, float[] value);

    private static native void setValuesImpl1(long nativeHandle, int index, int num, short[] values);

    static native String getClassTypeId();

    private static native void set1ValueImpl2(long nativeHandle, int index, short[] value);

    private static native void setValueImpl2(long nativeHandle, short[] value);

    /**
     * The native boolean named identity receives the ignoreSign argument of find.
     */
    private static native int findImpl(long nativeHandle, short[] buffer, boolean identity);

    private static native long getValueSizeImpl(long nativeHandle);

    private static native void setValueImpl(long nativeHandle, short[] buffer);

    private static native void set1ValueImpl(long nativeHandle, int index, short[] buffer);

    private static native void setValuesImpl2(long nativeHandle, int index, int num, Object[] values);


    private static native void setValuesImpl(long nativeHandle, int index, int num, Object[] values);

    private static native long getValuesImpl(long nativeHandle, int index);

    private static native Object startEditingImpl(long nativeHandle);

    /**
     * Creation runs in a static helper because a constructor's this(...) call must come first, so
     * the lock can only be taken while that argument is evaluated; the finally block releases it
     * even when ctorImpl throws.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native long ctorImpl();

    private static native void finishEditingImpl(long nativeHandle);

    /**
     * Wraps an already obtained native handle; initializeFields runs only after the superclass
     * constructor has received that handle.
     */
    protected SoMFVec2s(Inventor.ConstructorCommand command, long nativeHandle) {
        super(command, nativeHandle);
        initializeFields();
    }

    /**
     * A null value is handed to native code as a null array rather than rejected here, and the
     * returned index comes straight from findImpl.
     */
    public int find(SbVec2s value, boolean ignoreSign) {
        acquireLock(ObjectManager.globalLock);
        try {
            return findImpl(getNativeResourceHandle(), value != null ? value.array : null, ignoreSign);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public int find(SbVec2s value) {
        return find(value, false);
    }

    @Deprecated
    public SoMFVec2s() {
        // Creates a fresh native instance through ctorImplSync without registering it with a
        // container, unlike the three-argument constructor.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    @Deprecated
    public SbVec2s get1Value(int index) {
        acquireLock(ObjectManager.globalLock);
        try {
            return getValueAt(index);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Returns null when the field holds no values and accepts only indices in the half-open range
     * [0, getNum()); with 4 values, index 4 throws IndexOutOfBoundsException with the message
     * "Index 4 is out of range [0,4[".
     */
    public ShortBuffer getDirectValues(int index) {
        if(getNum() == 0) {
            return null;
        }
        else if(index >= 0 && index < getNum()) {
            ByteBuffer buffer = null;
            acquireLock(ObjectManager.globalLock);
            try {
                buffer = (ByteBuffer) getDirectValuesImpl(getNativeResourceHandle(), index);
            } finally {
                releaseLock(ObjectManager.globalLock);
            }
            // The ByteBuffer from native code is switched to platform byte order so the short view
            // decodes each value in that order.
            if(buffer.order() != ByteOrder.nativeOrder()) {
                buffer = buffer.order(ByteOrder.nativeOrder());
            }
            // asReadOnlyBuffer yields a ByteBuffer in big-endian order, so native order is set
            // again before asShortBuffer; the returned view cannot be written and shares its
            // contents with the buffer from getDirectValuesImpl.
            return buffer.asReadOnlyBuffer().order(ByteOrder.nativeOrder()).asShortBuffer();
        } else {
            throw new IndexOutOfBoundsException("Index " + index + " is out of range [0," +  getNum() + "[");
        }
    }

    /**
     * No range check is made here; the index goes straight to native code, which fills the array
     * of the new SbVec2s in place.
     */
    public SbVec2s getValueAt(int index) {
        SbVec2s res = new SbVec2s();
        acquireLock(ObjectManager.globalLock);
        try {
            getValueAtImpl(getNativeResourceHandle(), index, res.array);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        return res;
    }

    /**
     * Same empty and range rules as getDirectValues; the native call yields a pointer value from
     * which SbVec2s.toArray builds getNum() - start vectors, so with 5 values and start 2 the
     * result holds 3 vectors.
     */
    public SbVec2s[] getValues(int start) {
        if(getNum() == 0) {
            return null;
        }
        else if(start >= 0 && start < getNum()) {
            long ptr = 0;
            acquireLock(ObjectManager.globalLock);
            try {
                ptr = getValuesImpl(getNativeResourceHandle(), start);
            } finally {
                releaseLock(ObjectManager.globalLock);
            }
            return SbVec2s.toArray(ptr, getNum() - start);
        } else {
            throw new IndexOutOfBoundsException("Index " + start + " is out of range [0," +  getNum() + "[");
        }
    }

    /**
     * A null vector reaches native code as a null array; onSet1Value runs before the lock is
     * taken.
     */
    public void set1Value(int index, SbVec2s value) {
        onSet1Value(index);
        acquireLock(ObjectManager.globalLock);
        try {
            set1ValueImpl(getNativeResourceHandle(), index, value != null ? value.array : null);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }


    /**
     * Creates a native instance, then registers it with the given container under fieldName using
     * fieldType's int value; a null container is sent as Inventor.ZeroHandle.
     */
    public SoMFVec2s(SoFieldContainer fieldContainer, String fieldName, SoField.FieldTypes fieldType) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        addFieldToContainerNative(getNativeResourceHandle(),
                fieldContainer == null ? Inventor.ZeroHandle : fieldContainer.getNativeResourceHandle(), fieldName, fieldType.getValue());
    }

    private static native void addFieldToContainerNative(long nativeResourceHandle, long fieldContainerHandle, String fieldName, int fieldType);

    public void setValue(short[] value) {
        onSetValue();
        // Only an array of exactly two shorts is accepted; a null array throws
        // NullPointerException at this check, after onSetValue has already run.
        if(value.length != 2) {
            throw new IllegalArgumentException("Expected size is 2");
        }
        acquireLock(ObjectManager.globalLock);
        try {
            setValueImpl2(getNativeResourceHandle(), value);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void setValue(short x, short y) {
        onSetValue();
        acquireLock(ObjectManager.globalLock);
        try {
            setValueImpl1(getNativeResourceHandle(), x, y);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void finishEditing() {
        acquireLock(ObjectManager.globalLock);
        try {
            finishEditingImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Returns a writable short view over the ByteBuffer from startEditingImpl, switched to native
     * order so values read and written through it use platform byte order; finishEditing forwards
     * the matching native call.
     */
    public ShortBuffer startEditing() {
        ByteBuffer buffer = null;
        acquireLock(ObjectManager.globalLock);
        try {
            buffer = (ByteBuffer) startEditingImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        if(buffer.order() != ByteOrder.nativeOrder()) {
            buffer = buffer.order(ByteOrder.nativeOrder());
        }
        return buffer.asShortBuffer();
    }

    public void setValue(SbVec2s newValue) {
        onSetValue();
        acquireLock(ObjectManager.globalLock);
        try {
            setValueImpl(getNativeResourceHandle(), newValue != null ? newValue.array : null);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    @Override
    public long getValueSize() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getValueSizeImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void set1Value(int index, short[] value) {
        onSet1Value(index);
        if(value.length != 2) {
            throw new IllegalArgumentException("Expected size is 2");
        }
        acquireLock(ObjectManager.globalLock);
        try {
            set1ValueImpl2(getNativeResourceHandle(), index, value);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void setValuesBuffer(ByteBuffer buffer) {
        // The element count comes from onSetValuesBuffer before the buffer is checked; the buffer
        // must be direct and in native byte order, otherwise IllegalArgumentException is thrown
        // and native code is not called.
        int num = onSetValuesBuffer(buffer);
        if(!buffer.isDirect()) {
            throw new IllegalArgumentException("Not a direct buffer.");
        }
        if(!buffer.order().equals(ByteOrder.nativeOrder())) {
            throw new IllegalArgumentException("Buffer endian different from native endian.");
        }
        acquireLock(ObjectManager.globalLock);
        try {
            setValuesBufferImpl(getNativeResourceHandle(), num, buffer);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * The float vector is passed as its float array; any conversion into the short storage is done
     * on the native side.
     */
    public void setValue(SbVec2f value) {
        onSetValue();
        acquireLock(ObjectManager.globalLock);
        try {
            setValueImpl3(getNativeResourceHandle(), value != null ? value.array : null);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void set1Value(int index, SbVec2f value) {
        onSet1Value(index);
        acquireLock(ObjectManager.globalLock);
        try {
            set1ValueImpl3(getNativeResourceHandle(), index, value != null ? value.array : null);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void setValues(int index, int num, SbVec2f[] values) {
        // The count is passed on without being compared to values.length, and the lock is taken
        // directly on ObjectManager.globalLock instead of through acquireLock.
        onSetValues(index, num);
        ObjectManager.globalLock.lock();
        try {
            setValuesImpl2(getNativeResourceHandle(), index, num, values);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public void setValues(int index, int count, short[] vectors) {
        onSetValues(index, count);
        if(vectors.length % 2 != 0) {
            throw new IllegalArgumentException("Size must be a multiple of 2");
        }
        // For count 4 and a 6-short array, 8 > 6 so the call is rejected; a 7-short array fails
        // the earlier multiple-of-2 check instead.
        if(count * 2 > vectors.length) {
            throw new IllegalArgumentException("num is greater than num of elements provided by array");
        }
        ObjectManager.globalLock.lock();
        try {
            setValuesImpl1(getNativeResourceHandle(), index, count, vectors);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public void setValues(int index, short[] values) {
        // The vector count is half the array length, so 6 shorts write 3 vectors starting at
        // index; a null array gives 0 and is passed on as null, and an odd length is rejected only
        // after onSetValues has seen the rounded-down count, for example 3 for 7 shorts.
        int num = values != null ? values.length / 2 : 0;
        onSetValues(index, num);
        if(values != null && values.length % 2 != 0) {
            throw new IllegalArgumentException("Size must be a multiple of 2");
        }
        acquireLock(ObjectManager.globalLock);
        try {
            setValuesImpl1(getNativeResourceHandle(), index, num, values);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void setValues(int index, SbVec2s[] values) {
        // A null array is forwarded to native code with a count of 0.
        int num = values != null ? values.length : 0;
        onSetValues(index, num);
        acquireLock(ObjectManager.globalLock);
        try {
            setValuesImpl(getNativeResourceHandle(), index, num, values);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void setValues(int index, SbVec2f[] values) {
        int num = values != null ? values.length : 0;
        onSetValues(index, num);
        acquireLock(ObjectManager.globalLock);
        try {
            setValuesImpl2(getNativeResourceHandle(), index, num, values);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void disableDeleteValues() {
        acquireLock(ObjectManager.globalLock);
        try {
            disableDeleteValuesImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Writes one element from two separate shorts; the index is passed unchanged to onSet1Value
     * and to native code.
     */
    public void set1Value(int index, short x, short y) {
        onSet1Value(index);
        acquireLock(ObjectManager.globalLock);
        try {
            set1ValueImpl1(getNativeResourceHandle(), index, x, y);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if(obj == this) {
            return true;
        }
        if(obj instanceof SoMFVec2s) {
            SoMFVec2s other = (SoMFVec2s)obj;
            acquireLock(ObjectManager.globalLock);
            try {
                return equalsImpl(getNativeResourceHandle(), other.getNativeResourceHandle());
            } finally {
                releaseLock(ObjectManager.globalLock);
            }
        } else {
            return false;
        }
    }


}
