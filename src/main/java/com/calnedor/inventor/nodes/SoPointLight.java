/*
 * Wraps a native point light node, adding a location field to the SoLight base. The public
 * constructor gets a native handle from ctorImplSync under the global lock, and the protected
 * constructor binds location to that handle by its native name.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFVec3f;

/**
 * SoSFVec3f
 * Location.
 *
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class SoPointLight extends SoLight {
    public final SoSFVec3f location         ;	    // Location.


    protected SoPointLight(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
        this.location = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "location"));
    }

    private static  native long ctorImpl();
    static  native String getClassTypeId();
    // The lock is released in finally even if the native call throws.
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
    public SoPointLight() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
