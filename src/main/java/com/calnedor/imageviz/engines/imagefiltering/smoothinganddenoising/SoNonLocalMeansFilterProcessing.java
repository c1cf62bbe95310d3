package com.calnedor.imageviz.engines.imagefiltering.smoothinganddenoising;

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
import com.calnedor.inventor.fields.SoSFInt32;

/**
 * This class smooths the input image based on the similarity between a neighborhood patch (called "patchSize") around the central pixel x compared to all other pixels y
 * inside the same neighborhood in the input image.
 */
public class SoNonLocalMeansFilterProcessing extends SoImageVizEngine {
	/** See {@link SoNonLocalMeansFilterProcessing.KernelShapes} */
	@Deprecated public static final int CUBE = KernelShapes.getCUBE();
	/** See {@link SoNonLocalMeansFilterProcessing.KernelShapes} */
	@Deprecated public static final int BALL = KernelShapes.getBALL();

	/**
	 * Shape of the neighborhood mask used in the algorithm.
	 */
	public enum KernelShapes implements IntegerValuedEnum
	{
		/** Cube mask */
		CUBE(getCUBE()),
		/** Spherical mask */
		BALL(getBALL());

		/**
		 * Native integer for the shape; compare and store this rather than ordinal().
		 */
		private int value;

		private KernelShapes(int value) { 
			this.value = value;
		}

		/**
		 * Used by the constant initializers, so the native library must be loaded before this enum
		 * is first used.
		 */
		private static native int getCUBE();
		private static native int getBALL();

		/** See {@link #valueOf(int)} */
		@Deprecated public static KernelShapes fromValue(int value) { return valueOf(value); }

		/**
		 * Reverse lookup from a native shape value.
		 */
		public static KernelShapes valueOf(int value) { return IntegerValuedEnumHelper.fromIntValue(KernelShapes.class, value);	};

		public int getValue() {
			return value;
		}
	}	

	/**
	 * Native allocation; reached only through the locked wrapper.
	 */
	private static native long ctorImpl();

	/**
	 * Serializes native construction with other ObjectManager work and releases the lock in
	 * finally.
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
	 * kernelSize and patchSize are separate native fields; each string must match its native name
	 * exactly.
	 */
	protected SoNonLocalMeansFilterProcessing(Inventor.ConstructorCommand cmd, long theResource) {
		super(cmd,theResource);

		initializeFields();

		this.computeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), ComputeModes.class);
		this.inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
		this.kernelShape = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "kernelShape"), KernelShapes.class);
		this.kernelSize = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "kernelSize"));
		this.patchSize = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "patchSize"));
		// similarity is a float field, unlike the integer size fields above.
		this.similarity = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "similarity"));
		this.outImage = ObjectManager.<SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter>>getManagedObjectFor(
				SoImageVizEngineOutput.class,
				getOutImageFieldHandle(getNativeResourceHandle()),
				SoSFImageDataAdapter.class,
				SoImageDataAdapter.class);
	}

	/**
	 * Builds a new native engine and wraps it with CreateInstance.
	 */
	public SoNonLocalMeansFilterProcessing() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

	/**
	 * The computation mode for processing. See {@link com.calnedor.imageviz.engines.SoImageVizEngine.ComputeModes}
	 * @category defaultFields
	 */
	public final SoSFEnum<ComputeModes> computeMode;

	/**  
	 * Input image  
	 * @category defaultFields  
	 */  
	public final SoSFImageDataAdapter inImage;

	/**  
	 * Shape of the neighborhood mask used in the algorithm.  
	 * @category defaultFields  
	 */  
	public final SoSFEnum<KernelShapes> kernelShape;

	/**  
	 * Size of the neighborhood mask.  
	 * @category defaultFields  
	 */  
	public final SoSFInt32 kernelSize;

	/**  
	 * Size of the patch which will be used to compare the p pixel and the q pixel values. Note the calculation is based on the difference between values.  
	 * @category defaultFields  
	 */  
	public final SoSFInt32 patchSize;

	/**  
	 * Should be chosen in order to obtain the best performance in terms of denoising compromising with the number of details.  
	 * @category defaultFields  
	 */  
	public final SoSFFloat similarity;

	/**
	 * Output fully restored image
	 * @category defaultFields
	 */
	public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;
}
