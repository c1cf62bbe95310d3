/*
 * Exposes a float focal distance through static set, get and getDefault calls keyed by an SoState,
 * plus an init override that acts on one element instance. Each of these holds
 * ObjectManager.globalLock around a single native call and turns a null state into
 * Inventor.ZeroHandle first, so no method is invoked on null. Construction creates the native
 * object, then registers the runtime class with the native type system.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/** This element stores the focal distance. */
public class SoFocalDistanceElement extends SoFloatElement {

    /**
     * Static: only the state handle and f reach native code, so callers need no element instance,
     * and f is forwarded without validation.
     */
    public static void set(com.calnedor.inventor.misc.SoState state, float f) {
        ObjectManager.globalLock.lock();
        try {
            setImpl((state == null) ? Inventor.ZeroHandle : state.getNativeResourceHandle(), f);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public static float get(com.calnedor.inventor.misc.SoState state) {
        ObjectManager.globalLock.lock();
        try {
            // The result comes straight from native code; with a null state, the zero handle is
            // what native code receives.
            return getImpl((state == null) ? Inventor.ZeroHandle : state.getNativeResourceHandle());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public static float getDefault() {
        ObjectManager.globalLock.lock();
        try {
            // Takes the global lock even though no state is involved, like the other native entry
            // points here.
            return getDefaultImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    @Override
    protected
    void init(com.calnedor.inventor.misc.SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            // Both this element's handle and the state handle are read while the lock is held.
            initImpl(getNativeResourceHandle(), (state == null) ? Inventor.ZeroHandle : state.getNativeResourceHandle());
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

    protected SoFocalDistanceElement(Inventor.ConstructorCommand xiCommand, String methodName, Object... args) { super(xiCommand, methodName, args); initializeFields(); }
    protected SoFocalDistanceElement(com.calnedor.inventor.Inventor.ConstructorCommand xiCommand, long nativeResourceHandle) { super(xiCommand, nativeResourceHandle); initializeFields(); }

    native static String getClassTypeId();

    private static native void nativeDerivedClassInit();
    private static native int initCustomClass(long nativeHandle, com.calnedor.inventor.Inventor instance, boolean isCustomClass, String nativeTypeName, int classStackIndex);
    static {
        // Runs once when the class is initialized, before any constructor or static method of this
        // class proceeds.
        nativeDerivedClassInit();
    }

    //--------------------------------------------------------------------------------------
    // Native methods
    //--------------------------------------------------------------------------------------
    private static native void setImpl(long state, float f);
    private static native float getImpl(long state);
    private static native float getDefaultImpl();
    private static native int getClassStackIndexImpl();
    private static native void initImpl(long nativeResourceHandle, long state);
    private static native long ctorImpl();
    /**
     * Static so it can appear in the this(...) argument list, where the instance does not yet
     * exist.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    protected SoFocalDistanceElement() { this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class thisClass = this.getClass();
        // Registers the runtime class, which may be a subclass, under its native type name, and
        // saves the class stack index returned by native code for reuse by later instances.
        ElementManager.saveClassStackIndex(thisClass, initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(thisClass), NativeTypeMap.getNativeTypeName(thisClass), ElementManager.getSavedClassStackIndex(thisClass)));}

}
