/*
 * Wraps a native trigger field, which carries no value. setValue and getValue take and return
 * nothing; they only call native code under ObjectManager.globalLock. Unlike the valued fields, it
 * has no getValueSize, and its container constructor takes no default.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoSFTrigger extends SoSField {
    @Deprecated
    public SoSFTrigger() {
        super(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        initializeFields();
    }

    protected SoSFTrigger(final Inventor.ConstructorCommand cmd, final long ptr) {
        super(cmd, ptr);
        initializeFields();
    }

    public SoSFTrigger(final SoFieldContainer parent, final String name, final FieldTypes fieldType) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        // Registration sends only the parent, name and field type, because a trigger has no
        // default value; a null parent becomes Inventor.ZeroHandle.
        addFieldToContainerNative(getNativeResourceHandle(), (null == parent) ? Inventor.ZeroHandle : parent.getNativeResourceHandle(),
                name, fieldType.getValue());
    }

    static native String getClassTypeId();

    @Override
    public boolean equals(final Object other) {
        if (other == this)
            return true;
        if (other instanceof SoSFTrigger) {
            final SoSFTrigger otherString = (SoSFTrigger) other;
            acquireLock(ObjectManager.globalLock);
            try {
                // Equality is decided natively from the two handles.
                return equalsImpl(getNativeResourceHandle(), otherString.getNativeResourceHandle());
            } finally {
                releaseLock(ObjectManager.globalLock);
            }
        }
        return false;
    }

    public void setValue() {
        acquireLock(ObjectManager.globalLock);
        try {
            // No argument is passed; the native call acts on this field alone.
            setValueImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void getValue() {
        acquireLock(ObjectManager.globalLock);
        try {
            // Nothing comes back to the Java caller, so any effect of this call stays on the
            // native side.
            getValueImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            // This runs during constructor argument evaluation, so it takes
            // ObjectManager.globalLock directly.
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long ctorImpl();

    private static native void setValueImpl(long nativeResourceHandle);

    private static native void getValueImpl(long nativeResourceHandle);

    private static native boolean equalsImpl(long nativeResourceHandle, long otherNativeResourceHandle);

    private static native void addFieldToContainerNative(long fieldPtr, long parentPtr, String name, int fieldType);
}
