/*
 * Wraps a native mesh-property node for a 3D grid, exposing its mesh field and a setGeometry that
 * passes counts and coordinate arrays to native code. The native node is created under
 * ObjectManager.globalLock, and geometry updates take the same lock, so construction and updates
 * never overlap.
 */
package com.calnedor.meshviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.meshviz.fields.PoSFParalCartesianGrid3D;

public class PoParalCartesianGrid3D extends PoMeshProperty {
	static private native long ctorImpl();
	static private long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally { ObjectManager.globalLock.unlock(); }
	}

    @SuppressWarnings({"JniMissingFunction", "unused"})
    static native String getClassTypeId();

	
	public final PoSFParalCartesianGrid3D mesh;
	
    protected PoParalCartesianGrid3D(Inventor.ConstructorCommand cmd, long hdl) {
        super(cmd, hdl);
    	initializeFields();
    	mesh = ObjectManager.getManagedObjectFor(PoSFParalCartesianGrid3D.class,
    			Long.valueOf(getFieldHandle(getNativeResourceHandle(), "mesh")));
    }

    static private native void setGeometryImpl(long rsrc, int xcount, int ycount, int zcount, float[] xcoords, float[] ycoords, float zcoord[]);
	/**
	 * There is no overload without zcoord here, so callers always supply all three arrays. The
	 * global lock is held for the whole native call and released in finally.
	 */
	public void setGeometry(int xcount, int ycount, int zcount, float[] xcoords, float[] ycoords, float zcoord[]) {
    	acquireLock(ObjectManager.globalLock);
    	try {
    		setGeometryImpl(getNativeResourceHandle(), xcount, ycount, zcount, xcoords, ycoords, zcoord);
    	}
    	finally { releaseLock(ObjectManager.globalLock); }
    }

	public PoParalCartesianGrid3D() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}


}
