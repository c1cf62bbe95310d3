/*
 * Wraps a node object that lives outside Java as a subclass of SoCoordinate3. The public
 * constructor creates the native object while holding ObjectManager.globalLock. The protected
 * constructor wraps the handle it is given, calls initializeFields, and then binds the geoSystem
 * member to the native field of the same name.
 */
package com.calnedor.inventor.geo;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoGeoCoordinate extends com.calnedor.inventor.nodes.SoCoordinate3
{
    static native String getClassTypeId();

    private static native long ctorImpl();

    public final com.calnedor.inventor.fields.SoMFString geoSystem;

    /**
     * This is a static helper because Java allows no statements before this(...), so the lock can
     * only be taken inside an argument expression. The try/finally releases the lock even if
     * ctorImpl throws.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public SoGeoCoordinate() {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

    protected SoGeoCoordinate(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();

        geoSystem = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFString.class, getFieldHandle(getNativeResourceHandle(), "geoSystem"));
    }
}
