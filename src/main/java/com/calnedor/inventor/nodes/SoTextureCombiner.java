package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFVec4f;

/**
 * Node that controls how multiple textures are combined together.
 */
public class SoTextureCombiner extends SoNode {

    /**
     * Used in the combineRGB and combineAlpha fields
     */
    public enum CombineFunctions implements IntegerValuedEnum {
        /**
        * Texture values replace previous color
        */
        REPLACE(getREPLACE()),
        /**
        * Multiply arguments
        */
        MODULATE(getMODULATE()),
        /**
        * Sum arguments
        */
        ADD(getADD()),
        /**
        * Sum arguments, subtract .5
        */
        ADD_SIGNED(getADDSIGNED()),
        /**
        * Interpolate arguments
        */
        INTERPOLATE(getINTERPOLATE()),
        /**
        * Difference from preceding texture
        */
        SUBTRACT(getSUBTRACT()),
        /**
        * Dot product RGB values
        */
        DOT3_RGB(getDOT3RGB()),
        /**
        * Dot product RGBA values
        */
        DOT3_RGBA(getDOT3RGBA()),
        /**
         * The semicolon ends the constant list. Every constant's integer comes from a native
         * getter that runs while the enum initializes, so the native library must already be
         * loaded at that point or initialization fails with UnsatisfiedLinkError.
         */
        ;
        
        /**
         * Holds the integer the native side uses for this function. It need not equal ordinal(),
         * so pass getValue() to native code, never the ordinal.
         */
        private int value;

        /**
         * The outer class's deprecated int constants call these same getters, so each int constant
         * and its enum's getValue() are read from one source.
         */
        private static native int getREPLACE();
        private static native int getMODULATE();
        private static native int getADD();
        private static native int getADDSIGNED();
        private static native int getINTERPOLATE();
        private static native int getSUBTRACT();
        private static native int getDOT3RGB();
        private static native int getDOT3RGBA();

        /**
         * Runs once per constant with its getter's result. The private field is set only here.
         */
        private CombineFunctions(int value) {
            this.value = value;
        }

        /**
         * Kept for existing callers. It delegates straight to valueOf(int).
         */
        @Deprecated
        public static CombineFunctions fromValue(int value) {
            return valueOf(value);
        }
        
        /**
         * Overloads the compiler-generated valueOf(String). This one maps a native integer, as
         * returned by getValue(), back to its constant, so it works by value and not by name or
         * ordinal.
         */
        static public CombineFunctions valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(CombineFunctions.class, value);
        }
        
