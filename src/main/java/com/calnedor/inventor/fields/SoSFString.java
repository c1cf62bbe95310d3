/*
 * Wraps a native field holding one string. Java strings are handed to and returned from native
 * code directly, with no handle mapping. The setter, getter and equals take
 * ObjectManager.globalLock around their native calls.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoSFString extends SoSField {
    @Deprecated
    public SoSFString() {
        // The deprecated no-argument form creates a native field that is not attached to any
        // container.
        super(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        initializeFields();
    }

    protected SoSFString(final Inventor.ConstructorCommand cmd, final long ptr) {
        super(cmd, ptr);
        initializeFields();
    }

    public SoSFString(final SoFieldContainer parent, final String name, final FieldTypes fieldType,
            final String defaultValue) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        // Unlike the handle-based fields, a null default string is passed through unchanged rather
        // than mapped to Inventor.ZeroHandle.
        addFieldToContainerNative(getNativeResourceHandle(), (null == parent) ? Inventor.ZeroHandle : parent.getNativeResourceHandle(),
                name, fieldType.getValue(), defaultValue);
    }

    static native String getClassTypeId();

    @Override
    public boolean equals(final Object other) {
        if (other == this)
            return true;
        if (other instanceof SoSFString) {
            final SoSFString otherString = (SoSFString) other;
            acquireLock(ObjectManager.globalLock);
            try {
                // Both fields are compared in native code through their handles.
                return equalsImpl(getNativeResourceHandle(), otherString.getNativeResourceHandle());
            } finally {
                releaseLock(ObjectManager.globalLock);
            }
        }
        return false;
    }

    public void setValue(final String vec) {
        acquireLock(ObjectManager.globalLock);
        try {
            // The Java string is passed as given, including null, with no conversion on this side.
            setValueImpl(getNativeResourceHandle(), vec);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public String getValue() {
        acquireLock(ObjectManager.globalLock);
        try {
            // The string is produced by native code while the lock is held.
            return getValueImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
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
        try {
            // This is static because it runs inside the super call, so it takes the lock itself.
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long ctorImpl();

    private static native void setValueImpl(long nativeResourceHandle, String vec);

    private static native String getValueImpl(long nativeResourceHandle);

    private static native boolean equalsImpl(long nativeResourceHandle, long otherNativeResourceHandle);

    private static native long getValueSizeImpl(long nativeResourceHandle);

    private static native void addFieldToContainerNative(long fieldPtr, long parentPtr, String name, int fieldType,
            String defaultValue);
}
