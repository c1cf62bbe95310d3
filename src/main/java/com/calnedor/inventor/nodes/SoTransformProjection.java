/*
 * Wraps a native projection node and binds its scaleFactor and centerPosition fields by name after
 * the native instance is created under the global lock.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFVec3f;

public class SoTransformProjection extends SoProjection {
	public final SoSFFloat scaleFactor;
	public final SoSFVec3f centerPosition;
	static native String getClassTypeId();
	private static native long ctorImpl();
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		}
		finally {
			ObjectManager.globalLock.unlock();
		}
	}
	public SoTransformProjection() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
/**
 * Unlike SoTransform, where scaleFactor is an SoSFVec3f, scaleFactor here is a single SoSFFloat,
 * so the two are not interchangeable.
 */
protected SoTransformProjection(Inventor.ConstructorCommand cmd, long handle) {
		super(cmd, handle);
		initializeFields();
		scaleFactor = ObjectManager.<SoSFFloat>getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "scaleFactor"));
		centerPosition = ObjectManager.<SoSFVec3f>getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "centerPosition"));
	}
}
