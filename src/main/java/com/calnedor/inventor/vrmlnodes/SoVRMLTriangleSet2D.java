/*
 * Binds a native 2D triangle-set geometry node with two fields: a multi-valued list of 2D vertices
 * and the solid flag. It extends SoVRMLGeometry directly rather than the vertex-shape base, so it
 * keeps its vertices in a field of its own.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFVec2f;
import com.calnedor.inventor.fields.SoSFBool;

/**
* @brief The SoVRMLTriangleSet2D class Geometry node for triangle sets in the 2D plane
*/
public class SoVRMLTriangleSet2D extends SoVRMLGeometry {

	public final SoMFVec2f vertices;

	public final SoSFBool solid;


	protected SoVRMLTriangleSet2D(Inventor.ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
		this.vertices = ObjectManager.getManagedObjectFor(SoMFVec2f.class, getFieldHandle(getNativeResourceHandle(), "vertices"));
		this.solid = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "solid"));
	}
	static native String getClassTypeId();

	private static native long ctorImpl();
	
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try{
			return ctorImpl();
		}
		finally {
			ObjectManager.globalLock.unlock();
		}
	}
	
	/**
	 * Creates the native node under the global lock, then binds vertices and solid through the
	 * protected constructor.
	 */
	public SoVRMLTriangleSet2D() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
}
