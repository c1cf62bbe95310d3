/*
 * Wraps a native regular 3D cartesian grid behind a Java object that holds its handle. Each public
 * constructor gets a handle from a static helper that runs a native creator under
 * ObjectManager.globalLock, then passes it to the protected constructor. clone builds its copy
 * through the copy constructor, and setGeometry reshapes the existing native object under the same
 * lock.
 */
package com.calnedor.meshviz.data;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

@SuppressWarnings("all")
public class PbRegularCartesianGrid3D extends PbGrid3D implements Cloneable {
	
	private static native long ctorImpl(boolean initCellData);
	/**
	 * This helper must be static because it is evaluated inside this(...) before the instance
	 * exists. The finally block frees the global lock even when the native call throws.
	 */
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
	private static native long ctorImpl1(long grid);
	/**
	 * A null grid becomes Inventor.ZeroHandle instead of causing a NullPointerException.
	 */
	private static long ctorImpl1Sync(PbRegularCartesianGrid3D grid) {
		long retVal;
		ObjectManager.globalLock.lock();
		try {
			long gridHandle = (grid != null) ? 
					grid.getNativeResourceHandle() :
					Inventor.ZeroHandle;
			retVal = ctorImpl1(gridHandle);
		} finally {
			ObjectManager.globalLock.unlock();
		}
		return retVal;
	}
	private static native long ctorImpl2(int sx, int sy, int sz, float x, float y, float z, float width, float height, float depth, boolean initCellData);
	private static long ctorImpl2Sync(int sx, int sy, int sz, float x, float y, float z, float width, float height, float depth, boolean initCellData) {
		long retVal;
		ObjectManager.globalLock.lock();
		try {
			retVal = ctorImpl2(sx, sy, sz, x, y, z, width, height, depth, initCellData);
		} finally {
			ObjectManager.globalLock.unlock();
		}
		return retVal;
	}
	private static native void setGeometryImpl(long handle, int sx, int sy, int sz, float x, float y, float z, float width, float height, float depth);

    /**
     * super stores the handle before initializeFields runs.
     */
    protected PbRegularCartesianGrid3D(ConstructorCommand commandType, long nativeHandle) {
      super(commandType, nativeHandle);
      initializeFields();
    }

	/**
	 * initCellData defaults to true here and in the nine-argument overload.
	 */
	public PbRegularCartesianGrid3D() {
		this(true);
	}
	public PbRegularCartesianGrid3D(boolean initCellData) {
		this(ConstructorCommand.CreateInstance,ctorImplSync(initCellData));
	}
	public PbRegularCartesianGrid3D(int sx, int sy, int sz, float x, float y, float z, float width, float height, float depth) {
		this(sx, sy, sz, x, y, z, width, height, depth, true);
	}
	public PbRegularCartesianGrid3D(int sx, int sy, int sz, float x, float y, float z, float width, float height, float depth, boolean initCellData) {
		this(ConstructorCommand.CreateInstance,ctorImpl2Sync(sx, sy, sz, x, y, z, width, height, depth, initCellData));
	}
	public PbRegularCartesianGrid3D(PbRegularCartesianGrid3D grid) {
		this(ConstructorCommand.CreateInstance,ctorImpl1Sync(grid));
	}
	@Override
	public Object clone() {
		PbRegularCartesianGrid3D copy = new PbRegularCartesianGrid3D(this);
		acquireLock(ObjectManager.globalLock);
		try {
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		return copy;
	}
	/**
	 * The geometry is changed in place on the native object, with the handle read while the global
	 * lock is held.
	 */
	public void setGeometry(int sx, int sy, int sz, float x, float y, float z, float width, float height, float depth) {
		acquireLock(ObjectManager.globalLock);
		try {
			setGeometryImpl(getNativeResourceHandle(), sx, sy, sz, x, y, z, width, height, depth);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
}
