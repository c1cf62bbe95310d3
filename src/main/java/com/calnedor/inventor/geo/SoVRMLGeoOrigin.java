/*
 * Wraps a native node as a subclass of SoVRMLNode and adds three fields: geoCoords, geoSystem and
 * the boolean rotateYUp. The no-argument constructor gets a handle from ctorImpl while holding
 * ObjectManager.globalLock. The protected constructor wraps that handle, runs initializeFields,
 * and then binds each field by its literal name.
 */
package com.calnedor.inventor.geo;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoVRMLGeoOrigin extends com.calnedor.inventor.vrmlnodes.SoVRMLNode
{
    static native String getClassTypeId();

    private static native long ctorImpl();

    public final com.calnedor.inventor.fields.SoSFVec3d geoCoords;
    public final com.calnedor.inventor.fields.SoMFString geoSystem;
    public final com.calnedor.inventor.fields.SoSFBool rotateYUp;

    /**
     * The lock is taken in a static helper because the handle is needed as the this(...) argument.
     * The finally block releases it even if ctorImpl fails.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public SoVRMLGeoOrigin() {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

    protected SoVRMLGeoOrigin(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);

        initializeFields();

        // The class literal chooses the wrapper: SoSFVec3d for geoCoords, SoMFString for geoSystem
        // and SoSFBool for rotateYUp.
        geoCoords = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFVec3d.class, getFieldHandle(getNativeResourceHandle(), "geoCoords"));
        geoSystem = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFString.class, getFieldHandle(getNativeResourceHandle(), "geoSystem"));
        rotateYUp = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "rotateYUp"));
    }
}
