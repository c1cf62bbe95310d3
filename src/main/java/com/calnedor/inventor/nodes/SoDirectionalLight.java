/*
 * Wraps a native directional light, a light node whose one extra field is its direction vector.
 * Construction creates the native object under the global lock, passes the handle up to the light
 * base class, and binds the direction field by name after initializeFields has run.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFVec3f;

public class SoDirectionalLight extends SoLight {




    public final SoSFVec3f direction;

    private static native long ctorImpl();

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    protected SoDirectionalLight(Inventor.ConstructorCommand cc,
                                 long handle) {
        super(cc, handle);
        initializeFields();

        direction = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "direction"));
    }


    static native String getClassTypeId();

    public SoDirectionalLight() {

        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }


}
