/*
 * Wraps a native separator-derived group node and adds one managed boolean field, enable, bound by
 * name after the base setup.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;

public class SoFrontBufferGroup extends SoSeparator {

    public final SoSFBool enable;

    private static native long ctorImpl();

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
            try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    protected SoFrontBufferGroup(Inventor.ConstructorCommand cmd, long nr) {
        super(cmd, nr);
        this.initializeFields();

        // Looked up by the name enable on the handle the superclass constructor received; the
        // wrapper is final and set once.
        this.enable = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFBool.class, getFieldHandle(this.getNativeResourceHandle(), "enable"));
    }

    static native String getClassTypeId();

    public SoFrontBufferGroup() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
