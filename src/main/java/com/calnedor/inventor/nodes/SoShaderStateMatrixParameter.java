package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;

/**
 * Uniform shader parameter bound to a state matrix.
 */
public class SoShaderStateMatrixParameter extends com.calnedor.inventor.nodes.SoUniformShaderParameter {

	/**
	 * Returns the native type name of this node class; it is resolved by the native library, not
	 * computed in Java.
	 */
	static native String getClassTypeId();

	/** 
	 * ModelView matrix.
	 */
	@Deprecated
	final public static int MODELVIEW = MatrixTypes.getMODELVIEW();

	/** 
	 * Projection matrix.
	 */
	@Deprecated
	final public static int PROJECTION = MatrixTypes.getPROJECTION();

	/** 
	 * Texture matrix.
	 */
	@Deprecated
	final public static int TEXTURE = MatrixTypes.getTEXTURE();

	/** 
	 * Combination of ModelView and Projection matrix.
	 */
	@Deprecated
	final public static int MODELVIEW_PROJECTION = MatrixTypes.getMODELVIEWPROJECTION();

	/** 
	 * Identity matrix - leaves the matrix untouched.
	 */
	@Deprecated
	final public static int IDENTITY = MatrixTransforms.getIDENTITY();

	/** 
	 * Transposed matrix.
	 */
	@Deprecated
	final public static int TRANSPOSE = MatrixTransforms.getTRANSPOSE();

	/** 
	 * Inverse matrix.
	 */
	@Deprecated
	final public static int INVERSE = MatrixTransforms.getINVERSE();

	/** 
	 * Inverse of the transposed matrix.
	 */
	@Deprecated
	final public static int INVERSE_TRANSPOSE = MatrixTransforms.getINVERSETRANSPOSE();


	/**
	 *
	 * The matrix type.
	 */
	public final com.calnedor.inventor.fields.SoSFEnum<MatrixTypes> matrixType;

	/**
	 *
	 * The matrix transform.
	 */
	public final com.calnedor.inventor.fields.SoSFEnum<MatrixTransforms> matrixTransform;


	/**
	 * Creates the native node and returns its handle; only call it through ctorImplSync so
	 * creation happens under the global lock.
	 */
	private native static long ctorImpl();
	/**
	 * Holds ObjectManager.globalLock around native creation and releases it in finally, so an
	 * exception from ctorImpl cannot leave the lock held.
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

	protected SoShaderStateMatrixParameter(final Inventor.ConstructorCommand command, final long handle) {
		// The native node must exist before any field handle is looked up, so super runs first.
		super(command, handle);
		// Field setup must finish before the field wrappers below are fetched from the native
		// node.
		initializeFields();
		// The string must match the native field name exactly; the enum class lets the wrapper map
		// stored integers back to MatrixTypes.
		matrixType = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "matrixType"), MatrixTypes.class);
		matrixTransform = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "matrixTransform"), MatrixTransforms.class);
	}
	


/**
 *
 * The matrix type.
 */

	public  enum MatrixTypes implements com.calnedor.inventor.IntegerValuedEnum {
		/**
		 * ModelView matrix.
		*/
		MODELVIEW(getMODELVIEW()),
		/**
		 * Projection matrix.
		*/
		PROJECTION(getPROJECTION()),
		/**
		 * Texture matrix.
		*/
		TEXTURE(getTEXTURE()),
		/**
		 * Combination of ModelView and Projection matrix.
		*/
		MODELVIEW_PROJECTION(getMODELVIEWPROJECTION());


		/**
		 * Set once from the native library when the enum class loads; the Java ordinal is not the
		 * stored value.
		 */
		private int value;

		/**
		 * Each constant's integer comes from native code, so the library must be loaded before
		 * MatrixTypes is first used.
		 */
		private static native int getMODELVIEW();
		private static native int getPROJECTION();
		private static native int getTEXTURE();
		private static native int getMODELVIEWPROJECTION();

		private MatrixTypes(int value) {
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
		static public MatrixTypes fromValue(final int value) {
			// Kept for older callers; it behaves exactly like valueOf(int).
			return MatrixTypes.valueOf(value);
		}
		/**
		 * Looks up a constant by its native integer rather than by name.
		 */
		static public MatrixTypes valueOf(final int value) {
			return IntegerValuedEnumHelper.fromIntValue(MatrixTypes.class, value);
		}

		/**
		 * This is the integer written to and read from the native enum field.
		 */
		@Override
		public int getValue() {
			return this.value;
		}
	};

/**
 *
 * The matrix transform.
 */

	public  enum MatrixTransforms implements com.calnedor.inventor.IntegerValuedEnum {
		/**
		 * Identity matrix - leaves the matrix untouched.
		*/
		IDENTITY(getIDENTITY()),
		/**
		 * Transposed matrix.
		*/
		TRANSPOSE(getTRANSPOSE()),
		/**
		 * Inverse matrix.
		*/
		INVERSE(getINVERSE()),
		/**
		 * Inverse of the transposed matrix.
		*/
		INVERSE_TRANSPOSE(getINVERSETRANSPOSE());


		private int value;

		private static native int getIDENTITY();
		private static native int getTRANSPOSE();
		private static native int getINVERSE();
		private static native int getINVERSETRANSPOSE();

		private MatrixTransforms(int value) {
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
		static public MatrixTransforms fromValue(final int value) {
			return MatrixTransforms.valueOf(value);
		}
		static public MatrixTransforms valueOf(final int value) {
			return IntegerValuedEnumHelper.fromIntValue(MatrixTransforms.class, value);
		}

		@Override
		public int getValue() {
			return this.value;
		}
	};


/**
 * default constructor
 */
 public SoShaderStateMatrixParameter() {

	 // The native node is created under the global lock before this object wraps its handle.
	 this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
 }
 }
