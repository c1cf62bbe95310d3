package com.calnedor.meshviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.meshviz.fields.PoSFQuadrangleMesh2D;

public class PoQuadrangleMesh2D extends PoMeshProperty {
	/**
	 * Native constructor, only reached through ctorImplSync.
	 */
	static private native long ctorImpl();
	static private long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally { ObjectManager.globalLock.unlock(); }
	}

    @SuppressWarnings({"JniMissingFunction", "unused"})
    static native String getClassTypeId();

	
	public final PoSFQuadrangleMesh2D mesh;
	
    protected PoQuadrangleMesh2D(Inventor.ConstructorCommand cmd, long hdl) {
        super(cmd, hdl);
    	// Must run before the mesh field handle lookup.
    	initializeFields();
    	mesh = ObjectManager.getManagedObjectFor(PoSFQuadrangleMesh2D.class,
    			Long.valueOf(getFieldHandle(getNativeResourceHandle(), "mesh")));
    }

    /**
     * Defines the support points for the quadrangle mesh and their
     * association through a list of quadrangles.
     * 
     * @param pointcount The number of points defining the mesh.
     * @param xcoords Array containing the x coordinates of the successive points.
     * @param ycoords Array containing the y coordinates of the successive points.
     * @param quadcount The number of quadrangles in the quad mesh.
     * @param indices Array defining the connexity of the mesh.
     */
    static private native void setGeometryImpl(long rsrc, int pointcount, float[] xcoords, float[] ycoords, int quadcount, int[] indices);
	/**
	 * Two-dimensional variant without z coordinates; the counts and arrays go unchanged to native
	 * code, so their lengths must agree with pointcount and quadcount.
	 */
	public void setGeometry(int pointcount, float[] xcoords, float[] ycoords, int quadcount, int[] indices) {
    	// The global lock serializes this native update with object creation; the finally releases
    	// it even if the native call throws.
    	acquireLock(ObjectManager.globalLock);
    	try {
    		setGeometryImpl(getNativeResourceHandle(), pointcount, xcoords, ycoords, quadcount, indices);
    	}
    	finally { releaseLock(ObjectManager.globalLock); }
    }

    /**
     * Defines the support points for the quadrangle mesh and their
     * association through a list of quadrangles.
     * 
     * @param pointcount The number of points defining the mesh.
     * @param xcoords Array containing the x coordinates of the successive points.
     * @param ycoords Array containing the y coordinates of the successive points.
     * @param zcoords Array containing the z coordinates of the successive points.
     * @param quadcount The number of quadrangles in the quad mesh.
     * @param indices Array defining the connexity of the mesh.
     */
    static private native void setGeometryImpl1(long rsrc, int pointcount, float[] xcoords, float[] ycoords, float[] zcoords, int quadcount, int[] indices);
	/**
	 * Variant with z coordinates, routed to a separate native entry point, setGeometryImpl1.
	 */
	public void setGeometry(int pointcount, float[] xcoords, float[] ycoords, float[] zcoords, int quadcount, int[] indices) {
    	acquireLock(ObjectManager.globalLock);
    	try {
    		// The arrays are handed straight to native code; there is no length check on the Java
    		// side.
    		setGeometryImpl1(getNativeResourceHandle(), pointcount, xcoords, ycoords, zcoords, quadcount, indices);
    	}
    	finally { releaseLock(ObjectManager.globalLock); }
    }

	public PoQuadrangleMesh2D() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}


}
