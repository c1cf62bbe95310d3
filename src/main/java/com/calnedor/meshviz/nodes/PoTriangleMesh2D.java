package com.calnedor.meshviz.nodes;

import com.calnedor.internal.ObjectManager;

/**
 * A mesh property defined by points and triangles.
 */
public class PoTriangleMesh2D extends PoMeshProperty {
	
	/**
	 * Specifies the mesh that defines the geometry and its topology.
	 */
	public final com.calnedor.meshviz.fields.PoSFTriangleMesh2D mesh;
	
	/**
	 * Points-only variant: sets n points from ptsX and ptsY with no triangle list.
	 */
	private static native void setGeometryImpl(long nativeHandle, int pointsCount, float[] ptsX, float[] ptsY);
	/**
	 * A helper function which generates and sets the mesh internal fields.
	 * @param n the size of the x and y arrays.
	 * @param ptsX the points x component. 
	 * @param ptsY the points y component. 
	 */
	public void setGeometry(int n, float[] ptsX, float[] ptsY) {
		acquireLock(ObjectManager.globalLock);
		try {
			setGeometryImpl(getNativeResourceHandle(), n, ptsX, ptsY);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	/**
	 * Variant with a third per-point component ptsU and an explicit triangle index list.
	 */
	private static native void setGeometryImpl2(long nativeHandle, int pointsCount, float[] ptsX, float[] ptsY, float[] ptsU, int triangleMeshCount, int[] trianglesList);
	/**
	 * A helper function which generates and sets the mesh internal fields.
	 * @param n the size of the x and y arrays.
	 * @param ptsX the point's x components list.
	 * @param ptsY the point's y components list.
	 * @param ptsU the points third components list.
	 * @param triangleMesh the number of triangles of the mesh.
	 * @param trianglesList the concatenated list of triangle's index.
	 */
	public void setGeometry(int n, float[] ptsX, float[] ptsY, float[] ptsU, int triangleMesh, int[] trianglesList) {
		// The counts n and triangleMesh are passed as given, so they must agree with the array
		// lengths the native side reads.
		acquireLock(ObjectManager.globalLock);
		try {
			setGeometryImpl2(getNativeResourceHandle(), n, ptsX, ptsY, ptsU, triangleMesh, trianglesList);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	/**
	 * Variant with two coordinates and an explicit triangle index list.
	 */
	private static native void setGeometryImpl1(long nativeHandle, int pointsCount, float[] ptsX, float[] ptsY, int triangleMeshCount, int[] trianglesList);
	/**
	 * A helper function which generates and sets the mesh internal fields.
	 * @param n the size of the x and y arrays.
	 * @param ptsX the points x component. 
	 * @param ptsY the points y component. 
	 * @param triangleMeshCount the number of triangles of the mesh.
	 * @param trianglesList the concatenated list of triangle's index.
	 */
	public void setGeometry(int n, float[] ptsX, float[] ptsY, int triangleMeshCount, int[] trianglesList) {
		acquireLock(ObjectManager.globalLock);
		try {
			setGeometryImpl1(getNativeResourceHandle(), n, ptsX, ptsY, triangleMeshCount, trianglesList);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	/**
	 * Returns a new native node handle; only called through ctorImplSync so the global lock is
	 * held.
	 */
	private static native long ctorImpl();
	private static long ctorImplSync() {		
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	
	/**
	 * The mesh field wraps a native field handle, so it can only be looked up after super has
	 * bound the native node.
	 */
	protected PoTriangleMesh2D(ConstructorCommand ctorCmd, long nativeHandle) { 
		super(ctorCmd, nativeHandle);
		initializeFields();
		mesh = 
				ObjectManager.getManagedObjectFor(
						com.calnedor.meshviz.fields.PoSFTriangleMesh2D.class,
						getFieldHandle(getNativeResourceHandle(), "mesh"));
	}
	
	// Get the class type id
	static native String getClassTypeId();
	
	/**
	 * Constructor
	 */
	public PoTriangleMesh2D() {
		// Creates the native node under the lock, then wraps it with CreateInstance.
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}
	
}
