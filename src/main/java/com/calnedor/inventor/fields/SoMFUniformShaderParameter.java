/*
 * Wraps a native multiple-value field whose entries are uniform shader parameter objects, exposing
 * it to Java through handle-based native calls. Each instance method takes
 * ObjectManager.globalLock and passes this field's native handle to a static native method.
 * Parameter objects go in as their long handles, with null sent as Inventor.ZeroHandle, and
 * handles that come back are turned into SoUniformShaderParameter wrappers through ObjectManager.
 * Methods that change the field first call onSetValue, onSet1Value or onSetValues, and only then
 * take the lock. On disposal, the field reads out its entries, deletes them, and then disposes the
 * ones that report themselves disposable.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodes.SoUniformShaderParameter;

//@formatter:off
/*
* 
*        <p>
*        Multiple-value field for shader parameters.
*/ 
//@formatter:on
public class SoMFUniformShaderParameter extends SoMField {

    static native String getClassTypeId();

    /** constructor */
    @Deprecated
    public SoMFUniformShaderParameter() {
        // Creates a new native field under the global lock, then hands the returned handle to the
        // wrapping constructor, so both public constructors go through the same setup.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /** Wraps an existing native field handle. */
    protected SoMFUniformShaderParameter(Inventor.ConstructorCommand cc, long handle) {
        super(cc, handle);
        // Runs only after the superclass constructor has received the handle, so every
        // construction path ends here.
        initializeFields();
    }

    /**
     * Static because it is evaluated as an argument to this(...), where no instance exists yet;
     * for that reason it locks globalLock directly instead of using acquireLock.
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

    /** Finds first instance of value in this multiple-value field. */
    public int find(SoUniformShaderParameter value) {
        // Same as find(value, false).
        return find(value, false);
    }

    /** Returns n-th element in multiple-value field ("n" starts at 0). */
    @SuppressWarnings("deprecation")
    @Deprecated
    public SoUniformShaderParameter get1Value(int index) {
        // getValueAt takes the same global lock again itself, so on this path the lock is held
        // twice until both finally blocks release it.
        acquireLock(ObjectManager.globalLock);
        try {
            return getValueAt(index);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Returns n-th element in multiple-value field ("n" starts at 0). Use this method instead of
     * <b>get1Value(), which is now deprecated.</b>
     */
    public SoUniformShaderParameter getValueAt(int index) {
        acquireLock(ObjectManager.globalLock);
        try {
            // The native call returns a raw handle for the entry at index, and ObjectManager maps
            // that handle to a SoUniformShaderParameter object.
            SoUniformShaderParameter retval = ObjectManager.getManagedObjectFor(SoUniformShaderParameter.class,
                getValueAtImpl(getNativeResourceHandle(), index));

            return retval;
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /** Deletes all values, then disposes the disposable parameters they held. */
    @Override
    protected void internalDispose() {
        // The entries are copied out before deletion because once deleteValues runs they can no
        // longer be read by index. For example, with three entries [p0, null, p2], all three are
        // cleared from the field, then p0 and p2 are disposed if isDisposable says so, and the
        // null slot is skipped. With zero entries the method goes straight to the superclass.
        int num = getNum();
        if (num > 0) {
            SoUniformShaderParameter[] values = new SoUniformShaderParameter[num];
            for (int i = 0; i < num; i++) {
                values[i] = getValueAt(i);
            }

            // Runs before any dispose, so the field no longer holds the parameters that are about
            // to be disposed.
            deleteValues(0, num);

            for (int i = 0; i < num; i++) {
                if (values[i] != null && values[i].isDisposable()) {
                    values[i].dispose();
                }
            }
        }
        // Called last, after this field's own entries have been read and deleted through its
        // handle.
        super.internalDispose();
    }

    /** Returns number of shader parameters in the field. */
    public int getNumShaderParameters() {
        acquireLock(ObjectManager.globalLock);
        try {
            // A separate native count query from the field's getNum, used by the shader-parameter
            // style methods.
            return getNumShaderParametersImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /** Returns the native value size. */
    @Override
    public long getValueSize() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getValueSizeImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /** Returns a requested shader parameter. */
    public SoUniformShaderParameter getShaderParameter(int index) {
        acquireLock(ObjectManager.globalLock);
        try {
            SoUniformShaderParameter retval = ObjectManager.getManagedObjectFor(SoUniformShaderParameter.class,
                getShaderParameterImpl(getNativeResourceHandle(), index));

            return retval;
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /** Adds a shader parameter to the field. */
    public void addShaderParameter(SoUniformShaderParameter shaderparameter) {
        // The change notification is sent before the lock is taken, as in the other mutators here.
        onSetValue();
        acquireLock(ObjectManager.globalLock);
        try {
            // A null parameter is added as Inventor.ZeroHandle and is not rejected on the Java
            // side.
            addShaderParameterImpl(getNativeResourceHandle(),
                shaderparameter != null ? shaderparameter.getNativeResourceHandle().longValue()
                                        : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /** Inserts a shader parameter at the given index. */
    public void insertShaderParameter(SoUniformShaderParameter shaderparameter, int index) {
        // Inserting shifts later entries, so this sends the whole-field notification and not a
        // single-index one.
        onSetValue();
        acquireLock(ObjectManager.globalLock);
        try {
            insertShaderParameterImpl(getNativeResourceHandle(),
                shaderparameter != null ? shaderparameter.getNativeResourceHandle().longValue()
                                        : Inventor.ZeroHandle,
                index);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /** Searches field for a SoUniformShaderParameter with matching name. */
    public SoUniformShaderParameter findUniformParameterByName(String name) {
        acquireLock(ObjectManager.globalLock);
        try {
            SoUniformShaderParameter retval = ObjectManager.getManagedObjectFor(SoUniformShaderParameter.class,
                findUniformParameterByNameImpl(getNativeResourceHandle(), name));

            return retval;
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /** Adds field to a container */
    public SoMFUniformShaderParameter(SoFieldContainer owner, String name, SoField.FieldTypes fieldType) {

        // The native field is created and wrapped first, and only then registered with the owner
        // under the given name. A null owner is sent as Inventor.ZeroHandle, and fieldType is
        // passed as its integer value.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        addFieldToContainerNative(getNativeResourceHandle(),
            owner == null ? Inventor.ZeroHandle : owner.getNativeResourceHandle().longValue(), name, fieldType.getValue());
    }

    private static native void addFieldToContainerNative(long handle, long owner, String name, int fieldType);

    /** Associates value with n-th field in multiple-value field ("n" starts at 0). */
    public void set1Value(int index, SoUniformShaderParameter value) {
        // Reports only the one index being changed, unlike setValue, which notifies for the whole
        // field.
        onSet1Value(index);
        acquireLock(ObjectManager.globalLock);
        try {
            set1ValueImpl(getNativeResourceHandle(), index,
                value != null ? value.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /** Sets values of multi-value field starting at specified index "start". */
    public void setValues(int start, SoUniformShaderParameter[] newValues) {
        // A null array counts as zero values and passes a null ids array to native code. For
        // example, start 2 with [a, null, c] calls onSetValues(2, 3) and sends ids [handle of a,
        // Inventor.ZeroHandle, handle of c].
        int numValues = newValues != null ? newValues.length : 0;
        onSetValues(start, numValues);
        long[] ids = null;
        if (newValues != null) {
            // The handles are collected before the lock is taken, so only the native call runs
            // while the lock is held.
            ids = new long[newValues.length];
            for (int i = 0; i < newValues.length; i++) {
                ids[i] = newValues[i] != null ? newValues[i].getNativeResourceHandle().longValue()
                                              : Inventor.ZeroHandle;
            }
        }
        acquireLock(ObjectManager.globalLock);
        try {
            setValuesImpl(getNativeResourceHandle(), start, numValues, ids);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /** Disables deletion of values not appearing in setValue(), setValues(), or set1Value() calls. */
    public void disableDeleteValues() {
        acquireLock(ObjectManager.globalLock);
        try {
            disableDeleteValuesImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /** Finds value in this multiple-value field and returns its index. */
    public int find(SoUniformShaderParameter value, boolean ignoreFirst) {
        acquireLock(ObjectManager.globalLock);
        try {
            // ignoreFirst is passed unchanged to the native search, and the index it returns is
            // returned as is.
            return findImpl(getNativeResourceHandle(),
                value != null ? value.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, ignoreFirst);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /** Replaces a shader parameter. */
    public void replaceShaderParameter(SoUniformShaderParameter oldShaderparameter,
        SoUniformShaderParameter newShaderparameter) {
        // Replacing by object sends the whole-field notification, because the index that changes
        // is not known on the Java side.
        onSetValue();
        acquireLock(ObjectManager.globalLock);
        try {
            replaceShaderParameterImpl1(getNativeResourceHandle(),
                oldShaderparameter != null ? oldShaderparameter.getNativeResourceHandle().longValue()
                                           : Inventor.ZeroHandle,
                newShaderparameter != null ? newShaderparameter.getNativeResourceHandle().longValue()
                                           : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /** Returns true if each value in this multiple-value field matches each value in the argument field. */
    @Override
    public boolean equals(Object obj) {
        // The identity check returns true without taking the lock.
        if (obj == this) {
            return true;
        } else if (obj instanceof SoMFUniformShaderParameter) {
            SoMFUniformShaderParameter compare = (SoMFUniformShaderParameter)obj;
            acquireLock(ObjectManager.globalLock);
            try {
                // Compares the two native fields by their handles. Any object that is not a
                // SoMFUniformShaderParameter, including null, falls to the false branch.
                return equalsImpl(getNativeResourceHandle(), compare.getNativeResourceHandle());
            } finally {
                releaseLock(ObjectManager.globalLock);
            }
        } else {
            return false;
        }
    }

    /** Removes all shader parameters. */
    public void removeAllShaderParameters() {
        // Sends the whole-field notification before every entry is removed.
        onSetValue();
        acquireLock(ObjectManager.globalLock);
        try {
            removeAllShaderParametersImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /** Sets the value of the field. */
    public void setValue(SoUniformShaderParameter value) {
        onSetValue();
        acquireLock(ObjectManager.globalLock);
        try {
            setValueImpl(getNativeResourceHandle(),
                value != null ? value.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /** Replaces a shader parameter. */
    public void replaceShaderParameter(int index, SoUniformShaderParameter shaderparameter) {
        // Unlike the object-based overload, this overload knows the index, so it sends a
        // single-index notification.
        onSet1Value(index);
        acquireLock(ObjectManager.globalLock);
        try {
            replaceShaderParameterImpl(getNativeResourceHandle(), index,
                shaderparameter != null ? shaderparameter.getNativeResourceHandle().longValue()
                                        : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /** Finds a shader parameter. */
    public int findShaderParameter(SoUniformShaderParameter shaderparameter) {
        acquireLock(ObjectManager.globalLock);
        try {
            return findShaderParameterImpl(getNativeResourceHandle(),
                shaderparameter != null ? shaderparameter.getNativeResourceHandle().longValue()
                                        : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /** Removes shader parameters with given name. */
    public void removeShaderParameter(String name) {
        // The name is passed straight to native code, and every matching entry is handled there.
        onSetValue();
        acquireLock(ObjectManager.globalLock);
        try {
            removeShaderParameterImpl2(getNativeResourceHandle(), name);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /** Removes the shader parameter at given index. */
    public void removeShaderParameter(int index) {
        // Removing by index still sends the whole-field notification, since later entries shift
        // down.
        onSetValue();
        acquireLock(ObjectManager.globalLock);
        try {
            removeShaderParameterImpl(getNativeResourceHandle(), index);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /** Removes shader parameters matching parameter. */
    public void removeShaderParameter(SoUniformShaderParameter shaderparameter) {
        // A null parameter is sent as Inventor.ZeroHandle and matched against the field's entries
        // in native code.
        onSetValue();
        acquireLock(ObjectManager.globalLock);
        try {
            removeShaderParameterImpl1(getNativeResourceHandle(),
                shaderparameter != null ? shaderparameter.getNativeResourceHandle().longValue()
                                        : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /** Searches field for a SoUniformShaderParameter with matching name. */
    private static native long findUniformParameterByNameImpl(long handle, String name);

    /** Returns the handle of the value at the given index of the field. */
    private static native long getValueAtImpl(long handle, int index);

    /**
     * newValues may be null when numValues is 0, matching what setValues passes for a null array.
     */
    private static native void setValuesImpl(long handle, int start, int numValues, long[] newValues);

    private static native int getNumShaderParametersImpl(long handle);

    private static native long getValueSizeImpl(long handle);

    private static native long getShaderParameterImpl(long handle, int i);

    private static native void addShaderParameterImpl(long handle, long shaderparameter);

    private static native int findShaderParameterImpl(long handle, long shaderparameter);

    private static native int findImpl(long handle, long which, boolean ignoreFirst);

    private static native void set1ValueImpl(long handle, int index, long value);

    private static native void replaceShaderParameterImpl(long handle, int i, long shaderparameter);

    /**
     * The first handle is the entry to look for, and the second is the entry that replaces it, in
     * the same order as the public method's arguments.
     */
    private static native void replaceShaderParameterImpl1(long handle, long shaderparameter, long with);

    private static native void removeAllShaderParametersImpl(long handle);

    private static native void removeShaderParameterImpl(long handle, int i);

    private static native void removeShaderParameterImpl1(long handle, long shaderparameter);

    private static native void removeShaderParameterImpl2(long handle, String name);

    private static native void disableDeleteValuesImpl(long handle);

    /**
     * Receives both fields' handles, so the entries are compared on the native side rather than in
     * Java.
     */
    private static native boolean equalsImpl(long handle, long compare);

    private static native void setValueImpl(long handle, long value);

    private static native void insertShaderParameterImpl(long handle, long shaderparameter, int index);
}
