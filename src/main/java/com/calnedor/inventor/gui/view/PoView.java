/*
 * Plain view node kit that adds nothing to PoBaseView except its own native construction and class
 * catalog. Its viewport fields are inherited.
 */
package com.calnedor.inventor.gui.view;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

/**
 * View node. Its viewport is given by the inherited viewportOrigin and viewportSize fields.
 */
public class PoView extends PoBaseView {

	public PoView() {
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}

	protected PoView(Inventor.ConstructorCommand cmd, long nativeHandle) {
		super(cmd, nativeHandle);
		initializeFields();
	}

	/**
	 * This is evaluated before the object exists, so it locks globalLock directly rather than
	 * through the instance helpers.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private native static long ctorImpl();

	@SuppressWarnings("hiding")
	native static String getClassTypeId();

	public static SoNodekitCatalog getClassNodekitCatalog() {
		ObjectManager.globalLock.lock();
		try {
			return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

    private native static long            getClassNodekitCatalogImpl();

}
