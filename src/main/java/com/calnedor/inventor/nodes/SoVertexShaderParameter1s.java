/*
 * Wraps a native vertex shader parameter node with a multi-value short field. The node is created
 * natively, and then the value wrapper is bound to its field handle by name.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFShort;

public class SoVertexShaderParameter1s extends SoVertexShaderParameter {

    public final SoMFShort value;

    private static native long ctorImpl();
    /**
     * Static because it runs as an argument to this(...), before any instance exists. The lock is
     * released in finally even when ctorImpl throws.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try { return ctorImpl(); }
        finally { ObjectManager.globalLock.unlock(); }
    }
    protected SoVertexShaderParameter1s(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
        // Looks up the native field by the name "value", using the handle that super has already
        // stored.
        value = ObjectManager.getManagedObjectFor(SoMFShort.class, getFieldHandle(getNativeResourceHandle(), "value"));
    }

    static native String getClassTypeId();

    public SoVertexShaderParameter1s() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
