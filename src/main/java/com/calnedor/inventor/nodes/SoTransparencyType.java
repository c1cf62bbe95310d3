/*
 * Wraps a native node with one enum field, type, that chooses among sixteen transparency modes.
 * TransparencyTypes gets each constant's integer from its own native getter when the enum
 * initializes, and valueOf(int) maps integers back to constants. Sixteen deprecated int constants
 * on the outer class call the same getters, so each one equals getValue of the same-named constant
 * as long as the getters return stable values.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;

public class SoTransparencyType extends SoNode {
	/**
	 * Declaration order sets the ordinals, and those need not match the native integers, so use
	 * getValue rather than ordinal() when talking to native code.
	 */
	public enum TransparencyTypes implements IntegerValuedEnum {
		SCREEN_DOOR(getSCREENDOOR()),
		ADD(getADD()),
		BLEND(getBLEND()),
		DELAYED_ADD(getDELAYEDADD()),
		DELAYED_BLEND(getDELAYEDBLEND()),
		SORTED_OBJECT_ADD(getSORTEDOBJECTADD()),
		SORTED_OBJECT_BLEND(getSORTEDOBJECTBLEND()),
		SORTED_TRIANGLES_ADD(getSORTEDTRIANGLESADD()),
		SORTED_TRIANGLES_BLEND(getSORTEDTRIANGLESBLEND()),
		SORTED_OBJECT_TRIANGLES_ADD(getSORTEDOBJECTTRIANGLESADD()),
		SORTED_OBJECT_TRIANGLES_BLEND(getSORTEDOBJECTTRIANGLESBLEND()),
		SORTED_PIXELS_BLEND(getSORTEDPIXELSBLEND()),
		SORTED_LAYERS_BLEND(getSORTEDLAYERSBLEND()),
		DELAYED_SORTED_PIXELS_BLEND(getDELAYEDSORTEDPIXELSBLEND()),
		DELAYED_SORTED_LAYERS_BLEND(getDELAYEDSORTEDLAYERSBLEND()),
		/**
		 * The native getters are declared below the constants, but static methods can be called
		 * during constant construction. If native binding is missing, the error appears when the
		 * enum first loads.
		 */
		NO_TRANSPARENCY(getNOTRANSPARENCY());
		private static native int getSORTEDPIXELSBLEND();
		private static native int getSORTEDLAYERSBLEND();
		private static native int getSORTEDOBJECTTRIANGLESADD();
		private static native int getSORTEDOBJECTTRIANGLESBLEND();
		private static native int getNOTRANSPARENCY();
		private static native int getDELAYEDSORTEDPIXELSBLEND();
		private static native int getDELAYEDSORTEDLAYERSBLEND();
		private static native int getSORTEDTRIANGLESBLEND();
		private static native int getBLEND();
		private static native int getDELAYEDADD();
		private static native int getSCREENDOOR();
		private static native int getADD();
		private static native int getSORTEDOBJECTBLEND();
		private static native int getSORTEDTRIANGLESADD();
		private static native int getDELAYEDBLEND();
		private static native int getSORTEDOBJECTADD();
		@Deprecated
		public static TransparencyTypes fromValue(int value) { return valueOf(value); }
		/**
		 * Relies on IntegerValuedEnumHelper and the class literal, so what happens to an integer
		 * that matches no constant depends on that helper.
		 */
		public static TransparencyTypes valueOf(int value) { return IntegerValuedEnumHelper.fromIntValue(TransparencyTypes.class, value); }
		/**
		 * value is assigned only by the constructor, one native integer per constant.
		 */
		private int value;
		TransparencyTypes(int value) { this.value = value; }
		@Override
		public int getValue(){ return value; }
	}
	/**
	 * Each deprecated constant calls the enum's private getter from the enclosing class, which
	 * Java allows for nested types. The call initializes TransparencyTypes first. For example, if
	 * getBLEND returns n, then both BLEND here and TransparencyTypes.BLEND.getValue() hold n.
	 */
	@Deprecated
	public static final int SCREEN_DOOR = TransparencyTypes.getSCREENDOOR();
	@Deprecated
	public static final int ADD = TransparencyTypes.getADD();
	@Deprecated
	public static final int BLEND = TransparencyTypes.getBLEND();
	@Deprecated
	public static final int DELAYED_ADD = TransparencyTypes.getDELAYEDADD();
	@Deprecated
	public static final int DELAYED_BLEND = TransparencyTypes.getDELAYEDBLEND();
	@Deprecated
	public static final int SORTED_OBJECT_ADD = TransparencyTypes.getSORTEDOBJECTADD();
	@Deprecated
	public static final int SORTED_OBJECT_BLEND = TransparencyTypes.getSORTEDOBJECTBLEND();
	@Deprecated
	public static final int SORTED_TRIANGLES_ADD = TransparencyTypes.getSORTEDTRIANGLESADD();
	@Deprecated
	public static final int SORTED_TRIANGLES_BLEND = TransparencyTypes.getSORTEDTRIANGLESBLEND();
	@Deprecated
	public static final int SORTED_OBJECT_TRIANGLES_ADD = TransparencyTypes.getSORTEDOBJECTTRIANGLESADD();
	@Deprecated
	public static final int SORTED_OBJECT_TRIANGLES_BLEND = TransparencyTypes.getSORTEDOBJECTTRIANGLESBLEND();
	@Deprecated
	public static final int SORTED_PIXELS_BLEND = TransparencyTypes.getSORTEDPIXELSBLEND();
	@Deprecated
	public static final int SORTED_LAYERS_BLEND = TransparencyTypes.getSORTEDLAYERSBLEND();
	@Deprecated
	public static final int DELAYED_SORTED_PIXELS_BLEND = TransparencyTypes.getDELAYEDSORTEDPIXELSBLEND();
	@Deprecated
	public static final int DELAYED_SORTED_LAYERS_BLEND = TransparencyTypes.getDELAYEDSORTEDLAYERSBLEND();
	@Deprecated
	public static final int NO_TRANSPARENCY = TransparencyTypes.getNOTRANSPARENCY();
	/**
	 * This is the only field wrapper this node binds, and it is assigned in the protected
	 * constructor.
	 */
	public final SoSFEnum<TransparencyTypes> type;
	static native String getClassTypeId();
	private static native long ctorImpl();
	/**
	 * Uses the same global lock as every other native call in these node classes, so creating an
	 * instance never overlaps another locked native call.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		}
		finally {
			ObjectManager.globalLock.unlock();
		}
	}
	public SoTransparencyType() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
protected SoTransparencyType(Inventor.ConstructorCommand cmd, long handle) {
		super(cmd, handle);
		initializeFields();
		// Passes TransparencyTypes.class along with the handle for the field named type, in the
		// same way the other enum fields are bound.
		type = ObjectManager.<SoSFEnum<TransparencyTypes>>getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "type"), TransparencyTypes.class);
	}
}
