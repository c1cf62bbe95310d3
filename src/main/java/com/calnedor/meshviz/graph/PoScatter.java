/*
 * Wraps a native scatter chart node and exposes two of its fields: markerIndex, a multi-value
 * int32 field, and zValuesIndex, a single int32 field. Construction creates the native object
 * under the global lock and passes its handle to the protected constructor, which binds both
 * fields by their native names.
 */
package com.calnedor.meshviz.graph;

public class PoScatter extends PoChart
{
    
    protected PoScatter(ConstructorCommand cmd, long ref)
    {
        super(cmd, ref);
        initializeFields();

        markerIndex = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFInt32.class, getFieldHandle(getNativeResourceHandle(), "markerIndex"));
        zValuesIndex = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "zValuesIndex"));

        
    }

    /**
     * Both fields are final and are set only in the protected constructor, which every public
     * constructor reaches, so any instance has them bound.
     */
    public final com.calnedor.inventor.fields.SoMFInt32 markerIndex;
    public final com.calnedor.inventor.fields.SoSFInt32 zValuesIndex;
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
        
    public PoScatter()
    {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

}
