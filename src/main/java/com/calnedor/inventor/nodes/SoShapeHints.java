package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;

/**
 * This node describes the shape of the scene for optimization purposes.
 */
public class SoShapeHints extends com.calnedor.inventor.nodes.SoNode {

	/**
	 * Returns the native type name of this node class.
	 */
	static native String getClassTypeId();

	@Deprecated
	final public static int UNKNOWN_ORDERING = VertexOrderings.getUNKNOWNORDERING();

	@Deprecated
	final public static int CLOCKWISE = VertexOrderings.getCLOCKWISE();

	@Deprecated
	final public static int COUNTERCLOCKWISE = VertexOrderings.getCOUNTERCLOCKWISE();

	/**
	 * Refers to SoShapeHints.ShapeTypes, not the enum of the same name in SoShape.
	 */
	@Deprecated
	final public static int UNKNOWN_SHAPE_TYPE = ShapeTypes.getUNKNOWNSHAPETYPE();

	@Deprecated
	final public static int SOLID = ShapeTypes.getSOLID();

	@Deprecated
	final public static int UNKNOWN_FACE_TYPE = FaceTypes.getUNKNOWNFACETYPE();

	@Deprecated
	final public static int CONVEX = FaceTypes.getCONVEX();

	@Deprecated
	final public static int NO_WINDING_TYPE = WindingTypes.getNOWINDINGTYPE();

	@Deprecated
	final public static int ODD_TYPE = WindingTypes.getODDTYPE();

	@Deprecated
	final public static int NON_ZERO_TYPE = WindingTypes.getNONZEROTYPE();

	@Deprecated
	final public static int POSITIVE_TYPE = WindingTypes.getPOSITIVETYPE();

	@Deprecated
	final public static int NEGATIVE_TYPE = WindingTypes.getNEGATIVETYPE();

	@Deprecated
	final public static int ABS_GEQ_TWO_TYPE = WindingTypes.getABSGEQTWOTYPE();


	/**
	 *
	Vertex ordering.
	*/
	public final com.calnedor.inventor.fields.SoSFEnum<VertexOrderings> vertexOrdering;

	/**
	 *
	Shape type (SOLID or UNKNOWN_SHAPE_TYPE).
	*/
	public final com.calnedor.inventor.fields.SoSFEnum<ShapeTypes> shapeType;

	/**
	 *
	Type of faces in the shape (CONVEX or UNKNOWN_FACE_TYPE).
	*/
	public final com.calnedor.inventor.fields.SoSFEnum<FaceTypes> faceType;

	/**
	 *
	Winding type for complex polygons having holes.
	*/
	public final com.calnedor.inventor.fields.SoSFEnum<WindingTypes> windingType;

	/**
	 *
	When this field is set to TRUE the VBO rendering is enabled
	 */
	public final com.calnedor.inventor.fields.SoSFBool useVBO;

	/**
	 *
	Angle used to determine whether an edge is smooth or not, in radians.
	*/
	public final com.calnedor.inventor.fields.SoSFFloat creaseAngle;

	/**
	 *
	Lets you tweak how triangles are rendered in VBO mode.
 */
	public final com.calnedor.inventor.fields.SoSFFloat neighborTolerance;

	/**
	 * Static native support query; call it only through isVBOSupported so it runs under the lock.
	 */
	private native static boolean isVBOSupportedImpl();

	/**
	 * Native creation; only call it through ctorImplSync so it runs under the global lock.
	 */
	private native static long ctorImpl();
	/**
	 * Unlocks in finally so an exception from ctorImpl cannot leave the global lock held.
	 */
	private static long ctorImplSync() {
		com.calnedor.internal.ObjectManager.globalLock.lock();
		try { return ctorImpl(); }
		finally { com.calnedor.internal.ObjectManager.globalLock.unlock(); }
	}

	/**
	 * Instantiates an opaque native object managed by the calling instance.
	 *
	 * @param command determines if the instance should be initialized if created in a constructor.
	 * @param handle the handle of an already created opaque instance or zero.
	 */

	protected SoShapeHints(final Inventor.ConstructorCommand command, final long handle) {
		// The native node must exist before its field handles are looked up.
		super(command, handle);
		// Field setup must finish before any field wrapper is fetched.
		initializeFields();
		// Each field name string must match its native counterpart exactly; enum fields also
		// receive their enum class for conversion.
		vertexOrdering = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "vertexOrdering"), VertexOrderings.class);
		shapeType = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "shapeType"), ShapeTypes.class);
		faceType = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "faceType"), FaceTypes.class);
		windingType = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "windingType"), WindingTypes.class);
		// This is only the node's setting; isVBOSupported reports whether VBOs are actually
		// available.
		useVBO = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "useVBO"));
		// No range check happens in Java; the angle is passed to the native field unchanged.
		creaseAngle = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "creaseAngle"));
		neighborTolerance = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "neighborTolerance"));
	}
	


/**
	 * Checks if Vertex BufferObjects are supported by this System
	 */
