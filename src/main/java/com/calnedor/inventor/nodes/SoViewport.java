/*
 * Wraps a native node with two 2-component float fields, origin and size. The public constructor
 * creates the node under the global lock, and the protected constructor binds both fields by name
 * to that node.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFVec2f;

public class SoViewport extends SoNode {

    public final SoSFVec2f origin;
    public final SoSFVec2f size;

    private static native long ctorImpl();
    /**
     * Static because it runs as an argument to this(...) before the instance exists. The finally
     * block releases the lock even when ctorImpl throws.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try { return ctorImpl(); }
        finally { ObjectManager.globalLock.unlock(); }
    }
    protected SoViewport(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();

        origin = ObjectManager.getManagedObjectFor(SoSFVec2f.class, getFieldHandle(getNativeResourceHandle(), "origin"));
        // Uses the same native handle as origin, so both final wrappers refer to fields of this
        // one node.
        size = ObjectManager.getManagedObjectFor(SoSFVec2f.class, getFieldHandle(getNativeResourceHandle(), "size"));
    }

    static native String getClassTypeId();

    public SoViewport() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
