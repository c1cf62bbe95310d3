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
 * This engine computes a 2D Erosion morphological operation using a disk as
 * structuring element.
 * 
 * Objects in the image will be eroded, thereby shrunk.
 * <p>
 * This engine only works with 2D images.
 *
 */
public class SoErosionDiskProcessing2d extends
        SoImageVizEngine
{

    /**
     * Native engine creation. Call it only via ctorImplSync so that it runs under the global lock.
     */
    private final static native long ctorImpl();

    private static long ctorImplSync()
    {
        // The lock is released in finally even when ctorImpl throws.
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }

    }

    /**
     * The output field handle is obtained through its own native call rather than by name.
     */
    private final static native long getOutImageFieldHandle(long sObjectNativeHandle);

    /**
     * Constructor for a new instance of the engine.
     */
    protected SoErosionDiskProcessing2d(Inventor.ConstructorCommand createCommand, long nativeObjectHandle)
    {
        // Relies on a native handle that already exists; every field lookup below reads from it.
        super(createCommand, nativeObjectHandle);
        // Fields are initialized before the managed wrappers are retrieved.
        initializeFields();

        inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));

        elementSize = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "elementSize"));

        // The enum class lets integer values of the field convert to PrecisionModes constants.
        precisionMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "precisionMode"), PrecisionModes.class);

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
         * Native-supplied values keep FASTER and PRECISE consistent with the native enum.
         */
        private static native int getFASTER();

        private static native int getPRECISE();

        private int value;

        private PrecisionModes(int value) {
            this.value = value;
        }

        @Deprecated
        public static PrecisionModes fromValue(int intValue) {
            // Compatibility alias that delegates to valueOf.
            return valueOf(intValue);
        }

        public static PrecisionModes valueOf(int intValue) {
            // Maps intValue to the matching constant. Unknown values are handled by
            // IntegerValuedEnumHelper.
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
    public SoErosionDiskProcessing2d() {
        // Native creation under the global lock comes before field binding.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * Input 2D image. 
     */
    public final SoSFImageDataAdapter inImage;

    /**
     * Size of the disk structuring element.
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
