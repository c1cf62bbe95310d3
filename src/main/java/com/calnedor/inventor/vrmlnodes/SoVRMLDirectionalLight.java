/*
 * Wraps a native directional light node and adds one 3D vector field for its direction on top of
 * what the light superclass provides. The native node is created under the global lock, and the
 * protected constructor then binds "direction" by name to a managed wrapper.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFVec3f;

/**
 * <p>The VRML directional light node.</p>
 */
public class SoVRMLDirectionalLight extends SoVRMLLight {
    static native String getClassTypeId();
    private static native long ctorImpl(); private static long ctorImplSync() {
                                                   ObjectManager.globalLock.lock(); try { return ctorImpl();
                                               } finally { ObjectManager.globalLock.unlock(); }}


    /**
     * The superclass constructor runs first, then this class binds only the field it adds itself.
     */
    protected SoVRMLDirectionalLight(Inventor.ConstructorCommand useCase, long handle) {
        super(useCase, handle);
        initializeFields();

        // Initialize the exposed field reference
        direction = ObjectManager.
                  <SoSFVec3f>getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "direction"));

    }

    /**
     * <p>Constructor</p>
     */
    public SoVRMLDirectionalLight() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    public final SoSFVec3f direction;
}
