/*
 * Java binding for a native engine with three multi-value float inputs, x, y and z, and one output
 * held in vector. Creation happens in ctorImplSync under ObjectManager.globalLock before the
 * superclass constructor runs. The protected constructor then turns each native field handle into
 * a managed wrapper, the inputs by name and the output through its own getter.
 */
package com.calnedor.inventor.engines;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFFloat;

public class SoComposeVec3f extends SoEngine {

    /** The x-component of the output vector. */
    public final SoMFFloat x;

    /** The y-component of the output vector. */
    public final SoMFFloat y;

    /** The z-component of the output vector. */
    public final SoMFFloat z;

    /** The vector constructed from the x-, y- and z-components. */
    public final SoEngineOutput vector;

    // JNI
    private static native long ctorImpl();

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return SoComposeVec3f.ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long getVectorFieldHandle(long engineHandle);
    // JNI

    protected SoComposeVec3f(final ConstructorCommand cmd, final long fieldsPtr) {
        super(cmd, fieldsPtr);
        initializeFields();

        x = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "x"));
        y = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "y"));
        // The third input follows the same name-based lookup as x and y; each name string must
        // exist on the native side for the binding to find it.
        z = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "z"));
        // The output is bound last, after all inputs, through its dedicated native accessor.
        vector = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getVectorFieldHandle(getNativeResourceHandle()));
    }

    public SoComposeVec3f() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    static native String getClassTypeId();
}
