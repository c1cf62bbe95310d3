package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFString;
import com.calnedor.inventor.fields.SoSFUShort;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

/**
 * Axis kit.
 */
public class PoAxis extends PoBaseAxis {

    /**
     * The Enum Visibilities.
     */
    public enum Visibilities implements IntegerValuedEnum {
        
        /** Visibility off. */
        VISIBILITY_OFF(getVISIBILITYOFF()), 
        
        /** Visibility on. */
        VISIBILITY_ON(getVISIBILITYON()), 
        
        /** Visibility depends on higher instance. */
        VISIBILITY_DEPEND(getVISIBILITYDEPEND());

        /**
         * Each constant's int value is read from the native library when the enum class
         * initializes, so the Java ordinal and the stored value may differ; always convert with
         * getValue and valueOf, never with ordinal.
         */
        private native static int getVISIBILITYOFF();

        private native static int getVISIBILITYON();

        private native static int getVISIBILITYDEPEND();

        private int value;

        /**
         * The value is fixed per constant after construction and is the only number exchanged with
         * the native side.
         */
        private Visibilities(int value) {
            this.value = value;
        }

        /**
         * Gets the value represented by this enumeration element.
         *
         * @return the value
         */
        @Override
        public int getValue() {
            return value;
        }

        /**
         * Static factory method from int value
         * @param nativeValue
         * @return
         */
        @Deprecated
        public static Visibilities fromValue(int nativeValue) {
            // Kept only as an alias; it forwards to valueOf with no other behavior.
            return valueOf(nativeValue);
        }

        /**
         * Static factory method from int value
         * @param nativeValue
         * @return
         */
        public static Visibilities valueOf(int nativeValue) {
            // Lookup is by the native int value, not by name, so this overload differs from the
            // built-in valueOf(String).
            return IntegerValuedEnumHelper.fromIntValue(Visibilities.class,
                    nativeValue);
        }
    }

    /**
     * The Enum TextPaths.
     */
    public enum TextPaths implements IntegerValuedEnum {
        
        /** Text path to the right. */
        PATH_RIGHT(getPATHRIGHT()), 
        
        /** Text path to the left. */
        PATH_LEFT(getPATHLEFT()), 
        
        /** Text path to the up. */
        PATH_UP(getPATHUP()), 
        
        /** Text path to the down. */
        PATH_DOWN(getPATHDOWN()), 
        
        /** Text path default depend on instance. */  
        PATH_DEPEND(getPATHDEPEND());

        /**
         * These values are also copied into the deprecated int constants of the outer class, so
         * both forms always carry the same numbers.
         */
        private native static int getPATHRIGHT();

        private native static int getPATHLEFT();

        private native static int getPATHUP();

        private native static int getPATHDOWN();

        private native static int getPATHDEPEND();

        private int value;

        private TextPaths(int value) {
            this.value = value;
        }

        /**
         * Gets the value represented by this enumeration element.
         *
         * @return the value
         */
        @Override
        public int getValue() {
            return value;
        }

        /**
         * Static factory method from int value
         * @param nativeValue
         * @return
         */
        @Deprecated
        public static TextPaths fromValue(int nativeValue) {
            return valueOf(nativeValue);
        }

        /**
         * Static factory method from int value
         * @param nativeValue
         * @return
         */
        public static TextPaths valueOf(int nativeValue) {
            return IntegerValuedEnumHelper.fromIntValue(TextPaths.class,
                    nativeValue);
        }
    }

    /**
     * The Enum GradPositions.
     */
    public enum GradPositions implements IntegerValuedEnum {
        
        /**  Gradation text is above the baseline. */
        GRAD_ABOVE(getGRADABOVE()), 
        
        /**  Gradation text is below the baseline. */
        GRAD_BELOW(getGRADBELOW()), 
        
        /**  Gradation text default depend on instance. */
        GRAD_DEPEND(getGRADDEPEND());

        private native static int getGRADABOVE();

        private native static int getGRADBELOW();

        private native static int getGRADDEPEND();

        private int value;

        private GradPositions(int value) {
            this.value = value;
        }

        /**
         * Gets the value represented by this enumeration element.
         *
         * @return the value
         */
        @Override
        public int getValue() {
            return value;
        }

        /**
         * Static factory method from int value
         * @param nativeValue
         * @return
         */
        @Deprecated
        public static GradPositions fromValue(int nativeValue) {
            return valueOf(nativeValue);
        }

        /**
         * Static factory method from int value
         * @param nativeValue
         * @return
         */
        public static GradPositions valueOf(int nativeValue) {
            return IntegerValuedEnumHelper.fromIntValue(GradPositions.class,
                    nativeValue);
        }
    }

    /**
     * The Enum MarginTypes.
     */
    public enum MarginTypes implements IntegerValuedEnum {

        /** Relative Margin Type. */
        REL_MARGIN(getRELMARGIN()), 
        
        /**  Fixed Margin Type. */
        FIXED_MARGIN(getFIXEDMARGIN());

