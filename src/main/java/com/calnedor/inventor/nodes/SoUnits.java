/*
 * Wraps a native transformation node whose units field holds one of the UnitsType values.
 * UnitsType carries fourteen units, and each takes its integer from a native getter while the enum
 * is initialized, so the native library must be loaded before first use. The deprecated int
 * constants repeat those native calls one for one. Construction follows the shared pattern: the
 * native object is created under the global lock, then the protected constructor binds the field
 * proxy by name.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;

/**
 * Class SoUnits.
 */
public class SoUnits extends
        SoTransformation {

    /**
     * Enum UnitsType.
     */
    @SuppressWarnings("hiding")
    public enum UnitsType implements IntegerValuedEnum {
        /**
         * METERS
         */
        METERS(getMETERS()),
        /**
         * CENTIMETERS
         */
        CENTIMETERS(getCENTIMETERS()),
        /**
         * MILLIMETERS
         */
        MILLIMETERS(getMILLIMETERS()),
        /**
         * MICROMETERS
         */
        MICROMETERS(getMICROMETERS()),
        /**
         * MICRONS
         */
        MICRONS(getMICRONS()),
        /**
         * NANOMETERS
         */
        NANOMETERS(getNANOMETERS()),
        /**
         * ANGSTROMS
         */
        ANGSTROMS(getANGSTROMS()),
        /**
         * KILOMETERS
         */
        KILOMETERS(getKILOMETERS()),
        /**
         * FEET
         */
        FEET(getFEET()),
        /**
         * INCHES
         */
        INCHES(getINCHES()),
        /**
         * POINTS
         */
        POINTS(getPOINTS()),
        /**
         * YARDS
         */
        YARDS(getYARDS()),
        /**
         * MILES
         */
        MILES(getMILES()),
        /**
         * NAUTICAL_MILES
         */
        NAUTICAL_MILES(getNAUTICALMILES());

        /**
         * Holds the native integer for this constant; the constructor sets it once and getValue
         * reads it back.
         */
        private int value;

        /**
         * These static native getters are declared after the constant list, which is allowed
         * because static methods may be called from constant initializers wherever they are
         * declared.
         */
        private static native int getPOINTS();

        private static native int getINCHES();

        private static native int getFEET();

        private static native int getYARDS();

        UnitsType(int i) {
            value = i;
        }

        /**
         * NAUTICAL_MILES is fed by getNAUTICALMILES, without the underscore; the Java name of a
         * native method has to match the exported native symbol it binds to, so a new constant
         * needs its getter named to match.
         */
        private static native int getNAUTICALMILES();

        private static native int getMILES();

        private static native int getKILOMETERS();

        private static native int getMILLIMETERS();

        private static native int getCENTIMETERS();

        private static native int getMETERS();

        private static native int getMICROMETERS();

        private static native int getANGSTROMS();

        private static native int getNANOMETERS();

        private static native int getMICRONS();

        /**
         * @deprecated Use valueOf(int) instead.
         */
        @Deprecated
        public static UnitsType fromValue(int i) {
            return valueOf(i);
        }

        /**
         * Reverse lookup from a stored native integer, delegated to IntegerValuedEnumHelper; the
         * deprecated fromValue forwards here.
         */
        public static UnitsType valueOf(int i) {
            return IntegerValuedEnumHelper.fromIntValue(UnitsType.class, i);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public int getValue() {
            return value;
        }
    }

    /**  @deprecated */
    @Deprecated
    public final static int METERS = UnitsType.getMETERS();
    /**  @deprecated */
    @Deprecated
    public final static int CENTIMETERS = UnitsType.getCENTIMETERS();
    /**  @deprecated */
    @Deprecated
    public final static int MILLIMETERS = UnitsType.getMILLIMETERS();
    /**  @deprecated */
    @Deprecated
    public final static int MICROMETERS = UnitsType.getMICROMETERS();
    /**  @deprecated */
    @Deprecated
    public final static int MICRONS = UnitsType.getMICRONS();
    /**  @deprecated */
    @Deprecated
    public final static int NANOMETERS = UnitsType.getNANOMETERS();
    /**  @deprecated */
    @Deprecated
    public final static int ANGSTROMS = UnitsType.getANGSTROMS();
    /**  @deprecated */
    @Deprecated
    public final static int KILOMETERS = UnitsType.getKILOMETERS();
    /**  @deprecated */
    @Deprecated
    public final static int FEET = UnitsType.getFEET();
    /**  @deprecated */
    @Deprecated
    public final static int INCHES = UnitsType.getINCHES();
    /**  @deprecated */
    @Deprecated
    public final static int POINTS = UnitsType.getPOINTS();
    /**  @deprecated */
    @Deprecated
    public final static int YARDS = UnitsType.getYARDS();
    /**  @deprecated */
    @Deprecated
    public final static int MILES = UnitsType.getMILES();
    /**  @deprecated */
    @Deprecated
    public final static int NAUTICAL_MILES = UnitsType.getNAUTICALMILES();

    /**
     * Proxy for field units.
     */
    public final SoSFEnum<UnitsType> units;

    private static native long ctorImpl();

    /**
     * Wraps native creation in the global lock. It is a static helper because no statement may
     * come before this(...) in the public constructor, so it runs as that call's argument.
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
     * Internal constructor of native C++ object.
     */
    protected SoUnits(Inventor.ConstructorCommand cc, long handle) {
        super(cc, handle);
        initializeFields();
        // UnitsType.class is passed along with the field handle so that the generic SoSFEnum proxy
        // is tied to this enum type.
        units = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "units"), UnitsType.class);
    }

    static native String getClassTypeId();

    /**
     * Creates a fresh native node; the lock has already been released by the time the Java
     * superclass constructors run.
     */
    public SoUnits() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
