/*
 * Wraps a native group node with a rotation axis vector and a bounding-sphere flag. It can be
 * created with no argument or with a child count hint, and each form calls its own native
 * constructor under the global lock. Both then reach the shared protected constructor, which binds
 * the two fields.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFVec3f;

public class SoVRMLBillboard extends SoVRMLGroup {

	public final SoSFVec3f axisOfRotation;
	public final SoSFBool useSphereBBox;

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

	/**
	 * This second native constructor receives the hint directly with no range check here, so the
	 * native side decides how zero or negative values are handled.
	 */
	private static native long ctorImpl1(int numChildrenHint);

	private static long ctorImpl1Sync(int numChildrenHint) {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl1(numChildrenHint);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	public SoVRMLBillboard() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

	public SoVRMLBillboard(int numChildrenHint) {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(numChildrenHint));
	}

	/**
	 * Both public constructors lead here, so field binding happens once whichever native
	 * constructor produced the handle.
	 */
	protected SoVRMLBillboard(Inventor.ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
		axisOfRotation = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "axisOfRotation"));
		useSphereBBox = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "useSphereBBox"));
	}

}
