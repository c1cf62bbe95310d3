/*
 * Extends the vector node wrapper with a cutting plane and a projection mode, adding two typed
 * field handles and the ProjectionTypes enum on top of everything inherited. Construction follows
 * the parent's path: a native resource is created under the global lock, and fields are bound by
 * name. The parent constructor binds the inherited fields before this class binds its own.
 */
package com.calnedor.meshviz.data;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class PoMesh3DVecCrossSection extends com.calnedor.meshviz.data.PoMesh3DVec {

    /**
     * This class's own catalog handle, separate from the parent's private method of the same name.
     */
    private static native long getClassNodekitCatalogImpl();

    /**
     * Builds the Java object around a native resource and binds its fields.
     *
     * @param what                how the native resource was obtained
     * @param handle              the native resource for this Java object.
     */
    protected PoMesh3DVecCrossSection(Inventor.ConstructorCommand what, long handle) {
        // By the time the next line runs, PoMesh3DVec's constructor has bound every inherited
        // field and has already called initializeFields once.
        super(what, handle);
        initializeFields();

        // Looked up by name like the parent's fields; projectionType also passes
        // ProjectionTypes.class to type its enum field.
        plane = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFPlane.class, getFieldHandle(getNativeResourceHandle(), "plane"));
        projectionType = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "projectionType"), com.calnedor.meshviz.data.PoMesh3DVecCrossSection.ProjectionTypes.class);
    }

    /**
     * Calls this class's own ctorImpl, so the handle comes from this class's native constructor;
     * the parent's private ctorImplSync does not run for this class.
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

    public PoMesh3DVecCrossSection() {
        this(Inventor.ConstructorCommand.CreateInstance, PoMesh3DVecCrossSection.ctorImplSync());
    }

    /**
     * Types projectionType; its ints are native-backed like the parent's enums, and valueOf(int)
     * maps back through IntegerValuedEnumHelper.
     */
    public static enum ProjectionTypes implements IntegerValuedEnum {

        NO_PROJECTION(getNOPROJECTION()),
        PROJECTION_ON_PLANE(getPROJECTIONONPLANE()),
        PROJECTION_ON_NORMAL(getPROJECTIONONNORMAL());

        private int value;

        ProjectionTypes(int in) {
            value = in;
        }

        @Override
        public int getValue() {
            return value;
        }

        @Deprecated
        public static com.calnedor.meshviz.data.PoMesh3DVecCrossSection.ProjectionTypes fromValue(int value) { return valueOf(value); }

        public static com.calnedor.meshviz.data.PoMesh3DVecCrossSection.ProjectionTypes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(com.calnedor.meshviz.data.PoMesh3DVecCrossSection.ProjectionTypes.class, value);
        }

        private static native int getNOPROJECTION();

        private static native int getPROJECTIONONPLANE();

        private static native int getPROJECTIONONNORMAL();
    }

    /**
     * Deprecated mirrors read from the same getters; they are not compile-time constants, so they
     * cannot be switch labels.
     */
    @Deprecated
    public static final int NO_PROJECTION = ProjectionTypes.getNOPROJECTION();

    @Deprecated
    public static final int PROJECTION_ON_PLANE = ProjectionTypes.getPROJECTIONONPLANE();

    @Deprecated
    public static final int PROJECTION_ON_NORMAL = ProjectionTypes.getPROJECTIONONNORMAL();

    /**
     * Hides PoMesh3DVec.getClassNodekitCatalog; calling it through this class returns this class's
     * catalog.
     */
    public static SoNodekitCatalog getClassNodekitCatalog() {
        ObjectManager.globalLock.lock();

        try {
            return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());

        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public final com.calnedor.inventor.fields.SoSFPlane plane;
    public final com.calnedor.inventor.fields.SoSFEnum<com.calnedor.meshviz.data.PoMesh3DVecCrossSection.ProjectionTypes> projectionType;
}
