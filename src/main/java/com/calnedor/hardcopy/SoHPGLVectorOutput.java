/*
 * Wraps a native vector output that adds no settings of its own. The public constructor gets a
 * handle from ctorImpl under the global lock and passes it with CreateInstance to the superclass.
 */
package com.calnedor.hardcopy;

import com.calnedor.internal.ObjectManager;

public class SoHPGLVectorOutput extends SoVectorOutput 
{
	private static long ctorImplSync()
	{
		ObjectManager.globalLock.lock();
		try
		{
			return ctorImpl();
		}
		finally
		{
			ObjectManager.globalLock.unlock();
		}
	}

	private static native long ctorImpl();

	protected SoHPGLVectorOutput(ConstructorCommand command, long handle)
	{
		super(command, handle);
		initializeFields();
	}

	public SoHPGLVectorOutput()
	{
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}
}
