/*
 * Wraps a native multi-value field whose elements are SoInstanceParameter nodes and converts
 * between Java wrappers and native handles at the boundary. Writes and lookups send each wrapper's
 * native handle, with null sent as Inventor.ZeroHandle. Reads turn returned handles back into
 * managed wrappers through ObjectManager.getManagedObjectFor. Every native call runs under
 * ObjectManager.globalLock. Disposal first empties the field and then disposes the parameter
 * wrappers it held.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodes.SoInstanceParameter;

public class SoMFInstanceParameter extends SoMField {

    /**
     * Order matters here. The wrappers are captured by index first, through getValueAt, while they
     * are still at those indices. deleteValues(0, num) runs before any wrapper is disposed, and
     * super.internalDispose comes last. With 3 values, indices 0 to 2 are captured, all 3 are
     * deleted, and then each non-null, disposable wrapper among them is disposed.
     */
    @Override
    protected void internalDispose() {
        int num = getNum();
        // An empty field goes straight to the base disposal.
        if(num>0)
        {
            SoInstanceParameter[] p = new SoInstanceParameter[num];
            for (int i = 0; i < num; i++) {
                p[i] = getValueAt(i);
            }

            deleteValues(0,num);

            for (int i = 0; i < num; i++) {
                if (p[i] != null && p[i].isDisposable()) p[i].dispose();
            }

        }

        super.internalDispose();
    }
    
    static native String getClassTypeId();

    private static native long ctorImpl();
    /**
     * This is static and used inside this(...), so it locks ObjectManager.globalLock directly and
     * unlocks it in finally.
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

    protected SoMFInstanceParameter(Inventor.ConstructorCommand ctor, long handle) {
        super(ctor, handle);

        initializeFields();
    }

    @Deprecated
    public SoMFInstanceParameter() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    private static native void addFieldToContainerNative(long nodeHandle, long containerHandle, String fieldName, int type);

    /**
     * The native field is built first, and then it is registered under fieldName; a null container
     * is sent as Inventor.ZeroHandle.
     */
    public SoMFInstanceParameter(SoFieldContainer container, String fieldName, SoField.FieldTypes type) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());

        addFieldToContainerNative(getNativeResourceHandle(), (container == null) ? Inventor.ZeroHandle : container.getNativeResourceHandle(), fieldName,  type.getValue());

    }

    @Deprecated
    public SoInstanceParameter get1Value(int index) {
        acquireLock(ObjectManager.globalLock);
        try {
            return getValueAt(index);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }

    }

    /**
     * The native call returns an element handle, and ObjectManager maps it to the managed
     * SoInstanceParameter wrapper for that handle.
     */
    public SoInstanceParameter getValueAt(int index) {
        acquireLock(ObjectManager.globalLock);
        try {
            return ObjectManager.getManagedObjectFor(SoInstanceParameter.class, getValueAtImpl(getNativeResourceHandle(), index));
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native long getValueAtImpl(long nativeResourceHandle, int index);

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
        if(other == this) return true;
        // Identity returns true without locking. Only another SoMFInstanceParameter is compared
        // natively, by handle, and anything else gives false.
        if(other instanceof SoMFInstanceParameter)
        {
            SoMFInstanceParameter casted = (SoMFInstanceParameter)other;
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

    private native static void disableDeleteValuesImpl(long nativeResourceHandle);

    public void disableDeleteValues() {
        acquireLock(ObjectManager.globalLock);
        try {
            disableDeleteValuesImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native boolean removeParameterByNameImpl(long nativeResourceHandle, String name);

    /**
     * Returns the native call's boolean result for removing the parameter with this name.
     */
    public boolean removeParameterByName(String name) {
        acquireLock(ObjectManager.globalLock);
        try {
            return removeParameterByNameImpl(getNativeResourceHandle(), name);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native long findParameterByNameImpl(long nativeResourceHandle, String name);

    /**
     * The parameter is looked up by name natively, and the returned handle is converted with
     * ObjectManager.getManagedObjectFor, as in getValueAt.
     */
    public SoInstanceParameter findParameterByName(String name) {
        acquireLock(ObjectManager.globalLock);
        try {
            return ObjectManager.getManagedObjectFor(SoInstanceParameter.class, findParameterByNameImpl(getNativeResourceHandle(), name));
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * onSetValue runs before locking, and a null value is written as Inventor.ZeroHandle.
     */
    public void setValue(SoInstanceParameter value) {
        onSetValue();
        acquireLock(ObjectManager.globalLock);

        try
        {
            setValueImpl(getNativeResourceHandle(), (value != null) ? value.getNativeResourceHandle() : Inventor.ZeroHandle);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }

    }

    public int find(SoInstanceParameter value)
    {
        return find(value, false);
    }

    private static native void setValueImpl(long nativeResourceHandle, long instanceParameterHandle);

    private static native void setValuesImpl(long nativeResourceHandle, int start, int numValues, long[] instanceParameterHandle);

    private static native int findImpl(long nativeResourceHandle, long nativeParameter, boolean addIfNotFound);

    private static native void set1ValueImpl(long handle, int index, long value);

    /**
     * Wrappers are converted to a parallel long[] of handles before the lock is taken, so element
     * i becomes handle i and null entries become Inventor.ZeroHandle. A null array is sent as a
     * count of 0 with a null handle array.
     */
    public void setValues(int start, SoInstanceParameter[] newValues) {
        int numInstances = newValues != null? newValues.length : 0;
        onSetValues(start, numInstances);
        long[] valueHandle = null;

        if(newValues != null)
        {
            valueHandle = new long[newValues.length];
            for(int i=0; i<newValues.length; i++)
            {
                valueHandle[i] = (newValues[i] != null) ? newValues[i].getNativeResourceHandle() : Inventor.ZeroHandle;
            }
        }

        acquireLock(ObjectManager.globalLock);
        try {
            setValuesImpl(getNativeResourceHandle(), start, numInstances, valueHandle);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * The wrapper is matched by its native handle, with null sent as Inventor.ZeroHandle. Native
     * code computes the index and applies addIfNotFound.
     */
    public int find(SoInstanceParameter value, boolean addIfNotFound) {
        acquireLock(ObjectManager.globalLock);
        try {
            return findImpl(getNativeResourceHandle(), (value != null) ? value.getNativeResourceHandle() : Inventor.ZeroHandle, addIfNotFound);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * onSet1Value sees the index before locking, and a null parameter stores Inventor.ZeroHandle
     * at that index.
     */
    public void set1Value(int index, SoInstanceParameter parameter) {
        onSet1Value(index);
        acquireLock(ObjectManager.globalLock);
        try {
            set1ValueImpl(getNativeResourceHandle(), index, (parameter != null) ? parameter.getNativeResourceHandle() : Inventor.ZeroHandle);
        }
        finally{
            releaseLock(ObjectManager.globalLock);
        }

    }
}
