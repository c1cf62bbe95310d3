/*
 * Wraps a native texture-matrix node whose single field, matrix, is bound by name to a Java
 * SoSFMatrix once the native instance has been created under the global lock.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFMatrix;

public class SoTextureMatrix extends SoNode {
	public final SoSFMatrix matrix;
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
	public SoTextureMatrix() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
/**
 * super must run before getNativeResourceHandle is read, and the final field is assigned exactly
 * once here.
 */
protected SoTextureMatrix(Inventor.ConstructorCommand cmd, long handle) {
		super(cmd, handle);
		initializeFields();
		matrix = ObjectManager.<SoSFMatrix>getManagedObjectFor(SoSFMatrix.class, getFieldHandle(getNativeResourceHandle(), "matrix"));
	}
}
