/*
 * Builds a particle animation node backed by native code. ctorImplSync holds the global lock
 * around ctorImpl, and the resulting handle goes through the protected constructor to the
 * superclass.
 */
package com.calnedor.fxviz.nodes;

import com.calnedor.internal.ObjectManager;

public class SoParticleSnow extends SoParticleAnimation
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

	protected SoParticleSnow(ConstructorCommand command, long handle)
	{
		super(command, handle);
		initializeFields();
	}

	public SoParticleSnow()
	{
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}
}
