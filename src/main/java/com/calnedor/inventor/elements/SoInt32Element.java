package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * Element holding a 32-bit integer value.
 */
public class SoInt32Element extends SoElement {
    static {
        // Registers the native side of this class once, when the class is loaded, before any
        // instance or static call can reach native code.
        nativeDerivedClassInit();
    }
    @Override
    protected boolean matches(SoElement elt) {
        acquireLock(ObjectManager.globalLock);
        try {
            // A null element is passed as the zero handle rather than dereferenced, so the native
            // comparison decides what a missing element means.
            return matchesImpl(
                getNativeResourceHandle(),
                elt != null ? elt.getNativeResourceHandle().longValue() : Inventor.ZeroHandle
            );
        } finally { releaseLock(ObjectManager.globalLock); }
    }
    private static native boolean matchesImpl(
        // Native handle of the current object
        long self_resourceHandle,

        // Native handle of the element to compare with.
        long elt);

    @Override
    protected SoElement copyMatchInfo() {
        acquireLock(ObjectManager.globalLock);
        try {
            // The returned handle is wrapped as a managed SoElement while the global lock is still
            // held.
            return ObjectManager.getManagedObjectFor(SoElement.class, copyMatchInfoImpl(
                getNativeResourceHandle()
            ));
        } finally { releaseLock(ObjectManager.globalLock); }
    }
    private static native long copyMatchInfoImpl(
        // Native handle of the current object
        long self_resourceHandle);

    /**
     * Get the class stack index for SoInt32Element.
     */
    @Deprecated
    public static int getClassStackIndex() {
        // Static calls lock the global lock directly, since there is no instance to call
        // acquireLock on.
        ObjectManager.globalLock.lock();
        try {
            return getClassStackIndexImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native int getClassStackIndexImpl();

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native long ctorImpl();

    /**
     * Wraps an existing native object.
     * @param command how the instance is created
     * @param initializer the handle of the native object
     */
    protected SoInt32Element(Inventor.ConstructorCommand command, long initializer) {
        super(command, initializer);
        initializeFields();
    }

    /**
     * Creates the instance from a class type id.
     * @param command how the instance is created
     * @param classTypeId the native class type id
     * @param args the arguments passed on to the native creation
     */
    protected SoInt32Element(Inventor.ConstructorCommand command, String classTypeId, Object... args) {
        super(command, classTypeId, args);
        initializeFields();
    }

    private static native void nativeDerivedClassInit();
    static native String getClassTypeId();

    // Registers a custom derived class with the native side and returns its class stack index.
    private static native int initCustomClass(
        long self_resourceHandle,
        Inventor callbackHandler,
        boolean addCustomClassInfo,
        String nativeTypeName,
        int previousClassIndex);

    /** Constructor for derived classes */
    protected SoInt32Element() {
        // The native object is created under the global lock before the wrapping constructor runs,
        // because an explicit constructor call must come first.
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class cls = getClass();
        // Passes the previously saved stack index for this runtime class, so every instance of one
        // subclass is registered against the same index.
        int new_stackIndex = initCustomClass(getNativeResourceHandle(), 
            this,
            NativeTypeMap.processCustomClass(cls),
            NativeTypeMap.getNativeTypeName(cls),
            ElementManager.getSavedClassStackIndex(cls));

        // Saves the index returned by the native side, so the next instance of this class passes
        // it back as its previous index.
        ElementManager.saveClassStackIndex(cls, new_stackIndex);
    }

}
