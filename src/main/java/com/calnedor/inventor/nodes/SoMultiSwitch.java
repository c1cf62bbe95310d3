/*
 * Wraps a native group node with three fields: a child index list, a traversal mode and an inherit
 * mode. Each public constructor creates the native object under ObjectManager.globalLock, either
 * with no argument or with an int. The protected constructor then wraps the handle and binds the
 * three fields by name. Both enums take their integer values from native getters when they
 * initialize. The deprecated int constants read those same getters, so they match the enum values.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFInt32;
import com.calnedor.inventor.fields.SoSFEnum;

/// This class is a {@code SoGroup} node that traverses the children listed in its {@code whichChildren} field, according to its {@code traversalMode} and {@code inheritMode} fields.
public class SoMultiSwitch extends SoGroup {

    /// Enumerated class for traversal modes.
    public enum TraversalModes implements IntegerValuedEnum {

        /**
         * These values come from native code when TraversalModes initializes, so the native
         * library must already be loaded by then.
         */
        NONE(getNONE()), ALL(getALL()), INCLUDE(getINCLUDE()), EXCLUDE(getEXCLUDE());

        TraversalModes(int value)
        {
            this.value = value;
        }

        private int value;

        @Deprecated
        public static TraversalModes fromValue(int value)
        {
            return valueOf(value);
        }
        public static TraversalModes valueOf(int value)
        {
            // This is the int overload, not Enum.valueOf(String), and it maps a native integer to
            // a TraversalModes constant through IntegerValuedEnumHelper.
            return IntegerValuedEnumHelper.fromIntValue(TraversalModes.class, value);
        }
        @Override
        public int getValue()
        {
            return value;
        }

        private static native int getNONE();
        private static native int getALL();
        private static native int getINCLUDE();
        private static native int getEXCLUDE();
    }

    /// Enumerated class for inherit modes.
    public enum InheritModes implements IntegerValuedEnum {

        /**
         * This enum uses the same native-getter scheme as TraversalModes, each constant taking its
         * integer from the getter named after it.
         */
        NO(getNO()), MODE(getMODE()), LIST(getLIST()), ANY(getANY());

        InheritModes(int value)
        {
            this.value = value;
        }

        private int value;

        @Deprecated
        public static InheritModes fromValue(int value)
        {
            return valueOf(value);
        }
        public static InheritModes valueOf(int value)
        {
            // This maps a native integer to an InheritModes constant, the same way
            // TraversalModes.valueOf does.
            return IntegerValuedEnumHelper.fromIntValue(InheritModes.class, value);
        }
        @Override
        public int getValue()
        {
            return value;
        }

        private static native int getNO();
        private static native int getMODE();
        private static native int getLIST();
        private static native int getANY();
    }

    /**
     * Calling these static getters forces TraversalModes and InheritModes to initialize, so both
     * enums are set up whenever SoMultiSwitch itself initializes.
     */
    @Deprecated public static final int NONE = TraversalModes.getNONE();
    @Deprecated public static final int ALL = TraversalModes.getALL();
    @Deprecated public static final int INCLUDE = TraversalModes.getINCLUDE();
    @Deprecated public static final int EXCLUDE = TraversalModes.getEXCLUDE();
    @Deprecated public static final int NO = InheritModes.getNO();
    @Deprecated public static final int MODE = InheritModes.getMODE();
    @Deprecated public static final int LIST = InheritModes.getLIST();
    @Deprecated public static final int ANY = InheritModes.getANY();

    /// {@code SoMFInt32} field: list of children to traverse.
    public final SoMFInt32 whichChildren;

    /// {@code SoSFEnum} field: traversal mode.
    public final SoSFEnum<TraversalModes> traversalMode;

    /// {@code SoSFEnum} field: inherit mode.
    public final SoSFEnum<InheritModes> inheritMode;

    static native String getClassTypeId();

    private static native long ctorImpl();
    private static long ctorImplSync()
    {
        ObjectManager.globalLock.lock();

        try {
            // The finally block below releases the lock even if construction throws.
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long ctorImpl1(int nodes);
    private static long ctorImpl1Sync(int nodes)
    {
        ObjectManager.globalLock.lock();

        try {
            // The nodes value is forwarded to native code unchecked, the same as in
            // SoMultiPathSwitch.
            return ctorImpl1(nodes);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    protected SoMultiSwitch(Inventor.ConstructorCommand command, long nativeResourceHandle)
    {
        super(command, nativeResourceHandle);
        initializeFields();
        // Each field is found by its native name on the same handle, and the string must name an
        // existing native field.
        whichChildren = ObjectManager.<SoMFInt32>getManagedObjectFor(SoMFInt32.class, getFieldHandle(getNativeResourceHandle(), "whichChildren"));
        // The enum class passed here is what types this wrapper as SoSFEnum<TraversalModes>, and
        // InheritModes.class does the same for the next line.
        traversalMode = ObjectManager.<SoSFEnum>getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "traversalMode"), TraversalModes.class);
        inheritMode = ObjectManager.<SoSFEnum>getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "inheritMode"), InheritModes.class);
    }

    public SoMultiSwitch(int nodes)
    {
        // The nodes value is passed to the native constructor unchanged.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(nodes));
    }

    public SoMultiSwitch()
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
