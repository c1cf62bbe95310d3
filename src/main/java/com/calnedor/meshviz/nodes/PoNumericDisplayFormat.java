/*
 * Wraps a native numeric display format node with a formatType enum and two short fields,
 * numDecimal and tenPower. Construction follows two steps: ctorImplSync creates the native node
 * under ObjectManager.globalLock, and the protected constructor then binds each public field by
 * its native name. The three FormatTypes constants and their deprecated int copies take their
 * numbers from the same native getters, so the two forms agree.
 */
package com.calnedor.meshviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFShort;

/**
 * Numeric Display Format
 *
 */
public class PoNumericDisplayFormat extends PoNode {
	static private native long ctorImpl();
	/**
	 * The lock is taken directly rather than through the inherited helpers, because no instance
	 * exists yet while the this(...) arguments are evaluated. The finally releases the lock even
	 * when creation fails.
	 */
	static private long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally { ObjectManager.globalLock.unlock(); }
	}

    @SuppressWarnings({"JniMissingFunction", "unused"})
    static native String getClassTypeId();

	/**
	 * The numbers of AUTO_FORMAT, FLOAT_FORMAT and INTEGER_FORMAT come from native calls during
	 * class initialisation, not from Java literals.
	 */
	public enum FormatTypes implements IntegerValuedEnum {
		AUTO_FORMAT(getAUTOFORMAT()),
		FLOAT_FORMAT(getFLOATFORMAT()),
		INTEGER_FORMAT(getINTEGERFORMAT());
		static private native int getINTEGERFORMAT();
		static private native int getFLOATFORMAT();
		static private native int getAUTOFORMAT();

		private int value;
		FormatTypes(int value) { this.value = value; }
		
		@Deprecated
		public static FormatTypes fromValue(int value) { return valueOf(value); }
		/**
		 * Reverse lookup from a native number to a constant, delegated to IntegerValuedEnumHelper.
		 */
		public static FormatTypes valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(FormatTypes.class, value);
		}
    	   
		public int getValue() { return value; }
	};
	
	@Deprecated
	public static final int AUTO_FORMAT = FormatTypes.getAUTOFORMAT();
	@Deprecated
	public static final int FLOAT_FORMAT = FormatTypes.getFLOATFORMAT();
	@Deprecated
	public static final int INTEGER_FORMAT = FormatTypes.getINTEGERFORMAT();
	
	public final SoSFEnum<FormatTypes> formatType;
	public final SoSFShort numDecimal;
	public final SoSFShort tenPower;
	
    protected PoNumericDisplayFormat(Inventor.ConstructorCommand cmd, long hdl) {
        super(cmd, hdl);
    	initializeFields();
    	// The field bindings run only after super and initializeFields, and each one resolves a
    	// native field by its string name on this node's handle.
    	formatType = ObjectManager.getManagedObjectFor(SoSFEnum.class,
    			Long.valueOf(getFieldHandle(getNativeResourceHandle(), "formatType")), FormatTypes.class);
    	numDecimal = ObjectManager.getManagedObjectFor(SoSFShort.class,
    			Long.valueOf(getFieldHandle(getNativeResourceHandle(), "numDecimal")));
    	tenPower = ObjectManager.getManagedObjectFor(SoSFShort.class,
    			Long.valueOf(getFieldHandle(getNativeResourceHandle(), "tenPower")));
    }

	public PoNumericDisplayFormat() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}


}
