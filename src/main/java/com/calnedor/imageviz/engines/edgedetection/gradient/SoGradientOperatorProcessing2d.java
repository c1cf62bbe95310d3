package com.calnedor.imageviz.engines.edgedetection.gradient;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;

/**
 * Java wrapper over a native engine that computes a gradient from one image, with a chosen
 * operator and output mode.
 */
public class SoGradientOperatorProcessing2d extends SoImageVizEngine {

	/**
	 * Operator numbers come from native code at class load; only the integer from getValue is
	 * passed to native code, never the ordinal.
	 */
	public enum GradientOperators implements IntegerValuedEnum{
		CANNY_DERICHE(getCANNYDERICHE()),
		SHEN_CASTAN(getSHENCASTAN()),
		KERNEL3X3(getKERNEL3X3()),
		CANNY(getCANNY()),
		GAUSSIAN(getGAUSSIAN()),
		SOBEL(getSOBEL()),
		PREWITT(getPREWITT()),;
		private GradientOperators(int value) {
			this.value = value;
		}
		private static native int getCANNYDERICHE();
		private static native int getSHENCASTAN();
		private static native int getKERNEL3X3();
		private static native int getCANNY();
		private static native int getGAUSSIAN();
		private static native int getSOBEL();
		private static native int getPREWITT();

		private int value = 0;
		@Override
		public int getValue() {
			return value;
		}
		@Deprecated
		public static GradientOperators fromValue(int intValue) {
			return valueOf(intValue);
		}

		/**
		 * Resolves by native value through the shared helper, independent of declaration order.
		 */
		public static GradientOperators valueOf(int intValue) {
			return com.calnedor.inventor.IntegerValuedEnumHelper.fromIntValue(GradientOperators.class, intValue);
		}
	};
	
	/**
	 * Unlike SoGradientMagnitudeProcessing2d, this mode set adds X_AND_Y_GRADIENTS, which fills
	 * the X and Y outputs.
	 */
	public enum GradientModes implements IntegerValuedEnum {
		AMPLITUDE_MAX_OF_MAGS(getAMPLITUDEMAXOFMAGS()),
		AMPLITUDE_EUCLIDEAN(getAMPLITUDEEUCLIDEAN()),
		AMPLITUDE_AND_ORIENTATION(getAMPLITUDEANDORIENTATION()),
		X_AND_Y_GRADIENTS(getXANDYGRADIENTS()),;
		private GradientModes(int value) {
			this.value = value;
		}
		private static native int getAMPLITUDEMAXOFMAGS();
		private static native int getAMPLITUDEEUCLIDEAN();
		private static native int getAMPLITUDEANDORIENTATION();
		private static native int getXANDYGRADIENTS();

		private int value = 0;
		@Override
		public int getValue() {
			return value;
		}

		@Deprecated
		public static GradientModes fromValue(int intValue) {
			return valueOf(intValue);
		}

		public static GradientModes valueOf(int intValue) {
			return IntegerValuedEnumHelper.fromIntValue(GradientModes.class, intValue);
		}
	};

	
	/** Canny-Deriche filter. */
	@Deprecated
	public static final int CANNY_DERICHE = GradientOperators.getCANNYDERICHE();

	/** D. Shen-S. Castan Optimal filter that maximizes signal-to-noise ratio. */
	@Deprecated
	public static final int SHEN_CASTAN = GradientOperators.getSHENCASTAN();

	/**  Optimal anisotropic filter for smoothing the noise parallel to the edge,
		while relaxing it in the direction of the gradient. */
	@Deprecated
	public static final int KERNEL3X3 = GradientOperators.getKERNEL3X3();

	/**  Optimal filter that maximizes signal-to-noise ratio. */
	@Deprecated
	public static final int CANNY = GradientOperators.getCANNY();

	/** Weights are computed depending on the standard deviation of a gaussian
		chosen by the user. */
	@Deprecated
	public static final int GAUSSIAN = GradientOperators.getGAUSSIAN();

	/** Finite differentiation using SOBEL operators. */
	@Deprecated
	public static final int SOBEL = GradientOperators.getSOBEL();

	/** Finite differentiation using PREWITT operators. */
	@Deprecated
	public static final int PREWITT= GradientOperators.getPREWITT();



