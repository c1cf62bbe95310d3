/*
 * Wraps a native indexed triangle strip set node. It adds two native counters, getNumTriangles and
 * getNumStrips, to the index lists bound by SoIndexedShape. Construction and both queries hold the
 * global lock around their native call.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoIndexedTriangleStripSet extends SoIndexedShape {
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

    protected SoIndexedTriangleStripSet(Inventor.ConstructorCommand cmd, long handle) {
        super(cmd, handle);
        initializeFields();
    }

    static native String getClassTypeId();

    // Methods
    private static native int getNumTrianglesImpl(long nativeResourceHandle);

    /**
     * Each call queries the native node afresh under the lock; nothing is cached on the Java side.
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

    private static native int getNumStripsImpl(long nativeResourceHandle);

    /**
     * Uses the same pattern as getNumTriangles, and the finally block releases the lock whether
     * the native call returns or throws.
     */
    public int getNumStrips(){
        acquireLock(ObjectManager.globalLock);
        try {
            return getNumStripsImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }


    // Constants
    public static final int SO_END_STRIP_INDEX = -1;

    public SoIndexedTriangleStripSet() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
