/*
 * Base for cell nodekits that binds the integer cellIndex field on top of the mesh fields bound by
 * PoMesh. It can also be built directly through its public constructor, which creates a native
 * node under the global lock. Subclasses pass their own native handles through the protected
 * constructor, so the same binding applies to them.
 */
package com.calnedor.meshviz.data;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

/**
 * Cell shape nodekit base class. 
 */
public class PoCellShape extends PoMesh {

    /**
     * Bound in the protected constructor to the native field named "cellIndex", so every subclass
     * gets it.
     */
    public final SoSFInt32 cellIndex;
        

    /**
     * Internal preloading constructor invoked via downcasting mechanism.
     */
     protected PoCellShape(final Inventor.ConstructorCommand command, final long nativeResourceHandle) {
         super(command, nativeResourceHandle);
         
         initializeFields();
         
        this.cellIndex = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "cellIndex"));     
    }
    

    
    


    /*
     * Native Methods    
     */
    native static String getClassTypeId();

    public PoCellShape() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    private static native long ctorImpl();
    /**
     * Static helper evaluated as the this() argument; globalLock is held only around the native
     * create.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }





    /* 
     * Stubs for public static methods from superclasses (since those are not inherited in Java)    
     */
    public static SoNodekitCatalog getClassNodekitCatalog() {
        ObjectManager.globalLock.lock();
        try {
            return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native long getClassNodekitCatalogImpl();
    

}
