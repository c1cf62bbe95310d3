/*
 * Node with no fields of its own: the no-arg constructor creates a native instance under
 * globalLock and hands its handle to the protected constructor, which only chains to SoNode and
 * reruns initializeFields.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;

public class SoNurbsBoundary extends SoNode {
	private static native long          ctorImpl();
	static native String getClassTypeId();
	public SoNurbsBoundary() {
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}
	protected SoNurbsBoundary(ConstructorCommand cmd, long resourceHandle) {
		super(cmd, resourceHandle);
		this.initializeFields();
	}
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try{
			return ctorImpl();
		}finally{
			ObjectManager.globalLock.unlock();
		}
	}
}
