/*
 * Wraps a native image engine with computeMode, inImage, a rangeMode choice, two integer-pair
 * fields intensityRangeInput and intensityRangeOutput, and outImage. RangeModes maps its two
 * constants to integers read from native code. The deprecated int constants on the outer class
 * call the same native getters, so each equals getValue() of the like-named enum constant.
 * Construction creates the native object under the global lock, then binds each public field to a
 * managed wrapper, with rangeMode typed to RangeModes.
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
import com.calnedor.inventor.fields.SoSFVec2i32;

public class SoHistogramEqualizationProcessing extends SoImageVizEngine {
    /**
     * The integer values come from native getters evaluated when the enum class is initialized, so
     * the native library has to be loaded by then or the JVM throws UnsatisfiedLinkError.
     */
    public static enum RangeModes implements IntegerValuedEnum {
        MIN_MAX(getMINMAX()),
        OTHER(getOTHER());

        private RangeModes(int value) {
            this.value = value;
        }

        private int value;

        private static native int getOTHER();

        private static native int getMINMAX();

        /**
         * @deprecated Use {@link #valueOf(int)} instead.
         */
        @Deprecated
        public static RangeModes fromValue(int value) {
            // Kept only as a forwarder; it returns exactly what valueOf(int) returns.
            return valueOf(value);
        }

        /**
         * Overloads the implicit valueOf(String) by parameter type; finding a constant from its
         * integer is delegated to IntegerValuedEnumHelper.fromIntValue.
         */
        public static RangeModes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(RangeModes.class, value);
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    /**
     * To be used with {@link #rangeMode}.
     */
    @Deprecated
    public static final int MIN_MAX = RangeModes.getMINMAX();
    /**
     * To be used with {@link #rangeMode}.
     */
    @Deprecated
    public static final int OTHER = RangeModes.getOTHER();

    protected SoHistogramEqualizationProcessing(Inventor.ConstructorCommand constructorCommand, long resourceHandle) {
        super(constructorCommand, resourceHandle);
        initializeFields();
        this.computeMode = ObjectManager.getManagedObjectFor(
            SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"),
            ComputeModes.class);
        this.inImage = ObjectManager.getManagedObjectFor(
            SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
        // Passing RangeModes.class ties this SoSFEnum to RangeModes, matching the field's declared
        // generic type.
        this.rangeMode = ObjectManager.getManagedObjectFor(
            SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "rangeMode"),
            RangeModes.class);
        this.intensityRangeInput = ObjectManager.getManagedObjectFor(
            SoSFVec2i32.class, getFieldHandle(getNativeResourceHandle(), "intensityRangeInput"));
        this.intensityRangeOutput = ObjectManager.getManagedObjectFor(
            SoSFVec2i32.class, getFieldHandle(getNativeResourceHandle(), "intensityRangeOutput"));
        this.outImage = ObjectManager.getManagedObjectFor(
            SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()),
            SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }

    private static native long getOutImageFieldHandle(long resourceHandle);


    private static native long ctorImpl();

    /**
     * The global lock is held only for ctorImpl; the finally unlocks it even on exception.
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

    public final SoSFEnum<ComputeModes> computeMode;
    public final SoSFImageDataAdapter inImage;
    public final SoSFEnum<RangeModes> rangeMode;
    public final SoSFVec2i32 intensityRangeInput;
    public final SoSFVec2i32 intensityRangeOutput;
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;

    /**
     * Constructor
     */
    public SoHistogramEqualizationProcessing() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
