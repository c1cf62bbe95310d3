package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

/**
 * The {@code PoCircle} class is a base class for<br/>
 * circles which are always drawn in pixels.<br/>
 * It cannot be instantiated directly but it uses<br/>
 * {@code PoCircleRadius} kit which is the simplest<br/>
 * circle node kit (central point and radius). The important<br/>
 * thing for the node is to know that ALL coordinate fields<br/>
 * are defined for 3D space so it needs a plane plus<br/>
 * a normal vector.<br/>
 */
public class PoCircle extends PoGraphMaster {

    private static native  long getClassNodekitCatalogImpl();
    /**
     * Catalog access is serialized by the global ObjectManager lock.
     */
    public static SoNodekitCatalog getClassNodekitCatalog() {
        com.calnedor.internal.ObjectManager.globalLock.lock();
        try {
            return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class,
                                                     getClassNodekitCatalogImpl());
        } finally {
            com.calnedor.internal.ObjectManager.globalLock.unlock();
        }
    }

    /**
     * There is no public constructor, so this is reachable only through subclasses or wrapping of
     * a native handle.
     */
    protected PoCircle(
            com.calnedor.inventor.Inventor.ConstructorCommand command,
            long handle) {
        super(command, handle);
        // Declares no Java fields of its own; initialization runs only so the inherited state is
        // set up.
        initializeFields();

    }
    static native String getClassTypeId();
}
