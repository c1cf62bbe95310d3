/*
 * Cell-facets nodekit with no fields or behaviour beyond construction. The public constructor
 * obtains a native node handle under the global lock, and the protected constructor hands it to
 * PoCellShape so the inherited cellIndex and mesh fields are bound to it.
 */
package com.calnedor.meshviz.data;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

/**
 * Cell facets nodekit. 
 */
public class PoCellFacets extends PoCellShape {





    public PoCellFacets() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }


    /**
     * Internal preloading constructor invoked via downcasting mechanism.
     */
     protected PoCellFacets(final Inventor.ConstructorCommand command, final long nativeResourceHandle) {
         super(command, nativeResourceHandle);
         
         initializeFields();
         
    }
    

    
    


    /*
     * Native Methods    
     */
    private static native long ctorImpl();
    /**
     * Evaluated inside the this() call before any instance exists, hence the static helper and the
     * direct lock on globalLock.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    native static String getClassTypeId();





    /* 
     * Stubs for public static methods from superclasses (since those are not inherited in Java)    
     */
    public static SoNodekitCatalog getClassNodekitCatalog() {
        // Returns the catalog from this class's own native method, hiding PoCellShape's static
        // version.
        ObjectManager.globalLock.lock();
        try {
            return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native long getClassNodekitCatalogImpl();
    

}
