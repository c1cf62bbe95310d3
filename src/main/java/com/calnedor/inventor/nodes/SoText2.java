/*
 * Wraps a native 2D text shape with three fields: a multi-valued string, a float spacing and an
 * enum justification. The justification numbers are read from the native library when the nested
 * enum is first initialized, so Java holds no fixed values for them. The deprecated int constants
 * repeat the same native reads.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFString;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;

/**
 * Text can be placed in the 3D scene, using the SoText2 node.
 */
public class SoText2 extends SoShape {

    static native String getClassTypeId();

    private static native long ctorImpl();

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public SoText2() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    protected SoText2(Inventor.ConstructorCommand cstrCommand, long nativeHandle) {
        super(cstrCommand, nativeHandle);
        initializeFields();

        string = ObjectManager.getManagedObjectFor(SoMFString.class, getFieldHandle(getNativeResourceHandle(), "string"));
        spacing = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "spacing"));
        // The extra Justifications.class argument types the SoSFEnum by this class's own enum.
        justification = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "justification"), Justifications.class);
    }

    public final SoMFString string;

    public final SoSFFloat spacing;

    public enum Justifications implements IntegerValuedEnum {
        /**
         * Each constant's value comes from a native getter at enum initialization. The native
         * library must already be bound, or initialization fails with UnsatisfiedLinkError.
         */
        LEFT(getLEFT()),

        CENTER(getCENTER()),

        RIGHT(getRIGHT()),

        INHERITED(getINHERITED());

        @Deprecated
        public static Justifications fromValue(int value) {
            return valueOf(value);
        }

        /**
         * Overloads the enum's built-in valueOf(String) to map an integer back to a constant
         * through IntegerValuedEnumHelper; fromValue above only forwards here.
         */
        public static Justifications valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(Justifications.class, value);
        }

        @Override
        public int getValue() {
            return value;
        }

        Justifications(int value) {
            this.value = value;
        }

        private int value;

        private static native int getINHERITED();

        private static native int getRIGHT();

        private static native int getLEFT();

        private static native int getCENTER();
    }

    @Deprecated
    public final static int LEFT = Justifications.getLEFT();

    @Deprecated
    public final static int CENTER = Justifications.getCENTER();

    @Deprecated
    public final static int RIGHT = Justifications.getRIGHT();

    @Deprecated
    public final static int INHERITED = Justifications.getINHERITED();

    public final SoSFEnum<Justifications> justification;
}
