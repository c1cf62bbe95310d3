package com.calnedor.imageviz.engines.mathematicalmorphology.erosionanddilation;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFInt32;

/**
 * This engine computes a 3D Erosion morphological operation using a ball as
 * structuring element.
 * 
 * Objects in the image will be eroded, thereby shrunk.
 * <p>
 * This engine only works with 3D images.
 *
 */
public class SoErosionBallProcessing3d extends
        SoImageVizEngine
{

    /**
     * Creates the native engine and returns its handle. Call it only through ctorImplSync, so that
     * creation is serialized.
     */
    private final static native long ctorImpl();

    private static long ctorImplSync()
    {
        // The lock is released in finally, so an exception from ctorImpl does not leave it held.
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }

    }

    /**
     * The output field handle comes from its own native accessor, not from a by-name lookup like
     * the inputs.
     */
    private final static native long getOutImageFieldHandle(long sObjectNativeHandle);

    /**
     * Constructor for a new instance of the engine.
     */
    protected SoErosionBallProcessing3d(Inventor.ConstructorCommand createCommand, long nativeObjectHandle)
    {
        // The native handle passed in is already created; all field lookups below depend on it.
        super(createCommand, nativeObjectHandle);
        // Fields are initialized before their managed wrappers are fetched.
        initializeFields();

        inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));

        elementSize = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "elementSize"));

        // The PrecisionModes class lets integer values of this field convert to and from the enum
        // constants.
        precisionMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "precisionMode"), PrecisionModes.class);

        // The output is typed as a field of SoSFImageDataAdapter that carries an
        // SoImageDataAdapter value.
        outImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }

    /**
     * Java trick to handle valued field enums.
     */
    public static enum PrecisionModes
        implements IntegerValuedEnum
    {
        /**
         * Faster mode (faster but less accurate).
         */
        FASTER(getFASTER()),

        /**
         * Precise mode.
         */
        PRECISE(getPRECISE());

        /**
         * FASTER and PRECISE take their integers from native code, keeping the Java and native
         * enums in agreement.
         */
        private static native int getFASTER();

        private static native int getPRECISE();

        private int value;

        private PrecisionModes(int value) {
            this.value = value;
        }

        @Deprecated
        public static PrecisionModes fromValue(int intValue) {
            // Compatibility alias. It behaves exactly like valueOf.
            return valueOf(intValue);
        }

        public static PrecisionModes valueOf(int intValue) {
            // Returns the constant whose native value equals intValue. How an unmatched value is
            // handled is up to IntegerValuedEnumHelper.
            return IntegerValuedEnumHelper.fromIntValue(PrecisionModes.class, intValue);
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    /**
     * Faster mode (faster but less accurate).
     */
    @Deprecated
    public final static int FASTER = PrecisionModes.getFASTER();

    /**
     * Precise mode.
     */
    @Deprecated
    public final static int PRECISE = PrecisionModes.getPRECISE();

    /**
     * Default constructor.
     */
    public SoErosionBallProcessing3d() {
        // Native creation happens under the global lock before the fields are bound.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * Input image. 
     */
    public final SoSFImageDataAdapter inImage;

    /**
     * Size of the ball structuring element.
     */
    public final SoSFInt32 elementSize;

    /**
     * Precision mode to allow to choose between a "faster to compute"
     * or a "more accurate" algorithm.
     */
    public final SoSFEnum<PrecisionModes> precisionMode;

    /**
     * OUTPUT: Result of the processing.
     */
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;

}
