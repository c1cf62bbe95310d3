package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

/**
 * Java wrapper over a native cache-context element. Every native call runs under
 * ObjectManager.globalLock, so calls from several threads into the native layer are serialized.
 */
public class SoGLCacheContextElement extends SoElement {


    /**
     * Enumeration of autocache modes for
     * shouldAutoCache(). Should cache autocache
     * modes are: DO_AUTO_CACHE and DONT_AUTO_CACHE.
     */
    public enum AutoCacheModes implements IntegerValuedEnum {

        /**
         * The integer value comes from the native library when the enum class initializes, so the
         * library must be loaded before this enum is first touched.
         */
        DO_AUTO_CACHE("DO_AUTO_CACHE", getDOAUTOCACHE()),

        DONT_AUTO_CACHE("DONT_AUTO_CACHE", getDONTAUTOCACHE());


        /**
         * The name argument is not stored; the enum's own constant name serves that role.
         */
        private AutoCacheModes( String name, int value ) {
            this.value = value;
        }

        private static native  int getDONTAUTOCACHE();

        private static native  int getDOAUTOCACHE();

        /** Convert from int to the enum value (prefer valueOf over this method) */
        @Deprecated
        public static AutoCacheModes fromValue(int value) {
            // Same result as valueOf(int), which it calls.
            return AutoCacheModes.valueOf(value);
        }

        /** Retrieve the enum value from the native value */
        public static AutoCacheModes valueOf(int value) {
            // Maps a native integer back to the constant whose getValue() equals it.
            return IntegerValuedEnumHelper.fromIntValue(AutoCacheModes.class, value);
        }

        private final int value;

        @Override
        public int getValue() {
            return value;
        }
    }

    @Deprecated
    public static final int DO_AUTO_CACHE = AutoCacheModes.getDOAUTOCACHE();
    @Deprecated
    public static final int DONT_AUTO_CACHE = AutoCacheModes.getDONTAUTOCACHE();

    static {
        // Registers this class with the native side once, when the class initializes, before any
        // instance is built.
        nativeDerivedClassInit();
    }

    /**
     * Builds the native object under the global lock. It is static so it can be called inside
     * this(...) before the object exists.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native boolean getIsRemoteRenderingImpl(long state);

    private static native long ctorImpl();

    private static native void setAutoCacheBitsImpl(long state, int bits);

    private static native boolean isCompileModeFasterImpl(long state);

    private static native void shouldAutoCacheImpl(long state, int mode);

    private static native void shouldAutoCacheImpl1(long state, int mode);

    private static native int initCustomClass(long instanceId, Inventor instance, boolean isCustomClass, String tid, int stackIndex);

    private static native void nativeDerivedClassInit();

    private static native void initImpl(long instance, long state);

    private static native boolean matchesImpl(long instance, long elt);

    private static native long copyMatchInfoImpl(long instance);

    private static native boolean areMipMapsFastImpl(long state);

    private static native void setImpl(long state, int elem, boolean openglElem, boolean isEvent);

    private static native int getImpl(long state);

    private static native int getExtIDImpl(String extName);

    private static native boolean extSupportedImpl(long state, int extId);

    private static native int getClassStackIndexImpl();

    private static native int resetAutoCacheBitsImpl(long state);


    /**
     * constructor of the class.
     * @noargctor
     */
    protected SoGLCacheContextElement( Inventor.ConstructorCommand command, String tid, Object... args ) {
        super(command, tid, args);
        initializeFields();
    }

    /**
     * constructor of the class.
     * @noargctor
     */
    protected SoGLCacheContextElement( Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
    }

    static native String getClassTypeId();