        private native static int getRELMARGIN();

        private native static int getFIXEDMARGIN();

        private int value;

        private MarginTypes(int value) {
            this.value = value;
        }

        /**
         * Gets the value represented by this enumeration element.
         *
         * @return the value
         */
        @Override
        public int getValue() {
            return value;
        }

        /**
         * Static factory method from int value
         * @param nativeValue
         * @return
         */
        @Deprecated
        public static MarginTypes fromValue(int nativeValue) {
            return valueOf(nativeValue);
        }

        /**
         * Static factory method from int value
         * @param nativeValue
         * @return
         */
        public static MarginTypes valueOf(int nativeValue) {
            return IntegerValuedEnumHelper.fromIntValue(MarginTypes.class,
                    nativeValue);
        }
    }

    /**
     * The Enum TickPositions.
     */
    public enum TickPositions implements IntegerValuedEnum {
        
        /** Ticks are on the same side as the gradations. */
        TICK_GRAD_SIDE(getTICKGRADSIDE()), 
        
        /** Ticks are on the other side of the grads. */
        TICK_GRAD_OTHER_SIDE(getTICKGRADOTHERSIDE()), 
        
        /** Ticks are across the axis line. */
        TICK_ACROSS_AXIS(getTICKACROSSAXIS());

        private native static int getTICKGRADSIDE();

        private native static int getTICKGRADOTHERSIDE();

        private native static int getTICKACROSSAXIS();

        private int value;

        private TickPositions(int value) {
            this.value = value;
        }

        /**
         * Gets the value represented by this enumeration element.
         *
         * @return the value
         */
        @Override
        public int getValue() {
            return value;
        }

        /**
         * Static factory method from int value
         * @param nativeValue
         * @return
         */
        @Deprecated
        public static TickPositions fromValue(int nativeValue) {
            return valueOf(nativeValue);
        }

        /**
         * Static factory method from int value
         * @param nativeValue
         * @return
         */
        public static TickPositions valueOf(int nativeValue) {
            return IntegerValuedEnumHelper.fromIntValue(TickPositions.class,
                    nativeValue);
        }
    }

    /**
     * The Enum TitlePositions.
     */
    public enum TitlePositions implements IntegerValuedEnum {
        
        /** Text is centered in the middle of the axis. */
        TITLE_MIDDLE(getTITLEMIDDLE()), 
        
        /** Text is centered at the end of the axis. */
        TITLE_END(getTITLEEND()), 
        
        /**  Text position default depend on instance. */
        TITLE_DEPEND(getTITLEDEPEND());

        private native static int getTITLEMIDDLE();

        private native static int getTITLEEND();

        private native static int getTITLEDEPEND();

        private int value;

        private TitlePositions(int value) {
            this.value = value;
        }

        /**
         * Gets the value represented by this enumeration element.
         *
         * @return the value
         */
        @Override
        public int getValue() {
            return value;
        }

        /**
         * Static factory method from int value
         * @param nativeValue
         * @return
         */
        @Deprecated
        public static TitlePositions fromValue(int nativeValue) {
            return valueOf(nativeValue);
        }

        /**
         * Static factory method from int value
         * @param nativeValue
         * @return
         */
        public static TitlePositions valueOf(int nativeValue) {
            return IntegerValuedEnumHelper.fromIntValue(TitlePositions.class,
                    nativeValue);
        }
    }

    /**
     * The Enum TickSubDefs.
     */
    public enum TickSubDefs implements IntegerValuedEnum {
        
        /** Subticks are defined by the number of equal-space ticks between main ticks. */
        NUM_SUB_TICK(getNUMSUBTICK()), 
        
        /** Subticks are defined by the period between them. */
        PERIOD_MAIN_TICK(getPERIODMAINTICK());

        private native static int getNUMSUBTICK();

        private native static int getPERIODMAINTICK();

        private int value;

        private TickSubDefs(int value) {
            this.value = value;
        }

        /**
         * Gets the value represented by this enumeration element.
         *
         * @return the value
         */
        @Override
        public int getValue() {
            return value;
        }

        /**
         * Static factory method from int value
         * @param nativeValue
         * @return
         */
        @Deprecated
        public static TickSubDefs fromValue(int nativeValue) {
            return valueOf(nativeValue);
        }

        /**
         * Static factory method from int value
         * @param nativeValue
         * @return
         */
        public static TickSubDefs valueOf(int nativeValue) {
            return IntegerValuedEnumHelper.fromIntValue(TickSubDefs.class,
                    nativeValue);
        }
    }

    /**
     * The Enum AxisReverses.
     */
    public enum AxisReverses implements IntegerValuedEnum {
        
        /** Gradations increase left to right or start from the center outward. */
        AXIS_NO_REVERSE(getAXISNOREVERSE()), 
        
        /** Gradations decrease left to right or start from the outside going inwards. */
        AXIS_REVERSE(getAXISREVERSE()), 
        
