/*
 * Wraps a native engine with an SoMFVec3f axis input, an SoMFFloat angle input and one engine
 * output named rotation. The protected constructor binds the inputs by name and the output through
 * getRotationFieldHandle. The public constructor first creates the native engine under
 * ObjectManager.globalLock.
 */
package com.calnedor.inventor.engines;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoComposeRotation extends SoEngine {
	public final com.calnedor.inventor.fields.SoMFVec3f axis;

	public final com.calnedor.inventor.fields.SoMFFloat angle;

	private static native long getRotationFieldHandle(long instance);
	/**
	 * Unlike the inputs, the output is not looked up by a name string.
	 */
	public final com.calnedor.inventor.engines.SoEngineOutput rotation;
	static native String getClassTypeId();

	private static native long ctorImpl();

	@SuppressWarnings("javadoc")
	protected SoComposeRotation(Inventor.ConstructorCommand cmd, long nativeResourceHandle) {
		super(cmd, nativeResourceHandle);
		initializeFields();
		axis = ObjectManager.<com.calnedor.inventor.fields.SoMFVec3f>getManagedObjectFor(com.calnedor.inventor.fields.SoMFVec3f.class, getFieldHandle(getNativeResourceHandle(), "axis"));
		angle = ObjectManager.<com.calnedor.inventor.fields.SoMFFloat>getManagedObjectFor(com.calnedor.inventor.fields.SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "angle"));
		rotation = ObjectManager.<com.calnedor.inventor.engines.SoEngineOutput>getManagedObjectFor(com.calnedor.inventor.engines.SoEngineOutput.class, getRotationFieldHandle(getNativeResourceHandle()));
	}

	/**
	 * Creates an engine with default field values.
	 */
	public SoComposeRotation() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return SoComposeRotation.ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
}
