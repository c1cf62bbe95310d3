/*
 * Wraps a native indexed triangle set node with no fields of its own. The native object is created
 * under the global lock, and SoIndexedShape binds the index lists.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoIndexedTriangleSet extends SoIndexedShape {
    private static native long ctorImpl();

    /**
     * Static because it runs as an argument to this(...), before the instance exists.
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

    protected SoIndexedTriangleSet(Inventor.ConstructorCommand cmd, long handle) {
        super(cmd, handle);
        initializeFields();
    }

    static native String getClassTypeId();


    public SoIndexedTriangleSet() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
