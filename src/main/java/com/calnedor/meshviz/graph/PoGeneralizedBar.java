package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFNode;
import com.calnedor.inventor.fields.SoSFVec3f;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

/**
  <p>Generalized bar chart.
  <p>poGeneralizedBar is a node that defines a generalized bar chart. It is derived from <a href="PoBar.html">poBar</a>.

 */
public class PoGeneralizedBar
        extends PoBar
{
    public final SoMFNode bars;
    public final SoSFVec3f scaleFactor;

    static native String getClassTypeId();

    private static native long ctorImpl();

    /**
       Constructs a poGeneralizedBar object without argument.
    */
    public PoGeneralizedBar()
    {
        // Only a no-argument constructor exists, so bars and scaleFactor start at native defaults
        // and are set through their fields.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * The superclass binds its own fields first; this constructor then binds bars and scaleFactor
     * by name on the same native node.
     */
    protected PoGeneralizedBar(Inventor.ConstructorCommand ctorCommand, long handle)
    {
        super(ctorCommand, handle);
        initializeFields() ;
        bars = ObjectManager.getManagedObjectFor(SoMFNode.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "bars")));
        scaleFactor = ObjectManager.getManagedObjectFor(SoSFVec3f.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "scaleFactor")));
    }

    private native static long getClassNodekitCatalogImpl();

    /**
       Receives the nodekit catalog for the poGeneralizedBar.
       @return the nodekit catalog for the poGeneralizedBar
    */
    public static SoNodekitCatalog getClassNodekitCatalog()
    {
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


    /**
     * Native construction runs under the global lock shared by every wrapper in this package.
     */
    private static long ctorImplSync()
    {
    ObjectManager.globalLock.lock();
    try
    {
        return ctorImpl();
    }
    finally
    {
        ObjectManager.globalLock.unlock();
    }
    }
}
