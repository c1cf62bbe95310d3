/*
 * Wraps a native quadrilateral-mesh shape built on SoNonIndexedShape, exposing two integer fields,
 * verticesPerColumn and verticesPerRow. The public constructor obtains a native handle through
 * ctorImplSync under the global lock. The protected constructor forwards that handle to the base
 * class and binds both fields by their native names.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFInt32;

/**
 * Draws a bi-dimensional surface mesh made up of quadrilaterals.
 *
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class SoQuadMesh extends SoNonIndexedShape {
    public final SoSFInt32 verticesPerColumn;
    public final SoSFInt32 verticesPerRow;

    protected SoQuadMesh(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
        this.verticesPerColumn = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "verticesPerColumn"));
        this.verticesPerRow = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "verticesPerRow"));
    }

    // Unlocks in finally, so a failing ctorImpl never leaves the global lock held.
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long ctorImpl();

    static native String getClassTypeId();

    /**
     * Constructor
     */
    public SoQuadMesh() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
