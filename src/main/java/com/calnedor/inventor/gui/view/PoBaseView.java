/*
 * Wraps a native view node kit. The constructor binds the two viewport fields to native fields
 * found by name. Each instance method forwards to a static native call with this object's handle
 * while holding ObjectManager.globalLock. The class-level catalog accessor has no instance, so it
 * locks globalLock directly instead of using the acquireLock and releaseLock helpers.
 */
package com.calnedor.inventor.gui.view;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFVec2f;
import com.calnedor.inventor.nodekits.SoBaseKit;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

/**
 * Base of the view nodes, holding the viewport origin and size.
 */
public class PoBaseView extends SoBaseKit {

	protected PoBaseView(Inventor.ConstructorCommand cmd, long nativeHandle) {
		super(cmd, nativeHandle);
		initializeFields();
		// The handle from the superclass constructor is used here to resolve both final fields by
		// their native names, so these strings must match the native node's field names exactly.
		viewportOrigin = ObjectManager.getManagedObjectFor(SoSFVec2f.class, getFieldHandle(getNativeResourceHandle(), "viewportOrigin"));
		viewportSize = ObjectManager.getManagedObjectFor(SoSFVec2f.class, getFieldHandle(getNativeResourceHandle(), "viewportSize"));
	}

	/**
	 * The lock is taken before the handle is read and released in finally, so an exception from
	 * the native call still frees it.
	 */
	public boolean isSensitiveOnEvents() {
		acquireLock(ObjectManager.globalLock);
		try {
			return isSensitiveOnEventsImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	private native static boolean isSensitiveOnEventsImpl(long nativeHandle);

	/**
	 * x and y go through unchanged; how they are tested against viewportOrigin and viewportSize is
	 * decided natively.
	 */
	public boolean isPointWithinViewport(float x, float y) {
		acquireLock(ObjectManager.globalLock);
		try {
			return isPointWithinViewportImpl(getNativeResourceHandle(), x, y);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	private native static boolean isPointWithinViewportImpl(long nativeHandle, float x, float y);

	public void sensitiveOnEvents(boolean sensitive) {
		acquireLock(ObjectManager.globalLock);
		try {
			sensitiveOnEventsImpl(getNativeResourceHandle(), sensitive);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	private native static void sensitiveOnEventsImpl(long nativeHandle, boolean sensitive);

	@SuppressWarnings("hiding")
	native static String getClassTypeId();

	/**
	 * This accessor is static, so it takes globalLock itself and wraps the returned native catalog
	 * pointer as a managed SoNodekitCatalog.
	 */
	public static SoNodekitCatalog getClassNodekitCatalog() {
		ObjectManager.globalLock.lock();
		try {
			return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private native static long            getClassNodekitCatalogImpl();

	// Fields
	public final SoSFVec2f viewportOrigin;
	public final SoSFVec2f viewportSize;

}