        /** The reverse setting depends on instance. */
        AXIS_REVERSE_DEPEND(getAXISREVERSEDEPEND());

        private native static int getAXISNOREVERSE();

        private native static int getAXISREVERSE();

        private native static int getAXISREVERSEDEPEND();

        private int value;

        private AxisReverses(int value) {
            this.value = value;
        }

        /**
         * Gets the value represented by this enumeration element.
         *
         * @return the value
         */
        @Override
        public int getValue() {
            return value;
        }

        /**
         * Static factory method from int value
         * @param nativeValue
         * @return
         */
        @Deprecated
        public static AxisReverses fromValue(int nativeValue) {
            return valueOf(nativeValue);
        }

        /**
         * Static factory method from int value
         * @param nativeValue
         * @return
         */
        public static AxisReverses valueOf(int nativeValue) {
            return IntegerValuedEnumHelper.fromIntValue(AxisReverses.class,
                    nativeValue);
        }
    }

    /**
     * Deprecated int mirrors of the enum values, filled from the same native getters; new code
     * should use the enum constants, which carry these same numbers through getValue.
     */
    @Deprecated
    public final static int VISIBILITY_OFF = Visibilities.getVISIBILITYOFF();
    
    @Deprecated
    public final static int VISIBILITY_ON = Visibilities.getVISIBILITYON();
    
    @Deprecated
    public final static int VISIBILITY_DEPEND = Visibilities.getVISIBILITYDEPEND();
    
    @Deprecated
    public final static int PATH_RIGHT = TextPaths.getPATHRIGHT();
    
    @Deprecated
    public final static int PATH_LEFT = TextPaths.getPATHLEFT();
    
    @Deprecated
    public final static int PATH_UP = TextPaths.getPATHUP();
    
    @Deprecated
    public final static int PATH_DOWN = TextPaths.getPATHDOWN();
    
    @Deprecated
    public final static int PATH_DEPEND = TextPaths.getPATHDEPEND();
    
    @Deprecated
    public final static int GRAD_ABOVE = GradPositions.getGRADABOVE();
    
    @Deprecated
    public final static int GRAD_BELOW = GradPositions.getGRADBELOW();
    
    @Deprecated
    public final static int GRAD_DEPEND = GradPositions.getGRADDEPEND();
    
    @Deprecated
    public final static int REL_MARGIN = MarginTypes.getRELMARGIN();
    
    @Deprecated
    public final static int FIXED_MARGIN = MarginTypes.getFIXEDMARGIN();
    
    @Deprecated
    public final static int TICK_GRAD_SIDE = TickPositions.getTICKGRADSIDE();
    
    @Deprecated
    public final static int TICK_GRAD_OTHER_SIDE = TickPositions.getTICKGRADOTHERSIDE();
    
    @Deprecated
    public final static int TICK_ACROSS_AXIS = TickPositions.getTICKACROSSAXIS();
    
    @Deprecated
    public final static int TITLE_MIDDLE = TitlePositions.getTITLEMIDDLE();
    
    @Deprecated
    public final static int TITLE_END = TitlePositions.getTITLEEND();
    
    @Deprecated
    public final static int TITLE_DEPEND = TitlePositions.getTITLEDEPEND();
    
    @Deprecated
    public final static int NUM_SUB_TICK = TickSubDefs.getNUMSUBTICK();
    
    @Deprecated
    public final static int PERIOD_MAIN_TICK = TickSubDefs.getPERIODMAINTICK();
    
    @Deprecated
    public final static int AXIS_NO_REVERSE = AxisReverses.getAXISNOREVERSE();
    
    @Deprecated
    public final static int AXIS_REVERSE = AxisReverses.getAXISREVERSE();
    
    @Deprecated
    public final static int AXIS_REVERSE_DEPEND = AxisReverses.getAXISREVERSEDEPEND();


    /**
     * The Class GradAttributes.
     */
    public static class GradAttributes {
        
        /** The visibility. */
        public Visibilities visibility;
        
        /** The position. */
        public GradPositions position;
        
        /** The path. */
        public TextPaths path;
        
        /** The font name. */
        public String fontName;
        
        /** The font size. */
        public float fontSize;
        
        /** The distance to the axis. */
        public float distAxis;
        
        /** The flag apply addString . */
        public boolean addStringVisibility;
        
        /** The add String. */
        public String addString;
    }

    /**
     * The Class MarginAttributes.
     */
    public static class MarginAttributes {
        
        /** The type. */
        public MarginTypes type;

        /** The start. */
        public float start;
        
        /** The end. */
        public float end;
    }

    /**
     * The Class TitleAttributes.
     */
    public static class TitleAttributes {
        
        /** The visibility. */
        public Visibilities visibility;
        
        /** The position. */
        public TitlePositions position;
        
        /** The path. */
        public TextPaths path;
        
        /** The font name. */
        public String fontName;
        
        /** The font size. */
        public float fontSize;
        
