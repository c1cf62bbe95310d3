package com.calnedor.inventor.engines;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFNode;
import com.calnedor.inventor.fields.SoSFPath;

/**
 * Engine computing box extents and centers from either a node or a path input; the four outputs
 * are native engine outputs wrapped by handle.
 */
public class SoComputeBoundingBox extends SoEngine {
    /** Node whose bounding box is computed. */
    public final SoSFNode node;

    /** Path whose bounding box is computed. */
    public final SoSFPath path;

    /** This is the min point of the resultant box. */
    public final SoEngineOutput min;

    /** This is the max point of the resultant box. */
    public final SoEngineOutput max;

    /** This is the center point of the resultant box. */
    public final SoEngineOutput boxCenter;

    /** This is the average center point. */
    public final SoEngineOutput objectCenter;

    /**
     * Viewport region used when computing the bounding box.
     */
    private native static void setViewportRegionImpl(long handle, long vpHandle);

    // JNI
    private native static long ctorImpl();

    /**
     * Native construction is guarded by the global object lock, released in finally even if
     * construction throws.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return SoComputeBoundingBox.ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private native static long getObjectCenterFieldHandle(long handle);
    private native static long getBoxCenterFieldHandle(long handle);
    private native static long getMinFieldHandle(long handle);
    private native static long getMaxFieldHandle(long handle);
    // JNI

    /**
     * Viewport region used when computing the bounding box.
     */
    private native static void getViewportRegionImpl(long handle, long vpHandle);

    protected SoComputeBoundingBox(final ConstructorCommand cmd, final long fieldsPtr) {
        super(cmd, fieldsPtr);
        // Field setup in the base must run before the named inputs and outputs are resolved on the
        // native handle.
        initializeFields();

        node = ObjectManager.getManagedObjectFor(SoSFNode.class, getFieldHandle(getNativeResourceHandle(), "node"));
        path = ObjectManager.getManagedObjectFor(SoSFPath.class, getFieldHandle(getNativeResourceHandle(), "path"));
        min = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getMinFieldHandle(getNativeResourceHandle()));
        max = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getMaxFieldHandle(getNativeResourceHandle()));
        boxCenter = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getBoxCenterFieldHandle(getNativeResourceHandle()));
        objectCenter = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getObjectCenterFieldHandle(getNativeResourceHandle()));
    }

    /**
     * Viewport region used when computing the bounding box.
     */
    public com.calnedor.inventor.SbViewportRegion getViewportRegion() {
        // A fresh region is created on each call and filled natively, so callers get a separate
        // object each time.
        final com.calnedor.inventor.SbViewportRegion region = new com.calnedor.inventor.SbViewportRegion();
        // The native read is done under the global lock; the unlock sits in finally so an
        // exception cannot leave it held.
        acquireLock(ObjectManager.globalLock);
        try {
            getViewportRegionImpl(getNativeResourceHandle(), region.getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        return region;
    }
    /**
     * Viewport region used when computing the bounding box.
     */
    public void setViewportRegion(final com.calnedor.inventor.SbViewportRegion region) {
        // The native write is done under the global lock, released in finally.
        acquireLock(ObjectManager.globalLock);
        try {
            // A null region is passed to native code as the zero handle rather than rejected here.
            setViewportRegionImpl(getNativeResourceHandle(), region != null ? region.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public SoComputeBoundingBox() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    static native String getClassTypeId();
}
