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
 * This engine computes a 2D Erosion morphological operation of a color image
 * using a square as structuring element and a given criterion plane
 * to segment the image into object and background.
 * 
 * Objects in the image will be eroded, thereby shrunk
 * <p>
 * This engine only works with 2D images.
 *
 */
public class SoErosionSquareColorProcessing2d extends
        SoImageVizEngine
{

    /**
     * Native engine creation. Call it only through ctorImplSync so that it is serialized.
     */
    private final static native long ctorImpl();

    private static long ctorImplSync()
    {
        // The finally block ensures the lock is released even if ctorImpl throws.
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }

    }

    /**
     * The output field handle comes from its own native call, not a by-name lookup.
     */
    private final static native long getOutColorImageFieldHandle(long sObjectNativeHandle);

    /**
     * Constructor for a new instance of the engine.
     */
    protected SoErosionSquareColorProcessing2d(Inventor.ConstructorCommand createCommand, long nativeObjectHandle)
    {
        // The native handle must already exist for the field lookups that follow.
        super(createCommand, nativeObjectHandle);
        // Fields are initialized before the wrappers are retrieved.
        initializeFields();

        inColorImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inColorImage"));

        elementSize = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "elementSize"));

        // The enum class lets the criterion plane value convert to CriterionPlanes constants.
        criterionPlane = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "criterionPlane"), CriterionPlanes.class);

        outColorImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutColorImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }

    /**
     * Java trick to handle valued field enums.
     */
    public static enum CriterionPlanes
        implements IntegerValuedEnum
    {
        /**
         * Processing on the luminance plane.
         */
        LUMINANCE(getLUMINANCE()),

        /**
         * Processing on the saturation plane.
         */
        SATURATION(getSATURATION());

        /**
         * LUMINANCE and SATURATION are read from native code, so the Java values always match the
         * native enum.
         */
        private static native int getLUMINANCE();

        private static native int getSATURATION();

        private int value;

        private CriterionPlanes(int value) {
            this.value = value;
        }

        @Deprecated
        public static CriterionPlanes fromValue(int intValue) {
            // Compatibility alias. It returns the same result as valueOf.
            return valueOf(intValue);
        }

        public static CriterionPlanes valueOf(int intValue) {
            // Returns the constant whose native value equals intValue. Unknown values are handled
            // by IntegerValuedEnumHelper.
            return IntegerValuedEnumHelper.fromIntValue(CriterionPlanes.class, intValue);
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    /**
     * Processing on the luminance plane.
     */
    @Deprecated
    public final static int LUMINANCE = CriterionPlanes.getLUMINANCE();

    /**
     * Processing on the saturation plane.
     */
    @Deprecated
    public final static int SATURATION = CriterionPlanes.getSATURATION();

    /**
     * Default constructor.
     */
    public SoErosionSquareColorProcessing2d() {
        // Native creation under the global lock comes before field binding.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * Input 2D color image. 
     */
    public final SoSFImageDataAdapter inColorImage;

    /**
     * Size of the square structuring element.
     */
    public final SoSFInt32 elementSize;

    /**
     * Criterion plane to segment the image into 2 planes, object and background.
     */
    public final SoSFEnum<CriterionPlanes> criterionPlane;

    /**
     * OUTPUT: Result of the processing.
     */
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outColorImage;

}