    /**
     * Returns a "match information" element that can later be
     * matched against an existing element of the same type.
     */
    protected SoElement copyMatchInfo() {
        // Lock is taken before the native handle is read and released in finally, so an exception
        // from native code still unlocks.
        acquireLock(ObjectManager.globalLock);
        try {


            // The native handle returned is wrapped as a managed Java SoElement.
            final SoElement returnValue = ObjectManager.<SoElement>getManagedObjectFor(SoElement.class, copyMatchInfoImpl(getNativeResourceHandle().longValue()));

            return returnValue;
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Initializes element. Called when a state is created.
     */
    protected void init(SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {



            // A null state is passed to native code as Inventor.ZeroHandle, not rejected. The same
            // mapping is used for every nullable argument in these classes.
            initImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
            return;
        } finally {
            releaseLock(ObjectManager.globalLock);
        }

    }

    /**
     * Returns TRUE if the current element matches the element specified.
     */
    protected boolean matches(SoElement element) {
        acquireLock(ObjectManager.globalLock);
        try {


            // A null element is sent as ZeroHandle; what that matches is decided natively.
            final boolean returnValue = matchesImpl(getNativeResourceHandle(), element != null ? element.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);

            return returnValue;
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * constructor of the class.
     * @noargctor
     */
    protected SoGLCacheContextElement() {
        // The native object must exist before initCustomClass can receive its handle.
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());

        Class cls = this.getClass();
        // Binds this Java instance to its native object. The stack index native code returns is
        // saved per runtime class, and any index saved earlier for that class is passed back in.
        ElementManager.saveClassStackIndex(cls, initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(cls), NativeTypeMap.getNativeTypeName(cls), ElementManager.getSavedClassStackIndex(cls)));
    }

    /**
     * Sets the autocache bits in the given state.
     */
    public static void setAutoCacheBits(SoState state, int bits) {
        ObjectManager.globalLock.lock();
        try {
            setAutoCacheBitsImpl(state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, bits);
            return;
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Tells the state whether it should autocache, using a native mode value.
     */
    public static void shouldAutoCache(SoState state, int mode) {
        ObjectManager.globalLock.lock();
        try {
            // Passes the raw int unchecked; callers should use AutoCacheModes values.
            shouldAutoCacheImpl1(state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, mode);
            return;
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Returns TRUE if the extension with the given ID is supported in the state.
     */
    public static boolean extSupported(SoState state, int bit) {
        ObjectManager.globalLock.lock();
        try {


            final boolean returnValue = extSupportedImpl(state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, bit);

            return returnValue;
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Returns TRUE if compiling is considered to be fast on this architecture.
     */
    public static boolean isCompileModeFaster(SoState state) {
        ObjectManager.globalLock.lock();
        try {


            final boolean returnValue = isCompileModeFasterImpl(state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);

            return returnValue;
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Returns TRUE if mip mapping textures is fast on this architecture.
     */
    public static boolean areMipMapsFast(SoState state) {
        ObjectManager.globalLock.lock();
        try {


            final boolean returnValue = areMipMapsFastImpl(state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);

            return returnValue;
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Tells the state whether it should autocache.
     */
    @Deprecated
    public static void shouldAutoCache(SoState state, SoGLCacheContextElement.AutoCacheModes Value) {
        ObjectManager.globalLock.lock();
        try {
            // Value must not be null, or getValue() throws NullPointerException while the lock is
            // held; finally still releases it.
            shouldAutoCacheImpl(state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, Value.getValue());
            return;
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Returns the native int value for the state's cache context; a null state is sent as
     * ZeroHandle.
     */
    public static int get(SoState state) {
        ObjectManager.globalLock.lock();
        try {


            final int returnValue = getImpl(state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);

            return returnValue;
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Return the unique index that relates to this element class
     * @see SoElement#getClassStackIndex
     */
    @Deprecated
    public static int getClassStackIndex() {
        ObjectManager.globalLock.lock();
        try {


            final int returnValue = getClassStackIndexImpl();

            return returnValue;
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Sets the cache context element in the given state.
     */
    public static void set(SoState state, int elem, boolean openglElem, boolean isEvent) {
        ObjectManager.globalLock.lock();
        try {
            setImpl(state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, elem, openglElem, isEvent);
            return;
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Resets the autocache bits in the given state and returns a value from the native side.
     */
    public static int resetAutoCacheBits(SoState state) {
        ObjectManager.globalLock.lock();
        try {


            final int returnValue = resetAutoCacheBitsImpl(state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);

            return returnValue;
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Get the external ID associated with a particular renderer string ID
     */
    public static int getExtID(String name) {
        ObjectManager.globalLock.lock();
        try {


            // name is handed to native code as is; null is not checked here.
            final int returnValue = getExtIDImpl(name);

            return returnValue;
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Is the state performing remote rendering?
     */
    public static boolean getIsRemoteRendering(SoState _state) {
        ObjectManager.globalLock.lock();
        try {


            final boolean returnValue = getIsRemoteRenderingImpl(_state != null ? _state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);

            return returnValue;
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

}
