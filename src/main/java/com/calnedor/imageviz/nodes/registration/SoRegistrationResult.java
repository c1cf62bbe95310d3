/*
 * Java wrapper for a native field container that exposes one matrix field, transformation. The
 * public constructor creates the native object under the global lock and hands its handle to the
 * protected constructor, which binds the Java field to the native field looked up by name.
 */
package com.calnedor.imageviz.nodes.registration;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoFieldContainer;
import com.calnedor.inventor.fields.SoSFMatrix;

public class SoRegistrationResult extends SoFieldContainer {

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

    public final SoSFMatrix transformation;

	public SoRegistrationResult() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

	@SuppressWarnings("unchecked")
	protected SoRegistrationResult(Inventor.ConstructorCommand cmd, long handle) {
		super(cmd, handle);
		initializeFields();
		final long nativeHandle = getNativeResourceHandle();
		// The field handle is resolved by the string name, so it must match the field's native
		// name.
		this.transformation = ObjectManager.getManagedObjectFor(SoSFMatrix.class, getFieldHandle(nativeHandle, "transformation"));
	}
}
