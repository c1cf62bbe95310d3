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
 * Java wrapper over a native engine instance. Every public field below is a managed view of a
 * native field, so it shares the lifetime of the native handle rather than holding its own value.
 */
public class SoHExtremaWatershedProcessing extends SoImageVizEngine {
	// Enums
	
	/**
	 * Type of objects to extract.
	 *
	 */
	public enum ObjectLightnessType implements IntegerValuedEnum {
		/**
		 * Selection of gray images objects to process.
		 * @hideinitializer
		*/
		DARK_OBJECTS(ObjectLightnessType.getDARKOBJECTS()),
		/**
		 * Selection of gray images objects to process.
		 * @hideinitializer
		*/
		BRIGHT_OBJECTS(ObjectLightnessType.getBRIGHTOBJECTS());
		/**
		 * Constant values come from the native library when the enum class initializes, so the
		 * native library must be loaded before any constant is touched, or initialization fails.
		 */
		private static native int getDARKOBJECTS();
		private static native int getBRIGHTOBJECTS();
		private int value;
		/**
		 * Keeps the native integer so getValue can hand it back without another native call.
		 */
		private ObjectLightnessType(int i) {
			value = i;
		}

		/**
		 * Try to decode value.
		 * @exception IllegalArgumentException if value is not recognized.
		 * @deprecated use {@link #valueOf(int)} instead
		 */
		@Deprecated
		public static ObjectLightnessType fromValue(int value) {
			// Kept only as an alias, so it decodes exactly the same values as valueOf(int) and
			// throws the same exception.
			return valueOf(value);
		}

		/**
		 * Try to decode enumeration value.
         * @param value Value to decode.
         * @return decoded value.
         * @exception IllegalArgumentException if value could not be decoded.
		 */
		public static ObjectLightnessType valueOf(int value) {
			// Looks up the constant by its native integer, not by its ordinal, so reordering the
			// constants does not change which one is decoded.
			return IntegerValuedEnumHelper.fromIntValue(ObjectLightnessType.class, value);
		}
		
		/**
		 * The value written to the native field; it is not the ordinal.
		 */
		public int getValue() {
			return value;
		}
	};
	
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
		 * Contiguous Basins
		 * @hideinitializer
		*/
		CONTIGUOUS_BASINS(SeparationModes.getCONTIGUOUSBASINS());
		/**
		 * Each getter is resolved natively when the class loads. Adding a constant needs a
		 * matching native getter, and the Java constant order need not follow the native
		 * numbering.
		 */
		private static native int getSEPARATEDOBJECTS();
		private static native int getWATERSHEDRIDGES();
		private static native int getSEPARATEDBASINS();
		private static native int getCONTIGUOUSBASINS();
		private int value;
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
		 * These values are read from native code at class load, like the other enums here.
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
	 * @deprecated use {@link ObjectLightnessType#DARK_OBJECTS} instead.
	 */
	@Deprecated
	public final static int DARK_OBJECTS = ObjectLightnessType.getDARKOBJECTS();
	/**
	 * @deprecated use {@link ObjectLightnessType#BRIGHT_OBJECTS} instead.
	 */
	@Deprecated
	public final static int BRIGHT_OBJECTS = ObjectLightnessType.getBRIGHTOBJECTS();
		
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
    /** Image from which the level curves are computed. Must be single 3D or 2D gray values */
    public final SoSFImageDataAdapter inGrayImage;
    /** Select gray objects lightness */
    public final SoSFEnum<ObjectLightnessType> objectLightness;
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
	 * Returns the handle of a new native engine. It must only run while the global lock is held,
	 * which ctorImplSync ensures.
	 */
	private static native long ctorImpl();
	/**
	 * Serializes native construction with the shared ObjectManager lock. The finally block
	 * releases the lock even when ctorImpl throws, so a failed construction cannot block later
	 * native calls.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	/**
	 * The output is looked up through its own native accessor instead of by field name, because it
	 * is an engine output rather than an ordinary field.
	 */
	private static native long getOutSeparationImageFieldHandle(long instanceHandle);
	
	/**
	 * The order matters: super binds the native handle, and initializeFields must run before the
	 * handles are looked up. Each field is then mapped by its exact native name, so renaming a
	 * Java field is safe but changing a string here breaks the lookup.
	 */
	protected SoHExtremaWatershedProcessing(Inventor.ConstructorCommand cmd, long objectHandle) {
		super(cmd, objectHandle);
		initializeFields();
		// Enum fields pass the enum class so that values read from the native field decode into
		// that type.
		computeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), SoImageVizEngine.ComputeModes.class);
		neighborhood3d = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "neighborhood3d"), SoImageVizEngine.Neighborhood3ds.class);
		inGrayImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inGrayImage"));
		objectLightness = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "objectLightness"), ObjectLightnessType.class);
		separationMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "separationMode"), SeparationModes.class);
		algorithmMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "algorithmMode"), AlgorithmModes.class);
		contrastValue = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "contrastValue"));
		// The two type arguments fix the field type and the data type of the output connection.
		outSeparationImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutSeparationImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
	}
	
	/**
	 * Constructor
	 */
	public SoHExtremaWatershedProcessing() {
		// The native instance is created under the lock first, and its handle is then wrapped by
		// the protected constructor.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
}
