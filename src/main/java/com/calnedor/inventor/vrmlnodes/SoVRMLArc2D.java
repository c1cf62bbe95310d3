/*
 * Wraps a native geometry node with three float fields. It is created under
 * ObjectManager.globalLock and bound to the native fields by name in the protected constructor.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFFloat;

public class SoVRMLArc2D extends SoVRMLGeometry {

	public final SoSFFloat endAngle;
	public final SoSFFloat radius;
	public final SoSFFloat startAngle;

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

	public SoVRMLArc2D() {
		// This constructor always pairs CreateInstance with a freshly created handle, so other
		// commands can reach only the protected constructor.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

	protected SoVRMLArc2D(Inventor.ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
		// The order of the lookups does not matter, but each string must match a native field name
		// exactly.
		endAngle = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "endAngle"));
		radius = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "radius"));
		startAngle = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "startAngle"));
	}

}
