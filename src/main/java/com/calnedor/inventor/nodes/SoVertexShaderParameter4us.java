/*
 * Wraps a native vertex shader parameter node with a multi-value Vec4us field named value and a
 * boolean named rangeScaling. The public constructor makes the native node under the global lock,
 * and then both field wrappers are bound by name.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFVec4us;
import com.calnedor.inventor.fields.SoSFBool;

public class SoVertexShaderParameter4us extends SoVertexShaderParameter {

    public final SoMFVec4us value;
    public final SoSFBool rangeScaling;

    private static native long ctorImpl();
    /**
     * Static because it runs inside this(...) before any instance exists. Unlocking in finally
     * covers a failing native call.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try { return ctorImpl(); }
        finally { ObjectManager.globalLock.unlock(); }
    }
    protected SoVertexShaderParameter4us(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
        value = ObjectManager.getManagedObjectFor(SoMFVec4us.class, getFieldHandle(getNativeResourceHandle(), "value"));
        // Looks up rangeScaling on this node's handle, so it and value are fields of the same
        // native object.
        rangeScaling = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "rangeScaling"));
    }

    static native String getClassTypeId();

    public SoVertexShaderParameter4us() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
