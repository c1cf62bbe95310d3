/*
 * Wraps a native uniform shader parameter node that stores a single 32-bit integer. The no-arg
 * constructor creates the native node, and the protected constructor binds value to it.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFInt32;

public class SoShaderParameter1i extends SoUniformShaderParameter {

	public final SoSFInt32 value;

	public SoShaderParameter1i()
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
	 * Fields are bound only after initializeFields(), by looking up the native field named "value"
	 * on this node's handle.
	 */
	protected SoShaderParameter1i(Inventor.ConstructorCommand command, long nativeResourceHandle)
	{
		super(command, nativeResourceHandle);
		initializeFields();
		value = ObjectManager.<SoSFInt32>getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "value"));
	}

	static native String getClassTypeId();
}
