package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

/**
 * Float element for texture quality, documented to range from 0.0 to 1.0. The value is stored
 * natively and every call runs under the global lock.
 */
public class SoTextureQualityElement extends SoFloatElement {
    private static native void nativeDerivedClassInit();
    private static native int initCustomClass(long handle, Inventor instance, boolean isJavaCustomClass, String extendedClassNativeName, int stackIndex);

    static {
        // Native binding runs once at class load.
        nativeDerivedClassInit();
    }

    static native String getClassTypeId();
    private static native int getClassStackIndexImpl();
    private static native long ctorImpl();

    /**
     * Locks around native construction, needed because this(...) must be the first statement in
     * the constructor.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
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

    private static native void setImpl(long state, float quality);

    /**
     * Sets the quality for a subsequent texture load.
     * The quality may range from 0.0 to 1.0, and is used as a combined criteria
     * for texture compression and filtering.
     * @param state current state
     * @param quality quality fraction for texture compression and filtering
     */
    public static void set(SoState state, float quality) {
        ObjectManager.globalLock.lock();
        try {
            // The quality is passed through without clamping, so values outside 0.0 to 1.0 reach
            // native code as they are.
            setImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, quality);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native float getImpl(long state);

    /**
     * Gets the quality for a texture load.
     * If the quality has not be set for the current state, returns the current default quality.
     * The quality may range from 0.0 to 1.0, and is used to as a combined criteria
     * for texture compression and filtering.
     * @param state current state
     * @return quality for texture compression and filtering
     */
    public static float get(SoState state) {
        ObjectManager.globalLock.lock();
        try {
            // Falls back to the default quality when none is set, per the doc. Use isSetInState to
            // tell an explicit value apart from that default.
            return getImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native float getDefaultImpl();

    /**
     * Returns the default quality for a texture load, that is, the quality value
     * an element will return when one isn't explicitly set.
     * The quality may range from 0.0 to 1.0, and is used to as a combined criteria
     * for texture compression and filtering.
     * @return default texture quality
     */
    public static float getDefault() {
        ObjectManager.globalLock.lock();
        try {
            // A static query that needs no state, though it still holds the global lock.
            return getDefaultImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native boolean isSetInStateImpl(long state);

    /**
     * Determines whether or not the quality has been set in the given state. 
     * @param state current state
     * @return true if quality has been set in the state
     */
    public static boolean isSetInState(SoState state) {
        ObjectManager.globalLock.lock();
        try {
            // Lets callers tell a quality that was explicitly set from the fallback default, since
            // get returns a value either way.
            return isSetInStateImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    protected SoTextureQualityElement(Inventor.ConstructorCommand cmd, String dummy, Object... args) {
        super(cmd, dummy, args);
        initializeFields();
    }

    protected SoTextureQualityElement(Inventor.ConstructorCommand cmd, long handle) {
        super(cmd, handle);
        initializeFields();
    }

    private static native long copyMatchInfoImpl(long handle);

    /**
     * Creates and returns an element that can later be: used to determine if the two instances have the same
     * value. This is a shallow copy of the instance with settable fields initialized to default values.
     * @return shallow copy of the instance
     */
    @Override
    protected SoElement copyMatchInfo() {
        acquireLock(ObjectManager.globalLock);
        try {
            // The native copy comes back as a managed SoElement wrapper.
            return ObjectManager.getManagedObjectFor(SoElement.class, copyMatchInfoImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native boolean matchesImpl(long handle, long element);

    /**
     * Returns true if the two instances have the same value. Called to see whether or not it is worth attempting caching.
     * @param element element instance to compare to "this" instance
     * @return true if the two instances have the same value
     */
    @Override
    protected boolean matches(SoElement element) {
        acquireLock(ObjectManager.globalLock);
        try {
            // A null element is passed as ZeroHandle.
            return matchesImpl(getNativeResourceHandle(), element != null ? element.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Creates the native object, then registers the Java subclass and reuses or saves its stack
     * index.
     */
    protected SoTextureQualityElement() {
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class derivedClass = getClass();
        boolean isJavaCustomClass = NativeTypeMap.processCustomClass(derivedClass);
        String extendedClassNativeName = NativeTypeMap.getNativeTypeName(derivedClass);
        int typeIndex = ElementManager.getSavedClassStackIndex(derivedClass);
        // The native side may assign a different index, and whatever it returns is what is saved.
        typeIndex = initCustomClass(getNativeResourceHandle(), this, isJavaCustomClass, extendedClassNativeName, typeIndex);
        ElementManager.saveClassStackIndex(derivedClass, typeIndex);
    }

    private static native void initImpl(long handle, long state);

    /**
     * Initialize subclass.  Override this method to define stack top values.
     * @param state Inventor state
     */
    @Override
    protected void init (SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            initImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void setEltImpl(long handle, float quality);

    /**
     * Sets the value in this instance.
     * @param quality new value
     */
    @Override
    protected void setElt(float quality) {
        acquireLock(ObjectManager.globalLock);
        try {
            // Writes to this instance only, unlike the static set, which goes through the state.
            // No clamping is done here.
            setEltImpl(getNativeResourceHandle(), quality);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

}
