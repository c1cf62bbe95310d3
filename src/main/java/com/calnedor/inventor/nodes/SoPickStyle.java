/*
 * Exposes a native pick-style node with two enum-typed fields, style and method, each backed by a
 * Java enum whose integer codes come from native getters. Each enum constant reads its code when
 * the enum class initializes, so a constant's getValue() is that native code, not its ordinal.
 * valueOf(int) maps a code back to a constant through IntegerValuedEnumHelper. The deprecated int
 * constants of the outer class read the same native getters, so each equals the getValue() of the
 * matching enum constant.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;

/**
 *
 * This node defines a pick style that is to be used for all subsequent picking traversals (see
 * class SoRayPickAction).
 */
@SuppressWarnings({"unused", "DeprecatedIsStillUsed"})
public class SoPickStyle extends SoNode {

    public enum Styles implements IntegerValuedEnum {
        SHAPE(getSHAPE()),
        BOUNDING_BOX(getBOUNDINGBOX()),
        UNPICKABLE(getUNPICKABLE());

        private int value;

        Styles(int value) {
            this.value = value;
        }

        private static native int getSHAPE();
        private static native int getBOUNDINGBOX();
        private static native int getUNPICKABLE();

        @Deprecated
        public static Styles fromValue(int value) {
            // Deprecated alias that forwards to valueOf(int) and returns the same result.
            return Styles.valueOf(value);
        }

        /**
         * Returns the enum value corresponding to the int enum value specified.
         */
        @SuppressWarnings("SameReturnValue")
        public static Styles valueOf(int value) {
            // Overloads the valueOf(String) that Java generates for every enum; this one takes the
            // native integer code, not the constant's name.
            return IntegerValuedEnumHelper.fromIntValue(Styles.class, value);
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    /**
     * Selects a method for performing a single pick operation.
     */
    public enum Methods implements IntegerValuedEnum {
        AUTO(getAUTO()),   // Automatically chooses either GPU or CPU picking
        GPU(getGPU()),    // GPU-based picking
        CPU(getCPU());    // CPU-based picking

        private int value;

        Methods(int value) {
            this.value = value;
        }

        private static native int getAUTO();

        private static native int getGPU();

        private static native int getCPU();

        @Deprecated
        public static Methods fromValue(int value) {
            return Methods.valueOf(value);
        }

        /**
         * Returns the enum value corresponding to the int enum value specified.
         */
        @SuppressWarnings("SameReturnValue")
        public static Methods valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(Methods.class, value);
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    // These int constants call the private native getters of the nested enums directly, which the
    // outer class is allowed to do, so they carry the same codes as Styles and Methods.
    @Deprecated
    public final static int SHAPE = Styles.getSHAPE();
    @Deprecated
    public final static int BOUNDING_BOX = Styles.getBOUNDINGBOX();
    @Deprecated
    public final static int UNPICKABLE = Styles.getUNPICKABLE();
    @Deprecated
    public final static int AUTO = Methods.getAUTO();
    @Deprecated
    public final static int GPU = Methods.getGPU();
    @Deprecated
    public final static int CPU = Methods.getCPU();
    public final SoSFEnum<Styles> style;    // Picking style
    public final SoSFEnum<Methods> method;  // Picking method

    protected SoPickStyle(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
        // Passes the enum class as an extra argument so each SoSFEnum wrapper is tied to Styles or
        // Methods respectively.
        this.style = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "style"), Styles.class);
        this.method = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "method"), Methods.class);
    }

    private static native long ctorImpl();

    static native String getClassTypeId();


    // Creates the native node while holding the global lock, releasing it in finally whether or
    // not ctorImpl throws.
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
    public SoPickStyle() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
