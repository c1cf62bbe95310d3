/*
 * Wraps a native node with ten list fields: two color lists, two float angle lists and six file
 * path lists. The native object is built under ObjectManager.globalLock. The protected constructor
 * then looks up each field by its native name and stores the managed wrapper in a final field.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFColor;
import com.calnedor.inventor.fields.SoMFFilePathString;
import com.calnedor.inventor.fields.SoMFFloat;

public class SoVRMLBackground extends SoVRMLNode {

	/**
	 * Colors and angles come as two list pairs, groundColor with groundAngle and skyColor with
	 * skyAngle, and nothing in this wrapper ties their lengths together.
	 */
	public final SoMFColor groundColor;
	public final SoMFFloat groundAngle;
	public final SoMFColor skyColor;
	public final SoMFFloat skyAngle;
	public final SoMFFilePathString backUrl;
	public final SoMFFilePathString bottomUrl;
	public final SoMFFilePathString frontUrl;
	public final SoMFFilePathString leftUrl;
	public final SoMFFilePathString rightUrl;
	public final SoMFFilePathString topUrl;

	static native String getClassTypeId();

	private static native long ctorImpl();

	/**
	 * The native constructor runs only while the global lock is held, and the finally block
	 * releases the lock on success or exception.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	public SoVRMLBackground() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

	protected SoVRMLBackground(Inventor.ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
		groundColor = ObjectManager.getManagedObjectFor(SoMFColor.class, getFieldHandle(getNativeResourceHandle(), "groundColor"));
		groundAngle = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "groundAngle"));
		skyColor = ObjectManager.getManagedObjectFor(SoMFColor.class, getFieldHandle(getNativeResourceHandle(), "skyColor"));
		skyAngle = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "skyAngle"));
		// The six URL fields share one type and differ only in their name string, so the compiler
		// cannot catch a mistyped name.
		backUrl = ObjectManager.getManagedObjectFor(SoMFFilePathString.class, getFieldHandle(getNativeResourceHandle(), "backUrl"));
		bottomUrl = ObjectManager.getManagedObjectFor(SoMFFilePathString.class, getFieldHandle(getNativeResourceHandle(), "bottomUrl"));
		frontUrl = ObjectManager.getManagedObjectFor(SoMFFilePathString.class, getFieldHandle(getNativeResourceHandle(), "frontUrl"));
		leftUrl = ObjectManager.getManagedObjectFor(SoMFFilePathString.class, getFieldHandle(getNativeResourceHandle(), "leftUrl"));
		rightUrl = ObjectManager.getManagedObjectFor(SoMFFilePathString.class, getFieldHandle(getNativeResourceHandle(), "rightUrl"));
		topUrl = ObjectManager.getManagedObjectFor(SoMFFilePathString.class, getFieldHandle(getNativeResourceHandle(), "topUrl"));
	}

}
