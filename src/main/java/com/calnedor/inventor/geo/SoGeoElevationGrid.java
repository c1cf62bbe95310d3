/*
 * Wraps a native elevation-grid node as a subclass of SoIndexedFaceSet and exposes its eight
 * fields as final Java members. Construction runs in a fixed order. The no-argument constructor
 * first gets a native handle from ctorImpl under the global lock. It passes that handle to the
 * protected constructor, which hands it to the superclass, calls initializeFields, and then looks
 * up each field by name on the node's native handle. Subclasses or callers that already have a
 * handle can enter through the protected constructor and skip the native creation step.
 */
package com.calnedor.inventor.geo;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoGeoElevationGrid extends com.calnedor.inventor.nodes.SoIndexedFaceSet
{
    static native String getClassTypeId();

    private static native long ctorImpl();

    public final com.calnedor.inventor.fields.SoSFFloat yScale;
    public final com.calnedor.inventor.fields.SoSFVec3f geoGridOrigin;
    public final com.calnedor.inventor.fields.SoMFString geoSystem;
    public final com.calnedor.inventor.fields.SoMFFloat height;
    public final com.calnedor.inventor.fields.SoSFInt32 xDimension;
    public final com.calnedor.inventor.fields.SoSFFloat xSpacing;
    public final com.calnedor.inventor.fields.SoSFInt32 zDimension;
    public final com.calnedor.inventor.fields.SoSFFloat zSpacing;

    /**
     * Runs ctorImpl with ObjectManager.globalLock held and returns the new handle. It must be a
     * static method because its result is the argument to this(...), and Java runs nothing before
     * that call. The finally block unlocks even when the native call fails.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public SoGeoElevationGrid() {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

    protected SoGeoElevationGrid(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);

        // The field lookups come after this call, so they see whatever setup initializeFields
        // performs on the wrapped handle.
        initializeFields();

        // Each line resolves a field through getFieldHandle using a literal name string and wraps
        // it with getManagedObjectFor. The class literal must match the member's declared type.
        // For example, xDimension and zDimension use SoSFInt32, while yScale, xSpacing and
        // zSpacing use SoSFFloat. The compiler does not check a misspelled name string.
        yScale = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "yScale"));
        geoGridOrigin = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "geoGridOrigin"));
        geoSystem = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFString.class, getFieldHandle(getNativeResourceHandle(), "geoSystem"));
        height = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "height"));
        xDimension = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "xDimension"));
        xSpacing = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "xSpacing"));
        zDimension = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "zDimension"));
        zSpacing = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "zSpacing"));
    }
}
