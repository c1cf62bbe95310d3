/*
 * Wraps a native field that holds a single node, letting Java code set, read and compare that
 * node. The setters, getters and equals make their native calls under ObjectManager.globalLock.
 * Nodes go to native code as handles, with null sent as Inventor.ZeroHandle, and come back through
 * ObjectManager as managed SoNode objects. Disposal first empties the field and then disposes the
 * node it held, if that node reports itself disposable.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodes.SoNode;

public class SoSFNode extends SoSField {
    @Override
    protected void internalDispose() {
        final SoNode removing = getValue();
        setValue(null);
        if (null != removing && removing.isDisposable()) {
            removing.dispose();
        }
        super.internalDispose();
    }

    @Deprecated
    public SoSFNode() {
        // ctorImplSync runs while the superclass arguments are evaluated, before any instance
        // exists, so it takes the lock directly instead of using acquireLock.
        super(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        initializeFields();
    }

    protected SoSFNode(final Inventor.ConstructorCommand cmd, final long ptr) {
        super(cmd, ptr);
        initializeFields();
    }

    public SoSFNode(final SoFieldContainer parent, final String name, final FieldTypes fieldType,
            final SoNode defaultValue) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        // A null parent or default node is sent as Inventor.ZeroHandle, and the field type crosses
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
        if (other instanceof SoSFNode) {
            final SoSFNode otherString = (SoSFNode) other;
            acquireLock(ObjectManager.globalLock);
            try {
                // Equality is decided natively from the two handles, so two distinct Java wrappers
                // can still compare equal.
                return equalsImpl(getNativeResourceHandle(), otherString.getNativeResourceHandle());
            } finally {
                releaseLock(ObjectManager.globalLock);
            }
        }
        return false;
    }

    public void setValue(final SoNode node) {
        acquireLock(ObjectManager.globalLock);
        try {
            setValueImpl(getNativeResourceHandle(),
                    (null == node) ? Inventor.ZeroHandle : node.getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public SoNode getValue() {
        acquireLock(ObjectManager.globalLock);
        try {
            // The raw pointer from native code is mapped by ObjectManager to the matching managed
            // SoNode.
            return ObjectManager.getManagedObjectFor(SoNode.class, getValueImpl(getNativeResourceHandle()));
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

    private static native void setValueImpl(long nativeResourceHandle, long nodePtr);

    private static native long getValueImpl(long nativeResourceHandle);

    private static native boolean equalsImpl(long nativeResourceHandle, long otherNativeResourceHandle);

    private static native long getValueSizeImpl(long nativeResourceHandle);

    private static native void addFieldToContainerNative(long fieldPtr, long parentPtr, String name, int fieldType,
            long defaultValuePtr);
}
