/*
 * Wraps a native coordinate node as a subclass of SoVRMLCoordinate and adds two fields: geoOrigin,
 * which holds a node reference, and geoSystem, which holds a string list. The public constructor
 * obtains the native handle under ObjectManager.globalLock. The protected constructor wraps that
 * handle, calls initializeFields and then looks up both fields by name.
 */
package com.calnedor.inventor.geo;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoVRMLGeoCoordinate extends com.calnedor.inventor.vrmlnodes.SoVRMLCoordinate
{
    static native String getClassTypeId();

    private static native long ctorImpl();

    public final com.calnedor.inventor.fields.SoSFNode geoOrigin;
    public final com.calnedor.inventor.fields.SoMFString geoSystem;

    /**
     * This is static so the lock can surround ctorImpl inside the this(...) argument. The finally
     * block releases the lock even if ctorImpl throws.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public SoVRMLGeoCoordinate() {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

    protected SoVRMLGeoCoordinate(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);

        initializeFields();

        // geoOrigin is bound as SoSFNode, a field that refers to another node rather than holding
        // a plain value.
        geoOrigin = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFNode.class, getFieldHandle(getNativeResourceHandle(), "geoOrigin"));
        geoSystem = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFString.class, getFieldHandle(getNativeResourceHandle(), "geoSystem"));
    }
}
