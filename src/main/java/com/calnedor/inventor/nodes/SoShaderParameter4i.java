/*
 * Wraps a native uniform shader parameter node that stores a four-component 32-bit integer vector.
 * The public constructor creates the native node, and the protected one wraps its field.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFVec4i32;

public class SoShaderParameter4i extends SoUniformShaderParameter {

	public final SoSFVec4i32 value;

	public SoShaderParameter4i()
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
	 * The value field is wrapped only after initializeFields(), by looking up the native field
	 * named "value" on this node's handle.
	 */
	protected SoShaderParameter4i(Inventor.ConstructorCommand command, long nativeResourceHandle)
	{
		super(command, nativeResourceHandle);
		initializeFields();
		value = ObjectManager.<SoSFVec4i32>getManagedObjectFor(SoSFVec4i32.class, getFieldHandle(getNativeResourceHandle(), "value"));
	}

	static native String getClassTypeId();
}
