/*
 * Wraps a native uniform shader parameter node that stores a two-component float vector. The
 * no-arg constructor makes the native node under the global lock and passes on its handle.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFVec2f;

public class SoShaderParameter2f extends SoUniformShaderParameter {
	public final SoSFVec2f value;

	public SoShaderParameter2f()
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
	 * Also used for nodes that already exist in native code, since it takes a command and a
	 * handle. The value field is then looked up by name and wrapped.
	 */
	protected SoShaderParameter2f(Inventor.ConstructorCommand command, long nativeResourceHandle)
	{
		super(command, nativeResourceHandle);
		initializeFields();
		value = ObjectManager.<SoSFVec2f>getManagedObjectFor(SoSFVec2f.class, getFieldHandle(getNativeResourceHandle(), "value"));
	}

	static native String getClassTypeId();
}
