/*
 * Wrapper for a 2D Cartesian grid mesh node. Geometry goes straight to the native node through
 * setGeometry, under the global lock. The public mesh field stays bound to the native field named
 * "mesh", so it reflects that geometry on the native side.
 */
package com.calnedor.meshviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.meshviz.fields.PoSFCartesianGrid2D;

public class PoCartesianGrid2D extends PoMeshProperty {
    public final PoSFCartesianGrid2D mesh;

    private static native long ctorImpl();
    private static native void setGeometryImpl(long nativeHandle, int sizeX, int sizeY, float[] coordX, float[] coordY, float[] coordZ);

    /**
     * Runs as a static call in the argument of this(...), so the native node exists before any
     * superclass constructor sees the handle.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    protected PoCartesianGrid2D(Inventor.ConstructorCommand ignored, long nativeHandle) {
        super(ignored, nativeHandle);
        initializeFields();
        // The string "mesh" must match the native field name for the lookup to bind the right
        // field.
        this.mesh = ObjectManager.getManagedObjectFor(PoSFCartesianGrid2D.class, getFieldHandle(getNativeResourceHandle(), "mesh"));
    }
    static native String getClassTypeId();
    /**
     * Sets the geometry without z coordinates.
     */
    public void setGeometry(int sizeX, int sizeY, float[] coordX, float[] coordY) {
        // Passes null for coordZ, so the native call gets no z array at all rather than an empty
        // one.
        setGeometry(sizeX, sizeY, coordX, coordY, null);
    }
    public void setGeometry(int sizeX, int sizeY, float[] coordX, float[] coordY, float[] coordZ) {
        // Uses the instance acquireLock/releaseLock pair around the native call, and the finally
        // block unlocks even if setGeometryImpl throws.
        acquireLock(ObjectManager.globalLock);
        try {
            setGeometryImpl(getNativeResourceHandle(), sizeX, sizeY, coordX, coordY, coordZ);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    public PoCartesianGrid2D() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
