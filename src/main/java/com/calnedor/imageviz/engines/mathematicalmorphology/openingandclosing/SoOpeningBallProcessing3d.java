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
 * Do an Opening operation of a grey level 3D image with a ball shape
 * structuring element with radius "ElementSize".
 *
 * This operation is able to process 3d image.
 */
public class SoOpeningBallProcessing3d extends SoImageVizEngine {

	/**
	 * Precision of the computation.
	 */
	public enum PrecisionModes implements IntegerValuedEnum {
		/**
		 * Faster computation.
		 */
		FASTER(getFASTER()),
		/**
		 * More precise computation.
		 */
		PRECISE(getPRECISE());

		/**
		 * Code supplied by native at class load.
		 */
		private int value;

		private PrecisionModes(int value) {
			this.value = value;
		}

		/**
		 * The native code, not the ordinal, is what the engine uses; these values may differ from
		 * 0 and 1.
		 */
		private static native int getPRECISE();
		private static native int getFASTER();

		/**
		 * Compatibility alias for valueOf(int).
		 */
		@Deprecated
		public static PrecisionModes fromValue(int value) {
			return PrecisionModes.valueOf(value);
		}

		/**
		 * Looks up the constant whose native code equals value, through the shared helper.
		 */
		public static PrecisionModes valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(PrecisionModes.class, value);
		}

		@Override
		public int getValue() {
			return value;
		}
	}

	/**
	 * Integer copies of the enum codes read from native at class initialization; kept for older
	 * callers.
	 */
	@Deprecated
	public static final int FASTER = PrecisionModes.getFASTER();
	@Deprecated
	public static final int PRECISE = PrecisionModes.getPRECISE();

	/**
	 * This field is the image to process.
	 */
	public final SoSFImageDataAdapter inImage;

	/**
	 * This field is the size in pixels of the radius of the structuring element
	 * ball.
	 */
	public final SoSFInt32 elementSize;

	/**
	 * This field selects the precision mode (FASTER or PRECISE).
	 */
	public final SoSFEnum<PrecisionModes> precisionMode;

	/**
	 * This is the resulting 3d image when the opening is done.
	 */
	public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;

	private static native long ctorImpl();

	/**
	 * Native construction is serialized on the global lock; finally guarantees it is released.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native long getOutImageFieldHandle(long handle);

	/**
	 * Fields are initialized before the name lookups; the enum field is tied to this class's own
	 * PrecisionModes, not to the one in other engines.
	 */
	protected SoOpeningBallProcessing3d(Inventor.ConstructorCommand cc, long nativeHandle) {
		super(cc, nativeHandle);
		initializeFields();
		// Fields
		this.inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(this.getNativeResourceHandle(), "inImage"));
		this.elementSize = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(this.getNativeResourceHandle(), "elementSize"));
		this.precisionMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(this.getNativeResourceHandle(), "precisionMode"), PrecisionModes.class);

		// Engine output (fields)
		this.outImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(this.getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);

	}

	/**
	 * Creates a new native instance and wraps it.
	 */
	public SoOpeningBallProcessing3d() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

}