        /**
         * Pair this with valueOf(int) to round-trip a function through its native integer.
         */
        public int getValue() {
            return value;
        }

    }

    /**
     * @deprecated Use SoTextureCombiner.CombineFunctions.REPLACE instead.
     * @see CombineFunctions#REPLACE
     */
    @Deprecated
    public static final int REPLACE = CombineFunctions.getREPLACE();
    /**
     * @deprecated Use SoTextureCombiner.CombineFunctions.MODULATE instead.
     * @see CombineFunctions#MODULATE
    */
    @Deprecated
    public static final int MODULATE = CombineFunctions.getMODULATE();
    /**
     * @deprecated Use SoTextureCombiner.CombineFunctions.ADD instead.
     * @see CombineFunctions#ADD
    */
    @Deprecated
    public static final int ADD = CombineFunctions.getADD();
    /**
     * @deprecated Use SoTextureCombiner.CombineFunctions.ADD_SIGNED instead.
     * @see CombineFunctions#ADD_SIGNED
    */
    @Deprecated
    public static final int ADD_SIGNED = CombineFunctions.getADDSIGNED();
    /**
     * @deprecated Use SoTextureCombiner.CombineFunctions.INTERPOLATE instead.
     * @see CombineFunctions#INTERPOLATE
    */
    @Deprecated
    public static final int INTERPOLATE = CombineFunctions.getINTERPOLATE();
    /**
     * @deprecated Use SoTextureCombiner.CombineFunctions.SUBTRACT instead.
     * @see CombineFunctions#SUBTRACT
    */
    @Deprecated
    public static final int SUBTRACT = CombineFunctions.getSUBTRACT();
    /**
     * @deprecated Use SoTextureCombiner.CombineFunctions.DOT3_RGB instead.
     * @see CombineFunctions#DOT3_RGB
    */
    @Deprecated
    public static final int DOT3_RGB = CombineFunctions.getDOT3RGB();
    /**
     * @deprecated Use SoTextureCombiner.CombineFunctions.DOT3_RGBA instead.
     * @see CombineFunctions#DOT3_RGBA
    */
    @Deprecated
    public static final int DOT3_RGBA = CombineFunctions.getDOT3RGBA();

    /**
     * Used in the source fields.
     */
    public enum SourceParameters implements IntegerValuedEnum {
        /**
        * Constant value
        */
        CONSTANT(getCONSTANT()),
        /**
        * Current vertex color
        */
        PRIMARY_COLOR(getPRIMARYCOLOR()),
        /**
        * Preceding texture
        */
        PREVIOUS(getPREVIOUS()),
        /**
        * Current texture for texture operand
        */
        TEXTURE(getTEXTURE()),
        /**
        * Texture index 0
        */
        TEXTURE0(getTEXTURE0()),
        /**
        * Texture index 1
        */
        TEXTURE1(getTEXTURE1()),
        /**
        * Texture index 2
        */
        TEXTURE2(getTEXTURE2()),
        /**
        * Texture index 3
        */
        TEXTURE3(getTEXTURE3()),
        /**
        * Texture index 4
        */
        TEXTURE4(getTEXTURE4()),
        /**
        * Texture index 5
        */
        TEXTURE5(getTEXTURE5()),
        /**
        * Texture index 6
        */
        TEXTURE6(getTEXTURE6()),
        /**
        * Texture index 7
        */
        TEXTURE7(getTEXTURE7()),
        /**
         * As with CombineFunctions, values are fetched natively during enum initialization, so
         * declaration order carries no meaning for native code.
         */
        ;
        
        /**
         * Each of TEXTURE0 to TEXTURE7 reads its own getter. Take the constant itself rather than
         * deriving a unit as TEXTURE0 plus an index.
         */
        private int value;

        /**
         * The outer class's deprecated int constants call these same getters.
         */
        private static native int getCONSTANT();
        private static native int getPRIMARYCOLOR();
        private static native int getPREVIOUS();
        private static native int getTEXTURE();
        private static native int getTEXTURE0();
        private static native int getTEXTURE1();
        private static native int getTEXTURE2();
        private static native int getTEXTURE3();
        private static native int getTEXTURE4();
        private static native int getTEXTURE5();
        private static native int getTEXTURE6();
        private static native int getTEXTURE7();

        /**
         * The value is set once here and never reassigned.
         */
        private SourceParameters(int value) {
            this.value = value;
        }

        /**
         * Deprecated alias that only forwards to valueOf(int).
         */
        @Deprecated
        public static SourceParameters fromValue(int value) {
            return valueOf(value);
        }

        /**
         * Looks up a constant by its native integer, not by name or ordinal. The lookup is done by
         * the helper.
         */
        static public SourceParameters valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(SourceParameters.class, value);
        }
        
        /**
         * Use this value, not ordinal(), when a source selector crosses to native code.
         */
        public int getValue() {
            return value;
        }

    }

    /**
     * @deprecated Use SoTextureCombiner.SourceParameters.CONSTANT instead.
     * @see SourceParameters#CONSTANT
    */
    @Deprecated
    public static final int CONSTANT = SourceParameters.getCONSTANT();
    /**
     * @deprecated Use SoTextureCombiner.SourceParameters.PRIMARY_COLOR instead.
     * @see SourceParameters#PRIMARY_COLOR
    */
    @Deprecated
    public static final int PRIMARY_COLOR = SourceParameters.getPRIMARYCOLOR();
    /**
     * @deprecated Use SoTextureCombiner.SourceParameters.PREVIOUS instead.
     * @see SourceParameters#PREVIOUS
    */
    @Deprecated
    public static final int PREVIOUS = SourceParameters.getPREVIOUS();
    /**
     * @deprecated Use SoTextureCombiner.SourceParameters.TEXTURE instead.
     * @see SourceParameters#TEXTURE
    */
    @Deprecated
    public static final int TEXTURE = SourceParameters.getTEXTURE();
    /**
     * @deprecated Use SoTextureCombiner.SourceParameters.TEXTURE0 instead.
     * @see SourceParameters#TEXTURE0
    */
    @Deprecated
    public static final int TEXTURE0 = SourceParameters.getTEXTURE0();
    /**
     * @deprecated Use SoTextureCombiner.SourceParameters.TEXTURE1 instead.
     * @see SourceParameters#TEXTURE1
    */
    @Deprecated
    public static final int TEXTURE1 = SourceParameters.getTEXTURE1();
    /**
     * @deprecated Use SoTextureCombiner.SourceParameters.TEXTURE2 instead.
     * @see SourceParameters#TEXTURE2
    */
    @Deprecated
    public static final int TEXTURE2 = SourceParameters.getTEXTURE2();
    /**
     * @deprecated Use SoTextureCombiner.SourceParameters.TEXTURE3 instead.
     * @see SourceParameters#TEXTURE3
    */
    @Deprecated
    public static final int TEXTURE3 = SourceParameters.getTEXTURE3();
    /**
     * @deprecated Use SoTextureCombiner.SourceParameters.TEXTURE4 instead.
     * @see SourceParameters#TEXTURE4
    */
    @Deprecated
    public static final int TEXTURE4 = SourceParameters.getTEXTURE4();
    /**
     * @deprecated Use SoTextureCombiner.SourceParameters.TEXTURE5 instead.
     * @see SourceParameters#TEXTURE5
    */
    @Deprecated
    public static final int TEXTURE5 = SourceParameters.getTEXTURE5();
    /**
     * @deprecated Use SoTextureCombiner.SourceParameters.TEXTURE6 instead.
     * @see SourceParameters#TEXTURE6
    */
    @Deprecated
    public static final int TEXTURE6 = SourceParameters.getTEXTURE6();
    /**
     * @deprecated Use SoTextureCombiner.SourceParameters.TEXTURE7 instead.
     * @see SourceParameters#TEXTURE7
    */
    @Deprecated
    public static final int TEXTURE7 = SourceParameters.getTEXTURE7();

    /**
     * Used in the operand fields.
     */
    public enum OperandRGBAs implements IntegerValuedEnum {
        /**
        * Source color
        */
        SRC_COLOR(getSRCCOLOR()),
        /**
        * (1 - source color)
        */
        ONE_MINUS_SRC_COLOR(getONEMINUSSRCCOLOR()),
        /**
        * Source alpha
        */
        SRC_ALPHA(getSRCALPHA()),
        /**
        * (1 - source alpha)
        */
        ONE_MINUS_SRC_ALPHA(getONEMINUSSRCALPHA()),
        /**
         * Values come from native getters during enum initialization, so this order has no native
         * meaning.
         */
        ;
        
        /**
         * This is the native operand integer and is independent of ordinal().
         */
        private int value;

        /**
         * The deprecated int constants of the outer class read these same getters.
         */
        private static native int getSRCCOLOR();
        private static native int getONEMINUSSRCCOLOR();
        private static native int getSRCALPHA();
        private static native int getONEMINUSSRCALPHA();

        /**
         * Set once per constant and never reassigned.
         */
        private OperandRGBAs(int value) {
            this.value = value;
        }

        /**
         * Deprecated alias that forwards to valueOf(int).
         */
        @Deprecated
        public static OperandRGBAs fromValue(int value) {
            return valueOf(value);
        }
        
        /**
         * Maps a native integer back to its operand through the helper, by value.
         */
        static public OperandRGBAs valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(OperandRGBAs.class, value);
        }
        
        /**
         * Hand this to native code, not ordinal().
         */
        public int getValue() {
            return value;
        }

    }

    /**
     * @deprecated Use SoTextureCombiner.OperandRGBAs.SRC_COLOR instead.
     * @see OperandRGBAs#SRC_COLOR
    */
    @Deprecated
    public static final int SRC_COLOR = OperandRGBAs.getSRCCOLOR();
    /**
     * @deprecated Use SoTextureCombiner.OperandRGBAs.ONE_MINUS_SRC_COLOR instead.
     * @see OperandRGBAs#ONE_MINUS_SRC_COLOR
    */
    @Deprecated
    public static final int ONE_MINUS_SRC_COLOR = OperandRGBAs.getONEMINUSSRCCOLOR();
    /**
     * @deprecated Use SoTextureCombiner.OperandRGBAs.SRC_ALPHA instead.
     * @see OperandRGBAs#SRC_ALPHA
    */
    @Deprecated
    public static final int SRC_ALPHA = OperandRGBAs.getSRCALPHA();
    /**
     * @deprecated Use SoTextureCombiner.OperandRGBAs.ONE_MINUS_SRC_ALPHA instead.
     * @see OperandRGBAs#ONE_MINUS_SRC_ALPHA
    */
    @Deprecated
    public static final int ONE_MINUS_SRC_ALPHA = OperandRGBAs.getONEMINUSSRCALPHA();

    /** Combining function for RGB values. */
    public final SoSFEnum<CombineFunctions> combineRGB;
    /** Combining function for alpha values. */
    public final SoSFEnum<CombineFunctions> combineAlpha;
    /** Source for arg0 in the RGB combining function. */
    public final SoSFEnum<SourceParameters> source0RGB;
    /** Source for arg1 in the RGB combining function. */
    public final SoSFEnum<SourceParameters> source1RGB;
    /** Source for arg2 in the RGB combining function. */
    public final SoSFEnum<SourceParameters> source2RGB;
    /** Source for arg0 in the alpha combining function. */
    public final SoSFEnum<SourceParameters> source0Alpha;
    /** Source for arg1 in the alpha combining function. */
    public final SoSFEnum<SourceParameters> source1Alpha;
    /** Source for arg2 in the alpha combining function. */
    public final SoSFEnum<SourceParameters> source2Alpha;
    /** Operand for arg0 in the RGB combining function. */
    public final SoSFEnum<OperandRGBAs> operand0RGB;
    /** Operand for arg1 in the RGB combining function. */
    public final SoSFEnum<OperandRGBAs> operand1RGB;
    /** Operand for arg2 in the RGB combining function. */
    public final SoSFEnum<OperandRGBAs> operand2RGB;
    /** Operand for arg0 in the alpha combining function. */
    public final SoSFEnum<OperandRGBAs> operand0Alpha;
    /** Operand for arg1 in the alpha combining function. */
    public final SoSFEnum<OperandRGBAs> operand1Alpha;
    /** Operand for arg2 in the alpha combining function. */
    public final SoSFEnum<OperandRGBAs> operand2Alpha;
    /** RGB scale factor. */
    public final SoSFFloat scaleRGB;
    /** Alpha scale factor. */
    public final SoSFFloat scaleAlpha;
    /** RGBA values for the CONSTANT source. */
    public final SoSFVec4f constantColor;


    /**
     * Creates the native node and returns its handle. Call it only through ctorImplSync so that
     * creation happens under the global lock.
     */
    private static native long ctorImpl();
    /**
     * Holds ObjectManager.globalLock while the node is created natively. The finally block
     * releases the lock even when ctorImpl throws, so a failed creation cannot leave it held.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        }
        finally{
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Every public field is final, so each must be assigned exactly once below, on every path, or
     * the class will not compile.
     */
    protected SoTextureCombiner(Inventor.ConstructorCommand cmd, long resourceHandle) {
        super(cmd, resourceHandle);

        // The lookups below read getNativeResourceHandle(), so they must stay after super(), which
        // receives the handle, and after this call.
        initializeFields();

        // Fields are found by string name, so a misspelled name still compiles. Each string must
        // match its native field exactly. The enum class argument sets which Java enum SoSFEnum
        // maps values to.
        combineRGB = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "combineRGB"), CombineFunctions.class);
        combineAlpha = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "combineAlpha"), CombineFunctions.class);
        // Each source field is paired with SourceParameters.class, and each operand field below
        // with OperandRGBAs.class. The pairing must match the field's declared type parameter.
        source0RGB = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "source0RGB"), SourceParameters.class);
        source1RGB = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "source1RGB"), SourceParameters.class);
        source2RGB = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "source2RGB"), SourceParameters.class);
        source0Alpha = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "source0Alpha"), SourceParameters.class);
        source1Alpha = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "source1Alpha"), SourceParameters.class);
        source2Alpha = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "source2Alpha"), SourceParameters.class);
        operand0RGB = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "operand0RGB"), OperandRGBAs.class);
        operand1RGB = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "operand1RGB"), OperandRGBAs.class);
        operand2RGB = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "operand2RGB"), OperandRGBAs.class);
        operand0Alpha = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "operand0Alpha"), OperandRGBAs.class);
        operand1Alpha = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "operand1Alpha"), OperandRGBAs.class);
        operand2Alpha = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "operand2Alpha"), OperandRGBAs.class);
        // Float and vector fields take no enum class argument.
        scaleRGB = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "scaleRGB"));
        scaleAlpha = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "scaleAlpha"));
        // As its doc states, this supplies the values for any source set to CONSTANT.
        constantColor = ObjectManager.getManagedObjectFor(SoSFVec4f.class, getFieldHandle(getNativeResourceHandle(), "constantColor"));

    }

    /**
     * Native lookup of this node's type id, returned as a String.
     */
    static native String getClassTypeId();
        

    /**
     * Default constructor.
    */
    public SoTextureCombiner() { this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync()); }
}
