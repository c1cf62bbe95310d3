/*
 * Wraps a native vertex shader parameter node whose value field holds several 3-component short
 * vectors. Construction runs under the global lock, and then the value wrapper is bound by field
 * name.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFVec3s;

public class SoVertexShaderParameter3s extends SoVertexShaderParameter {

    public final SoMFVec3s value;

    private static native long ctorImpl();
    /**
     * Locks only for the duration of the native ctorImpl call, and unlocks in finally so that a
     * failure cannot leave the lock held.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try { return ctorImpl(); }
        finally { ObjectManager.globalLock.unlock(); }
    }
    protected SoVertexShaderParameter3s(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
        // value is final and is assigned only here, from the node's field named "value".
        value = ObjectManager.getManagedObjectFor(SoMFVec3s.class, getFieldHandle(getNativeResourceHandle(), "value"));
    }

    static native String getClassTypeId();

    public SoVertexShaderParameter3s() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
