/*
 * Wraps a native bar node that adds one float field, bottomRadius, to what its bar superclass
 * provides. Only a no-argument public constructor exists: it creates the native instance under the
 * global lock and passes the handle on to the protected constructor, which binds the field by
 * name.
 */
package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class PoConicBar extends PoBar {

    public final SoSFFloat bottomRadius;

    private static native long getClassNodekitCatalogImpl();

    private static native long ctorImpl();
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            // The native instance is created while the global lock is held, and finally releases
            // the lock even if creation fails.
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    
    protected PoConicBar(final Inventor.ConstructorCommand cmd, final long handle)
    {
        super(cmd, handle);
        initializeFields();
        // bottomRadius is looked up by name after the superclass and initializeFields have run, so
        // inherited fields are ready before this subclass field is bound.
        bottomRadius = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "bottomRadius"));
    }

    /**
    @exclude
    **/
    static native String getClassTypeId();

    /**
     @exclude
    **/
    public PoConicBar() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    public static SoNodekitCatalog getClassNodekitCatalog() {
        ObjectManager.globalLock.lock();
        try {
            return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
}
