/*
 * Wraps a native surround-scale transformation. Construction allocates it under the global lock
 * and binds two integer fields, and invalidate forwards to the native node while holding that same
 * lock.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFInt32;

public class SoSurroundScale extends SoTransformation {

    static native String getClassTypeId();

    private static native long ctorImpl();

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public SoSurroundScale() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * Declared after the constructors, but as final fields they are assigned only in the protected
     * constructor.
     */
    public final SoSFInt32 numNodesUpToContainer, numNodesUpToReset;

    protected SoSurroundScale(Inventor.ConstructorCommand cstrCommand, long nativeHandle) {
        super(cstrCommand, nativeHandle);
        initializeFields();

        this.numNodesUpToContainer = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "numNodesUpToContainer"));
        this.numNodesUpToReset = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "numNodesUpToReset"));
    }

    private static native void invalidateImpl(long handle);

    /**
     * Takes the global lock through the inherited acquireLock and releaseLock instead of locking
     * it directly. releaseLock runs in finally, so a failing native call does not leave the lock
     * held.
     */
    public void invalidate() {
        acquireLock(ObjectManager.globalLock);
        try {
            invalidateImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

}
