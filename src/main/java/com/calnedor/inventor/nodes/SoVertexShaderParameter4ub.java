/*
 * Wraps a native vertex shader parameter node with a multi-value Vec4ub field named value and a
 * boolean named rangeScaling. Native construction runs under the global lock, and then the
 * protected constructor binds both fields by name.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFVec4ub;
import com.calnedor.inventor.fields.SoSFBool;

public class SoVertexShaderParameter4ub extends SoVertexShaderParameter {

    public final SoMFVec4ub value;
    public final SoSFBool rangeScaling;

    private static native long ctorImpl();
    /**
     * Static so that the public constructor can call it in the argument list of this(...). The
     * lock is released in finally.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try { return ctorImpl(); }
        finally { ObjectManager.globalLock.unlock(); }
    }
    protected SoVertexShaderParameter4ub(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
        value = ObjectManager.getManagedObjectFor(SoMFVec4ub.class, getFieldHandle(getNativeResourceHandle(), "value"));
        // Second field lookup on the same handle. Both are final and are assigned exactly once
        // here.
        rangeScaling = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "rangeScaling"));
    }

    static native String getClassTypeId();

    public SoVertexShaderParameter4ub() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
