/*
 * Binds a native uniform shader parameter node whose single value field is an SoMFVec3i32, using
 * the same lock-then-bind construction as the other parameter nodes.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFVec3i32;

public  class SoShaderParameterArray3i extends SoUniformShaderParameter {
	
	static native String getClassTypeId();
	
	private static native long ctorImpl();
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return SoShaderParameterArray3i.ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	
	public final SoMFVec3i32 value;
	
	protected SoShaderParameterArray3i(Inventor.ConstructorCommand cmd, long objectHandle) {
		super(cmd, objectHandle);

		// initializeFields runs after the superclass constructor has the handle and before the
		// field handle is looked up by its native name "value".
		this.initializeFields();
		
		value = ObjectManager.getManagedObjectFor(SoMFVec3i32.class, getFieldHandle(this.getNativeResourceHandle(), "value"));
		

	}




	public SoShaderParameterArray3i() {
		this(Inventor.ConstructorCommand.CreateInstance, SoShaderParameterArray3i.ctorImplSync());
	}
	
}