        /** The distance to the axis. */
        public float distAxis;
        
        /** The string. */
        public String string;
    }

    /**
     * The Class GridAttributes.
     */
    public static class GridAttributes {
        
        /** The visibility. */
        public Visibilities visibility;
        
        /** The length of the grid in the same gradation line. */
        public float lengthGradSide;
        
        /** The length of the grid in the other side of the gradation line. */
        public float lengthGradOtherSide;
    }

    /**
     * The Class ArrowAttributes.
     */
    public static class ArrowAttributes {
        
        /** The visibility. */
        public Visibilities visibility;
        
        /** The height. */
        public float height;
        
        /** The length. */
        public float length;
    }

    /**
     * The Class TickAttributes.
     */
    public static class TickAttributes {
        
        /** The visibility. */
        public Visibilities visibility;
        
        /** The position. */
        public TickPositions position;
        
        /** The main length. */
        public float mainLength;
        
        /** The sub length. */
        public float subLength;
        
        /** The subtick definition. */
        public TickSubDefs def;
        
        /** The number or period. */
        public short numOrPeriod;
        
        /** The first grad. */
        public short firstGrad;
        
        /** The last grad. */
        public short lastGrad;
    }

    /** The grad visibility. */
    public final SoSFEnum<Visibilities> gradVisibility;

    /** The grad position. */
    public final SoSFEnum<GradPositions> gradPosition;

    /** The grad path. */
    public final SoSFEnum<TextPaths> gradPath;

    /** The grad font name. */
    public final SoSFString gradFontName;

    /** The grad font size. */
    public final SoSFFloat gradFontSize;

    /** The grad dist axis. */
    public final SoSFFloat gradDistAxis;

    /** The grad add string visibility. */
    public final SoSFBool gradAddStringVisibility;

    /** The grad add string. */
    public final SoSFString gradAddString;

    /** The margin type. */
    public final SoSFEnum<MarginTypes> marginType;

    /** The margin start. */
    public final SoSFFloat marginStart;

    /** The margin end. */
    public final SoSFFloat marginEnd;

    /** The title visibility. */
    public final SoSFEnum<Visibilities> titleVisibility;

    /** The title position. */
    public final SoSFEnum<TitlePositions> titlePosition;

    /** The title path. */
    public final SoSFEnum<TextPaths> titlePath;

    /** The title font name. */
    public final SoSFString titleFontName;

    /** The title font size. */
    public final SoSFFloat titleFontSize;

    /** The title distance to the axis. */
    public final SoSFFloat titleDistAxis;

    /** The title string. */
    public final SoSFString titleString;

    /** The grid visibility. */
    public final SoSFEnum<Visibilities> gridVisibility;

    /** The grid length grad side. */
    public final SoSFFloat gridLengthGradSide;

    /** The grid length grad other side. */
    public final SoSFFloat gridLengthGradOtherSide;

    /** The arrow visibility. */
    public final SoSFEnum<Visibilities> arrowVisibility;

    /** The arrow height. */
    public final SoSFFloat arrowHeight;

    /** The arrow length. */
    public final SoSFFloat arrowLength;

    /** The tick visibility. */
    public final SoSFEnum<Visibilities> tickVisibility;

    /** The tick position. */
    public final SoSFEnum<TickPositions> tickPosition;

    /** The tick main length. */
    public final SoSFFloat tickMainLength;

    /** The tick sub length. */
    public final SoSFFloat tickSubLength;

    /** The tick sub definition. */
    public final SoSFEnum<TickSubDefs> tickSubDef;

    /** The tick number or period. */
    public final SoSFUShort tickNumOrPeriod;

    /** The tick first grad. */
    public final SoSFUShort tickFirstGrad;

    /** The tick last grad. */
    public final SoSFUShort tickLastGrad;

    /** The reverse flag. */
    public final SoSFEnum<AxisReverses> reverseFlag;

    /** The misc text attr. */
    private PbMiscTextAttr miscTextAttr;

