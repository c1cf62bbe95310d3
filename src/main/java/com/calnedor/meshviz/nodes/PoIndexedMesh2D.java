package com.calnedor.meshviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.meshviz.fields.PoSFIndexedMesh2D;

public class PoIndexedMesh2D extends PoMeshProperty {


    /** The <code>mesh</code> field */
    public final PoSFIndexedMesh2D mesh;

    private static native long ctorImpl();

    /* Creates the native object while holding the global lock */
    private static  long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    protected PoIndexedMesh2D(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
        mesh = ObjectManager.getManagedObjectFor(PoSFIndexedMesh2D.class, getFieldHandle(getNativeResourceHandle(), "mesh"));
}
    static native String getClassTypeId();            
        
    /**
     * This 3D native entry has its own suffix so it does not clash with the 2D setGeometryImpl
     * declared below.
     */
    private static native void setGeometryImpl1(long handle, int n, float[] coordsX, float[] coordsY, float[] coordsZ, int cellIndices_n, int[] cellIndices, int[] cellCount);

    /** Constructor. */
    public PoIndexedMesh2D() {
        this(Inventor.ConstructorCommand.CreateInstance, PoIndexedMesh2D.ctorImplSync());
    }
            

    /** Sets the geometry of the mesh from separate X, Y and Z coordinate arrays and the cell indices. */
    public void setGeometry(int n, float[] coordsX, float[] coordsY, float[] coordsZ, int cellIndices_n, int[] cellIndices, int[] cellCount) {
        // The lock is released in finally, so an exception from the native call does not leave the
        // global lock held.
        acquireLock(ObjectManager.globalLock);
        try {
    
    	  setGeometryImpl1(getNativeResourceHandle(),  n, coordsX, coordsY, coordsZ, cellIndices_n, cellIndices, cellCount );

        } finally {
            releaseLock(ObjectManager.globalLock);
        }

    }
            

    /**
     * The 2D form takes no Z array; the native side receives only X and Y coordinates.
     */
    private static native void setGeometryImpl(long handle, int n, float[] coordsX, float[] coordsY, int cellIndices_n, int[] cellIndices, int[] cellCount);

    /** 
    * Sets the geometry of the mesh from separate X and Y coordinate arrays and the cell indices.
    * @param n : number of nodes
    * @param coordsX : X coordinates
    * @param coordsY : Y coordinates
    * @param cellIndices_n : number of cells
    * @param cellIndices : cell node indices
    * @param cellCount : cell counts for cellIndices
    */
    public void setGeometry(int n, float[] coordsX, float[] coordsY, int cellIndices_n, int[] cellIndices, int[] cellCount) {
        acquireLock(ObjectManager.globalLock);
        try {
    
    	  setGeometryImpl(getNativeResourceHandle(),  n, coordsX, coordsY, cellIndices_n, cellIndices, cellCount );

        } finally {
            releaseLock(ObjectManager.globalLock);
        }

    }
            

}
