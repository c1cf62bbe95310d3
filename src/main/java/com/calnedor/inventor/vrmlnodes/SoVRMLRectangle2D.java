/*
 * Wraps a native Rectangle2D geometry node and exposes its two fields, size and solid, as managed
 * field objects, bound by name after native creation.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFVec2f;

public class SoVRMLRectangle2D extends SoVRMLGeometry {

	private static native long ctorImpl();
	static native String getClassTypeId();
	
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	
	public  final SoSFVec2f size;
	public  final SoSFBool solid;

	/**
	 * Binds both final fields by name on this node's native handle, after initializeFields has
	 * run.
	 */
	protected SoVRMLRectangle2D(Inventor.ConstructorCommand cmd, long handle) {
		super(cmd, handle);
		
		initializeFields();
		
		size = ObjectManager.getManagedObjectFor(SoSFVec2f.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),"size")));
		solid = ObjectManager.getManagedObjectFor(SoSFBool.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),"solid")));
	}
	
	public SoVRMLRectangle2D()
	{
		// Creates the native node under the global lock first, then binds fields with the handle
		// it returns.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

}
