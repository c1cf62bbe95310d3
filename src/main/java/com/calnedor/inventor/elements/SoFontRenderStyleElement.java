/*
 * Maps font render styles between a Java enum and native integer codes, and reads or writes the
 * current style for an SoState. Each RenderStyles entry gets its integer from native code when the
 * enum is initialized, so the Java side holds no codes of its own. get and getDefault turn the
 * native integer back into an entry through IntegerValuedEnumHelper. set, get, getDefault,
 * getClassStackIndex and init each hold ObjectManager.globalLock around one native call.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.Inventor;

/*
 *Render styles for font drawing.
*/
public class SoFontRenderStyleElement extends SoInt32Element {

    /**
     * Each entry's value is read from a native getter during enum initialization rather than
     * written as a literal.
     */
    public static enum RenderStyles implements IntegerValuedEnum {
        POLYGON(getPOLYGON()),
        TEXTURE(getTEXTURE()),
        TEXTURE_DELAYED(getTEXTUREDELAYED()),
        POLYGON_AND_OUTLINE(getPOLYGONANDOUTLINE());

        RenderStyles(int value) {this.value = value;}
        @Override
        public int getValue() {return value;}
        /**
         * Reverse lookup from a native code to its entry; this overloads the compiler-generated
         * valueOf(String), which still looks up by name.
         */
        public static RenderStyles valueOf(int value) {return com.calnedor.inventor.IntegerValuedEnumHelper.fromIntValue(RenderStyles.class, value);}
        /**
         * Alias that only delegates to valueOf(int).
         */
        @Deprecated public static RenderStyles fromValue(int value) {return valueOf(value);}

        private int value;

        static native private int getPOLYGON();
        static native private int getPOLYGONANDOUTLINE();
        static native private int getTEXTURE();
        static native private int getTEXTUREDELAYED();

    }
    // // // // Get the entry from the enum using RenderStyles.POLYGON.getValue() // // // //
    @Deprecated public static final int POLYGON = RenderStyles.getPOLYGON();
    /**
     * Like POLYGON above, each deprecated constant is read from the same native getter as its enum
     * entry, so it equals that entry's getValue().
     */
    @Deprecated public static final int POLYGON_AND_OUTLINE = RenderStyles.getPOLYGONANDOUTLINE();
    @Deprecated public static final int TEXTURE = RenderStyles.getTEXTURE();
    @Deprecated public static final int TEXTURE_DELAYED = RenderStyles.getTEXTUREDELAYED();

    public static void set(com.calnedor.inventor.misc.SoState state, RenderStyles style) {
        ObjectManager.globalLock.lock();
        try {
            // style.getValue() runs after the lock is taken; a null style throws
            // NullPointerException there, and the finally block still releases the lock.
            setImpl((state == null) ? Inventor.ZeroHandle : state.getNativeResourceHandle(), style.getValue());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public static RenderStyles get(com.calnedor.inventor.misc.SoState state) {
        ObjectManager.globalLock.lock();
        try {
            // The native int is mapped back to a RenderStyles entry; the state's handle, or the
            // zero handle for null, selects which value is read.
            return com.calnedor.inventor.IntegerValuedEnumHelper.fromIntValue(RenderStyles.class, getImpl((state == null) ? Inventor.ZeroHandle : state.getNativeResourceHandle()));
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public static RenderStyles getDefault() {
        ObjectManager.globalLock.lock();
        try {
            // The default is also returned natively as an int and converted to an entry the same
            // way.
            return com.calnedor.inventor.IntegerValuedEnumHelper.fromIntValue(RenderStyles.class, getDefaultImpl());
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

    @Override
    protected void init(com.calnedor.inventor.misc.SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            // Initializes this instance against the state; a null state is passed as the zero
            // handle.
            initImpl(getNativeResourceHandle(), (state == null) ? Inventor.ZeroHandle : state.getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    protected SoFontRenderStyleElement(Inventor.ConstructorCommand xiCommand, String methodName, Object... args) { super(xiCommand, methodName, args); initializeFields(); }
    protected SoFontRenderStyleElement(com.calnedor.inventor.Inventor.ConstructorCommand xiCommand, long nativeResourceHandle) { super(xiCommand, nativeResourceHandle); initializeFields(); }

    native static String getClassTypeId();

    private static native void nativeDerivedClassInit();
    private static native int initCustomClass(long nativeHandle, com.calnedor.inventor.Inventor instance, boolean isCustomClass, String nativeTypeName, int classStackIndex);
    static {
        // Runs once at class initialization, before any constructor or static method here
        // proceeds.
        nativeDerivedClassInit();
    }

    //--------------------------------------------------------------------------------------
    // Native methods
    //--------------------------------------------------------------------------------------
    private static native void setImpl(long state, int style);
    private static native void initImpl(long nativeResourceHandle, long state);
    private static native int getImpl(long state);
    private static native int getDefaultImpl();
    private static native int getClassStackIndexImpl();
    private static native long ctorImpl();
    /**
     * Static because it is evaluated in the this(...) argument list, before the instance exists.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    protected SoFontRenderStyleElement() { this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class thisClass = this.getClass();
        // Registers the runtime class under its native type name and saves the stack index native
        // code returns for that class.
        ElementManager.saveClassStackIndex(thisClass, initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(thisClass), NativeTypeMap.getNativeTypeName(thisClass), ElementManager.getSavedClassStackIndex(thisClass)));}

}
