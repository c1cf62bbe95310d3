/*
 * Wraps a native vertex shader parameter node with a multi-value 4-component short field named
 * value and a boolean field named rangeScaling. The node is created natively under the global
 * lock, and then both field wrappers are bound to it.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFVec4s;
import com.calnedor.inventor.fields.SoSFBool;

public class SoVertexShaderParameter4s extends SoVertexShaderParameter {

    public final SoMFVec4s value;
    public final SoSFBool rangeScaling;

    private static native long ctorImpl();
    /**
     * Locks only around ctorImpl, and unlocks in finally even when the native call throws.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try { return ctorImpl(); }
        finally { ObjectManager.globalLock.unlock(); }
    }
    protected SoVertexShaderParameter4s(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
        value = ObjectManager.getManagedObjectFor(SoMFVec4s.class, getFieldHandle(getNativeResourceHandle(), "value"));
        // Looks up rangeScaling on the same native handle that value used, so both wrappers belong
        // to this one node.
        rangeScaling = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "rangeScaling"));
    }

    static native String getClassTypeId();

    public SoVertexShaderParameter4s() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
