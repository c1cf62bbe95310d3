/*
 * Wraps a native mesh-property node for a 2D polar grid, with a mesh field and setGeometry
 * overloads that pass counts and arrays to native code. The four-argument overload supplies a null
 * zcoord and forwards, so only one method touches the native setter under
 * ObjectManager.globalLock.
 */
package com.calnedor.meshviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.meshviz.fields.PoSFPolarGrid2D;

public class PoPolarGrid2D extends PoMeshProperty {
	static private native long ctorImpl();
	static private long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally { ObjectManager.globalLock.unlock(); }
	}

    @SuppressWarnings({"JniMissingFunction", "unused"})
    static native String getClassTypeId();

	
	public final PoSFPolarGrid2D mesh;
	
    protected PoPolarGrid2D(Inventor.ConstructorCommand cmd, long hdl) {
        super(cmd, hdl);
    	initializeFields();
    	mesh = ObjectManager.getManagedObjectFor(PoSFPolarGrid2D.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "mesh")));
    }

	static private native void setGeometryImpl(long rsrc, int rcount, int acount, float[] radii, float angles[], float zcoord[]);
	/**
	 * Delegates with zcoord set to null, which keeps the lock handling in one place.
	 */
	public void setGeometry(int rcount, int acount, float[] radii, float angles[]) {
		setGeometry(rcount, acount, radii, angles, (float[])null);
	}
	/**
	 * The global lock is held around the native call and released in finally, even if
	 * setGeometryImpl throws.
	 */
	public void setGeometry(int rcount, int acount, float[] radii, float angles[], float zcoord[]) {
    	acquireLock(ObjectManager.globalLock);
    	try {
    		setGeometryImpl(getNativeResourceHandle(), rcount, acount, radii, angles, zcoord);
    	}
    	finally { releaseLock(ObjectManager.globalLock); }
    }

	public PoPolarGrid2D() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}


}
