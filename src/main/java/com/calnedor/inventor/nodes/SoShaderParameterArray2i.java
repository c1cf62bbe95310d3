/*
 * Wraps a native uniform shader parameter node whose value holds an array of two-component 32-bit
 * integer vectors. The protected constructor wraps that native field by its name.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFVec2i32;

public class SoShaderParameterArray2i extends SoUniformShaderParameter {

	public final SoMFVec2i32 value;

	public SoShaderParameterArray2i()
	{
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
	private static native long ctorImpl();
	/**
	 * Static because it runs inside the this(...) argument. The finally block unlocks even if
	 * ctorImpl throws.
	 */
	private static long ctorImplSync()
	{
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		}
		finally {
			ObjectManager.globalLock.unlock();
		}
	}

	protected SoShaderParameterArray2i(Inventor.ConstructorCommand command, long nativeResourceHandle)
	{
		super(command, nativeResourceHandle);
		initializeFields();
		value = ObjectManager.<SoMFVec2i32>getManagedObjectFor(SoMFVec2i32.class, getFieldHandle(getNativeResourceHandle(), "value"));
	}

	static native String getClassTypeId();
}
