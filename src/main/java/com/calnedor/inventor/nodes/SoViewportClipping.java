/*
 * Wraps a native node with two 2-component float fields named origin and size. The native node is
 * made under the global lock, and the field wrappers are then bound to it by name.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFVec2f;

public class SoViewportClipping extends SoNode {

    public final SoSFVec2f origin;
    public final SoSFVec2f size;

    private static native long ctorImpl();
    private static long ctorImplSync() {
        // Holds ObjectManager.globalLock only for the native ctorImpl call, and releases it in
        // finally whether or not that call throws.
        ObjectManager.globalLock.lock();
        try { return ctorImpl(); }
        finally { ObjectManager.globalLock.unlock(); }
    }
    protected SoViewportClipping(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();

        origin = ObjectManager.getManagedObjectFor(SoSFVec2f.class, getFieldHandle(getNativeResourceHandle(), "origin"));
        // Bound after origin from the same handle. Both fields are final and are assigned only in
        // this constructor.
        size = ObjectManager.getManagedObjectFor(SoSFVec2f.class, getFieldHandle(getNativeResourceHandle(), "size"));
    }

    static native String getClassTypeId();

    public SoViewportClipping() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
