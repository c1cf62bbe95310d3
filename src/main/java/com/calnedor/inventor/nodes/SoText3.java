/*
 * Wraps a native 3D text shape with four fields: a string list, a spacing value, a parts bitmask
 * and an enum justification. The nested Justifications and PartType enums take their integer
 * values from native getters when each enum is first initialized, and the deprecated int constants
 * repeat those reads. This Justifications is a separate type from the one in SoText2, so the two
 * are not interchangeable even though their constant names match.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFString;
import com.calnedor.inventor.fields.SoSFBitMask;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;

public class SoText3 extends SoShape {

    static native String getClassTypeId();

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long ctorImpl();

    public SoText3() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    protected SoText3(Inventor.ConstructorCommand cstrCommand, long nativeHandle) {
        super(cstrCommand, nativeHandle);
        initializeFields();

        string = ObjectManager.getManagedObjectFor(SoMFString.class, getFieldHandle(getNativeResourceHandle(), "string"));
        spacing = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "spacing"));
        // parts is a SoSFBitMask typed by PartType, whereas justification is a SoSFEnum typed by
        // Justifications. Each enum class is passed alongside the field handle.
        parts = ObjectManager.getManagedObjectFor(SoSFBitMask.class, getFieldHandle(getNativeResourceHandle(), "parts"), PartType.class);
        justification = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "justification"), Justifications.class);
    }

    public final SoMFString string;

    public final SoSFFloat spacing;

    public enum Justifications implements IntegerValuedEnum {
        /**
         * Values are fetched from native getters when the enum initializes, so the native library
         * must be bound first.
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
         * Maps an integer back to a constant through IntegerValuedEnumHelper; the deprecated
         * fromValue only forwards here.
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

    public enum PartType implements IntegerValuedEnum {
        /**
         * Also fetched natively, and used as the flag type of the parts bitmask field.
         */
        FRONT(getFRONT()),

        SIDES(getSIDES()),

        BACK(getBACK()),

        ALL(getALL());

        @Deprecated
        public static PartType fromValue(int value) {
            return valueOf(value);
        }

        public static PartType valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(PartType.class, value);
        }

        @Override
        public int getValue() {
            return value;
        }

        PartType(int value) {
            this.value = value;
        }

        private int value;

        private static native int getALL();

        private static native int getBACK();

        private static native int getFRONT();

        private static native int getSIDES();
    }

    /**
     * Deprecated int forms of the part values, each read again from its native getter.
     */
    @Deprecated
    public final static int FRONT = PartType.getFRONT();

    @Deprecated
    public final static int SIDES = PartType.getSIDES();

    @Deprecated
    public final static int BACK = PartType.getBACK();

    @Deprecated
    public final static int ALL = PartType.getALL();

    public final SoSFBitMask<PartType> parts;

    public final SoSFEnum<Justifications> justification;
}
