/*
 * Wraps a native shadow-style element, a subtype of the GL draw-style element, carrying a shadow
 * style, a lighting-check flag and a rendering pass number. Static methods (set, setPassNumber,
 * setCheckLightingEnabled) act through an SoState, while instance methods act on this element's
 * own native object. Every method holds the ObjectManager global lock around a single native call
 * and releases it in finally. ShadowStyles takes its integer codes from native getters, and those
 * integers are what set and the style setElt overloads send across. The no-argument constructor
 * creates the native object, then registers the Java subclass with its saved class stack index.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoShadowStyle;

public class SoGLShadowStyleElement extends SoGLDrawStyleElement {
    /**
     * Each constant's integer is read from a native getter while the enum initializes, so the
     * numeric codes are defined on the native side.
     */
    public enum ShadowStyles implements IntegerValuedEnum {
        /**
         * Specifies that shapes are not eligible for shadowing.
         */
        NO_SHADOWING(getNOSHADOWING()),
        /**
         * Specifies that shapes cast shadows.
         */
        CASTS_SHADOW(getCASTSSHADOW()),
        /**
         * Specifies that shapes receive shadows.
         */
        SHADOWED(getSHADOWED()),
        /**
         * Specifies that shapes both cast and receive shadows.
         */
        CASTS_SHADOW_AND_SHADOWED(getCASTSSHADOWANDSHADOWED());

        private static native int getCASTSSHADOW();

        private static native int getSHADOWED();

        private static native int getNOSHADOWING();

        private static native int getCASTSSHADOWANDSHADOWED();

        /**
         * The native code returned by getValue and forwarded by set and setElt.
         */
        private int value;

        ShadowStyles(int valu) {
            value = valu;
        }

        /**
         * @deprecated Use {@link #valueOf(int)} instead.
         */
        @Deprecated()
        public static ShadowStyles fromValue(int value) {
            return valueOf(value);
        }

        /**
         * Converts a native integer back to a constant by delegating to IntegerValuedEnumHelper
         * with this enum's class.
         */
        public static ShadowStyles valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(ShadowStyles.class, value);
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    /**
     * Plain int mirrors of the enum constants, read from the same native getters as the enum
     * values.
     */
    @Deprecated
    public static final int NO_SHADOWING = ShadowStyles.getNOSHADOWING();
    @Deprecated
    public static final int CASTS_SHADOW = ShadowStyles.getCASTSSHADOW();
    @Deprecated
    public static final int SHADOWED = ShadowStyles.getSHADOWED();
    @Deprecated
    public static final int CASTS_SHADOW_AND_SHADOWED = ShadowStyles.getCASTSSHADOWANDSHADOWED();

    private static native void setCheckLightingEnabledImpl(long nativeHandle, boolean enabled);

    /**
     * Enables or disables the lighting check.
     */
    public static void setCheckLightingEnabled(SoState state, boolean enabled) {
        // Static because it acts on the state, not on an element instance; a null state becomes
        // Inventor.ZeroHandle.
        ObjectManager.globalLock.lock();
        try {
            setCheckLightingEnabledImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle, enabled);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void setEltImpl1(long nativeResourceHandle, long nativeResourcea, int value);

    /**
     * Sets the current element.
     */
    protected void setElt(SoState state, ShadowStyles value) {
        // The state is recorded before locking; the enum crosses as its integer through
        // setEltImpl, and a null value throws NullPointerException inside the try, so finally
        // still releases the lock.
        setEltState = state;
        acquireLock(ObjectManager.globalLock);
        try {
            setEltImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, value.getValue());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Last state handed to any of the three setElt overloads; each overload overwrites it before
     * taking the lock.
     */
    private SoState setEltState;

    /**
     * Sets the current element.
     */
    protected void setElt(SoState state, boolean enabled) {
        setEltState = state;
        acquireLock(ObjectManager.globalLock);
        try {
            // The boolean overload calls setEltImpl2 and the int overload calls setEltImpl1, so
            // the overload Java picks by argument type decides which native setter runs.
            setEltImpl2(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, enabled);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void setEltImpl2(long nativeResourceHandle, long nativeResourcea, boolean enabled);

    /**
     * Sets the current element.
     */
    protected void setElt(SoState state, int value) {
        // Raw int form for callers already holding a native code, such as ShadowStyles.getValue()
        // or a deprecated constant.
        setEltState = state;
        acquireLock(ObjectManager.globalLock);
        try {
            setEltImpl1(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, value);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void setEltImpl(long nativeResourceHandle, long nativeResourcea, int value);

    static {
        // Runs once at class load, before any constructor or native member is used.
        nativeDerivedClassInit();
    }

    private static native int initCustomClass(long nativeResourceHandle, Inventor inventor, boolean processCustomOverrides, String nativeTypeName, int derivedClassStackIndex);

    private static native long ctorImpl();

    private static native void nativeDerivedClassInit();

    /**
     * The command-based ctor used by derived classes of this class
     */
    protected SoGLShadowStyleElement(Inventor.ConstructorCommand dontCallUserCtor, String nativeTypeName, Object... unused) {
        super(dontCallUserCtor, nativeTypeName, unused);
        initializeFields();
    }

    protected SoGLShadowStyleElement(Inventor.ConstructorCommand makeNativeCall, long nativeResourceHandle) {
        super(makeNativeCall, nativeResourceHandle);
        initializeFields();
    }

    static native String getClassTypeId();

    private static native int getPassNumberImpl(long nativeHandle);

    /**
     * Returns the number of the rendering pass being made.
     */
    public int getPassNumber() {
        // Reads the pass number from this element's own native object, whereas setPassNumber is
        // static and writes through a state.
        acquireLock(ObjectManager.globalLock);
        try {
            return getPassNumberImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native int getClassStackIndexImpl();

    @Deprecated
    public static int getClassStackIndex() {
        ObjectManager.globalLock.lock();
        try {
            return getClassStackIndexImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void initImpl(long nativeResourceHandle, long nativeResourcea);

    @Override
    protected void init(com.calnedor.inventor.misc.SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            initImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void pushImpl(long nativeResourceHandle, long nativeResourcea);

    @Override
    public void push(SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            // push passes only the state handle, while pop below also passes the child element's
            // handle; both map null to Inventor.ZeroHandle.
            pushImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void popImpl(long nativeResourceHandle, long nativeResourcea, long child);

    @Override
    public void pop(SoState state, SoElement child) {
        acquireLock(ObjectManager.globalLock);
        try {
            popImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, child != null ? child.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native boolean matchesImpl(long nativeResourceHandle, long nativeResourcea);

    @Override
    protected boolean matches(SoElement element) {
        acquireLock(ObjectManager.globalLock);
        try {
            // Compares native objects; a null element is sent as Inventor.ZeroHandle rather than
            // short-circuiting to false in Java.
            return matchesImpl(getNativeResourceHandle(), element != null ? element.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native long copyMatchInfoImpl(long nativeResourceHandle);

    /**
     * Returns a copy of the element that can be used for comparing two instances of the element to figure out if they are the same.
     * By default, this method will return an instance of the same class as this element, with the same type id. If the element
     * contains data in addition to the type id, a new element must be created and the data must be copied. Typically, only
     * elements that affect rendering in some way (by calling OpenGL) need to store additional data, so that cached information
     * (like display lists) can be invalidated accordingly.
     */
    @Override
    protected SoElement copyMatchInfo() {
        acquireLock(ObjectManager.globalLock);
        try {
            // The native call returns a raw handle, which ObjectManager.getManagedObjectFor turns
            // into a Java SoElement while the lock is still held.
            return ObjectManager.getManagedObjectFor(SoElement.class, copyMatchInfoImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * ctorImplSync creates the native object first, the handle constructor wraps it, then
     * initCustomClass receives the runtime subclass, its override flag, native type name and saved
     * stack index.
     */
    protected SoGLShadowStyleElement() {
        this(ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class<?> derivedClass = this.getClass();
        int derivedClassStackIndex = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(derivedClass), NativeTypeMap.getNativeTypeName(derivedClass), ElementManager.getSavedClassStackIndex(derivedClass));
        // Stores the returned index so later instances of the same subclass pass it back to
        // initCustomClass.
        ElementManager.saveClassStackIndex(derivedClass, derivedClassStackIndex);
    }

    /**
     * Static so it can run inside the this(...) call before the instance exists.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native boolean enableCheckLightingImpl(long nativeHandle);

    /**
     * Returns true if the lighting check is enabled
     */
    public boolean enableCheckLighting() {
        // Read counterpart, on this element's handle, to the static setCheckLightingEnabled, which
        // acts through a state.
        acquireLock(ObjectManager.globalLock);
        try {
            return enableCheckLightingImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void setPassNumberImpl(long nativeResourcea, int passNumber);

    /**
     * Sets the number of the rendering pass being made.
     */
    public static void setPassNumber(SoState state, int passNumber) {
        ObjectManager.globalLock.lock();
        try {
            // Static and state-based like set; a null state becomes Inventor.ZeroHandle.
            setPassNumberImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle, passNumber);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void setImpl(long nativeResourcea, long nativeResourceb, int v);

    public static void set(SoState state, SoShadowStyle node, ShadowStyles v) {
        ObjectManager.globalLock.lock();
        try {
            // The state and node may be null and become Inventor.ZeroHandle, but a null style
            // throws NullPointerException from getValue() and the finally block still unlocks.
            setImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle, (node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle, v.getValue());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
}
