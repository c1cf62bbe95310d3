package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFInt32;

/**
 *  Group node for adding shadows. 
 */
public class SoShadowGroup extends com.calnedor.inventor.nodes.SoGroup {

	/**
	 * Returns the native type name of this node class.
	 */
	static native String getClassTypeId();

	/** 
	 * Result of the visibility callback is enclosing radius scaled with 
	visibilityRadius field.
	 */
	@Deprecated
	final public static int ABSOLUTE_RADIUS = VisibilityFlags.getABSOLUTERADIUS();

	/** 
	 * Result of the visibility callback scales with longest bbox edge.
	 */
	@Deprecated
	final public static int LONGEST_BBOX_EDGE_FACTOR = VisibilityFlags.getLONGESTBBOXEDGEFACTOR();

	/** 
	 * Shadow map using depth values.
	 */
	@Deprecated
	final public static int SHADOW_MAP = ShadowingMethods.getSHADOWMAP();

	/** 
	 * Shadow map using depth and variance values.
	 */
	@Deprecated
	final public static int VARIANCE_SHADOW_MAP = ShadowingMethods.getVARIANCESHADOWMAP();

	/** 
	 * Marker for last shadowing method.
	 */
	@Deprecated
	final public static int LAST_METHOD = ShadowingMethods.getLASTMETHOD();


	/**
	 *
	 * Switch on/off the light source for the shadow calculation
	 */
	public final SoSFBool isActive;

	/**
	 * Still bound to the native field below, so it stays usable even though it is deprecated.
	 */
	@Deprecated
	public final SoSFBool isShapesBefore;

	/**
	 *
	 * Shadow intensity.
	 */
	public final SoSFFloat intensity;

	/**
	 * No Java-side range check is made; any value is passed straight to the native field.
	 */
	public final SoSFFloat precision;

	public final SoSFFloat quality;

	public final SoSFBool shadowCachingEnabled;

	public final SoSFFloat visibilityRadius;

	public final SoSFEnum<VisibilityFlags> visibilityFlag;

	/**
	 *
	 * Number of pixels used for smoothing the shadow borders
	 */
	public final SoSFInt32 smoothFactor;

	public final SoSFFloat minVariance;

	public final SoSFFloat lightBleedingReduction;

	/**
	 *
	 * Shadowing method.
	 */
	public final SoSFEnum<ShadowingMethods> method;


	/**
	 * Default native creation; only call it through ctorImplSync so it runs under the global lock.
	 */
	private native static long ctorImpl();
	private static long ctorImplSync() {
		com.calnedor.internal.ObjectManager.globalLock.lock();
		try { return ctorImpl(); }
		finally { com.calnedor.internal.ObjectManager.globalLock.unlock(); }
	}

	/**
	 * Creates the node with a shadowing method given as a raw int; the int is not checked against
	 * ShadowingMethods in Java.
	 */
	private native static long ctorImpl1(int method);
	/**
	 * Locks around native creation and unlocks in finally so a failure cannot leave the lock held.
	 */
	private static long ctorImpl1Sync(int method) {
		com.calnedor.internal.ObjectManager.globalLock.lock();
		try { return ctorImpl1(method); }
		finally { com.calnedor.internal.ObjectManager.globalLock.unlock(); }
	}

	/**
	 * Instantiates an opaque native object managed by the calling instance.
	 *
	 * @param command determines if the instance should be initialized if created in a constructor.
	 * @param handle the handle of an already created opaque instance or zero.
	 */

	protected SoShadowGroup(final Inventor.ConstructorCommand command, final long handle) {
		// The native node must exist before its field handles are looked up.
		super(command, handle);
		// Field setup must finish before any field wrapper is fetched.
		initializeFields();
		// Each field name string must match its native counterpart exactly, or the wrapper would
		// not bind to the right field.
		isActive = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "isActive"));
		isShapesBefore = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "isShapesBefore"));
		intensity = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "intensity"));
		precision = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "precision"));
		quality = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "quality"));
		shadowCachingEnabled = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "shadowCachingEnabled"));
		visibilityRadius = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "visibilityRadius"));
		// Enum fields also receive their enum class so stored integers convert back to constants.
		visibilityFlag = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "visibilityFlag"), VisibilityFlags.class);
		smoothFactor = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "smoothFactor"));
		minVariance = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "minVariance"));
		lightBleedingReduction = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "lightBleedingReduction"));
		method = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "method"), ShadowingMethods.class);
	}
	


