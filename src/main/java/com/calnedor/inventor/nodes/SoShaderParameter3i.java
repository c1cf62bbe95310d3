/*
 * Wraps a native uniform shader parameter node that stores a three-component 32-bit integer
 * vector. The native node is created under the global lock before the Java fields are bound.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFVec3i32;

public class SoShaderParameter3i extends SoUniformShaderParameter {

	public final SoSFVec3i32 value;

	public SoShaderParameter3i()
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
	 * Binds value to the managed SoSFVec3i32 for the native field named "value" on this node's
	 * handle.
	 */
	protected SoShaderParameter3i(Inventor.ConstructorCommand command, long nativeResourceHandle)
	{
		super(command, nativeResourceHandle);
		initializeFields();
		value = ObjectManager.<SoSFVec3i32>getManagedObjectFor(SoSFVec3i32.class, getFieldHandle(getNativeResourceHandle(), "value"));
	}

	static native String getClassTypeId();
}
