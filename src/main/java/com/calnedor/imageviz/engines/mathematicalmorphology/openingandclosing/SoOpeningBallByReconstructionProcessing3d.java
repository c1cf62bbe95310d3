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
 * Do an Opening by reconstruction operation of a grey level 3D image with a
 * ball shape structuring element with radius "ElementSize".
 *
 * This operation is able to process 3d image.
 */
public class SoOpeningBallByReconstructionProcessing3d extends SoImageVizEngine {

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
		 * Code reported by the native library when the enum class loads.
		 */
		private int value;

		private PrecisionModes(int value) {
			this.value = value;
		}

		/**
		 * The enum values come from native calls, so the Java ordinals carry no meaning; use
		 * getValue() for the native code.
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
		 * Converts a native integer code into the matching constant using the shared helper.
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
	 * Integer forms of the precision codes, read from native when this class initializes; the enum
	 * should be used instead.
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
	 * This field is the size in pixels of the radius of the ball structuring
	 * element.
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
	 * Holds the global object-manager lock around native construction; the finally block unlocks
	 * even on failure.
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
	 * initializeFields must come before the lookups; precisionMode is bound with
	 * PrecisionModes.class so it reads and writes this class's enum.
	 */
	protected SoOpeningBallByReconstructionProcessing3d(Inventor.ConstructorCommand cc, long nativeHandle) {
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
	public SoOpeningBallByReconstructionProcessing3d() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

}
