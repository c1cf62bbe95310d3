package com.calnedor.meshviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.meshviz.fields.PoSFIndexedMesh3D;

public class PoIndexedMesh3D extends PoMeshProperty {


    /** The <code>mesh</code> field */
    public final PoSFIndexedMesh3D mesh;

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

    protected PoIndexedMesh3D(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
        mesh = ObjectManager.getManagedObjectFor(PoSFIndexedMesh3D.class, getFieldHandle(getNativeResourceHandle(), "mesh"));
}
    static native String getClassTypeId();            
        

    /** Constructor. */
    public PoIndexedMesh3D() {
        this(Inventor.ConstructorCommand.CreateInstance, PoIndexedMesh3D.ctorImplSync());
    }
            

    /**
     * The counts and arrays are passed as they are; Java does no check that they agree.
     */
    private static native void setGeometryImpl(long handle, int n, float[] coordsX, float[] coordsY, float[] coordsZ, int cellIndices_n, int[] cellIndices, int[] cellCount);

    /** 
    * Sets the geometry of the mesh from separate X, Y and Z coordinate arrays and the cell indices.
    * @param n : number of nodes
    * @param coordsX : X coordinates
    * @param coordsY : Y coordinates
    * @param coordsZ : Z coordinates
    * @param cellIndices_n : number of cells
    * @param cellIndices : cell node indices
    * @param cellCount : cell counts for cellIndices
    */
    public void setGeometry(int n, float[] coordsX, float[] coordsY, float[] coordsZ, int cellIndices_n, int[] cellIndices, int[] cellCount) {
        // The geometry is set with a single native call made under the global lock.
        acquireLock(ObjectManager.globalLock);
        try {
    
    	  setGeometryImpl(getNativeResourceHandle(),  n, coordsX, coordsY, coordsZ, cellIndices_n, cellIndices, cellCount );

        } finally {
            releaseLock(ObjectManager.globalLock);
        }

    }
            

}
