/*
 * Wraps a native face-set shape node whose one added field, numVertices, is bound as a managed
 * multi-value int wrapper; creation follows the locked ctorImplSync then protected-constructor
 * path.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFInt32;

public class SoFaceSet extends SoNonIndexedShape {

    public final SoMFInt32 numVertices;

    private static native long ctorImpl();

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
            try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    protected SoFaceSet(Inventor.ConstructorCommand cmd, long nr) {
        super(cmd, nr);
        this.initializeFields();

        // Looked up by the name numVertices on this node's native handle after initializeFields
        // has run.
        this.numVertices = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFInt32.class, getFieldHandle(this.getNativeResourceHandle(), "numVertices"));
    }

    static native String getClassTypeId();

    public SoFaceSet() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
