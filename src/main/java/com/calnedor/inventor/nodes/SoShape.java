package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

/**
 *  This is the superclass for shape nodes. 
 */
public abstract class SoShape extends com.calnedor.inventor.nodes.SoNode {

	/**
	 * Returns the native type name of this abstract shape class.
	 */
	static native String getClassTypeId();

	@Deprecated
	final public static int POINTS = ShapeTypes.getPOINTS();

	@Deprecated
	final public static int LINES = ShapeTypes.getLINES();

	@Deprecated
	final public static int POLYGONS = ShapeTypes.getPOLYGONS();

	@Deprecated
	final public static int TEXT = ShapeTypes.getTEXT();


	public final com.calnedor.inventor.fields.SoSFBool boundingBoxIgnoring;

	/**
	 * Takes the state's native handle; ZeroHandle stands for "no state".
	 */
	private native static boolean isPrimitiveRestartAvailableImpl(long stateHandle);

	/**
	 * Returns the native integer for the shape type, which is mapped to ShapeTypes in Java.
	 */
	private native static int getShapeTypeImpl(long handle);

	/**
	 * Instantiates an opaque native object managed by the calling instance.
	 *
	 * @param command determines if the instance should be initialized if created in a constructor.
	 * @param handle the handle of an already created opaque instance or zero.
	 */

	protected SoShape(final Inventor.ConstructorCommand command, final long handle) {
		// Subclasses pass in the handle, since this class is abstract and has no native creation
		// of its own.
		super(command, handle);
		initializeFields();
		// Binds to the native field named "boundingBoxIgnoring"; the string must match exactly.
		boundingBoxIgnoring = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "boundingBoxIgnoring"));
	}
	


/**
 *
checks if primitive restart operations are supported.
returns true, if primitive restart operations are supported,
false otherwise.
 */
public static boolean isPrimitiveRestartAvailable(com.calnedor.inventor.misc.SoState state) {
	// The native query runs under the global lock.
	com.calnedor.internal.ObjectManager.globalLock.lock();
	// A null state is passed as ZeroHandle, so the null case is handled before the native call.
	try { return isPrimitiveRestartAvailableImpl(state != null ? state.getNativeResourceHandle() : com.calnedor.inventor.Inventor.ZeroHandle); }
	finally { com.calnedor.internal.ObjectManager.globalLock.unlock(); }
}
/**
 * Same check without a state.
 */
public static boolean isPrimitiveRestartAvailable() {
// The cast to SoState picks the one-argument overload instead of calling this method again.
return isPrimitiveRestartAvailable((SoState) null);}
/**
 *
return the actual shape type of the geometry node
 */
public ShapeTypes getShapeType() {
	// Uses the instance's acquireLock and releaseLock instead of calling lock and unlock directly,
	// unlike the static methods.
	acquireLock(com.calnedor.internal.ObjectManager.globalLock);
	// The native integer is converted to ShapeTypes while the lock is still held.
	try { return IntegerValuedEnumHelper.fromIntValue(ShapeTypes.class, getShapeTypeImpl(getNativeResourceHandle())); }
	finally { releaseLock(com.calnedor.internal.ObjectManager.globalLock); }
}
/**
 * Enum for ShapeTypes values
 */

	public  enum ShapeTypes implements com.calnedor.inventor.IntegerValuedEnum {
		POINTS(getPOINTS()),
		LINES(getLINES()),
		POLYGONS(getPOLYGONS()),
		TEXT(getTEXT());


		/**
		 * Native value, set once when the enum class loads.
		 */
		private int value;

		private static native int getPOINTS();
		private static native int getLINES();
		private static native int getPOLYGONS();
		private static native int getTEXT();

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
 }
