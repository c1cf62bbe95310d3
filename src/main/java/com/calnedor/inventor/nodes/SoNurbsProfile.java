/*
 * Profile node binding two native fields, knotVector and boundary, by name in the protected
 * constructor. The no-arg constructor first creates the native instance under globalLock and
 * passes its handle there.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;

public class SoNurbsProfile extends SoProfile {
	public final com.calnedor.inventor.fields.SoMFFloat knotVector;
	private static native long          ctorImpl();

	public final com.calnedor.inventor.fields.SoSFNode boundary;
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try{
			return ctorImpl();
		}finally{
			ObjectManager.globalLock.unlock();
		}
	}
	protected SoNurbsProfile(ConstructorCommand cmd, long resourceHandle) {
		super(cmd, resourceHandle);
		this.initializeFields();
		// boundary is a single-node field looked up by name, like knotVector; both are final, so
		// this constructor is the only place they are set.
		this.knotVector = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "knotVector"));
		this.boundary = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFNode.class, getFieldHandle(getNativeResourceHandle(), "boundary"));
	}
	static native String getClassTypeId();
	public SoNurbsProfile() {
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}

}
