/*
 * Wraps a native engine with five multi-value inputs, translation, rotation, scaleFactor,
 * scaleOrientation and center, and one engine output named matrix. The protected constructor binds
 * the inputs by field-name strings through getFieldHandle, and the output through
 * getMatrixFieldHandle, using the handle stored by super. The public constructor creates the
 * native engine under ObjectManager.globalLock and passes its handle on.
 */
package com.calnedor.inventor.engines;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoComposeMatrix extends SoEngine {
	public final com.calnedor.inventor.fields.SoMFVec3f translation;

	public final com.calnedor.inventor.fields.SoMFRotation rotation;

	public final com.calnedor.inventor.fields.SoMFVec3f scaleFactor;

	public final com.calnedor.inventor.fields.SoMFRotation scaleOrientation;

	public final com.calnedor.inventor.fields.SoMFVec3f center;

	private static native long getMatrixFieldHandle(long instance);
	/**
	 * Found through its own native getter rather than by a name string like the inputs.
	 */
	public final com.calnedor.inventor.engines.SoEngineOutput matrix;
	static native String getClassTypeId();

	private static native long ctorImpl();

	@SuppressWarnings("javadoc")
	protected SoComposeMatrix(Inventor.ConstructorCommand cmd, long nativeResourceHandle) {
		super(cmd, nativeResourceHandle);
		initializeFields();
		translation = ObjectManager.<com.calnedor.inventor.fields.SoMFVec3f>getManagedObjectFor(com.calnedor.inventor.fields.SoMFVec3f.class, getFieldHandle(getNativeResourceHandle(), "translation"));
		rotation = ObjectManager.<com.calnedor.inventor.fields.SoMFRotation>getManagedObjectFor(com.calnedor.inventor.fields.SoMFRotation.class, getFieldHandle(getNativeResourceHandle(), "rotation"));
		scaleFactor = ObjectManager.<com.calnedor.inventor.fields.SoMFVec3f>getManagedObjectFor(com.calnedor.inventor.fields.SoMFVec3f.class, getFieldHandle(getNativeResourceHandle(), "scaleFactor"));
		scaleOrientation = ObjectManager.<com.calnedor.inventor.fields.SoMFRotation>getManagedObjectFor(com.calnedor.inventor.fields.SoMFRotation.class, getFieldHandle(getNativeResourceHandle(), "scaleOrientation"));
		center = ObjectManager.<com.calnedor.inventor.fields.SoMFVec3f>getManagedObjectFor(com.calnedor.inventor.fields.SoMFVec3f.class, getFieldHandle(getNativeResourceHandle(), "center"));
		matrix = ObjectManager.<com.calnedor.inventor.engines.SoEngineOutput>getManagedObjectFor(com.calnedor.inventor.engines.SoEngineOutput.class, getMatrixFieldHandle(getNativeResourceHandle()));
	}

	/**
	 * Creates an engine with default field values.
	 */
	public SoComposeMatrix() {
		// Passes CreateInstance with a freshly built native engine, constructed under the global
		// lock by ctorImplSync.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return SoComposeMatrix.ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
}
