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
import com.calnedor.inventor.fields.SoSFVec2f;

/**
 * Linearly rescale image intensity values to modulate the contrast of the displayed image.
 * The intensity range of the image is extracted and displayed in <A HREF="command:calnedor.imageviz.field/../fields/SoSFVec2f.html">intensityRangeInput</A> .
 * The mode <A HREF="command:calnedor.imageviz.field/SoRescaleIntensityProcessing.html#rangeMode">rangeMode</A> determines the new intensity range written into <A HREF="command:calnedor.imageviz.field/../fields/SoSFVec2f.html">intensityRangeOutput</A> and passed to the scaling algorithm.
 * <p>
 * In <A HREF="command:calnedor.imageviz.field/SoRescaleIntensityProcessing.html#rangeMode">rangeMode</A> == <A HREF="command:calnedor.imageviz.field/SoRescaleIntensityProcessing.html#RangeMode">SoRescaleIntensityProcessing.RangeMode.MIN_MAX</A> mode, the scaling will use the full display dynamics.
 * In <A HREF="command:calnedor.imageviz.field/SoRescaleIntensityProcessing.html#rangeMode">rangeMode</A> == <A HREF="command:calnedor.imageviz.field/SoRescaleIntensityProcessing.html#RangeMode">RangeMode.OTHER</A> mode, the intensity range <I>intensityRangeOutput</I> can be manually selected to adjust contrast.
 * This range is then passed unchanged both as input and output intensity range to the scaling algorithm.
 * <p>
 *
 * @see com.calnedor.imageviz.engines.imagefiltering.grayscaletransforms.SoNonLinearIntensityTransformProcessing
 * @see com.calnedor.imageviz.engines.imagefiltering.grayscaletransforms.SoAdaptiveHistogramEqualizationProcessing2d
 * @see com.calnedor.imageviz.engines.imagefiltering.grayscaletransforms.SoAutomaticRescaleIntensityProcessing
 *
 */
public class SoRescaleIntensityProcessing extends SoImageVizEngine {
	
	/**
	 * Deprecated int form of RangeModes.MIN_MAX, read from the native enum when the class is
	 * loaded, so it always equals the enum's value.
	 */
	@Deprecated
	public static final int MIN_MAX = RangeModes.MIN_MAX.getValue();
	/**
	 * Deprecated int form of RangeModes.OTHER; it matches the enum constant for the same reason.
	 */
	@Deprecated
	public static final int OTHER = RangeModes.OTHER.getValue();
	
	/**
	 * Methods of selecting the range of intensities to use in rescaling, i.e., the range that is subject to the linear transformed.
	 * 
	 * @see SoRescaleIntensityProcessing
	 */	
public enum RangeModes implements IntegerValuedEnum	{
		  /**
	       * Use minimum and maximum input intensities from the input image as the range. No need to change <A HREF="command:calnedor.imageviz.field/SoRescaleIntensityProcessing.html#intensityRangeInput">intensityRangeInput</A>.
	       */
	      MIN_MAX(getMINMAX()),
	      /**
	       * Use any range of intensity values. User must assign values to <A HREF="command:calnedor.imageviz.field/SoRescaleIntensityProcessing.html#intensityRangeInput">intensityRangeInput</A>.
	       */
	      OTHER(getOTHER());
	
		/**
		 * The constant's value is taken from native code, not from ordinal(), so reordering the
		 * constants does not change the integers exchanged with the engine.
		 */
		private int value;
		
		/**
         * Construct a RangeMode.
         */
		RangeModes(int value)	{ this.value = value; }
		
		/**
		 * These natives run while the enum is being initialized, so the native library must
		 * already be loaded before RangeModes is first used, or class initialization fails.
		 */
		private static native int getMINMAX();
		private static native int getOTHER();
		
		/**
	     * Deprecated. Please use {@link IntegerValuedEnumHelper#fromIntValue(Class, int)}
	     * or {@link RangeModes#valueOf} directly.
	     */
		@Deprecated
		public static RangeModes fromValue(int i) {
			// Kept for compatibility only; it gives exactly the same result as valueOf(int).
			return valueOf(i);
		}
		
