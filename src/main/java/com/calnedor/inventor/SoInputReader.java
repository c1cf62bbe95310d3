/*
 * Abstract, reference-counted wrapper for a native reader that converts an SoInput into an
 * SoSeparator scene root, or reports whether it can. Every constructor command gets a
 * RefCountedNativeResourceHandle, and dispose succeeds only while this wrapper holds the sole
 * reference.
 */
package com.calnedor.inventor;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.internal.RefCountedNativeResourceHandle;

public abstract class SoInputReader extends Inventor implements SafeDisposable
{

    protected SoInputReader(ConstructorCommand command, long handle) {
        super(command, handle);
        this.initializeFields();
    }

    /**
     * Throws once the object is disposed; otherwise returns true only at a reference count of
     * exactly 1, so a count of 2 gives false.
     */
    @Override
    public boolean isDisposable() {
        if (this.hasDispose()) {
            throw new IllegalStateException("Object already disposed.");
        } else {
            return (this.getRefCount() == 1);
        }
    }

    static native String getClassTypeId();


    private static native long convertImpl(long handle, long aHandle);
    private static native boolean canConvertImpl(long handle, long aHandle);



    /**
     * Never returns false: it either disposes and returns true, or throws because the object is
     * still referenced.
     */
    @Override
    public boolean dispose() {
        if (this.isDisposable()) {
            internalDispose();
            return true;
        } else {
            throw new IllegalStateException("Object still referenced.");
        }
    }

    /**
     * A null input is sent to native code as ZeroHandle, and ObjectManager maps the returned
     * native handle to a Java SoSeparator.
     */
    public com.calnedor.inventor.nodes.SoSeparator convert(com.calnedor.inventor.SoInput aValue) {
        this.acquireLock(ObjectManager.globalLock);
        try {
            return ObjectManager.getManagedObjectFor(com.calnedor.inventor.nodes.SoSeparator.class, convertImpl(this.getNativeResourceHandle(),
                (aValue != null) ? aValue.getNativeResourceHandle() : ZeroHandle));
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    public boolean canConvert(com.calnedor.inventor.SoInput aValue) {
        this.acquireLock(ObjectManager.globalLock);
        try {
            return canConvertImpl(this.getNativeResourceHandle(),
                (aValue != null) ? aValue.getNativeResourceHandle() : ZeroHandle);
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command,
        long handle)
    {
        return new RefCountedNativeResourceHandle(this , handle, command);
    }

}
