/*
 * Wraps a native vertex shader parameter node whose value field holds several 2-component short
 * vectors. The public constructor creates the node under the global lock and then binds the field
 * wrapper.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFVec2s;

public class SoVertexShaderParameter2s extends SoVertexShaderParameter {

    public final SoMFVec2s value;

    private static native long ctorImpl();
    /**
     * Serializes native construction on ObjectManager.globalLock. The finally block unlocks even
     * when ctorImpl throws.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try { return ctorImpl(); }
        finally { ObjectManager.globalLock.unlock(); }
    }
    protected SoVertexShaderParameter2s(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
        // Fetches the field handle for "value" from this node's native handle and wraps it as a
        // managed SoMFVec2s.
        value = ObjectManager.getManagedObjectFor(SoMFVec2s.class, getFieldHandle(getNativeResourceHandle(), "value"));
    }

    static native String getClassTypeId();

    public SoVertexShaderParameter2s() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
