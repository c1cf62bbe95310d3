/*
 * Creates and wraps a native SoLightKit instance, adding only its own class catalog and type id to
 * what SoBaseKit provides. The public constructor obtains the native handle through ctorImplSync
 * under the global lock. It then passes that handle through the protected constructor to
 * SoBaseKit.
 */
package com.calnedor.inventor.nodekits;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * Nodekit holding a light part; backed by a native instance.
 */
public class SoLightKit extends SoBaseKit {
    private static native long getClassNodekitCatalogImpl();

    public static SoNodekitCatalog getClassNodekitCatalog() {
        ObjectManager.globalLock.lock();
        try {
            return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long ctorImpl();

    /**
     * Locking happens in this static helper because this(...) must be the first statement of the
     * public constructor.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    protected SoLightKit(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
    }

    static native String getClassTypeId();

    public SoLightKit() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
