/*
 * Wraps a native color map node whose state lives on the native side and is reached through a long
 * handle. Three nested enums get their integer codes from native getters when each enum class
 * initializes, and the deprecated int constants read the same getters. The constructor binds six
 * final field wrappers to native fields looked up by name. The two query methods pass the handle
 * to static natives while holding ObjectManager.globalLock.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFFloat;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;

public class SoColorMap extends SoNode {
    /**
     * Each constant's code is fixed once, when this enum initializes, by calling its native
     * getter. Those natives must already be linked when the enum is first touched, or class
     * initialization fails.
     */
    public enum ColorMapFormats implements IntegerValuedEnum {
        LUMINANCE(getLUMINANCE()),
        ALPHA(getALPHA()),
        LUMINANCE_ALPHA(getLUMINANCEALPHA()),
        RGB(getRGB()),
        RGB_ALPHA(getRGBALPHA());

        /**
         * These getters are private, yet the outer class calls them directly to build its
         * deprecated int constants, which Java allows between a class and its nested types.
         */
        private static native int getLUMINANCE();
private static native int getALPHA();
private static native int getLUMINANCEALPHA();
private static native int getRGB();
private static native int getRGBALPHA();



        /**
         * Set only by the constructor from the native getter's result and returned unchanged by
         * getValue().
         */
        private int value;
        private ColorMapFormats(int value) {
            this.value = value;
        }
        @Override
        public int getValue(){
            return this.value;
        }

        /**
         * Deprecated alias that forwards to valueOf(int) and returns its result.
         */
        @Deprecated
        public static ColorMapFormats fromValue(int value) {
            return valueOf(value);
        }

        /**
         * Overloads the compiler-generated valueOf(String), so the argument type picks the lookup.
         * The int-to-constant search is handed to IntegerValuedEnumHelper.fromIntValue with this
         * enum's class.
         */
        public static ColorMapFormats valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(ColorMapFormats.class, value);
        }
    }

    /**
     * Built the same way as ColorMapFormats, with sixteen constants, each coded by its own native
     * getter.
     */
    public enum PredefinedColorMaps implements IntegerValuedEnum {
        NONE(getNONE()),
        GRAY(getGRAY()),
        TEMPERATURE(getTEMPERATURE()),
        PHYSICS(getPHYSICS()),
        STANDARD(getSTANDARD()),
        GLOW(getGLOW()),
        BLUE_RED(getBLUERED()),
        SEISMIC(getSEISMIC()),
        BLUE_WHITE_RED(getBLUEWHITERED()),
        INTENSITY(getINTENSITY()),
        LABEL_256(getLABEL256()),
        VOLREN_RED(getVOLRENRED()),
        VOLREN_GREEN(getVOLRENGREEN()),
        AIRWAY(getAIRWAY()),
        AIRWAY_SURFACES(getAIRWAYSURFACES()),
        INTENSITY_REVERSED(getINTENSITYREVERSED());

        private static native int getNONE();
private static native int getGRAY();
private static native int getTEMPERATURE();
private static native int getPHYSICS();
private static native int getSTANDARD();
private static native int getGLOW();
private static native int getBLUERED();
private static native int getSEISMIC();
private static native int getBLUEWHITERED();
private static native int getINTENSITY();
private static native int getLABEL256();
private static native int getVOLRENRED();
private static native int getVOLRENGREEN();
private static native int getAIRWAY();
private static native int getAIRWAYSURFACES();
private static native int getINTENSITYREVERSED();



        private int value;
        private PredefinedColorMaps(int value) {
            this.value = value;
        }
        @Override
        public int getValue(){
            return this.value;
        }

        @Deprecated
        public static PredefinedColorMaps fromValue(int value) {
            return valueOf(value);
        }

        public static PredefinedColorMaps valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(PredefinedColorMaps.class, value);
        }
    }

    /**
     * Two constants built the same way, coded by getNEAREST and getLINEAR.
     */
    public enum Interpolations implements IntegerValuedEnum {
        NEAREST(getNEAREST()),
        LINEAR(getLINEAR());

        private static native int getNEAREST();
private static native int getLINEAR();



        private int value;
        private Interpolations(int value) {
            this.value = value;
        }
        @Override
        public int getValue(){
            return this.value;
        }

        @Deprecated
        public static Interpolations fromValue(int value) {
            return valueOf(value);
        }

        public static Interpolations valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(Interpolations.class, value);
        }
    }

    /**
     * These are assigned from native calls rather than constant expressions, so they are not
     * compile-time constants and cannot serve as switch case labels. Calling the enums' getters
     * here also initializes each nested enum when SoColorMap initializes. As a result, every
     * getter runs twice: once for the enum constant and once here.
     */
    @Deprecated
    public static final int LUMINANCE  = ColorMapFormats.getLUMINANCE();
    @Deprecated
    public static final int ALPHA  = ColorMapFormats.getALPHA();
    @Deprecated
    public static final int LUMINANCE_ALPHA = ColorMapFormats.getLUMINANCEALPHA();
    @Deprecated
    public static final int RGB  = ColorMapFormats.getRGB();
    @Deprecated
    public static final int RGB_ALPHA = ColorMapFormats.getRGBALPHA();
    @Deprecated
    public static final int NONE = PredefinedColorMaps.getNONE();
    @Deprecated
    public static final int GRAY = PredefinedColorMaps.getGRAY();
    @Deprecated
    public static final int TEMPERATURE = PredefinedColorMaps.getTEMPERATURE();
    @Deprecated
    public static final int PHYSICS = PredefinedColorMaps.getPHYSICS();
    @Deprecated
    public static final int STANDARD = PredefinedColorMaps.getSTANDARD();
    @Deprecated
    public static final int GLOW = PredefinedColorMaps.getGLOW();
    @Deprecated
    public static final int BLUE_RED = PredefinedColorMaps.getBLUERED();
    @Deprecated
    public static final int SEISMIC = PredefinedColorMaps.getSEISMIC();
    @Deprecated
    public static final int BLUE_WHITE_RED = PredefinedColorMaps.getBLUEWHITERED();
    @Deprecated
    public static final int INTENSITY = PredefinedColorMaps.getINTENSITY();
    @Deprecated
    public static final int LABEL_256 = PredefinedColorMaps.getLABEL256();
    @Deprecated
    public static final int VOLREN_RED = PredefinedColorMaps.getVOLRENRED();
    @Deprecated
    public static final int VOLREN_GREEN = PredefinedColorMaps.getVOLRENGREEN();
    @Deprecated
    public static final int AIRWAY = PredefinedColorMaps.getAIRWAY();
    @Deprecated
    public static final int AIRWAY_SURFACES = PredefinedColorMaps.getAIRWAYSURFACES();
    @Deprecated
    public static final int INTENSITY_REVERSED = PredefinedColorMaps.getINTENSITYREVERSED();
    @Deprecated
    public static final int NEAREST = Interpolations.getNEAREST();
    @Deprecated
    public static final int LINEAR = Interpolations.getLINEAR();
    /**
     * Each wrapper is final and bound once in the constructor to the native field whose name
     * string it passes to getFieldHandle.
     */
    public final SoSFFloat min;
    public final SoSFFloat max;
    /**
     * The enum-typed wrappers also receive their enum class when they are created.
     */
    public final SoSFEnum<PredefinedColorMaps> predefinedColorMap;
    public final SoSFEnum<ColorMapFormats> colorMapFormat;
    public final SoMFFloat colorMap;
    public final SoSFEnum<Interpolations> interpolation;

    private static native boolean hasTransparencyImpl(long nativeHandle);

    /**
     * Takes the global lock through the inherited acquireLock and passes the handle to the native
     * call. The finally block frees the lock even if the native call throws.
     */
    public boolean hasTransparency() {
        acquireLock(ObjectManager.globalLock);
        try {
            return hasTransparencyImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native int getNumColorImpl(long nativeHandle);

    /**
     * Uses the same lock, call and release pattern as hasTransparency, returning the native count
     * directly.
     */
    public int getNumColor() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getNumColorImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native long ctorImpl();
    /**
     * Static because it is evaluated as an argument to this(...) before any instance exists. For
     * that reason it locks globalLock directly rather than through the instance method
     * acquireLock, and it holds the lock only around native allocation.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    static native String getClassTypeId();

    /**
     * Binds this wrapper to an existing native node handle. Fields are resolved by name only after
     * the superclass constructor and initializeFields() have run. The compiler does not check the
     * name strings, so each must match the native field name exactly.
     */
    protected SoColorMap(Inventor.ConstructorCommand command, long node) {
        super(command, node);
        initializeFields();
        min = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "min"));
        max = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "max"));
        predefinedColorMap = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "predefinedColorMap"), PredefinedColorMaps.class);
        colorMapFormat = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "colorMapFormat"), ColorMapFormats.class);
        colorMap = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "colorMap"));
        interpolation = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "interpolation"), Interpolations.class);
    }

    /**
     * Allocates a new native node under the global lock, then passes its handle with
     * CreateInstance to the protected constructor.
     */
    public SoColorMap() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
