package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * Element holding a list of 32-bit integers.
 */
public class SoInt32ListElement extends SoElement {
    static {
        // Registers the native side of this class once, when the class is loaded, before any
        // native call is made.
        nativeDerivedClassInit();
    }
    @Override
    protected SoElement copyMatchInfo() {
        acquireLock(ObjectManager.globalLock);
        try {
            // The copied match info comes back as a native handle and is wrapped as a managed
            // SoElement under the global lock.
            return ObjectManager.getManagedObjectFor(SoElement.class, copyMatchInfoImpl(
                getNativeResourceHandle()
            ));
        } finally { releaseLock(ObjectManager.globalLock); }
    }
    private static native long copyMatchInfoImpl(
        // Native handle of the current object
        long self_resourceHandle);

    /**
     * Get the class stack index for SoInt32ListElement.
     */
    @Deprecated
    public static int getClassStackIndex() {
        ObjectManager.globalLock.lock();
        try {
            return getClassStackIndexImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native int getClassStackIndexImpl();

    /**
     * Creates the native object under the global lock, because the protected no-argument
     * constructor must call this before anything else.
     */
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
    protected SoInt32ListElement(Inventor.ConstructorCommand command, long initializer) {
        super(command, initializer);
        initializeFields();
    }

    /**
     * Creates the instance from a class type id.
     * @param command how the instance is created
     * @param classTypeId the native class type id
     * @param args the arguments passed on to the native creation
     */
    protected SoInt32ListElement(Inventor.ConstructorCommand command, String classTypeId, Object... args) {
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
    protected SoInt32ListElement() {
        // A wrapper is built around a freshly created native object before the custom class is
        // registered.
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class cls = getClass();
        // Registration gets the runtime subclass, its native type name and the stack index saved
        // for it earlier.
        int new_stackIndex = initCustomClass(getNativeResourceHandle(), 
            this,
            NativeTypeMap.processCustomClass(cls),
            NativeTypeMap.getNativeTypeName(cls),
            ElementManager.getSavedClassStackIndex(cls));

        // Caching the returned index keeps later instances of the same subclass on one class stack
        // slot.
        ElementManager.saveClassStackIndex(cls, new_stackIndex);
    }


    /**
     * Returns TRUE if the element matches the one saved with the instance info
     * resulting from a call on copyMatchInfo().
     */
    @Override
    protected boolean matches(SoElement elt) {
        acquireLock(ObjectManager.globalLock);
        try {
            // A null element becomes the zero handle instead of throwing, so the native side
            // decides the result.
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

}
