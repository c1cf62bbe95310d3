/*
 * Gives Java access to a native coordinate node through one multi-valued 3D vector field of
 * points. The native node is created under the global lock, and the protected constructor then
 * binds "point" by name to a managed wrapper.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFVec3f;

/**
 * <p>A VRML coordinate node.</p>
 */
public class SoVRMLCoordinate extends SoVRMLNode {
    static native String getClassTypeId();
    private static native long ctorImpl(); private static long ctorImplSync() {
                                                   ObjectManager.globalLock.lock(); try { return ctorImpl();
                                               } finally { ObjectManager.globalLock.unlock(); }}


    /**
     * The lookup uses the native handle through getNativeResourceHandle(), so it can only run
     * after super(...) has been called.
     */
    protected SoVRMLCoordinate(Inventor.ConstructorCommand useCase, long handle) {
        super(useCase, handle);
        initializeFields();

        // Initialize the exposed field reference
        point = ObjectManager.
                  <SoMFVec3f>getManagedObjectFor(SoMFVec3f.class, getFieldHandle(getNativeResourceHandle(), "point"));

    }

    /**
     * <p>Constructor</p>
     */
    public SoVRMLCoordinate() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    public final SoMFVec3f point;
}
