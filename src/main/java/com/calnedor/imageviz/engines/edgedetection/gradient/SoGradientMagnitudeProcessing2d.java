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

/**
 * Java wrapper over a native engine that combines precomputed X and Y gradient images into an
 * amplitude image and, in one mode, an orientation image.
 */
public class SoGradientMagnitudeProcessing2d extends SoImageVizEngine {

	public enum GradientModes implements IntegerValuedEnum {
		/**
		 * Each constant takes its integer from the native library when the enum class is first
		 * loaded, so the numbers are not fixed in Java and must not be hard-coded elsewhere.
		 */
		AMPLITUDE_MAX_OF_MAGS(getAMPLITUDEMAXOFMAGS()),
		AMPLITUDE_EUCLIDEAN(getAMPLITUDEEUCLIDEAN()),
		AMPLITUDE_AND_ORIENTATION(getAMPLITUDEANDORIENTATION()),;
		private GradientModes(int value) {
			this.value = value;
		}
		private static native int getAMPLITUDEMAXOFMAGS();
		private static native int getAMPLITUDEEUCLIDEAN();
		private static native int getAMPLITUDEANDORIENTATION();
		/**
		 * Set only by the constructor; the initializer is overwritten before any caller can read
		 * it.
		 */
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
		 * Maps a native integer back to a constant by its value, not by ordinal; declaration order
		 * here need not match the native numbering.
		 */
		public static GradientModes valueOf(int intValue) {
			return IntegerValuedEnumHelper.fromIntValue(GradientModes.class, intValue);
		}
	};

	/** Computes the maximum of the magnitudes (Xmp = max(Xm,Xp), (Ymp = max(Ym,Yp), (Zmp=max(Zm,Zp))
which is more robust to noise than euclidean distance. */
	@Deprecated
	public static final int AMPLITUDE_MAX_OF_MAGS = GradientModes.getAMPLITUDEMAXOFMAGS();

	/** Computes the classical euclidean distance. */
	@Deprecated
	public static final int AMPLITUDE_EUCLIDEAN = GradientModes.getAMPLITUDEEUCLIDEAN();

	/** Computes simultaneously the amplitude and orientation of the gradient magnitude */
	@Deprecated
	public static final int AMPLITUDE_AND_ORIENTATION = GradientModes.getAMPLITUDEANDORIENTATION();


	private static native long ctorImpl();
	/**
	 * Native construction runs under the global object lock so it cannot interleave with other
	 * managed-object bookkeeping; the finally block releases the lock even if ctorImpl throws.
	 */
	private static long ctorImplSync() {
		com.calnedor.internal.ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			com.calnedor.internal.ObjectManager.globalLock.unlock();
		}
	}
	private static native long getOutOrientationImageFieldHandle(long nativeResourceHandle);
	private static native long getOutAmplitudeImageFieldHandle(long nativeResourceHandle);


	/** Initial SoImage with 2d gradient components
				along the first axis =  X direction
				along the second axis = Y direction */
	public final SoSFImageDataAdapter inGradientXImage;

	/** Initial SoImage with 2d gradient components
				along the first axis =  X direction
				along the second axis = Y direction */
	public final SoSFImageDataAdapter inGradientYImage;


	/** Indicates the mode of computation of FIRST order gradient norm.
		When AMPLITUDE_AND_ORIENTATION mode is chosen then RawImage outputs (cast between 0-255) are defined:
		R = Xp, B = Yp, V = amplitude */
	public final SoSFEnum<GradientModes> gradientMode;
	
	/** Gradient orientation. */
	public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outOrientationImage;
	
	/** Gradient amplitude. */
	public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outAmplitudeImage;
	
	
	/**
	 * Wraps an existing native engine handle; initializeFields must run before any field handle is
	 * looked up, because the lookups below read from it.
	 */
	protected SoGradientMagnitudeProcessing2d(Inventor.ConstructorCommand command, long nativeResourceHandle) {
		super(command, nativeResourceHandle);
		initializeFields();
		// Input fields are found by their native field name, so these strings must match the
		// native names exactly.
		inGradientXImage 	 	    = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class,	getFieldHandle(getNativeResourceHandle(), "inGradientXImage"		));
		inGradientYImage 	 	    = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class,	getFieldHandle(getNativeResourceHandle(), "inGradientYImage"		));
		gradientMode 			= ObjectManager.getManagedObjectFor(SoSFEnum.class, 				getFieldHandle(getNativeResourceHandle(), "gradientMode"), 			GradientModes.class);
		// Outputs are not found by name; each has its own native accessor returning the output's
		// handle.
		outAmplitudeImage 	   = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutAmplitudeImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
		outOrientationImage 	 = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutOrientationImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
	}
	
	/**
	 * Constructs an instance of this engine.
	 */
	public SoGradientMagnitudeProcessing2d() {
		// The native instance is created first and its handle is passed to the wrapping
		// constructor.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
	
}
