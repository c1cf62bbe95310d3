/*
 * Wraps a native engine as a Java object: the public constructor creates the native instance, and
 * the protected constructor then binds the Java fields to it. The two multi-value Vec3f inputs are
 * looked up by native field name, and the output comes from its own native getter.
 */
package com.calnedor.inventor.engines;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFVec3f;

public class SoComposeRotationFromTo extends SoEngine {

    /** A vector of cartesian directions. */
    public final SoMFVec3f from;

    /** A vector of cartesian directions. */
    public final SoMFVec3f to;

    /** The rotation values computed from the {@link #from} and {@link #to} fields. */
    public final SoEngineOutput rotation;

    // JNI
    private static native long ctorImpl();

    /**
     * Runs while the constructor's arguments are evaluated, so the native object exists before the
     * superclass constructor receives its handle. The finally block releases the global lock even
     * if the native call throws.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return SoComposeRotationFromTo.ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long getRotationFieldHandle(long engineHandle);

    // JNI

    protected SoComposeRotationFromTo(ConstructorCommand cmd, long fieldsPtr) {
        super(cmd, fieldsPtr);
        initializeFields();

        from = ObjectManager.getManagedObjectFor(SoMFVec3f.class, getFieldHandle(getNativeResourceHandle(), "from"));
        to = ObjectManager.getManagedObjectFor(SoMFVec3f.class, getFieldHandle(getNativeResourceHandle(), "to"));
        // The output is not found by name like the inputs but through a dedicated static native
        // accessor keyed on the engine handle.
        rotation = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getRotationFieldHandle(getNativeResourceHandle()));
    }

    public SoComposeRotationFromTo() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    static native String getClassTypeId();
}
