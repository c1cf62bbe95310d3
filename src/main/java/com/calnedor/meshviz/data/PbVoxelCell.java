/*
 * Wraps a native linear voxel cell tied to a mesh. A cell can be created from any PbMesh or copied
 * from another voxel cell. In both cases a static helper resolves the argument to a handle and
 * calls the native creator under ObjectManager.globalLock.
 */
package com.calnedor.meshviz.data;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * Linear voxel cell
 */
@SuppressWarnings("all")
public class PbVoxelCell extends PbCell implements Cloneable {
	
	private static native long ctorImpl(long theMesh);
	/**
	 * A null mesh maps to Inventor.ZeroHandle. The helper is static because it runs inside
	 * this(...) before the instance exists.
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
	private static long ctorImpl1Sync(PbVoxelCell other) {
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

    protected PbVoxelCell(ConstructorCommand commandType, long nativeHandle) {
      super(commandType, nativeHandle);
      initializeFields();
    }

	public PbVoxelCell(PbMesh theMesh) {
		this(ConstructorCommand.CreateInstance,ctorImplSync(theMesh));
	}
	@Override
	public Object clone() {
		// The copy's handle comes from the native copy creator through the copy constructor.
		PbVoxelCell copy = new PbVoxelCell(this);
		acquireLock(ObjectManager.globalLock);
		try {
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		return copy;
	}
	public PbVoxelCell(PbVoxelCell other) {
		this(ConstructorCommand.CreateInstance,ctorImpl1Sync(other));
	}
}
