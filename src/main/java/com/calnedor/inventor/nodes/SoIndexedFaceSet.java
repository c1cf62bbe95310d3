/*
 * Wraps a native indexed face set node that adds no fields of its own. The public constructor
 * creates the native object while holding the global lock and passes its handle up to
 * SoIndexedShape, which binds the shared index lists.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoIndexedFaceSet extends SoIndexedShape {
    private static native long ctorImpl();

    /**
     * This is static so it can run inside the this(...) argument, before any instance exists, and
     * the finally block releases the lock even if ctorImpl throws.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    protected SoIndexedFaceSet(Inventor.ConstructorCommand cmd, long handle) {
        super(cmd, handle);
        initializeFields();
    }

    static native String getClassTypeId();

    // Constants
    public static final int SO_END_FACE_INDEX = -1;

    public SoIndexedFaceSet() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
