/*
 * Java binding for a native engine with one multi-value Vec2f input and two engine outputs, x and
 * y. The native engine is created under ObjectManager.globalLock before the superclass constructor
 * runs. The protected constructor then wraps the native members as managed objects, the input
 * found by name and the outputs found through dedicated getters.
 */
package com.calnedor.inventor.engines;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFVec2f;

public class SoDecomposeVec2f extends SoEngine {

    /** The initial vector of float precision. */
    public final SoMFVec2f vector;

    /** The x component */
    public final SoEngineOutput x;

    /** The y component */
    public final SoEngineOutput y;

    // JNI
    private static native long ctorImpl();
    private static native long getYFieldHandle(long engineHandle);
    // JNI

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return SoDecomposeVec2f.ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * The getters for both outputs take only the engine handle, not a field name.
     */
    private static native long getXFieldHandle(long engineHandle);

    protected SoDecomposeVec2f(final ConstructorCommand cmd, final long fieldsPtr) {
        super(cmd, fieldsPtr);
        initializeFields();

        // vector is the only input and is found by name, while x and y below come from their own
        // getters.
        vector = ObjectManager.getManagedObjectFor(SoMFVec2f.class, getFieldHandle(getNativeResourceHandle(), "vector"));
        x = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getXFieldHandle(getNativeResourceHandle()));
        y = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getYFieldHandle(getNativeResourceHandle()));
    }

    public SoDecomposeVec2f() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    static native String getClassTypeId();
}
