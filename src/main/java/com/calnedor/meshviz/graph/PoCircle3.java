package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

/**
 * The {@code PoCircle3} class is a base class for<br/>
 * circles which are always drawn in pixels.<br/>
 * It cannot be instantiated directly but it uses<br/>
 * {@code PoCircle3CenterRadius} kit which is the simplest<br/>
 * circle node kit (central point and radius). The important<br/>
 * thing for the node is to know that ALL coordinate fields<br/>
 * are defined for 3D space so it needs a plane plus<br/>
 * a normal vector.<br/>
 */
public class PoCircle3 extends PoGraphMaster {

    private static native  long getClassNodekitCatalogImpl();
    /**
     * Looked up under the global lock, like the other kit catalogs.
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
     * Protected only, so a PoCircle3 is always obtained through a subclass or an existing native
     * handle.
     */
    protected PoCircle3(
            com.calnedor.inventor.Inventor.ConstructorCommand command,
            long handle) {
        super(command, handle);
        // No fields are declared at this level; subclasses bind their own fields after calling
        // this.
        initializeFields();

    }
    static native String getClassTypeId();
}
