package com.calnedor.meshviz.nodes;

import com.calnedor.internal.ObjectManager;

/**
 * Java side of a mesh property whose geometry lives in native memory; every native call below runs
 * under ObjectManager.globalLock.
 */
public class PoTetrahedronMesh3D extends PoMeshProperty {

	/**
	 * Specifies the mesh that defines the geometry and its topology.
	 */
	public final com.calnedor.meshviz.fields.PoSFTetrahedronMesh3D mesh;
	
	/**
	 * Creates the native node and returns its handle; callers must hold the global lock, which
	 * ctorImplSync takes.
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
	 * initializeFields must run before the mesh field is looked up, since the field handle is read
	 * from the native node just bound by super.
	 */
	protected PoTetrahedronMesh3D(ConstructorCommand ctorCmd, long nativeHandle) { 
		super(ctorCmd, nativeHandle);
		initializeFields();
		mesh = 
				ObjectManager.getManagedObjectFor(
						com.calnedor.meshviz.fields.PoSFTetrahedronMesh3D.class,
						getFieldHandle(getNativeResourceHandle(), "mesh"));
	}
	
	// Get the class type id
	static native String getClassTypeId();
	
	/**
	 * The native node is created under the lock before the Java object exists, then handed over
	 * with CreateInstance.
	 */
	public PoTetrahedronMesh3D() {
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}

	private static native void setGeometryImpl(long nativeHandle, int pointsCount, float[] xs, float[] ys, float[] zs, int tetrahedronMeshCount, int[] tetrahedronList);
	/**
	 * A helper function which generates and sets the mesh internal fields.
	 * @param pointsCount the size of the points component arrays.
	 * @param posX the points x component. 
	 * @param posY the points y component. 
	 * @param posZ the points z component. 
	 * @param tetrahedronMeshCount the number of tetrahedra of the mesh.
	 * @param tetrahedronList the index array of the tetrahedra vertices.
	 */
	public void setGeometry(int pointsCount, float[] posX, float[] posY, float[] posZ, int tetrahedronMeshCount, int[] tetrahedronList) {
		// The three coordinate arrays and the index array go to native code as they are;
		// pointsCount and tetrahedronMeshCount are passed as given, not taken from the array
		// lengths.
		acquireLock(ObjectManager.globalLock);
		try {
			setGeometryImpl(getNativeResourceHandle(), pointsCount, posX, posY, posZ, tetrahedronMeshCount, tetrahedronList);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
}
