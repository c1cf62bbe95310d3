package com.calnedor.inventor.nodekits;

import com.calnedor.internal.ObjectManager;

/**
 * Wrapper kit built on the separator kit, so it inherits the caching and culling fields.
 */
public class SoWrapperKit extends SoSeparatorKit {
    
	protected SoWrapperKit(ConstructorCommand lateInitCtor, long scalars)
    {
        super(lateInitCtor, scalars);
        
        // Complete construction by initializing field wrapper objects, if any, since the compiler
        // doesn't allow the fields themselves to be initialized to a non-null value until after the
        // superclass's ctor has been called.
        initializeFields();
        
        // From this point forward it is OK to access fields, virtual methods, etc.
    }
    
    static native String getClassTypeId();
    
    private static native long getClassNodekitCatalogImpl();
    
    /**
     * Each subclass declares its own native catalog accessor, so this returns the wrapper kit's
     * catalog, not the separator's.
     */
    public static SoNodekitCatalog getClassNodekitCatalog() {
        ObjectManager.globalLock.lock();
        try {
            return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }
    
    private static native long ctorImpl();
    
    /**
     * Creates the native kit under the global lock; the resulting handle is passed to the
     * protected constructor.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return SoWrapperKit.ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public SoWrapperKit() {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
