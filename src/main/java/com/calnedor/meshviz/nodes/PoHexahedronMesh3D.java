package com.calnedor.meshviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.meshviz.fields.PoSFHexahedronMesh3D;

public class PoHexahedronMesh3D extends PoMeshProperty {


    /** The <code>mesh</code> field */
    public final PoSFHexahedronMesh3D mesh;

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

    protected PoHexahedronMesh3D(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
        mesh = ObjectManager.getManagedObjectFor(PoSFHexahedronMesh3D.class, getFieldHandle(getNativeResourceHandle(), "mesh"));
}
    static native String getClassTypeId();            
        
    /**
     * Arrays and counts go to native code unchanged; n and cellIndices_n are not checked against
     * the array lengths here.
     */
    private static native void setGeometryImpl(long handle, int n, float[] coordsX, float[] coordsY, float[] coordsZ, int cellIndices_n, int[] cellIndices);

    /** Constructor. */
    public PoHexahedronMesh3D() {
        this(Inventor.ConstructorCommand.CreateInstance, PoHexahedronMesh3D.ctorImplSync());
    }
            

    /** 
    * Sets the geometry of the mesh from separate X, Y and Z coordinate arrays and a list of cell node indices.
    * @param n : number of nodes
    * @param coordsX : X coordinates
    * @param coordsY : Y coordinates
    * @param coordsZ : Z coordinates
    * @param cellIndices_n : number of elements in cellIndices
    * @param cellIndices : cell node indices
    */
    public void setGeometry(int n, float[] coordsX, float[] coordsY, float[] coordsZ, int cellIndices_n, int[] cellIndices) {
        // Holding the global lock makes the whole geometry update one native call that no other
        // locked caller can interleave with.
        acquireLock(ObjectManager.globalLock);
        try {
    
    	  setGeometryImpl(getNativeResourceHandle(),  n, coordsX, coordsY, coordsZ, cellIndices_n, cellIndices );

        } finally {
            releaseLock(ObjectManager.globalLock);
        }

    }
            

}
