/*
 * Java binding for a native engine with multi-value short inputs x and y and one output held in
 * vector. The public constructor obtains a new native handle under the global lock and passes it
 * on. The protected constructor binds each input by its native field name and binds the output
 * through a dedicated native getter.
 */
package com.calnedor.inventor.engines;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFShort;

public class SoComposeVec2s extends SoEngine {

    /** The x-component of the output vector. */
    public final SoMFShort x;

    /** The y-component of the output vector. */
    public final SoMFShort y;

    /** The vector constructed from the x- and y-components. */
    public final SoEngineOutput vector;

    // JNI
    private static native long ctorImpl();

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return SoComposeVec2s.ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long getVectorFieldHandle(long engineHandle);
    // JNI

    protected SoComposeVec2s(ConstructorCommand cmd, long fieldsPtr) {
        super(cmd, fieldsPtr);
        initializeFields();

        x = ObjectManager.getManagedObjectFor(SoMFShort.class, getFieldHandle(getNativeResourceHandle(), "x"));
        y = ObjectManager.getManagedObjectFor(SoMFShort.class, getFieldHandle(getNativeResourceHandle(), "y"));
        vector = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getVectorFieldHandle(getNativeResourceHandle()));
    }

    /**
     * Gives callers the default path: CreateInstance with a freshly created native handle. The
     * protected constructor accepts any command and handle pair instead.
     */
    public SoComposeVec2s() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    static native String getClassTypeId();
}
