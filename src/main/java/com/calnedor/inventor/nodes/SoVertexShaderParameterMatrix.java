/*
 * Wraps a native vertex shader parameter node whose value field holds several matrices. The node
 * is created natively under the global lock, and then the value field is bound to a Java wrapper.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFMatrix;

public class SoVertexShaderParameterMatrix extends SoVertexShaderParameter {

    public final SoMFMatrix value;

    private static native long ctorImpl();
    /**
     * Locks ObjectManager.globalLock only for the native construction, and unlocks in finally when
     * ctorImpl throws.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try { return ctorImpl(); }
        finally { ObjectManager.globalLock.unlock(); }
    }
    protected SoVertexShaderParameterMatrix(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
        // value is final and is bound once here from the node's field named "value".
        value = ObjectManager.getManagedObjectFor(SoMFMatrix.class, getFieldHandle(getNativeResourceHandle(), "value"));
    }

    static native String getClassTypeId();

    public SoVertexShaderParameterMatrix() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
