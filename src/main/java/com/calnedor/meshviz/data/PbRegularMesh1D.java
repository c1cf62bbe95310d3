/*
 * Wraps a native regular 1D mesh as a Java object that holds its handle. Each constructor obtains
 * a handle from a static helper that calls a native creator under ObjectManager.globalLock and
 * hands it to the protected constructor. clone copies through the copy constructor, and
 * setGeometry updates the existing native object under the same lock.
 */
package com.calnedor.meshviz.data;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * A 1D Mesh
 * The Mesh is a list of point
 */
@SuppressWarnings("all")
public class PbRegularMesh1D extends PbMesh1D implements Cloneable {
	
	private static native long ctorImpl(); // No argument constructor
	/**
	 * The helper is static so it can be called inside this(...) before the instance exists.
	 * try/finally guarantees the lock is released if the native call throws.
	 */
	private static long ctorImplSync() {
		long retVal;
		ObjectManager.globalLock.lock();
		try {
			retVal = ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
		return retVal;
	}
	private static native long ctorImpl1(long other); // Copy Constructor
	/**
	 * A null source is mapped to Inventor.ZeroHandle rather than dereferenced.
	 */
	private static long ctorImpl1Sync(PbRegularMesh1D other) {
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
	private static native long ctorImpl2(int size, float x, float width);
	private static long ctorImpl2Sync(int size, float x, float width) {
		long retVal;
		ObjectManager.globalLock.lock();
		try {
			retVal = ctorImpl2(size, x, width);
		} finally {
			ObjectManager.globalLock.unlock();
		}
		return retVal;
	}
	private static native void setGeometryImpl(long handle, int size, float x, float width);

    protected PbRegularMesh1D(ConstructorCommand commandType, long nativeHandle) {
      super(commandType, nativeHandle);
      initializeFields();
    }

	/**
	 * Unlike the grid and indexed mesh classes, this class has no initCellData flag in any
	 * constructor.
	 */
	public PbRegularMesh1D() {
		this(ConstructorCommand.CreateInstance,ctorImplSync());
	}
	public PbRegularMesh1D(PbRegularMesh1D other) {
		this(ConstructorCommand.CreateInstance,ctorImpl1Sync(other));
	}
	public PbRegularMesh1D(int size, float x, float width) {
		this(ConstructorCommand.CreateInstance,ctorImpl2Sync(size, x, width));
	}
	@Override
	public Object clone() {
		PbRegularMesh1D copy = new PbRegularMesh1D(this);
		acquireLock(ObjectManager.globalLock);
		try {
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		return copy;
	}
	/**
	 * Changes the native mesh in place, with the handle read under the global lock.
	 */
	public void setGeometry(int size, float x, float width) {
		acquireLock(ObjectManager.globalLock);
		try {
			setGeometryImpl(getNativeResourceHandle(), size, x, width);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
}
