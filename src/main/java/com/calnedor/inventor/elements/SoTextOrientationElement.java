/*
 * Wraps a native integer element whose values are exposed as the Orientations enum. The enum
 * constants take their integers from native getters when the enum class initializes, and the
 * deprecated int constants hold the same integers. Static get, set and getDefault lock
 * ObjectManager.globalLock, call native code with the state's handle (or Inventor.ZeroHandle for
 * null) and convert between int and enum through IntegerValuedEnumHelper. As in the sibling
 * elements, the no-argument constructor creates the native object before registering the runtime
 * class's stack index, and init binds an instance to a state.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

@SuppressWarnings("serial")
public class SoTextOrientationElement extends SoInt32Element {

    /**
     * Each constant stores a native integer, and getValue exposes it for sending back to native
     * code.
     */
    public enum Orientations implements IntegerValuedEnum {
        /**
         * These native getters run during Orientations initialization, so the integers are
         * whatever the native library reports at that moment.
         */
        LEFT_TO_RIGHT(getLEFTTORIGHT()),
        RIGHT_TO_LEFT(getRIGHTTOLEFT()),
        TOP_TO_BOTTOM(getTOPTOBOTTOM()),
        BOTTOM_TO_TOP(getBOTTOMTOTOP());

        /**
         * The integer is set once in the constructor and only read afterwards.
         */
        private int value;

        Orientations(int value) {
            this.value = value;
        }

        private static native int getBOTTOMTOTOP();

        private static native int getTOPTOBOTTOM();

        private static native int getLEFTTORIGHT();

        private static native int getRIGHTTOLEFT();

        /**
         * Returns the enum element for the given integer.
         * Use {@link #getValue()} to obtain the integer value of the element.
         * @deprecated use {@link #valueOf(int)} instead.
         */
        @Deprecated
        public static Orientations fromValue(int v) {
            // Delegates to valueOf(int), so the two lookups always agree.
            return valueOf(v);
        }

        /**
         * Returns the enum element for the given integer.
         * Use {@link #getValue()} to obtain the integer value of the element.
         */
        public static Orientations valueOf(int v) {
            // Lookup is by stored integer rather than ordinal. For example,
            // valueOf(RIGHT_TO_LEFT.getValue()) returns RIGHT_TO_LEFT.
            return IntegerValuedEnumHelper.fromIntValue(Orientations.class, v);
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    /**
     * Java runs static initializers in textual order, so these four native getters are called
     * before the nativeDerivedClassInit block below.
     */
    @Deprecated public static final int LEFT_TO_RIGHT = Orientations.getLEFTTORIGHT();
    @Deprecated public static final int RIGHT_TO_LEFT = Orientations.getRIGHTTOLEFT();
    @Deprecated public static final int TOP_TO_BOTTOM = Orientations.getTOPTOBOTTOM();
    @Deprecated public static final int BOTTOM_TO_TOP = Orientations.getBOTTOMTOTOP();

    static {
        // Runs once when SoTextOrientationElement is initialized, after the deprecated constants
        // above.
        nativeDerivedClassInit();
    }

    /**
     * The native side deals only in int. The enum conversion happens in get, getDefault and set.
     */
    private static native void setImpl(long stateOrNullHandle, int v);
    private static native int getDefaultImpl();
    private static native void initImpl(long self, long state);
    private static native long ctorImpl();
    private static native int getImpl(long stateOrNullHandle);
    private static native void nativeDerivedClassInit();

    //
    // Constructor
    //
    private static long ctorImplSync() {
        // The global lock is held around native construction and released in finally.
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native int initCustomClass(long nativeHandle, Inventor instance, boolean isCustomClass, String nativeTypeName, int classStackIndex);
    private static native int getClassStackIndexImpl();
    /**
     * Both protected constructors delegate to SoInt32Element and then call initializeFields.
     */
    protected SoTextOrientationElement(Inventor.ConstructorCommand unused, String typePrefix, Object... outParameters) {
        super(unused, typePrefix, outParameters);
        initializeFields();
    }
    protected SoTextOrientationElement(Inventor.ConstructorCommand unused, long ignored) {
        super(unused, ignored);
        initializeFields();
    }
    /**
     * Returns the native type id of this class.
     */
    static native String getClassTypeId();
    /**
     * Creates the native element and registers the class stack index of the concrete class.
     */
    protected SoTextOrientationElement() {
        // The native object is created while the this(...) arguments are evaluated, before the
        // superclass constructor runs.
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class<?> clazz = getClass();
        // Registration uses getClass(), so a subclass saves its own stack index. The previously
        // saved index goes into initCustomClass, and its result is saved back.
        ElementManager.saveClassStackIndex(clazz, initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(clazz), NativeTypeMap.getNativeTypeName(clazz), ElementManager.getSavedClassStackIndex(clazz)));
    }
    /**
     * Initializes element. Parameter is my state.
     */
    @Override
    protected void init(SoState parameter) {

        acquireLock(ObjectManager.globalLock);
        try {
            // A null state maps to Inventor.ZeroHandle here, as in the static methods.
            initImpl(getNativeResourceHandle(), parameter != null ? parameter.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    //
    // Methods
    //
    /**
     * Returns the class stack index.
     * @deprecated 
     * Internal Inventor code.
     */
    @Deprecated
    public static int getClassStackIndex() {

        ObjectManager.globalLock.lock();
        try {
            return getClassStackIndexImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    /**
     * Returns the default orientation.
     */
    public static Orientations getDefault() {

        ObjectManager.globalLock.lock();
        try {
            // The native int is converted to an enum constant while the lock is still held.
            return IntegerValuedEnumHelper.fromIntValue(Orientations.class, getDefaultImpl());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    /**
     * Returns the current orientation.
     */
    public static Orientations get(SoState parameter) {

        ObjectManager.globalLock.lock();
        try {
            // The native value for the state is mapped to an Orientations constant by its stored
            // integer, the same lookup that valueOf uses.
            return IntegerValuedEnumHelper.fromIntValue(Orientations.class, getImpl(parameter != null ? parameter.getNativeResourceHandle().longValue() : Inventor.ZeroHandle));
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    /**
     * Sets the current orientation.
     */
    public static void set(SoState parameter, Orientations orientations) {

        ObjectManager.globalLock.lock();
        try {
            // A null orientations throws NullPointerException from getValue() before setImpl is
            // reached, and the finally block still releases the lock.
            setImpl(parameter != null ? parameter.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, orientations.getValue());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

}
