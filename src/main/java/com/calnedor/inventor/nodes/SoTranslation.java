/*
 * Wraps a native transformation node whose only field, translation, is bound by name to a Java
 * SoSFVec3f once the native instance exists.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFVec3f;

public class SoTranslation extends SoTransformation {
	public final SoSFVec3f translation;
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
	public SoTranslation() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
/**
 * Skips ctorImplSync, so a caller can wrap a handle it already holds; the field lookup still needs
 * super to have run first.
 */
protected SoTranslation(Inventor.ConstructorCommand cmd, long handle) {
		super(cmd, handle);
		initializeFields();
		translation = ObjectManager.<SoSFVec3f>getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "translation"));
	}
}
