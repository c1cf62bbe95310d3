/*
 * Abstract base for native measure objects: it reports a measure's name, result format and unit
 * dimension, each read from native code while holding ObjectManager.globalLock. Formats and units
 * cross the native boundary as ints and are mapped back to the ResultFormats and UnitDimensions
 * enums through IntegerValuedEnumHelper. There is no public constructor, so Java instances come
 * from subclasses. A subclass creates the native object and passes its handle to the protected
 * constructor.
 */
package com.calnedor.imageviz.nodes.measures;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoFieldContainer;

public abstract class SoDataMeasure extends SoFieldContainer {
    public enum UnitDimensions implements IntegerValuedEnum {
        /**
         * Constant values come from native getters during enum initialization and are not fixed at
         * compile time, so callers should compare values through getValue() rather than assume any
         * particular number.
         */
        SQUAREINTENSITY(getSQUAREINTENSITY()), INTENSITY(getINTENSITY()), VOLUME(getVOLUME()),
        AREA(getAREA()), PERIMETER(getPERIMETER()), NOUNIT(getNOUNIT()), DEGREES(getDEGREES()), PIXELS(getPIXELS());
        private int value = 0;
        private native static int getDEGREES();
        private native static int getNOUNIT();
        UnitDimensions(int v) { value = v; }
        private native static int getPIXELS();
        private native static int getPERIMETER();
        private native static int getINTENSITY();
        private native static int getSQUAREINTENSITY();
        private native static int getAREA();
        private native static int getVOLUME();
        @Deprecated
        public static UnitDimensions fromValue(int v) {
            return valueOf(v);
        }
        /**
         * Maps a native int back to its constant using the values fetched at initialization; this
         * method overloads, rather than replaces, the generated valueOf(String).
         */
        public static UnitDimensions valueOf(int v) {
            return IntegerValuedEnumHelper.fromIntValue( UnitDimensions.class, v);
        }
        public int getValue() { return value; }
    }

    public enum ResultFormats implements IntegerValuedEnum {
        /**
         * Like UnitDimensions, each format's int is read from native code when the class
         * initializes.
         */
        INT(getINT()), FLOAT(getFLOAT()), STRING(getSTRING()), INT64(getINT64()), UINT64(getUINT64()), DOUBLE(getDOUBLE());
        private int value = 0;
        private native static int getUINT64();
        private native static int getDOUBLE();
        ResultFormats(int v) { value = v; }
        private native static int getINT64();
        private native static int getINT();
        private native static int getFLOAT();
        private native static int getSTRING();
        @Deprecated
        public static ResultFormats fromValue(int v) {
            return valueOf(v);
        }
        public static ResultFormats valueOf(int v) {
            return IntegerValuedEnumHelper.fromIntValue( ResultFormats.class, v);
        }
        public int getValue() { return value; }
    }

    @Deprecated
    public static final int SQUAREINTENSITY = UnitDimensions.getSQUAREINTENSITY();
    @Deprecated
    public static final int INTENSITY = UnitDimensions.getINTENSITY();
    @Deprecated
    public static final int VOLUME = UnitDimensions.getVOLUME();
    @Deprecated
    public static final int AREA = UnitDimensions.getAREA();
    @Deprecated
    public static final int PERIMETER = UnitDimensions.getPERIMETER();
    @Deprecated
    public static final int NOUNIT = UnitDimensions.getNOUNIT();
    @Deprecated
    public static final int DEGREES = UnitDimensions.getDEGREES();
    @Deprecated
    public static final int PIXELS = UnitDimensions.getPIXELS();
    @Deprecated
    public static final int INT = ResultFormats.getINT();
    @Deprecated
    public static final int FLOAT = ResultFormats.getFLOAT();
    @Deprecated
    public static final int STRING = ResultFormats.getSTRING();
    @Deprecated
    public static final int INT64 = ResultFormats.getINT64();
    @Deprecated
    public static final int UINT64 = ResultFormats.getUINT64();
    @Deprecated
    public static final int DOUBLE = ResultFormats.getDOUBLE();

    private native static int getUnitDimensionImpl(long nativeResourceHandle);
    private native static String getMeasureNameImpl(long nativeResourceHandle);
    private native static int getFormatImpl(long nativeResourceHandle);

    /**
     * Protected, so only subclasses reach it, passing the handle of a native object they have
     * already created.
     */
    protected SoDataMeasure(Inventor.ConstructorCommand cmd, long nativeResourceHandle) {
        super(cmd, nativeResourceHandle);
        initializeFields();
    }

    native static String getClassTypeId();

    public ResultFormats getFormat() {
        this.acquireLock(ObjectManager.globalLock);
        try {
            // The lock covers both the native read and the enum mapping, and the finally block
            // releases it even if the mapping throws.
            return ResultFormats.valueOf(getFormatImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public UnitDimensions getUnitDimension() {
        this.acquireLock(ObjectManager.globalLock);
        try {
            // Works the same way as getFormat, but maps the native int through
            // UnitDimensions.valueOf.
            return UnitDimensions.valueOf(getUnitDimensionImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public String getMeasureName() {
        this.acquireLock(ObjectManager.globalLock);
        try {
            // The string comes straight from native code and is not cached in Java, so each call
            // returns the current native name.
            return getMeasureNameImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
}
