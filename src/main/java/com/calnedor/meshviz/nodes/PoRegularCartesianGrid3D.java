/*
 * Wraps a native mesh-property node for a regular 3D grid, exposing its mesh field. The grid
 * geometry is set from three counts, three starting values and three steps. All nine numbers pass
 * straight to one native setter under ObjectManager.globalLock, and no arrays are involved.
 */
package com.calnedor.meshviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.meshviz.fields.PoSFRegularCartesianGrid3D;

public class PoRegularCartesianGrid3D extends PoMeshProperty {
	static private native long ctorImpl();
	static private long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally { ObjectManager.globalLock.unlock(); }
	}

    @SuppressWarnings({"JniMissingFunction", "unused"})
    static native String getClassTypeId();

	
	public final PoSFRegularCartesianGrid3D mesh;
	
    protected PoRegularCartesianGrid3D(Inventor.ConstructorCommand cmd, long hdl) {
        super(cmd, hdl);
    	initializeFields();
    	mesh = ObjectManager.getManagedObjectFor(PoSFRegularCartesianGrid3D.class,
    			Long.valueOf(getFieldHandle(getNativeResourceHandle(), "mesh")));
    }

	static private native void setGeometryImpl(long rsrc, 
			int xcount, int ycount, int zcount,
			float xini, float yini, float zini, float xstep, float ystep, float zstep);
    /**
     * The arguments go to setGeometryImpl in the same order they arrive: counts, then xini, yini
     * and zini, then steps. Swapping a pair silently changes the grid. The lock is released in
     * finally.
     */
    public void setGeometry(int xcount, int ycount, int zcount, float xini, float yini, float zini, float xstep, float ystep, float zstep) {
    	acquireLock(ObjectManager.globalLock);
    	try {
    		setGeometryImpl(getNativeResourceHandle(), 
    				xcount, ycount, zcount,
    				xini, yini, zini,
    				xstep, ystep, zstep);
    	}
    	finally { releaseLock(ObjectManager.globalLock); }
    }
    
	public PoRegularCartesianGrid3D() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}


}
