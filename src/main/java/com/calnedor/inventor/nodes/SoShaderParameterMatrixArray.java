/*
 * Binds a native uniform shader parameter node whose value field is an SoMFMatrix, the multi-value
 * counterpart of SoShaderParameterMatrix; it is built the same way.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFMatrix;

public  class SoShaderParameterMatrixArray extends SoUniformShaderParameter {
	
	static native String getClassTypeId();
	
	private static native long ctorImpl();
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return SoShaderParameterMatrixArray.ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	
	public final SoMFMatrix value;
	
	protected SoShaderParameterMatrixArray(Inventor.ConstructorCommand cmd, long objectHandle) {
		super(cmd, objectHandle);

		// The field lookup by the string "value" happens only after super has received
		// objectHandle and initializeFields has run.
		this.initializeFields();
		
		value = ObjectManager.getManagedObjectFor(SoMFMatrix.class, getFieldHandle(this.getNativeResourceHandle(), "value"));
		

	}




	public SoShaderParameterMatrixArray() {
		this(Inventor.ConstructorCommand.CreateInstance, SoShaderParameterMatrixArray.ctorImplSync());
	}
	
}
