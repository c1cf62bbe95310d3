/*
 * Wraps a native vertex shader parameter node whose value field holds several 4-component float
 * vectors. Creation runs under the global lock, and then the Java wrapper for value is bound.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFVec4f;

public class SoVertexShaderParameter4f extends SoVertexShaderParameter {

    public final SoMFVec4f value;

    private static native long ctorImpl();
    /**
     * Guards only the native construction with ObjectManager.globalLock, and releases the lock in
     * finally.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try { return ctorImpl(); }
        finally { ObjectManager.globalLock.unlock(); }
    }
    protected SoVertexShaderParameter4f(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
        // Binds the field named "value" once, after super and initializeFields have run.
        value = ObjectManager.getManagedObjectFor(SoMFVec4f.class, getFieldHandle(getNativeResourceHandle(), "value"));
    }

    static native String getClassTypeId();

    public SoVertexShaderParameter4f() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
