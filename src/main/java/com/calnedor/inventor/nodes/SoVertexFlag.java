/*
 * Wraps a native node with two multi-valued integer fields, vertexMarked and vertexUnmarked. The
 * protected constructor binds their proxies by native field name after the superclass has stored
 * the handle, and the public constructor supplies a freshly created native object.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFInt32;

/**
 * Class SoVertexFlag.
 */
public class SoVertexFlag extends
        SoNode {

    /**
     * Proxy for field vertexMarked.
     */
    public final SoMFInt32 vertexMarked;

    /**
     * Proxy for field vertexUnmarked.
     */
    public final SoMFInt32 vertexUnmarked;

    private static native long ctorImpl();

    /**
     * Runs native creation under the global lock inside a static helper, because the public
     * constructor can only call it as the argument to this(...).
     */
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
    protected SoVertexFlag(Inventor.ConstructorCommand cc, long handle) {
        super(cc, handle);
        initializeFields();
        // Both lookups read the handle set by super(...), so they cannot move above that call.
        vertexMarked = ObjectManager.getManagedObjectFor(SoMFInt32.class, getFieldHandle(getNativeResourceHandle(), "vertexMarked"));
        vertexUnmarked = ObjectManager.getManagedObjectFor(SoMFInt32.class, getFieldHandle(getNativeResourceHandle(), "vertexUnmarked"));
    }

    static native String getClassTypeId();

    public SoVertexFlag() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