public static boolean isVBOSupported() {
	// The native query runs under the global lock.
	com.calnedor.internal.ObjectManager.globalLock.lock();
	try { return isVBOSupportedImpl(); }
	finally { com.calnedor.internal.ObjectManager.globalLock.unlock(); }
}
/**
 * Enum for VertexOrderings values
 */

	public  enum VertexOrderings implements com.calnedor.inventor.IntegerValuedEnum {
		UNKNOWN_ORDERING(getUNKNOWNORDERING()),
		CLOCKWISE(getCLOCKWISE()),
		COUNTERCLOCKWISE(getCOUNTERCLOCKWISE());


		/**
		 * Native value, set once when the enum class loads.
		 */
		private int value;

		private static native int getUNKNOWNORDERING();
		private static native int getCLOCKWISE();
		private static native int getCOUNTERCLOCKWISE();

		private VertexOrderings(int value) {
			this.value = value;
		}

		/**
		 *
		 * Returns the enum with the specified value.
		 * @param value An integral value representing an enum value
		 *
		 * @deprecated See {@link IntegerValuedEnumHelper#fromIntValue} for a generic way
		 * to convert numerical values to a custom IntegerValuedEnum
		 */
		@Deprecated
		static public VertexOrderings fromValue(final int value) {
			return VertexOrderings.valueOf(value);
		}
		static public VertexOrderings valueOf(final int value) {
			// Looks up a constant by its native integer.
			return IntegerValuedEnumHelper.fromIntValue(VertexOrderings.class, value);
		}

		@Override
		public int getValue() {
			return this.value;
		}
	};

/**
 * Enum for ShapeTypes values
 */

	public  enum ShapeTypes implements com.calnedor.inventor.IntegerValuedEnum {
		UNKNOWN_SHAPE_TYPE(getUNKNOWNSHAPETYPE()),
		SOLID(getSOLID());


		/**
		 * Native value, set once when the enum class loads.
		 */
		private int value;

		private static native int getUNKNOWNSHAPETYPE();
		private static native int getSOLID();

		private ShapeTypes(int value) {
			this.value = value;
		}

		/**
		 *
		 * Returns the enum with the specified value.
		 * @param value An integral value representing an enum value
		 *
		 * @deprecated See {@link IntegerValuedEnumHelper#fromIntValue} for a generic way
		 * to convert numerical values to a custom IntegerValuedEnum
		 */
		@Deprecated
		static public ShapeTypes fromValue(final int value) {
			return ShapeTypes.valueOf(value);
		}
		static public ShapeTypes valueOf(final int value) {
			// Looks up a constant by its native integer.
			return IntegerValuedEnumHelper.fromIntValue(ShapeTypes.class, value);
		}

		@Override
		public int getValue() {
			return this.value;
		}
	};

/**
 * Enum for FaceTypes values
 */

	public  enum FaceTypes implements com.calnedor.inventor.IntegerValuedEnum {
		UNKNOWN_FACE_TYPE(getUNKNOWNFACETYPE()),
		CONVEX(getCONVEX());


		/**
		 * Native value, set once when the enum class loads.
		 */
		private int value;

		private static native int getUNKNOWNFACETYPE();
		private static native int getCONVEX();

		private FaceTypes(int value) {
			this.value = value;
		}

		/**
		 *
		 * Returns the enum with the specified value.
		 * @param value An integral value representing an enum value
		 *
		 * @deprecated See {@link IntegerValuedEnumHelper#fromIntValue} for a generic way
		 * to convert numerical values to a custom IntegerValuedEnum
		 */
		@Deprecated
		static public FaceTypes fromValue(final int value) {
			return FaceTypes.valueOf(value);
		}
		static public FaceTypes valueOf(final int value) {
			// Looks up a constant by its native integer.
			return IntegerValuedEnumHelper.fromIntValue(FaceTypes.class, value);
		}

		@Override
		public int getValue() {
			return this.value;
		}
	};

/**
 * Enum for WindingTypes values
 */

	public  enum WindingTypes implements com.calnedor.inventor.IntegerValuedEnum {
		NO_WINDING_TYPE(getNOWINDINGTYPE()),
		ODD_TYPE(getODDTYPE()),
		NON_ZERO_TYPE(getNONZEROTYPE()),
		POSITIVE_TYPE(getPOSITIVETYPE()),
		NEGATIVE_TYPE(getNEGATIVETYPE()),
		ABS_GEQ_TWO_TYPE(getABSGEQTWOTYPE());


		/**
		 * Native value, set once when the enum class loads.
		 */
		private int value;

		private static native int getNOWINDINGTYPE();
		private static native int getODDTYPE();
		private static native int getNONZEROTYPE();
		private static native int getPOSITIVETYPE();
		private static native int getNEGATIVETYPE();
		private static native int getABSGEQTWOTYPE();

		private WindingTypes(int value) {
			this.value = value;
		}

		/**
		 *
		 * Returns the enum with the specified value.
		 * @param value An integral value representing an enum value
		 *
		 * @deprecated See {@link IntegerValuedEnumHelper#fromIntValue} for a generic way
		 * to convert numerical values to a custom IntegerValuedEnum
		 */
		@Deprecated
		static public WindingTypes fromValue(final int value) {
			return WindingTypes.valueOf(value);
		}
		static public WindingTypes valueOf(final int value) {
			// Looks up a constant by its native integer.
			return IntegerValuedEnumHelper.fromIntValue(WindingTypes.class, value);
		}

		@Override
		public int getValue() {
			return this.value;
		}
	};


/**
 * default constructor
 */
 public SoShapeHints() {

	 // The native node is created under the global lock before this object wraps its handle.
	 this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
 }
 }
