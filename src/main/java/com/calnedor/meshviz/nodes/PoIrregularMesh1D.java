/*
 * Java peer of a native one-dimensional irregular mesh. The constructor binds the mesh field by
 * name, and setGeometry sends a node count with the X coordinates to the native node. Both
 * creation and setGeometry run native code only while ObjectManager.globalLock is held.
 */
package com.calnedor.meshviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.meshviz.fields.PoSFIrregularMesh1D;

public class PoIrregularMesh1D extends PoMeshProperty {


    /** The <code>mesh</code> field */
    public final PoSFIrregularMesh1D mesh;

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

    protected PoIrregularMesh1D(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
        mesh = ObjectManager.getManagedObjectFor(PoSFIrregularMesh1D.class, getFieldHandle(getNativeResourceHandle(), "mesh"));
}
    static native String getClassTypeId();            
        

    /** Constructor. */
    public PoIrregularMesh1D() {
        this(Inventor.ConstructorCommand.CreateInstance, PoIrregularMesh1D.ctorImplSync());
    }
            

    private static native void setGeometryImpl(long handle, int n, float[] coordsX);

    /** Sets the geometry of the mesh from the number of nodes and their X coordinates. */
    public void setGeometry(int n, float[] coordsX) {
        // acquireLock comes before the try so that the finally releases only a lock that was
        // actually taken.
        acquireLock(ObjectManager.globalLock);
        try {
    
    	  // n and coordsX reach native code unchanged; this Java side neither compares n with
    	  // coordsX.length nor checks coordsX for null.
    	  setGeometryImpl(getNativeResourceHandle(),  n, coordsX );

        } finally {
            releaseLock(ObjectManager.globalLock);
        }

    }
            

}
