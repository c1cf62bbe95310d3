/*
 * Java binding for a native engine that takes a multi-value matrix input and a multi-value Vec3f
 * center and exposes four engine outputs. Creation happens in ctorImplSync under
 * ObjectManager.globalLock before the superclass constructor runs. The protected constructor then
 * binds matrix and center by native field name. It binds translation, rotation, scaleFactor and
 * scaleOrientation each through its own static native getter keyed on the engine handle.
 */
package com.calnedor.inventor.engines;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFMatrix;
import com.calnedor.inventor.fields.SoMFVec3f;

public class SoDecomposeMatrix extends SoEngine {

    /**
     * Input matrices.
     */
    public final SoMFMatrix matrix;

    /**
     * Center about which rotations and scalings are performed.
     */
    public final SoMFVec3f center;

    /**
     * Outputs Translation part.
     */
    public final SoEngineOutput translation;

    /**
     * Outputs Rotation part.
     */
    public final SoEngineOutput rotation;

    /**
     * Outputs ScaleFactor part.
     */
    public final SoEngineOutput scaleFactor;

    /**
     * Outputs ScaleOrientation part.
     */
    public final SoEngineOutput scaleOrientation;

    // JNI
    private static native long ctorImpl();
    /**
     * Each output getter takes the engine handle and returns a native handle, which ObjectManager
     * then wraps as an SoEngineOutput.
     */
    private static native long getScaleOrientationFieldHandle(long engineHandle);
    private native static long getScaleFactorFieldHandle(long engineHandle);
    // JNI

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return SoDecomposeMatrix.ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long getTranslationFieldHandle(long engineHandle);
    private static native long getRotationFieldHandle(long engineHandle);

    /**
     * Binding runs inputs first, then outputs. All six fields are final, so each is assigned
     * exactly once here and can never be rebound later.
     */
    protected SoDecomposeMatrix(final ConstructorCommand cmd, final long fieldsPtr) {
        super(cmd, fieldsPtr);
        initializeFields();

        matrix = ObjectManager.getManagedObjectFor(SoMFMatrix.class, getFieldHandle(getNativeResourceHandle(), "matrix"));
        center = ObjectManager.getManagedObjectFor(SoMFVec3f.class, getFieldHandle(getNativeResourceHandle(), "center"));
        translation = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getTranslationFieldHandle(getNativeResourceHandle()));
        rotation = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getRotationFieldHandle(getNativeResourceHandle()));
        scaleFactor = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getScaleFactorFieldHandle(getNativeResourceHandle()));
        scaleOrientation = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getScaleOrientationFieldHandle(getNativeResourceHandle()));
    }

    /**
     * Uses CreateInstance with a new native handle from ctorImplSync.
     */
    public SoDecomposeMatrix() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    static native String getClassTypeId();
}
