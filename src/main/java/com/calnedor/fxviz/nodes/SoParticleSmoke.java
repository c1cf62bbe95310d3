/*
 * Wraps a native particle animation node. The native object is allocated by ctorImpl while the
 * global lock is held, and its handle is passed with CreateInstance to the protected constructor.
 */
package com.calnedor.fxviz.nodes;

import com.calnedor.internal.ObjectManager;

public class SoParticleSmoke extends SoParticleAnimation
{
	private static native long ctorImpl();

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

	protected SoParticleSmoke(ConstructorCommand command, long handle)
	{
		super(command, handle);
		initializeFields();
	}

	public SoParticleSmoke()
	{
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}
}