    /**
     * Each public field wraps the native field of the same name, found by string lookup; a
     * misspelled or renamed name here yields a handle the wrapper cannot resolve, so these strings
     * must match the native field names exactly.
     */
    protected PoAxis(Inventor.ConstructorCommand cmd, long instanceHandle) {
        super(cmd, instanceHandle);
        // initializeFields runs before any field wrapper is fetched, so the field handles
        // requested below exist by the time getFieldHandle looks them up.
        initializeFields();
        // Enum fields pass their enum class as a third argument so that reads and writes of the
        // field convert through that enum's getValue and valueOf rather than raw ints.
        this.gradVisibility = ObjectManager.getManagedObjectFor(SoSFEnum.class,
                getFieldHandle(getNativeResourceHandle().longValue(),
                        "gradVisibility"), Visibilities.class);
        this.gradPosition = ObjectManager.getManagedObjectFor(SoSFEnum.class,
                getFieldHandle(getNativeResourceHandle().longValue(),
                        "gradPosition"), GradPositions.class);
        this.gradPath = ObjectManager.getManagedObjectFor(SoSFEnum.class,
                getFieldHandle(getNativeResourceHandle().longValue(),
                        "gradPath"), TextPaths.class);
        this.gradFontName = ObjectManager.getManagedObjectFor(SoSFString.class,
                getFieldHandle(getNativeResourceHandle().longValue(),
                        "gradFontName"));
        this.gradFontSize = ObjectManager.getManagedObjectFor(SoSFFloat.class,
                getFieldHandle(getNativeResourceHandle().longValue(),
                        "gradFontSize"));
        this.gradDistAxis = ObjectManager.getManagedObjectFor(SoSFFloat.class,
                getFieldHandle(getNativeResourceHandle().longValue(),
                        "gradDistAxis"));
        this.gradAddStringVisibility = ObjectManager.getManagedObjectFor(
                SoSFBool.class, getFieldHandle(getNativeResourceHandle().longValue(),
                        "gradAddStringVisibility"));
        this.gradAddString = ObjectManager
                .getManagedObjectFor(SoSFString.class, getFieldHandle(
                        getNativeResourceHandle().longValue(), "gradAddString"));
        this.marginType = ObjectManager.getManagedObjectFor(SoSFEnum.class,
                getFieldHandle(getNativeResourceHandle().longValue(),
                        "marginType"), MarginTypes.class);
        this.marginStart = ObjectManager.getManagedObjectFor(SoSFFloat.class,
                getFieldHandle(getNativeResourceHandle().longValue(),
                        "marginStart"));
        this.marginEnd = ObjectManager.getManagedObjectFor(SoSFFloat.class,
                getFieldHandle(getNativeResourceHandle().longValue(),
                        "marginEnd"));
        this.titleVisibility = ObjectManager.getManagedObjectFor(
                SoSFEnum.class, getFieldHandle(getNativeResourceHandle().longValue(),
                        "titleVisibility"), Visibilities.class);
        this.titlePosition = ObjectManager.getManagedObjectFor(
                SoSFEnum.class, getFieldHandle(getNativeResourceHandle().longValue(),
                        "titlePosition"), TitlePositions.class);
        this.titlePath = ObjectManager.getManagedObjectFor(SoSFEnum.class,
                getFieldHandle(getNativeResourceHandle().longValue(),
                        "titlePath"), TextPaths.class);
        this.titleFontName = ObjectManager.getManagedObjectFor(
                SoSFString.class, getFieldHandle(getNativeResourceHandle().longValue(),
                        "titleFontName"));
        this.titleFontSize = ObjectManager.getManagedObjectFor(
                SoSFFloat.class, getFieldHandle(getNativeResourceHandle().longValue(),
                        "titleFontSize"));
        this.titleDistAxis = ObjectManager.getManagedObjectFor(
                SoSFFloat.class, getFieldHandle(getNativeResourceHandle().longValue(),
                        "titleDistAxis"));
        this.titleString = ObjectManager.getManagedObjectFor(
                SoSFString.class, getFieldHandle(getNativeResourceHandle().longValue(),
                        "titleString"));
        this.gridVisibility = ObjectManager.getManagedObjectFor(
                SoSFEnum.class, getFieldHandle(getNativeResourceHandle().longValue(),
                        "gridVisibility"), Visibilities.class);
        this.gridLengthGradSide = ObjectManager.getManagedObjectFor(
                SoSFFloat.class, getFieldHandle(getNativeResourceHandle().longValue(),
                        "gridLengthGradSide"));
        this.gridLengthGradOtherSide = ObjectManager.getManagedObjectFor(
                SoSFFloat.class, getFieldHandle(getNativeResourceHandle().longValue(),
                        "gridLengthGradOtherSide"));
        this.arrowVisibility = ObjectManager.getManagedObjectFor(
                SoSFEnum.class, getFieldHandle(getNativeResourceHandle().longValue(),
                        "arrowVisibility"), Visibilities.class);
        this.arrowHeight = ObjectManager.getManagedObjectFor(
                SoSFFloat.class, getFieldHandle(getNativeResourceHandle().longValue(),
                        "arrowHeight"));
        this.arrowLength = ObjectManager.getManagedObjectFor(
                SoSFFloat.class, getFieldHandle(getNativeResourceHandle().longValue(),
                        "arrowLength"));
        this.tickVisibility = ObjectManager.getManagedObjectFor(
                SoSFEnum.class, getFieldHandle(getNativeResourceHandle().longValue(),
                        "tickVisibility"), Visibilities.class);
        this.tickPosition = ObjectManager.getManagedObjectFor(SoSFEnum.class,
                getFieldHandle(getNativeResourceHandle().longValue(),
                        "tickPosition"), TickPositions.class);
        this.tickMainLength = ObjectManager.getManagedObjectFor(
                SoSFFloat.class, getFieldHandle(getNativeResourceHandle().longValue(),
                        "tickMainLength"));
        this.tickSubLength = ObjectManager.getManagedObjectFor(SoSFFloat.class,
                getFieldHandle(getNativeResourceHandle().longValue(),
                        "tickSubLength"));
        this.tickSubDef = ObjectManager.getManagedObjectFor(SoSFEnum.class,
                getFieldHandle(getNativeResourceHandle().longValue(),
                        "tickSubDef"), TickSubDefs.class);
        this.tickNumOrPeriod = ObjectManager.getManagedObjectFor(
                SoSFUShort.class, getFieldHandle(getNativeResourceHandle().longValue(),
                        "tickNumOrPeriod"));
        this.tickFirstGrad = ObjectManager.getManagedObjectFor(
                SoSFUShort.class, getFieldHandle(getNativeResourceHandle().longValue(),
                        "tickFirstGrad"));
        this.tickLastGrad = ObjectManager.getManagedObjectFor(
                SoSFUShort.class, getFieldHandle(getNativeResourceHandle().longValue(),
                        "tickLastGrad"));
        this.reverseFlag = ObjectManager.getManagedObjectFor(SoSFEnum.class,
                getFieldHandle(getNativeResourceHandle().longValue(),
                        "reverseFlag"), AxisReverses.class);
    }

