package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;

/**
 * Node for setting the drawing style, whether a node casts a shadow and/or
 whether a node can be shadowed 
 */
public class SoShadowStyle extends com.calnedor.inventor.nodes.SoNode {

	/**
	 * Returns the native type name of this node class.
	 */
	static native String getClassTypeId();

	/** 
	 * This node has no influence on the shadow calculation.
	 */
	@Deprecated
	final public static int NO_SHADOWING = ShadowStyles.getNOSHADOWING();

	/** 
	 * This node casts a shadow if shadow rendering is enabled.
	 */
	@Deprecated
	final public static int CASTS_SHADOW = ShadowStyles.getCASTSSHADOW();

	/** 
	 * This node can be shadowed by other nodes that cast a shadow.
	 */
	@Deprecated
	final public static int SHADOWED = ShadowStyles.getSHADOWED();

	/** 
	 * This node does both cast a shadow and it can be shadowed.
	 */
	@Deprecated
	final public static int CASTS_SHADOW_AND_SHADOWED = ShadowStyles.getCASTSSHADOWANDSHADOWED();


	/**
	 *
	 * Style for this shadow
	 */
	public final com.calnedor.inventor.fields.SoSFBitMask<ShadowStyles> style;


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

	protected SoShadowStyle(final Inventor.ConstructorCommand command, final long handle) {
		// The native node must exist before its field handle is looked up.
		super(command, handle);
		initializeFields();
		// style is a bit mask, so its value may be a combination of ShadowStyles values rather
		// than a single constant.
		style = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFBitMask.class, getFieldHandle(getNativeResourceHandle(), "style"), ShadowStyles.class);
	}
	


/**
 * Enum for ShadowStyles values
 */

	public  enum ShadowStyles implements com.calnedor.inventor.IntegerValuedEnum {
		/**
		 * This node has no influence on the shadow calculation.
		*/
		NO_SHADOWING(getNOSHADOWING()),
		/**
		 * This node casts a shadow if shadow rendering is enabled.
		*/
		CASTS_SHADOW(getCASTSSHADOW()),
		/**
		 * This node can be shadowed by other nodes that cast a shadow.
		*/
		SHADOWED(getSHADOWED()),
		/**
		 * This node does both cast a shadow and it can be shadowed.
		*/
		CASTS_SHADOW_AND_SHADOWED(getCASTSSHADOWANDSHADOWED());


		/**
		 * Native value, used as a mask bit or combination; it is set once when the enum class
		 * loads.
		 */
		private int value;

		private static native int getNOSHADOWING();
		private static native int getCASTSSHADOW();
		private static native int getSHADOWED();
		private static native int getCASTSSHADOWANDSHADOWED();

		private ShadowStyles(int value) {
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
		static public ShadowStyles fromValue(final int value) {
			return ShadowStyles.valueOf(value);
		}
		static public ShadowStyles valueOf(final int value) {
			// Looks up a constant by its exact native integer, which may not cover every combined
			// mask value.
			return IntegerValuedEnumHelper.fromIntValue(ShadowStyles.class, value);
		}

		@Override
		public int getValue() {
			return this.value;
		}
	};


/**
 * default constructor
 */
 public SoShadowStyle() {

	 // The native node is created under the global lock before this object wraps its handle.
	 this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
 }
 }
