package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

/**
  <p>The basic field for graphs implementation.
  <p>poGraphMaster is a node that is used as the base class of some 2D graphs.
 */
public class PoGraphMaster
        extends PoBase
{
    static native String getClassTypeId();

    /**
     * Protected only, so instances come solely from subclasses that pass a native handle already
     * created.
     */
    protected PoGraphMaster(Inventor.ConstructorCommand ctorCommand, long handle)
    {
        super(ctorCommand, handle);
        initializeFields() ;
    }

    private native static long getClassNodekitCatalogImpl();

    /**
       Receives the nodekit catalog for the poGraphMaster.
       @return the nodekit catalog for the poGraphMaster
    */
    public static SoNodekitCatalog getClassNodekitCatalog()
    {
    // Held while the catalog handle is fetched and wrapped, like every other native lookup in this
    // package.
    ObjectManager.globalLock.lock();
    try
    {
        return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, Long.valueOf(getClassNodekitCatalogImpl()));
    }
    finally
    {
        ObjectManager.globalLock.unlock();
    }
    }
}
