/*
 * Wraps a native vertex shader parameter node that holds a multi-value float field. The public
 * constructor creates the native node under the global lock, and the protected constructor then
 * binds the Java field wrapper to that node.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFFloat;

public class SoVertexShaderParameter1f extends SoVertexShaderParameter {

    public final SoMFFloat value;

    private static native long ctorImpl();
    /**
     * Holds ObjectManager.globalLock only around the native construction call, and the finally
     * block releases it even if ctorImpl throws.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try { return ctorImpl(); }
        finally { ObjectManager.globalLock.unlock(); }
    }
    protected SoVertexShaderParameter1f(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
        // Binds the field named "value" only after super and initializeFields have run on the
        // handle.
        value = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "value"));
    }

    static native String getClassTypeId();

    public SoVertexShaderParameter1f() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
