/*
 * Wraps a native node holding a multi-valued field of 2D vectors, point. The public constructor
 * creates the native node under the global lock, and the protected one binds point to the returned
 * handle by name, wrapping it as an SoMFVec2f.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFVec2f;

/**
 * SoMFVec2f
 * coordinates
 *
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class SoProfileCoordinate2 extends SoNode {
    public final SoMFVec2f point                    ; // coordinates


    protected SoProfileCoordinate2(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
        this.point = ObjectManager.getManagedObjectFor(SoMFVec2f.class, getFieldHandle(getNativeResourceHandle(), "point"));
    }

    private static native long ctorImpl();
    static native String getClassTypeId();

    // Serializes native creation on ObjectManager.globalLock; the finally block unlocks even when
    // ctorImpl throws.
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }


    /**
     * Constructor
     */
    public SoProfileCoordinate2() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
