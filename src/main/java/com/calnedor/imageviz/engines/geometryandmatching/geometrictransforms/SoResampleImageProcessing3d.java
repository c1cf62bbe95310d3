package com.calnedor.imageviz.engines.geometryandmatching.geometrictransforms;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBox3f;
import com.calnedor.inventor.fields.SoSFDouble;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFMatrix;
import com.calnedor.inventor.fields.SoSFVec3i32;

/** 
 * Resamples any input volume to the specified size.
 * 
 */
public class SoResampleImageProcessing3d extends SoImageVizEngine
{
    /** Internal use only. 
     * In charge to automatically resample a volume. 
     * Used with field samplingMode 
     * @deprecated Use {@link SoResampleImageProcessing3d.SamplingModes} instead.
     */
    @Deprecated public static final int AUTOMATIC = SamplingModes.getAUTOMATIC();

    /** Internal use only. 
     * Resamples the input volume according to the specified parameters: subVolume, subVolumeTransform and subVolumeDimension.
     * Used with field samplingMode 
     * @deprecated Use {@link SoResampleImageProcessing3d.SamplingModes} instead.
     */
    @Deprecated public static final int MANUAL = SamplingModes.getMANUAL();

    /** Internal use only. 
     * Nearest neighbor. 
     * Used with field interpolationType 
     * @deprecated Use {@link SoResampleImageProcessing3d.InterpolationTypes} instead.
     */
    @Deprecated public static final int NEAREST = InterpolationTypes.getNEAREST();

    /** Internal use only. 
     * Linear interpolation. 
     * Used with field interpolationType 
     * @deprecated Use {@link SoResampleImageProcessing3d.InterpolationTypes} instead.
     */
    @Deprecated public static final int LINEAR = InterpolationTypes.getLINEAR();

    /** 
     * SoResampleImageProcessing3d.AUTOMATIC or SoResampleImageProcessing3d.MANUAL
     * 
     */  
/** 
 * 
 * <p>
 * Note: This enum type has been marked as a strongly typed-enum and is expected to replace the member defined in this class.
 */  
    public enum SamplingModes implements IntegerValuedEnum
    {
        /**
         * The native library supplies both mode integers, and AUTOMATIC makes the engine ignore
         * subVolume and subVolumeTransform.
         */
        AUTOMATIC(getAUTOMATIC()),
        MANUAL(getMANUAL());

        private int value;

        SamplingModes(int val)
        {
            value = val;
        }

        public int getValue()
        {
            return value;
        }

        @Deprecated 
        public static SamplingModes fromValue(int intVal) {
            return valueOf(intVal);
        }

        /**
         * Turns a stored native integer back into a SamplingModes constant through the shared
         * helper.
         */
        public static SamplingModes valueOf(int intVal) {
            return IntegerValuedEnumHelper.fromIntValue(SamplingModes.class, intVal);
        }

            private static native int getAUTOMATIC();
            private static native int getMANUAL();
    }

    /** 
     * SoResampleImageProcessing3d.NEAREST or SoResampleImageProcessing3d.LINEAR
     * 
     */  
/** 
 * 
 * <p>
 * Note: This enum type has been marked as a strongly typed-enum and is expected to replace the member defined in this class.
 */  
    public enum InterpolationTypes implements IntegerValuedEnum
    {
        /**
         * Integer codes come from native getters, and paddingValue is only used with LINEAR.
         */
        NEAREST(getNEAREST()),
        LINEAR(getLINEAR());

        private int value;

        InterpolationTypes(int val)
        {
            value = val;
        }

        public int getValue()
        {
            return value;
        }

        @Deprecated 
        public static InterpolationTypes fromValue(int intVal) {
            return valueOf(intVal);
        }

        /**
         * Same lookup as SamplingModes.valueOf, but for interpolation codes.
         */
        public static InterpolationTypes valueOf(int intVal) {
            return IntegerValuedEnumHelper.fromIntValue(InterpolationTypes.class, intVal);
        }

            private static native int getNEAREST();
            private static native int getLINEAR();
    }

    /** 
     * Input volume to be transformed. 
     * 
     */
    public final SoSFImageDataAdapter inImage;    

    /** 
     * Sub-volume contained within the input volume. 
     * 
     * For example, if the input image has the size 
     * subVolumeDimension = (10, 10, 20), and if subVolume = [(5, 5, 5),(8, 7, 11)], then a volume with size 
     * (3, 5, 12) will be cropped from the input volume since subVolume contains opposite vertices.
     * The volume cropped will then be resampled to the size defined by 
     * SoResampleImageProcessing3d.subVolumeDimension. This field is taken into account only 
     * if the sampling mode is set to MANUAL. <BR>
     * For example, if the user sets the input image to be a sub-volume of the image (5, 5, 5, 8, 7, 11), 
     * this will result in a cropping and resampling of the input image. <BR>
     * If the auto-sampling mode is activated, this field will not be taken into account. 
     * The auto-sampling mode automatically resamples the input image to the output image and 
     * thus it is as if the sub-volume were set to the extent of the input volume.<BR>
     * If the input volume is seen as a unit cube, this resampling uses the matrix defined by subVolume and 
     * subVolumeTransform.
     * 
     * 
     */
    public final SoSFBox3f subVolume;    

