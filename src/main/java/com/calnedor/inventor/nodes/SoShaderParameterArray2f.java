/*
 * Wraps a native uniform shader parameter node whose value holds an array of two-component float
 * vectors. The no-arg constructor creates the native node and hands its handle on.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFVec2f;

public class SoShaderParameterArray2f extends SoUniformShaderParameter {

	public final SoMFVec2f value;

	public SoShaderParameterArray2f()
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
	 * Works for new or existing native handles, and wraps the "value" field after
	 * initializeFields() runs.
	 */
	protected SoShaderParameterArray2f(Inventor.ConstructorCommand command, long nativeResourceHandle)
	{
		super(command, nativeResourceHandle);
		initializeFields();
		value = ObjectManager.<SoMFVec2f>getManagedObjectFor(SoMFVec2f.class, getFieldHandle(getNativeResourceHandle(), "value"));
	}

	static native String getClassTypeId();
}
