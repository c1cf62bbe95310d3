/*
 * Creates a native-backed particle animation node. The public constructor gets a native handle
 * from ctorImpl while holding the global lock, and hands it with CreateInstance to the protected
 * constructor.
 */
package com.calnedor.fxviz.nodes;

import com.calnedor.internal.ObjectManager;

public class SoParticleChemicalFlame extends SoParticleAnimation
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

	protected SoParticleChemicalFlame(ConstructorCommand command, long handle)
	{
		super(command, handle);
		initializeFields();
	}

	public SoParticleChemicalFlame()
	{
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}
}
