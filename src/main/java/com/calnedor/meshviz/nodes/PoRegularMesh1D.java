/*
 * Wraps a native mesh-property node for a regular 1D mesh, exposing the mesh field. Its geometry
 * is set from a point count and two floats, start and end, through one locked native call.
 */
package com.calnedor.meshviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.meshviz.fields.PoSFRegularMesh1D;

public class PoRegularMesh1D extends PoMeshProperty {
	static private native long ctorImpl();
	static private long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally { ObjectManager.globalLock.unlock(); }
	}

    @SuppressWarnings({"JniMissingFunction", "unused"})
    static native String getClassTypeId();

	
	public final PoSFRegularMesh1D mesh;
	
    protected PoRegularMesh1D(Inventor.ConstructorCommand cmd, long hdl) {
        super(cmd, hdl);
    	initializeFields();
    	mesh = ObjectManager.getManagedObjectFor(PoSFRegularMesh1D.class,
    			Long.valueOf(getFieldHandle(getNativeResourceHandle(), "mesh")));
    }

	static private native void setGeometryImpl(long rsrc, int pointcount, float start, float end);
	/**
	 * The three values pass unchanged to native code while ObjectManager.globalLock is held.
	 * Release happens in finally, so an exception still frees the lock.
	 */
	public void setGeometry(int pointcount, float start, float end) {
    	acquireLock(ObjectManager.globalLock);
    	try {
    		setGeometryImpl(getNativeResourceHandle(), pointcount, start, end);
    	}
    	finally { releaseLock(ObjectManager.globalLock); }
    }

	public PoRegularMesh1D() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}


}
