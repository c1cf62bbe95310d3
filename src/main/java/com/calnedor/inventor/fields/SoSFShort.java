/*
 * Wraps a native field holding one short. Values pass to and from native code as plain shorts,
 * with no handle or array conversion. The setter, getter and equals make their native calls under
 * ObjectManager.globalLock.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoSFShort extends SoSField {
    @Deprecated
    public SoSFShort() {
        // The deprecated no-argument form creates a native field that belongs to no container.
        super(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        initializeFields();
    }

    protected SoSFShort(final Inventor.ConstructorCommand cmd, final long ptr) {
        super(cmd, ptr);
        initializeFields();
    }

    public SoSFShort(final SoFieldContainer parent, final String name, final FieldTypes fieldType,
            final short defaultValue) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        // The default is a primitive, so it has no null case; only the parent needs mapping, with
        // null sent as Inventor.ZeroHandle.
        addFieldToContainerNative(getNativeResourceHandle(), (null == parent) ? Inventor.ZeroHandle : parent.getNativeResourceHandle(),
                name, fieldType.getValue(), defaultValue);
    }

    static native String getClassTypeId();

    @Override
    public boolean equals(final Object other) {
        if (other == this)
            return true;
        if (other instanceof SoSFShort) {
            final SoSFShort otherString = (SoSFShort) other;
            acquireLock(ObjectManager.globalLock);
            try {
                return equalsImpl(getNativeResourceHandle(), otherString.getNativeResourceHandle());
            } finally {
                releaseLock(ObjectManager.globalLock);
            }
        }
        return false;
    }

    public void setValue(final short vec) {
        acquireLock(ObjectManager.globalLock);
        try {
            // Wider values must be narrowed by the caller first; for example, (short) 40000 wraps
            // to -25536 before it reaches native code.
            setValueImpl(getNativeResourceHandle(), vec);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public short getValue() {
        acquireLock(ObjectManager.globalLock);
        try {
            // The value is read while the lock is held, and the finally block releases the lock
            // after the return value has been computed.
            return getValueImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public long getValueSize() {
        acquireLock(ObjectManager.globalLock);
        try {
            // The size comes from native code for this field's handle.
            return getValueSizeImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            // This runs during constructor argument evaluation, so it locks
            // ObjectManager.globalLock directly.
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long ctorImpl();

    private static native void setValueImpl(long nativeResourceHandle, short vec);

    private static native short getValueImpl(long nativeResourceHandle);

    private static native boolean equalsImpl(long nativeResourceHandle, long otherNativeResourceHandle);

    private static native long getValueSizeImpl(long nativeResourceHandle);

    private static native void addFieldToContainerNative(long fieldPtr, long parentPtr, String name, int fieldType,
            short defaultValue);
}