		/**
         * Parse a RangeMode from a given value. 
         *
         * @param i The value of the RangeMode
         * @return The matching RangeMode
         *
         * @see #getValue()
         */
		public static RangeModes valueOf(int i) {
			// The lookup is by native integer value rather than by ordinal; what an unmatched
			// integer yields depends on IntegerValuedEnumHelper.
			return IntegerValuedEnumHelper.fromIntValue(RangeModes.class, i);
		}

		/**
		 * The value the SoSFEnum field stores and the native engine compares against.
		 */
		@Override
		public int getValue() {
			return value;
		}
	}

	/**
	 * Method for selecting the range of intensities used in rescaling.
	 * See {@link SoRescaleIntensityProcessing.RangeModes} for recognized modes.
	 */
	public final SoSFEnum<RangeModes> rangeMode;

	/**
	 * Range of intensities (minimum and maximum in that order) in the input image.
	 */
	public final SoSFVec2f intensityRangeInput;

	/**
	 * Range of intensities (minimum and maximum in that order) in the rescaled (output) image.
	 * Controlled by <A HREF="command:calnedor.imageviz.field/SoRescaleIntensityProcessing.html#rangeMode">rangeMode</A> .
	 * If <A HREF="command:calnedor.imageviz.field/SoRescaleIntensityProcessing.html#rangeMode">rangeMode</A> == <A HREF="command:calnedor.imageviz.field/SoRescaleIntensityProcessing.html#RangeMode">SoRescaleIntensityProcessing.RangeModes.MIN_MAX</A> , output range is entire image.
	 * If <A HREF="command:calnedor.imageviz.field/SoRescaleIntensityProcessing.html#rangeMode">rangeMode</A> == <A HREF="command:calnedor.imageviz.field/SoRescaleIntensityProcessing.html#RangeMode">SoRescaleIntensityProcessing.RangeModes.OTHER</A> , range is set by the user.
	 */
	public final SoSFVec2f intensityRangeOutput;

	/**
	 * Methods of selecting the computation engine used to perform the rescaling.
	 * See {@link SoImageVizEngine.ComputeModes} for recognized modes.
	 */
	public final SoSFEnum<ComputeModes> computeMode;

	/**
	 * Input image.
	 */
	public final SoSFImageDataAdapter inImage;
	

	/**
	 * Creates the native engine and returns its handle; callers go through ctorImplSync so that
	 * creation happens under the global lock.
	 */
	private static native long ctorImpl();

	/**
	 * Every native construction is serialized on ObjectManager.globalLock, and the finally block
	 * releases the lock even if ctorImpl throws.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
    /**
     * The output field is looked up through its own native accessor rather than through
     * getFieldHandle by name.
     */
    private static native long getOutImageFieldHandle(long outImageFieldOwner);

	 /**
	  * Constructor wrapping the native engine referenced by nativeRef.
	  */
    protected SoRescaleIntensityProcessing(Inventor.ConstructorCommand command, long nativeRef)	{
		// The superclass binds nativeRef first, so getNativeResourceHandle() is valid for the
		// field lookups below.
		super(command, nativeRef);
		
		// Called before any field lookup; the lookups below rely on getNativeResourceHandle() and
		// getFieldHandle of the base class.
		initializeFields();
		// Each string must match the native field name exactly; a misspelt name will not resolve
		// to the native field.
		computeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), ComputeModes.class);
		inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
		// Passing RangeModes.class lets the SoSFEnum field convert between its stored integers and
		// the enum constants.
		rangeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "rangeMode"), RangeModes.class);
		intensityRangeInput = ObjectManager.getManagedObjectFor(SoSFVec2f.class, getFieldHandle(getNativeResourceHandle(), "intensityRangeInput"));
		intensityRangeOutput = ObjectManager.getManagedObjectFor(SoSFVec2f.class, getFieldHandle(getNativeResourceHandle(), "intensityRangeOutput"));
		{
			// The output is typed by its field class and value class, so readers receive
			// SoImageDataAdapter images.
			outImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()),
					SoSFImageDataAdapter.class, SoImageDataAdapter.class);
		}
	}
	   
    /**
	 * Constructor
	 */
	public SoRescaleIntensityProcessing()	{ this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync()); }
	
	/**
	 * Field that outputs the rescaled image.
	 */
	public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;

}
