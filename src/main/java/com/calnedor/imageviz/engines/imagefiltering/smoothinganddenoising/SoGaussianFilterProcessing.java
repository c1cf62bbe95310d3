package com.calnedor.imageviz.engines.imagefiltering.smoothinganddenoising;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFVec3f;
import com.calnedor.inventor.fields.SoSFVec3i32;

/**
 * The Gaussian filter calculates a new image according to the gaussian function and a convolution kernel. A radius for the kernel
 * can be defined for every axis by the user.
 */
public class SoGaussianFilterProcessing extends SoImageVizEngine {
	/** See {@link SoGaussianFilterProcessing.KernelTypes} */
	@Deprecated public static final int SEPARABLE = KernelTypes.getSEPARABLE();
	/** See {@link SoGaussianFilterProcessing.KernelTypes} */
	@Deprecated public static final int STANDARD = KernelTypes.getSTANDARD();

	/**
	 * The kernel type used for the gaussian kernel (separable or standard)
	 */
	public enum KernelTypes implements IntegerValuedEnum
	{
		/** 1D kernel (separability works only using square pixels/voxels) */
		SEPARABLE(getSEPARABLE()),
		/** 2D or 3D kernel (depending on input image) */
		STANDARD(getSTANDARD());

		/**
		 * Holds the integer supplied by the native side for this constant, so the Java ordinal and
		 * the native value need not match.
		 */
		private int value;

		private KernelTypes(int value) { 
			this.value = value;
		}

		/**
		 * Native getters are called during enum constant initialization; the native library must
		 * already be loaded before this class is first touched.
		 */
		private static native int getSTANDARD();
		private static native int getSEPARABLE();

		/** See {@link #valueOf(int)} */
		@Deprecated public static KernelTypes fromValue(int value) { return valueOf(value); }

		/**
		 * Maps a native integer back to a constant; passing a value that matches no constant is
		 * left to the helper's behaviour.
		 */
		public static KernelTypes valueOf(int value) { return IntegerValuedEnumHelper.fromIntValue(KernelTypes.class, value); };

		public int getValue() {
			return value;
		}
	}	

	/**
	 * Creates the native engine and returns its resource handle; only called through the
	 * synchronized wrapper.
	 */
	private static native long ctorImpl();

	/**
	 * Native construction runs under the global object-manager lock so that handle creation does
	 * not race with other managed objects.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native long getOutImageFieldHandle(long resHandle);

	/**
	 * Wraps an existing native resource. initializeFields must run before any field lookup, and
	 * every field name string must match the native field name exactly.
	 */
	protected SoGaussianFilterProcessing(Inventor.ConstructorCommand cmd, long theResource) {
		super(cmd,theResource);

		initializeFields();

		// The enum class argument lets the managed field translate between native integers and the
		// ComputeModes constants.
		this.computeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), ComputeModes.class);
		this.standardDeviation = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "standardDeviation"));
		this.inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
		this.kernelType = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "kernelType"), KernelTypes.class);
		this.kernelSize = ObjectManager.getManagedObjectFor(SoSFVec3i32.class, getFieldHandle(getNativeResourceHandle(), "kernelSize"));
		this.autoScale = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "autoScale"));
		// The output is looked up through its own native handle rather than by name, because
		// outputs are not ordinary fields.
		this.outImage = ObjectManager.<SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter>>getManagedObjectFor(
				SoImageVizEngineOutput.class,
				getOutImageFieldHandle(getNativeResourceHandle()),
				SoSFImageDataAdapter.class,
				SoImageDataAdapter.class);
	}

	/**
	 * Public constructor: builds a fresh native engine first, then wraps it.
	 */
	public SoGaussianFilterProcessing() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

	/**
	 * The computation mode for the gaussian processing. See {@link com.calnedor.imageviz.engines.SoImageVizEngine.ComputeModes}
	 * @category defaultFields
	 */
	public final SoSFEnum<ComputeModes> computeMode;

	/**
	 * The standard deviation in each dimension. Depending on the input image, you should setup the correct dimensions.
	 * @category defaultFields
	 */
	public final SoSFVec3f standardDeviation;

	/** 
	 * Input image 
	 * @category defaultFields 
	 */
	public final SoSFImageDataAdapter inImage;

	/**
	 * The kernel type used for the gaussian kernel (separable or standard).
	 * @category defaultFields
	 */
	public final SoSFEnum<KernelTypes> kernelType;

	/**
	 * The size of the generated kernel.
	 * @category defaultFields
	 */
	public final SoSFVec3i32 kernelSize;

	/**
	 * Enables rescaling based on data range (useful for tiny values)
	 * @category defaultFields
	 */
	public final SoSFBool autoScale;

	/**
	 * Output image 
	 * @category defaultFields 
	 */
	public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;
}
