/*
 * Wraps a native clip plane node and binds its plane and on fields by name; the no-argument
 * constructor creates the native node under ObjectManager.globalLock before delegating to the
 * protected constructor.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFPlane;

public class SoClipPlane extends SoNode {
	public final SoSFPlane plane;
	public final SoSFBool on;

	protected SoClipPlane(Inventor.ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();

		plane = ObjectManager.getManagedObjectFor(SoSFPlane.class, getFieldHandle(getNativeResourceHandle(), "plane"));
		on = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "on"));
	
	}
	native static String getClassTypeId();

	public SoClipPlane() {
	this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
}
	private static native long ctorImpl();
	/**
	 * Static because it is called within the this(...) argument, before the object is built.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

}
