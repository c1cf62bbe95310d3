/*
 * Exposes a native 2D coordinate interpolator's float keys and its 2D vector key values as Java
 * field wrappers. The native node is created under the global lock. The protected constructor then
 * binds "key" and "keyValue" by name to managed wrappers.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFFloat;
import com.calnedor.inventor.fields.SoMFVec2f;

/**
 * <p>The VRML 2D coordinate interpolator node.</p>
 */
public class SoVRMLCoordinateInterpolator2D extends SoVRMLInterpolator {
    static native String getClassTypeId();
    private static native long ctorImpl(); private static long ctorImplSync() {
                                                   ObjectManager.globalLock.lock(); try { return ctorImpl();
                                               } finally { ObjectManager.globalLock.unlock(); }}


    /**
     * The flow matches the 3D interpolator, except that keyValue is requested as SoMFVec2f, so its
     * values have two components rather than three.
     */
    protected SoVRMLCoordinateInterpolator2D(Inventor.ConstructorCommand useCase, long handle) {
        super(useCase, handle);
        initializeFields();

        // Initialize the exposed field reference
        key = ObjectManager.
                  <SoMFFloat>getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "key"));

        // Initialize the exposed field reference
        keyValue = ObjectManager.
                  <SoMFVec2f>getManagedObjectFor(SoMFVec2f.class, getFieldHandle(getNativeResourceHandle(), "keyValue"));

    }

    /**
     * <p>Constructor</p>
     */
    public SoVRMLCoordinateInterpolator2D() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    public final SoMFFloat key;
    public final SoMFVec2f keyValue;
}
