/*
 * Wraps a native field holding one time value. SbTime values cross to native code through their
 * own native handles, not as arrays. Reading creates a new SbTime and lets native code write into
 * the object behind its handle. The setter, getter and equals make their native calls under
 * ObjectManager.globalLock.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbTime;

public class SoSFTime extends SoSField {
    @Deprecated
    public SoSFTime() {
        super(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        initializeFields();
    }

    protected SoSFTime(final Inventor.ConstructorCommand cmd, final long ptr) {
        super(cmd, ptr);
        initializeFields();
    }

    public SoSFTime(final SoFieldContainer parent, final String name, final FieldTypes fieldType,
            final SbTime defaultValue) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        // A null parent or null default time is sent as Inventor.ZeroHandle; otherwise the default
        // time goes across by its handle.
        addFieldToContainerNative(getNativeResourceHandle(), (null == parent) ? Inventor.ZeroHandle : parent.getNativeResourceHandle(),
                name, fieldType.getValue(),
                (null == defaultValue) ? Inventor.ZeroHandle : defaultValue.getNativeResourceHandle());
    }

    static native String getClassTypeId();

    @Override
    public boolean equals(final Object other) {
        if (other == this)
            return true;
        if (other instanceof SoSFTime) {
            final SoSFTime otherString = (SoSFTime) other;
            acquireLock(ObjectManager.globalLock);
            try {
                return equalsImpl(getNativeResourceHandle(), otherString.getNativeResourceHandle());
            } finally {
                releaseLock(ObjectManager.globalLock);
            }
        }
        return false;
    }

    public void setValue(final SbTime time) {
        acquireLock(ObjectManager.globalLock);
        try {
            // The time goes across by its handle, and null becomes Inventor.ZeroHandle.
            setValueImpl(getNativeResourceHandle(), (null == time) ? Inventor.ZeroHandle : time.getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public SbTime getValue() {
        // Reading needs a target object. A new SbTime is created outside the lock, and the native
        // call writes into the object behind its handle, so each call returns a separate SbTime.
        final SbTime toRet = new SbTime();
        acquireLock(ObjectManager.globalLock);
        try {
            getValueImpl(getNativeResourceHandle(), toRet.getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        return toRet;
    }

    public long getValueSize() {
        acquireLock(ObjectManager.globalLock);
        try {
            // The size is computed natively from this field's handle.
            return getValueSizeImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        // This runs before the instance exists, so ObjectManager.globalLock is locked directly.
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long ctorImpl();

    private static native void setValueImpl(long nativeResourceHandle, long timePtr);

    private static native void getValueImpl(long nativeResourceHandle, long timePtr);

    private static native boolean equalsImpl(long nativeResourceHandle, long otherNativeResourceHandle);

    private static native long getValueSizeImpl(long nativeResourceHandle);

    private static native void addFieldToContainerNative(long fieldPtr, long parentPtr, String name, int fieldType,
            long defaultValuePtr);
}
