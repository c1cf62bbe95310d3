package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

/**
 * Stores the horizontal alignment as an int; the public API converts it to and from AlignmentHs.
 */
public class SoTextAlignmentHElement extends SoInt32Element {

    private static native long ctorImpl();

    /**
     * Native construction is locked here because it runs inside the this(...) call, before the
     * instance exists.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    static {
        // Must run before the AlignmentHs constants are used, since their values also come from
        // native getters.
        nativeDerivedClassInit();
    }

    /**
     * This function is provided to initialize the
     * defined type information for this class.
     */
    private static native void nativeDerivedClassInit();

    private static native int initCustomClass(long customElementHandle, Inventor elementObject,
            boolean isCustomClass, String superClassTypeName, int superClassStackIndex);

    private static native int getClassStackIndexImpl();

    private static native int getDefaultImpl();

    protected SoTextAlignmentHElement(ConstructorCommand cc, String command, Object... args) {
        super(cc, command, args);
        initializeFields();
    }

    protected SoTextAlignmentHElement(ConstructorCommand cc, long nativeHandle) {
        super(cc, nativeHandle);
        initializeFields();
    }

    /*=========================================*
     * ADVANCED USE FUNCTION - INVENTOR SUBCLASSING HELPERS  *
     *=========================================*/

    /**
     * Function to be called by derived classes that are added to the database
     * via initClass() or SO_ELEMENT_INIT_CLASS (SoEnabledElementsList).
     */
    static native String getClassTypeId();

    /**
     * Just a usual immediate setter.
     */
    private static native void setImpl(long state, int alignment);

    /**
     * Overrides this method to initialize element on pushing,
     * It should not be used without very good reason.
     */
    private static native void initImpl(long nativeResourceHandle, long state);

    @Override
    protected void init(SoState state) {
        this.acquireLock(ObjectManager.globalLock);
        try {
            initImpl(getNativeResourceHandle(), (state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle));
        }
        finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Creates a native instance and registers the class stack index of this class.
     */
    protected SoTextAlignmentHElement() {
        // The native handle must exist before registration below.
        this(ConstructorCommand.CreateFromInstance, ctorImplSync());
        final Class cls = getClass();
        final boolean isCustom = NativeTypeMap.processCustomClass(cls);
        final String superTypeName = NativeTypeMap.getNativeTypeName(cls);
        final int superClassStackIndex = ElementManager.getSavedClassStackIndex(cls);
        final int classStackIndex = initCustomClass(getNativeResourceHandle(), this, isCustom, superTypeName, superClassStackIndex);
        // Saves the native-assigned stack index for this runtime class.
        ElementManager.saveClassStackIndex(cls, classStackIndex);
    }

    /*========================================*
     * This is all from the Elements Macros   *
     *========================================*/

    public static enum AlignmentHs implements IntegerValuedEnum {
        LEFT(getLEFT()),
        CENTER(getCENTER()),
        RIGHT(getRIGHT()),
        INHERITED(getINHERITED());
        private int value;

        private static native int getLEFT();

        private static native int getCENTER();

        private static native int getRIGHT();

        private static native int getINHERITED();

        AlignmentHs(int value) {
            this.value = value;
        }

        /**
         * @deprecated Use {@link #valueOf(int) }
         */
        @Deprecated
        public static AlignmentHs fromValue(int v) {
            return valueOf(v);
        }

        public static AlignmentHs valueOf(int v) {
            // Finds the constant whose getValue equals v; how an unmatched v is handled depends on
            // IntegerValuedEnumHelper.
            return IntegerValuedEnumHelper.fromIntValue(AlignmentHs.class, v);
        }

        @Override
        public int getValue() {
            return value;
        }
    }
    
    /**
     * @deprecated
     * This is coherent with a source syntax of original OI
     * and all other enumeration constants
     */
    @Deprecated
    public static final int LEFT = AlignmentHs.getLEFT();

    /**
     * @deprecated
     * This is coherent with a source syntax of original OI
     * and all other enumeration constants
     */
    @Deprecated
    public static final int CENTER = AlignmentHs.getCENTER();

    /**
     * @deprecated
     * This is coherent with a source syntax of original OI
     * and all other enumeration constants
     */
    @Deprecated 
    public static final int RIGHT = AlignmentHs.getRIGHT();

    /**
     * @deprecated
     * This is coherent with a source syntax of original OI
     * and all other enumeration constants
     */
    @Deprecated
    public static final int INHERITED = AlignmentHs.getINHERITED();

    /**
     * default value of this element
     */
    public static AlignmentHs getDefault() {
        ObjectManager.globalLock.lock();
        try {
            return AlignmentHs.valueOf(getDefaultImpl());
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public static AlignmentHs get(SoState state) {
        ObjectManager.globalLock.lock();
        try {
            // The native int is converted to AlignmentHs while the lock is still held.
            return AlignmentHs.valueOf(getImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle));
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public static void set(SoState state, AlignmentHs val) {
        ObjectManager.globalLock.lock();
        try {
            // val must not be null: getValue is called before the native call and would throw
            // NullPointerException.
            setImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, val.getValue());
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native int getImpl(long state);

    /**
     * This is coherent with SO_ELEMENT_INTERNAL_SOURCE
     * @deprecated
     */
    @Deprecated
    public static int getClassStackIndex(){
        ObjectManager.globalLock.lock();
        try {
            return getClassStackIndexImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }
}