	/** Computes the maximum of the magnitudes (Xmp = max(Xm,Xp), (Ymp = max(Ym,Yp)) which is more robust to noise
	than euclidean distance. */
	@Deprecated
	public static final int AMPLITUDE_MAX_OF_MAGS = GradientModes.getAMPLITUDEMAXOFMAGS();

	/** Computes the classical euclidean distance. */
	@Deprecated
	public static final int AMPLITUDE_EUCLIDEAN = GradientModes.getAMPLITUDEEUCLIDEAN();

	/** Computes simultaneously the amplitude and orientation of the gradient magnitude */
	@Deprecated
	public static final int AMPLITUDE_AND_ORIENTATION = GradientModes.getAMPLITUDEANDORIENTATION();

	/** Computes the x and y derivatives : x=outGradientXImage and y=outGradientYImage */
	@Deprecated
	public static final int X_AND_Y_GRADIENTS = GradientModes.getXANDYGRADIENTS();



	/**
	 * Serialises native construction with the global object lock and releases it in finally, even
	 * when ctorImpl throws.
	 */
	private static long ctorImplSync() {
		com.calnedor.internal.ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			com.calnedor.internal.ObjectManager.globalLock.unlock();
		}
	}
	private static native long ctorImpl();
	private static native long getOutOrientationImageFieldHandle(long nativeResourceHandle);
	private static native long getOutAmplitudeImageFieldHandle(long nativeResourceHandle);
	private static native long getOutGradientYImageFieldHandle(long nativeResourceHandle);
	private static native long getOutGradientXImageFieldHandle(long nativeResourceHandle);


	/** Initial SoImage */
	public final SoSFImageDataAdapter inImage;


	/** Indicates the operator used for edge detection. Ways of quantifying edges
	are subsequently applied, as well as thresholding according to
	this hysteresis. */
	public final SoSFEnum<GradientOperators> gradientOperator;

	/** Indicates the mode of computation of FIRST order gradient norm.
	When AMPLITUDE_AND_ORIENTATION mode is chosen then RawImage outputs (cast between 0-255) are defined:
	R = Xp,	B = Yp,	V = amplitude */
	public final SoSFEnum<GradientModes> gradientMode;


	/** Sets the standard deviation of a gaussian operator when a Gaussian
	mode is chosen. This value expressed using physical world units, is divided
	by the voxel size in order to compute a value expressed in voxels. */
	public final SoSFFloat standardDeviation;



	/** Gradient along the x axis. */
	public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outGradientXImage;

	/** Gradient along the y axis. */
	public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outGradientYImage;

	/** Gradient amplitude. */
	public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outAmplitudeImage;

	/** Gradient orientation. */
	public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outOrientationImage;


	/**
	 * initializeFields must come first; each input is then bound by its native name string.
	 */
	protected SoGradientOperatorProcessing2d(Inventor.ConstructorCommand command, long nativeResourceHandle) {
		super(command, nativeResourceHandle);
		initializeFields();
		inImage 			   = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class,getFieldHandle(getNativeResourceHandle(), "inImage"				));
		// The enum class argument ties the field to GradientOperators so its values are converted
		// through that enum's native integers.
		gradientOperator 	= ObjectManager.getManagedObjectFor(SoSFEnum.class,  			    getFieldHandle(getNativeResourceHandle(), "gradientOperator"	), GradientOperators.class);
		// Same binding as gradientOperator, but through GradientModes; passing the wrong enum
		// class would map the integers to the wrong constants.
		gradientMode 		   = ObjectManager.getManagedObjectFor(SoSFEnum.class, 				  getFieldHandle(getNativeResourceHandle(), "gradientMode"		 ), GradientModes.class);
		// Bound by name like the other inputs.
		standardDeviation 	= ObjectManager.getManagedObjectFor(SoSFFloat.class,  			    getFieldHandle(getNativeResourceHandle(), "standardDeviation"	));
		// All four outputs are bound whatever the mode; which of them receive data is decided
		// natively by gradientMode.
		outGradientXImage 	= ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutGradientXImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
		outGradientYImage 	= ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutGradientYImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
		outAmplitudeImage 	= ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutAmplitudeImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
		outOrientationImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutOrientationImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
	}
	
	/**
	 * Constructs an instance of this engine.
	 */
	public SoGradientOperatorProcessing2d() {
		// Creates the native engine under the lock, then hands its handle to the wrapping
		// constructor.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
	

}
