/*
 * Wraps a native sphere shape with one Java wrapper, radius, bound to the native field of that
 * name.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFFloat;

public class SoSphere extends SoShape {

    public final SoSFFloat radius;

    static native String getClassTypeId();

    private static native long ctorImpl();

    /**
     * Static because it runs as the this(...) argument; the global lock covers only the native
     * allocation.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public SoSphere() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * Protected so subclasses can pass their own command and native handle; radius is bound only
     * after super has stored that handle.
     */
    protected SoSphere(Inventor.ConstructorCommand cstrCommand,
                       long nativeHandle) {
        super(cstrCommand, nativeHandle);
        initializeFields();

        radius = ObjectManager.getManagedObjectFor(SoSFFloat.class,
                getFieldHandle(getNativeResourceHandle(), "radius"));
    }


}
