/*
 * Wraps a native data-mapping node and exposes four of its fields to Java: a type enum and the
 * multi-valued value, color and transparency fields. The public constructor first creates the
 * native node under the global lock, then passes the handle to the protected constructor. That
 * constructor runs the superclass setup and initializeFields, then binds each field by name. Both
 * the enum constants and the deprecated int constants read their numbers from native getters, so
 * no number is written into the Java code.
 */
package com.calnedor.meshviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFColor;
import com.calnedor.inventor.fields.SoMFFloat;
import com.calnedor.inventor.fields.SoSFEnum;

/**
 * Non-Linear Data Mapping 2
 *
 */
public class PoNonLinearDataMapping2 extends PoDataMapping {
	static private native long ctorImpl();
	/**
	 * This is static because it runs as an argument to this(...), before any instance exists, so
	 * it cannot call the inherited acquireLock. The finally releases the lock even if ctorImpl
	 * throws.
	 */
	static private long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally { ObjectManager.globalLock.unlock(); }
	}

    @SuppressWarnings({"JniMissingFunction", "unused"})
    static native String getClassTypeId();

	public enum Types implements IntegerValuedEnum {
		/**
		 * Each constant's number is read from a native getter while the enum class initialises, so
		 * getValue returns whatever the native side defines.
		 */
		NON_LINEAR_PER_LEVEL(getNONLINEARPERLEVEL()),
		LINEAR_PER_LEVEL(getLINEARPERLEVEL());
		static private native int getLINEARPERLEVEL();
		static private native int getNONLINEARPERLEVEL();

		private int value;
		Types(int value) { this.value = value; }
		
		@Deprecated
		public static Types fromValue(int value) { return valueOf(value); }
		/**
		 * Maps a native number back to its constant through IntegerValuedEnumHelper, and the
		 * deprecated fromValue only forwards here.
		 */
		public static Types valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(Types.class, value);
		}
    	   
		public int getValue() { return value; }
	};
	
	@Deprecated
	public static final int NON_LINEAR_PER_LEVEL = Types.getNONLINEARPERLEVEL();
	@Deprecated
	public static final int LINEAR_PER_LEVEL = Types.getLINEARPERLEVEL();
	
	public final SoSFEnum<Types> type;
	public final SoMFFloat value;
	public final SoMFColor color;
	public final SoMFFloat transparency;
	
    protected PoNonLinearDataMapping2(Inventor.ConstructorCommand cmd, long hdl) {
        super(cmd, hdl);
    	initializeFields();
    	// The string names the native field to look up on this node's handle, so renaming the Java
    	// field changes nothing. Passing Types.class gives the enum wrapper its constant type.
    	type = ObjectManager.getManagedObjectFor(SoSFEnum.class,
    			Long.valueOf(getFieldHandle(getNativeResourceHandle(), "type")), Types.class);
    	value = ObjectManager.getManagedObjectFor(SoMFFloat.class,
    			Long.valueOf(getFieldHandle(getNativeResourceHandle(), "value")));
    	color = ObjectManager.getManagedObjectFor(SoMFColor.class,
    			Long.valueOf(getFieldHandle(getNativeResourceHandle(), "color")));
    	transparency = ObjectManager.getManagedObjectFor(SoMFFloat.class,
    			Long.valueOf(getFieldHandle(getNativeResourceHandle(), "transparency")));
    }

	public PoNonLinearDataMapping2() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}


}
