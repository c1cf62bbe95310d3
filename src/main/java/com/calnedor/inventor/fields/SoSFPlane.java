/*
 * Wraps a native field holding one plane. Planes cross to native code as the float array behind an
 * SbPlane rather than as a handle. The setter, getter and equals hold ObjectManager.globalLock for
 * their native calls. Reading allocates a new SbPlane and has native code fill its array in place.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbPlane;

public class SoSFPlane extends SoSField {
    @Deprecated
    public SoSFPlane() {
        // The deprecated no-argument form creates a native field that is not added to any
        // container.
        super(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        initializeFields();
    }

    protected SoSFPlane(final Inventor.ConstructorCommand cmd, final long ptr) {
        super(cmd, ptr);
        initializeFields();
    }

    public SoSFPlane(final SoFieldContainer parent, final String name, final FieldTypes fieldType,
            final SbPlane defaultValue) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        // The default plane goes across as its float array; with no default a null array is sent,
        // while a null parent becomes Inventor.ZeroHandle.
        addFieldToContainerNative(getNativeResourceHandle(), (null == parent) ? Inventor.ZeroHandle : parent.getNativeResourceHandle(),
                name, fieldType.getValue(), (null == defaultValue) ? null : defaultValue.array);
    }

    static native String getClassTypeId();

    @Override
    public boolean equals(final Object other) {
        if (other == this)
            return true;
        if (other instanceof SoSFPlane) {
            final SoSFPlane otherString = (SoSFPlane) other;
            acquireLock(ObjectManager.globalLock);
            try {
                return equalsImpl(getNativeResourceHandle(), otherString.getNativeResourceHandle());
            } finally {
                releaseLock(ObjectManager.globalLock);
            }
        }
        return false;
    }

    public void setValue(final SbPlane vec) {
        acquireLock(ObjectManager.globalLock);
        try {
            // A null plane sends a null array rather than a zero handle, unlike the node and path
            // fields.
            setValueImpl(getNativeResourceHandle(), (null == vec) ? null : vec.array);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public SbPlane getValue() {
        // The new SbPlane is created before the lock is taken, and the native call writes straight
        // into its array, so each call returns a separate object.
        final SbPlane toRet = new SbPlane();
        acquireLock(ObjectManager.globalLock);
        try {
            getValueImpl(getNativeResourceHandle(), toRet.array);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        return toRet;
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
            // This runs during constructor argument evaluation, so the lock is taken directly
            // rather than through acquireLock.
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long ctorImpl();

    private static native void setValueImpl(long nativeResourceHandle, float[] vec);

    private static native void getValueImpl(long nativeResourceHandle, float[] toRet);

    private static native boolean equalsImpl(long nativeResourceHandle, long otherNativeResourceHandle);

    private static native long getValueSizeImpl(long nativeResourceHandle);

    private static native void addFieldToContainerNative(long fieldPtr, long parentPtr, String name, int fieldType,
            float[] defaultValue);
}
