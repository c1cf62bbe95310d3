/*
 * Wraps a native generalized scatter chart node. Each public constructor first creates the native
 * instance under ObjectManager's global lock. The protected constructor then passes the handle to
 * the superclass, runs initializeFields, and binds each public field to the native field of the
 * same name. The static catalog getter takes the same lock around its native call.
 */
package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFNode;
import com.calnedor.inventor.fields.SoMFVec3f;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

/**
  <p>Generalized scatter chart.
  <p>poGeneralizedScatter is a node that defines a generalized scatter chart. It is derived from <a href="PoChart.html">poChart</a>.
 */
public class PoGeneralizedScatter
        extends PoChart
{

    public final SoMFNode markers;
    public final SoSFInt32 sizeValuesIndex;
    public final SoSFInt32 zValuesIndex;
    public final SoMFVec3f scaleFactor;

    static native String getClassTypeId();

    private static native long ctorImpl();

    /**
       Constructs a poGeneralizedScatter object without argument.
    */
    public PoGeneralizedScatter()
    {
        // The native instance is made in a static helper because the call to this(...) must be the
        // first statement, so the handle has to exist before this object does.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    protected PoGeneralizedScatter(Inventor.ConstructorCommand ctorCommand, long handle)
    {
        super(ctorCommand, handle);
        initializeFields() ;
        // Each field is fetched by its name string from the native handle, so these strings must
        // match the native node's field names.
        markers = ObjectManager.getManagedObjectFor(SoMFNode.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "markers")));
        sizeValuesIndex = ObjectManager.getManagedObjectFor(SoSFInt32.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "sizeValuesIndex")));
        zValuesIndex = ObjectManager.getManagedObjectFor(SoSFInt32.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "zValuesIndex")));
        scaleFactor = ObjectManager.getManagedObjectFor(SoMFVec3f.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "scaleFactor")));
    }

    private native static long getClassNodekitCatalogImpl();

    /**
       Receives the nodekit catalog for the poGeneralizedScatter.
       @return the nodekit catalog for the poGeneralizedScatter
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
        // Unlocking in finally frees the global lock even when the native call throws.
        ObjectManager.globalLock.unlock();
    }
    }


    private static long ctorImplSync()
    {
    ObjectManager.globalLock.lock();
    try
    {
        return ctorImpl();
    }
    finally
    {
        // Same finally pattern: the lock is released whether or not ctorImpl returns a handle.
        ObjectManager.globalLock.unlock();
    }
    }
}
