/*
 * Wraps a native field holding one rotation and offers several ways to set it: from an SbRotation,
 * an SbRotationd, an axis with an angle, a four-float array, or four separate floats. Each setter
 * form has its own native entry point and makes its call under ObjectManager.globalLock. Reading
 * fills the float array of a new SbRotation. Equality is decided natively from the two field
 * handles.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbRotation;
import com.calnedor.inventor.SbRotationd;
import com.calnedor.inventor.SbVec3f;

public class SoSFRotation extends SoSField {
    @Deprecated
    public SoSFRotation() {
        super(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        initializeFields();
    }

    protected SoSFRotation(final Inventor.ConstructorCommand cmd, final long ptr) {
        super(cmd, ptr);
        initializeFields();
    }

    public SoSFRotation(final SoFieldContainer parent, final String name, final FieldTypes fieldType,
            final SbRotation defaultValue) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        // The default rotation is passed as its float array, or as null when absent; a null parent
        // becomes Inventor.ZeroHandle.
        addFieldToContainerNative(getNativeResourceHandle(), (null == parent) ? Inventor.ZeroHandle : parent.getNativeResourceHandle(),
                name, fieldType.getValue(), (null == defaultValue) ? null : defaultValue.array);
    }

    static native String getClassTypeId();

    @Override
    public boolean equals(final Object other) {
        if (other == this)
            return true;
        if (other instanceof SoSFRotation) {
            final SoSFRotation otherString = (SoSFRotation) other;
            acquireLock(ObjectManager.globalLock);
            try {
                return equalsImpl(getNativeResourceHandle(), otherString.getNativeResourceHandle());
            } finally {
                releaseLock(ObjectManager.globalLock);
            }
        }
        return false;
    }

    public void setValue(final SbRotation vec) {
        acquireLock(ObjectManager.globalLock);
        try {
            // The SbRotation form sends its backing float array; a null rotation sends a null
            // array.
            setValueImpl(getNativeResourceHandle(), (null == vec) ? null : vec.array);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void setValue(SbVec3f frm, float rad) {
        acquireLock(ObjectManager.globalLock);
        try {
            // The axis goes across as the SbVec3f array together with the angle in rad; a null
            // axis sends a null array while the angle is still passed.
            setValueImpl3(getNativeResourceHandle(), (null == frm) ? null : frm.array, rad);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void setValue(float quatVal[]) {

        // The length is checked before the lock is taken. A float[3] therefore throws
        // IllegalArgumentException without touching the lock, and a null array fails with
        // NullPointerException when its length is read.
        if (quatVal.length != 4)
            throw new java.lang.IllegalArgumentException("Expected size is 4");
        acquireLock(ObjectManager.globalLock);
        try {
            setValueImpl2(getNativeResourceHandle(), quatVal);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void setValue(SbRotationd frm) {
        acquireLock(ObjectManager.globalLock);
        try {
            // The double-precision rotation uses its own entry point and passes its double array,
            // not a float one.
            setValueImpl4(getNativeResourceHandle(), (null == frm) ? null : frm.array);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void setValue(float quatVal0, float quatVal1, float quatVal2, float quatVal3) {
        acquireLock(ObjectManager.globalLock);
        try {
            // The four loose components go to a separate native call, so no array is built for
            // them.
            setValueImpl1(getNativeResourceHandle(), quatVal0, quatVal1, quatVal2, quatVal3);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public SbRotation getValue() {
        // A fresh SbRotation is allocated outside the lock and filled through its array, so
        // callers get a new object on each read.
        final SbRotation toRet = new SbRotation();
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
        // This static helper runs before the instance exists, so it locks ObjectManager.globalLock
        // directly.
        try {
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

    private static native void setValueImpl3(long nativeResourceHandle, float[] frm, float rad);

    private static native void setValueImpl2(long nativeResourceHandle, float[] frm);

    private static native void setValueImpl4(long nativeResourceHandle, double[] frm);

    private static native void setValueImpl1(long nativeResourceHandle, float a, float b, float c, float d);

}
