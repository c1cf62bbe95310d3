package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBitMask;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFFloat;

/**
 * Applies a depth offset to the vertices of subsequent polygon primitives.
 *
 */
@SuppressWarnings({"unused", "DeprecatedIsStillUsed"})
public class SoPolygonOffset extends SoNode {

    /**
     * Polygon offset is applied only to the "styles" of polygon primitives selected from the
     * following list:
     */
    public enum StyleType implements IntegerValuedEnum {
        /**
         * Each value comes from native code; they are used as bits of the styles bit-mask field.
         */
        FILLED(getFILLED()),   // Apply offset to rendered filled area interiors
        LINES(getLINES()),    // Apply offset to rendered lines
        POINTS(getPOINTS());   // Apply offset to rendered points

        private int value;

        StyleType(int value) {
            this.value = value;
        }

        private static native int getFILLED();

        private static native int getLINES();

        private static native int getPOINTS();

        /**
         * Deprecated alias that forwards to valueOf(int).
         */
        @Deprecated
        public static StyleType fromValue(int value) {
            return StyleType.valueOf(value);
        }

        /**
         * Returns the enum value corresponding to the int enum value specified.
         */
        @SuppressWarnings("SameReturnValue")
        public static StyleType valueOf(int value) {
            // Maps a single native int back to a constant; a combined mask value may match none of
            // them.
            return IntegerValuedEnumHelper.fromIntValue(StyleType.class, value);
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    // Deprecated int mirrors of StyleType, read from the same native getters.
    @Deprecated
    public final static int FILLED = StyleType.getFILLED();
    @Deprecated
    public final static int LINES = StyleType.getLINES();
    @Deprecated
    public final static int POINTS = StyleType.getPOINTS();
    // factor and units are stored as given; this class does no range check.
    public final SoSFFloat factor;  // Scale factor used to create a variable depth offset for each polygon
    public final SoSFFloat units;   // Multiplier used to create a constant depth offset for each polygon
    public final SoSFBitMask<StyleType> styles; // Paint styles to which offset to be applied
    public final SoSFBool on;       // Turns depth offset on if TRUE

    protected SoPolygonOffset(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
        this.factor = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "factor"));
        this.units = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "units"));
        // The bit-mask field gets StyleType.class so it can convert between set bits and
        // constants.
        this.styles = ObjectManager.getManagedObjectFor(SoSFBitMask.class, getFieldHandle(getNativeResourceHandle(), "styles"), StyleType.class);
        this.on = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "on"));
    }

    private static native long ctorImpl();

    static native String getClassTypeId();

    // Native creation runs under the global lock, released in finally.
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Constructor
     */
    public SoPolygonOffset() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

}
