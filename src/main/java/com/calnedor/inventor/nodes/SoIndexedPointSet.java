/*
 * Wraps a native indexed point set node with no fields of its own. Construction creates the native
 * node under the global lock, and SoIndexedShape binds the index lists.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoIndexedPointSet extends SoIndexedShape {
    private static native long ctorImpl();

    /**
     * This must be static because its result is an argument to this(...) in the public
     * constructor.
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

    protected SoIndexedPointSet(Inventor.ConstructorCommand cmd, long handle) {
        super(cmd, handle);
        initializeFields();
    }

    static native String getClassTypeId();


    public SoIndexedPointSet() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
