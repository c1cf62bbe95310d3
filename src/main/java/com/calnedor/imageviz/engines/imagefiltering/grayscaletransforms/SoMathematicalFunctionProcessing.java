/*
 * Wraps a native image engine with a mathematicalOperator choice, an inRealImage input and an
 * outRealImage output. MathematicalOperators has four constants whose integers are read from
 * native getters when the enum initializes. The four deprecated int constants on the outer class
 * call the same getters, so each equals getValue() of its like-named constant. The public
 * constructor creates the native object while holding the global lock. The protected constructor
 * then initializes the base engine and binds each field to a managed wrapper, finding the inputs
 * by name and the output through a native accessor.
 */
package com.calnedor.imageviz.engines.imagefiltering.grayscaletransforms;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;

public class SoMathematicalFunctionProcessing extends SoImageVizEngine {
    /**
     * Each constant's integer comes from a separate native getter, so declaration order says
     * nothing about the values; compare with getValue(), not ordinal().
     */
    public static enum MathematicalOperators implements IntegerValuedEnum {
        EXPONENTIAL(getEXPONENTIAL()),
        LOGARITHM(getLOGARITHM()),
        SQUARE(getSQUARE()),
        SQUAREROOT(getSQUAREROOT());

        private MathematicalOperators(int value) {
            this.value = value;
        }

        private int value;

        private static native int getEXPONENTIAL();

        private static native int getLOGARITHM();

        private static native int getSQUARE();

        private static native int getSQUAREROOT();

        /**
         * @deprecated Use {@link #valueOf(int)} instead.
         */
        @Deprecated
        public static MathematicalOperators fromValue(int value) {
            return valueOf(value);
        }

        /**
         * Returns the constant whose native integer matches value. What happens for an integer
         * that matches none of the four is left to IntegerValuedEnumHelper.fromIntValue.
         */
        public static MathematicalOperators valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(MathematicalOperators.class, value);
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    /**
     * To be used with {@link #mathematicalOperator}.
     */
    @Deprecated
    public static final int EXPONENTIAL = MathematicalOperators.getEXPONENTIAL();
    /**
     * To be used with {@link #mathematicalOperator}.
     */
    @Deprecated
    public static final int LOGARITHM   = MathematicalOperators.getLOGARITHM();
    /**
     * To be used with {@link #mathematicalOperator}.
     */
    @Deprecated
    public static final int SQUARE      = MathematicalOperators.getSQUARE();
    /**
     * To be used with {@link #mathematicalOperator}.
     */
    @Deprecated
    public static final int SQUAREROOT  = MathematicalOperators.getSQUAREROOT();

    protected SoMathematicalFunctionProcessing(Inventor.ConstructorCommand constructorCommand, long resourceHandle) {
        super(constructorCommand, resourceHandle);
        initializeFields();
        // MathematicalOperators.class types the SoSFEnum wrapper to match the field's declaration
        // as SoSFEnum<MathematicalOperators>.
        this.mathematicalOperator = ObjectManager.getManagedObjectFor(
            SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "mathematicalOperator"),
            MathematicalOperators.class);
        this.inRealImage = ObjectManager.getManagedObjectFor(
            SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inRealImage"));
        this.outRealImage = ObjectManager.getManagedObjectFor(
            SoImageVizEngineOutput.class, getOutRealImageFieldHandle(getNativeResourceHandle()),
            SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }

    private static native long getOutRealImageFieldHandle(long resourceHandle);


    private static native long ctorImpl();

    /**
     * Static so it can run inside this(...) before the instance exists; the finally releases
     * globalLock whether ctorImpl returns or throws.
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

    public final SoSFEnum<MathematicalOperators> mathematicalOperator;
    public final SoSFImageDataAdapter inRealImage;
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outRealImage;

    /**
     * Constructor
     */
    public SoMathematicalFunctionProcessing() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
