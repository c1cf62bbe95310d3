/*
 * Exposes the native draw-style element as an integer element whose value is one of the Styles
 * constants. Each Styles number comes from a native getter when the enum is initialized, and the
 * deprecated int fields repeat those getters for code that still uses plain ints. Static set, get
 * and getDefault convert between Styles and the native integer while holding
 * ObjectManager.globalLock. The instance method init passes this element's handle and a state
 * handle to native code. The no-argument constructor creates the native element under the lock and
 * then registers its runtime class with ElementManager.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

/** 
* This class represents the current drawing style.
*/
public class SoDrawStyleElement extends SoInt32Element {

    static {
        // Because static initializers run in textual order, this call comes before the deprecated
        // int constants below.
        nativeDerivedClassInit();
    }

    // Java native interface methods

    private static native void setImpl(long stateHandle, int drawStyle);
    private static native int getDefaultImpl();
    private static native void initImpl(long nativeHandle, long stateHandle);
    private static native long ctorImpl();
    private static native int getImpl(long stateHandle);
    private static native void nativeDerivedClassInit();
    /**
     * Lets the constructor create the native object under the global lock before any instance
     * exists.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    
    private static native int getClassStackIndexImpl();
    /* Inventor-level native method */

    private static native int initCustomClass(long nativeResourceHandle, Inventor instance, boolean init, String nativeTypeName, int index);

    /* Constructor */

    protected SoDrawStyleElement(ConstructorCommand cmd, String nativeTypeId, Object... args) {
        super(cmd, nativeTypeId, args);
        initializeFields();
    }
    protected SoDrawStyleElement(ConstructorCommand cmd, long nativeHandle) {
        super(cmd, nativeHandle);
        initializeFields();
    }

    /* This class's native type id conversion functions */

    static native String getClassTypeId();
    
    /**
     * The integer for each style is taken from native code when the enum is initialized, so Java
     * code should compare styles by constant or by getValue, not by ordinal.
     */
    public enum Styles implements IntegerValuedEnum {
        /**< Filled rendering.*/
        FILLED(getFILLED()),
        /**< Line rendering.*/
        LINES(getLINES()),
        /**< Point rendering.*/
        POINTS(getPOINTS()),
        /**< Invisible rendering.*/
        INVISIBLE(getINVISIBLE()),
        /**< Marker rendering.*/
        MARKERS(getMARKERS());
        
        /* Native type helper functions */
        
        private static native int getFILLED();
        private static native int getLINES();
        private static native int getPOINTS();
        private static native int getINVISIBLE();
        private static native int getMARKERS();
        
        /* Public methods */
        
        Styles(int value) {
            // Keeps the native number, which getValue returns when a style is sent to native code.
            this.value = value;
        }
        
        public int getValue() {
            return value;
        }
        
        @Deprecated
        public static Styles fromValue(int value) {
            return valueOf(value);
        }
                
        public static Styles valueOf(int value) {
            // Resolves a native integer to a constant by matching getValue through
            // IntegerValuedEnumHelper.fromIntValue.
            return IntegerValuedEnumHelper.fromIntValue(Styles.class, value);
        }
        
        /* Property(ies) */
        
        private int value;
    }
    
    /**< Filled rendering.*/
    @Deprecated
    public static final int FILLED = Styles.getFILLED();
    /**< Line rendering.*/
    @Deprecated
    public static final int LINES = Styles.getLINES();
    /**< Point rendering.*/
    @Deprecated
    public static final int POINTS = Styles.getPOINTS();
    /**< Invisible rendering.*/
    @Deprecated
    public static final int INVISIBLE = Styles.getINVISIBLE();
    /**< Marker rendering.*/
    @Deprecated
    public static final int MARKERS = Styles.getMARKERS();
    /* Protected / Public methods */
    
    /** Sets the current style.
 * 
 */
public static void set(SoState state, Styles style)
        {
            ObjectManager.globalLock.lock();
            try {
                // style must not be null, because getValue on null throws inside the try. The
                // finally block still releases the lock. A null state becomes ZeroHandle.
                setImpl((state != null) ? state.getNativeResourceHandle(): ZeroHandle, style.getValue( ));
            } finally {
                ObjectManager.globalLock.unlock();
            }
        }
    
    @Override
    protected void init(com.calnedor.inventor.misc.SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            // A null state is passed to native code as ZeroHandle.
            initImpl(getNativeResourceHandle(), (state != null) ? state.getNativeResourceHandle(): ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
    /** Constructor */
    protected SoDrawStyleElement() {
        // The native element is created first so that its handle exists for initCustomClass on the
        // next lines.
        this(ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class c = getClass();
        // Registers the runtime class, so a subclass gets its own entry, and replaces the saved
        // stack index with the value that native code returns.
        ElementManager.saveClassStackIndex(c, initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(c), NativeTypeMap.getNativeTypeName(c), ElementManager.getSavedClassStackIndex(c)));
    }

    /** Returns the default draw style.
 * 
 */
public static Styles getDefault()
            {
                ObjectManager.globalLock.lock();
                try {
                    // The native default is converted with the same helper as get, so getDefault
                    // and get return comparable Styles constants.
                    return com.calnedor.inventor.IntegerValuedEnumHelper.fromIntValue(SoDrawStyleElement.Styles.class, getDefaultImpl());
                } finally {
                    ObjectManager.globalLock.unlock();
                }
            }
                
        /** Get the current draw style.
     *
     */
    public static Styles get(SoState state)
            {
                ObjectManager.globalLock.lock();
                try {
                    // Reads the draw style for the state's handle, with null state sent as
                    // ZeroHandle, and maps the integer to Styles.
                    return com.calnedor.inventor.IntegerValuedEnumHelper.fromIntValue(SoDrawStyleElement.Styles.class, getImpl((state != null) ? state.getNativeResourceHandle(): ZeroHandle));
                } finally {
                    ObjectManager.globalLock.unlock();
                }
            }
    
    @Deprecated
    public static int getClassStackIndex() {
        ObjectManager.globalLock.lock();
        try {
            return getClassStackIndexImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    
}
