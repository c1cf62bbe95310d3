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

/**
 * The Nagao engine  calculates a filtered image using a Nagao-Matsuyama filter algorithm based on the
 * local minimum variance.		
 */
public class SoNagaoFilterProcessing2d extends SoImageVizEngine {
	/** See {@link SoNagaoFilterProcessing2d.FilterTypes} */
	@Deprecated public static final int TSUJI = FilterTypes.getTSUJI();
	/** See {@link SoNagaoFilterProcessing2d.FilterTypes} */
	@Deprecated public static final int NAGAO7 = FilterTypes.getNAGAO7();
	/** See {@link SoNagaoFilterProcessing2d.FilterTypes} */
	@Deprecated public static final int NAGAO9 = FilterTypes.getNAGAO9();
	/** See {@link SoNagaoFilterProcessing2d.FilterTypes} */
	@Deprecated public static final int NAGMOD = FilterTypes.getNAGMOD();
	/** See {@link SoNagaoFilterProcessing2d.FilterMethods} */
	@Deprecated public static final int VARIANCE = FilterMethods.getVARIANCE();
	/** See {@link SoNagaoFilterProcessing2d.FilterMethods} */
	@Deprecated public static final int RANGE = FilterMethods.getRANGE();

	/**
	 * Defines the kernel type used for the nagao-matsuyama filter.
	 */
	public enum FilterTypes implements IntegerValuedEnum
	{
		/** 7x7 kernel and central kernel of 5x5 */
		TSUJI(getTSUJI()),
		/** 7x7 kernel and 7x7 plus shaped central kernel */
		NAGAO7(getNAGAO7()),
		/** 9x9 kernel and central kernel of 7x7 */
		NAGAO9(getNAGAO9()),
		/** 7x7 kernel and central kernel of 3x3 */
		NAGMOD(getNAGMOD());

		/**
		 * Native-defined constant value; the kernel sizes in the names are documented only, not
		 * checked here.
		 */
		private int value;

		private FilterTypes(int value) { 
			this.value = value;
		}

		/**
		 * Called by the enum constant initializers, so the native library must be loaded before
		 * this enum class is first used.
		 */
		private static native int getTSUJI();
		private static native int getNAGAO7();
		private static native int getNAGAO9();
		private static native int getNAGMOD();

		/** See {@link #valueOf(int)} */
		@Deprecated public static FilterTypes fromValue(int value) { return valueOf(value); }

		/**
		 * Looks up the constant whose native value equals the argument.
		 */
		public static FilterTypes valueOf(int value) { return IntegerValuedEnumHelper.fromIntValue(FilterTypes.class, value);	};

		public int getValue() {
			return value;
		}
	}

	/**
	 * The defined algorithm method of calculation for nagao processing.
	 */
	public enum FilterMethods implements IntegerValuedEnum
	{
		/** Calculate variance in every possible nagao kernel */
		VARIANCE(getVARIANCE()),
		/** Calculate the range [max - min] in every possible nagao kernel */
		RANGE(getRANGE());

		private int value;

		private FilterMethods(int value) { 
			this.value = value;
		}

		private static native int getVARIANCE();
		private static native int getRANGE();

		/** See {@link #valueOf(int)} */
		@Deprecated public static FilterMethods fromValue(int value) { return valueOf(value); }

		/**
		 * Maps a native integer to VARIANCE or RANGE through the shared helper.
		 */
		public static FilterMethods valueOf(int value) { return IntegerValuedEnumHelper.fromIntValue(FilterMethods.class, value);	};

		public int getValue() {
			return value;
		}
	}	

	/**
	 * Native allocation; the returned handle is used only through the locked wrapper.
	 */
	private static native long ctorImpl();

	/**
	 * Native construction happens under the global lock; the lock is released in finally even if
	 * the native call throws.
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
	 * The binding order below is free, but every lookup depends on initializeFields having already
	 * run.
	 */
	protected SoNagaoFilterProcessing2d(Inventor.ConstructorCommand cmd, long theResource) {
		super(cmd,theResource);

		initializeFields();

		this.inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
		this.filterType = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "filterType"), FilterTypes.class);
		this.filterMethod = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "filterMethod"), FilterMethods.class);
		// The output uses its own handle getter instead of a field name.
		this.outImage = ObjectManager.<SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter>>getManagedObjectFor(
				SoImageVizEngineOutput.class,
				getOutImageFieldHandle(getNativeResourceHandle()),
				SoSFImageDataAdapter.class,
				SoImageDataAdapter.class);
	}

	/**
	 * Creates and wraps a new native 2D Nagao engine.
	 */
	public SoNagaoFilterProcessing2d() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

	/** 
	 * Input image 
	 * @category defaultFields 
	 */
	public final SoSFImageDataAdapter inImage;

	/**
	 * Defines the kernel type used for the nagao-matsuyama filter.
	 * @category defaultFields
	 */
	public final SoSFEnum<FilterTypes> filterType;

	/**
	 * The defined algorithm method of calculation for nagao processing.
	 * @category defaultFields
	 */
	public final SoSFEnum<FilterMethods> filterMethod;

	/** 
	 * Output image 
	 * @category defaultFields 
	 */
	public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;
}
