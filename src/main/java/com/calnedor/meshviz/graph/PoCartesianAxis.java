package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFVec3f;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

/**
 * The {@code PoCartesianAxis} class is a node kit for cartesian axis and graduation.
 * This kit is can have 6 positions related to Cartesian planes and can be rotated with the field {@code rotation}.
 * It is possible to define a start position (in a plane) for its graduations which appears in all positions. In
 * the same, an end field can used for limiting line length.
 * If {@code scale} field is defined out of {PoAxis} node kit, it can be also used for this node kit and<br/>
 * children node kits. It is possible to create node kits matching most of the three dimensional graphs.
 */
public class PoCartesianAxis extends PoAxis {

    /** Enumeration class for {@code Types} values. */
    public enum Types implements IntegerValuedEnum {

        /** Y axis along X. */
        XY(getXY()),
        /** Z axis along X. */
        XZ(getXZ()),
        /** X axis along Y. */
        YX(getYX()),
        /** Z axis along Y. */
        YZ(getYZ()),
        /** X axis along Z. */
        ZX(getZX()),
        /** Y axis along Z. */
        ZY(getZY());
        
        /**
         * Filled from native getters, so the integer code follows the native library rather than
         * the declaration order.
         */
        private int value;
        
        Types(int value) {
            this.value = value;
        }
        
        /**
         * Called while Types is being initialized, so the native library must already be loaded
         * when Types is first used.
         */
        private native static int getZX();
        private native static int getZY();
        private native static int getYZ();
        private native static int getXY();
        private native static int getXZ();
        private native static int getYX();
        /** Equivalent to {@code valueOf}. */
        @Deprecated
        public static Types fromValue(int value) {
            return valueOf(value);
        }
        
        /**
         * Turns a native integer code into its Types constant using IntegerValuedEnumHelper.
         */
        public static Types valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(Types.class, value);
        }
        
        @Override
        public int getValue() {
            return value;
        }
    }
    
    /** Enumeration constants for {@code type} field, equivalent to {@code valueOf(value)}. */
    @Deprecated
    public final static int XY = Types.getXY();
    /** Enumeration constants for {@code type} field, equivalent to {@code valueOf(value)}. */
    @Deprecated
    public final static int XZ = Types.getXZ();
    /** Enumeration constants for {@code type} field, equivalent to {@code valueOf(value)}. */
    @Deprecated
    public final static int YX = Types.getYX();
    /** Enumeration constants for {@code type} field, equivalent to {@code valueOf(value)}. */
    @Deprecated
    public final static int YZ = Types.getYZ();
    /** Enumeration constants for {@code type} field, equivalent to {@code valueOf(value)}. */
    @Deprecated
    public final static int ZX = Types.getZX();
    /** Enumeration constants for {@code type} field, equivalent to {@code valueOf(value)}. */
    @Deprecated
    public final static int ZY = Types.getZY();
    /**
     * Coordinates of origin for cartesian axis.<br/>
     * Coordinate corresponding to axis is not taken into account.<br/>
     * If the node kit is rotated, this coordinate corresponds to the origin before rotation.
     */
    public final SoSFVec3f start;
    /**
     * Axis end along the unit axis (relatively to Mobius scale factor).
     * For some axis types (XZ and ZX), if end value is negative, minus sign<br/>
     * of the graduation values along the axis are reversed for<br/>
     * simpler hold of the graduation by default string parameters.
     */
    public final SoSFFloat end;
    /**
     * Start graduation value along the unit axis (relatively to Mobius scale factor).<br/>
     * For some axis types (XZ and ZX), if end value is negative, minus sign<br/>
     * of the graduation values along the axis are reversed for<br/>
     * simpler hold of the graduation by default string parameters.
     */
    public final SoSFFloat gradStart;
    /**
     * End graduation value along the unit axis (relatively to Mobius scale factor).<br/>
     * For some axis types (XZ and ZX), if end value is negative, minus sign<br/>
     * of the graduation values along the axis are reversed for<br/>
     * simpler hold of the graduation by default string parameters.
     */
    public final SoSFFloat gradEnd;
    /**
     * Type of cartesian axis, see {@link Types}.
     */
    public final SoSFEnum<Types> type;

    private static native  long getClassNodekitCatalogImpl();
    /**
     * Gives the managed wrapper for this class's native catalog, reached under the global
     * ObjectManager lock.
     */
    public static SoNodekitCatalog getClassNodekitCatalog() {
        com.calnedor.internal.ObjectManager.globalLock.lock();
        try {
            return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class,
                                                     getClassNodekitCatalogImpl());
        } finally {
            com.calnedor.internal.ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Only a subclass or the framework can create this from an existing handle, since no public
     * constructor is declared here.
     */
    protected PoCartesianAxis(
            com.calnedor.inventor.Inventor.ConstructorCommand command,
            long handle) {
        super(command, handle);
        // Must come before the name-based field lookups, which depend on the native node's fields.
        initializeFields();
        start = com.calnedor.internal.ObjectManager
                .getManagedObjectFor(SoSFVec3f.class, getFieldHandle(
                        getNativeResourceHandle(), "start"));
        end = com.calnedor.internal.ObjectManager
                .getManagedObjectFor(SoSFFloat.class, getFieldHandle(
                        getNativeResourceHandle(), "end"));
        gradStart = com.calnedor.internal.ObjectManager
                .getManagedObjectFor(SoSFFloat.class, getFieldHandle(
                        getNativeResourceHandle(), "gradStart"));
        gradEnd = com.calnedor.internal.ObjectManager
                .getManagedObjectFor(SoSFFloat.class, getFieldHandle(
                        getNativeResourceHandle(), "gradEnd"));
        // Types.class lets the generic enum field wrapper convert native codes to Types constants.
        type = (SoSFEnum<Types>) com.calnedor.internal.ObjectManager
                .getManagedObjectFor(SoSFEnum.class, getFieldHandle(
                        getNativeResourceHandle(), "type"),Types.class);

    }
    static native String getClassTypeId();
}
