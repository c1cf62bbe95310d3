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
 * Do an Opening by reconstruction operation of a grey level 2D image with a disk flat element of radius "ElementSize".
 *
 * This operation is able to process 2d image.
 */
public class SoOpeningDiskByReconstructionProcessing2d extends SoImageVizEngine {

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
		 * Native code for this constant, fetched when the enum loads.
		 */
		private int value;

		private PrecisionModes(int value) {
			this.value = value;
		}

		/**
		 * Codes come from native calls, so never rely on ordinal() or on fixed numbers.
		 */
		private static native int getPRECISE();

		private static native int getFASTER();

		/**
		 * Compatibility alias that forwards to valueOf(int).
		 */
		@Deprecated
		public static PrecisionModes fromValue(int value) {
			return PrecisionModes.valueOf(value);
		}

		/**
		 * Maps a native code to its constant with the shared helper.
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
	 * Integer forms of the codes read from native at class initialization; the enum constants are
	 * the preferred form.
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
	 * This field is the size in pixels of the radius of the disk structuring element.
	 */
	public final SoSFInt32 elementSize;

	/**
	 * This field selects the precision mode (FASTER or PRECISE).
	 */
	public final SoSFEnum<PrecisionModes> precisionMode;

	/**
	 * This is the resulting 2d image when the opening is done.
	 */
	public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;

	private static native long ctorImpl();

	/**
	 * Holds the global object-manager lock while the native engine is created; finally unlocks on
	 * every path.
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
	 * Fields are initialized first, then bound by native name; precisionMode uses this class's
	 * PrecisionModes for conversion.
	 */
	protected SoOpeningDiskByReconstructionProcessing2d(Inventor.ConstructorCommand cc, long nativeHandle) {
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
	 * Creates a new native instance and binds this wrapper to it.
	 */
	public SoOpeningDiskByReconstructionProcessing2d() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

}
