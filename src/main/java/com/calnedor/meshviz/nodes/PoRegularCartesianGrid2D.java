/*
 * Wraps a native mesh-property node for a regular 2D grid. The grid is given by two counts, two
 * starting values and two steps, plus an optional values array. Both setGeometry overloads end in
 * one native call made while holding ObjectManager.globalLock, with this node's handle passed as
 * the first argument.
 */
package com.calnedor.meshviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.meshviz.fields.PoSFRegularCartesianGrid2D;

public class PoRegularCartesianGrid2D extends PoMeshProperty {
	static private native long ctorImpl();
	static private long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally { ObjectManager.globalLock.unlock(); }
	}

    @SuppressWarnings({"JniMissingFunction", "unused"})
    static native String getClassTypeId();

	
	public final PoSFRegularCartesianGrid2D mesh;
	
    protected PoRegularCartesianGrid2D(Inventor.ConstructorCommand cmd, long hdl) {
        super(cmd, hdl);
    	initializeFields();
    	mesh = ObjectManager.getManagedObjectFor(PoSFRegularCartesianGrid2D.class,
    			Long.valueOf(getFieldHandle(getNativeResourceHandle(), "mesh")));
    }

	/**
	 * Forwards with values set to null, so callers that pass only counts, origins and steps still
	 * go through the locked overload.
	 */
	public void setGeometry(int xcount, int ycount, float xini, float yini, float xstep, float ystep) {
    	setGeometry(xcount, ycount, xini, yini, xstep, ystep, (float[])null);
    }
	static private native void setGeometryImpl(long rsrc, int xcount, int ycount, float xini, float yini, float xstep, float ystep, float[] values);
    /**
     * The lock is taken before reading the native handle and released in finally, so a failing
     * native call cannot keep the global lock held.
     */
    public void setGeometry(int xcount, int ycount, float xini, float yini, float xstep, float ystep, float[] values) {
    	acquireLock(ObjectManager.globalLock);
    	try {
    		setGeometryImpl(getNativeResourceHandle(), xcount, ycount, xini, yini, xstep, ystep, values);
    	}
    	finally { releaseLock(ObjectManager.globalLock); }
    }

	public PoRegularCartesianGrid2D() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}


}
