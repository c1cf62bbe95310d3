/*
 * Binds a native uniform shader parameter node whose single value field is an SoMFVec3f. The
 * native object is created under the global lock, and the field wrapper is bound afterwards.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFVec3f;

public  class SoShaderParameterArray3f extends SoUniformShaderParameter {
	
	static native String getClassTypeId();
	
	private static native long ctorImpl();
	/**
	 * Holds ObjectManager.globalLock only around the native constructor, and releases it in
	 * finally even if ctorImpl throws.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return SoShaderParameterArray3f.ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	
	public final SoMFVec3f value;
	
	protected SoShaderParameterArray3f(Inventor.ConstructorCommand cmd, long objectHandle) {
		super(cmd, objectHandle);

		this.initializeFields();
		
		value = ObjectManager.getManagedObjectFor(SoMFVec3f.class, getFieldHandle(this.getNativeResourceHandle(), "value"));
		

	}




	public SoShaderParameterArray3f() {
		this(Inventor.ConstructorCommand.CreateInstance, SoShaderParameterArray3f.ctorImplSync());
	}
	
}
