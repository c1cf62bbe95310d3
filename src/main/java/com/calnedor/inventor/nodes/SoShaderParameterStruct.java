/*
 * Binds a native uniform shader parameter node whose value field is an SoMFNode, so its contents
 * are nodes rather than numeric vectors.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFNode;

public  class SoShaderParameterStruct extends SoUniformShaderParameter {
	
	static native String getClassTypeId();
	
	private static native long ctorImpl();
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return SoShaderParameterStruct.ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	
	public final SoMFNode value;
	
	protected SoShaderParameterStruct(Inventor.ConstructorCommand cmd, long objectHandle) {
		super(cmd, objectHandle);

		this.initializeFields();
		
		value = ObjectManager.getManagedObjectFor(SoMFNode.class, getFieldHandle(this.getNativeResourceHandle(), "value"));
		

	}




	/**
	 * Creates the native node first under the global lock; the Java field is bound only after that
	 * handle reaches the protected constructor.
	 */
	public SoShaderParameterStruct() {
		this(Inventor.ConstructorCommand.CreateInstance, SoShaderParameterStruct.ctorImplSync());
	}
	
}
