/*
 * Wraps a native engine that takes a 3x3 symmetric matrix image and exposes four output images:
 * one for each of three eigen vectors and one for the eigen values. Creation first calls
 * ctorImplSync, which runs the native constructor under ObjectManager's global lock. The protected
 * constructor then turns native field handles into managed Java wrappers. It resolves the input
 * and outputSelection by name through getFieldHandle and each output through its own native
 * getter. OutputSelections mirrors native integer codes, and valueOf(int) maps such a code back to
 * its enum constant.
 */
package com.calnedor.imageviz.engines.arithmeticandlogic.arithmeticoperations;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBitMask;

/**
 * Eigen-decomposition processing of a 3x3 symmetric matrix image to extract eigen vectors/values.
 */
public class SoEigenDecompositionProcessing3d extends SoImageVizEngine {
    /**
     * Output selections
     */
    public enum OutputSelections implements IntegerValuedEnum  {
        /**
         * The integer values are fetched from native getters during enum class initialization, so
         * the Java source holds no literal codes to keep in sync.
         */
        EIGEN_VECTOR_1(getEIGENVECTOR1()),
        EIGEN_VECTOR_2(getEIGENVECTOR2()),
        EIGEN_VECTOR_3(getEIGENVECTOR3()),
        EIGEN_VALUES(getEIGENVALUES());
        private static native int getEIGENVECTOR1();
        private static native int getEIGENVECTOR2();
        private static native int getEIGENVECTOR3();
        private static native int getEIGENVALUES();

        private OutputSelections(int val) {
            value = val;
        }

        /**
         * Get the integer value associated with this enum
         */
        public int getValue() {
            return value;
        }

        /**
         * Deprecated:
         * Converts from an integer value to a enum value. Use {@link #valueOf} instead.
         */
        @Deprecated
        public static OutputSelections fromValue(int val)  {
            // Retained for older callers; it only forwards to valueOf(int).
            return valueOf(val);
        }

        /**
         * Converts from an integer value to a enum value.
         */
        public static OutputSelections valueOf(int val)  {
            // Overloads the implicit valueOf(String) of every Java enum; the int variant asks
            // IntegerValuedEnumHelper for the constant whose getValue matches.
            return IntegerValuedEnumHelper.fromIntValue(OutputSelections.class, val);
        }

        private int value;
        
    }
    /**
     * These four ints come from the same native getters as the enum constants, for code still
     * using plain integers instead of OutputSelections.
     */
    @Deprecated
    public static final int EIGEN_VECTOR_1 = OutputSelections.getEIGENVECTOR1();
    @Deprecated
    public static final int EIGEN_VECTOR_2 = OutputSelections.getEIGENVECTOR2();
    @Deprecated
    public static final int EIGEN_VECTOR_3 = OutputSelections.getEIGENVECTOR3();
    @Deprecated
    public static final int EIGEN_VALUES = OutputSelections.getEIGENVALUES();

    public final SoSFImageDataAdapter inSymmetricMatrixImage;
    /**
     * Bit-mask field parameterized by OutputSelections, so masks are composed from those
     * constants' integer values.
     */
    public final SoSFBitMask<SoEigenDecompositionProcessing3d.OutputSelections> outputSelection;
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outEigenVector1Image;
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outEigenVector2Image;
    /**
     * Third eigen vector output, the member the 2x2 variant lacks, bound through
     * getOutEigenVector3ImageFieldHandle.
     */
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter>outEigenVector3Image;
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outEigenValuesImage;

    /**
     * Native lookups for output handles; inputs use getFieldHandle with a name string instead.
     */
    private static native long getOutEigenVector1ImageFieldHandle(long instance);
    private static native long getOutEigenVector2ImageFieldHandle(long instance);
    private static native long getOutEigenVector3ImageFieldHandle(long instance);
    private static native long getOutEigenValuesImageFieldHandle(long instance);

    private static native long ctorImpl();

    /**
     * Serializes native instance creation on ObjectManager.globalLock; the unlock sits in finally
     * so an exception from ctorImpl cannot leave the lock held.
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

    /**
     * Order matters: super(command, handle) must run first because each binding below reads
     * getNativeResourceHandle(), and every final field must be assigned here.
     */
    protected SoEigenDecompositionProcessing3d(Inventor.ConstructorCommand command, long handle) {
        super(command,handle);
        initializeFields();
        inSymmetricMatrixImage =
                ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inSymmetricMatrixImage"));
        outputSelection =
                ObjectManager.getManagedObjectFor(SoSFBitMask.class, getFieldHandle(getNativeResourceHandle(), "outputSelection"), SoEigenDecompositionProcessing3d.OutputSelections.class);
        outEigenVector1Image =
                ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutEigenVector1ImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
        outEigenVector2Image =
                ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutEigenVector2ImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
        outEigenVector3Image =
                ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutEigenVector3ImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
        outEigenValuesImage =
                ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutEigenValuesImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }

    /**
     * Constructor
     */
    public SoEigenDecompositionProcessing3d() {
        // Always creates a new native instance, passing CreateInstance together with the locked
        // constructor's handle.
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

}
