package com.calnedor.meshviz.data;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;
import com.calnedor.meshviz.graph.PoBase;

/**
 * Base class for all 3D data nodes. 
 */
public class Po3DdataMaster extends PoBase {





    /**
     * Internal preloading constructor invoked via downcasting mechanism.
     */
     protected Po3DdataMaster(final Inventor.ConstructorCommand command, final long nativeResourceHandle) {
         // Only wraps an existing native object; fields are bound after the superclass is set up.
         super(command, nativeResourceHandle);
         
         initializeFields();
         
    }
    



    /*
     * Native Methods    
     */
    native static String getClassTypeId();

    /* 
     * Stubs for public static methods from superclasses (since those are not inherited in Java)    
     */
    public static SoNodekitCatalog getClassNodekitCatalog() {
        // Static methods are not inherited in Java, so each class repeats this stub to return its
        // own catalog, resolved under the global lock.
        ObjectManager.globalLock.lock();
        try {
            return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native long getClassNodekitCatalogImpl();
    

}
