/*
 * Binds a native replaced element that holds a line pattern as a short together with an integer
 * scale factor. The static set overloads write through a state, and the static readers return
 * default values. setElt is the instance path: it writes both values into this element's native
 * object directly. Every native call runs under ObjectManager.globalLock, with a null state or
 * element sent as ZeroHandle, and the class initializer calls nativeDerivedClassInit once at load.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.misc.SoState;

public class SoLinePatternElement extends SoReplacedElement {
    static {
        nativeDerivedClassInit();
    }

    private static native void nativeDerivedClassInit();

    private static native void setImpl(long state, short pattern, int scaleFactor);

    private static native short getDefaultImpl();

    private static native short getDefaultPatternImpl();

    private static native int getClassStackIndexImpl();

    private static native void setEltImpl(long thisObject, short pattern, int scaleFactor);

    private static native int initCustomClass(long thisObject, com.calnedor.inventor.Inventor instance, boolean isCustomClass, String nativeTypeName, int classStackIndex);

    private static native int getDefaultScaleFactorImpl();

    private static native void initImpl(long thisObject, long state);

    private static native long ctorImpl();

    private static native boolean matchesImpl(long thisObject, long element);

    private static native long copyMatchInfoImpl(long thisObject);

    static private long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Delegates with a literal scale factor of 1 rather than calling getDefaultScaleFactor, so a
     * change to the native default does not change this overload. The three-argument set takes the
     * lock itself, so none is taken here.
     */
    public static void set(SoState state, short pattern) {
        set(state, pattern, 1);
    }

    protected SoLinePatternElement(com.calnedor.inventor.Inventor.ConstructorCommand com, String typeName, Object... args) {
        super(com, typeName, args);
        initializeFields();
    }

    protected SoLinePatternElement(com.calnedor.inventor.Inventor.ConstructorCommand com, long handle) {
        super(com, handle);
        initializeFields();
    }

    /**
     * Returns the native handle as a Long, which is unboxed for the native long parameters.
     */
    private Long thisObject() {
        return getNativeResourceHandle();
    }

    static native String getClassTypeId();

    @Override
    protected void init(SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            initImpl(thisObject(), (state == null ? ZeroHandle : state.getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * A null element is compared as ZeroHandle; the result comes straight from the native side
     * while the lock is held.
     */
    @Override
    protected boolean matches(SoElement element) {
        acquireLock(ObjectManager.globalLock);
        try {
            return matchesImpl(thisObject(), (element == null ? ZeroHandle : element.getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * The native object is created first through the static ctorImplSync, since this(...)
     * arguments cannot use the instance. Then the runtime class is registered with its previously
     * saved stack index, and the returned index is stored for later instances.
     */
    protected SoLinePatternElement() {
        this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class cls = getClass();
        ElementManager.saveClassStackIndex(cls, initCustomClass(thisObject(), this, NativeTypeMap.processCustomClass(cls), NativeTypeMap.getNativeTypeName(cls), ElementManager.getSavedClassStackIndex(cls)));
    }

    @Override
    protected SoElement copyMatchInfo() {
        acquireLock(ObjectManager.globalLock);
        try {
            return ObjectManager.getManagedObjectFor(SoElement.class, copyMatchInfoImpl(thisObject()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Unlike the static set, this writes pattern and scaleFactor into this element's own native
     * object and takes no state; both values pass unchecked.
     */
    protected void setElt(short pattern, int scaleFactor) {
        acquireLock(ObjectManager.globalLock);
        try {
            setEltImpl(thisObject(), pattern, scaleFactor);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * pattern and scaleFactor pass through unchanged, so any short or int value, including zero or
     * negative ones, reaches the native side.
     */
    public static void set(SoState state, short pattern, int scaleFactor) {
        ObjectManager.globalLock.lock();
        try {
            setImpl(state == null ? ZeroHandle : state.getNativeResourceHandle(), pattern, scaleFactor);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public static int getDefaultScaleFactor() {
        ObjectManager.globalLock.lock();
        try {
            return getDefaultScaleFactorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * getDefault and getDefaultPattern call separate native functions, and nothing in this code
     * ties their results together.
     */
    public static short getDefault() {
        ObjectManager.globalLock.lock();
        try {
            return getDefaultImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public static short getDefaultPattern() {
        ObjectManager.globalLock.lock();
        try {
            return getDefaultPatternImpl();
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
