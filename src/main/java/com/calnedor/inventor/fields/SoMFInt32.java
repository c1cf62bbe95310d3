/*
 * Exposes a native multi-value 32-bit integer field to Java. Each public accessor takes
 * ObjectManager.globalLock, passes the native handle to a static native method and releases the
 * lock in finally. Data moves per element (getValueAt, set1Value, find), as copied int arrays
 * (getValues, setValues), or through direct ByteBuffers set to the platform's native byte order
 * (startEditing, getDirectValues, setValuesBuffer). Setters call an inherited onSet hook before
 * locking. The container constructor registers the field only after the native object exists.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

public class SoMFInt32 extends SoMField {
    static native String getClassTypeId();

    private static native long ctorImpl();
    /**
     * This is static and called inside this(...) before an instance exists, so it locks
     * ObjectManager.globalLock itself; finally unlocks it even if ctorImpl throws.
     */
    private static long ctorImplSync()
    {
        ObjectManager.globalLock.lock();
        try
        {
            return ctorImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void set1ValueImpl(long handle, int index, int value);

    public void set1Value(int index, int value) {
        // The inherited hook sees the index before the lock is taken, and the native write then
        // uses the same index.
        onSet1Value(index);
        acquireLock(ObjectManager.globalLock);

        try
        {
            set1ValueImpl(getNativeResourceHandle(), index, value);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    protected SoMFInt32(Inventor.ConstructorCommand command, long nativeResourceHandle)
    {
        super(command, nativeResourceHandle);

        initializeFields();
    }

    @Deprecated
    public SoMFInt32() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * Returns a writable int view sharing content with the ByteBuffer from startEditingImpl, so
     * writes land in that buffer. It holds the buffer's remaining bytes divided by four, so 40
     * bytes give 10 ints. finishEditing makes the matching native call.
     */
    public IntBuffer startEditing()
    {
        ByteBuffer direct;
        acquireLock(ObjectManager.globalLock);
        try {
            direct = (ByteBuffer)startEditingImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }

        // Make sure we return a buffer in the proper endian
        if(direct.order() != ByteOrder.nativeOrder())
        {
            // order(...) sets the order on this same buffer and returns it, and asIntBuffer fixes
            // the order when the view is created, so this step must precede the view.
            direct = direct.order(ByteOrder.nativeOrder());
        }

        return direct.asIntBuffer();
    }

    private static native Object startEditingImpl(long nativeResourceHandle);
    private static native void finishEditingImpl(long nativeResourceHandle);

    public void finishEditing()
    {
        acquireLock(ObjectManager.globalLock);
        try {
            finishEditingImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Both checks run before the lock is taken. An empty field yields null instead of an
     * exception, and start must lie in [0, getNum()): with 3 values, start 2 is valid and start 3
     * or -1 throws IndexOutOfBoundsException.
     */
    public IntBuffer getDirectValues(int start) {

        if(getNum() == 0)
        {
            return null;
        }

        if(start < 0 || start >= getNum())
        {
            throw new IndexOutOfBoundsException("Index " + start + " is out of range [0," + getNum() + "[");
        }

        ByteBuffer direct;
        acquireLock(ObjectManager.globalLock);
        try {
            direct = (ByteBuffer)getDirectValuesImpl(getNativeResourceHandle(), start);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }

        // Make sure we return a buffer in the proper endian
        if(direct.order() != ByteOrder.nativeOrder())
        {
            direct = direct.order(ByteOrder.nativeOrder());
        }

        // asReadOnlyBuffer resets the order to big-endian, so native order is set again on the copy
        // before the int view is created.
        return direct.asReadOnlyBuffer().order(ByteOrder.nativeOrder()).asIntBuffer();
    }

    private static native Object getDirectValuesImpl(long nativeResourceHandle, int firstElementIndex);


    /**
     * The element count comes from onSetValuesBuffer, which runs before the direct and byte-order
     * checks. A heap buffer, or one in non-native order, throws IllegalArgumentException before
     * any native call is made.
     */
    public void setValuesBuffer(ByteBuffer buffer)
    {
        int numInstances = onSetValuesBuffer(buffer);
        if(!buffer.isDirect())
            throw new IllegalArgumentException("Not a direct buffer.");

        if(!buffer.order().equals(ByteOrder.nativeOrder()))
            throw new IllegalArgumentException("Buffer endian different from native endian.");

        acquireLock(ObjectManager.globalLock);
        try {
            setValuesBufferImpl(getNativeResourceHandle(), numInstances, buffer);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void setValuesBufferImpl(long nativeResourceHandle, int numVertices, Object buffer);

    public void disableDeleteValues() {
        acquireLock(ObjectManager.globalLock);
        try {
            disableDeleteValuesImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private native static void disableDeleteValuesImpl(long nativeResourceHandle);

    private static native void addFieldToContainerNative(long nodeHandle, long containerHandle, String fieldName, int type);

    /**
     * this(...) creates the native field first; it is then added to the container under fieldName
     * with the integer value of type, and a null container is passed as Inventor.ZeroHandle.
     */
    public SoMFInt32(SoFieldContainer container, String fieldName, SoField.FieldTypes type) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());

        addFieldToContainerNative(getNativeResourceHandle(), (container == null) ? Inventor.ZeroHandle : container.getNativeResourceHandle(), fieldName,  type.getValue());

    }


    @Deprecated
    public int get1Value(int index) {
        acquireLock(ObjectManager.globalLock);
        try {
            return getValueAt(index);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }

    }

    public int getValueAt(int index) {
        acquireLock(ObjectManager.globalLock);
        try {
            return getValueAtImpl(getNativeResourceHandle(), index);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native int getValueAtImpl(long nativeResourceHandle, int index);

    /**
     * Returns an array produced by native code starting at firstElementIndex, with the same
     * null-when-empty rule and [0, getNum()) bounds as getDirectValues.
     */
    public int[] getValues(int firstElementIndex) {
        if(getNum() == 0)
        {
            return null;
        }

        if(firstElementIndex < 0 || firstElementIndex >= getNum())
        {
            throw new IndexOutOfBoundsException("Index " + firstElementIndex + " is out of range [0," + getNum() + "[");
        }

        acquireLock(ObjectManager.globalLock);
        try {
            return getValuesImpl(getNativeResourceHandle(), firstElementIndex);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native int[] getValuesImpl(long nativeResourceHandle, int firstElementIndex);

    public void setValues(int start, int[] newValues) {
        // A null array is passed on with a count of 0, so the native side receives start, 0 and
        // null.
        int numValues = newValues != null? newValues.length : 0;
        onSetValues(start, numValues);
        acquireLock(ObjectManager.globalLock);
        try {
            setValuesImpl(getNativeResourceHandle(), start, numValues, newValues);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void setValuesImpl(long nativeResourceHandle, int start, int numValues, int[] newValues);

    public void setValue(int newValue) {
        onSetValue();
        acquireLock(ObjectManager.globalLock);
        try {
            setValueImpl(getNativeResourceHandle(), newValue);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void setValueImpl(long nativeResourceHandle, int newValue);

    public long getValueSize() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getValueSizeImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native long getValueSizeImpl(long nativeResourceHandle);

    @Override
    public boolean equals(Object other) {
        // Identity returns true without locking. Another SoMFInt32 is compared natively by handle,
        // and null or any other type gives false.
        if(other == this) return true;
        if(other instanceof SoMFInt32)
        {
            SoMFInt32 casted = (SoMFInt32)other;
            acquireLock(ObjectManager.globalLock);
            try {
                return equalsImpl(getNativeResourceHandle(), casted.getNativeResourceHandle());
            }
            finally {
                releaseLock(ObjectManager.globalLock);
            }
        }

        return false;

    }

    private static native boolean equalsImpl(long nativeResourceHandle1, long nativeResourceHandle2);

    public int find(int value)
    {
        return find(value, false);
    }

    /**
     * Returns the index computed natively; addIfNotFound is passed through, and native code
     * decides whether a missing value is appended.
     */
    public int find(int value, boolean addIfNotFound) {
        acquireLock(ObjectManager.globalLock);
        try {
            return findImpl(getNativeResourceHandle(), value, addIfNotFound);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native int findImpl(long nativeResourceHandle, int value, boolean addIfNotFound);
}
