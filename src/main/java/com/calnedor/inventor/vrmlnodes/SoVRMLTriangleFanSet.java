/*
 * Binds a native triangle-fan shape node, adding fanCount, ccw and solid to the vertex-shape
 * fields it inherits. The public constructor creates the native node under the global lock before
 * the protected one binds the fields.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFInt32;
import com.calnedor.inventor.fields.SoSFBool;

/**
* @brief The SoVRMLTriangleFanSet class Shape node to create triangle fans
* <p>
* A fan (v0, v1, v2, v3, ...) becomes triangles (v0, v1, v2), (v0, v2, v3), ...
*/
public class SoVRMLTriangleFanSet extends SoVRMLVertexShape {

	/**
	 * By the class comment's pattern, a fan of n vertices yields n - 2 triangles. For example,
	 * v0..v4 gives (v0,v1,v2), (v0,v2,v3) and (v0,v3,v4): three triangles, all sharing v0.
	 */
	public final SoMFInt32 fanCount;

	public final SoSFBool ccw;

	public final SoSFBool solid;


	protected SoVRMLTriangleFanSet(Inventor.ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
		this.fanCount = ObjectManager.getManagedObjectFor(SoMFInt32.class, getFieldHandle(getNativeResourceHandle(), "fanCount"));
		this.ccw = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "ccw"));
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
	
	public SoVRMLTriangleFanSet() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
}
