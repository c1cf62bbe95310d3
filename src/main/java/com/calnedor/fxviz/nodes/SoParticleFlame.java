/*
 * Creates a particle animation node backed by a native object. Its handle comes from ctorImpl,
 * called while the global lock is held, and reaches the superclass through the protected
 * constructor.
 */
package com.calnedor.fxviz.nodes;

import com.calnedor.internal.ObjectManager;

public class SoParticleFlame extends SoParticleAnimation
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

	protected SoParticleFlame(ConstructorCommand command, long handle)
	{
		super(command, handle);
		initializeFields();
	}

	public SoParticleFlame()
	{
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}
}
