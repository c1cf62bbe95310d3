/*
 * Wraps a native multi-valued field of three-component double vectors; each method forwards the
 * object's native handle to a static native method, normally holding ObjectManager.globalLock for
 * the duration of that call. Input may be SbVec3d objects, three loose doubles, flat double arrays
 * with three values per vector, or a direct ByteBuffer in native byte order, and writers call the
 * inherited onSetValue, onSet1Value or onSetValues hooks first. Reads copy into new SbVec3d
 * instances or return DoubleBuffer views over ByteBuffers handed back by native code, read-only
 * for getDirectValues and writable for startEditing.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3d;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;

public class SoMFVec3d extends SoMField {
    
    private static native void setValueImpl(long nativeResourceHandle, double[] value);

    private static native long getValueSizeImpl(long nativeResourceHandle);

    private static native long getValuesImpl(long nativeResourceHandle, int index);

    private static native boolean equalsImpl(long nativeResourceHandle, long anotherHandle);

    private static native void set1ValueImpl1(long nativeResourceHandle, int index, double x, double y, double z);

    private static native long ctorImpl();

    private static native void setValuesImpl(long nativeResourceHandle, int index, int num, Object[] values);

    private static native Object startEditingImpl(long nativeResourceHandle);

    private static native void setValueImpl2(long nativeResourceHandle, double[] value);

    private static native void set1ValueImpl2(long nativeResourceHandle, int index, double[] value);

    private static native void finishEditingImpl(long nativeResourceHandle);

    private static native void setValueImpl1(long nativeResourceHandle, double x, double y, double z);

    private static native void setValuesImpl1(long nativeResourceHandle, int index, int num, double[] values);

    private static native void getValueAtImpl(long nativeResourceHandle, int index, double[] buffer);

    private static native void set1ValueImpl(long nativeResourceHandle, int index, double[] buffer);

    private static native void disableDeleteValuesImpl(long nativeResourceHandle);

    private static native void setValuesBufferImpl(long nativeResourceHandle, int num, Object buffer);

    /**
     * The native boolean named identity receives the ignoreSign argument from find.
     */
    private static native int findImpl(long nativeResourceHandle, double[] buffer, boolean identity);

    private static native Object getDirectValuesImpl(long nativeResourceHandle, int index);

    /**
     * The locked creation sits in a static method because this(...) has to be the first statement
     * of a constructor; the lock is released in finally even if ctorImpl fails.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    
    private static native void addFieldToContainerNative(long nativeHandle, long fieldNodeHandle, String fieldName, int fieldType);

    /**
     * Wraps an existing native handle and runs initializeFields once the superclass constructor
     * has received it.
     */
    protected SoMFVec3d(Inventor.ConstructorCommand command, long nativeHandle) {
        super(command, nativeHandle);
        initializeFields();
    }

    static native String getClassTypeId();

    @Deprecated
    public SoMFVec3d() {
        // Builds a new native instance without adding it to any container.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    @Deprecated
    public SbVec3d get1Value(int index) {
        acquireLock(ObjectManager.globalLock);
        try{
            return getValueAt(index);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Yields null for an empty field and throws for indices outside [0, getNum()); with 3 values,
     * index -1 reports "Index -1 is out of range [0,3[".
     */
    public DoubleBuffer getDirectValues(int index) {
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
            if(buffer.order() != ByteOrder.nativeOrder()) {
                buffer = buffer.order(ByteOrder.nativeOrder());
            }
            // A read-only ByteBuffer view starts in big-endian order, so native order is reapplied
            // before asDoubleBuffer; callers can read the doubles but not change them.
            return buffer.asReadOnlyBuffer().order(ByteOrder.nativeOrder()).asDoubleBuffer();
        } else {
            throw new IndexOutOfBoundsException("Index " + index + " is out of range [0," +  getNum() + "[");
        }
    }


    /**
     * ignoreSign is forwarded untouched, and a null vector becomes a null array for native code.
     */
    public int find(SbVec3d value, boolean ignoreSign) {
        acquireLock(ObjectManager.globalLock);
        try {
            return findImpl(getNativeResourceHandle(), value != null ? value.array : null, ignoreSign);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public int find(SbVec3d value) {
        return find(value, false);
    }

    /**
     * The index is not checked here; native code fills the array of the freshly created SbVec3d.
     */
    public SbVec3d getValueAt(int index) {
        SbVec3d res = new SbVec3d();
        acquireLock(ObjectManager.globalLock);
        try{
            getValueAtImpl(getNativeResourceHandle(), index, res.array);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        return res;
    }

    public SbVec3d[] getValues(int start) {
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
            // With 6 values and start 4, toArray reads 2 vectors from the pointer value returned
            // by getValuesImpl.
            return SbVec3d.toArray(ptr, getNum() - start);
        } else {
            throw new IndexOutOfBoundsException("Index " + start + " is out of range [0," +  getNum() + "[");
        }
    }

    /**
     * Registers the new native field with the container's handle, or with Inventor.ZeroHandle when
     * the container is null, passing fieldType as its int value.
     */
    public SoMFVec3d(SoFieldContainer fieldContainer, String fieldName, SoField.FieldTypes fieldType) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        addFieldToContainerNative(this.getNativeResourceHandle(),
                fieldContainer == null ? Inventor.ZeroHandle : fieldContainer.getNativeResourceHandle(), fieldName, fieldType.getValue());
    }


    public void set1Value(int index, double x, double y, double z) {
        onSet1Value(index);
        acquireLock(ObjectManager.globalLock);
        try{
            set1ValueImpl1(getNativeResourceHandle(), index, x, y, z);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * The returned DoubleBuffer is writable and shares content with the ByteBuffer from
     * startEditingImpl, read and written in platform byte order; finishEditing makes the matching
     * native call.
     */
    public DoubleBuffer startEditing() {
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
        return buffer.asDoubleBuffer();
    }

    public void setValues(int index, SbVec3d[] values) {
        // A null array is sent to native code with a count of 0.
        int num = values != null ? values.length : 0;
        onSetValues(index, num);
        acquireLock(ObjectManager.globalLock);
        try {
            setValuesImpl(getNativeResourceHandle(), index, num, values);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void setValue(double[] value) {
        onSetValue();
        // Exactly three doubles are required; a null array throws NullPointerException at this
        // length check after onSetValue has run.
        if(value.length != 3) {
            throw new IllegalArgumentException("Expected size is 3");
        }
        acquireLock(ObjectManager.globalLock);
        try{
            setValueImpl2(getNativeResourceHandle(), value);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void setValues(int index, int num, double[] vectors) {
        onSetValues(index, num);
        if(vectors.length % 3 != 0) {
            throw new IllegalArgumentException("Size must be a multiple of 3");
        }
        // For num 3 and a 6-double array, 9 > 6 and the call is rejected; the lock is then taken
        // directly on ObjectManager.globalLock rather than through acquireLock.
        if(num * 3 > vectors.length) {
            throw new IllegalArgumentException("num is greater than num of elements provided by array");
        }
        ObjectManager.globalLock.lock();
        try{
            setValuesImpl1(getNativeResourceHandle(), index, num, vectors);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public void setValues(int index, double[] values) {
        // Three doubles make one vector, so a 9-double array writes 3 vectors from index; for 10
        // doubles num is 3 when onSetValues runs, and then the multiple-of-3 check throws.
        final int num = values != null ? values.length / 3 : 0;
        onSetValues(index, num); 
        if(values != null && values.length % 3 != 0) {
            throw new IllegalArgumentException("Size must be a multiple of 3");
        }
        acquireLock(ObjectManager.globalLock);
        try{
            setValuesImpl1(getNativeResourceHandle(), index, num, values);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }


    public void set1Value(int index, double[] value) {
        onSet1Value(index);
        // Same three-element rule as setValue(double[]), checked after onSet1Value.
        if(value.length != 3) {
            throw new IllegalArgumentException("Expected size is 3");
        }
        acquireLock(ObjectManager.globalLock);
        try{
            set1ValueImpl2(getNativeResourceHandle(), index, value);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void setValue(double x, double y, double z) {
        onSetValue();
        acquireLock(ObjectManager.globalLock);
        try{
            setValueImpl1(getNativeResourceHandle(), x, y, z);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void setValuesBuffer(java.nio.ByteBuffer buffer) {
        // onSetValuesBuffer supplies the count; a heap buffer, or one whose order differs from
        // ByteOrder.nativeOrder(), throws IllegalArgumentException before native code is called.
        int num = onSetValuesBuffer(buffer);
        if(!buffer.isDirect()) {
            throw new IllegalArgumentException("Not a direct buffer.");
        }
        if(!buffer.order().equals(ByteOrder.nativeOrder())) {
            throw new IllegalArgumentException("Buffer endian different from native endian.");
        }
        acquireLock(ObjectManager.globalLock);
        try{
            setValuesBufferImpl(getNativeResourceHandle(), num, buffer);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void setValue(SbVec3d value) {
        onSetValue();
        acquireLock(ObjectManager.globalLock);
        try{
            setValueImpl(getNativeResourceHandle(), value != null ? value.array : null);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void set1Value(int index, SbVec3d value) {
        onSet1Value(index);
        acquireLock(ObjectManager.globalLock);
        try{
            set1ValueImpl(getNativeResourceHandle(), index, value != null ? value.array : null);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if(obj == this) {
            return true;
        }
        if(obj instanceof SoMFVec3d) {
            final SoMFVec3d other = (SoMFVec3d)obj;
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

    /**
     * The size is whatever getValueSizeImpl reports for this field, read under the global lock.
     */
    @Override
    public long getValueSize() {
        acquireLock(ObjectManager.globalLock);
        try{
            return getValueSizeImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Forwards to native code under the global lock; the Java side keeps no state tied to this
     * call.
     */
    public void disableDeleteValues() {
        acquireLock(ObjectManager.globalLock);
        try{
            disableDeleteValuesImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
}
