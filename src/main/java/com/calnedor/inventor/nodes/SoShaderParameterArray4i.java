/*
 * Binds a native uniform shader parameter node with one SoMFVec4i32 value field. Construction
 * makes the native object under the global lock, then binds the field to it.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFVec4i32;

public  class SoShaderParameterArray4i extends SoUniformShaderParameter {
	
	static native String getClassTypeId();
	
	private static native long ctorImpl();
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return SoShaderParameterArray4i.ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	
	public final SoMFVec4i32 value;
	
	/**
	 * Protected so subclasses can pass their own command and handle; the final value field is
	 * assigned only here, once initializeFields has run.
	 */
	protected SoShaderParameterArray4i(Inventor.ConstructorCommand cmd, long objectHandle) {
		super(cmd, objectHandle);

		this.initializeFields();
		
		value = ObjectManager.getManagedObjectFor(SoMFVec4i32.class, getFieldHandle(this.getNativeResourceHandle(), "value"));
		

	}




	public SoShaderParameterArray4i() {
		this(Inventor.ConstructorCommand.CreateInstance, SoShaderParameterArray4i.ctorImplSync());
	}
	
}
