/*
 * Wraps a native group node as a subclass of SoGroup and exposes eight fields: a geoSystem string
 * list, five single-string URL fields, a float range and a double-precision center. There are two
 * public constructors. One takes no arguments and one takes an int. Each obtains a native handle
 * under ObjectManager.globalLock and then delegates to the protected constructor. That constructor
 * calls the superclass, runs initializeFields and binds every field by name, so both routes yield
 * the same Java-side members.
 */
package com.calnedor.inventor.geo;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoGeoLOD extends com.calnedor.inventor.nodes.SoGroup
{
    static native String getClassTypeId();

    private static native long ctorImpl();

    public final com.calnedor.inventor.fields.SoMFString geoSystem;
    public final com.calnedor.inventor.fields.SoSFString child1Url;
    public final com.calnedor.inventor.fields.SoSFString child2Url;
    public final com.calnedor.inventor.fields.SoSFString child3Url;
    public final com.calnedor.inventor.fields.SoSFString child4Url;
    public final com.calnedor.inventor.fields.SoSFString rootUrl;
    public final com.calnedor.inventor.fields.SoSFFloat range;
    public final com.calnedor.inventor.fields.SoSFVec3d center;

    /**
     * The lock is taken inside a static method because code placed before this(...) cannot run in
     * a constructor. The finally block frees the lock even if ctorImpl throws.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public SoGeoLOD() {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

    protected SoGeoLOD(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);

        initializeFields();

        // Each field is looked up by its literal name on this node's handle and wrapped as the
        // Java field class named in the call. child1Url through child4Url and rootUrl are
        // single-value SoSFString fields. center is SoSFVec3d and range is SoSFFloat.
        geoSystem = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFString.class, getFieldHandle(getNativeResourceHandle(), "geoSystem"));
        child1Url = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFString.class, getFieldHandle(getNativeResourceHandle(), "child1Url"));
        child2Url = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFString.class, getFieldHandle(getNativeResourceHandle(), "child2Url"));
        child3Url = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFString.class, getFieldHandle(getNativeResourceHandle(), "child3Url"));
        child4Url = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFString.class, getFieldHandle(getNativeResourceHandle(), "child4Url"));
        rootUrl = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFString.class, getFieldHandle(getNativeResourceHandle(), "rootUrl"));
        range = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "range"));
        center = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFVec3d.class, getFieldHandle(getNativeResourceHandle(), "center"));
    }
    /**
     * This is a second native factory. It receives the int from the public SoGeoLOD(int)
     * constructor unchanged.
     */
    private static native long ctorImpl1(int fixme);

    /**
     * Mirrors ctorImplSync: it takes the same global lock and releases it in finally, but it calls
     * ctorImpl1 with the int argument.
     */
    private static long ctorImpl1Sync(int fixme) {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl1(fixme);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * The int reaches only ctorImpl1. The returned handle then follows the same
     * protected-constructor path as the no-argument form.
     */
    public SoGeoLOD(int fixme) {
        this(ConstructorCommand.CreateInstance, ctorImpl1Sync(fixme));
    }
}
