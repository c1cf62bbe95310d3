/*
 * Wraps a native tube node with no fields of its own: the public constructor gets a native handle
 * under ObjectManager.globalLock, and the protected constructor binds it through PoCurveLine.
 */
package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class PoTube extends PoCurveLine 
{

    public static SoNodekitCatalog getClassNodekitCatalog() {
        ObjectManager.globalLock.lock();
        try {
            return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long ctorImpl();

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return PoTube.ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Also used with handles created elsewhere, and initializeFields runs only after super has
     * bound the handle.
     */
    protected PoTube(Inventor.ConstructorCommand constructorCommand, long nativeContext) {
        super(constructorCommand, nativeContext);
        initializeFields();
    }

    static native String getClassTypeId();

    public PoTube() {
        this(Inventor.ConstructorCommand.CreateInstance, PoTube.ctorImplSync());
    }

    private static native long getClassNodekitCatalogImpl();

}
