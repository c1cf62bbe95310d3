/*
 * Wraps a native color index node whose single multi-valued int field, index, is bound by name in
 * the constructor, while the public constructor creates the native node under the global lock.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFInt32;

public class SoColorIndex extends SoNode {
	public final SoMFInt32 index;

	protected SoColorIndex(Inventor.ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();

		index = ObjectManager.getManagedObjectFor(SoMFInt32.class, getFieldHandle(getNativeResourceHandle(), "index"));
	
	}
	native static String getClassTypeId();

	public SoColorIndex() {
	this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
}
	private static native long ctorImpl();
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

}
