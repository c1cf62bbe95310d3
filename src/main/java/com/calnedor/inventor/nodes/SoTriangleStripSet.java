/*
 * Wraps a native triangle-strip-set shape node and exposes its multi-valued numVertices field
 * through a Java proxy. The protected constructor looks that proxy up by name after the superclass
 * has stored the native handle.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFInt32;

/**
 * Class SoTriangleStripSet.
 */
public class SoTriangleStripSet extends
        SoNonIndexedShape {

    /**
     * Proxy for field numVertices.
     */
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

    /**
     * Internal constructor of native C++ object.
     */
    protected SoTriangleStripSet(Inventor.ConstructorCommand cc, long handle) {
        super(cc, handle);
        initializeFields();
        // The string must match the native field name exactly, because the proxy is found by name
        // and not by position.
        numVertices = ObjectManager.getManagedObjectFor(SoMFInt32.class, getFieldHandle(getNativeResourceHandle(), "numVertices"));
    }

    static native String getClassTypeId();

    public SoTriangleStripSet() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
