/*
 * Wraps a native node holding two multi-value integer fields, edgeMarked and edgeUnmarked.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFInt32;

public class SoEdgeFlag extends SoNode {




    public final SoMFInt32 edgeMarked;

    public final SoMFInt32 edgeUnmarked;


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
     * Binds each Java field to the native field found by its string name after initializeFields
     * runs, so the strings, not the Java field names, decide which native field each wrapper
     * refers to.
     */
    protected SoEdgeFlag(Inventor.ConstructorCommand cc,
                         long handle) {
        super(cc, handle);
        initializeFields();

        edgeMarked = ObjectManager.getManagedObjectFor(SoMFInt32.class, getFieldHandle(getNativeResourceHandle(), "edgeMarked"));
        edgeUnmarked = ObjectManager.getManagedObjectFor(SoMFInt32.class, getFieldHandle(getNativeResourceHandle(), "edgeUnmarked"));
    }


    static native String getClassTypeId();

    public SoEdgeFlag() {

        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }


}
