/*
 * Adds a sceneGraph node field to uniform-grid clipping. The public constructor creates the native
 * object through this class's own ctorImpl under the global lock. It then passes the handle up
 * through SoUniformGridClipping's protected constructor before binding sceneGraph.
 */
package com.calnedor.volumeviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFNode;

public class SoUniformGridProjectionClipping extends SoUniformGridClipping {

	public final SoSFNode sceneGraph;

	private native static long ctorImpl();

	/**
	 * Because the parent's ctorImplSync is private, this class's own copy is used, so the native
	 * object comes from this class's ctorImpl.
	 */
	private static long ctorImplSync()
	{
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	static native String getClassTypeId();


	public SoUniformGridProjectionClipping()
	{
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}


	protected SoUniformGridProjectionClipping(Inventor.ConstructorCommand command, long nativeObjectHandle) {
		super(command, nativeObjectHandle);

		// sceneGraph is bound only after the superclass constructor has bound all of its fields.
		initializeFields();
		this.sceneGraph = ObjectManager.getManagedObjectFor(SoSFNode.class,this.getFieldHandle(this.getNativeResourceHandle(), "sceneGraph"));
	}

}
