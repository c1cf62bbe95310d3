/*
 * Wraps a native 2D texture transform node: translation, scaleFactor and center are 2D vectors and
 * rotation is a single float. The native node is allocated under the global lock, then each field
 * is bound by its quoted name to the managed wrapper for that native field.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFVec2f;

public class SoTexture2Transform extends com.calnedor.inventor.nodes.SoNode {
	public final SoSFVec2f translation;
	public final SoSFFloat rotation;
	public final SoSFVec2f scaleFactor;
	public final SoSFVec2f center;
	private static native long ctorImpl();
	/**
	 * The lock covers only ctorImpl and is released before the constructor binds any field.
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
	protected SoTexture2Transform(final Inventor.ConstructorCommand command, final long nativeResourceHandle) {
		super(command, nativeResourceHandle);
		initializeFields();
		// The quoted name selects the native field; the Java field name plays no part in the
		// lookup.
		this.translation = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFVec2f.class, getFieldHandle(getNativeResourceHandle(), "translation"));
		this.rotation = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "rotation"));
		this.scaleFactor = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFVec2f.class, getFieldHandle(getNativeResourceHandle(), "scaleFactor"));
		this.center = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFVec2f.class, getFieldHandle(getNativeResourceHandle(), "center"));
		}
		static native String getClassTypeId(); 	public SoTexture2Transform() { this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync()); }
}
