/*
 * Wraps a native elevation-grid node as a subclass of SoVRMLElevationGrid and adds four fields:
 * yScale, geoGridOrigin, geoSystem and the node-valued geoOrigin. Creation goes through ctorImpl
 * under the global lock. The handle then passes to the protected constructor, which calls super,
 * then initializeFields, then the four name-based lookups in that order.
 */
package com.calnedor.inventor.geo;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoVRMLGeoElevationGrid extends com.calnedor.inventor.vrmlnodes.SoVRMLElevationGrid
{
    static native String getClassTypeId();

    private static native long ctorImpl();

    public final com.calnedor.inventor.fields.SoSFFloat yScale;
    public final com.calnedor.inventor.fields.SoSFVec3f geoGridOrigin;
    public final com.calnedor.inventor.fields.SoMFString geoSystem;
    public final com.calnedor.inventor.fields.SoSFNode geoOrigin;

    /**
     * Because a constructor can run nothing before this(...), the lock is taken here in a static
     * method. The finally block releases it if the native call throws.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public SoVRMLGeoElevationGrid() {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

    protected SoVRMLGeoElevationGrid(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);

        initializeFields();

        // The string passed to getFieldHandle must equal the native field's name. The class
        // literal picks the Java wrapper type, for example SoSFVec3f for geoGridOrigin.
        yScale = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "yScale"));
        geoGridOrigin = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "geoGridOrigin"));
        geoSystem = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFString.class, getFieldHandle(getNativeResourceHandle(), "geoSystem"));
        geoOrigin = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFNode.class, getFieldHandle(getNativeResourceHandle(), "geoOrigin"));
    }
}
