/*
 * Scene view node kit that adds two boolean visibility fields to the base view. The public
 * constructor creates the native node under the global lock and then chains to the protected
 * constructor. That constructor binds both fields by name after PoBaseView has bound the viewport
 * fields.
 */
package com.calnedor.inventor.gui.view;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

/**
 * Scene view node. Its background and its border can be shown or hidden.
 */
public class PoSceneView extends PoBaseView {

	public PoSceneView() {
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}

	protected PoSceneView(Inventor.ConstructorCommand cmd, long nativeHandle) {
		super(cmd, nativeHandle);
		initializeFields();
		isBackgroundVisible = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "isBackgroundVisible"));
		isBorderVisible = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "isBorderVisible"));
	}

	/**
	 * This runs as an argument of this(...), before any superclass constructor, so it must take
	 * the lock itself because there is no instance yet to call acquireLock on.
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
	
    /**
     * This hides PoBaseView's static accessor and calls this class's own private native getter, so
     * it returns this kit's catalog rather than the base one.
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
	public final SoSFBool isBackgroundVisible;
	public final SoSFBool isBorderVisible;

}
