/*
 * Adds a single float field, gridSpacing, to the cross-section wrapper and otherwise repeats the
 * parent's creation path: native creation under the global lock, then field binding by name after
 * both ancestor constructors have bound theirs.
 */
package com.calnedor.meshviz.data;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class PoMesh3DVecGridCrossSection extends com.calnedor.meshviz.data.PoMesh3DVecCrossSection {

    private static native long getClassNodekitCatalogImpl();

    /**
     * Builds the Java object around a native resource and binds its fields.
     *
     * @param what                how the native resource was obtained
     * @param handle              the native resource for this Java object.
     */
    protected PoMesh3DVecGridCrossSection(Inventor.ConstructorCommand what, long handle) {
        // Runs both ancestor constructors, so every field from PoMesh3DVec and
        // PoMesh3DVecCrossSection is bound before gridSpacing.
        super(what, handle);
        initializeFields();

        gridSpacing = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "gridSpacing"));
    }

    /**
     * Uses this class's own native constructor under the global lock; the finally block releases
     * the lock even if creation throws.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();

        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long ctorImpl();

    static native String getClassTypeId();

    public PoMesh3DVecGridCrossSection() {
        this(Inventor.ConstructorCommand.CreateInstance, PoMesh3DVecGridCrossSection.ctorImplSync());
    }

    /**
     * Hides the parent's static method of the same name and returns this class's catalog.
     */
    public static SoNodekitCatalog getClassNodekitCatalog() {
        ObjectManager.globalLock.lock();

        try {
            return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());

        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public final com.calnedor.inventor.fields.SoSFFloat gridSpacing;
}
