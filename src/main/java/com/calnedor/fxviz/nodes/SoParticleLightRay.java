/*
 * Creates a native-backed particle animation node. The public constructor allocates the native
 * object through ctorImplSync under the global lock, then the protected constructor runs the
 * superclass and initializeFields.
 */
package com.calnedor.fxviz.nodes;

import com.calnedor.internal.ObjectManager;

public class SoParticleLightRay extends SoParticleAnimation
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

	protected SoParticleLightRay(ConstructorCommand command, long handle)
	{
		super(command, handle);
		initializeFields();
	}

	public SoParticleLightRay()
	{
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}
}
