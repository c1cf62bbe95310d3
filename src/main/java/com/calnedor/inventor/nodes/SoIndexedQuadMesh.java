/*
 * Wraps a native indexed quad mesh node. To the index lists bound by SoIndexedShape it adds two
 * integer fields, verticesPerColumn and verticesPerRow. The public constructor creates the native
 * node while holding the global lock, and the protected constructor looks up both fields by name.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFInt32;

public class SoIndexedQuadMesh extends SoIndexedShape {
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

    protected SoIndexedQuadMesh(Inventor.ConstructorCommand cmd, long handle) {
        super(cmd, handle);
        initializeFields();
        // Both lookups run after super(...) has returned, so the inherited index fields are
        // already bound.
        this.verticesPerColumn = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "verticesPerColumn"));
        this.verticesPerRow = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "verticesPerRow"));
    }

    static native String getClassTypeId();

    // Fields
    public final SoSFInt32 verticesPerColumn;
    public final SoSFInt32 verticesPerRow;

    public SoIndexedQuadMesh() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
