/*
 * Indices nodekit that adds one float field, offset, to the cell-shape fields. The public
 * constructor creates the native node under the global lock. The protected constructor lets the
 * superclasses bind their fields first, then binds offset by name.
 */
package com.calnedor.meshviz.data;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

/**
 * Indices nodekit. 
 */
public class PoCellIndices extends PoCellShape {

    /**
     * Bound once, after initializeFields, to the native field looked up by the name "offset".
     */
    public final SoSFFloat offset;
        

    public PoCellIndices() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }


    /**
     * Internal preloading constructor invoked via downcasting mechanism.
     */
     protected PoCellIndices(final Inventor.ConstructorCommand command, final long nativeResourceHandle) {
         super(command, nativeResourceHandle);
         
         initializeFields();
         
        this.offset = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "offset"));     
    }
    

    
    


    /*
     * Native Methods    
     */
    private static native long ctorImpl();
    /**
     * Static because it runs as the argument to this(); globalLock is held only for the native
     * create call.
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
        // Hides PoCellShape's static method with this class's own native lookup.
        ObjectManager.globalLock.lock();
        try {
            return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native long getClassNodekitCatalogImpl();
    

}
