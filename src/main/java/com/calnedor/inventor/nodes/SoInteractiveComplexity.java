/*
 * Wraps a native node that holds field settings, a refinement delay and an interactive mode, and
 * exposes them as Java field objects. Creation runs the native constructor under
 * ObjectManager.globalLock. The protected constructor then looks up each native field by name and
 * binds it to a final Java wrapper. InteractiveModes reads its integer values from native getters
 * when the enum class initializes, and the deprecated int constants call the same getters.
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
 * 控制在交互过程中复杂度降低策略的节点。
 */
public class SoInteractiveComplexity extends SoNode {
    /**
     * Each constant's integer is fetched from native code at class initialization. The numbers
     * therefore do not appear in Java source, and valueOf(int) can only match what those getters
     * returned.
     */
    public enum InteractiveModes implements IntegerValuedEnum {
        AUTO(getAUTO()),
        FORCE_INTERACTION(getFORCEINTERACTION()),
        FORCE_STILL(getFORCESTILL()),
        DISABLED(getDISABLED());

        InteractiveModes(int value) {
            this.value = value;
        }

        /**
         * Overloads the implicit valueOf(String). The integer is resolved through
         * IntegerValuedEnumHelper.fromIntValue, and what comes back for an unmatched number
         * depends on that helper.
         */
        public static InteractiveModes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(InteractiveModes.class, value);
        }

        @Deprecated
        public static InteractiveModes fromValue(int value) {
            return valueOf(value);
        }

        @Override
        public int getValue() {
            return value;
        }

        private int value;

        private static native int getFORCESTILL();

        private static native int getFORCEINTERACTION();

        private static native int getDISABLED();

        private static native int getAUTO();
    }

    /**
     * Plain int mirrors of the enum constants. They call the private native getters directly,
     * which Java allows because the enum is nested in this class.
     */
    @Deprecated
    public static final int AUTO = InteractiveModes.getAUTO();

    @Deprecated
    public static final int FORCE_INTERACTION = InteractiveModes.getFORCEINTERACTION();

    @Deprecated
    public static final int FORCE_STILL = InteractiveModes.getFORCESTILL();

    @Deprecated
    public static final int DISABLED = InteractiveModes.getDISABLED();

    public final SoMFString fieldSettings;

    public final SoSFFloat refinementDelay;

    public final SoSFEnum<InteractiveModes> interactiveMode;

    static native String getClassTypeId();

    /**
     * 构造函数。
     */
    public SoInteractiveComplexity() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    private static native long ctorImpl();

    /**
     * The lock is taken before the native constructor and released in finally, so a throwing
     * ctorImpl does not leave ObjectManager.globalLock held.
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
     * Shared by the public constructor and by subclasses. The final fields below are still null
     * while the superclass constructor runs, and they are bound only after initializeFields.
     */
    protected SoInteractiveComplexity(Inventor.ConstructorCommand ordinaryConstructor, long resourceHandle) {
        super(ordinaryConstructor, resourceHandle);

        // 初始化非托管分配的托管字段。
        initializeFields();

        long safeHandle = getNativeResourceHandle();

        // The string literal, not the Java field name, chooses the native field.
        // getManagedObjectFor returns the handle wrapped as the requested class.
        fieldSettings = ObjectManager.getManagedObjectFor(SoMFString.class, getFieldHandle(safeHandle, "fieldSettings"));
        refinementDelay = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(safeHandle, "refinementDelay"));
        interactiveMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(safeHandle, "interactiveMode"), InteractiveModes.class);
    }

}
