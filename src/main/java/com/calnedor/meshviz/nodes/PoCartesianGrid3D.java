/*
 * Wrapper for a 3D Cartesian grid mesh node. A public constructor creates the native node under
 * the global lock and binds the mesh field by name. setGeometry hands sizes and coordinate arrays
 * straight to the native node under the same lock.
 */
package com.calnedor.meshviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.meshviz.fields.PoSFCartesianGrid3D;

public class PoCartesianGrid3D extends PoMeshProperty {
    public final PoSFCartesianGrid3D mesh;

    private static native long ctorImpl();
    private static native void setGeometryImpl(long nativeHandle, int sizeX, int sizeY, int sizeZ, float[] coordX, float[] coordY, float[] coordZ);

    /**
     * Static, so it can run in the this(...) argument before the instance is built; the lock is
     * always released in finally.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    protected PoCartesianGrid3D(Inventor.ConstructorCommand ignored, long nativeHandle) {
        super(ignored, nativeHandle);
        initializeFields();
        this.mesh = ObjectManager.getManagedObjectFor(PoSFCartesianGrid3D.class, getFieldHandle(getNativeResourceHandle(), "mesh"));
    }
    static native String getClassTypeId();
    public PoCartesianGrid3D() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
    /**
     * There is no overload that drops coordZ here, so callers always supply all three arrays. The
     * arrays are passed through unchanged together with the three sizes.
     */
    public void setGeometry(int sizeX, int sizeY, int sizeZ, float[] coordX, float[] coordY, float[] coordZ) {
        acquireLock(ObjectManager.globalLock);
        try {
            setGeometryImpl(getNativeResourceHandle(), sizeX, sizeY, sizeZ, coordX, coordY, coordZ);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
}