    /** 
     * Transformation matrix to apply to the sub-volume. 
     * 
     * For example, if the input image has the size 
     * subVolumeDimension = (10, 10, 20), and if subVolume = [(5, 5, 5),(8, 7, 11)], then a volume with size 
     * (3, 5, 12) is be cropped from the input volume since subVolume contains opposite vertices.
     * The volume cropped will then be resampled to the size defined by 
     * SoResampleImageProcessing3d.subVolumeDimension. 
     * This field is taken into account only if the sampling mode is set to MANUAL. 
     * If the auto-sampling mode is activated, this field is not taken into account. 
     * The auto-sampling mode automatically resamples the input image to the output image and 
     * thus it is as if the subvolume were set to the extent of the input volume.
     * If the input volume is seen as a unit cube, this resampling uses the matrix defined by subVolume and 
     * subVolumeTransform.
     * 
     * 
     */
    public final SoSFMatrix subVolumeTransform;    

    /** 
     * Flag setting the sampling mode. 
     * 
     * If SoResampleImageProcessing3d.AUTOMATIC, the image is automatically resampled to 
     * follow the extent of the input volume. Setting this field to SoResampleImageProcessing3d.MANUAL activates the 
     * manual sampling mode and resampling of the input volume is done 
     * according to the specified parameters (subVolume, subVolumeTransform and subVolumeDimension).
     * 
     * 
     */
    public final SoSFEnum<SamplingModes> samplingMode;    

    /** 
     * Specifies the size (number of voxels) of the output volume.
     * 
     * 
     */
    public final SoSFVec3i32 subVolumeDimension;    

    /** 
     * Specifies the interpolation type. 
     * 
     * The available values are:
     * 
     * 
     * •   SoResampleImageProcessing3d.LINEAR for linear interpolation of voxels along the X, Y and Z axis.<br>
     * •   SoResampleImageProcessing3d.NEAREST for nearest neighbor.<br>
     * 
     * 
     * 
     */
    public final SoSFEnum<InterpolationTypes> interpolationType;    

    /** 
     * Padding value to set outside the input volume. 
     * 
     * This field is used only if the interpolation type is SoResampleImageProcessing3d.LINEAR.
     * 
     */
    public final SoSFDouble paddingValue;    

    /** 
     * The input image, with which SoResampleImageProcessing3d.subVolume
     * should be transformed, to become a unit cube.
     * 
     * 
     */
    public final SoSFMatrix transform;    

    /**
     * Output image that is the result of the resampling process.
     * 
     * 
     */
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;
  
    ////////////////////////////////////////////////////////////////////////////
    // INTERNAL USE ONLY
    protected SoResampleImageProcessing3d(Inventor.ConstructorCommand command, long cPtr) {
        // The native handle is bound by super before any field lookup uses it.
        super(command, cPtr);
        initializeFields();

        // Every wrapper below is found by a native field name, so renaming a field here without
        // also renaming it natively breaks the lookup. The same handle source serves all eight
        // fields.
        inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
        // With a box of [(5,5,5),(8,7,11)] the cropped extent is (3,5,12), taken as the difference
        // of opposite corners, and that crop is then resampled to subVolumeDimension.
        subVolume = ObjectManager.getManagedObjectFor(SoSFBox3f.class, getFieldHandle(getNativeResourceHandle(), "subVolume"));
        subVolumeTransform = ObjectManager.getManagedObjectFor(SoSFMatrix.class, getFieldHandle(getNativeResourceHandle(), "subVolumeTransform"));
        // The enum class is passed so the generic SoSFEnum wrapper can convert native integers
        // into SamplingModes.
        samplingMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "samplingMode"), SamplingModes.class);
        subVolumeDimension = ObjectManager.getManagedObjectFor(SoSFVec3i32.class, getFieldHandle(getNativeResourceHandle(), "subVolumeDimension"));
        interpolationType = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "interpolationType"), InterpolationTypes.class);
        paddingValue = ObjectManager.getManagedObjectFor(SoSFDouble.class, getFieldHandle(getNativeResourceHandle(), "paddingValue"));
        transform = ObjectManager.getManagedObjectFor(SoSFMatrix.class, getFieldHandle(getNativeResourceHandle(), "transform"));
        // The output handle comes from its own native accessor, after all input fields have been
        // wrapped.
        outImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }

    /**
     * Creates a new instance of SoResampleImageProcessing3d.
     */
    public SoResampleImageProcessing3d() {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

    //
    // Instantiates the underlying native object.
    //
    private static native long ctorImpl();

    /**
     * The global lock is held only for the native allocation, and the finally block releases it
     * even when ctorImpl fails.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long getOutImageFieldHandle(long cPtr);
}
