/*
 * Wraps a native node carrying a bounding-box mode and an explicit box, exposing both as managed
 * field objects. The public constructor creates the native node under the global lock, and the
 * protected constructor binds the Java fields to the native fields by name.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBox3f;
import com.calnedor.inventor.fields.SoSFEnum;

public class SoBBox extends SoNode {
    static native String getClassTypeId();

    private static native long ctorImpl();
    /**
     * The lock covers only the native creation and is released in finally, even when ctorImpl
     * fails.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    protected SoBBox(Inventor.ConstructorCommand command, long nativeHandle) {
        super(command, nativeHandle);

        initializeFields();
        // The Modes class passed here matches the field's declared type SoSFEnum<Modes>; the name
        // string must match the native field name exactly.
        this.mode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "mode"), Modes.class);
        this.boundingBox = ObjectManager.getManagedObjectFor(SoSFBox3f.class, getFieldHandle(getNativeResourceHandle(), "boundingBox"));
    }

    public SoBBox() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * Constant numbers come from native getters at class initialization rather than Java literals,
     * and valueOf(int) maps a number back to a constant through IntegerValuedEnumHelper.
     */
    public enum Modes implements com.calnedor.inventor.IntegerValuedEnum {
        DISABLE(getDISABLE()),
        NO_BOUNDING_BOX(getNOBOUNDINGBOX()),
        USER_DEFINED(getUSERDEFINED());

        private int value;
        Modes(int value) {
            this.value = value;
        }

        private static native int getDISABLE();
        private static native int getNOBOUNDINGBOX();
        private static native int getUSERDEFINED();

        @Deprecated //Please use valueOf instead
        public static Modes fromValue(int value) {
            return valueOf(value);
        }
        public static Modes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(Modes.class, value);
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Set by native calls at class load, so they are not inlined into callers and each equals its
     * Modes value.
     */
    @Deprecated //Please use Modes instead
    public static final int DISABLE = Modes.getDISABLE();
    @Deprecated //Please use Modes instead
    public static final int NO_BOUNDING_BOX = Modes.getNOBOUNDINGBOX();
    @Deprecated //Please use Modes instead
    public static final int USER_DEFINED = Modes.getUSERDEFINED();

    public final SoSFEnum<Modes> mode;
    public final SoSFBox3f boundingBox;
}
