/*
 * Wraps a native mesh cell and answers topology, geometry and point queries about it. Every query
 * runs its native call between acquireLock and releaseLock on ObjectManager.globalLock, with the
 * release in a finally block so an exception from native code still frees the lock. Vector and box
 * results are allocated in Java before the lock is taken and filled by native code through their
 * backing array. Cells are only built from an existing handle via the protected constructor.
 */
package com.calnedor.meshviz.data;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBox3f;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.meshviz.graph.PbBase;

public class PbCell extends PbBase
{
	private static native int getIndexImpl(long nativeHandle);

	private static native int getNodeIndexImpl(long nativeHandle, int i);

	private static native int getNumFacetsImpl(long nativeHandle);

	private static native int getNumEdgesImpl(long nativeHandle);

	private static native int getNumNodesImpl(long nativeHandle);

	private static native void getBoundingBoxImpl(long nativeHandle, float[] box);

	private static native float getLongestEdgeLengthImpl(long nativeHandle);

	private static native void getNodeCoordImpl(long nativeHandle, int i, float[] coord);

	private static native float getVolumeImpl(long nativeHandle);

	private static native float getAreaImpl(long nativeHandle);

	private static native void getCenterImpl(long nativeHandle, float[] coord);

	private static native boolean locatePointImpl(long nativeHandle, float[] point, float tol, float[] bc);

	private static native void getBoundsImpl(long nativeHandle, float[] xmin, float[] ymin, float[] zmin, float[] xmax, float[] ymax, float[] zmax);

	private static native float getValueImpl(long nativeHandle, float[] p, float[] el);

	private static native float getValueImpl2(long nativeHandle, float[] p, float[] val);

	private static native void getValueImpl1(long nativeHandle, float[] p, Object[] d, float[] result);

	private static native void getValueImpl3(long nativeHandle, float[] p, Object[] d, float[] result);


	/**
	 * PbCell does not override createHandleForNativeResource, so the handle wrapper comes from the
	 * inherited version for the given command.
	 */
	protected PbCell(Inventor.ConstructorCommand command, long nativeResourceHandle) {
		super(command, nativeResourceHandle);
		initializeFields();
	}


	public int getIndex() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getIndexImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public int getNodeIndex(int i) {
		acquireLock(ObjectManager.globalLock);
		try {
			return getNodeIndexImpl(getNativeResourceHandle(), i);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public int getNumFacets() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getNumFacetsImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public int getNumEdges() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getNumEdgesImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public int getNumNodes() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getNumNodesImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * The box is allocated outside the lock; native code writes its corners into result.array.
	 */
	public SbBox3f getBoundingBox() {
		SbBox3f result = new SbBox3f();
		acquireLock(ObjectManager.globalLock);
		try {
			getBoundingBoxImpl(getNativeResourceHandle(), result.array);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		return result;
	}

	public float getLongestEdgeLength() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getLongestEdgeLengthImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public SbVec3f getNodeCoord(int i) {
		SbVec3f result = new SbVec3f();
		acquireLock(ObjectManager.globalLock);
		try {
			getNodeCoordImpl(getNativeResourceHandle(), i, result.array);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		return result;
	}

	public float getVolume() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getVolumeImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public float getArea() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getAreaImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public SbVec3f getCenter() {
		SbVec3f result = new SbVec3f();
		acquireLock(ObjectManager.globalLock);
		try {
			getCenterImpl(getNativeResourceHandle(), result.array);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		return result;
	}

	/**
	 * Native code fills bc and returns whether it succeeded; on false the method returns null, so
	 * callers must check for null before using the vector. A null point reaches native code as a
	 * null array.
	 */
	public SbVec3f locatePoint(SbVec3f point, float tolerance) {
		SbVec3f bc = new SbVec3f();
		boolean b = false;
		acquireLock(ObjectManager.globalLock);
		try {
			b = locatePointImpl(getNativeResourceHandle(), ((point != null) ? point.array : null), tolerance, ((bc != null) ? bc.array : null));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		if (b) {
			return bc;
		}
		return null;
	}

	/**
	 * Returns the bounds as { xmin, ymin, zmin, xmax, ymax, zmax }.
	 */
	public float[] getBounds() {
		// Each bound comes back through a one-element array, because Java has no float
		// out-parameters.
		float[] xmin = new float[1];
		float[] ymin = new float[1];
		float[] zmin = new float[1];
		float[] xmax = new float[1];
		float[] ymax = new float[1];
		float[] zmax = new float[1];
		acquireLock(ObjectManager.globalLock);
		try {
			getBoundsImpl(getNativeResourceHandle(), xmin, ymin, zmin, xmax, ymax, zmax);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		// Index order is fixed: 0 to 2 hold xmin, ymin, zmin and 3 to 5 hold xmax, ymax, zmax; if
		// native code writes xmin=0, ymin=0, zmin=0, xmax=1, ymax=2, zmax=3 the result is {0, 0,
		// 0, 1, 2, 3}.
		float[] result = new float[6];
		result[0] = xmin[0];
		result[1] = ymin[0];
		result[2] = zmin[0];
		result[3] = xmax[0];
		result[4] = ymax[0];
		result[5] = zmax[0];
		return result;
	}

	/**
	 * Passes value straight to native code together with the point's backing array (null when
	 * point is null) and returns the float native code gives back.
	 */
	public float getValue(SbVec3f point, float[] value) {
		acquireLock(ObjectManager.globalLock);
		try {
			return getValueImpl(getNativeResourceHandle(), ((point != null) ? point.array : null), value);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Same as the SbVec3f overload but takes the point as a raw float array, handled by
	 * getValueImpl2.
	 */
	public float getValue(float[] p, float[] val) {
		acquireLock(ObjectManager.globalLock);
		try {
			return getValueImpl2(getNativeResourceHandle(), p, val);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * vectorField is handed to native code as an Object[] of SbVec3f; the answer is written into a
	 * fresh vector, and that vector is returned in every case.
	 */
	public SbVec3f getValue(SbVec3f point, SbVec3f[] vectorField) {
		SbVec3f result = new SbVec3f();
		acquireLock(ObjectManager.globalLock);
		try {
			getValueImpl1(getNativeResourceHandle(), ((point != null) ? point.array : null), vectorField, result.array);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		return result;
	}

	/**
	 * Raw-array form of the vector overload, handled by getValueImpl3.
	 */
	public SbVec3f getValue(float[] p, SbVec3f[] vectorField) {
		SbVec3f result = new SbVec3f();
		acquireLock(ObjectManager.globalLock);
		try {
			getValueImpl3(getNativeResourceHandle(), p, vectorField, result.array);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		return result;
	}
}
