/*
 * Wraps a native vertex shader parameter node whose value field holds several 2-component float
 * vectors. Creation happens natively under the global lock, and then the Java wrapper for value is
 * bound.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFVec2f;

public class SoVertexShaderParameter2f extends SoVertexShaderParameter {

    public final SoMFVec2f value;

    private static native long ctorImpl();
    /**
     * Must be static, since it is evaluated as an argument to this(...) before the object exists.
     * Unlocking in finally keeps a native failure from leaving the global lock held.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try { return ctorImpl(); }
        finally { ObjectManager.globalLock.unlock(); }
    }
    protected SoVertexShaderParameter2f(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
        // value is final, so this single assignment is its only binding for the object's lifetime.
        value = ObjectManager.getManagedObjectFor(SoMFVec2f.class, getFieldHandle(getNativeResourceHandle(), "value"));
    }

    static native String getClassTypeId();

    public SoVertexShaderParameter2f() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
