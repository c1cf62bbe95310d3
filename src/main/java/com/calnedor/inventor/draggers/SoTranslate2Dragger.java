/*
 * Binds a second native dragger type in the same way: ctorImplSync creates the native object under
 * ObjectManager.globalLock, and the protected constructor looks up the translation field by name
 * on the resulting handle. getClassNodekitCatalog wraps the class catalog handle while holding the
 * same lock.
 */
package com.calnedor.inventor.draggers;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.fields.SoSFVec3f;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class SoTranslate2Dragger extends SoDragger {
	static native String getClassTypeId();
	public static SoNodekitCatalog getClassNodekitCatalog() {
		ObjectManager.globalLock.lock();
		try {
			return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	private static native long getClassNodekitCatalogImpl();

	private static native long ctorImpl();
	/**
	 * Static so it can run inside this(...) before the Java object exists; the finally block frees
	 * the lock if ctorImpl throws.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	public SoTranslate2Dragger() {
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}

	public final SoSFVec3f translation;

	protected SoTranslate2Dragger(ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
		translation = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "translation"));
	}
}
