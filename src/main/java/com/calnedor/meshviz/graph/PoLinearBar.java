/*
 * Wraps a native linear bar node kit that declares no fields of its own. The public constructor
 * creates the native node under ObjectManager.globalLock and passes its handle to the protected
 * constructor, and a static accessor returns the class catalog under the same lock.
 */
package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class PoLinearBar extends PoBar {
    private static native long getClassNodekitCatalogImpl();
    private static native long ctorImpl();
    static native String getClassTypeId();
    
    protected PoLinearBar(ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        // initializeFields still runs after the parent constructor, though this class looks up no
        // fields.
        this.initializeFields();
    }
        
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }
    
    /**
     * Default constructor
     */
    public PoLinearBar() {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }
        
    public static SoNodekitCatalog getClassNodekitCatalog() {
        ObjectManager.globalLock.lock();
        try {
            return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }
}
