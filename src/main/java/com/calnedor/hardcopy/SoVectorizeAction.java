package com.calnedor.hardcopy;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbColor;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.actions.SoAction;

/**
 * Abstract base for vector-output actions. Every instance method reaches the native object through
 * getNativeResourceHandle() while holding ObjectManager.globalLock, released in a finally block,
 * so a native call that throws never leaves the lock held.
 */
public  abstract class SoVectorizeAction extends SoAction {
        /**
         * An enumeration type that denotes the units of measurement to be
         * used for dimensions of the vector output page, such as height and width,
         * coordinate grid spacing and pitch, start position, etc.
         */
        public enum DimensionUnits implements IntegerValuedEnum {
        /**
         * Inch units
         */
        INCH(getINCH()),
        /**
         * Millimeters units
         */
        MM(getMM()),
        /**
         * Meters units
         */
        METER(getMETER());
        
        /**
         * The enum's integer values come from native code when the class initializes, so the
         * native library must be loaded before DimensionUnits is first touched. Otherwise
         * initialization fails with UnsatisfiedLinkError.
         */
        private native static int getMETER();
        private native static int getINCH();
        private native static int getMM();
        /**
         * The constructor only stores the value fetched from native code. Java ordinals do not
         * match these values, so native calls must be given getValue(), never ordinal().
         */
        private DimensionUnits(int value) { this.value = value; }
        /**
         * Use of this function is deprecated.
         * Use valueOf instead to obtain the enum value
         * corresponding to the specified int value
         * @param value the int value of one of the enum constants
         * @return the enum constant
         */
        @Deprecated
        public static DimensionUnits fromValue(int value) {
            // This is kept for older callers and has exactly the same behaviour as valueOf(int).
            return valueOf(value);
        }
        /**
         * Returns the enum value corresponding to the specified int value
         * @param value the int value of one of the enum constants
         * @return the enum constant
         */
        public static DimensionUnits valueOf(int value) {
            // The lookup is by native integer value, not by name or ordinal. What an unknown value
            // yields is up to IntegerValuedEnumHelper.
            return IntegerValuedEnumHelper.fromIntValue(DimensionUnits.class, value);
        }
        @Override
        public int getValue() {
            return value;
        }
        private int value;
    }
    /**
         * An enumeration type that defines the lighting model to be used with
         * this vectorize action
         */
        public enum ShadeModels implements IntegerValuedEnum {
        /**
         * No color interpolation
         */
        FLAT(getFLAT()),
        /**
         * Gouraud shading
         */
        SMOOTH(getSMOOTH());
        