/**
 *
Returns true if the current OpenGL implementation and
the current OpenGL context support the selected shadow technique,
otherwise false.
 */
public static boolean isSupported(ShadowingMethods type) {
	// The support query also runs under the global lock, like every other native call in this
	// class.
	com.calnedor.internal.ObjectManager.globalLock.lock();
	// A null type throws NullPointerException here, inside try, so the lock is still released.
	try { return isSupportedImpl(type.getValue()); }
	finally { com.calnedor.internal.ObjectManager.globalLock.unlock(); }
}
/**
 * Takes the native integer of the method, not the Java ordinal.
 */
private native static boolean isSupportedImpl(int type);

/**
 * Checks support for the shadow map technique.
 */
public static boolean isSupported() {
// Goes through valueOf on SHADOW_MAP's own value, so the result is always SHADOW_MAP.
return isSupported(ShadowingMethods.valueOf(ShadowingMethods.SHADOW_MAP.getValue()));}
/**
 * Overloaded default constructor, enables the selection of shadow technique
 */
 public SoShadowGroup(int type) {
	 // Any int is accepted; the native side decides what an unknown method means.
	 this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(type));
 }
/**
 * default constructor
 */
 public SoShadowGroup() {

	 // Uses the native default shadowing method.
	 this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
 }

/**
 * Enum for VisibilityFlags values
 */

	public  enum VisibilityFlags implements com.calnedor.inventor.IntegerValuedEnum {
		/**
		 * Result of the visibility callback is enclosing radius scaled with 
		visibilityRadius field.
		*/
		ABSOLUTE_RADIUS(getABSOLUTERADIUS()),
		/**
		 * Result of the visibility callback scales with longest bbox edge.
		*/
		LONGEST_BBOX_EDGE_FACTOR(getLONGESTBBOXEDGEFACTOR());


		/**
		 * Native value, set once from the library when the enum class loads.
		 */
		private int value;

		private static native int getABSOLUTERADIUS();
		private static native int getLONGESTBBOXEDGEFACTOR();

		private VisibilityFlags(int value) {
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
		static public VisibilityFlags fromValue(final int value) {
			return VisibilityFlags.valueOf(value);
		}
		static public VisibilityFlags valueOf(final int value) {
			// Looks up a constant by its native integer.
			return IntegerValuedEnumHelper.fromIntValue(VisibilityFlags.class, value);
		}

		@Override
		public int getValue() {
			return this.value;
		}
	};

/**
 * Enum for ShadowingMethods values
 */

	public  enum ShadowingMethods implements com.calnedor.inventor.IntegerValuedEnum {
		/**
		 * Shadow map using depth values.
		*/
		SHADOW_MAP(getSHADOWMAP()),
		/**
		 * Shadow map using depth and variance values.
		*/
		VARIANCE_SHADOW_MAP(getVARIANCESHADOWMAP()),
		/**
		 * Marker for last shadowing method.
		*/
		LAST_METHOD(getLASTMETHOD());


		/**
		 * LAST_METHOD also gets its value from native code; no ordering between constants is
		 * assumed in Java.
		 */
		private int value;

		private static native int getSHADOWMAP();
		private static native int getVARIANCESHADOWMAP();
		private static native int getLASTMETHOD();

		private ShadowingMethods(int value) {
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
		static public ShadowingMethods fromValue(final int value) {
			return ShadowingMethods.valueOf(value);
		}
		static public ShadowingMethods valueOf(final int value) {
			// Looks up a constant by its native integer, the same way as the other valueOf
			// methods.
			return IntegerValuedEnumHelper.fromIntValue(ShadowingMethods.class, value);
		}

		@Override
		public int getValue() {
			return this.value;
		}
	};
 }
