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
 * Java wrapper over a native engine that computes a 3d gradient from one image; it offers fewer
 * operators than the 2d form and no orientation output.
 */
public class SoGradientOperatorProcessing3d extends SoImageVizEngine {

	/**
	 * SHEN_CASTAN and KERNEL3X3 are absent here, so a 2d operator value may not resolve in this
	 * enum.
	 */
	public enum GradientOperators implements IntegerValuedEnum{
		CANNY_DERICHE(getCANNYDERICHE()),
		CANNY(getCANNY()),
		GAUSSIAN(getGAUSSIAN()),
		SOBEL(getSOBEL()),
		PREWITT(getPREWITT()),;
		private GradientOperators(int value) {
			this.value = value;
		}
		private static native int getCANNYDERICHE();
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

		public static GradientOperators valueOf(int intValue) {
			return IntegerValuedEnumHelper.fromIntValue(GradientOperators.class, intValue);
		}
	};
	
	/**
	 * Declaration order differs from the 2d enums; resolve by value, never by ordinal.
	 */
	public enum GradientModes implements IntegerValuedEnum {
		AMPLITUDE_MAX_OF_MAGS(getAMPLITUDEMAXOFMAGS()),
		X_Y_AND_Z_GRADIENTS(getXYANDZGRADIENTS()),
		AMPLITUDE_EUCLIDEAN(getAMPLITUDEEUCLIDEAN()),;
		private GradientModes(int value) {
			this.value = value;
		}
		private static native int getAMPLITUDEMAXOFMAGS();
		private static native int getXYANDZGRADIENTS();
		private static native int getAMPLITUDEEUCLIDEAN();
		private int value = 0;
		@Override
		public int getValue() {
			return value;
		}

		@Deprecated
		public static GradientModes fromValue(int intValue) {
			return valueOf(intValue);
		}

		/**
		 * Looks up by native integer through the shared helper.
		 */
		public static GradientModes valueOf(int intValue) {
			return IntegerValuedEnumHelper.fromIntValue(GradientModes.class, intValue);
		}
	};

	
	/** Canny-Deriche filter. */
	@Deprecated
	public static final int CANNY_DERICHE = GradientOperators.getCANNYDERICHE();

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


	
	/** Computes the maximum of the magnitudes (Xmp = max(Xm,Xp), (Ymp = max(Ym,Yp), (Zmp=max(Zm,Zp)) which is more robust to noise
	than euclidean distance. */
	@Deprecated
	public static final int AMPLITUDE_MAX_OF_MAGS = GradientModes.getAMPLITUDEMAXOFMAGS();

	/** Computes the 3 components of the gradient: gradient_x=outGradientXImage, gradient_y=outGradientYImage, gradient_z=outGradientZImage. */
	@Deprecated
	public static final int X_Y_AND_Z_GRADIENTS = GradientModes.getXYANDZGRADIENTS();

	/** Computes the classical euclidean distance. */
	@Deprecated
	public static final int AMPLITUDE_EUCLIDEAN = GradientModes.getAMPLITUDEEUCLIDEAN();



	/**
	 * Takes the global lock for native creation and always releases it in finally.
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
	private static native long getOutGradientZImageFieldHandle(long nativeResourceHandle);
	private static native long getOutAmplitudeImageFieldHandle(long nativeResourceHandle);
	private static native long getOutGradientYImageFieldHandle(long nativeResourceHandle);
	private static native long getOutGradientXImageFieldHandle(long nativeResourceHandle);

	
	/** Initial SoImage. */
	public final SoSFImageDataAdapter inImage;

	/** Indicates the operator used for edge detection. Ways of quantifying edges
	are subsequently applied, as well as thresholding according to
	this hysteresis. */
	public final SoSFEnum<GradientOperators> gradientOperator;


	/** Indicates the mode of computation of FIRST order gradient norm. */
	public final SoSFEnum<GradientModes> gradientMode;


	/** Sets the standard deviation of a gaussian operator when a Gaussian
	mode is chosen. This value expressed using physical world units, is divided
	by the voxel size in order to compute a value expressed in voxels. */
	public final SoSFFloat standardDeviation;



	/** Output outGradientXImage = Xgradient derivatives. */
	public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outGradientXImage;

	/** Output outGradientYImage = Ygradient derivatives. */
	public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outGradientYImage;

	/** Output outGradientZImage = Zgradient derivatives. */
	public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outGradientZImage;

	/** Output SoImage with the gradient amplitude in the third highest
	byte. Looks like a gradient oriented towards the high values, if the initial
	SoImage is magnified. */
	public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outAmplitudeImage;
	
	
	/**
	 * initializeFields must run before the name-based lookups; the input name strings must match
	 * the native fields.
	 */
	protected SoGradientOperatorProcessing3d(Inventor.ConstructorCommand command, long nativeResourceHandle) {
		super(command, nativeResourceHandle);
		initializeFields();
		inImage 			   = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class,	getFieldHandle(getNativeResourceHandle(), "inImage"				));
		gradientOperator      = ObjectManager.getManagedObjectFor(SoSFEnum.class, 				getFieldHandle(getNativeResourceHandle(), "gradientOperator"	), GradientOperators.class);
		gradientMode 		   = ObjectManager.getManagedObjectFor(SoSFEnum.class, 				getFieldHandle(getNativeResourceHandle(), "gradientMode"		), GradientModes.class);
		standardDeviation 	= ObjectManager.getManagedObjectFor(SoSFFloat.class, 				getFieldHandle(getNativeResourceHandle(), "standardDeviation"	));
		// The X, Y and Z outputs are all bound on every instance; X_Y_AND_Z_GRADIENTS is the mode
		// that fills them.
		outGradientXImage 	= ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, 		getOutGradientXImageFieldHandle(	getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
		outGradientYImage 	= ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, 		getOutGradientYImageFieldHandle(	getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
		outGradientZImage 	= ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, 		getOutGradientZImageFieldHandle(	getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
		outAmplitudeImage 	= ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class,		getOutAmplitudeImageFieldHandle(	getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
	}

	/**
	 * Constructs an instance of this engine.
	 */
	public SoGradientOperatorProcessing3d() {
		// Native instance first, then the Java wrapper around its handle.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

}
