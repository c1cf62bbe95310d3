/*
 * Exposes a native integer-valued element that holds one of three pick styles per state. get, set
 * and getDefault convert between the Styles enum and the native int. Reads go through
 * IntegerValuedEnumHelper, and writes send getValue(). Each of these holds
 * ObjectManager.globalLock for the duration of the native call. The deprecated int constants
 * repeat the enum's native values for code that still uses raw ints.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

public class SoPickStyleElement extends com.calnedor.inventor.elements.SoInt32Element {

    /**
     * These fields are initialized before the static block below, so loading the class first
     * initializes Styles, which calls its three native getters.
     */
    @Deprecated
    public static final int SHAPE = Styles.getSHAPE();
    @Deprecated
    public static final int BOUNDING_BOX = Styles.getBOUNDINGBOX();
    @Deprecated
    public static final int UNPICKABLE = Styles.getUNPICKABLE();

    static {

        nativeDerivedClassInit();
    }

    private static native void nativeDerivedClassInit();

    protected SoPickStyleElement(ConstructorCommand command, String name, Object...args) {

        super(command, name, args);

        initializeFields();
    }

    protected SoPickStyleElement(ConstructorCommand command, long handle) {

        super(command, handle);

        initializeFields();
    }

    static native String getClassTypeId();
    /**
     * This helper creates the native handle inside the required leading this(...) call of the
     * no-arg constructor. The lock covers only that creation.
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
     * Creates a native element, then registers the concrete runtime class. The class stack index
     * saved for that class is passed in, and the returned index is saved for its next
     * construction.
     */
    protected SoPickStyleElement() {

        this(ConstructorCommand.CreateFromInstance, ctorImplSync());

        final Class<?> clazz = this.getClass();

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
     * Maps the native default int to a Styles constant. The result for an int with no matching
     * constant depends on IntegerValuedEnumHelper.fromIntValue.
     */
    public static Styles getDefault() {

        ObjectManager.globalLock.lock();

        try {

            return IntegerValuedEnumHelper.fromIntValue(Styles
                    .class, getDefaultImpl());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native int getDefaultImpl();

    /**
     * A null state is sent as ZeroHandle. The int read back is converted to a Styles constant
     * before the lock is released.
     */
    public static Styles get(SoState state) {

        ObjectManager.globalLock.lock();

        try {

            return IntegerValuedEnumHelper.fromIntValue(Styles
                    .class, getImpl(
                    state == null ? ZeroHandle : state
                            .getNativeResourceHandle()));
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native int getImpl(long stateHandle);

    /**
     * style must not be null. style.getValue() throws NullPointerException inside the try block,
     * and finally still unlocks.
     */
    public static void set(SoState state, Styles style) {

        ObjectManager.globalLock.lock();

        try {

            setImpl(
                    state == null ? ZeroHandle : state
                            .getNativeResourceHandle(), style.getValue());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native void setImpl(long stateHandle,
                                                int style);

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
     * Each constant's value is fetched from a native getter at enum initialization, so ordinals
     * and values are independent.
     */
    public enum Styles implements IntegerValuedEnum {
        SHAPE(getSHAPE()),
        BOUNDING_BOX(getBOUNDINGBOX()),
        UNPICKABLE(getUNPICKABLE());

        private static native int getSHAPE();
        private static native int getBOUNDINGBOX();
        private static native int getUNPICKABLE();

        private int value;

        Styles(int i) {

            this.value = i;
        }

        @Deprecated
        public static Styles fromValue(int i) {

            return valueOf(i);
        }

        /**
         * Looks a constant up by its native int value, not by name. The deprecated fromValue
         * forwards here.
         */
        public static Styles valueOf(int value) {

            return IntegerValuedEnumHelper.fromIntValue(Styles.class, value);
        }

        @Override
        public int getValue() {

            return this.value;
        }
    }
}
