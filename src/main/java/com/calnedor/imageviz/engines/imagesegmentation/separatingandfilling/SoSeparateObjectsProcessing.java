package com.calnedor.imageviz.engines.imagesegmentation.separatingandfilling;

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
 * Native engine wrapper with the same structure as the watershed engine. It takes a binary input
 * instead of a gray one and has no lightness setting.
 */
public class SoSeparateObjectsProcessing extends SoImageVizEngine {
	// Enums
	
	
	/**
	 * Separation modes.
	 *
	 */
	public enum SeparationModes implements IntegerValuedEnum {
		/**
		 * Separated objects
		 * @hideinitializer
		*/
		SEPARATED_OBJECTS(SeparationModes.getSEPARATEDOBJECTS()),
		/**
		 * Watershed ridges
		 * @hideinitializer
		*/
		WATERSHED_RIDGES(SeparationModes.getWATERSHEDRIDGES()),
		/**
		 * Separated Basins
		 * @hideinitializer
		*/
		SEPARATED_BASINS(SeparationModes.getSEPARATEDBASINS()),
		/**
		 * Contiguous basins
		 * @hideinitializer
		*/
		CONTIGUOUS_BASINS(SeparationModes.getCONTIGUOUSBASINS()),
		/**
		 * Contiguous Objects: get rid of unwanted watersheds covered with label 0 if connectivity issue occurs
		 * @hideinitializer
		*/
		CONTIGUOUS_OBJECTS(SeparationModes.getCONTIGUOUSOBJECTS());
		/**
		 * This SeparationModes is a separate type from the one in SoHExtremaWatershedProcessing.
		 * It also has CONTIGUOUS_OBJECTS, and its values come from this class's own native
		 * getters, so values cannot be passed between the two enums.
		 */
		private static native int getSEPARATEDOBJECTS();
		private static native int getWATERSHEDRIDGES();
		private static native int getSEPARATEDBASINS();
		private static native int getCONTIGUOUSBASINS();
		private static native int getCONTIGUOUSOBJECTS();
		private int value;
		/**
		 * Holds the native integer that getValue returns and that valueOf matches on.
		 */
		private SeparationModes(int i) {
			value = i;
		}

		/**
		 * Try to decode value.
		 * @exception IllegalArgumentException if value is not recognized.
		 * @deprecated use {@link #valueOf(int)} instead
		 */
		@Deprecated
		public static SeparationModes fromValue(int value) {
			return valueOf(value);
		}

		/**
		 * Try to decode enumeration value.
         * @param value Value to decode.
         * @return decoded value.
         * @exception IllegalArgumentException if value could not be decoded.
		 */
		public static SeparationModes valueOf(int value) {
			// Decodes by native integer. A value with no matching constant, including one valid
			// only for the other engine, throws IllegalArgumentException.
			return IntegerValuedEnumHelper.fromIntValue(SeparationModes.class, value);
		}
		
		public int getValue() {
			return value;
		}
	};
	
	/**
	 * Choose the algorithm of processing.
	 *
	 */
	public enum AlgorithmModes implements IntegerValuedEnum {
		/**
		 * Choose the repeatable algorithm (more precise)
		 * @hideinitializer
		*/
		REPEATABLE(AlgorithmModes.getREPEATABLE()),
		/**
		 * Choose the fast algorithm (quicker but less precise)
		 * @hideinitializer
		*/
		FAST(AlgorithmModes.getFAST());
		/**
		 * Read from native code at class initialization, like the other enum constants.
		 */
		private static native int getREPEATABLE();
		private static native int getFAST();
		private int value;
		private AlgorithmModes(int i) {
			value = i;
		}

		/**
		 * Try to decode value.
		 * @exception IllegalArgumentException if value is not recognized.
		 * @deprecated use {@link #valueOf(int)} instead
		 */
		@Deprecated
		public static AlgorithmModes fromValue(int value) {
			return valueOf(value);
		}

		/**
		 * Try to decode enumeration value.
         * @param value Value to decode.
         * @return decoded value.
         * @exception IllegalArgumentException if value could not be decoded.
		 */
		public static AlgorithmModes valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(AlgorithmModes.class, value);
		}
		
