/*
 * Wraps a native element that holds one float, and each Java method forwards to a static native
 * function that receives this object's native handle. setElt, matches, copyMatchInfo and
 * getClassStackIndex each hold ObjectManager.globalLock for one native call and release it in a
 * finally block, so an exception from native code still unlocks it. Construction creates the
 * native object first, then registers the runtime class with the native type system using a stack
 * index saved per class.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/** This is the base class for all elements that store a single float value. */
public class SoFloatElement extends com.calnedor.inventor.elements.SoElement {

    /**
     * Passes f to native code with no range check, so NaN, zero or negative values reach the
     * native element unchanged.
     */
    protected void setElt(float f) {
        acquireLock(ObjectManager.globalLock);
        try {
            setEltImpl(getNativeResourceHandle(), f);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    @Override
    protected
    SoElement copyMatchInfo() {
        acquireLock(ObjectManager.globalLock);
        try {
            // The native copy comes back as a raw handle and is mapped to a Java SoElement through
            // ObjectManager instead of being returned as a number.
            return ObjectManager.getManagedObjectFor(SoElement.class, copyMatchInfoImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    @Override
    protected
    boolean matches(SoElement
            dfe) {
        acquireLock(ObjectManager.globalLock);
        try {
            // A null argument becomes Inventor.ZeroHandle so no method is called on it; the
            // comparison itself is done natively.
            return matchesImpl(getNativeResourceHandle(), (dfe == null) ? Inventor.ZeroHandle : dfe.getNativeResourceHandle());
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

    protected SoFloatElement(Inventor.ConstructorCommand xiCommand, String methodName, Object... args) { super(xiCommand, methodName, args); initializeFields(); }
    protected SoFloatElement(com.calnedor.inventor.Inventor.ConstructorCommand xiCommand, long nativeResourceHandle) { super(xiCommand, nativeResourceHandle); initializeFields(); }

    native static String getClassTypeId();

    private static native void nativeDerivedClassInit();
    private static native int initCustomClass(long nativeHandle, com.calnedor.inventor.Inventor instance, boolean isCustomClass, String nativeTypeName, int classStackIndex);
    static {
        // Runs once at class initialization, before any constructor of this class executes.
        nativeDerivedClassInit();
    }

    //--------------------------------------------------------------------------------------
    // Native methods
    //--------------------------------------------------------------------------------------
    private static native void setEltImpl(long nativeResourceHandle, float f);
    private static native boolean matchesImpl(long nativeResourceHandle, long dfe);
    private static native long copyMatchInfoImpl(long nativeResourceHandle);
    private static native int getClassStackIndexImpl();
    private static native long ctorImpl();
    /**
     * Static because it is evaluated inside the this(...) argument list, before the instance
     * exists; it creates the native object while holding the global lock.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    protected SoFloatElement() { this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class thisClass = this.getClass();
        // getClass() yields the runtime subclass, so a subclass is registered under its own native
        // type name; the index saved earlier for that class is passed in, and the index returned
        // is saved for later constructions.
        ElementManager.saveClassStackIndex(thisClass, initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(thisClass), NativeTypeMap.getNativeTypeName(thisClass), ElementManager.getSavedClassStackIndex(thisClass)));}

}
