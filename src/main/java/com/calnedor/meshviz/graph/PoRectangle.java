/*
 * Wraps a native rectangle node with two 2D vector fields, p and q. Both public constructors
 * create the native object under the global lock and pass its handle to the protected constructor,
 * which binds p and q to the native fields of those names. The two-vector constructor passes each
 * vector's backing array to native code.
 */
package com.calnedor.meshviz.graph;

public class PoRectangle extends PoGraphMaster
{
    
    protected PoRectangle(ConstructorCommand cmd, long ref)
    {
        super(cmd, ref);
        initializeFields();

        p = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFVec2f.class, getFieldHandle(getNativeResourceHandle(), "p"));
        q = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFVec2f.class, getFieldHandle(getNativeResourceHandle(), "q"));

        
    }

    public final com.calnedor.inventor.fields.SoSFVec2f p;
    public final com.calnedor.inventor.fields.SoSFVec2f q;
    private static native long ctorImpl();
    private static native long ctorImpl1(float[] p, float[] q);
    

    
    private static long ctorImplSync() {
        com.calnedor.internal.ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            com.calnedor.internal.ObjectManager.globalLock.unlock();
        }
    }
    private static long ctorImpl1Sync(com.calnedor.inventor.SbVec2f p, com.calnedor.inventor.SbVec2f q) {
        com.calnedor.internal.ObjectManager.globalLock.lock();
        try {
            // A null SbVec2f becomes a null array here rather than throwing in Java, and the array
            // is passed on as it is; how a null is handled is up to ctorImpl1.
            return ctorImpl1((p == null) ? null : p.array, (q == null) ? null : q.array);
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
        
    public PoRectangle()
    {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }
    /**
     * ctorImpl1Sync runs before this(...), so the native node already exists when the fields are
     * bound.
     */
    public PoRectangle(com.calnedor.inventor.SbVec2f p, com.calnedor.inventor.SbVec2f q)
    {
        this(ConstructorCommand.CreateInstance, ctorImpl1Sync(p, q));
    }

}
