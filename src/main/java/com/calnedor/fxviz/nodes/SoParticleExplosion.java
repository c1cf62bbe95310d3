/*
 * Builds a native-backed particle animation node. ctorImplSync calls ctorImpl under the global
 * lock, and the public constructor passes that handle with CreateInstance through the protected
 * constructor to initializeFields.
 */
package com.calnedor.fxviz.nodes;

import com.calnedor.internal.ObjectManager;

public class SoParticleExplosion extends SoParticleAnimation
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

	protected SoParticleExplosion(ConstructorCommand command, long handle)
	{
		super(command, handle);
		initializeFields();
	}

	public SoParticleExplosion()
	{
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}
}