        /**
         * The values are fetched from native code at class initialization, the same as for
         * DimensionUnits.
         */
        private native static int getSMOOTH();
        private native static int getFLAT();
        private ShadeModels(int value) { this.value = value; }
        /**
         * Use of this function is deprecated.
         * Use valueOf instead to obtain the enum value
         * corresponding to the specified int value
         * @param value the int value of one of the enum constants
         * @return the enum constant
         */
        @Deprecated
        public static ShadeModels fromValue(int value) {
            return valueOf(value);
        }
        /**
         * Returns the enum value corresponding to the specified int value
         * @param value the int value of one of the enum constants
         * @return the enum constant
         */
        public static ShadeModels valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(ShadeModels.class, value);
        }
        @Override
        public int getValue() {
            return value;
        }
        private int value;
    }
    /**
         * An enumeration type that denotes the orientation of vector output page
         */
        public enum Orientations implements IntegerValuedEnum {
        /**
         * Portrait orientation
         */
        PORTRAIT(getPORTRAIT()),
        /**
         * Landscape orientation
         */
        LANDSCAPE(getLANDSCAPE());
        
        /**
         * The values are fetched from native code at class initialization, the same as for
         * DimensionUnits.
         */
        private native static int getLANDSCAPE();
        private native static int getPORTRAIT();
        private Orientations(int value) { this.value = value; }
        /**
         * Use of this function is deprecated.
         * Use valueOf instead to obtain the enum value
         * corresponding to the specified int value
         * @param value the int value of one of the enum constants
         * @return the enum constant
         */
        @Deprecated
        public static Orientations fromValue(int value) {
            return valueOf(value);
        }
        /**
         * Returns the enum value corresponding to the specified int value
         * @param value the int value of one of the enum constants
         * @return the enum constant
         */
        public static Orientations valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(Orientations.class, value);
        }
        @Override
        public int getValue() {
            return value;
        }
        private int value;
    }
    /**
         * An enumeration type that defines the method used for color translation
         */
        public enum ColorTranslationMethods implements IntegerValuedEnum {
        /**
         * Black colors are converted to white colors; white colors are copied as is
         */
        REVERSE_ONLY_BLACK_AND_WHITE(getREVERSEONLYBLACKANDWHITE()),
        /**
         * All colors are copied unchanged
         */
        AS_IS(getASIS()),
        /**
         * All colors are converted to a reverse-intensity format
         */
        REVERSE(getREVERSE());
        
        /**
         * The values are fetched from native code at class initialization, the same as for
         * DimensionUnits.
         */
        private native static int getREVERSE();
        private native static int getREVERSEONLYBLACKANDWHITE();
        private native static int getASIS();
        private ColorTranslationMethods(int value) { this.value = value; }
        /**
         * Use of this function is deprecated.
         * Use valueOf instead to obtain the enum value
         * corresponding to the specified int value
         * @param value the int value of one of the enum constants
         * @return the enum constant
         */
        @Deprecated
        public static ColorTranslationMethods fromValue(int value) {
            return valueOf(value);
        }
        /**
         * Returns the enum value corresponding to the specified int value
         * @param value the int value of one of the enum constants
         * @return the enum constant
         */
        public static ColorTranslationMethods valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(ColorTranslationMethods.class, value);
        }
        @Override
        public int getValue() {
            return value;
        }
        private int value;
    }
    /**
         * An enumeration type that defines modes for filling junctions (gaps) between drawing elements
         */
        public enum JoinLineStyles implements IntegerValuedEnum {
        /**
         * No fill
         */
        NO_JOIN(getNOJOIN()),
        /**
         * Mitered line join option
         */
        MITERED_JOIN(getMITEREDJOIN()),
        /**
         * Mitered and beveled line join option
         */
        MITERED_BEVELED_JOIN(getMITEREDBEVELEDJOIN()),
        /**
         * Beveled line join option
         */
        BEVELED_JOIN(getBEVELEDJOIN()),
        /**
         * Triangular line join option
         */
        TRIANGULAR_JOIN(getTRIANGULARJOIN()),
        /**
         * Rounded line join option
         */
        ROUNDED_JOIN(getROUNDEDJOIN());
        
        /**
         * The values are fetched from native code at class initialization. The order in which
         * these natives are declared has no effect, because the constant initializers call them by
         * name.
         */
        private native static int getTRIANGULARJOIN();
        private native static int getROUNDEDJOIN();
        private JoinLineStyles(int value) { this.value = value; }
        private native static int getBEVELEDJOIN();
        private native static int getNOJOIN();
        private native static int getMITEREDJOIN();
        private native static int getMITEREDBEVELEDJOIN();
        /**
         * Use of this function is deprecated.
         * Use valueOf instead to obtain the enum value
         * corresponding to the specified int value
         * @param value the int value of one of the enum constants
         * @return the enum constant
         */
        @Deprecated
        public static JoinLineStyles fromValue(int value) {
            return valueOf(value);
        }
        /**
         * Returns the enum value corresponding to the specified int value
         * @param value the int value of one of the enum constants
         * @return the enum constant
         */
        public static JoinLineStyles valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(JoinLineStyles.class, value);
        }
        @Override
        public int getValue() {
            return value;
        }
        private int value;
    }
    /**
         * An enumeration type that defines drawing modes for line ends
         */
        public enum EndLineStyles implements IntegerValuedEnum {
        /**
         * Butt line end
         */
        BUTT_END(getBUTTEND()),
        /**
         * Square line end
         */
        SQUARE_END(getSQUAREEND()),
        /**
         * Triangular line end
         */
        TRIANGULAR_END(getTRIANGULAREND()),
        /**
         * Round line end
         */
        ROUND_END(getROUNDEND());
        
        /**
         * The values are fetched from native code at class initialization. The order of these
         * declarations has no effect on the constants.
         */
        private native static int getROUNDEND();
        private EndLineStyles(int value) { this.value = value; }
        private native static int getTRIANGULAREND();
        private native static int getBUTTEND();
        private native static int getSQUAREEND();
        /**
         * Use of this function is deprecated.
         * Use valueOf instead to obtain the enum value
         * corresponding to the specified int value
         * @param value the int value of one of the enum constants
         * @return the enum constant
         */
        @Deprecated
        public static EndLineStyles fromValue(int value) {
            return valueOf(value);
        }
        /**
         * Returns the enum value corresponding to the specified int value
         * @param value the int value of one of the enum constants
         * @return the enum constant
         */
        public static EndLineStyles valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(EndLineStyles.class, value);
        }
        @Override
        public int getValue() {
            return value;
        }
        private int value;
    }
    /**
         * An enumeration type that denotes the Hidden Line Hidden Surface Removal (HLHSR) mode of the vector output action
         */
        public enum HLHSRModes implements IntegerValuedEnum {
        /**
         * No HLHSR will be applied to the vector drawing
         */
        NO_HLHSR(getNOHLHSR()),
        /**
         * Only the simple hidden line removal algorithm is applied to the drawing
         */
        HLHSR_SIMPLE_PAINTER(getHLHSRSIMPLEPAINTER()),
        /**
         * Only the painter's algorithm based hidden line removal algorithm is applied to the drawing
         */
        HLHSR_PAINTER(getHLHSRPAINTER()),
        /**
         * The painter's algorithm based hidden line removal algorithm is applied to the drawing, and surfaces in the drawing will be removed if not visible
         */
        HLHSR_PAINTER_SURFACE_REMOVAL(getHLHSRPAINTERSURFACEREMOVAL()),
        /**
         * A raster based hidden line removal algorithm is applied to the drawing, and surfaces in the drawing will be removed if not visible
         */
        HLHSR_RASTER(getHLHSRRASTER()),
        /**
         * Hidden lines removal
         */
        HIDDEN_LINES_REMOVAL(getHIDDENLINESREMOVAL());
        
        /**
         * The values are fetched from native code at class initialization. The order of these
         * declarations has no effect on the constants.
         */
        private native static int getHLHSRRASTER();
        private native static int getHIDDENLINESREMOVAL();
        private HLHSRModes(int value) { this.value = value; }
        private native static int getHLHSRPAINTERSURFACEREMOVAL();
        private native static int getNOHLHSR();
        private native static int getHLHSRSIMPLEPAINTER();
        private native static int getHLHSRPAINTER();
        /**
         * Use of this function is deprecated.
         * Use valueOf instead to obtain the enum value
         * corresponding to the specified int value
         * @param value the int value of one of the enum constants
         * @return the enum constant
         */
        @Deprecated
        public static HLHSRModes fromValue(int value) {
            return valueOf(value);
        }
        /**
         * Returns the enum value corresponding to the specified int value
         * @param value the int value of one of the enum constants
         * @return the enum constant
         */
        public static HLHSRModes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(HLHSRModes.class, value);
        }
        @Override
        public int getValue() {
            return value;
        }
        private int value;
    }
    /** @deprecated */
    @Deprecated public static final int INCH = DimensionUnits.getINCH();
    /** @deprecated */
    @Deprecated public static final int MM = DimensionUnits.getMM();
    /** @deprecated */
    @Deprecated public static final int METER = DimensionUnits.getMETER();
    /** @deprecated */
    @Deprecated public static final int FLAT = ShadeModels.getFLAT();
    /** @deprecated */
    @Deprecated public static final int SMOOTH = ShadeModels.getSMOOTH();
    /** @deprecated */
    @Deprecated public static final int PORTRAIT = Orientations.getPORTRAIT();
    /** @deprecated */
    @Deprecated public static final int LANDSCAPE = Orientations.getLANDSCAPE();
    /** @deprecated */
    @Deprecated public static final int REVERSE_ONLY_BLACK_AND_WHITE = ColorTranslationMethods.getREVERSEONLYBLACKANDWHITE();
    /** @deprecated */
    @Deprecated public static final int AS_IS = ColorTranslationMethods.getASIS();
    /** @deprecated */
    @Deprecated public static final int REVERSE = ColorTranslationMethods.getREVERSE();
    /** @deprecated */
    @Deprecated public static final int NO_JOIN = JoinLineStyles.getNOJOIN();
    /** @deprecated */
    @Deprecated public static final int MITERED_JOIN = JoinLineStyles.getMITEREDJOIN();
    /** @deprecated */
    @Deprecated public static final int MITERED_BEVELED_JOIN = JoinLineStyles.getMITEREDBEVELEDJOIN();
    /** @deprecated */
    @Deprecated public static final int BEVELED_JOIN = JoinLineStyles.getBEVELEDJOIN();
    /** @deprecated */
    @Deprecated public static final int TRIANGULAR_JOIN = JoinLineStyles.getTRIANGULARJOIN();
    /** @deprecated */
    @Deprecated public static final int ROUNDED_JOIN = JoinLineStyles.getROUNDEDJOIN();
    /** @deprecated */
    @Deprecated public static final int BUTT_END = EndLineStyles.getBUTTEND();
    /** @deprecated */
    @Deprecated public static final int SQUARE_END = EndLineStyles.getSQUAREEND();
    /** @deprecated */
    @Deprecated public static final int TRIANGULAR_END = EndLineStyles.getTRIANGULAREND();
    /** @deprecated */
    @Deprecated public static final int ROUND_END = EndLineStyles.getROUNDEND();
    /** @deprecated */
    @Deprecated public static final int NO_HLHSR = HLHSRModes.getNOHLHSR();
    /** @deprecated */
    @Deprecated public static final int HLHSR_SIMPLE_PAINTER = HLHSRModes.getHLHSRSIMPLEPAINTER();
    /** @deprecated */
    @Deprecated public static final int HLHSR_PAINTER = HLHSRModes.getHLHSRPAINTER();
    /** @deprecated */
    @Deprecated public static final int HLHSR_PAINTER_SURFACE_REMOVAL = HLHSRModes.getHLHSRPAINTERSURFACEREMOVAL();
    /** @deprecated */
    @Deprecated public static final int HLHSR_RASTER = HLHSRModes.getHLHSRRASTER();
    /** @deprecated */
    @Deprecated public static final int HIDDEN_LINES_REMOVAL = HLHSRModes.getHIDDENLINESREMOVAL();
    /**
     * Every native method below except enableElementImpl takes the native object handle as its
     * first argument. Units are passed as the DimensionUnits native integer.
     */
    private native static int getPenNumImpl(long handle);
    /**
     * length is passed separately from colors. The caller sends 0 when colors is null, so the
     * native side never reads the length of a null array.
     */
    private native static void setPenDescriptionImpl(long handle, int length, Object[] colors, float[] weights, int units);
    private native static void setHLHSRModeImpl(long handle, int mode);
    private native static int getHLHSRModeImpl(long handle);
    private native static void setColorPriorityImpl(long handle, boolean doPriorities);
    private native static boolean getColorPriorityImpl(long handle);
    private native static int getColorTranslationMethodImpl(long handle);
    private native static void setLineEndStyleImpl(long handle, int style);
    private native static float getPixelImageSizeImpl(long handle, int units);
    private native static void setColorTranslationMethodImpl(long handle, int method);
    private native static int getLineJoinsStyleImpl(long handle);
    private native static void setMiterLimitImpl(long handle, float ratio);
    private native static int getLineEndStyleImpl(long handle);
    private native static void setLineJoinsStyleImpl(long handle, int style);
    private native static float getMarkerOffsetImpl(long handle);
    private native static float getPolygonOffsetImpl(long handle);
    private native static float getLineOffsetImpl(long handle);
    /**
     * This one is static and takes a native type name rather than a handle, so it acts on a type
     * and not on one action instance.
     */
    private native static void enableElementImpl(java.lang.String typeName, int element);
    private native static void setShadeModelImpl(long handle, int model);
    private native static boolean isLightingEnabledImpl(long handle);
    private native static void enableLightingImpl(long handle, boolean flag);
    private native static int getShadeModelImpl(long handle);
    private native static void setMarkerOffsetImpl(long handle, float offset);
    private native static void setLineOffsetImpl(long handle, float offset);
    private native static void setPolygonOffsetImpl(long handle, float offset);
    private native static void getStartPositionImpl(long handle, int units, float[] position);
    /**
     * Overloads ending in "Impl1" take an array form of a vector or color, while the plain form
     * takes separate scalars.
     */
    private native static void setStartPositionImpl1(long handle, float[] position, int units);
    private native static void setStartPositionImpl(long handle, float x, float y, int units);
    private native static int getOrientationImpl(long handle);
    private native static void setOrientationImpl(long handle, int orientation);
    private native static float getMiterLimitImpl(long handle);
    private native static void endPageImpl(long handle);
    private native static void setHLHSRRasterCachingImpl(long handle, boolean flag);
    private native static void beginPageImpl(long handle, float[] origin, float[] size, int units);
    private native static boolean getHLHSRRasterCachingImpl(long handle);
    private native static long getVectorOutputImpl(long handle);
    private native static void setHLHSRRasterQualityImpl(long handle, float quality);
    private native static void getDrawingDimensionsImpl(long handle, int units, float[] dimensions);
    private native static void setDrawingDimensionsImpl1(long handle, float[] dimensions, int units);
    private native static void setDrawingDimensionsImpl(long handle, float width, float height, int units);
    private native static float getHLHSRRasterQualityImpl(long handle);
    private native static void setLinePatternSizeImpl(long handle, float size, int units);
    private native static float getNominalWidthImpl(long handle, int units);
    private native static void setNominalWidthImpl(long handle, float width, int units);
    private native static void setPixelImageSizeImpl(long handle, float size, int units);
    private native static float getLinePatternSizeImpl(long handle, int units);
    private native static void setBorderImpl1(long handle, float border, float[] color);
    private native static void setBorderImpl(long handle, float border);
    private native static void setBackgroundColorImpl1(long handle, boolean white, float[] color);
    private native static boolean getBackgroundColorImpl(long handle, float[] color);
    private native static void setBackgroundColorImpl(long handle, boolean white);
    protected SoVectorizeAction(com.calnedor.inventor.Inventor.ConstructorCommand constructorCommand, long cpp_handle) {
super(constructorCommand, cpp_handle);
        // s_checklic is static and is set to false only after checkHcpyLP() returns, so the check
        // runs once per class load instead of once per instance. If the check throws, the flag
        // stays true and the next construction runs it again.
        if (s_checklic) {
            Inventor.checkHcpyLP();
            s_checklic = false;
        }
        // This runs after super(...) has attached the native handle, so field initialization can
        // already reach the native object.
        initializeFields();
    }
    native static java.lang.String getClassTypeId();
    /**
     * This flag is a plain static boolean with no synchronization. Two threads constructing the
     * first instances at the same moment may both run the hardcopy check.
     */
    private static boolean s_checklic = true;
    /**
     * Sets the drawing height and width, in default units
     * (millimeters)
     * @param height height in millimeters
     * @param width width in millimeters
     */
    public void setDrawingDimensions(float width, float height) { setDrawingDimensions(width, height, DimensionUnits.valueOf(DimensionUnits.MM.getValue())); }
    /**
     * Sets the drawing height and width, in default units (millimeters)
     * @param size width and height
     */
    public void setDrawingDimensions(SbVec2f size) { setDrawingDimensions(size, DimensionUnits.valueOf(DimensionUnits.MM.getValue())); }
    /**
     * Returns the default vector output pixel image size, in default units (millimeters)
     * @return pixel size
     */
    public float getPixelImageSize() { return getPixelImageSize(DimensionUnits.valueOf(DimensionUnits.MM.getValue())); }
    /**
     * Sets the pen description without colors or line thicknesses, in default units (millimeters)
     */
    public void setPenDescription() { setPenDescription( (SbColor[]) null, (float[]) null, DimensionUnits.valueOf(DimensionUnits.MM.getValue())); }
    /**
     * Returns the current nominal width, in default units (millimeters)
     * @return nominal width
     */
    public float getNominalWidth() { return getNominalWidth(DimensionUnits.valueOf(DimensionUnits.MM.getValue())); }
    /**
     * Sets the pen colors and uses default line widths
     * @param colors array of pen colors
     */
    public void setPenDescription(SbColor[] colors) { setPenDescription(colors, (float[]) null, DimensionUnits.valueOf(DimensionUnits.MM.getValue())); }
    /**
     * Defines a vector output page
     * @param bottomLeft bottom left corner of vector output page
     * @param topRight top right corner of vector output page
     */
    public void beginPage(SbVec2f bottomLeft, SbVec2f topRight) { beginPage(bottomLeft, topRight, DimensionUnits.valueOf(DimensionUnits.MM.getValue())); }
    /**
     * Sets the size of the pattern to use for drawing dashed and dot-dashed lines
     * @param size pattern size, in default units (millimeters)
     */
    public void setLinePatternSize(float size) { setLinePatternSize(size, DimensionUnits.valueOf(DimensionUnits.MM.getValue())); }
    /**
     * Sets the width of all lines in the vector output
     * @param width line width
     */
    public void setNominalWidth(float width) { setNominalWidth(width, DimensionUnits.valueOf(DimensionUnits.MM.getValue())); }
    /**
     * Sets the size of pixel images in vector output
     * @param size pixel size
     */
    public void setPixelImageSize(float size) { setPixelImageSize(size, DimensionUnits.valueOf(DimensionUnits.MM.getValue())); }
    /**
     * Gets the size of the pattern to use for drawing dashed and dot-dashed lines
     * @return pattern size in default units (millimeters)
     */
    public float getLinePatternSize() { return getLinePatternSize(DimensionUnits.valueOf(DimensionUnits.MM.getValue())); }
    /**
     * Sets starting position for vector output. Sets the coordinates of starting position with respect to the origin, which is the bottom left corner
     * @param x x coordinate of start
     * @param y y coordinate of start
     */
    public void setStartPosition(float x, float y) { setStartPosition(x, y, DimensionUnits.valueOf(DimensionUnits.MM.getValue())); }
    /**
     * Returns the vector output dimensions in default units (millimeters)
     * @return 2D vector with height and width
     */
    public SbVec2f getDrawingDimensions() { return getDrawingDimensions(DimensionUnits.valueOf(DimensionUnits.MM.getValue())); }
    /**
     * Gets the starting position with respect to the origin, which is the bottom left corner, in default units (millimeters)
     * @return a 2D vector with start positions
     */
    public SbVec2f getStartPosition() { return getStartPosition(DimensionUnits.valueOf(DimensionUnits.MM.getValue())); }
    /**
     * Sets starting position for vector output. Sets the coordinates of starting position with respect to the origin, which is the bottom left corner
     * @param position vector with start coordinates
     */
    public void setStartPosition(SbVec2f position) { setStartPosition(position, DimensionUnits.valueOf(DimensionUnits.MM.getValue())); }
    /**
     * Sets the pen colors and line thickness to use while drawing elements
     * @param colors array of pen colors
     * @param lineThickness line thickness
     */
    public void setPenDescription(SbColor[] colors, float[] lineThickness) { setPenDescription(colors, lineThickness, DimensionUnits.valueOf(DimensionUnits.MM.getValue())); }
    /**
     * If position is null, null is passed on to the native side instead of its backing array.
     * units must not be null, or units.getValue() throws a NullPointerException before the native
     * call.
     */
    public void setStartPosition(SbVec2f position, DimensionUnits units) {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            setStartPositionImpl1(getNativeResourceHandle(), (position != null) ? position.array : null, units.getValue());
        } finally { releaseLock(com.calnedor.internal.ObjectManager.globalLock); }
    }
    /**
     * The native call fills position.array in place, so a fresh SbVec2f is returned on each call.
     * Changing the result does not change the action's state.
     */
    public SbVec2f getStartPosition(DimensionUnits units) {
        SbVec2f position = new SbVec2f();
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            getStartPositionImpl(getNativeResourceHandle(), units.getValue(), position.array);
        } finally { releaseLock(com.calnedor.internal.ObjectManager.globalLock); }
        return position;
    }
    /**
     * orientation must not be null, because getValue() is called on it before the native call.
     */
    public void setOrientation(Orientations orientation) {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            setOrientationImpl(getNativeResourceHandle(), orientation.getValue());
        } finally { releaseLock(com.calnedor.internal.ObjectManager.globalLock); }
    }
    /**
     * The native integer is mapped back through IntegerValuedEnumHelper, so a value outside
     * Orientations depends on how that helper handles it.
     */
    public Orientations getOrientation() {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            return IntegerValuedEnumHelper.fromIntValue(Orientations.class, getOrientationImpl(getNativeResourceHandle()));
        } finally { releaseLock(com.calnedor.internal.ObjectManager.globalLock); }
    }
    public void setBorder(float border) {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            setBorderImpl(getNativeResourceHandle(), border);
        } finally { releaseLock(com.calnedor.internal.ObjectManager.globalLock); }
    }
    /**
     * The array starts as 0,0,0 so it is defined even if the native call does not write it.
     */
    public SbColor getBackgroundColor() {
        float[] rgb = new float[3];
        rgb[0] = 0.0f;
        rgb[1] = 0.0f;
        rgb[2] = 0.0f;
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        boolean hasColor;
        try {
            // The boolean returned here decides whether the filled color is used.
            hasColor = getBackgroundColorImpl(getNativeResourceHandle(), rgb);
        } finally { releaseLock(com.calnedor.internal.ObjectManager.globalLock); }
        SbColor color;
        // When the native call returns false the result is null, not black, so callers must check
        // for null.
        if (hasColor) {
            color = new SbColor(rgb[0], rgb[1], rgb[2]);
        } else {
            color = null;
        }
        return color;
    }
    /**
     * units must not be null, because getValue() is called on it before the native call.
     */
    public void setNominalWidth(float width, DimensionUnits units) {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            setNominalWidthImpl(getNativeResourceHandle(), width, units.getValue());
        } finally { releaseLock(com.calnedor.internal.ObjectManager.globalLock); }
    }
    /**
     * A null color is passed through to the native side as null.
     */
    public void setBackgroundColor(boolean white, SbColor color) {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            setBackgroundColorImpl1(getNativeResourceHandle(), white, (color != null) ? color.array : null);
        } finally { releaseLock(com.calnedor.internal.ObjectManager.globalLock); }
    }
    /**
     * A null color is passed through as null. This overload is separate from setBorder(float),
     * which sends no color at all.
     */
    public void setBorder(float border, SbColor color) {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            setBorderImpl1(getNativeResourceHandle(), border, (color != null) ? color.array : null);
        } finally { releaseLock(com.calnedor.internal.ObjectManager.globalLock); }
    }
    public void setBackgroundColor(boolean white) {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            setBackgroundColorImpl(getNativeResourceHandle(), white);
        } finally { releaseLock(com.calnedor.internal.ObjectManager.globalLock); }
    }
    /**
     * units must not be null. The coordinates are relative to the bottom-left origin, in the given
     * units.
     */
    public void setStartPosition(float x, float y, DimensionUnits units) {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            setStartPositionImpl(getNativeResourceHandle(), x, y, units.getValue());
        } finally { releaseLock(com.calnedor.internal.ObjectManager.globalLock); }
    }
    /**
     * Enable/Disable raster based HLHSR caching.
     * @param value True if raster based HLHSR should be cached, False otherwise.
     */
    public void setHLHSRRasterCaching(boolean value) {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            setHLHSRRasterCachingImpl(getNativeResourceHandle(), value);
        } finally { releaseLock(com.calnedor.internal.ObjectManager.globalLock); }
    }
    /**
     * Gets the current raster based HLHSR caching mode
     * @return True if raster based HLHSR should be cached, False otherwise
     */
    public boolean getHLHSRRasterCaching() {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            return getHLHSRRasterCachingImpl(getNativeResourceHandle());
        } finally { releaseLock(com.calnedor.internal.ObjectManager.globalLock); }
    }
    /**
     * Returns the current raster based HLHSR quality
     * @return HLHSR quality
     */
    public float getHLHSRRasterQuality() {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            return getHLHSRRasterQualityImpl(getNativeResourceHandle());
        } finally { releaseLock(com.calnedor.internal.ObjectManager.globalLock); }
    }
    /**
     * Gets the offset to use for drawing line elements
     * @return line offset
     */
    public float getLineOffset() {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            return getLineOffsetImpl(getNativeResourceHandle());
        } finally { releaseLock(com.calnedor.internal.ObjectManager.globalLock); }
    }
    /**
     * Sets the raster based HLHSR quality
     * @param rasterQuality the new raster based HLHSR quality
     */
    public void setHLHSRRasterQuality(float rasterQuality) {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            setHLHSRRasterQualityImpl(getNativeResourceHandle(), rasterQuality);
        } finally { releaseLock(com.calnedor.internal.ObjectManager.globalLock); }
    }
    /**
     * Returns the vector output object used by this action
     * @return the vector output object
     */
    public SoVectorOutput getVectorOutput() {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            // The raw native pointer is wrapped by ObjectManager, which chooses the Java object
            // that stands for it. What comes back for a zero handle depends on that manager.
            return com.calnedor.internal.ObjectManager.getManagedObjectFor(SoVectorOutput.class, Long.valueOf(getVectorOutputImpl(getNativeResourceHandle())));
        } finally { releaseLock(com.calnedor.internal.ObjectManager.globalLock); }
    }
    /**
     * Sets the drawing height and width
     * @param size width and height
     * @param units units of measurement
     */
    public void setDrawingDimensions(SbVec2f size, DimensionUnits units) {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            // A null size is passed through as null. units must not be null.
            setDrawingDimensionsImpl1(getNativeResourceHandle(), (size != null) ? size.array : null, units.getValue());
        } finally { releaseLock(com.calnedor.internal.ObjectManager.globalLock); }
    }
    /**
     * Returns the vector output dimensions
     * @param units units of measurement
     * @return 2D vector with height and width
     */
    public SbVec2f getDrawingDimensions(DimensionUnits units) {
        // The native call writes into this fresh vector's array, so each call returns its own
        // copy.
        SbVec2f dimensions = new SbVec2f();
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            getDrawingDimensionsImpl(getNativeResourceHandle(), units.getValue(), dimensions.array);
        } finally { releaseLock(com.calnedor.internal.ObjectManager.globalLock); }
        return dimensions;
    }
    /**
     * Sets the drawing height and width
     * @param height height
     * @param width width
     * @param units units of measurement
     */
    public void setDrawingDimensions(float width, float height, DimensionUnits units) {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            // The Java parameter order is width then height, and the same order goes to the native
            // call, whatever the Javadoc tag order suggests.
            setDrawingDimensionsImpl(getNativeResourceHandle(), width, height, units.getValue());
        } finally { releaseLock(com.calnedor.internal.ObjectManager.globalLock); }
    }
    /**
     * Defines a vector output page
     * @param bottomLeft bottom left corner of vector output page
     * @param topRight top right corner of vector output page
     * @param units units of measurement
     */
    public void beginPage(SbVec2f bottomLeft, SbVec2f topRight, DimensionUnits units) {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            // Each corner is passed through as null when it is null. Units apply to both corners.
            // Pair this with endPage().
            beginPageImpl(getNativeResourceHandle(), (bottomLeft != null) ? bottomLeft.array : null, (topRight != null) ? topRight.array : null, units.getValue());
        } finally { releaseLock(com.calnedor.internal.ObjectManager.globalLock); }
    }
    /**
     * Indicates the end of the current page.
     */
    public void endPage() {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            // This closes the page opened by beginPage. The Java side does not track whether a
            // page is open.
            endPageImpl(getNativeResourceHandle());
        } finally { releaseLock(com.calnedor.internal.ObjectManager.globalLock); }
    }
    /**
     * Gets the current nominal width
     * @param units unit of measurement
     * @return nominal width
     */
    public float getNominalWidth(DimensionUnits units) {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            return getNominalWidthImpl(getNativeResourceHandle(), units.getValue());
        } finally { releaseLock(com.calnedor.internal.ObjectManager.globalLock); }
    }
    /**
     * Enable/Disable light model calculation.
     * @param enabled enable / disable lighting
     */
    public void enableLighting(boolean enabled) {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            enableLightingImpl(getNativeResourceHandle(), enabled);
        } finally { releaseLock(com.calnedor.internal.ObjectManager.globalLock); }
    }
    /**
     * Tells whether light model calculation is enabled or not.
     * @return True if lighting calculation is enabled, False otherwise
     */
    public boolean isLightingEnabled() {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            return isLightingEnabledImpl(getNativeResourceHandle());
        } finally { releaseLock(com.calnedor.internal.ObjectManager.globalLock); }
    }
    /**
     * Specifies the lighting model to be used with this vectorize action
     * @param shadeModel lighting model
     */
    public void setShadeModel(ShadeModels shadeModel) {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            // shadeModel must not be null, because getValue() is called on it.
            setShadeModelImpl(getNativeResourceHandle(), shadeModel.getValue());
        } finally { releaseLock(com.calnedor.internal.ObjectManager.globalLock); }
    }
    /**
     * Returns the current Hidden Line Hidden Surface Removal mode
     * @return HLHSR mode
     */
    public HLHSRModes getHLHSRMode() {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            // The native mode integer is mapped back to HLHSRModes through
            // IntegerValuedEnumHelper.
            return IntegerValuedEnumHelper.fromIntValue(HLHSRModes.class, getHLHSRModeImpl(getNativeResourceHandle()));
        } finally { releaseLock(com.calnedor.internal.ObjectManager.globalLock); }
    }
    /**
     * Tell whether the Hidden Line Hidden Surface Removal algorithm should take into account element colors or should consider every element of the scene with the same color.
     * @param highPriorityColors True if the Hidden Line Hidden Surface Removal algorithm should take into account element colors.
     */
    public void setColorPriority(boolean highPriorityColors) {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            setColorPriorityImpl(getNativeResourceHandle(), highPriorityColors);
        } finally { releaseLock(com.calnedor.internal.ObjectManager.globalLock); }
    }
    /**
     * Informs whether the Hidden Line Hidden Surface Removal algorithm should take into account element colors or not.
     * @return True if the Hidden Line Hidden Surface Removal algorithm should take into account element colors.
     */
    public boolean getColorPriority() {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            return getColorPriorityImpl(getNativeResourceHandle());
        } finally { releaseLock(com.calnedor.internal.ObjectManager.globalLock); }
    }
    /**
     * Specifies the Hidden Line Hidden Surface Removal mode to use
     * @param mode HLHSR mode
     */
    public void setHLHSRMode(HLHSRModes mode) {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            // mode must not be null, because getValue() is called on it before the lock's try body
            // makes the native call.
            setHLHSRModeImpl(getNativeResourceHandle(), mode.getValue());
        } finally { releaseLock(com.calnedor.internal.ObjectManager.globalLock); }
    }
    /**
     * Returns the current polygon offset
     * @return polygon offset
     */
    public float getPolygonOffset() {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            return getPolygonOffsetImpl(getNativeResourceHandle());
        } finally { releaseLock(com.calnedor.internal.ObjectManager.globalLock); }
    }
    /**
     * Gets the offset to use for drawing point elements
     * @return point offset
     */
    public float getMarkerOffset() {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            return getMarkerOffsetImpl(getNativeResourceHandle());
        } finally { releaseLock(com.calnedor.internal.ObjectManager.globalLock); }
    }
    /**
     * Enables a specified class of elements for processing by this action
     * @param type the type to enable
     * @param enabled the enabled state
     */
    public static void enableElement(Class<? extends Inventor> type, int enabled) {
        // A Java class is mapped to its native type name. A class with no native mapping is
        // rejected before any lock is taken.
        String nativeName = NativeTypeMap.getNativeTypeName(type);
        // This throws IllegalArgumentException with no message for an unmapped type.
        if (nativeName == null)
            throw new IllegalArgumentException();
        // This static method has no instance, so it locks globalLock directly instead of going
        // through acquireLock.
        ObjectManager.globalLock.lock();
        try {
            enableElementImpl(nativeName, enabled);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    /**
     * Sets the offset for drawing point elements
     * @param offset new point offset
     */
    public void setMarkerOffset(float offset) {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            setMarkerOffsetImpl(getNativeResourceHandle(), offset);
        } finally { releaseLock(com.calnedor.internal.ObjectManager.globalLock); }
    }
    public ShadeModels getShadeModel() {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            // The native shade value is mapped back to ShadeModels through
            // IntegerValuedEnumHelper.
            return IntegerValuedEnumHelper.fromIntValue(ShadeModels.class, getShadeModelImpl(getNativeResourceHandle()));
        } finally { releaseLock(com.calnedor.internal.ObjectManager.globalLock); }
    }
    public void setPolygonOffset(float offset) {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            setPolygonOffsetImpl(getNativeResourceHandle(), offset);
        } finally { releaseLock(com.calnedor.internal.ObjectManager.globalLock); }
    }
    public void setLineOffset(float offset) {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            setLineOffsetImpl(getNativeResourceHandle(), offset);
        } finally { releaseLock(com.calnedor.internal.ObjectManager.globalLock); }
    }
    /**
     * Specifies the method used for color translation
     * @param colorTranslationType color translation method
     */
    public void setColorTranslationMethod(ColorTranslationMethods colorTranslationType) {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            // colorTranslationType must not be null, because getValue() is called on it.
            setColorTranslationMethodImpl(getNativeResourceHandle(), colorTranslationType.getValue());
        } finally { releaseLock(com.calnedor.internal.ObjectManager.globalLock); }
    }
    /**
     * Returns the method used for color translation
     * @return color translation method
     */
    public ColorTranslationMethods getColorTranslationMethod() {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            return IntegerValuedEnumHelper.fromIntValue(ColorTranslationMethods.class, getColorTranslationMethodImpl(getNativeResourceHandle()));
        } finally { releaseLock(com.calnedor.internal.ObjectManager.globalLock); }
    }
    /**
     * Sets the drawing mode for line ends
     * @param lineEndingType line end style
     */
    public void setLineEndStyle(EndLineStyles lineEndingType) {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            // lineEndingType must not be null, because getValue() is called on it.
            setLineEndStyleImpl(getNativeResourceHandle(), lineEndingType.getValue());
        } finally { releaseLock(com.calnedor.internal.ObjectManager.globalLock); }
    }
    /**
     * Returns the vector output pixel image size
     * @param units units of measurement
     * @return pixel size
     */
    public float getPixelImageSize(DimensionUnits units) {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            return getPixelImageSizeImpl(getNativeResourceHandle(), units.getValue());
        } finally { releaseLock(com.calnedor.internal.ObjectManager.globalLock); }
    }
    /**
     * Sets the size of the pattern to use for drawing dashed and dot-dashed lines
     * @param size pattern size
     * @param units units of measurement
     */
    public void setLinePatternSize(float size, DimensionUnits units) {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            setLinePatternSizeImpl(getNativeResourceHandle(), size, units.getValue());
        } finally { releaseLock(com.calnedor.internal.ObjectManager.globalLock); }
    }
    /**
     * Gets the size of the pattern to use for drawing dashed and dot-dashed lines
     * @param units units of measurement
     * @return pattern size
     */
    public float getLinePatternSize(DimensionUnits units) {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            return getLinePatternSizeImpl(getNativeResourceHandle(), units.getValue());
        } finally { releaseLock(com.calnedor.internal.ObjectManager.globalLock); }
    }
    /**
     * Sets vector output pixel image size
     * @param size pixel size
     * @param units units of measurement
     */
    public void setPixelImageSize(float size, DimensionUnits units) {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            setPixelImageSizeImpl(getNativeResourceHandle(), size, units.getValue());
        } finally { releaseLock(com.calnedor.internal.ObjectManager.globalLock); }
    }
    /**
     * Returns the current pen miter limit
     * @return pen miter limit
     */
    public float getMiterLimit() {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            return getMiterLimitImpl(getNativeResourceHandle());
        } finally { releaseLock(com.calnedor.internal.ObjectManager.globalLock); }
    }
    /**
     * Sets the pen colors and line thickness to use while drawing elements
     * @param colors array of pen colors
     * @param lineThickness line thickness
     * @param units units of measurement
     */
    public void setPenDescription(SbColor[] colors, float[] lineThickness, DimensionUnits units) {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            // The color count comes from colors.length and is 0 when colors is null. lineThickness
            // is passed as given and may be null; its length is not checked against the color
            // count. For example, 3 colors with null thickness sends length 3 and no widths.
            setPenDescriptionImpl(getNativeResourceHandle(), (colors != null) ? colors.length : 0, colors, lineThickness, units.getValue());
        } finally { releaseLock(com.calnedor.internal.ObjectManager.globalLock); }
    }
    /**
     * Returns the maximum number of pens in the pen list
     * @return number of pens
     */
    public int getPenNum() {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            return getPenNumImpl(getNativeResourceHandle());
        } finally { releaseLock(com.calnedor.internal.ObjectManager.globalLock); }
    }
    /**
     * Sets a new pen miter limit
     * @param limit new pen miter limit
     */
    public void setMiterLimit(float limit) {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            setMiterLimitImpl(getNativeResourceHandle(), limit);
        } finally { releaseLock(com.calnedor.internal.ObjectManager.globalLock); }
    }
    /**
     * Returns the current drawing mode for line ends
     * @return drawing mode
     */
    public EndLineStyles getLineEndStyle() {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            return IntegerValuedEnumHelper.fromIntValue(EndLineStyles.class, getLineEndStyleImpl(getNativeResourceHandle()));
        } finally { releaseLock(com.calnedor.internal.ObjectManager.globalLock); }
    }
    /**
     * Specifies method for filling junctions (gaps) between drawing elements
     * @param jointDrawingType drawing method
     */
    public void setLineJoinsStyle(JoinLineStyles jointDrawingType) {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            // jointDrawingType must not be null, because getValue() is called on it.
            setLineJoinsStyleImpl(getNativeResourceHandle(), jointDrawingType.getValue());
        } finally { releaseLock(com.calnedor.internal.ObjectManager.globalLock); }
    }
    /**
     * Returns the current method for filling junctions (gaps) between drawing elements
     * @return drawing method
     */
    public JoinLineStyles getLineJoinsStyle() {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            // The native join value is mapped back to JoinLineStyles through
            // IntegerValuedEnumHelper.
            return IntegerValuedEnumHelper.fromIntValue(JoinLineStyles.class, getLineJoinsStyleImpl(getNativeResourceHandle()));
        } finally { releaseLock(com.calnedor.internal.ObjectManager.globalLock); }
    }
}
