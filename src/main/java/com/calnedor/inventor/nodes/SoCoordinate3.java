/*
 * Wraps a native coordinate node with a single multi-valued three-component vector field, point.
 * The constructor binds that field by name after the native node has been allocated under
 * ObjectManager.globalLock.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFVec3f;

public class SoCoordinate3 extends SoNode {
    public final SoMFVec3f point;

    private static native long ctorImpl();
    /**
     * Static so the public constructor can call it inside this(...), before any instance exists.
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

    static native String getClassTypeId();

    protected SoCoordinate3(Inventor.ConstructorCommand command, long node) {
        super(command, node);
        initializeFields();
        point = ObjectManager.getManagedObjectFor(SoMFVec3f.class, getFieldHandle(getNativeResourceHandle(), "point"));
    }

    public SoCoordinate3() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
