/*
 * Wraps a native linear triangle cell tied to a mesh. A cell can be built from any PbMesh or
 * copied from another triangle cell. In both cases a static helper converts the argument to a
 * handle and calls the native creator under ObjectManager.globalLock.
 */
package com.calnedor.meshviz.data;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * Linear triangle cell
 */
@SuppressWarnings("all")
public class PbTriangleCell extends PbCell implements Cloneable {
	
	private static native long ctorImpl(long theMesh);
	/**
	 * A null mesh becomes Inventor.ZeroHandle. The helper is static because it is evaluated within
	 * this(...).
	 */
	private static long ctorImplSync(PbMesh theMesh) {
		long retVal;
		ObjectManager.globalLock.lock();
		try {
			long theMeshHandle = (theMesh != null) ? 
					theMesh.getNativeResourceHandle() :
					Inventor.ZeroHandle;
			retVal = ctorImpl(theMeshHandle);
		} finally {
			ObjectManager.globalLock.unlock();
		}
		return retVal;
	}
	private static native long ctorImpl1(long other);
	private static long ctorImpl1Sync(PbTriangleCell other) {
		long retVal;
		ObjectManager.globalLock.lock();
		try {
			long otherHandle = (other != null) ? 
					other.getNativeResourceHandle() :
					Inventor.ZeroHandle;
			retVal = ctorImpl1(otherHandle);
		} finally {
			ObjectManager.globalLock.unlock();
		}
		return retVal;
	}

    protected PbTriangleCell(ConstructorCommand commandType, long nativeHandle) {
      super(commandType, nativeHandle);
      initializeFields();
    }

	public PbTriangleCell(PbMesh theMesh) {
		this(ConstructorCommand.CreateInstance,ctorImplSync(theMesh));
	}
	@Override
	public Object clone() {
		// The copy's handle comes from the native copy creator through the copy constructor.
		PbTriangleCell copy = new PbTriangleCell(this);
		acquireLock(ObjectManager.globalLock);
		try {
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		return copy;
	}
	public PbTriangleCell(PbTriangleCell other) {
		this(ConstructorCommand.CreateInstance,ctorImpl1Sync(other));
	}
}
