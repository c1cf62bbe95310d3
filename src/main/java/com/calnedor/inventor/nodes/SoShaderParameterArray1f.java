/*
 * Wraps a native uniform shader parameter node whose value is a multi-valued float field, an array
 * of floats. The no-arg constructor creates the native node under the global lock.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFFloat;

public class SoShaderParameterArray1f extends SoUniformShaderParameter {

	public final SoMFFloat value;

	public SoShaderParameterArray1f()
	{
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
	private static native long ctorImpl();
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

	/**
	 * Binds value to the managed SoMFFloat for the native field named "value", after super() and
	 * initializeFields() have run.
	 */
	protected SoShaderParameterArray1f(Inventor.ConstructorCommand command, long nativeResourceHandle)
	{
		super(command, nativeResourceHandle);
		initializeFields();
		value = ObjectManager.<SoMFFloat>getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "value"));
	}

	static native String getClassTypeId();
}
