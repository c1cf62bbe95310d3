package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

//@formatter:off
/*
* <p>
*        A multiple-value field representing a collection of pairs of strings.
*/
//@formatter:on

public class SoMFVec2String extends SoMField {

    static native String getClassTypeId();

    /** constructor */
    @Deprecated
    public SoMFVec2String() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /** Wraps an existing native field handle. */
    protected SoMFVec2String(Inventor.ConstructorCommand cc, long handle) {
        super(cc, handle);
        initializeFields();
    }

    /**
     * The native constructor runs under the global lock because no instance exists yet to take the
     * lock itself.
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

    /** Adds field to a container */
    public SoMFVec2String(SoFieldContainer owner, String name, SoField.FieldTypes fieldType) {

        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        // When owner is null, 0 is passed; fieldType is sent to native code as its integer value.
        addFieldToContainerNative(getNativeResourceHandle(),
            owner == null ? Inventor.ZeroHandle : owner.getNativeResourceHandle().longValue(), name, fieldType.getValue());
    }

    private static native void addFieldToContainerNative(long handle, long owner, String name, int fieldType);

    /** Sets the value of this multiple-value field to a pair of strings. */
    public void setValue(String string0, String string1) {
        // Unlike the shader parameter field, the setters here send no change notification before
        // the native call.
        acquireLock(ObjectManager.globalLock);
        try {
            setValueImpl(getNativeResourceHandle(), string0, string1);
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

    /** Associates a pair of string values with the n-th field in this multiple-value field ("n" starts at 0). */
    public void set1Value(int index, String string0, String string1) {
        acquireLock(ObjectManager.globalLock);
        try {
            // Both strings of the pair are written together at one index.
            set1ValueImpl1(getNativeResourceHandle(), index, string0, string1);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /** Disables deletion of values not appearing in setValue() calls. */
    public void disableDeleteValues() {
        acquireLock(ObjectManager.globalLock);
        try {
            disableDeleteValuesImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /** Returns true if each value in this multiple-value field matches each value in the argument field. */
    @Override
    public boolean equals(Object obj) {
        // An identical reference returns true without taking the lock.
        if (obj == this) {
            return true;
        } else if (obj instanceof SoMFVec2String) {
            SoMFVec2String compare = (SoMFVec2String)obj;
            acquireLock(ObjectManager.globalLock);
            try {
                // Any SoMFVec2String can be compared here, including a subclass such as
                // SoMFVec2FilePathString; the comparison itself is done by native code.
                return equalsImpl(getNativeResourceHandle(), compare.getNativeResourceHandle());
            } finally {
                releaseLock(ObjectManager.globalLock);
            }
        } else {
            return false;
        }
    }

    private static native void setValueImpl(long handle, String string0, String string1);

    private static native void set1ValueImpl1(long handle, int index, String string0, String string1);

    private static native void disableDeleteValuesImpl(long handle);

    private static native boolean equalsImpl(long handle, long compare);

    private static native long getValueSizeImpl(long handle);
}
