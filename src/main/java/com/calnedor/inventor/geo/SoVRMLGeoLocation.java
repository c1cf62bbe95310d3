/*
 * Wraps a native grouping node as a subclass of SoVRMLGroup and adds three fields: the node-valued
 * geoOrigin, geoCoords as a double-precision vector and geoSystem as a string list. The public
 * constructor creates the native object under the global lock. The protected constructor calls
 * super, then initializeFields, and then binds the three fields by name.
 */
package com.calnedor.inventor.geo;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoVRMLGeoLocation extends com.calnedor.inventor.vrmlnodes.SoVRMLGroup
{
    static native String getClassTypeId();

    private static native long ctorImpl();

    public final com.calnedor.inventor.fields.SoSFNode geoOrigin;
    public final com.calnedor.inventor.fields.SoSFVec3d geoCoords;
    public final com.calnedor.inventor.fields.SoMFString geoSystem;

    /**
     * This is static because constructors cannot execute statements before this(...). The finally
     * block keeps the lock from staying held when ctorImpl throws.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public SoVRMLGeoLocation() {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

    protected SoVRMLGeoLocation(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);

        initializeFields();

        // These lookups run only after super and initializeFields, so they act on the handle the
        // superclass already holds. The field name strings are not checked at compile time.
        geoOrigin = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFNode.class, getFieldHandle(getNativeResourceHandle(), "geoOrigin"));
        geoCoords = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFVec3d.class, getFieldHandle(getNativeResourceHandle(), "geoCoords"));
        geoSystem = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFString.class, getFieldHandle(getNativeResourceHandle(), "geoSystem"));
    }
}
