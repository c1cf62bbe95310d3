/*
 * Exposes a native integer-valued element that holds one of three pick methods per state. get, set
 * and getDefault convert between the Methods enum and the native int. Reads turn the int into a
 * constant through IntegerValuedEnumHelper, and writes send the constant's getValue(). Each of
 * these holds ObjectManager.globalLock for the native call. The deprecated int constants copy the
 * enum's native values.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

public class SoPickMethodElement extends com.calnedor.inventor.elements.SoInt32Element {

    /**
     * Java initializes these fields before the static block below, so the Methods enum and its
     * three native getters are initialized first.
     */
    @Deprecated
    public static final int AUTO = Methods.getAUTO();
    @Deprecated
    public static final int GPU = Methods.getGPU();
    @Deprecated
    public static final int CPU = Methods.getCPU();

    static {

        nativeDerivedClassInit();
    }

    private static native void nativeDerivedClassInit();

    protected SoPickMethodElement(ConstructorCommand command, String name, Object...args) {

        super(command, name, args);

        initializeFields();
    }

    protected SoPickMethodElement(ConstructorCommand command, long handle) {

        super(command, handle);

        initializeFields();
    }

    static native String getClassTypeId();
    /**
     * This helper lets the native handle be created as an argument to this(...), which must open
     * the no-arg constructor. Only the native creation is locked.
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
     * Creates a native element, then registers the concrete class. The saved class stack index is
     * passed in, and the returned one is stored for later constructions of the same class.
     */
    protected SoPickMethodElement() {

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
     * Converts the native default int to a Methods constant. What happens for an int that matches
     * no constant depends on IntegerValuedEnumHelper.fromIntValue.
     */
    public static Methods getDefault() {

        ObjectManager.globalLock.lock();

        try {

            return IntegerValuedEnumHelper.fromIntValue(Methods
                    .class, getDefaultImpl());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native int getDefaultImpl();

    /**
     * Reads the method from the given state, or with ZeroHandle if state is null, and maps the int
     * to a Methods constant.
     */
    public static Methods get(SoState state) {

        ObjectManager.globalLock.lock();

        try {

            return IntegerValuedEnumHelper.fromIntValue(Methods
                    .class, getImpl(
                    state == null ? ZeroHandle : state
                            .getNativeResourceHandle()));
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native int getImpl(long stateHandle);

    /**
     * method must not be null. method.getValue() throws NullPointerException inside the try block,
     * and finally still unlocks.
     */
    public static void set(SoState state, Methods method) {

        ObjectManager.globalLock.lock();

        try {

            setImpl(
                    state == null ? ZeroHandle : state
                            .getNativeResourceHandle(), method.getValue());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native void setImpl(long stateHandle,
                                                int method);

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
     * Constant values come from native getters at enum initialization, so ordinals and getValue()
     * results can differ.
     */
    public enum Methods implements IntegerValuedEnum {
        AUTO(getAUTO()),
        GPU(getGPU()),
        CPU(getCPU());

        private static native int getAUTO();
        private static native int getGPU();
        private static native int getCPU();

        private int value;

        Methods(int i) {

            this.value = i;
        }

        @Deprecated
        public static Methods fromValue(int i) {

            return valueOf(i);
        }

        /**
         * Looks a constant up by its native int through IntegerValuedEnumHelper. This is separate
         * from the name-based valueOf(String), and fromValue forwards here.
         */
        public static Methods valueOf(int value) {

            return IntegerValuedEnumHelper.fromIntValue(Methods.class, value);
        }

        @Override
        public int getValue() {

            return this.value;
        }
    }
}
