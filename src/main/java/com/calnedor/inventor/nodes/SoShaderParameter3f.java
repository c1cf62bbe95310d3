/*
 * Wraps a native uniform shader parameter node that stores a three-component float vector. The
 * no-arg constructor creates the native node, then the protected constructor binds value.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFVec3f;

public class SoShaderParameter3f extends SoUniformShaderParameter {

	public final SoSFVec3f value;

	public SoShaderParameter3f()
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
	 * Takes either a fresh or an existing native handle and wraps that handle's "value" field
	 * after initializeFields() runs.
	 */
	protected SoShaderParameter3f(Inventor.ConstructorCommand command, long nativeResourceHandle)
	{
		super(command, nativeResourceHandle);
		initializeFields();
		value = ObjectManager.<SoSFVec3f>getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "value"));
	}

	static native String getClassTypeId();
}
