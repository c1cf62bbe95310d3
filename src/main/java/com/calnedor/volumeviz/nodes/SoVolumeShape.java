package com.calnedor.volumeviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.ldm.nodes.SoLdmShape;

/** 
 * A SoVolumeShape is an abstract class for creating volume-rendered objects.
 */

public abstract class SoVolumeShape extends SoLdmShape
{


    /**
     * Constant values come from native code at class initialization, so do not compare them
     * against literal numbers.
     */
    public enum Interpolations implements IntegerValuedEnum
    {
        /**
         *  No interpolation is performed. The value of the closest texel is used.*/
        NEAREST(getNEAREST()),
        /**
         *  Linear interpolation is performed in XY direction.
         */
        LINEAR(getLINEAR()),
        /**
         *  Linear interpolation is performed in X, Y and Z direction.
         */
        TRILINEAR(getTRILINEAR()),
        /**
         * Declaration order here decides Java ordinal() only; the integer sent to native code is
         * always the fetched value.
         */
        MULTISAMPLE_12(getMULTISAMPLE12()),
        CUBIC(getCUBIC());

        private Interpolations(int value) {
            this.value = value;
        }

        private static native int getNEAREST();
        private static native int getLINEAR();
        private static native int getTRILINEAR();
        private static native int getMULTISAMPLE12();
        private static native int getCUBIC();

        @Deprecated // Use valueOf instead.
        public static Interpolations fromValue(int value)
        {
            return Interpolations.valueOf(value);
        }

        public static Interpolations valueOf(int value)
        {
            return IntegerValuedEnumHelper.fromIntValue(Interpolations.class, value);
        }

        @Override
        public int getValue() {
            return value;
        }

        private int value;
    }

    /**
     * Values are fetched from native code like the interpolation constants.
     */
    public enum Compositions implements IntegerValuedEnum
    {
        /**
         *  Returns the maximum of all samples per subpixel.*/
        MAX_INTENSITY(getMAXINTENSITY()),
        /**
         *  Returns the minimum of all samples per subpixel.*/
        MIN_INTENSITY(getMININTENSITY()),
        /**
         *  Returns the sum of all samples per subpixel.*/
        SUM_INTENSITY(getSUMINTENSITY()),
        /**
         *  Traditional alpha blending is performed.*/
        ALPHA_BLENDING(getALPHABLENDING()),
        /**
         * COMPOSITION_LAST is exposed like any other constant and goes through the same native
         * lookup.
         */
        COMPOSITION_LAST(getCOMPOSITIONLAST());

        private Compositions(int value) {
            this.value = value;
        }

        private static native int getMAXINTENSITY();
        private static native int getMININTENSITY();
        private static native int getSUMINTENSITY();
        private static native int getALPHABLENDING();
        private static native int getCOMPOSITIONLAST();

        @Deprecated // Use valueOf instead.
        public static Compositions fromValue(int value)
        {
            return Compositions.valueOf(value);
        }

        public static Compositions valueOf(int value)
        {
            return IntegerValuedEnumHelper.fromIntValue(Compositions.class, value);
        }

        @Override
        public int getValue() {
            return value;
        }

        private int value;
    }

    /** 
     * @deprecated */
    @Deprecated
    public static final int NEAREST = Interpolations.getNEAREST();
    /** 
     * @deprecated */
    @Deprecated
    public static final int LINEAR = Interpolations.getLINEAR();
    /** 
     * @deprecated */
    @Deprecated
    public static final int TRILINEAR = Interpolations.getTRILINEAR();
    /** 
     * @deprecated */
    @Deprecated
    public static final int MULTISAMPLE_12 = Interpolations.getMULTISAMPLE12();
    /** 
     * @deprecated */
    @Deprecated
    public static final int CUBIC = Interpolations.getCUBIC();

    /** 
     * @deprecated */
    @Deprecated
    public static final int MAX_INTENSITY = Compositions.getMAXINTENSITY();
    /** 
     * @deprecated */
    @Deprecated
    public static final int MIN_INTENSITY = Compositions.getMININTENSITY();
    /** 
     * @deprecated */
    @Deprecated
    public static final int SUM_INTENSITY = Compositions.getSUMINTENSITY();
    /** 
     * @deprecated */
    @Deprecated
    public static final int ALPHA_BLENDING = Compositions.getALPHABLENDING();
    /** 
     * @deprecated */
    @Deprecated
    public static final int COMPOSITION_LAST = Compositions.getCOMPOSITIONLAST();

    /**
     * Interpolation to be used for rendering (NEAREST, LINEAR, TRILINEAR, MULTISAMPLE_12, CUBIC).
     */
    public final SoSFEnum<Interpolations> interpolation;

    /** 
     * @deprecated */
    @Deprecated
    public final SoSFEnum<Compositions> composition;
    /**
     * @exclude
     */
    protected SoVolumeShape(Inventor.ConstructorCommand command, long handle) {
        // The superclass must bind the native handle before the field handles can be looked up on
        // it.
        super(command, handle);
        initializeFields();
        // The enum class is passed so the field converts native integers to Interpolations
        // constants.
        interpolation = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "interpolation"), Interpolations.class);
        // Still bound to the native field although deprecated, so older code that sets it keeps
        // its effect.
        composition = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "composition"), Compositions.class);
    }
    native static String getClassTypeId();
}
