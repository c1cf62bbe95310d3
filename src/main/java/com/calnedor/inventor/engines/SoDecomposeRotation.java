/*
 * Java binding for a native engine with one multi-value rotation input and two engine outputs,
 * axis and angle. ctorImplSync creates the native engine under the global lock. The protected
 * constructor then wraps the input, found by native field name, and the outputs, each found
 * through its own native getter.
 */
package com.calnedor.inventor.engines;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFRotation;

public class SoDecomposeRotation extends SoEngine {

    /**
     * Multi-value rotation input, bound through the native field name "rotation".
     */
    public final SoMFRotation rotation;

    /** Axis of the rotation. */
    public final SoEngineOutput axis;

    /** Angle of the rotation. */
    public final SoEngineOutput angle;

    // JNI
    private static native long ctorImpl();
    private static native long getAngleFieldHandle(long engineHandle);
    // JNI

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return SoDecomposeRotation.ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long getAxisFieldHandle(long engineHandle);

    protected SoDecomposeRotation(final ConstructorCommand cmd, final long fieldsPtr) {
        super(cmd, fieldsPtr);
        initializeFields();

        rotation = ObjectManager.getManagedObjectFor(SoMFRotation.class, getFieldHandle(getNativeResourceHandle(), "rotation"));
        // Axis and angle come from separate static native getters rather than from the name lookup
        // used for the input.
        axis = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getAxisFieldHandle(getNativeResourceHandle()));
        angle = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getAngleFieldHandle(getNativeResourceHandle()));
    }

    public SoDecomposeRotation() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    static native String getClassTypeId();
}
