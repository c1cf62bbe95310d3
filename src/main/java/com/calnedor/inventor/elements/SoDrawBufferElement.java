/*
 * Exposes the native draw-buffer element as an integer element whose value is one of the
 * SoDrawBufferTypes constants. The enum's numbers are not written in Java. Each constant reads its
 * number from a native getter when the enum is initialized, and the deprecated int fields call the
 * same getters so older code can keep using plain ints. Static get and set convert between the
 * enum and the native integer while holding ObjectManager.globalLock. The instance methods init
 * and setElt act on this element's own native handle. The no-argument constructor builds the
 * native object and then registers the runtime class with ElementManager.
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
* This class represents the buffer that the viewer should be drawing into.
*/
public class SoDrawBufferElement extends SoInt32Element {

    static {
        // Static initializers run in textual order, so this native setup runs before the
        // deprecated int constants further down are computed.
        nativeDerivedClassInit();
    }

    // Java native interface methods

    private static native void setImpl(long stateHandle, int type);
    private static native void setEltImpl(long nativeHandle, int type);
    private static native int getImpl(long stateHandle);
    private static native long ctorImpl();
    private static native void initImpl(long nativeHandle, long stateHandle);
    private static native void nativeDerivedClassInit();
    /**
     * Wraps the native constructor in the global lock, for use inside the this(...) call of the
     * base constructor.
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

    protected SoDrawBufferElement(ConstructorCommand cmd, String nativeTypeId, Object... args) {
        super(cmd, nativeTypeId, args);
        initializeFields();
    }
    protected SoDrawBufferElement(ConstructorCommand cmd, long nativeHandle) {
        super(cmd, nativeHandle);
        initializeFields();
    }

    /* This class's native type id conversion functions */

    static native String getClassTypeId();
    
    /**
     * Maps each buffer choice to the integer that native code uses. The integer is fetched from
     * native code when the enum is first initialized, not fixed in Java.
     */
    public enum SoDrawBufferTypes implements IntegerValuedEnum {
        /**< The left front buffer.*/
        FRONT_LEFT(getFRONTLEFT()),
        /**< The right front buffer.*/
        FRONT_RIGHT(getFRONTRIGHT()),
        /**< The left back buffer.*/
        BACK_LEFT(getBACKLEFT()),
        /**< The right back buffer.*/
        BACK_RIGHT(getBACKRIGHT()),
        /**< The front buffer.*/
        FRONT(getFRONT()),
        /**< The back buffer.*/
        BACK(getBACK()),
        /**< The left buffer.*/
        LEFT(getLEFT()),
        /**< The right buffer.*/
        RIGHT(getRIGHT()),
        /**< Draw in both the front and the back buffer.*/
        FRONT_AND_BACK(getFRONTANDBACK());
        
        /* Native type helper functions */
        
        private static native int getFRONTLEFT();
        private static native int getFRONTRIGHT();
        private static native int getBACKLEFT();
        private static native int getBACKRIGHT();
        private static native int getFRONT();
        private static native int getBACK();
        private static native int getLEFT();
        private static native int getRIGHT();
        private static native int getFRONTANDBACK();
        
        /* Public methods */
        
        SoDrawBufferTypes(int value) {
            // Keeps the native integer unchanged, and getValue hands it back whenever an enum is
            // passed to native code.
            this.value = value;
        }
        
        public int getValue() {
            return value;
        }
        
        @Deprecated
        public static SoDrawBufferTypes fromValue(int value) {
            // Only an alias: it delegates to valueOf(int) and gives the same result.
            return valueOf(value);
        }
                
        public static SoDrawBufferTypes valueOf(int value) {
            // Finds the constant whose getValue equals the given integer through
            // IntegerValuedEnumHelper.fromIntValue. The match depends on the numbers read from
            // native code, not on the order in which the constants are declared.
            return IntegerValuedEnumHelper.fromIntValue(SoDrawBufferTypes.class, value);
        }
        
        /* Property(ies) */
        
        private int value;
    }
    
    /**< The left front buffer.*/
    @Deprecated
    public static final int FRONT_LEFT = SoDrawBufferTypes.getFRONTLEFT();
    /**< The right front buffer.*/
    @Deprecated
    public static final int FRONT_RIGHT = SoDrawBufferTypes.getFRONTRIGHT();
    /**< The left back buffer.*/
    @Deprecated
    public static final int BACK_LEFT = SoDrawBufferTypes.getBACKLEFT();
    /**< The right back buffer.*/
    @Deprecated
    public static final int BACK_RIGHT = SoDrawBufferTypes.getBACKRIGHT();
    /**< The front buffer.*/
    @Deprecated
    public static final int FRONT = SoDrawBufferTypes.getFRONT();
    /**< The back buffer.*/
    @Deprecated
    public static final int BACK = SoDrawBufferTypes.getBACK();
    /**< The left buffer.*/
    @Deprecated
    public static final int LEFT = SoDrawBufferTypes.getLEFT();
    /**< The right buffer.*/
    @Deprecated
    public static final int RIGHT = SoDrawBufferTypes.getRIGHT();
    /**< Draw in both the front and the back buffer.*/
    @Deprecated
    public static final int FRONT_AND_BACK = SoDrawBufferTypes.getFRONTANDBACK();
    /* Protected / Public methods */
    @Override
    protected void init(com.calnedor.inventor.misc.SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            // A null state is sent as ZeroHandle.
            initImpl(getNativeResourceHandle(), (state != null) ? state.getNativeResourceHandle(): ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
    protected void setElt(SoDrawBufferTypes type) {
        acquireLock(ObjectManager.globalLock);
        try {
            // type must not be null. Calling getValue on null throws NullPointerException inside
            // the try, and the finally block still releases the lock.
            setEltImpl(getNativeResourceHandle(), type.getValue());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
    /** Base constructor */
    protected SoDrawBufferElement() {
        // The native element is created under the lock before the runtime class is registered, so
        // initCustomClass receives a valid handle.
        this(ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class c = getClass();
        // Each runtime subclass is registered under its own native type name, and its returned
        // stack index is saved per class.
        ElementManager.saveClassStackIndex(c, initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(c), NativeTypeMap.getNativeTypeName(c), ElementManager.getSavedClassStackIndex(c)));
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
    
          /** Returns the buffer to draw in.
 * 
 */
public static SoDrawBufferTypes get(SoState state)
        {
            ObjectManager.globalLock.lock();
            try {
                // Converts the native integer with the same helper as valueOf, so the result is
                // resolved against the numbers read at enum initialization.
                return com.calnedor.inventor.IntegerValuedEnumHelper.fromIntValue(SoDrawBufferElement.SoDrawBufferTypes.class, getImpl((state != null) ? state.getNativeResourceHandle(): ZeroHandle));
            } finally {
                ObjectManager.globalLock.unlock();
            }
        }
            
        /** Sets the buffer to draw in.
     *
     */
    public static void set(SoState state, SoDrawBufferTypes val)
        {
            ObjectManager.globalLock.lock();
            try {
                // val must not be null, or getValue throws inside the locked block. A null state
                // is passed as ZeroHandle.
                setImpl((state != null) ? state.getNativeResourceHandle(): ZeroHandle, val.getValue( ));
            } finally {
                ObjectManager.globalLock.unlock();
            }
        }
    }
