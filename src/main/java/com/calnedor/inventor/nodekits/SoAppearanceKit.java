package com.calnedor.inventor.nodekits;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * Nodekit grouping appearance-related parts; backed by a native instance.
 */
public class SoAppearanceKit extends SoBaseKit {

    /**
     * Returns a native handle to the class-wide catalog; it must be wrapped through ObjectManager
     * before use.
     */
    private static native long getClassNodekitCatalogImpl();

    private static native long ctorImpl();

    /**
     * Creates the native instance under the global lock, because a constructor cannot take the
     * lock before calling this().
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Wraps an existing or freshly created native handle; the command tells the base whether this
     * object creates the instance.
     */
    protected SoAppearanceKit(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
    }

    static native String getClassTypeId();

    /**
     * Creates an appearance kit backed by a new native instance.
     */
    public SoAppearanceKit() {
        // The handle is made before the superclass constructor runs, so the native object exists
        // when fields are bound.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * Returns the nodekit catalog of this class.
     */
    public static SoNodekitCatalog getClassNodekitCatalog() {
        ObjectManager.globalLock.lock();
        try {
            // Returns the same managed wrapper when one already exists for this catalog handle.
            return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
}
