/*
 * Wraps a native 3D texture transform node whose four fields are bound by name in the protected
 * constructor after the native node is allocated under the global lock.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFRotation;
import com.calnedor.inventor.fields.SoSFVec3f;

public class SoTexture3Transform extends com.calnedor.inventor.nodes.SoNode {
	/**
	 * Final and assigned once in the constructor from ObjectManager.getManagedObjectFor rather
	 * than with new.
	 */
	public final SoSFVec3f translation;
	public final SoSFRotation rotation;
	public final SoSFVec3f scaleFactor;
	public final SoSFVec3f center;
	private static native long ctorImpl();
	/**
	 * finally releases the global lock even if the native allocation throws.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl(); 
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
/** Internal constructor for Java instance wrapping native resource */
	@SuppressWarnings("unchecked")
	protected SoTexture3Transform(final Inventor.ConstructorCommand command, final long nativeResourceHandle) {
		super(command, nativeResourceHandle);
		initializeFields();
		this.translation = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "translation"));
		// rotation is an axis and angle, as a 3D rotation needs, while the other fields are 3D vectors.
		this.rotation = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFRotation.class, getFieldHandle(getNativeResourceHandle(), "rotation"));
		this.scaleFactor = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "scaleFactor"));
		this.center = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "center"));
		}
		/**
		 * The no-arg constructor gets the handle before this(...) runs, so the native node exists
		 * before the Java wrapper is built around it.
		 */
		static native String getClassTypeId(); 	public SoTexture3Transform() { this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync()); }
}
