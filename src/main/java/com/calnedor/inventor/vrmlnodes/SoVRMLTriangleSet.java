/*
 * Binds a native triangle-set shape node, adding only ccw and solid to its inherited vertex-shape
 * fields. The public constructor obtains the native handle under the global lock, and the
 * protected one binds the two fields.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;

/**
* @brief The SoVRMLTriangleSet class Shape node to create triangle sets
*/
public class SoVRMLTriangleSet extends SoVRMLVertexShape {

	public final SoSFBool ccw;

	public final SoSFBool solid;


	protected SoVRMLTriangleSet(Inventor.ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
		this.ccw = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "ccw"));
		this.solid = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "solid"));
	}
	static native String getClassTypeId();

	private static native long ctorImpl();
	
	/**
	 * No instance exists yet here, so the global lock is taken directly, and it is released in
	 * finally.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try{
			return ctorImpl();
		}
		finally {
			ObjectManager.globalLock.unlock();
		}
	}
	
	public SoVRMLTriangleSet() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
}
