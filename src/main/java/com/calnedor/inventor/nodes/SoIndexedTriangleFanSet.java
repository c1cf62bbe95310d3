/*
 * Wraps a native indexed triangle fan set node with two counters, getNumTriangles and getNumFans.
 * Each counter is a native query made while the global lock is held. The index lists come from
 * SoIndexedShape.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoIndexedTriangleFanSet extends SoIndexedShape {
    private static native long ctorImpl();

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    protected SoIndexedTriangleFanSet(Inventor.ConstructorCommand cmd, long handle) {
        super(cmd, handle);
        initializeFields();
    }

    static native String getClassTypeId();

    // Methods
    private static native int getNumTrianglesImpl(long nativeResourceHandle);

    /**
     * The count is read from the native node on every call and is not cached on the Java side.
     */
    public int getNumTriangles(){
        acquireLock(ObjectManager.globalLock);
        try {
            return getNumTrianglesImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native int getNumFansImpl(long nativeResourceHandle);

    /**
     * Uses the same locking pattern as getNumTriangles; the finally block frees the lock even if
     * the native call throws.
     */
    public int getNumFans(){
        acquireLock(ObjectManager.globalLock);
        try {
            return getNumFansImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }


    public SoIndexedTriangleFanSet() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
