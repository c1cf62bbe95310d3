/*
 * Node with one multi-value vector field. The no-arg constructor creates a native instance under
 * globalLock and passes its handle to the protected constructor, which binds vector to the native
 * field looked up by the name "vector".
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;

public class SoNormal extends SoNode {
	public final com.calnedor.inventor.fields.SoMFVec3f vector;
	private static native long                          ctorImpl();
	static native String getClassTypeId();
	public SoNormal() {
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}
	protected SoNormal(ConstructorCommand cmd, long resourceHandle) {
		super(cmd, resourceHandle);
		this.initializeFields();
		this.vector = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFVec3f.class, getFieldHandle(getNativeResourceHandle(), "vector"));
	}
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try{
			return ctorImpl();
		}finally{
			ObjectManager.globalLock.unlock();
		}
	}

}
