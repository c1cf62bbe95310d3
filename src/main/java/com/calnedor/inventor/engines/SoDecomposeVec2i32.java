/*
 * Java binding for a native engine with one multi-value 32-bit integer Vec2 input and two engine
 * outputs, x and y. ctorImplSync creates the native engine while holding the global lock. The
 * protected constructor then binds the input by its native field name and each output through a
 * dedicated native accessor keyed on the engine handle.
 */
package com.calnedor.inventor.engines;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFVec2i32;

public class SoDecomposeVec2i32 extends SoEngine {

    /** The initial vector of int32 precision. */
    public final SoMFVec2i32 vector;

    /** The x component */
    public final SoEngineOutput x;

    /** The y component */
    public final SoEngineOutput y;

    // JNI
    private static native long ctorImpl();
    private static native long getYFieldHandle(long engineHandle);
    // JNI

    private static long ctorImplSync() {
        // The finally block releases the lock even when native creation throws, so later locked
        // calls are not blocked.
        ObjectManager.globalLock.lock();
        try {
            return SoDecomposeVec2i32.ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long getXFieldHandle(long engineHandle);

    protected SoDecomposeVec2i32(final ConstructorCommand cmd, final long fieldsPtr) {
        super(cmd, fieldsPtr);
        initializeFields();

        // The lookup needs the native handle, so it can only run after super has completed.
        vector = ObjectManager.getManagedObjectFor(SoMFVec2i32.class, getFieldHandle(getNativeResourceHandle(), "vector"));
        x = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getXFieldHandle(getNativeResourceHandle()));
        y = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getYFieldHandle(getNativeResourceHandle()));
    }

    public SoDecomposeVec2i32() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    static native String getClassTypeId();
}
