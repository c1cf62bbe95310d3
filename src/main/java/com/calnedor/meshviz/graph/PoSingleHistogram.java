/*
 * Wraps a native single histogram node that has a float field named value and a string field named
 * name. The five-argument constructor converts its arguments under the global lock: the base
 * vector becomes its backing array, the type becomes its native integer and value.length becomes
 * the count. The protected constructor then binds value and name by field name.
 */
package com.calnedor.meshviz.graph;

public class PoSingleHistogram extends PoHistogram
{
    
    private static native long ctorImpl();
    private static native long ctorImpl1(float[] base, float barwidth, int type, int size, float[] value, String[] name);

    
    private static long ctorImplSync() {
        com.calnedor.internal.ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            com.calnedor.internal.ObjectManager.globalLock.unlock();
        }
    }
    private static long ctorImpl1Sync(com.calnedor.inventor.SbVec2f base, float barwidth, PoHistogram.Types type, float[] value, String[] name) {
        com.calnedor.internal.ObjectManager.globalLock.lock();
        try {
            // value.length and type.getValue() are evaluated inside the try, so a null value or
            // type throws NullPointerException while finally still releases the lock. A null base
            // becomes a null array, and name is passed through unchanged with no check of its
            // length against value.
            return ctorImpl1((base == null) ? null : base.array, barwidth, type.getValue(), value.length, value, name);
        } finally {
            com.calnedor.internal.ObjectManager.globalLock.unlock();
        }
    }
    private static native long getClassNodekitCatalogImpl();
    protected PoSingleHistogram(ConstructorCommand cmd, long ref)
    {
        super(cmd, ref);
        initializeFields();

        value = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "value"));
        name = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFString.class, getFieldHandle(getNativeResourceHandle(), "name"));

        
    }

    /**
     * Final fields that are set only after the native handle exists; each public constructor
     * reaches them through the protected constructor.
     */
    public final com.calnedor.inventor.fields.SoMFFloat value;
    public final com.calnedor.inventor.fields.SoMFString name;
    static native String getClassTypeId();

    
    public PoSingleHistogram(com.calnedor.inventor.SbVec2f base, float barwidth, PoHistogram.Types type, float[] value, String[] name)
    {
        this(ConstructorCommand.CreateInstance, ctorImpl1Sync(base, barwidth, type, value, name));
    }
    public static com.calnedor.inventor.nodekits.SoNodekitCatalog getClassNodekitCatalog()
    {
        com.calnedor.internal.ObjectManager.globalLock.lock();
        try {
            return com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.nodekits.SoNodekitCatalog.class, getClassNodekitCatalogImpl());
        } finally {
            com.calnedor.internal.ObjectManager.globalLock.unlock();
        }
    }
        
    public PoSingleHistogram()
    {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

}
