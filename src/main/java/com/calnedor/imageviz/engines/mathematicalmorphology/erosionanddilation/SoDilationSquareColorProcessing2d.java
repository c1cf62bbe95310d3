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
 * This engine computes a 2D Dilation morphological operation of a color image
 * using a square as structuring element and a given criterion plane
 * to segment the image into object and background.
 * 
 * Objects in the image will be dilated, thereby expanded.
 * <p>
 * This engine only works with 2D images.
 *
 */
public class SoDilationSquareColorProcessing2d extends
        SoImageVizEngine
{

    /**
     * Creates the native engine and returns its handle. Call it only through ctorImplSync, so that
     * creation is serialized with other native object work.
     */
    private final static native long ctorImpl();

    private static long ctorImplSync()
    {
        // The global lock is held only for the native creation. The finally block releases it even
        // when ctorImpl throws, so a failed construction cannot leave the lock held.
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }

    }

    /**
     * The output field is looked up by a dedicated native call rather than by name through
     * getFieldHandle, unlike the input fields.
     */
    private final static native long getOutColorImageFieldHandle(long sObjectNativeHandle);

    /**
     * Constructor for a new instance of the engine.
     */
    protected SoDilationSquareColorProcessing2d(Inventor.ConstructorCommand createCommand, long nativeObjectHandle)
    {
        // The native handle must already exist here. The public constructor creates it through
        // ctorImplSync before this constructor runs.
        super(createCommand, nativeObjectHandle);
        // Fields are initialized before the managed field wrappers below are fetched from the
        // native handle.
        initializeFields();

        inColorImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inColorImage"));

        elementSize = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "elementSize"));

        // The enum class is passed so that integer values read from the native field map back to
        // CriterionPlanes constants.
        criterionPlane = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "criterionPlane"), CriterionPlanes.class);

        // The output wraps a field of type SoSFImageDataAdapter whose value is an
        // SoImageDataAdapter. Both classes are given so the wrapper is typed accordingly.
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
         * Constant values come from native code, so the Java side never hard-codes them and stays
         * consistent with the native enum.
         */
        private static native int getLUMINANCE();

        private static native int getSATURATION();

        private int value;

        private CriterionPlanes(int value) {
            this.value = value;
        }

        @Deprecated
        public static CriterionPlanes fromValue(int intValue) {
            // Kept only for compatibility. It delegates to valueOf, so both methods return the
            // same result for any value.
            return valueOf(intValue);
        }

        public static CriterionPlanes valueOf(int intValue) {
            // Maps a native integer back to the constant whose getValue equals it. The result for
            // an unknown value is decided by IntegerValuedEnumHelper.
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
    public SoDilationSquareColorProcessing2d() {
        // The native handle is created under the global lock before this object's fields are bound
        // to it.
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
