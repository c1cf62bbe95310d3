/*
 * Wraps a native mesh-property node for a 2D grid and holds one mesh field. Geometry is pushed to
 * the native node through setGeometry, which calls the native setter with this node's handle while
 * holding ObjectManager.globalLock. The four-argument overload forwards to the five-argument one,
 * so both paths share the same locking.
 */
package com.calnedor.meshviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.meshviz.fields.PoSFParalCartesianGrid2D;

/**
 * 2D Paralellipedic Cartesian Grid
 *
 */
public class PoParalCartesianGrid2D extends PoMeshProperty {
	static private native long ctorImpl();
	static private long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally { ObjectManager.globalLock.unlock(); }
	}

    @SuppressWarnings({"JniMissingFunction", "unused"})
    static native String getClassTypeId();

	
	public final PoSFParalCartesianGrid2D mesh;
	
    protected PoParalCartesianGrid2D(Inventor.ConstructorCommand cmd, long hdl) {
        super(cmd, hdl);
    	initializeFields();
    	mesh = ObjectManager.getManagedObjectFor(PoSFParalCartesianGrid2D.class,
    			Long.valueOf(getFieldHandle(getNativeResourceHandle(), "mesh")));
    }

    /**
     * Forwards with a null zcoord, so callers without z values still take the locked path below.
     */
    public void setGeometry(int xcount, int ycount, float[] xcoords, float[] ycoords) {
    	setGeometry(xcount, ycount, xcoords, ycoords, (float[])null);
    }
    
	static private native void setGeometryImpl(long rsrc, int xcount, int ycount, float[] xcoords, float[] ycoords, float zcoord[]);
	/**
	 * The lock is released in finally, so an exception from the native setter does not leave the
	 * global lock held. The arrays are passed through unchanged.
	 */
	public void setGeometry(int xcount, int ycount, float[] xcoords, float[] ycoords, float zcoord[]) {
    	acquireLock(ObjectManager.globalLock);
    	try {
    		setGeometryImpl(getNativeResourceHandle(), xcount, ycount, xcoords, ycoords, zcoord);
    	}
    	finally { releaseLock(ObjectManager.globalLock); }
    }

	public PoParalCartesianGrid2D() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}


}
