/*
 * Wraps a native node holding bevel settings: an angle, a radius, whether that radius is absolute,
 * an output flag and a mask of tests. The public constructor creates the node under the global
 * lock and the protected one binds each field by name.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBitMask;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFFloat;

public class SoBevelProperty extends SoNode {

    /**
     * A Java literal and compile-time constant, so unlike the enum numbers it is inlined into
     * callers and never read from native code.
     */
    public static final float DEFAULT_RADIUS = 0.05f;

    static native String getClassTypeId();

    private static native long ctorImpl();
    /**
     * The lock is held only for the native creation and released in finally, even if ctorImpl
     * throws.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    protected SoBevelProperty(Inventor.ConstructorCommand command, long nativeHandle) {
        super(command, nativeHandle);

        initializeFields();
        this.angle = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "angle"));
        this.radius = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "radius"));
        this.absoluteRadius = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "absoluteRadius"));
        this.vrmlOutput = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "vrmlOutput"));
        // A bit-mask field typed by Tests, so the stored value is built from Tests numbers rather
        // than a single enum constant; the name must match the native field exactly.
        this.testsBeforeBevel = ObjectManager.getManagedObjectFor(SoSFBitMask.class, getFieldHandle(getNativeResourceHandle(), "testsBeforeBevel"), Tests.class);
    }

    public SoBevelProperty() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * Each constant's number is fetched from native code at class initialization; valueOf(int)
     * maps a number back through IntegerValuedEnumHelper.
     */
    public enum Tests implements com.calnedor.inventor.IntegerValuedEnum {
        COPLANAR_TEST(getCOPLANARTEST()),
        DUPLICATE_TEST(getDUPLICATETEST()),
        ORDERING_TEST(getORDERINGTEST()),
        ALL_TESTS(getALLTESTS());

        private int value;
        Tests(int value) {
            this.value = value;
        }

        private static native int getCOPLANARTEST();
        private static native int getDUPLICATETEST();
        private static native int getORDERINGTEST();
        private static native int getALLTESTS();

        @Deprecated //Please use valueOf instead
        public static Tests fromValue(int value) {
            return valueOf(value);
        }
        public static Tests valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(Tests.class, value);
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Set by native calls at class load, so not compile-time constants; each equals its Tests
     * value.
     */
    @Deprecated //Please use Tests instead
    public static final int COPLANAR_TEST = Tests.getCOPLANARTEST();
    @Deprecated //Please use Tests instead
    public static final int DUPLICATE_TEST = Tests.getDUPLICATETEST();
    @Deprecated //Please use Tests instead
    public static final int ORDERING_TEST = Tests.getORDERINGTEST();
    @Deprecated //Please use Tests instead
    public static final int ALL_TESTS = Tests.getALLTESTS();

    public final SoSFFloat angle;
    public final SoSFFloat radius;
    public final SoSFBool absoluteRadius;
    public final SoSFBool vrmlOutput;
    public final SoSFBitMask<Tests> testsBeforeBevel;
}
