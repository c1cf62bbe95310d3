/*
 * Wraps a native Sphere geometry node and exposes radius and solid as managed fields, bound by
 * name after native creation.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFFloat;

public class SoVRMLSphere extends SoVRMLGeometry {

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
	
	public  final SoSFFloat radius;
	public  final SoSFBool  solid;

	/**
	 * Binds radius and solid by their name strings on the native handle once initializeFields has
	 * run.
	 */
	protected SoVRMLSphere(Inventor.ConstructorCommand cmd, long handle) {
		super(cmd, handle);
		
		initializeFields();
		
		radius = ObjectManager.getManagedObjectFor(SoSFFloat.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),"radius")));
		solid = ObjectManager.getManagedObjectFor(SoSFBool.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),"solid")));
	}
	
	/**
	 * The handle comes from ctorImplSync, which holds the global lock only during allocation.
	 */
	public SoVRMLSphere()
	{
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

}
