/*
 * Wraps a native regular 2D cartesian grid in a Java object that holds only the native handle.
 * Each public constructor ends in the protected (command, handle) constructor. Its handle comes
 * from a static helper that calls a native creator while holding ObjectManager.globalLock. The
 * setGeometry overloads and clone then work on the handle of an instance that already exists.
 * Every native call in the class runs under that one global lock, so it is serialized with any
 * other code that takes the same lock.
 */
package com.calnedor.meshviz.data;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

@SuppressWarnings("all")
public class PbRegularCartesianGrid2D extends PbGrid2D implements Cloneable {
	
	private static native long ctorImpl(boolean initCellData);
	/**
	 * This helper is static because it runs as an argument of this(...), before the object exists,
	 * where instance methods cannot be called. The try/finally releases the global lock even if
	 * the native call throws.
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
	private static native long ctorImpl1(long other);
	/**
	 * A null source is not dereferenced; it is passed to the native copy creator as
	 * Inventor.ZeroHandle, so no NullPointerException is thrown here.
	 */
	private static long ctorImpl1Sync(PbRegularCartesianGrid2D other) {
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
	private static native long ctorImpl2(int sx, int sy, float x, float y, float width, float height, boolean initCellData);
	private static long ctorImpl2Sync(int sx, int sy, float x, float y, float width, float height, boolean initCellData) {
		long retVal;
		ObjectManager.globalLock.lock();
		try {
			retVal = ctorImpl2(sx, sy, x, y, width, height, initCellData);
		} finally {
			ObjectManager.globalLock.unlock();
		}
		return retVal;
	}
	private static native long ctorImpl3(int sx, int sy, float x, float y, float width, float height, float[] data, boolean copyData);
	/**
	 * The data array and the copyData flag reach the native creator unchanged; copyData decides
	 * nothing on the Java side.
	 */
	private static long ctorImpl3Sync(int sx, int sy, float x, float y, float width, float height, float[] data, boolean copyData) {
		long retVal;
		ObjectManager.globalLock.lock();
		try {
			retVal = ctorImpl3(sx, sy, x, y, width, height, data, copyData);
		} finally {
			ObjectManager.globalLock.unlock();
		}
		return retVal;
	}
	private static native long ctorImpl4(int sx, int sy, long mesh);
	private static long ctorImpl4Sync(int sx, int sy, PbRegularCartesianGrid2D mesh) {
		long retVal;
		ObjectManager.globalLock.lock();
		try {
			long meshHandle = (mesh != null) ? 
					mesh.getNativeResourceHandle() :
					Inventor.ZeroHandle;
			retVal = ctorImpl4(sx, sy, meshHandle);
		} finally {
			ObjectManager.globalLock.unlock();
		}
		return retVal;
	}
	private static native void setGeometryImpl(long handle, int sx, int sy, float x, float y, float width, float height);
	private static native void setGeometryImpl1(long handle, int sx, int sy, float x, float y, float width, float height, float[] data);

    /**
     * Every public constructor arrives here with a handle that already exists. super receives the
     * handle first, and initializeFields runs only after that.
     */
    protected PbRegularCartesianGrid2D(ConstructorCommand commandType, long nativeHandle) {
      super(commandType, nativeHandle);
      initializeFields();
    }

	/**
	 * initCellData defaults to true here, as in the other overloads that omit the flag.
	 */
	public PbRegularCartesianGrid2D() {
		this(true);
	}
	public PbRegularCartesianGrid2D(boolean initCellData) {
		this(ConstructorCommand.CreateInstance, ctorImplSync(initCellData));
	}
	public PbRegularCartesianGrid2D(int sx, int sy, float x, float y, float width, float height) {
		this(sx, sy, x, y, width, height, true);
	}
	public PbRegularCartesianGrid2D(int sx, int sy, float x, float y, float width, float height, boolean initCellData) {
		this(ConstructorCommand.CreateInstance,ctorImpl2Sync(sx, sy, x, y, width, height, initCellData));
	}
	/**
	 * copyData defaults to true in this overload.
	 */
	public PbRegularCartesianGrid2D(int sx, int sy, float x, float y, float width, float height, float[] data) {
		this(sx, sy, x, y, width, height, data, true);
	}
	public PbRegularCartesianGrid2D(int sx, int sy, float x, float y, float width, float height, float[] data, boolean copyData) {
		this(ConstructorCommand.CreateInstance,ctorImpl3Sync(sx, sy, x, y, width, height, data, copyData));
	}
	public PbRegularCartesianGrid2D(PbRegularCartesianGrid2D mesh) {
		this(ConstructorCommand.CreateInstance,ctorImpl1Sync(mesh));
	}
	public PbRegularCartesianGrid2D(int sx, int sy, PbRegularCartesianGrid2D mesh) {
		this(ConstructorCommand.CreateInstance,ctorImpl4Sync(sx, sy, mesh));
	}
	@Override
	public Object clone() {
		PbRegularCartesianGrid2D copy = new PbRegularCartesianGrid2D(this);
		acquireLock(ObjectManager.globalLock);
		try {
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		return copy;
	}
	/**
	 * The native object is changed in place. The handle is read and used while the inherited
	 * acquireLock/releaseLock pair holds the global lock.
	 */
	public void setGeometry(int sx, int sy, float x, float y, float width, float height) {
		acquireLock(ObjectManager.globalLock);
		try {
			setGeometryImpl(getNativeResourceHandle(), sx, sy, x, y, width, height);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	/**
	 * Same as the overload above, but it also hands the data array to setGeometryImpl1.
	 */
	public void setGeometry(int sx, int sy, float x, float y, float width, float height, float[] data) {
		acquireLock(ObjectManager.globalLock);
		try {
			setGeometryImpl1(getNativeResourceHandle(), sx, sy, x, y, width, height, data);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
}