    /**
     * Gets the low level type ID from the native library.
     *
     * @return the type ID
     */
    static native String getClassTypeId();

    /**
     * Sets the misc text attr.
     *
     * @param miscTextAttr the new misc text attr
     */
    public void setMiscTextAttr(PbMiscTextAttr miscTextAttr) {
        // The Java reference is stored before the native call so that the wrapper object stays
        // reachable from this kit for as long as the native side points at it; clearing it with
        // null drops that reference as well.
        this.miscTextAttr = miscTextAttr;
        acquireLock(ObjectManager.globalLock);
        try {
            // A null argument is sent as Inventor.ZeroHandle, so passing null clears the attribute
            // on the native side instead of failing on a dereference.
            setMiscTextAttrImpl(getNativeResourceHandle().longValue(),
                    miscTextAttr != null ? miscTextAttr
                            .getNativeResourceHandle().longValue()
                            : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Gets the tick.
     *
     * @return the tick
     */
    public TickAttributes getTick() {
        // Each native getter fills one-element arrays because Java cannot pass primitives or
        // strings by reference; slot 0 of each array receives the value.
        TickAttributes resultStruct = new TickAttributes();

        int[] v_visibility = new int[1];
        int[] v_position = new int[1];
        float[] v_mainLength = new float[1];
        float[] v_subLength = new float[1];
        int[] v_def = new int[1];
        short[] v_numOrPeriod = new short[1];
        short[] v_firstGrad = new short[1];
        short[] v_lastGrad = new short[1];

        // The global lock is held only around the native call; conversion of the returned ints
        // into enums happens after release, since it touches no native state.
        acquireLock(ObjectManager.globalLock);
        try {
            getTickImpl(getNativeResourceHandle().longValue(), v_visibility,
                    v_position, v_mainLength, v_subLength, v_def,
                    v_numOrPeriod, v_firstGrad, v_lastGrad);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }

        // An int that matches no constant of the target enum goes to IntegerValuedEnumHelper
        // unchanged, so whatever that helper does for unknown values is what this field receives.
        resultStruct.visibility = IntegerValuedEnumHelper.fromIntValue(
                Visibilities.class, v_visibility[0]);
        resultStruct.position = IntegerValuedEnumHelper.fromIntValue(
                TickPositions.class, v_position[0]);
        resultStruct.mainLength = v_mainLength[0];
        resultStruct.subLength = v_subLength[0];
        resultStruct.def = IntegerValuedEnumHelper.fromIntValue(
                TickSubDefs.class, v_def[0]);
        // numOrPeriod, firstGrad and lastGrad come from unsigned short fields but are stored in a
        // signed Java short, so values above 32767 read back as negative; mask with 0xFFFF to
        // recover the unsigned number, for example -1 becomes 65535.
        resultStruct.numOrPeriod = v_numOrPeriod[0];
        resultStruct.firstGrad = v_firstGrad[0];
        resultStruct.lastGrad = v_lastGrad[0];

        return resultStruct;
    }

    /**
     * Gets the class nodekit catalog.
     *
     * @return the class nodekit catalog
     */
    public static SoNodekitCatalog getClassNodekitCatalog() {
        SoNodekitCatalog result;
        // This method is static, so it locks the global lock directly instead of going through the
        // instance helpers acquireLock and releaseLock.
        ObjectManager.globalLock.lock();
        try {
            // The catalog is shared by every instance of this kit class and is looked up through
            // the object manager, which maps the native handle to its Java wrapper.
            result = ObjectManager.getManagedObjectFor(SoNodekitCatalog.class,
                    getClassNodekitCatalogImpl());
        } finally {
            ObjectManager.globalLock.unlock();
        }
        return result;
    }

    /**
     * Gets the grid.
     *
     * @return the grid
     */
    public GridAttributes getGrid() {
        GridAttributes resultStruct = new GridAttributes();

        int[] v_visibility = new int[1];
        float[] v_lengthGradSide = new float[1];
        float[] v_lengthGradOtherSide = new float[1];

        acquireLock(ObjectManager.globalLock);
        try {
            getGridImpl(getNativeResourceHandle().longValue(), v_visibility,
                    v_lengthGradSide, v_lengthGradOtherSide);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }

        resultStruct.visibility = IntegerValuedEnumHelper.fromIntValue(
                Visibilities.class, v_visibility[0]);
        resultStruct.lengthGradSide = v_lengthGradSide[0];
        resultStruct.lengthGradOtherSide = v_lengthGradOtherSide[0];

        return resultStruct;
    }

    /**
     * Gets the arrow.
     *
     * @return the arrow
     */
    public ArrowAttributes getArrow() {
        ArrowAttributes resultStruct = new ArrowAttributes();

        int[] v_visibility = new int[1];
        float[] v_height = new float[1];
        float[] v_length = new float[1];

        acquireLock(ObjectManager.globalLock);
        try {
            getArrowImpl(getNativeResourceHandle().longValue(), v_visibility,
                    v_height, v_length);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }

        resultStruct.visibility = IntegerValuedEnumHelper.fromIntValue(
                Visibilities.class, v_visibility[0]);
        resultStruct.height = v_height[0];
        resultStruct.length = v_length[0];

        return resultStruct;
    }

    /**
     * Gets the reverse flag.
     *
     * @return the reverse flag
     */
    public AxisReverses getReverseFlag() {
        AxisReverses resultStruct;
        acquireLock(ObjectManager.globalLock);
        try {
            // The enum conversion runs inside the lock here, unlike the struct getters, because
            // the native result is passed straight into it without a temporary.
            resultStruct = IntegerValuedEnumHelper.fromIntValue(
                    AxisReverses.class, getReverseFlagImpl(getNativeResourceHandle()
                            .longValue()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        return resultStruct;
    }

    /**
     * Gets the title.
     *
     * @return the title
     */
    public TitleAttributes getTitle() {
        TitleAttributes resultStruct = new TitleAttributes();

        int[] v_visibility = new int[1];
        int[] v_position = new int[1];
        int[] v_path = new int[1];
        String[] v_fontName = new String[1];
        float[] v_fontSize = new float[1];
        float[] v_distAxis = new float[1];
        String[] v_string = new String[1];

        acquireLock(ObjectManager.globalLock);
        try {
            getTitleImpl(getNativeResourceHandle().longValue(), v_visibility,
                    v_position, v_path, v_fontName, v_fontSize, v_distAxis,
                    v_string);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }

        resultStruct.visibility = IntegerValuedEnumHelper.fromIntValue(
                Visibilities.class, v_visibility[0]);
        resultStruct.position = IntegerValuedEnumHelper.fromIntValue(
                TitlePositions.class, v_position[0]);
        resultStruct.path = IntegerValuedEnumHelper.fromIntValue(
                TextPaths.class, v_path[0]);
        resultStruct.fontName = v_fontName[0];
        resultStruct.fontSize = v_fontSize[0];
        resultStruct.distAxis = v_distAxis[0];
        resultStruct.string = v_string[0];

        return resultStruct;
    }

    /**
     * Gets the misc text attr.
     *
     * @return the misc text attr
     */
    public PbMiscTextAttr getMiscTextAttr() {
        // The returned attribute is fetched from the native side on each call rather than from the
        // miscTextAttr field, so it reflects the native state even if it was changed there.
        acquireLock(ObjectManager.globalLock);
        try {
            // The return inside try still runs the finally block, so the lock is released after
            // the wrapper lookup completes.
            return ObjectManager.getManagedObjectFor(PbMiscTextAttr.class,
                    getMiscTextAttrImpl(getNativeResourceHandle().longValue()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Gets the grad.
     *
     * @return the grad
     */
    public GradAttributes getGrad() {
        GradAttributes resultStruct = new GradAttributes();

        int[] v_visibility = new int[1];
        int[] v_position = new int[1];
        int[] v_path = new int[1];
        String[] v_fontName = new String[1];
        float[] v_fontSize = new float[1];
        float[] v_distAxis = new float[1];
        boolean[] v_addStringVisibility = new boolean[1];
        String[] v_addString = new String[1];

        acquireLock(ObjectManager.globalLock);
        try {
            getGradImpl(getNativeResourceHandle().longValue(), v_visibility,
                    v_position, v_path, v_fontName, v_fontSize, v_distAxis,
                    v_addStringVisibility, v_addString);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }

        resultStruct.visibility = IntegerValuedEnumHelper.fromIntValue(
                Visibilities.class, v_visibility[0]);
        resultStruct.position = IntegerValuedEnumHelper.fromIntValue(
                GradPositions.class, v_position[0]);
        resultStruct.path = IntegerValuedEnumHelper.fromIntValue(
                TextPaths.class, v_path[0]);
        resultStruct.fontName = v_fontName[0];
        resultStruct.fontSize = v_fontSize[0];
        resultStruct.distAxis = v_distAxis[0];
        resultStruct.addStringVisibility = v_addStringVisibility[0];
        resultStruct.addString = v_addString[0];

        return resultStruct;
    }

    /**
     * Gets the margin.
     *
     * @return the margin
     */
    public MarginAttributes getMargin() {
        MarginAttributes resultStruct = new MarginAttributes();

        int[] v_type = new int[1];
        float[] v_start = new float[1];
        float[] v_end = new float[1];

        acquireLock(ObjectManager.globalLock);
        try {
            getMarginImpl(getNativeResourceHandle().longValue(), v_type, v_start,
                    v_end);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }

        resultStruct.type = IntegerValuedEnumHelper.fromIntValue(
                MarginTypes.class, v_type[0]);
        resultStruct.start = v_start[0];
        resultStruct.end = v_end[0];

        return resultStruct;
    }

    /**
     * Gets the margin impl.
     *
     * @param nativeResourceHandle the native resource handle
     * @param v_type the margin type
     * @param v_start the start position
     * @param v_end the end position
     */
    private static native void getMarginImpl(long nativeResourceHandle,
            int[] v_type, float[] v_start, float[] v_end);

    /**
     * Gets the title impl.
     *
     * @param nativeResourceHandle the native resource handle
     * @param v_visibility the visibility flag
     * @param v_position the text position
     * @param v_path the text path
     * @param v_fontName the font name
     * @param v_fontSize the font size
     * @param v_distAxis the distance from the axis
     * @param v_string the title string
     */
    private static native void getTitleImpl(long nativeResourceHandle,
            int[] v_visibility, int[] v_position, int[] v_path,
            String[] v_fontName, float[] v_fontSize, float[] v_distAxis,
            String[] v_string);

    /**
     * Gets the misc text attr impl.
     *
     * @param nativeResourceHandle the native resource handle
     * @return the misc text attr impl
     */
    private static native long getMiscTextAttrImpl(long nativeResourceHandle);

    /**
     * Gets the grad.
     *
     * @param nativeResourceHandle the native resource handle
     * @param v_visibility the grads visibility
     * @param v_position the grads position
     * @param v_path the path
     * @param v_fontName the font name
     * @param v_fontSize the font size
     * @param v_distAxis the distance from the axis
     * @param v_addStringVisibility the additional text visibility
     * @param v_addString the additional text
     */
    private static native void getGradImpl(long nativeResourceHandle,
            int[] v_visibility, int[] v_position, int[] v_path,
            String[] v_fontName, float[] v_fontSize, float[] v_distAxis,
            boolean[] v_addStringVisibility, String[] v_addString);

    /**
     * Gets the tick impl.
     *
     * @param nativeResourceHandle the native resource handle
     * @param v_visibility the tick visibility flag
     * @param v_position the tick position
     * @param v_mainLength the main length
     * @param v_subLength the sub length
     * @param v_def the definition
     * @param v_numOrPeriod the number or period
     * @param v_firstGrad the first grad
     * @param v_lastGrad the last grad
     */
    private static native void getTickImpl(long nativeResourceHandle,
            int[] v_visibility, int[] v_position, float[] v_mainLength,
            float[] v_subLength, int[] v_def, short[] v_numOrPeriod,
            short[] v_firstGrad, short[] v_lastGrad);

    /**
     * Gets the reverse flag impl.
     *
     * @param nativeResourceHandle the native resource handle
     * @return the reverse flag impl
     */
    private static native int getReverseFlagImpl(long nativeResourceHandle);

    /**
     * Gets the grid impl.
     *
     * @param nativeResourceHandle the native resource handle
     * @param v_visibility the visibility flag
     * @param v_lengthGradSide the length along the grad side
     * @param v_lengthGradOtherSide the length along the other grad side
     */
    private static native void getGridImpl(long nativeResourceHandle,
            int[] v_visibility, float[] v_lengthGradSide,
            float[] v_lengthGradOtherSide);

    /**
     * Gets the arrow impl.
     *
     * @param nativeResourceHandle the native resource handle
     * @param v_visibility the arrow visibility
     * @param v_height the arrow height
     * @param v_length the arrow length
     */
    private static native void getArrowImpl(long nativeResourceHandle,
            int[] v_visibility, float[] v_height, float[] v_length);

    /**
     * Sets the misc text attr impl.
     *
     * @param nativeResourceHandle the native resource handle
     * @param miscTextAttr the misc text attr
     */
    private static native void setMiscTextAttrImpl(long nativeResourceHandle,
            long miscTextAttr);

    /**
     * Gets the class nodekit catalog impl.
     *
     * @return the class nodekit catalog impl
     */
    private static native long getClassNodekitCatalogImpl();

}
