/*
 * Wraps a native perspective camera node, adding a single field, heightAngle, to what SoCamera
 * provides. Construction creates the native object under the global lock, then binds heightAngle
 * by name on the returned handle.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFFloat;

/**
 * SoSFFloat
 * Height of the viewing volume, in radians.
 *
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class SoPerspectiveCamera extends SoCamera {
    public final SoSFFloat heightAngle      ;   // Height of the viewing volume, in radians
    
    protected SoPerspectiveCamera(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
        this.heightAngle = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "heightAngle"));
    }

    private static  native long ctorImpl();
    static  native String getClassTypeId();
    // Holds ObjectManager.globalLock around the native creation call; the finally block releases
    // it even if ctorImpl throws.
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    
    /**
     * Constructor
     */
    public SoPerspectiveCamera() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
