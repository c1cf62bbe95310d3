/*
 * Binds a native uniform shader parameter node whose single value field is one SoSFMatrix, rather
 * than the list held by the array parameter nodes.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFMatrix;

public  class SoShaderParameterMatrix extends SoUniformShaderParameter {
	
	static native String getClassTypeId();
	
	private static native long ctorImpl();
	/**
	 * The lock is released in finally, so a throwing ctorImpl cannot leave the global lock held.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return SoShaderParameterMatrix.ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	
	public final SoSFMatrix value;
	
	protected SoShaderParameterMatrix(Inventor.ConstructorCommand cmd, long objectHandle) {
		super(cmd, objectHandle);

		this.initializeFields();
		
		value = ObjectManager.getManagedObjectFor(SoSFMatrix.class, getFieldHandle(this.getNativeResourceHandle(), "value"));
		

	}




	public SoShaderParameterMatrix() {
		this(Inventor.ConstructorCommand.CreateInstance, SoShaderParameterMatrix.ctorImplSync());
	}
	
}
