/*
 * Wraps a native 3D tetrahedron mesh made from vertex coordinate arrays and an element vertex
 * index array. Each constructor gets a handle from a static helper that calls a native creator
 * under ObjectManager.globalLock, then passes it to the protected constructor. setGeometry
 * replaces the geometry of an existing instance under the same lock, and clone copies through the
 * copy constructor.
 */
package com.calnedor.meshviz.data;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

@SuppressWarnings("all")
public class PbTetrahedronMesh3D extends PbIndexedMesh3D implements Cloneable {
	
	private static native long ctorImpl(boolean initCellData);
	private static long ctorImplSync(boolean initCellData) {
		long retVal;
		ObjectManager.globalLock.lock();
		try {
			retVal = ctorImpl(initCellData);
		} finally {
			ObjectManager.globalLock.unlock();
		}
		return retVal;
	}
	private static native long ctorImpl1(long other);
	/**
	 * A null source becomes Inventor.ZeroHandle, so no NullPointerException is thrown here.
	 */
	private static long ctorImpl1Sync(PbTetrahedronMesh3D other) {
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
	private static native long ctorImpl2(int vertNum,float[] x,float[] y,float[] z,int elvertindexlen,int[] elvertindex, boolean initCellData);
	/**
	 * The counts and arrays go to native unchanged; no length or null check happens on the Java
	 * side. The helper must be static because it runs inside this(...).
	 */
	private static long ctorImpl2Sync(int vertNum,float[] x,float[] y,float[] z,int elvertindexlen,int[] elvertindex, boolean initCellData) {
		long retVal;
		ObjectManager.globalLock.lock();
		try {
			retVal = ctorImpl2(vertNum, x, y, z, elvertindexlen, elvertindex, initCellData);
		} finally {
			ObjectManager.globalLock.unlock();
		}
		return retVal;
	}
	private static native void setGeometryImpl(long handle, int vertNum,float[] x,float[] y,float[] z,int elvertindexlen,int[] elvertindex);

    protected PbTetrahedronMesh3D(ConstructorCommand commandType, long nativeHandle) {
      super(commandType, nativeHandle);
      initializeFields();
    }

	/**
	 * initCellData defaults to true here and in the six-argument overload.
	 */
	public PbTetrahedronMesh3D() {
		this(true);
	}
	public PbTetrahedronMesh3D(boolean initCellData) {
		this(ConstructorCommand.CreateInstance, ctorImplSync(initCellData));
	}
	public PbTetrahedronMesh3D(int vertNum, float[] x,float[] y,float[] z,int elvertindexlen, int[] elvertindex) {
		this(vertNum, x, y, z, elvertindexlen, elvertindex, true);
	}
	public PbTetrahedronMesh3D(int vertNum, float[] x,float[] y,float[] z,int elvertindexlen, int[] elvertindex, boolean initCellData) {
		this(ConstructorCommand.CreateInstance, ctorImpl2Sync(vertNum, x, y, z, elvertindexlen, elvertindex, initCellData));
	}
	public PbTetrahedronMesh3D(PbTetrahedronMesh3D other) {
		this(ConstructorCommand.CreateInstance, ctorImpl1Sync(other));
	}
	@Override
	public Object clone() {
		// The copy's handle comes from the native copy creator through the copy constructor.
		PbTetrahedronMesh3D copy = new PbTetrahedronMesh3D(this);
		acquireLock(ObjectManager.globalLock);
		try {
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		return copy;
	}
	/**
	 * The new arrays are applied to the existing native mesh while the handle is read under the
	 * global lock.
	 */
	public void setGeometry(int vertNum,float[] x,float[] y,float[] z,int elvertindexlen,int[] elvertindex) {
		acquireLock(ObjectManager.globalLock);
		try {
			setGeometryImpl(getNativeResourceHandle(), vertNum, x, y, z, elvertindexlen, elvertindex);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
}
