/*
 * Keeps full-scene antialiasing settings for an SoState: an enable flag, a smoothing flag and an
 * integer quality. Static getInstance and set work from a state handle, while setElt, init, push,
 * matches and copyMatchInfo act on one element instance. Each of these holds
 * ObjectManager.globalLock for a single native call and maps null Java objects to
 * Inventor.ZeroHandle. The Filters enum and the deprecated int constants both take their codes
 * from the same native getters, so they agree. Elements coming back from native code are wrapped
 * through ObjectManager rather than constructed directly.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.Inventor;

/*
 * This element stores the current full-scene antialiasing settings.
*/
public class SoFullSceneAntialiasingElement extends com.calnedor.inventor.elements.SoElement {
    /**
     * Calling a Filters static method initializes Filters first, so each deprecated constant
     * equals the matching entry's getValue() even though it is declared above the enum.
     */
    @Deprecated public static final int POINTS = Filters.getPOINTS();
    @Deprecated public static final int LINES = Filters.getLINES();
    @Deprecated public static final int POLYGONS = Filters.getPOLYGONS();
    @Deprecated public static final int TEXT = Filters.getTEXT();
    @Deprecated public static final int ALL = Filters.getALL();

    /**
     * Codes come from native getters at enum initialization; the Java side assigns no numbers.
     */
    public static enum Filters implements IntegerValuedEnum {
        POINTS(getPOINTS()),
        LINES(getLINES()),
        POLYGONS(getPOLYGONS()),
        TEXT(getTEXT()),
        ALL(getALL());

        Filters(int value) {this.value = value;}
        @Override
        public int getValue() {return value;}
        /**
         * Reverse lookup from a native code to its entry; this overloads the compiler-generated
         * valueOf(String), which still looks up by name.
         */
        public static Filters valueOf(int value) {return com.calnedor.inventor.IntegerValuedEnumHelper.fromIntValue(Filters.class, value);}
        /**
         * Alias that only delegates to valueOf(int).
         */
        @Deprecated public static Filters fromValue(int value) {return valueOf(value);}

        private int value;

        static native private int getPOINTS();
        static native private int getLINES();
        static native private int getPOLYGONS();
        static native private int getTEXT();
        static native private int getALL();

    }

    public static SoFullSceneAntialiasingElement getInstance(com.calnedor.inventor.misc.SoState state) {
        ObjectManager.globalLock.lock();
        try {
            // The native handle for this state's element is wrapped as a
            // SoFullSceneAntialiasingElement through ObjectManager, so repeated calls go through
            // the same mapping rather than new objects.
            return ObjectManager.getManagedObjectFor(SoFullSceneAntialiasingElement.class, getInstanceImpl((state == null) ? Inventor.ZeroHandle : state.getNativeResourceHandle()));
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    public static void set(com.calnedor.inventor.misc.SoState state, boolean enableAntialiasing, boolean smoothing, int quality) {
        ObjectManager.globalLock.lock();
        try {
            // quality is passed as an int with no range check, and both flags are forwarded
            // unchanged.
            setImpl((state == null) ? Inventor.ZeroHandle : state.getNativeResourceHandle(), enableAntialiasing, smoothing, quality);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    @Override
    protected
    void	init(com.calnedor.inventor.misc.SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            // Initializes this instance against the state; a null state is sent as the zero
            // handle.
            initImpl(getNativeResourceHandle(), (state == null) ? Inventor.ZeroHandle : state.getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    @Override
    public
    void push(com.calnedor.inventor.misc.SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            // Native code receives both this element's handle and the state's, so the push is tied
            // to this instance.
            pushImpl(getNativeResourceHandle(), (state == null) ? Inventor.ZeroHandle : state.getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    @Override
    protected boolean		matches(SoElement
            dfe) {
        acquireLock(ObjectManager.globalLock);
        try {
            // Compares this element's settings with dfe natively; a null dfe becomes the zero
            // handle.
            return matchesImpl(getNativeResourceHandle(), (dfe == null) ? Inventor.ZeroHandle : dfe.getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    @Override
    protected
    SoElement 	copyMatchInfo() {
        acquireLock(ObjectManager.globalLock);
        try {
            // The native copy handle is wrapped as a managed SoElement before it is returned.
            return ObjectManager.getManagedObjectFor(SoElement.class, copyMatchInfoImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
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

    protected void setElt(boolean enabled, boolean smoothingEnabled, int precision) {
        acquireLock(ObjectManager.globalLock);
        try {
            // Instance counterpart of set: writes the three settings into this element's own
            // native object instead of going through a state.
            setEltImpl(getNativeResourceHandle(), enabled, smoothingEnabled, precision);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    protected SoFullSceneAntialiasingElement(Inventor.ConstructorCommand xiCommand, String methodName, Object... args) { super(xiCommand, methodName, args); initializeFields(); }
    protected SoFullSceneAntialiasingElement(com.calnedor.inventor.Inventor.ConstructorCommand xiCommand, long nativeResourceHandle) { super(xiCommand, nativeResourceHandle); initializeFields(); }

    native static String getClassTypeId();

    private static native void nativeDerivedClassInit();
    private static native int initCustomClass(long nativeHandle, com.calnedor.inventor.Inventor instance, boolean isCustomClass, String nativeTypeName, int classStackIndex);
    static {
        // Runs once at class initialization, before any constructor or static call here proceeds.
        nativeDerivedClassInit();
    }

    //--------------------------------------------------------------------------------------
    // Native methods
    //--------------------------------------------------------------------------------------
    private static native long getInstanceImpl(long state);
    private static native void setImpl(long state, boolean enableAntialiasing, boolean smoothing, int precision);
    private static native long copyMatchInfoImpl(long element);
    private static native void setEltImpl(long nativeResourceHandle, boolean enabled, boolean smoothingEnabled, int precision);
    private static native boolean matchesImpl(long nativeResourceHandle, long dfe);
    private static native int getClassStackIndexImpl();
    private static native void pushImpl(long thisElement, long state);
    private static native void initImpl(long nativeResourceHandle, long state);
    private static native long ctorImpl();
    /**
     * Static because it is evaluated inside the this(...) argument list, before the instance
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

    protected SoFullSceneAntialiasingElement() { this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class thisClass = this.getClass();
        // Registers the runtime class, possibly a subclass, under its native type name and saves
        // the class stack index native code returns for later instances.
        ElementManager.saveClassStackIndex(thisClass, initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(thisClass), NativeTypeMap.getNativeTypeName(thisClass), ElementManager.getSavedClassStackIndex(thisClass)));}

}
