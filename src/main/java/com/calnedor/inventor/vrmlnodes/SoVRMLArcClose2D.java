/*
 * Wraps a native geometry node with a closure type string, three floats and a solid flag. The
 * native object is created while ObjectManager.globalLock is held. The protected constructor then
 * binds each public field to its native counterpart by name.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFString;

public class SoVRMLArcClose2D extends SoVRMLGeometry {

	public final SoSFString closureType;
	public final SoSFFloat endAngle;
	public final SoSFFloat radius;
	public final SoSFFloat startAngle;
	public final SoSFBool solid;

	static native String getClassTypeId();

	private static native long ctorImpl();

	/**
	 * The static helper lets the lock-guarded native constructor run inside this(...). The finally
	 * block unlocks even when ctorImpl throws.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	public SoVRMLArcClose2D() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

	protected SoVRMLArcClose2D(Inventor.ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
		// closureType is a single string field, and this wrapper applies no check or restriction
		// to the value held by the native side.
		closureType = ObjectManager.getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "closureType"));
		endAngle = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "endAngle"));
		radius = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "radius"));
		startAngle = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "startAngle"));
		solid = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "solid"));
	}

}
