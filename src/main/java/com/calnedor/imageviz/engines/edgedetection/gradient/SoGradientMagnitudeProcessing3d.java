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
 * Java wrapper over a native engine that combines X, Y and Z gradient images into one amplitude
 * image; unlike the 2d form it has no orientation output.
 */
public class SoGradientMagnitudeProcessing3d extends SoImageVizEngine {
	
	public enum GradientModes implements IntegerValuedEnum{
		/**
		 * Values are read from native code when the class loads; this enum has no
		 * AMPLITUDE_AND_ORIENTATION member.
		 */
		AMPLITUDE_MAX_OF_MAGS(getAMPLITUDEMAXOFMAGS()),
		AMPLITUDE_EUCLIDEAN(getAMPLITUDEEUCLIDEAN()),
		;
		private GradientModes(int value) {
			this.value = value;
		}
		private static native int getAMPLITUDEMAXOFMAGS();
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
		 * Looks up by the native integer value, so a value absent from this enum does not resolve
		 * to a member here.
		 */
		public static GradientModes valueOf(int intValue) {
			return IntegerValuedEnumHelper.fromIntValue(GradientModes.class, intValue);
		}
	};
	
	
	/** Computes the maximum of the magnitudes (Xmp = max(Xm,Xp), (Ymp = max(Ym,Yp), (Zmp=max(Zm,Zp)) which is more robust to noise
		than euclidean distance. */
	@Deprecated
	public static final int AMPLITUDE_MAX_OF_MAGS = GradientModes.getAMPLITUDEMAXOFMAGS();

	/** Computes the classical euclidean distance. */
	@Deprecated
	public static final int AMPLITUDE_EUCLIDEAN = GradientModes.getAMPLITUDEEUCLIDEAN();



	private static native long ctorImpl();
	/**
	 * Takes the global lock around native creation; the lock is released in finally whichever way
	 * ctorImpl exits.
	 */
	private static long ctorImplSync() {
		com.calnedor.internal.ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			com.calnedor.internal.ObjectManager.globalLock.unlock();
		}
	}
	private static native long getOutAmplitudeImageFieldHandle(long nativeResourceHandle);

	
	/** Initial SoImage with 3d gradient components

				along the first axis =  Xgradient direction
				along the second axis = Ygradient direction
				along the third axis =  Zgradient direction	*/
	public final SoSFImageDataAdapter inGradientXImage;
	
	/** Initial SoImage with 3d gradient components

				along the first axis =  Xgradient direction
				along the second axis = Ygradient direction
				along the third axis =  Zgradient direction	*/
	public final SoSFImageDataAdapter inGradientYImage;

	/** Initial SoImage with 3d gradient components

				along the first axis =  Xgradient direction
				along the second axis = Ygradient direction
				along the third axis =  Zgradient direction	*/
	public final SoSFImageDataAdapter inGradientZImage;


	/** Indicates the mode of computation of FIRST order gradient norm. */
	public final SoSFEnum<GradientModes> gradientMode;



	/** Gradient amplitude. */
	public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outAmplitudeImage;


	/**
	 * initializeFields must run before the name-based field lookups that follow.
	 */
	protected SoGradientMagnitudeProcessing3d(Inventor.ConstructorCommand command, long nativeResourceHandle) {
		super(command, nativeResourceHandle);
		initializeFields();
		inGradientXImage 	 	= ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class,	getFieldHandle(getNativeResourceHandle(), "inGradientXImage"	));
		inGradientYImage 	 	= ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class,	getFieldHandle(getNativeResourceHandle(), "inGradientYImage"	));
		// The Z input exists only in the 3d engine; its name string must match the native field.
		inGradientZImage 	 	= ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class,	getFieldHandle(getNativeResourceHandle(), "inGradientZImage"	));
		gradientMode 			= ObjectManager.getManagedObjectFor(SoSFEnum.class, 				getFieldHandle(getNativeResourceHandle(), "gradientMode"			),  GradientModes.class);
		// The only output, fetched through its native accessor rather than by name.
		outAmplitudeImage 	   = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutAmplitudeImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
	}

	/**
	 * Constructs an instance of this engine
	 */
	public SoGradientMagnitudeProcessing3d() {
		// Creates the native engine under the lock, then wraps the handle it returns.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
	

}
