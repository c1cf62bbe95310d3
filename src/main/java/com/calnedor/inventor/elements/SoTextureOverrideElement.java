package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

/**
 * Element holding two separate override flags, one for image and one for quality, both kept in
 * native state.
 */
public class SoTextureOverrideElement extends SoElement {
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
     * Locks around native construction, since nothing may come before this(...) in the
     * constructor.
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

    protected SoTextureOverrideElement(Inventor.ConstructorCommand cmd, String dummy, Object... args) {
        super(cmd, dummy, args);
        initializeFields();
    }

    protected SoTextureOverrideElement(Inventor.ConstructorCommand cmd, long handle) {
        super(cmd, handle);
        initializeFields();
    }

    private static native void pushImpl(long handle, long state);

    /**
     * Default push method.  For push, Inventor simply copies the existing state to the new state.
     * @param state current state
     */
    @Override
    public void push(SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            // Per the class doc, push copies the existing values into the new state in native
            // code.
            pushImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void setImageOverrideImpl(long state, boolean on);

    /**
     * Sets whether texture images will be on or off.
     * @param state current state
     * @param on Whether images will be on or off
     */
    public static void setImageOverride(SoState state, boolean on) {
        ObjectManager.globalLock.lock();
        try {
            // Controls image override only. The quality flag is a separate setting.
            setImageOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, on);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native boolean getImageOverrideImpl(long state);

    /**
     * Returns whether texture images will be on or off
     * @param state current state
     * @return image override state
     */
    public static boolean getImageOverride(SoState state) {
        ObjectManager.globalLock.lock();
        try {
            // A null state is passed as ZeroHandle. The boolean returned comes straight from
            // native code.
            return getImageOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void setQualityOverrideImpl(long state, boolean on);

    /**
     * Sets whether texture quality override is on or off.
     * @param state current state
     * @param on Whether quality override will be on or off
     */
    public static void setQualityOverride(SoState state, boolean on) {
        ObjectManager.globalLock.lock();
        try {
            // Independent of the image flag. Setting one does not change the other.
            setQualityOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, on);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native boolean getQualityOverrideImpl(long state);

    /**
     * Returns whether or not the texture quality override is on or off.
     * @param state current state
     * @return quality override state
     */
    public static boolean getQualityOverride(SoState state) {
        ObjectManager.globalLock.lock();
        try {
            return getQualityOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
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
            // Gives back a managed wrapper around the native copy used for cache matching.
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
            // Null compares as ZeroHandle, and the result depends on native code.
            return matchesImpl(getNativeResourceHandle(), element != null ? element.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Creates the native object, then registers the derived class and stores the stack index it
     * receives.
     */
    protected SoTextureOverrideElement() {
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class derivedClass = getClass();
        boolean isJavaCustomClass = NativeTypeMap.processCustomClass(derivedClass);
        String extendedClassNativeName = NativeTypeMap.getNativeTypeName(derivedClass);
        int typeIndex = ElementManager.getSavedClassStackIndex(derivedClass);
        // The saved index is replaced by the value the native side returns.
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

}
