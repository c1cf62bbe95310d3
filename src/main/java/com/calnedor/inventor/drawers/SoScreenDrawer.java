/*
 * Binds the native screen drawer node that the polyline drawers build on, exposing one field,
 * sceneGraph. The public constructor makes the native object under ObjectManager.globalLock, then
 * the protected one looks up sceneGraph by name.
 */
package com.calnedor.inventor.drawers;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.fields.SoSFNode;
import com.calnedor.inventor.nodes.SoNode;

public class SoScreenDrawer extends SoNode {
	static native String getClassTypeId();

	private static native long ctorImpl();
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	public SoScreenDrawer() {
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}

	public final SoSFNode sceneGraph;

	protected SoScreenDrawer(ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
		sceneGraph = ObjectManager.getManagedObjectFor(SoSFNode.class, getFieldHandle(getNativeResourceHandle(), "sceneGraph"));
	}
}
