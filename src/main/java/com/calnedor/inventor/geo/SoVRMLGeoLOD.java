/*
 * Wraps a native parent node as a subclass of SoVRMLParent and exposes ten fields. Five are URL
 * fields, here all multi-value SoMFString. The others are geoSystem, range, a double-precision
 * center, the node-valued geoOrigin and the node list rootNode. Both public constructors, the
 * no-argument one and the one taking an int, obtain a native handle under
 * ObjectManager.globalLock. Both then pass it to the protected constructor, which calls super,
 * runs initializeFields and binds all ten fields by name.
 */
package com.calnedor.inventor.geo;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoVRMLGeoLOD extends com.calnedor.inventor.vrmlnodes.SoVRMLParent
{
    static native String getClassTypeId();

    private static native long ctorImpl();

    public final com.calnedor.inventor.fields.SoMFString geoSystem;
    public final com.calnedor.inventor.fields.SoMFString child1Url;
    public final com.calnedor.inventor.fields.SoMFString child2Url;
    public final com.calnedor.inventor.fields.SoMFString child3Url;
    public final com.calnedor.inventor.fields.SoMFString child4Url;
    public final com.calnedor.inventor.fields.SoMFString rootUrl;
    public final com.calnedor.inventor.fields.SoSFFloat range;
    public final com.calnedor.inventor.fields.SoSFVec3d center;
    public final com.calnedor.inventor.fields.SoSFNode geoOrigin;
    public final com.calnedor.inventor.fields.SoMFNode rootNode;

    /**
     * The handle has to be computed inside the this(...) argument, so locking happens in this
     * static method. The finally block frees the lock if ctorImpl throws.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public SoVRMLGeoLOD() {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

    protected SoVRMLGeoLOD(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);

        initializeFields();

        // Each binding uses a literal field name on this node's handle. Together they cover all
        // ten declared members, as the compiler requires for final fields.
        geoSystem = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFString.class, getFieldHandle(getNativeResourceHandle(), "geoSystem"));
        // The four child URL fields and rootUrl are bound as SoMFString, so each can hold a list
        // of strings rather than one.
        child1Url = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFString.class, getFieldHandle(getNativeResourceHandle(), "child1Url"));
        child2Url = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFString.class, getFieldHandle(getNativeResourceHandle(), "child2Url"));
        child3Url = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFString.class, getFieldHandle(getNativeResourceHandle(), "child3Url"));
        child4Url = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFString.class, getFieldHandle(getNativeResourceHandle(), "child4Url"));
        rootUrl = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFString.class, getFieldHandle(getNativeResourceHandle(), "rootUrl"));
        range = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "range"));
        center = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFVec3d.class, getFieldHandle(getNativeResourceHandle(), "center"));
        geoOrigin = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFNode.class, getFieldHandle(getNativeResourceHandle(), "geoOrigin"));
        // rootNode is bound as SoMFNode, a field holding a list of node references, whereas
        // geoOrigin holds a single one.
        rootNode = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFNode.class, getFieldHandle(getNativeResourceHandle(), "rootNode"));
    }
    /**
     * This is an alternate native factory. It receives the int from SoVRMLGeoLOD(int) unchanged.
     */
    private static native long ctorImpl1(int fixme);

    /**
     * Follows the same lock-then-call pattern as ctorImplSync, but forwards the int argument to
     * ctorImpl1.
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
     * Only the native creation step differs from the no-argument constructor. Field binding is
     * identical because both use the protected constructor.
     */
    public SoVRMLGeoLOD(int fixme) {
        this(ConstructorCommand.CreateInstance, ctorImpl1Sync(fixme));
    }
}
