/*
 * Wraps a native transformation node as a subclass of SoTransformation with two fields: geoCoords
 * as a double-precision vector and geoSystem as a string list. The public constructor creates the
 * native object under the global lock. The protected constructor wraps the handle, calls
 * initializeFields, and then binds both fields by name.
 */
package com.calnedor.inventor.geo;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoGeoLocation extends com.calnedor.inventor.nodes.SoTransformation
{
    static native String getClassTypeId();

    private static native long ctorImpl();

    public final com.calnedor.inventor.fields.SoSFVec3d geoCoords;
    public final com.calnedor.inventor.fields.SoMFString geoSystem;

    /**
     * This is a static method so the lock can wrap ctorImpl inside the this(...) argument. The
     * finally block releases the lock if the call throws.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public SoGeoLocation() {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

    protected SoGeoLocation(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);

        initializeFields();

        geoCoords = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFVec3d.class, getFieldHandle(getNativeResourceHandle(), "geoCoords"));
        geoSystem = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFString.class, getFieldHandle(getNativeResourceHandle(), "geoSystem"));
    }
}
