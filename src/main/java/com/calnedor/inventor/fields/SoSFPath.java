/*
 * Wraps a native field that holds a single path, letting Java code set, read and compare it. Paths
 * cross to native code as handles, with null sent as Inventor.ZeroHandle, and are turned back into
 * managed SoPath objects by ObjectManager. The setters, getters and equals take
 * ObjectManager.globalLock around their native calls. When the field is disposed, it is emptied
 * first and the path it held is then disposed if it reports itself disposable.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SoPath;

public class SoSFPath extends SoSField {
    @Override
    protected void internalDispose() {
        final SoPath removing = getValue();
        setValue(null);
        if (null != removing && removing.isDisposable()) {
            removing.dispose();
        }
        super.internalDispose();
    }

    @Deprecated
    public SoSFPath() {
        // A static helper creates the native object, because no instance method is usable inside
        // the super call.
        super(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        initializeFields();
    }

    protected SoSFPath(final Inventor.ConstructorCommand cmd, final long ptr) {
        super(cmd, ptr);
        initializeFields();
    }

    public SoSFPath(final SoFieldContainer parent, final String name, final FieldTypes fieldType,
            final SoPath defaultValue) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        // A null parent or null default path becomes Inventor.ZeroHandle; the field type is sent
        // as its int value.
        addFieldToContainerNative(getNativeResourceHandle(), (null == parent) ? Inventor.ZeroHandle : parent.getNativeResourceHandle(),
                name, fieldType.getValue(),
                (null == defaultValue) ? Inventor.ZeroHandle : defaultValue.getNativeResourceHandle());
    }

    static native String getClassTypeId();

    @Override
    public boolean equals(final Object other) {
        if (other == this)
            return true;
        if (other instanceof SoSFPath) {
            final SoSFPath otherString = (SoSFPath) other;
            acquireLock(ObjectManager.globalLock);
            try {
                // Both fields are compared on the native side by handle, not by Java identity.
                return equalsImpl(getNativeResourceHandle(), otherString.getNativeResourceHandle());
            } finally {
                releaseLock(ObjectManager.globalLock);
            }
        }
        return false;
    }

    public void setValue(final SoPath path) {
        acquireLock(ObjectManager.globalLock);
        try {
            setValueImpl(getNativeResourceHandle(), (null == path) ? Inventor.ZeroHandle : path.getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public SoPath getValue() {
        acquireLock(ObjectManager.globalLock);
        try {
            // ObjectManager turns the native pointer into the managed SoPath that stands for it.
            return ObjectManager.getManagedObjectFor(SoPath.class, getValueImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public long getValueSize() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getValueSizeImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long ctorImpl();

    private static native void setValueImpl(long nativeResourceHandle, long pathPtr);

    private static native long getValueImpl(long nativeResourceHandle);

    private static native boolean equalsImpl(long nativeResourceHandle, long otherNativeResourceHandle);

    private static native long getValueSizeImpl(long nativeResourceHandle);

    private static native void addFieldToContainerNative(long fieldPtr, long parentPtr, String name, int fieldType,
            long defaultValuePtr);
}
