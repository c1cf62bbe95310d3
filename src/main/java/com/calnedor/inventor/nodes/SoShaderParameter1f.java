/*
 * Wraps a native uniform shader parameter node that stores a single float. The no-arg constructor
 * creates the native node, and the protected constructor binds value to its native field.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFFloat;

public class SoShaderParameter1f extends SoUniformShaderParameter {

	public final SoSFFloat value;

	public SoShaderParameter1f()
	{
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
	private static native long ctorImpl();
	/**
	 * Static so it can run inside the this(...) argument before the object exists, and the finally
	 * block unlocks even if ctorImpl throws.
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

	protected SoShaderParameter1f(Inventor.ConstructorCommand command, long nativeResourceHandle)
	{
		super(command, nativeResourceHandle);
		initializeFields();
		value = ObjectManager.<SoSFFloat>getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "value"));
	}

	static native String getClassTypeId();
}
