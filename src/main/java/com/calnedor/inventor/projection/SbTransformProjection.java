/*
 * Creates a native transform projection from an SoProjection node, or from ZeroHandle when the
 * node is null, while holding ObjectManager.globalLock. The handle is passed to SbProjection with
 * CreateInstance, and all behaviour is inherited from that class.
 */
package com.calnedor.inventor.projection;

import com.calnedor.internal.ObjectManager;

public class SbTransformProjection extends SbProjection
{


	protected SbTransformProjection(ConstructorCommand command, long handleInput)
	{
		super(command, handleInput);
		initializeFields();
	}


private static long ctorImplSync(com.calnedor.inventor.nodes.SoProjection projection) {
ObjectManager.globalLock.lock();
try {
return ctorImpl((null!=(projection)?projection.getNativeResourceHandle():ZeroHandle));
} finally {
ObjectManager.globalLock.unlock();
}
}


static private native long ctorImpl(long projection);



public SbTransformProjection(com.calnedor.inventor.nodes.SoProjection projection)
	{
		this(ConstructorCommand.CreateInstance,ctorImplSync(projection));

	}



}
