/*
 * Java binding for a native dragger: the no-argument constructor creates the native object while
 * holding ObjectManager.globalLock, and the protected constructor then binds the translation field
 * to the native field of that name. Static getClassNodekitCatalog takes the same lock around its
 * native lookup.
 */
package com.calnedor.inventor.draggers;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.fields.SoSFVec3f;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class SoTranslate1Dragger extends SoDragger {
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
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	public SoTranslate1Dragger() {
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}

	public final SoSFVec3f translation;

	protected SoTranslate1Dragger(ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
		// Runs only after super has stored the native handle, since getNativeResourceHandle is
		// needed to find the field.
		translation = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "translation"));
	}
}
