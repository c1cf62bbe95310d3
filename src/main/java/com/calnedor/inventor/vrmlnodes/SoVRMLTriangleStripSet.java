/*
 * Binds a native triangle-strip shape node, adding stripCount, ccw and solid to its inherited
 * vertex-shape fields. Construction follows the same lock-then-bind sequence as the other nodes.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFInt32;
import com.calnedor.inventor.fields.SoSFBool;

/**
* @brief The SoVRMLTriangleStripSet class Shape node to create triangle strips
* <p>
* A strip (v0, v1, v2, v3, ...) becomes triangles (v0, v1, v2), (v1, v2, v3), ...
*/
public class SoVRMLTriangleStripSet extends SoVRMLVertexShape {

	/**
	 * By the class comment's pattern, a strip of n vertices yields n - 2 triangles, each sharing
	 * an edge with the one before it. For example, v0..v4 gives (v0,v1,v2), (v1,v2,v3) and
	 * (v2,v3,v4): three triangles.
	 */
	public final SoMFInt32 stripCount;

	public final SoSFBool ccw;

	public final SoSFBool solid;


	protected SoVRMLTriangleStripSet(Inventor.ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
		this.stripCount = ObjectManager.getManagedObjectFor(SoMFInt32.class, getFieldHandle(getNativeResourceHandle(), "stripCount"));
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
	
	public SoVRMLTriangleStripSet() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
}
