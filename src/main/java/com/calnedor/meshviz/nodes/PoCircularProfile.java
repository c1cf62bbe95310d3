/*
 * Wrapper for a circular profile node. A public constructor creates the native node under the
 * global lock, and the radius field is bound to the native field named "radius".
 */
package com.calnedor.meshviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFFloat;

public class PoCircularProfile extends PoProfile {
    public final SoSFFloat radius;

    private static native long ctorImpl();

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * initializeFields runs before the radius lookup, and the lookup uses the exact native field
     * name.
     */
    protected PoCircularProfile(Inventor.ConstructorCommand ignored, long nativeHandle) {
        super(ignored, nativeHandle);
        initializeFields();
        this.radius = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "radius"));
    }
    static native String getClassTypeId();
    public PoCircularProfile() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
