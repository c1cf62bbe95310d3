package com.calnedor.imageviz.engines.imagefiltering.texturefilters;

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
 * Java engine applying one first-order statistic, chosen by measureType, over a kernelSize window.
 */
public class SoFirstOrderStatisticsProcessing extends SoImageVizEngine{
    /** Measure types */
    public enum MeasureTypes implements IntegerValuedEnum  {
        //! Applies the mean filter to the input image. The filter replaces each sample in the original image with the average 
		//! of the samples contained within the window (kernelSize) centered on the sample being replaced.
        MEAN(getMEAN()),
        //! Applies the variance filter to the input image. The filter replaces each sample in the original image with the 
		//! variance of the samples contained within the window (kernelSize) centered on the sample being replaced.
        VARIANCE(getVARIANCE()),
        //! Applies the skewness filter to the input image. The filter replaces each sample in the original image with the 
		//! skewness of the samples contained within the window (kernelSize) centered on the sample being replaced.
        SKEWNESS(getSKEWNESS()),
        //! Applies the kurtosis filter to the input image. The filter replaces each sample in the original image with the 
		//! kurtosis of the samples contained within the window (kernelSize) centered on the sample being replaced.
        KURTOSIS(getKURTOSIS()),
        //! Applies the contrast filter to the input image. The filter replaces each sample in the original image with the 
		//! contrast of the samples contained within the window (kernelSize) centered on the sample being replaced.
        CONTRAST(getCONTRAST()),
        //! Applies the variation filter to the input image. The filter replaces each sample in the original image with the 
		//! variation of the samples contained within the window (kernelSize) centered on the sample being replaced.
        VARIATION(getVARIATION()),
        //! Applies the energy filter to the input image. The filter replaces each sample in the original image with the 
		//! energy of the samples contained within the window (kernelSize) centered on the sample being replaced.
        ENERGY(getENERGY()),
        //! Applies the entropy filter to the input image. The filter replaces each sample in the original image with the 
		//! entropy of the samples contained within the window (kernelSize) centered on the sample being replaced.
        ENTROPY(getENTROPY());

        private static native int getENERGY();

		private static native int getVARIATION();

		private static native int getENTROPY();

		private static native int getCONTRAST();

		private static native int getVARIANCE();

		private static native int getMEAN();

		private static native int getKURTOSIS();

		private static native int getSKEWNESS();

		/**
		 * Kept for older callers; it returns the same result as valueOf(int).
		 */
		@Deprecated
        public static MeasureTypes fromValue(int value) {
            return MeasureTypes.valueOf(value);
        }

        /**
         * Maps a native integer back to its constant through IntegerValuedEnumHelper, which looks
         * the value up against getValue.
         */
        public static MeasureTypes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(MeasureTypes.class, value);
        }

        private int value;

        MeasureTypes(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }
    }
    
    
    /**
     * Legacy integer constants; each one calls the same native getter as the matching enum
     * constant, so the two always agree.
     */
    @Deprecated
    public static final int MEAN = MeasureTypes.getMEAN();

    @Deprecated
    public static final int VARIANCE = MeasureTypes.getVARIANCE();

    @Deprecated
    public static final int SKEWNESS = MeasureTypes.getSKEWNESS();

    @Deprecated
    public static final int KURTOSIS = MeasureTypes.getKURTOSIS();

    @Deprecated
    public static final int CONTRAST = MeasureTypes.getCONTRAST();

    @Deprecated
    public static final int VARIATION = MeasureTypes.getVARIATION();

    @Deprecated
    public static final int ENERGY = MeasureTypes.getENERGY();

    @Deprecated
    public static final int ENTROPY = MeasureTypes.getENTROPY();

	//! Applies either the mean, variance, skewness, kurtosis, contrast, variation, energy or entropy 
	//! on the input image. The resulting value is written to the output image at position (i,j,k).
	public final SoSFEnum<MeasureTypes> 	                measureType; 
	
	//! Input 3D image
	public final SoSFImageDataAdapter          	            inImage;
	
	//! The kernel size 
	public final SoSFInt32 	                                kernelSize;
	
	//! The output 3D image
	public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter>  	                           outImage;
	
	
	
    /**
     * Native constructor; it is only called through ctorImplSync.
     */
    private static native long ctorImpl();
    
    /**
     * Holds the global object-manager lock while the native object is created, and releases it in
     * finally even when creation throws.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    
    private static native long getOutImageFieldHandle(long resourceHandle);
    
    /**
     * Wraps a native handle. initializeFields runs first, then each field is bound by name.
     */
    protected SoFirstOrderStatisticsProcessing(Inventor.ConstructorCommand command, long nativeHandle) {
        super(command, nativeHandle);
        initializeFields();
        
        // The enum field wrapper is given MeasureTypes.class so that its values map to
        // MeasureTypes constants.
        this.measureType = ObjectManager.<SoSFEnum<MeasureTypes>>getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "measureType"), MeasureTypes.class);
        this.inImage = ObjectManager.<SoSFImageDataAdapter>getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
        this.kernelSize = ObjectManager.<SoSFInt32>getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "kernelSize"));
        // The output wrapper comes from a dedicated native accessor, not from a name lookup.
        this.outImage = ObjectManager.<SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter>>getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }
    
	
    public SoFirstOrderStatisticsProcessing() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

}
