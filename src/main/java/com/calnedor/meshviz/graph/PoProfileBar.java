/*
 * Wraps a native profile bar node that declares no fields of its own. The public constructor
 * creates the native object through ctorImplSync under the global lock and passes the handle to
 * the protected constructor. getClassNodekitCatalog wraps the class catalog pointer while holding
 * that same lock.
 */
package com.calnedor.meshviz.graph;

public class PoProfileBar extends PoBar
{
    
    private static native long getClassNodekitCatalogImpl();
    private static native long ctorImpl();

    
    private static long ctorImplSync() {
        com.calnedor.internal.ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            com.calnedor.internal.ObjectManager.globalLock.unlock();
        }
    }
    protected PoProfileBar(ConstructorCommand cmd, long ref)
    {
        super(cmd, ref);
        initializeFields();

        
    }

    static native String getClassTypeId();

    
    public static com.calnedor.inventor.nodekits.SoNodekitCatalog getClassNodekitCatalog()
    {
        com.calnedor.internal.ObjectManager.globalLock.lock();
        try {
            return com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.nodekits.SoNodekitCatalog.class, getClassNodekitCatalogImpl());
        } finally {
            com.calnedor.internal.ObjectManager.globalLock.unlock();
        }
    }
        
    public PoProfileBar()
    {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }
    
}
