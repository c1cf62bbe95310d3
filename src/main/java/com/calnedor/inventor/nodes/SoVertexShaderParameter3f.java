/*
 * Wraps a native vertex shader parameter node whose value field holds several 3-component float
 * vectors. The node is created natively under the global lock, and then its value field is bound
 * to a Java wrapper.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFVec3f;

public class SoVertexShaderParameter3f extends SoVertexShaderParameter {

    public final SoMFVec3f value;

    private static native long ctorImpl();
    /**
     * Static because it is called in the argument list of this(...). The finally block releases
     * the lock even if the native call fails.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try { return ctorImpl(); }
        finally { ObjectManager.globalLock.unlock(); }
    }
    protected SoVertexShaderParameter3f(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
        // Binds the wrapper after initializeFields, using the handle that super stored.
        value = ObjectManager.getManagedObjectFor(SoMFVec3f.class, getFieldHandle(getNativeResourceHandle(), "value"));
    }

    static native String getClassTypeId();

    public SoVertexShaderParameter3f() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
