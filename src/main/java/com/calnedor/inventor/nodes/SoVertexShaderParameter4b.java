/*
 * Wraps a native vertex shader parameter node with two fields: a multi-value Vec4b named value and
 * a single boolean named rangeScaling. The native node is created under the global lock, and then
 * both field wrappers are bound by name to that node.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFVec4b;
import com.calnedor.inventor.fields.SoSFBool;

public class SoVertexShaderParameter4b extends SoVertexShaderParameter {

    public final SoMFVec4b value;
    public final SoSFBool rangeScaling;

    private static native long ctorImpl();
    /**
     * Static so that it can run as an argument to this(...) before the instance exists. The
     * finally block unlocks even when ctorImpl throws.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try { return ctorImpl(); }
        finally { ObjectManager.globalLock.unlock(); }
    }
    protected SoVertexShaderParameter4b(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
        value = ObjectManager.getManagedObjectFor(SoMFVec4b.class, getFieldHandle(getNativeResourceHandle(), "value"));
        // Uses the same native handle as value, so both wrappers refer to fields of this one node.
        rangeScaling = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "rangeScaling"));
    }

    static native String getClassTypeId();

    public SoVertexShaderParameter4b() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
