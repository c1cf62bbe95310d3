/*
 * Wraps a native sensor node as a subclass of SoVRMLTouchSensor and adds four fields: the
 * node-valued geoOrigin, geoSystem, and two output-named fields, hitGeoCoord_changed and
 * hitGeoCoordString_changed. Construction takes a native handle from ctorImpl under the global
 * lock and hands it to the protected constructor. That constructor calls super, then
 * initializeFields, then the four field lookups.
 */
package com.calnedor.inventor.geo;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoVRMLGeoTouchSensor extends com.calnedor.inventor.vrmlnodes.SoVRMLTouchSensor
{
    static native String getClassTypeId();

    private static native long ctorImpl();

    public final com.calnedor.inventor.fields.SoSFNode geoOrigin;
    public final com.calnedor.inventor.fields.SoMFString geoSystem;
    public final com.calnedor.inventor.fields.SoSFVec3f hitGeoCoord_changed;
    public final com.calnedor.inventor.fields.SoMFString hitGeoCoordString_changed;

    /**
     * This is static so the lock can wrap ctorImpl within the this(...) argument. The finally
     * block unlocks even when the call throws.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public SoVRMLGeoTouchSensor() {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

    protected SoVRMLGeoTouchSensor(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);

        initializeFields();

        geoOrigin = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFNode.class, getFieldHandle(getNativeResourceHandle(), "geoOrigin"));
        geoSystem = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFString.class, getFieldHandle(getNativeResourceHandle(), "geoSystem"));
        // hitGeoCoord_changed is bound as a single-precision SoSFVec3f, and
        // hitGeoCoordString_changed as a string list. The names include the _changed suffix
        // exactly as written.
        hitGeoCoord_changed = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "hitGeoCoord_changed"));
        hitGeoCoordString_changed = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFString.class, getFieldHandle(getNativeResourceHandle(), "hitGeoCoordString_changed"));
    }
}
