/*
 * Wraps a native 2D triangle mesh built from vertex coordinate arrays and an element vertex index
 * array. It can also take a third coordinate array. Each constructor gets a handle from a static
 * helper that calls a native creator under ObjectManager.globalLock. Each setGeometry overload
 * forwards to its own native setter under the same lock, and clone copies through the copy
 * constructor.
 */
package com.calnedor.meshviz.data;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

@SuppressWarnings("all")
public class PbTriangleMesh2D extends PbIndexedMesh2D implements Cloneable {
	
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
	 * A null source is sent as Inventor.ZeroHandle rather than dereferenced.
	 */
	private static long ctorImpl1Sync(PbTriangleMesh2D other) {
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
	private static native long ctorImpl2(int vertNum,float[] x,float[]y,int elvertindexlen,int[] elvertindex, boolean initCellData);
	/**
	 * This creator takes two coordinate arrays, and ctorImpl3 below takes a third. Arrays and
	 * counts pass to native unchecked.
	 */
	private static long ctorImpl2Sync(int vertNum,float[] x,float[]y,int elvertindexlen,int[] elvertindex, boolean initCellData) {
		long retVal;
		ObjectManager.globalLock.lock();
		try {
			retVal = ctorImpl2(vertNum, x, y, elvertindexlen, elvertindex, initCellData);
		} finally {
			ObjectManager.globalLock.unlock();
		}
		return retVal;
	}
	private static native long ctorImpl3(int vertNum,float[] x,float[]y,float[]z,int elvertindexlen,int[] elvertindex, boolean initCellData);
	private static long ctorImpl3Sync(int vertNum,float[] x,float[]y,float[]z,int elvertindexlen,int[] elvertindex, boolean initCellData) {
		long retVal;
		ObjectManager.globalLock.lock();
		try {
			retVal = ctorImpl3(vertNum, x, y, z, elvertindexlen, elvertindex, initCellData);
		} finally {
			ObjectManager.globalLock.unlock();
		}
		return retVal;
	}
	private static native void setGeometryImpl(long handle, int vertNum,float[] x,float[]y,int elvertindexlen,int[] elvertindex);
	private static native void setGeometryImpl1(long handle, int vertNum,float[] x,float[]y);
	private static native void setGeometryImpl2(long handle, int vertNum,float[] x,float[]y,float[]z,int elvertindexlen,int[] elvertindex);

    protected PbTriangleMesh2D(ConstructorCommand commandType, long nativeHandle) {
      super(commandType, nativeHandle);
      initializeFields();
    }

	/**
	 * initCellData defaults to true here and in both six- and five-argument overloads.
	 */
	public PbTriangleMesh2D() {
		this(true);
	}
	public PbTriangleMesh2D(boolean initCellData) {
		this(ConstructorCommand.CreateInstance, ctorImplSync(initCellData));
	}
	/**
	 * This overload includes the z array, so it routes through ctorImpl3Sync.
	 */
	public PbTriangleMesh2D(int vertNum, float[] x,float[]y,float[]z,int elvertindexlen,int[] elvertindex) {
		this(vertNum,x,y,z,elvertindexlen,elvertindex,true);
	}
	public PbTriangleMesh2D(int vertNum, float[] x,float[]y,float[]z,int elvertindexlen,int[] elvertindex, boolean initCellData) {
		this(ConstructorCommand.CreateInstance, ctorImpl3Sync(vertNum, x, y, z, elvertindexlen, elvertindex, initCellData));
	}
	/**
	 * Without a z array, this overload routes through ctorImpl2Sync.
	 */
	public PbTriangleMesh2D(int vertNum, float[] x,float[]y,int elvertindexlen,int[] elvertindex) {
		this(vertNum,x,y,elvertindexlen,elvertindex,true);
	}
	public PbTriangleMesh2D(int vertNum, float[] x,float[]y,int elvertindexlen,int[] elvertindex, boolean initCellData) {
		this(ConstructorCommand.CreateInstance, ctorImpl2Sync(vertNum, x, y, elvertindexlen, elvertindex, initCellData));
	}
	public PbTriangleMesh2D(PbTriangleMesh2D other) {
		this(ConstructorCommand.CreateInstance, ctorImpl1Sync(other));
	}
	@Override
	public Object clone() {
		// The copy receives the handle from the native copy creator.
		PbTriangleMesh2D copy = new PbTriangleMesh2D(this);
		acquireLock(ObjectManager.globalLock);
		try {
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		return copy;
	}
	/**
	 * With a z array this overload calls setGeometryImpl2; the overloads below call
	 * setGeometryImpl and setGeometryImpl1.
	 */
	public void setGeometry(int vertNum,float[] x,float[]y,float[]z,int elvertindexlen,int[] elvertindex) {
		acquireLock(ObjectManager.globalLock);
		try {
			setGeometryImpl2(getNativeResourceHandle(),vertNum,x,y,z,elvertindexlen,elvertindex);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	public void setGeometry(int vertNum,float[] x,float[]y,int elvertindexlen,int[] elvertindex) {
		acquireLock(ObjectManager.globalLock);
		try {
			setGeometryImpl(getNativeResourceHandle(),vertNum,x,y,elvertindexlen,elvertindex);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	/**
	 * Only vertex arrays are passed here, and setGeometryImpl1 receives no element index data.
	 */
	public void setGeometry(int vertNum,float[] x,float[]y) {
		acquireLock(ObjectManager.globalLock);
		try {
			setGeometryImpl1(getNativeResourceHandle(),vertNum,x,y);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
}
