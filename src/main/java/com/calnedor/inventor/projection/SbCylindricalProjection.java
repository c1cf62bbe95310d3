/*
 * Creates native cylindrical projection objects and hands them to SbProjection, from which all
 * projection behaviour is inherited. Each public constructor first asks native code for a new
 * object while holding ObjectManager.globalLock, then passes the returned handle up with
 * ConstructorCommand.CreateInstance.
 */
package com.calnedor.inventor.projection;

import com.calnedor.internal.ObjectManager;

public class SbCylindricalProjection extends SbProjection
{


	protected SbCylindricalProjection(ConstructorCommand command, long handleInput)
	{
		super(command, handleInput);
		initializeFields();
	}


/**
 * A null node is sent to native code as ZeroHandle instead of failing on the dereference, so
 * native code alone decides how a missing node is handled.
 */
private static long ctorImpl1Sync(com.calnedor.inventor.nodes.SoProjection projection) {
ObjectManager.globalLock.lock();
try {
return ctorImpl1((null!=(projection)?projection.getNativeResourceHandle():ZeroHandle));
} finally {
ObjectManager.globalLock.unlock();
}
}


static private native long ctorImpl1(long projection);



public SbCylindricalProjection(com.calnedor.inventor.nodes.SoProjection projection)
	{
		this(ConstructorCommand.CreateInstance,ctorImpl1Sync(projection));

	}

private static long ctorImplSync() {
ObjectManager.globalLock.lock();
try {
return ctorImpl();
} finally {
ObjectManager.globalLock.unlock();
}
}


static private native long ctorImpl();



public SbCylindricalProjection()
	{
		this(ConstructorCommand.CreateInstance,ctorImplSync());

	}



}
