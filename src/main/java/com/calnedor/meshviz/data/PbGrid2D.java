/*
 * Adds grid-structured access to a 2D mesh: dimensions, node coordinates by (i, j), conversion of
 * a flat cell or node index into an (i, j) pair, and replacement of the geometry with new nx by ny
 * coordinate arrays, with or without z. Every call runs its native function under
 * ObjectManager.globalLock through acquireLock and releaseLock, releasing in finally. Native code
 * returns paired integers through one-element arrays that are then copied into a two-element
 * result.
 */
package com.calnedor.meshviz.data;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3f;

public class PbGrid2D extends PbMesh2D
{
	private static native void getDimImpl(long nativeHandle, int[] nx, int[] ny);

	private static native void getNodeCoordImpl(long nativeHandle, int i, int j, float[] coord);

	private static native void setGeometryImpl(long nativeHandle, int nx, int ny, float[] xc, float[] yc);

	private static native void setGeometryImpl1(long nativeHandle, int nx, int ny, float[] xc, float[] yc, float[] zc);

	private static native void getCellIndicesImpl(long nativeHandle, int index, int[] i, int[] j);

	private static native void getNodeIndicesImpl(long nativeHandle, int index, int[] i, int[] j);


	protected PbGrid2D(Inventor.ConstructorCommand command, long nativeResourceHandle) {
		super(command, nativeResourceHandle);
		initializeFields();
	}


	/**
	 * Returns {nx, ny} in that order, copied from the two one-element out arrays.
	 */
	public int[] getDim() {
		int[] nx = new int[1];
		int[] ny = new int[1];
		acquireLock(ObjectManager.globalLock);
		try {
			getDimImpl(getNativeResourceHandle(), nx, ny);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		int[] result = new int[2];
		result[0] = nx[0];
		result[1] = ny[0];
		return result;
	}

	public SbVec3f getNodeCoord(int i,int j) {
		SbVec3f result = new SbVec3f();
		acquireLock(ObjectManager.globalLock);
		try {
			getNodeCoordImpl(getNativeResourceHandle(), i, j, ((result != null) ? result.array : null));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		return result;
	}

	/**
	 * Returns {i, j} for the flat cell index; getNodeIndices does the same for nodes, and both
	 * leave the index mapping to native code.
	 */
	public int[] getCellIndices(int index) {
		int[] i = new int[1];
		int[] j = new int[1];
		acquireLock(ObjectManager.globalLock);
		try {
			getCellIndicesImpl(getNativeResourceHandle(), index, i, j);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		int[] result = new int[2];
		result[0] = i[0];
		result[1] = j[0];
		return result;
	}

	/**
	 * The coordinate arrays go to native code as given, with no length check against nx and ny
	 * here; the five-argument overload adds zc.
	 */
	public void setGeometry(int nx,int ny,float[] xc,float[] yc) {
		acquireLock(ObjectManager.globalLock);
		try {
			setGeometryImpl(getNativeResourceHandle(), nx, ny, xc, yc);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void setGeometry(int nx,int ny,float[] xc,float[] yc,float[] zc) {
		acquireLock(ObjectManager.globalLock);
		try {
			setGeometryImpl1(getNativeResourceHandle(), nx, ny, xc, yc, zc);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public int[] getNodeIndices(int index) {
		int[] i = new int[1];
		int[] j = new int[1];
		acquireLock(ObjectManager.globalLock);
		try {
			getNodeIndicesImpl(getNativeResourceHandle(), index, i, j);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		int[] result = new int[2];
		result[0] = i[0];
		result[1] = j[0];
		return result;
	}
}
