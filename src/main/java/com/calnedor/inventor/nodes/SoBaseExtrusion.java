/*
 * Shared base for extrusion shapes: it binds cap flags, a spine of 3D points and two enum-typed
 * mode fields to the native node's fields. Being abstract with only a protected constructor, it
 * creates no native node itself; subclasses create one and pass the handle up. Mode numbers for
 * both enums are read from native code at class initialization, and the deprecated int constants
 * mirror them.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.fields.SoMFVec3f;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;

public abstract class SoBaseExtrusion extends SoShape {
    static native String getClassTypeId();

    /**
     * Receives a handle a subclass has already created; initializeFields runs before the lookups,
     * and each field is found by a name string that must match the native field name exactly.
     */
    protected SoBaseExtrusion(com.calnedor.inventor.Inventor.ConstructorCommand command, long nativeHandle) {
        super(command, nativeHandle);

        initializeFields();
        this.beginCap = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "beginCap"));
        this.endCap = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "endCap"));
        this.spine = ObjectManager.getManagedObjectFor(SoMFVec3f.class, getFieldHandle(getNativeResourceHandle(), "spine"));
        // Each enum field is given its own enum class, so scaleMode and extrusionMode stay typed
        // as ScaleModes and ExtrusionModes respectively.
        this.scaleMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "scaleMode"), ScaleModes.class);
        this.extrusionMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "extrusionMode"), ExtrusionModes.class);
    }

    /**
     * Numbers come from native getters when the enum initializes; getValue returns the cached
     * number and valueOf(int) maps back through IntegerValuedEnumHelper.
     */
    public enum ScaleModes implements com.calnedor.inventor.IntegerValuedEnum {
        DEFAULT(getDEFAULT()),
        SPINE_ONLY(getSPINEONLY()),
        SECTION_ONLY(getSECTIONONLY()),
        NONE(getNONE());

        private int value;
        ScaleModes(int value) {
            this.value = value;
        }

        private static native int getDEFAULT();
        private static native int getSPINEONLY();
        private static native int getSECTIONONLY();
        private static native int getNONE();

        @Deprecated //Please use valueOf instead
        public static ScaleModes fromValue(int value) {
            return valueOf(value);
        }
        public static ScaleModes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(ScaleModes.class, value);
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Set by native calls during class initialization, so these are not compile-time constants;
     * each equals its ScaleModes value.
     */
    @Deprecated //Please use ScaleModes instead
    public static final int DEFAULT = ScaleModes.getDEFAULT();
    @Deprecated //Please use ScaleModes instead
    public static final int SPINE_ONLY = ScaleModes.getSPINEONLY();
    @Deprecated //Please use ScaleModes instead
    public static final int SECTION_ONLY = ScaleModes.getSECTIONONLY();
    @Deprecated //Please use ScaleModes instead
    public static final int NONE = ScaleModes.getNONE();

    /**
     * Built the same way as ScaleModes, with each number fetched from native code at class load.
     */
    public enum ExtrusionModes implements com.calnedor.inventor.IntegerValuedEnum {
        SMOOTH(getSMOOTH()),
        BASIC(getBASIC()),
        SMOOTH_WITHOUT_SELF_INTERSECTIONS(getSMOOTHWITHOUTSELFINTERSECTIONS());

        private int value;
        ExtrusionModes(int value) {
            this.value = value;
        }

        private static native int getSMOOTH();
        private static native int getBASIC();
        private static native int getSMOOTHWITHOUTSELFINTERSECTIONS();

        @Deprecated //Please use valueOf instead
        public static ExtrusionModes fromValue(int value) {
            return valueOf(value);
        }
        public static ExtrusionModes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(ExtrusionModes.class, value);
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Each mirrors the matching ExtrusionModes value and is read at run time, not inlined.
     */
    @Deprecated //Please use ExtrusionModes instead
    public static final int SMOOTH = ExtrusionModes.getSMOOTH();
    @Deprecated //Please use ExtrusionModes instead
    public static final int BASIC = ExtrusionModes.getBASIC();
    @Deprecated //Please use ExtrusionModes instead
    public static final int SMOOTH_WITHOUT_SELF_INTERSECTIONS = ExtrusionModes.getSMOOTHWITHOUTSELFINTERSECTIONS();

    public final SoSFBool beginCap;
    public final SoSFBool endCap;
    public final SoMFVec3f spine;
    public final SoSFEnum<ScaleModes> scaleMode;
    public final SoSFEnum<ExtrusionModes> extrusionMode;
}
