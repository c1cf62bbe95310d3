/*
 * Wraps a native text shape node so Java code can read and set its text lines, spacing,
 * justification and per-line widths through managed field objects. The public constructor builds
 * the native node under the global lock and passes its handle to the protected constructor, which
 * binds each public field by name.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFFloat;
import com.calnedor.inventor.fields.SoMFString;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;

public class SoAsciiText extends SoShape {
    static native String getClassTypeId();

    private static native long ctorImpl();
    /**
     * Holds ObjectManager.globalLock only around the native call; the finally block releases it
     * even if ctorImpl throws, so a failed construction never leaves the lock held.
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
     * Both constructors end here, so each final field is assigned exactly once; initializeFields
     * runs before the lookups, and each handle is found by its name string, which must match the
     * native field name exactly.
     */
    protected SoAsciiText(Inventor.ConstructorCommand command, long nativeHandle) {
        super(command, nativeHandle);

        initializeFields();
        this.string = ObjectManager.getManagedObjectFor(SoMFString.class, getFieldHandle(getNativeResourceHandle(), "string"));
        this.spacing = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "spacing"));
        this.justification = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "justification"), Justifications.class);
        this.width = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "width"));
    }

    public SoAsciiText() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * Each constant's number is fetched from native code when the enum class initializes; getValue
     * returns that cached number and valueOf(int) maps a number back through
     * IntegerValuedEnumHelper.
     */
    public enum Justifications implements com.calnedor.inventor.IntegerValuedEnum {
        LEFT(getLEFT()),
        CENTER(getCENTER()),
        RIGHT(getRIGHT()),
        INHERITED(getINHERITED());

        private int value;
        Justifications(int value) {
            this.value = value;
        }

        private static native int getLEFT();
        private static native int getCENTER();
        private static native int getRIGHT();
        private static native int getINHERITED();

        @Deprecated //Please use valueOf instead
        public static Justifications fromValue(int value) {
            return valueOf(value);
        }
        public static Justifications valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(Justifications.class, value);
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * These are not compile-time constants, since each is set by a native call during class
     * initialization; each equals the matching Justifications value.
     */
    @Deprecated //Please use Justifications instead
    public static final int LEFT = Justifications.getLEFT();
    @Deprecated //Please use Justifications instead
    public static final int CENTER = Justifications.getCENTER();
    @Deprecated //Please use Justifications instead
    public static final int RIGHT = Justifications.getRIGHT();
    @Deprecated //Please use Justifications instead
    public static final int INHERITED = Justifications.getINHERITED();

    public final SoMFString string;
    public final SoSFFloat spacing;
    public final SoSFEnum<Justifications> justification;
    public final SoMFFloat width;
}
