/*
 * Group node with no fields of its own: the no-arg constructor creates a native instance under
 * globalLock and passes its handle to the protected constructor, which chains to SoGroup and
 * reruns initializeFields.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;

public class SoNurbsGroup extends SoGroup {
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try{
			return ctorImpl();
		}finally{
			ObjectManager.globalLock.unlock();
		}
	}
	private static native long          ctorImpl();
	protected SoNurbsGroup(ConstructorCommand cmd, long resourceHandle) {
		super(cmd, resourceHandle);
		this.initializeFields();
	}
	static native String getClassTypeId();
	public SoNurbsGroup() {
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}
}
