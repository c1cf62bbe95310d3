/*
 * Wraps a native vertex shader parameter node with a multi-value 4-component unsigned int32 field
 * named value and a boolean named rangeScaling. Creation runs under the global lock, and both
 * wrappers are then bound to the node's named fields.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFVec4ui32;
import com.calnedor.inventor.fields.SoSFBool;

public class SoVertexShaderParameter4ui extends SoVertexShaderParameter {

    public final SoMFVec4ui32 value;
    public final SoSFBool rangeScaling;

    private static native long ctorImpl();
    /**
     * Serializes native construction on ObjectManager.globalLock, and the finally block releases
     * it if ctorImpl throws.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try { return ctorImpl(); }
        finally { ObjectManager.globalLock.unlock(); }
    }
    protected SoVertexShaderParameter4ui(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
        value = ObjectManager.getManagedObjectFor(SoMFVec4ui32.class, getFieldHandle(getNativeResourceHandle(), "value"));
        // Bound from the same native handle as value, after initializeFields has run.
        rangeScaling = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "rangeScaling"));
    }

    static native String getClassTypeId();

    public SoVertexShaderParameter4ui() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
