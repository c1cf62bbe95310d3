/*
 * Exposes a native property element whose static set method packs several enum, colour and
 * tolerance arguments into primitives for a single native call. Enum arguments cross as their
 * getValue() ints, and SbColor crosses as its float array. The nested DrawStyles enum takes its
 * int values from native getters. The deprecated int constants mirror those values. Calls into
 * native code hold ObjectManager.globalLock and release it in finally.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbColor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.inventor.nodes.SoNurbsProperty;

public class SoNurbsPropertyElement extends com.calnedor.inventor.elements.SoReplacedElement {

    /**
     * Static initializers run in textual order, so reading these constants initializes DrawStyles
     * before the static block below runs. Its three native getters are called at that point.
     */
    @Deprecated
    public static final int NORMAL = DrawStyles.getNORMAL();
    @Deprecated
    public static final int BOUNDARIES_AND_TRIM_CURVES = DrawStyles.getBOUNDARIESANDTRIMCURVES();
    @Deprecated
    public static final int CENTRAL_ISO_PARAM_CURVES = DrawStyles.getCENTRALISOPARAMCURVES();

    static {

        nativeDerivedClassInit();
    }

    private static native void nativeDerivedClassInit();

    protected SoNurbsPropertyElement(ConstructorCommand command, String name, Object...args) {

        super(command, name, args);

        initializeFields();
    }

    protected SoNurbsPropertyElement(ConstructorCommand command, long handle) {

        super(command, handle);

        initializeFields();
    }

    static native String getClassTypeId();
    /**
     * This static helper exists so the handle can be created inside the this(...) call, which must
     * come first in the no-arg constructor.
     */
    private static long ctorImplSync() {

        ObjectManager.globalLock.lock();

        try {

            return ctorImpl();
        } finally {

            ObjectManager.globalLock.unlock();
        }
    }
    private static native long ctorImpl();
    /**
     * Creates a native element, then registers the runtime class, which may be a Java subclass.
     * The class stack index saved for that class is sent in, and the index that initCustomClass
     * returns is saved for the next construction.
     */
    protected SoNurbsPropertyElement() {

        this(ConstructorCommand.CreateFromInstance, ctorImplSync());

        final Class<?> clazz = this.getClass();

        // Whether NativeTypeMap processed this class decides the isCustomClass flag passed below.
        final boolean isCustomClass = NativeTypeMap.processCustomClass(clazz);

        final int retVal = initCustomClass(getNativeResourceHandle(), this, isCustomClass, NativeTypeMap.getNativeTypeName(clazz), ElementManager.getSavedClassStackIndex(clazz));

        ElementManager.saveClassStackIndex(clazz, retVal);
    }
    private static native int initCustomClass(long handle, Inventor instance, boolean isCustomClass, String nativeTypeName, int classStackIndex);

    @Override
    protected void init(SoState state) {

        acquireLock(ObjectManager.globalLock);

        try {
            initImpl(getNativeResourceHandle(),
                    state == null ? ZeroHandle : state
                            .getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void initImpl(long handle,
                                                 long stateHandle);

    /**
     * drawStyle and tessellationType must not be null. Their getValue() calls throw
     * NullPointerException inside the try block, and finally still releases the lock. A null color
     * is allowed and is passed as a null array.
     */
    public static void set(SoState state, SoNode node,
                                    DrawStyles drawStyle, int windingRule, SbColor color,
                                    short curveTessToleranceMultiplier,
                                    SoNurbsProperty.TessellationTypes tessellationType,
                                    float surfaceTessAdjustToleranceMultiplier,
                                    float surfaceTessSamplingTolerance) {

        ObjectManager.globalLock.lock();

        try {

            // State and node become ZeroHandle when null. curveTessToleranceMultiplier stays a
            // short all the way to native code.
            setImpl(
                state == null ? ZeroHandle : state
                    .getNativeResourceHandle(),
                node == null ? ZeroHandle : node
                    .getNativeResourceHandle(),
                drawStyle.getValue(), windingRule,
                color == null ? null : color.array,
                curveTessToleranceMultiplier,
                tessellationType.getValue(),
                surfaceTessAdjustToleranceMultiplier,
                surfaceTessSamplingTolerance);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native void setImpl(long stateHandle,
                                                long nodeHandle, int drawStyle,
                                                int windingRule, float [] color,
                                                short curveTessToleranceMultiplier,
                                                int tessellationType,
                                                float surfaceTessAdjustToleranceMultiplier,
                                                float surfaceTessSamplingTolerance);

    @Deprecated
    public static int getClassStackIndex() {

        ObjectManager.globalLock.lock();

        try {

            return getClassStackIndexImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native int getClassStackIndexImpl();

    /**
     * Each constant's int value is read from a native getter when the enum is initialized, so a
     * constant's ordinal and its getValue() result need not match.
     */
    public enum DrawStyles implements IntegerValuedEnum {
        NORMAL(getNORMAL()),
        BOUNDARIES_AND_TRIM_CURVES(getBOUNDARIESANDTRIMCURVES()),
        CENTRAL_ISO_PARAM_CURVES(getCENTRALISOPARAMCURVES());

        private static native int getNORMAL();
        private static native int getBOUNDARIESANDTRIMCURVES();
        private static native int getCENTRALISOPARAMCURVES();

        private int value;

        DrawStyles(int i) {

            this.value = i;
        }

        @Deprecated
        public static DrawStyles fromValue(int i) {

            return valueOf(i);
        }

        /**
         * This overload of valueOf takes an int and looks the constant up by its native value
         * through IntegerValuedEnumHelper. The compiler-generated valueOf(String) looks up by name
         * instead. fromValue simply forwards here.
         */
        public static DrawStyles valueOf(int value) {

            return IntegerValuedEnumHelper.fromIntValue(DrawStyles.class, value);
        }

        @Override
        public int getValue() {

            return this.value;
        }
    }
}
