package com.calnedor.imageviz.engines.mathematicalmorphology.openingandclosing;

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
 * Do closing of a colored image with a square structuring element of size
 * "ElementSize".
 *
 * This operation is able to process 2d image.
 */
public class SoClosingSquareColorProcessing2d extends SoImageVizEngine {

	/**
	 * The plane of the color image used as criterion.
	 */
	public enum CriterionPlanes implements IntegerValuedEnum {
		/**
		 * The criterion is the luminance of the image.
		 */
		LUMINANCE(getLUMINANCE()),
		/**
		 * The criterion is the saturation of the image.
		 */
		SATURATION(getSATURATION());

		/**
		 * Integer code taken from the native side at class load, not a fixed Java constant.
		 */
		private int value;

		private CriterionPlanes(int value) {
			this.value = value;
		}

		/**
		 * These natives supply the enum codes, so the numbers can differ between native builds;
		 * compare against getValue(), never against ordinal().
		 */
		private static native int getSATURATION();
		private static native int getLUMINANCE();

		/**
		 * Kept for compatibility; it only forwards to valueOf(int).
		 */
		@Deprecated
		public static CriterionPlanes fromValue(int value) {
			return CriterionPlanes.valueOf(value);
		}

		/**
		 * Maps a native integer code back to its constant through the shared helper; the result
		 * for an unknown code is whatever that helper does.
		 */
		public static CriterionPlanes valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(CriterionPlanes.class, value);
		}

		@Override
		public int getValue() {
			return value;
		}
	}

	/**
	 * Plain integer copies of the enum codes, read from native once when this class initializes;
	 * prefer the CriterionPlanes constants.
	 */
	@Deprecated
	public static final int LUMINANCE = CriterionPlanes.getLUMINANCE();
	@Deprecated
	public static final int SATURATION = CriterionPlanes.getSATURATION();

	/**
	 * This field is the input color image.
	 */
	public final SoSFImageDataAdapter inColorImage;

	/**
	 * This field is the size in pixels of the structuring element.
	 */
	public final SoSFInt32 elementSize;

	/**
	 * This field selects the plane (LUMINANCE or SATURATION) computed from
	 * the color image and used as criterion.
	 */
	public final SoSFEnum<CriterionPlanes> criterionPlane;

	/**
	 * This is the resulting 2d image when the closing is done.
	 */
	public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outColorImage;

	private static native long ctorImpl();

	/**
	 * Native construction is done under the global object-manager lock; finally releases it on any
	 * exit.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native long getOutColorImageFieldHandle(long handle);

	/**
	 * Fields are initialized first, then looked up by native name; criterionPlane is bound
	 * together with CriterionPlanes.class so its values convert to that enum.
	 */
	protected SoClosingSquareColorProcessing2d(Inventor.ConstructorCommand cc, long nativeHandle) {
		super(cc, nativeHandle);
		initializeFields();
		// Fields
		this.inColorImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(this.getNativeResourceHandle(), "inColorImage"));
		this.elementSize = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(this.getNativeResourceHandle(), "elementSize"));
		this.criterionPlane = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(this.getNativeResourceHandle(), "criterionPlane"), CriterionPlanes.class);

		// Engine output (fields)
		this.outColorImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutColorImageFieldHandle(this.getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
	}

	/**
	 * Creates a new native instance and wraps it.
	 */
	public SoClosingSquareColorProcessing2d() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

}
