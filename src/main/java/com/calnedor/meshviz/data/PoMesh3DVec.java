/*
 * Wraps a native mesh vector-display node kit in a Java object whose public final fields are typed
 * handles onto the native node's fields. A new instance starts in ctorImplSync, which asks native
 * code for a resource while holding the shared global lock. The protected constructor then binds
 * each field by looking up its handle by name. The nested enums take every constant's integer from
 * native getters when each enum class initializes, and the deprecated int constants read the same
 * getters. The static getClassNodekitCatalog wraps the native class catalog under the same lock.
 */
package com.calnedor.meshviz.data;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class PoMesh3DVec extends com.calnedor.meshviz.data.PoMesh3D {

    /**
     * Returns the raw native handle of this class's catalog; only getClassNodekitCatalog calls it,
     * and it wraps the result while the global lock is held.
     */
    private static native long getClassNodekitCatalogImpl();

    /**
     * Builds the Java object around a native resource and binds its fields.
     *
     * @param what                how the native resource was obtained
     * @param handle              the native resource for this Java object.
     */
    protected PoMesh3DVec(Inventor.ConstructorCommand what, long handle) {
        // The superclass constructor runs first and binds the inherited fields; the lookups below
        // then use the native resource handed to it.
        super(what, handle);
        // Called at every level of this hierarchy: each subclass constructor calls it again after
        // this constructor returns.
        initializeFields();

        // Each wrapper comes from ObjectManager for a field handle looked up by its string name,
        // so each string must match the native field name exactly; these assignments are the only
        // writes to the final fields.
        density = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "density"));
        // Enum fields also pass the nested enum class, which ties the SoSFEnum to the enum named
        // in the field's generic type.
        eliminationStatus = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "eliminationStatus"), com.calnedor.meshviz.data.PoMesh3DVec.EliminationStatusType.class);
        minLength = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "minLength"));
        maxLength = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "maxLength"));
        bodyShape = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "bodyShape"), com.calnedor.meshviz.data.PoMesh3DVec.BodyShapes.class);
        bodyLengthType = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "bodyLengthType"), com.calnedor.meshviz.data.PoMesh3DVec.BodyLengthTypes.class);
        bodyLengthFactor = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "bodyLengthFactor"));
        bodyRadiusType = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "bodyRadiusType"), com.calnedor.meshviz.data.PoMesh3DVec.BodyRadiusTypes.class);
        bodyRadiusFactor = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "bodyRadiusFactor"));
        // The body's coloring mode reuses ArrowColoringTypes, the same enum as the start and end
        // arrow coloring fields, so one set of constants serves all three.
        bodyColoringType = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "bodyColoringType"), com.calnedor.meshviz.data.PoMesh3DVec.ArrowColoringTypes.class);
        // The start arrow fields and the end arrow fields below form two parallel groups of five
        // settings each: shape, height type, height factor, radius factor and coloring type.
        startArrowShape = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "startArrowShape"), com.calnedor.meshviz.data.PoMesh3DVec.ArrowShapes.class);
        startArrowHeightType = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "startArrowHeightType"), com.calnedor.meshviz.data.PoMesh3DVec.ArrowHeightTypes.class);
        startArrowHeightFactor = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "startArrowHeightFactor"));
        startArrowRadiusFactor = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "startArrowRadiusFactor"));
        startArrowColoringType = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "startArrowColoringType"), com.calnedor.meshviz.data.PoMesh3DVec.ArrowColoringTypes.class);
        endArrowShape = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "endArrowShape"), com.calnedor.meshviz.data.PoMesh3DVec.ArrowShapes.class);
        endArrowHeightType = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "endArrowHeightType"), com.calnedor.meshviz.data.PoMesh3DVec.ArrowHeightTypes.class);
        endArrowHeightFactor = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "endArrowHeightFactor"));
        endArrowRadiusFactor = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "endArrowRadiusFactor"));
        endArrowColoringType = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "endArrowColoringType"), com.calnedor.meshviz.data.PoMesh3DVec.ArrowColoringTypes.class);
    }

    /**
     * Creates the native resource while holding ObjectManager.globalLock and returns its handle;
     * the finally block releases the lock even if the native call throws, so a failed creation
     * cannot leave it held. The lock covers only creation, not the field binding that follows in
     * the constructor.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();

        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Private and called only from ctorImplSync, so it always runs under the global lock.
     */
    private static native long ctorImpl();

    /**
     * Returns the native class's type identifier as a string.
     */
    static native String getClassTypeId();

    /**
     * The handle argument is evaluated before this(...) runs, so the native resource already
     * exists, and the lock is already released, before any field is bound; CreateInstance tells
     * the protected constructor the resource was created here.
     */
    public PoMesh3DVec() {
        this(Inventor.ConstructorCommand.CreateInstance, PoMesh3DVec.ctorImplSync());
    }

    /**
     * Each constant's int comes from a native getter called while the enum class initializes, so
     * getValue reports whatever the native side defines; the Java ordinal and this int are
     * separate and need not match.
     */
    public static enum EliminationStatusType implements IntegerValuedEnum {

        NONE(getNONE()),
        TOO_SMALL(getTOOSMALL()),
        TOO_LONG(getTOOLONG()),
        TOO_SMALL_OR_LONG(getTOOSMALLORLONG());

        private int value;

        EliminationStatusType(int in) {
            value = in;
        }

        @Override
        public int getValue() {
            return value;
        }

        /**
         * Deprecated alias that only forwards to valueOf(int).
         */
        @Deprecated
        public static com.calnedor.meshviz.data.PoMesh3DVec.EliminationStatusType fromValue(int value) { return valueOf(value); }

        /**
         * Maps a native int back to its constant through IntegerValuedEnumHelper; this int
         * overload is separate from the compiler-generated valueOf(String), which looks a constant
         * up by name.
         */
        public static com.calnedor.meshviz.data.PoMesh3DVec.EliminationStatusType valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(com.calnedor.meshviz.data.PoMesh3DVec.EliminationStatusType.class, value);
        }

        /**
         * Private, yet the outer class's deprecated int constants call these getters directly,
         * which Java permits because nested types share private access with their enclosing class.
         */
        private static native int getNONE();

        private static native int getTOOSMALL();

        private static native int getTOOLONG();

        private static native int getTOOSMALLORLONG();
    }

    /**
     * Types the bodyShape field; it uses the same native-backed pattern as EliminationStatusType,
     * including valueOf(int) and the deprecated fromValue alias.
     */
    public static enum BodyShapes implements IntegerValuedEnum {

        NO_BODY(getNOBODY()),
        LINE(getLINE()),
        CYLINDER(getCYLINDER());

        private int value;

        BodyShapes(int in) {
            value = in;
        }

        @Override
        public int getValue() {
            return value;
        }

        @Deprecated
        public static com.calnedor.meshviz.data.PoMesh3DVec.BodyShapes fromValue(int value) { return valueOf(value); }

        public static com.calnedor.meshviz.data.PoMesh3DVec.BodyShapes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(com.calnedor.meshviz.data.PoMesh3DVec.BodyShapes.class, value);
        }

        private static native int getNOBODY();

        private static native int getLINE();

        private static native int getCYLINDER();
    }

    /**
     * Types the bodyLengthType field; the float bodyLengthFactor is a separate field.
     */
    public static enum BodyLengthTypes implements IntegerValuedEnum {

        CONSTANT_LENGTH(getCONSTANTLENGTH()),
        RELATIVE_LENGTH(getRELATIVELENGTH());

        private int value;

        BodyLengthTypes(int in) {
            value = in;
        }

        @Override
        public int getValue() {
            return value;
        }

        @Deprecated
        public static com.calnedor.meshviz.data.PoMesh3DVec.BodyLengthTypes fromValue(int value) { return valueOf(value); }

        public static com.calnedor.meshviz.data.PoMesh3DVec.BodyLengthTypes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(com.calnedor.meshviz.data.PoMesh3DVec.BodyLengthTypes.class, value);
        }

        private static native int getCONSTANTLENGTH();

        private static native int getRELATIVELENGTH();
    }

    /**
     * Types the bodyRadiusType field; the float bodyRadiusFactor is a separate field.
     */
    public static enum BodyRadiusTypes implements IntegerValuedEnum {

        CONSTANT_RADIUS(getCONSTANTRADIUS()),
        RELATIVE_RADIUS(getRELATIVERADIUS());

        private int value;

        BodyRadiusTypes(int in) {
            value = in;
        }

        @Override
        public int getValue() {
            return value;
        }

        @Deprecated
        public static com.calnedor.meshviz.data.PoMesh3DVec.BodyRadiusTypes fromValue(int value) { return valueOf(value); }

        public static com.calnedor.meshviz.data.PoMesh3DVec.BodyRadiusTypes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(com.calnedor.meshviz.data.PoMesh3DVec.BodyRadiusTypes.class, value);
        }

        private static native int getCONSTANTRADIUS();

        private static native int getRELATIVERADIUS();
    }

    /**
     * Shared by startArrowShape and endArrowShape, with eleven constants, each backed by its own
     * native getter.
     */
    public static enum ArrowShapes implements IntegerValuedEnum {

        NO_SHAPE(getNOSHAPE()),
        POINT(getPOINT()),
        CHEVRON(getCHEVRON()),
        TRIANGLE(getTRIANGLE()),
        RECTANGLE(getRECTANGLE()),
        CONE(getCONE()),
        BOX(getBOX()),
        SPHERE(getSPHERE()),
        INDIRECT_CHEVRON(getINDIRECTCHEVRON()),
        INDIRECT_TRIANGLE(getINDIRECTTRIANGLE()),
        INDIRECT_CONE(getINDIRECTCONE());

        private int value;

        ArrowShapes(int in) {
            value = in;
        }

        @Override
        public int getValue() {
            return value;
        }

        @Deprecated
        public static com.calnedor.meshviz.data.PoMesh3DVec.ArrowShapes fromValue(int value) { return valueOf(value); }

        public static com.calnedor.meshviz.data.PoMesh3DVec.ArrowShapes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(com.calnedor.meshviz.data.PoMesh3DVec.ArrowShapes.class, value);
        }

        private static native int getNOSHAPE();

        private static native int getPOINT();

        private static native int getCHEVRON();

        private static native int getTRIANGLE();

        private static native int getRECTANGLE();

        private static native int getCONE();

        private static native int getBOX();

        private static native int getSPHERE();

        private static native int getINDIRECTCHEVRON();

        private static native int getINDIRECTTRIANGLE();

        private static native int getINDIRECTCONE();
    }

    /**
     * Shared by startArrowHeightType and endArrowHeightType.
     */
    public static enum ArrowHeightTypes implements IntegerValuedEnum {

        CONSTANT_HEIGHT(getCONSTANTHEIGHT()),
        RELATIVE_HEIGHT(getRELATIVEHEIGHT());

        private int value;

        ArrowHeightTypes(int in) {
            value = in;
        }

        @Override
        public int getValue() {
            return value;
        }

        @Deprecated
        public static com.calnedor.meshviz.data.PoMesh3DVec.ArrowHeightTypes fromValue(int value) { return valueOf(value); }

        public static com.calnedor.meshviz.data.PoMesh3DVec.ArrowHeightTypes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(com.calnedor.meshviz.data.PoMesh3DVec.ArrowHeightTypes.class, value);
        }

        private static native int getCONSTANTHEIGHT();

        private static native int getRELATIVEHEIGHT();
    }

    /**
     * Shared by bodyColoringType, startArrowColoringType and endArrowColoringType.
     */
    public static enum ArrowColoringTypes implements IntegerValuedEnum {

        CONSTANT_COLOR(getCONSTANTCOLOR()),
        MODULE_MAPPING_COLOR(getMODULEMAPPINGCOLOR()),
        SCALAR_MAPPING_COLOR(getSCALARMAPPINGCOLOR());

        private int value;

        ArrowColoringTypes(int in) {
            value = in;
        }

        @Override
        public int getValue() {
            return value;
        }

        @Deprecated
        public static com.calnedor.meshviz.data.PoMesh3DVec.ArrowColoringTypes fromValue(int value) { return valueOf(value); }

        public static com.calnedor.meshviz.data.PoMesh3DVec.ArrowColoringTypes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(com.calnedor.meshviz.data.PoMesh3DVec.ArrowColoringTypes.class, value);
        }

        private static native int getCONSTANTCOLOR();

        private static native int getMODULEMAPPINGCOLOR();

        private static native int getSCALARMAPPINGCOLOR();
    }

    /**
     * Deprecated int mirrors, one for each enum constant, each taken from the same native getter
     * as its matching constant. Because they are initialized by method calls, they are not
     * compile-time constants: they are not inlined into other classes and cannot serve as switch
     * case labels. Reading the getters here also forces each nested enum class to initialize.
     */
    @Deprecated
    public static final int NONE = EliminationStatusType.getNONE();

    @Deprecated
    public static final int TOO_SMALL = EliminationStatusType.getTOOSMALL();

    @Deprecated
    public static final int TOO_LONG = EliminationStatusType.getTOOLONG();

    @Deprecated
    public static final int TOO_SMALL_OR_LONG = EliminationStatusType.getTOOSMALLORLONG();

    @Deprecated
    public static final int NO_BODY = BodyShapes.getNOBODY();

    @Deprecated
    public static final int LINE = BodyShapes.getLINE();

    @Deprecated
    public static final int CYLINDER = BodyShapes.getCYLINDER();

    @Deprecated
    public static final int CONSTANT_LENGTH = BodyLengthTypes.getCONSTANTLENGTH();

    @Deprecated
    public static final int RELATIVE_LENGTH = BodyLengthTypes.getRELATIVELENGTH();

    @Deprecated
    public static final int CONSTANT_RADIUS = BodyRadiusTypes.getCONSTANTRADIUS();

    @Deprecated
    public static final int RELATIVE_RADIUS = BodyRadiusTypes.getRELATIVERADIUS();

    /**
     * The eleven ArrowShapes mirrors follow; the same values apply to both the start and end arrow
     * shape fields.
     */
    @Deprecated
    public static final int NO_SHAPE = ArrowShapes.getNOSHAPE();

    @Deprecated
    public static final int POINT = ArrowShapes.getPOINT();

    @Deprecated
    public static final int CHEVRON = ArrowShapes.getCHEVRON();

    @Deprecated
    public static final int TRIANGLE = ArrowShapes.getTRIANGLE();

    @Deprecated
    public static final int RECTANGLE = ArrowShapes.getRECTANGLE();

    @Deprecated
    public static final int CONE = ArrowShapes.getCONE();

    @Deprecated
    public static final int BOX = ArrowShapes.getBOX();

    @Deprecated
    public static final int SPHERE = ArrowShapes.getSPHERE();

    @Deprecated
    public static final int INDIRECT_CHEVRON = ArrowShapes.getINDIRECTCHEVRON();

    @Deprecated
    public static final int INDIRECT_TRIANGLE = ArrowShapes.getINDIRECTTRIANGLE();

    @Deprecated
    public static final int INDIRECT_CONE = ArrowShapes.getINDIRECTCONE();

    @Deprecated
    public static final int CONSTANT_HEIGHT = ArrowHeightTypes.getCONSTANTHEIGHT();

    @Deprecated
    public static final int RELATIVE_HEIGHT = ArrowHeightTypes.getRELATIVEHEIGHT();

    @Deprecated
    public static final int CONSTANT_COLOR = ArrowColoringTypes.getCONSTANTCOLOR();

    @Deprecated
    public static final int MODULE_MAPPING_COLOR = ArrowColoringTypes.getMODULEMAPPINGCOLOR();

    @Deprecated
    public static final int SCALAR_MAPPING_COLOR = ArrowColoringTypes.getSCALARMAPPINGCOLOR();

    /**
     * Static, so the same-named method in each subclass hides it rather than overriding it: the
     * catalog returned depends on the class named in the call, not on any instance. Both the
     * native lookup and the wrapping happen under the global lock, which the finally block
     * releases on any exit.
     */
    public static SoNodekitCatalog getClassNodekitCatalog() {
        ObjectManager.globalLock.lock();

        try {
            return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());

        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Bound once in the constructor and never reassigned; each is a Java view of a field on the
     * native node.
     */
    public final com.calnedor.inventor.fields.SoSFInt32 density;
    public final com.calnedor.inventor.fields.SoSFEnum<com.calnedor.meshviz.data.PoMesh3DVec.EliminationStatusType> eliminationStatus;
    public final com.calnedor.inventor.fields.SoSFFloat minLength;
    public final com.calnedor.inventor.fields.SoSFFloat maxLength;
    public final com.calnedor.inventor.fields.SoSFEnum<com.calnedor.meshviz.data.PoMesh3DVec.BodyShapes> bodyShape;
    public final com.calnedor.inventor.fields.SoSFEnum<com.calnedor.meshviz.data.PoMesh3DVec.BodyLengthTypes> bodyLengthType;
    public final com.calnedor.inventor.fields.SoSFFloat bodyLengthFactor;
    public final com.calnedor.inventor.fields.SoSFEnum<com.calnedor.meshviz.data.PoMesh3DVec.BodyRadiusTypes> bodyRadiusType;
    public final com.calnedor.inventor.fields.SoSFFloat bodyRadiusFactor;
    public final com.calnedor.inventor.fields.SoSFEnum<com.calnedor.meshviz.data.PoMesh3DVec.ArrowColoringTypes> bodyColoringType;
    public final com.calnedor.inventor.fields.SoSFEnum<com.calnedor.meshviz.data.PoMesh3DVec.ArrowShapes> startArrowShape;
    public final com.calnedor.inventor.fields.SoSFEnum<com.calnedor.meshviz.data.PoMesh3DVec.ArrowHeightTypes> startArrowHeightType;
    public final com.calnedor.inventor.fields.SoSFFloat startArrowHeightFactor;
    public final com.calnedor.inventor.fields.SoSFFloat startArrowRadiusFactor;
    public final com.calnedor.inventor.fields.SoSFEnum<com.calnedor.meshviz.data.PoMesh3DVec.ArrowColoringTypes> startArrowColoringType;
    public final com.calnedor.inventor.fields.SoSFEnum<com.calnedor.meshviz.data.PoMesh3DVec.ArrowShapes> endArrowShape;
    public final com.calnedor.inventor.fields.SoSFEnum<com.calnedor.meshviz.data.PoMesh3DVec.ArrowHeightTypes> endArrowHeightType;
    public final com.calnedor.inventor.fields.SoSFFloat endArrowHeightFactor;
    public final com.calnedor.inventor.fields.SoSFFloat endArrowRadiusFactor;
    public final com.calnedor.inventor.fields.SoSFEnum<com.calnedor.meshviz.data.PoMesh3DVec.ArrowColoringTypes> endArrowColoringType;
}