		public int getValue() {
			return value;
		}
	};
	

	// Enum values
	
		
	/**
	 * @deprecated use {@link SeparationModes#SEPARATED_OBJECTS} instead.
	 */
	@Deprecated
	public final static int SEPARATED_OBJECTS = SeparationModes.getSEPARATEDOBJECTS();
	/**
	 * @deprecated use {@link SeparationModes#WATERSHED_RIDGES} instead.
	 */
	@Deprecated
	public final static int WATERSHED_RIDGES = SeparationModes.getWATERSHEDRIDGES();
	/**
	 * @deprecated use {@link SeparationModes#SEPARATED_BASINS} instead.
	 */
	@Deprecated
	public final static int SEPARATED_BASINS = SeparationModes.getSEPARATEDBASINS();
	/**
	 * @deprecated use {@link SeparationModes#CONTIGUOUS_BASINS} instead.
	 */
	@Deprecated
	public final static int CONTIGUOUS_BASINS = SeparationModes.getCONTIGUOUSBASINS();
	/**
	 * @deprecated use {@link SeparationModes#CONTIGUOUS_OBJECTS} instead.
	 */
	@Deprecated
	public final static int CONTIGUOUS_OBJECTS = SeparationModes.getCONTIGUOUSOBJECTS();
		
	/**
	 * @deprecated use {@link AlgorithmModes#REPEATABLE} instead.
	 */
	@Deprecated
	public final static int REPEATABLE = AlgorithmModes.getREPEATABLE();
	/**
	 * @deprecated use {@link AlgorithmModes#FAST} instead.
	 */
	@Deprecated
	public final static int FAST = AlgorithmModes.getFAST();
	
	// Fields
    /** Compute mode of the hardware. */
    public final SoSFEnum<SoImageVizEngine.ComputeModes> computeMode;
    /** 3D neighborhood connectivity of compute mode 3D. */
    public final SoSFEnum<SoImageVizEngine.Neighborhood3ds> neighborhood3d;
    /** Binary masks where the objects to separate are left. */
    public final SoSFImageDataAdapter inBinaryImage;
    /** Separation mode.
     		- Separated objects : binary image only.
     		- Contiguous basins : gray level separation.
    */
    public final SoSFEnum<SeparationModes> separationMode;
    /** Algorithm mode. The repeatable option uses a temporary buffer */
    public final SoSFEnum<AlgorithmModes> algorithmMode;
    /** Bounding points filter **/
    public final SoSFInt32 contrastValue;
    /** Output labeled image eventually separated or only used as markers */
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outSeparationImage;
	
	/**
	 * Creates the native instance. Callers must hold the global lock, as ctorImplSync does.
	 */
	private static native long ctorImpl();
	/**
	 * The lock is released in finally, so an exception from native construction still leaves the
	 * lock free.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native long getOutSeparationImageFieldHandle(long instanceHandle);
	
	/**
	 * initializeFields runs after super has bound the handle and before any field lookup. The
	 * field name strings must match the native names exactly.
	 */
	protected SoSeparateObjectsProcessing(Inventor.ConstructorCommand cmd, long objectHandle) {
		super(cmd, objectHandle);
		initializeFields();
		computeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), SoImageVizEngine.ComputeModes.class);
		neighborhood3d = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "neighborhood3d"), SoImageVizEngine.Neighborhood3ds.class);
		// The input field is named inBinaryImage here, so lookups must use this name rather than
		// the watershed engine's inGrayImage.
		inBinaryImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inBinaryImage"));
		separationMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "separationMode"), SeparationModes.class);
		algorithmMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "algorithmMode"), AlgorithmModes.class);
		contrastValue = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "contrastValue"));
		// The output is fetched through a dedicated native accessor instead of by field name.
		outSeparationImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutSeparationImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
	}
	
	/**
	 * Constructor
	 */
	public SoSeparateObjectsProcessing() {
		// Builds the native object under the global lock, then wraps its handle.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
}
