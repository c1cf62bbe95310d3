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
import com.calnedor.inventor.fields.SoSFInt32;

/**
 * The median engine calculates a filtered image using a median filter algorithm based on a structuring element of
 * odd code size.
 */
public class SoMedianFilterProcessing extends SoImageVizEngine {
	/** See {@link SoMedianFilterProcessing.KernelTypes} */
	@Deprecated public static final int SEPARABLE = KernelTypes.getSEPARABLE();
	/** See {@link SoMedianFilterProcessing.KernelTypes} */
	@Deprecated public static final int STANDARD = KernelTypes.getSTANDARD();
	/** See {@link SoMedianFilterProcessing.KernelModes} */
	@Deprecated public static final int ITERATIVE = KernelModes.getITERATIVE();
	/** See {@link SoMedianFilterProcessing.KernelModes} */
	@Deprecated public static final int CUBE = KernelModes.getCUBE();
	/** See {@link SoMedianFilterProcessing.KernelModes} */
	@Deprecated public static final int BALL = KernelModes.getBALL();

	/**
	 * The kernel type used for the median filter kernel (separable or standard).
	 */
	public enum KernelTypes implements IntegerValuedEnum
	{
		/** 1D kernel (separability works only using square pixels/voxels) */
		SEPARABLE(getSEPARABLE()),
		/** 2D or 3D kernel (depending on input image) */
		STANDARD(getSTANDARD());

		/**
		 * Integer taken from native code; persisted or compared values use this rather than
		 * ordinal().
		 */
		private int value;

		private KernelTypes(int value) { 
			this.value = value;
		}

		/**
		 * These getters run while the enum constants are being built, so the native library must
		 * already be loaded.
		 */
		private static native int getSTANDARD();
		private static native int getSEPARABLE();

		/** See {@link #valueOf(int)} */
		@Deprecated public static KernelTypes fromValue(int value) { return valueOf(value); }

		/**
		 * Reverse lookup from a native integer; an unknown value is handled however the helper
		 * decides.
		 */
		public static KernelTypes valueOf(int value) { return IntegerValuedEnumHelper.fromIntValue(KernelTypes.class, value);	};

		public int getValue() {
			return value;
		}
	}

	/**
	 * The modus for median kernel filling.
	 */
	public enum KernelModes implements IntegerValuedEnum
	{
		/** Filling the given kernel with the median value of each iteration */
		ITERATIVE(getITERATIVE()),
		/** Cube neighborhood */
		CUBE(getCUBE()),
		/** Spherical neighborhood etc. */
		BALL(getBALL());

		/**
		 * Declaration order does not matter here; the static native methods are resolved when
		 * called, not where they are declared.
		 */
		private static native int getBALL();

		private int value;

		private KernelModes(int value) { 
			this.value = value;
		}

		private static native int getITERATIVE();	
		private static native int getCUBE();

		/** See {@link #valueOf(int)} */
		@Deprecated public static KernelModes fromValue(int value) { return valueOf(value); }

		/**
		 * Converts a stored native integer back into a kernel mode constant.
		 */
		public static KernelModes valueOf(int value) { return IntegerValuedEnumHelper.fromIntValue(KernelModes.class, value);	};

		public int getValue() {
			return value;
		}
	}	

	/**
	 * Native allocation of the engine; its returned handle becomes the wrapped resource.
	 */
	private static native long ctorImpl();

	/**
	 * The global lock serializes native construction with other ObjectManager activity; the
	 * finally block releases it even if construction fails.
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
	 * Field names are looked up as strings after initializeFields, so renaming a Java field does
	 * not require changing the native name.
	 */
	protected SoMedianFilterProcessing(Inventor.ConstructorCommand cmd, long theResource) {
		super(cmd,theResource);

		initializeFields();

		this.computeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), ComputeModes.class);
		// Neighborhood3ds is inherited from the engine base class, unlike the kernel enums
		// declared here.
		this.neighborhood3d = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "neighborhood3d"), Neighborhood3ds.class);
		// Still bound although deprecated, so that existing code that reads or writes kernelType
		// keeps working.
		this.kernelType = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "kernelType"), KernelTypes.class);
		this.inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
		this.elementSize = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "elementSize"));
		this.kernelMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "kernelMode"), KernelModes.class);
		this.outImage = ObjectManager.<SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter>>getManagedObjectFor(
				SoImageVizEngineOutput.class,
				getOutImageFieldHandle(getNativeResourceHandle()),
				SoSFImageDataAdapter.class,
				SoImageDataAdapter.class);
	}

	/**
	 * Default construction: the native object is created first, then wrapped with CreateInstance.
	 */
	public SoMedianFilterProcessing() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

	/**
	 * The computation mode for processing. See {@link com.calnedor.imageviz.engines.SoImageVizEngine.ComputeModes}
	 * @category defaultFields
	 */
	public final SoSFEnum<ComputeModes> computeMode;

	/**
	 * The neighborhood mode. See {@link com.calnedor.imageviz.engines.SoImageVizEngine.Neighborhood3ds}
	 * @category defaultFields
	 */
	public final SoSFEnum<Neighborhood3ds> neighborhood3d;

	/**
	 * The kernel type used for the median filter kernel (separable or standard).
	 * @category defaultFields
	 */
	@Deprecated
	public final SoSFEnum<KernelTypes> kernelType;

	/**
	 * Input image 
	 * @category defaultFields 
	 */
	public final SoSFImageDataAdapter inImage;

	/**
	 * The size of the median kernel.
	 * @category defaultFields
	 */
	public final SoSFInt32 elementSize;

	/**
	 * The modus for median kernel filling.
	 * @category defaultFields
	 */
	public final SoSFEnum<KernelModes> kernelMode;

	/** 
	 * Output image 
	 * @category defaultFields 
	 */
	public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;
}
