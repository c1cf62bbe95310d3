/*
 * Wraps a native coordinate node with a single multi-valued four-component vector field, point.
 * The constructor binds that field by name after the native node has been allocated under
 * ObjectManager.globalLock.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFVec4f;

public class SoCoordinate4 extends SoNode {
    public final SoMFVec4f point;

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

    protected SoCoordinate4(Inventor.ConstructorCommand command, long node) {
        super(command, node);
        initializeFields();
        point = ObjectManager.getManagedObjectFor(SoMFVec4f.class, getFieldHandle(getNativeResourceHandle(), "point"));
    }

    public SoCoordinate4() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
