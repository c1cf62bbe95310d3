/*
 * Wraps a native uniform shader parameter node whose value is a multi-valued 32-bit integer field,
 * an array of integers. The native node is made first, then its field is bound.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFInt32;

public class SoShaderParameterArray1i extends SoUniformShaderParameter {

	public final SoMFInt32 value;

	public SoShaderParameterArray1i()
	{
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
	private static native long ctorImpl();
	/**
	 * Static so it can run inside the this(...) argument. The global lock covers only the native
	 * creation and is released in finally.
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

	protected SoShaderParameterArray1i(Inventor.ConstructorCommand command, long nativeResourceHandle)
	{
		super(command, nativeResourceHandle);
		initializeFields();
		value = ObjectManager.<SoMFInt32>getManagedObjectFor(SoMFInt32.class, getFieldHandle(getNativeResourceHandle(), "value"));
	}

	static native String getClassTypeId();
}
