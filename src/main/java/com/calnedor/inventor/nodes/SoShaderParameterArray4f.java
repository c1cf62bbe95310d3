/*
 * Binds a native uniform shader parameter node with one value field, an SoMFVec4f. That field is
 * looked up by name from the node's native handle after field initialization.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFVec4f;

public  class SoShaderParameterArray4f extends SoUniformShaderParameter {
	
	static native String getClassTypeId();
	
	private static native long ctorImpl();
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return SoShaderParameterArray4f.ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	
	public final SoMFVec4f value;
	
	protected SoShaderParameterArray4f(Inventor.ConstructorCommand cmd, long objectHandle) {
		super(cmd, objectHandle);

		this.initializeFields();
		
		value = ObjectManager.getManagedObjectFor(SoMFVec4f.class, getFieldHandle(this.getNativeResourceHandle(), "value"));
		

	}




	/**
	 * Creates the native node under the global lock, then hands its handle with CreateInstance to
	 * the protected constructor, which binds the field.
	 */
	public SoShaderParameterArray4f() {
		this(Inventor.ConstructorCommand.CreateInstance, SoShaderParameterArray4f.ctorImplSync());
	}
	
}
