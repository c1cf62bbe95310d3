/*
 * Wraps a native engine that takes a 2x2 symmetric matrix image and exposes separate output images
 * for the first eigen vector, the second eigen vector and the eigen values. The public constructor
 * builds the native instance in ctorImplSync under ObjectManager's global lock, then the protected
 * constructor binds each public field to its native counterpart through ObjectManager. The
 * outputSelection bit mask is typed on OutputSelections, whose integers, like the deprecated int
 * constants, are read from native getters.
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
 * Eigen-decomposition processing of a 2x2 symmetric matrix image to extract eigen vectors/values.
 */
public class SoEigenDecompositionProcessing2d extends SoImageVizEngine {
    /**
     * Output selections
     */
    public enum OutputSelections implements IntegerValuedEnum  {
        /**
         * Each constant's integer comes from native code when the enum class initializes, so any
         * error from those native calls is raised while the enum is loaded.
         */
        EIGEN_VECTOR_1(getEIGENVECTOR1()),
        EIGEN_VECTOR_2(getEIGENVECTOR2()),
        EIGEN_VALUES(getEIGENVALUES());
        private static native int getEIGENVECTOR1();
        private static native int getEIGENVECTOR2();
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
            // A forwarder that behaves exactly like valueOf(int).
            return valueOf(val);
        }

        /**
         * Converts from an integer value to a enum value.
         */
        public static OutputSelections valueOf(int val)  {
            // Overloads the compiler-generated valueOf(String) with an integer lookup delegated to
            // IntegerValuedEnumHelper.
            return IntegerValuedEnumHelper.fromIntValue(OutputSelections.class, val);
        }

        private int value;
        
    }
    /**
     * Raw int mirrors of the enum values, read from the same native getters, for callers that pass
     * plain integers.
     */
    @Deprecated
    public static final int EIGEN_VECTOR_1 = OutputSelections.getEIGENVECTOR1();
    @Deprecated
    public static final int EIGEN_VECTOR_2 = OutputSelections.getEIGENVECTOR2();
    @Deprecated
    public static final int EIGEN_VALUES = OutputSelections.getEIGENVALUES();

    public final SoSFImageDataAdapter inSymmetricMatrixImage;
    /**
     * Bit-mask field typed on OutputSelections, so its values are built from those constants'
     * integers.
     */
    public final SoSFBitMask<SoEigenDecompositionProcessing2d.OutputSelections> outputSelection;
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outEigenVector1Image;
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outEigenVector2Image;
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outEigenValuesImage;

    /**
     * Output fields are not looked up by name like the inputs but through these dedicated native
     * getters, each taking the native instance handle.
     */
    private static native long getOutEigenVector1ImageFieldHandle(long instance);
    private static native long getOutEigenVector2ImageFieldHandle(long instance);
    private static native long getOutEigenValuesImageFieldHandle(long instance);

    private static native long ctorImpl();

    /**
     * Holds ObjectManager's global lock only around native construction; the finally block
     * releases it even if ctorImpl throws.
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
     * Every lookup reads getNativeResourceHandle(), so fields can only be bound after
     * super(command, handle) has stored the handle; being final, they are assigned nowhere else.
     */
    protected SoEigenDecompositionProcessing2d(Inventor.ConstructorCommand command, long handle) {
        super(command,handle);
        initializeFields();
        inSymmetricMatrixImage =
                ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inSymmetricMatrixImage"));
        outputSelection =
                ObjectManager.getManagedObjectFor(SoSFBitMask.class, getFieldHandle(getNativeResourceHandle(), "outputSelection"), SoEigenDecompositionProcessing2d.OutputSelections.class);
        outEigenVector1Image =
                ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutEigenVector1ImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
        outEigenVector2Image =
                ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutEigenVector2ImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
        outEigenValuesImage =
                ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutEigenValuesImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }

    /**
     * Constructor
     */
    public SoEigenDecompositionProcessing2d() {
        // The handle is built by ctorImplSync before delegation, so creating an instance always
        // goes through the locked native constructor.
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

}
