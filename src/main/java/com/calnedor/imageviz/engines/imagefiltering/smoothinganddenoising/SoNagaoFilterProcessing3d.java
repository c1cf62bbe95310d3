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
public class SoNagaoFilterProcessing3d extends SoImageVizEngine {
	/** See {@link SoNagaoFilterProcessing3d.FilterMethods} */
	@Deprecated public static final int VARIANCE = FilterMethods.getVARIANCE();
	/** See {@link SoNagaoFilterProcessing3d.FilterMethods} */
	@Deprecated public static final int RANGE = FilterMethods.getRANGE();

	/**
	 * The defined algorithm method of calculation for nagao processing.
	 */
	public enum FilterMethods implements IntegerValuedEnum
	{
		/** Calculate variance in every possible nagao kernel */
		VARIANCE(getVARIANCE()),
		/** Calculate the range [max - min] in every possible nagao kernel */
		RANGE(getRANGE());

		/**
		 * Value supplied by native code; these constants are separate from the same-named ones in
		 * the 2D class.
		 */
		private int value;

		private FilterMethods(int value) { 
			this.value = value;
		}

		/**
		 * Resolved while the constants initialize, so the native library has to be loaded before
		 * this class is first used.
		 */
		private static native int getVARIANCE();
		private static native int getRANGE();

		/** See {@link #valueOf(int)} */
		@Deprecated public static FilterMethods fromValue(int value) { return valueOf(value); }

		/**
		 * Converts a native integer back into a FilterMethods constant.
		 */
		public static FilterMethods valueOf(int value) { return IntegerValuedEnumHelper.fromIntValue(FilterMethods.class, value);	};

		public int getValue() {
			return value;
		}
	}	

	/**
	 * Native allocation of the 3D engine.
	 */
	private static native long ctorImpl();

	/**
	 * Lock held only around the native call and always released.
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
	 * Unlike the 2D variant, no filterType is bound; only the method, input and output fields
	 * exist.
	 */
	protected SoNagaoFilterProcessing3d(Inventor.ConstructorCommand cmd, long theResource) {
		super(cmd,theResource);

		initializeFields();

		this.inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
		this.filterMethod = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "filterMethod"), FilterMethods.class);
		// The output is bound through its dedicated native handle.
		this.outImage = ObjectManager.<SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter>>getManagedObjectFor(
				SoImageVizEngineOutput.class,
				getOutImageFieldHandle(getNativeResourceHandle()),
				SoSFImageDataAdapter.class,
				SoImageDataAdapter.class);
	}

	/**
	 * Creates a new native engine under the lock and wraps it.
	 */
	public SoNagaoFilterProcessing3d() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

	/** 
	 * Input image 
	 * @category defaultFields 
	 */
	public final SoSFImageDataAdapter inImage;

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
