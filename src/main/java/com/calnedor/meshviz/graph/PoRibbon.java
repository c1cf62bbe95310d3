/*
 * Wraps a native ribbon node, a curve line with one extra float field named width. The public
 * constructor creates the native object under the global lock, and the protected constructor then
 * binds width to the native field through the node's handle.
 */
package com.calnedor.meshviz.graph;

public class PoRibbon extends PoCurveLine
{
    
    protected PoRibbon(ConstructorCommand cmd, long ref)
    {
        super(cmd, ref);
        initializeFields();

        // Bound after super(cmd, ref) and initializeFields, because the lookup needs
        // getNativeResourceHandle() to return this node's handle.
        width = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "width"));

        
    }

    public final com.calnedor.inventor.fields.SoSFFloat width;
    private static native long ctorImpl();

    
    private static long ctorImplSync() {
        com.calnedor.internal.ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            com.calnedor.internal.ObjectManager.globalLock.unlock();
        }
    }
    static native String getClassTypeId();
    private static native long getClassNodekitCatalogImpl();

    
    public static com.calnedor.inventor.nodekits.SoNodekitCatalog getClassNodekitCatalog()
    {
        com.calnedor.internal.ObjectManager.globalLock.lock();
        try {
            return com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.nodekits.SoNodekitCatalog.class, getClassNodekitCatalogImpl());
        } finally {
            com.calnedor.internal.ObjectManager.globalLock.unlock();
        }
    }
        
    public PoRibbon()
    {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }
    
}
