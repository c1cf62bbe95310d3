/*
 * Shape node with two fields, numControlPoints and knotVector, bound by name to the native node's
 * fields in the protected constructor. The no-arg constructor first creates the native instance
 * under globalLock and passes its handle there.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;

public class SoNurbsCurve extends SoShape {

	public final com.calnedor.inventor.fields.SoSFInt32 numControlPoints;
	private static native         long ctorImpl();

	public final com.calnedor.inventor.fields.SoMFFloat knotVector;
	
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try{
			return ctorImpl();
		}finally{
			ObjectManager.globalLock.unlock();
		}
	}
	protected SoNurbsCurve(ConstructorCommand cmd, long resourceHandle) {
		super(cmd, resourceHandle);
		this.initializeFields();
		// Each field is looked up by its exact native name string after initializeFields runs, so
		// a renamed native field would not be found here.
		this.numControlPoints = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "numControlPoints"));
		this.knotVector = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "knotVector"));
	}
	static native String         getClassTypeId();
	public SoNurbsCurve() {
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}

}
