/*
 * Wraps a native vertex shader parameter node with a multi-value 4-component int32 field named
 * value and a boolean named rangeScaling. The public constructor creates the node under the global
 * lock, and then both wrappers are bound by name.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFVec4i32;
import com.calnedor.inventor.fields.SoSFBool;

public class SoVertexShaderParameter4i extends SoVertexShaderParameter {

    public final SoMFVec4i32 value;
    public final SoSFBool rangeScaling;

    private static native long ctorImpl();
    /**
     * Static because it is evaluated inside this(...) before the object is built. The finally
     * block keeps a native failure from leaving the lock held.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try { return ctorImpl(); }
        finally { ObjectManager.globalLock.unlock(); }
    }
    protected SoVertexShaderParameter4i(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
        value = ObjectManager.getManagedObjectFor(SoMFVec4i32.class, getFieldHandle(getNativeResourceHandle(), "value"));
        // Bound after value from the same node handle. Both fields are final and set only in this
        // constructor.
        rangeScaling = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "rangeScaling"));
    }

    static native String getClassTypeId();

    public SoVertexShaderParameter4i() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
