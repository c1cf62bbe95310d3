/*
 * Wraps a native 1D mesh filter node with a float period field and an axis enum that has two
 * constants, X and Y. A public instance is created by building the native node under the global
 * lock, then binding both fields by their native names. The enum numbers and the deprecated int
 * constants X and Y come from native getters, so they match what the native side expects for the
 * axis field.
 */
package com.calnedor.meshviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;

public class PoPeriodFilter extends PoMesh1DFilter {
	static private native long ctorImpl();
	/**
	 * This static helper locks ObjectManager.globalLock itself because it runs before the object
	 * exists. The finally always releases the lock.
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
     * The numbers of X and Y are supplied by getX and getY during enum initialisation.
     */
    public enum AxisType implements IntegerValuedEnum {
        X(getX()),
        Y(getY());

        static private native int getX();
        static private native int getY();

        private int value;

        AxisType(int value) {
            this.value = value;
        }
        @Deprecated
        public static AxisType fromValue(int value) { return valueOf(value); }
        /**
         * Converts a native int to an AxisType through IntegerValuedEnumHelper. The deprecated
         * fromValue delegates here.
         */
        public static AxisType valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(AxisType.class, value);
        }
        public int getValue() { return value; }
    };
    @Deprecated
    public static final int X = AxisType.getX();
    @Deprecated
    public static final int Y = AxisType.getY();

    public final SoSFFloat period;
    public final SoSFEnum<AxisType> axis;

    protected PoPeriodFilter(Inventor.ConstructorCommand cmd, long hdl) {
        super(cmd, hdl);
        initializeFields();
        period = ObjectManager.getManagedObjectFor(SoSFFloat.class,
                Long.valueOf(getFieldHandle(getNativeResourceHandle(), "period")));
        // Passing AxisType.class lets the enum field wrapper work with AxisType constants. The
        // native field is chosen by the string "axis".
        axis = ObjectManager.getManagedObjectFor(SoSFEnum.class,
                Long.valueOf(getFieldHandle(getNativeResourceHandle(), "axis")), AxisType.class);
    }

    public PoPeriodFilter() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
