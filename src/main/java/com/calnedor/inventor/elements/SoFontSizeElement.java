/*
 * Exposes a float font size through static set, get and getDefault calls keyed by an SoState, and
 * overrides init, push, matches and copyMatchInfo on the element instance. Unlike
 * SoFocalDistanceElement, it forwards push and the match methods to its own native functions
 * instead of inheriting SoFloatElement's. Each of these methods holds ObjectManager.globalLock for
 * one native call, releases it in finally, and turns null Java arguments into Inventor.ZeroHandle.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/** This element stores the current font size. */
public class SoFontSizeElement extends SoFloatElement {

    /**
     * size is forwarded without any check, so zero or negative values reach native code unchanged.
     */
    public static void set(com.calnedor.inventor.misc.SoState state, float size) {
        ObjectManager.globalLock.lock();
        try {
            setImpl((state == null) ? Inventor.ZeroHandle : state.getNativeResourceHandle(), size);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public static float get(com.calnedor.inventor.misc.SoState state) {
        ObjectManager.globalLock.lock();
        try {
            // Returns the size native code reports for the state, or for the zero handle when
            // state is null.
            return getImpl((state == null) ? Inventor.ZeroHandle : state.getNativeResourceHandle());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public static float getDefault() {
        ObjectManager.globalLock.lock();
        try {
            // Fetched from native code on every call; the Java class keeps no copy.
            return getDefaultImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    @Override
    protected boolean matches(SoElement
            dfe) {
        acquireLock(ObjectManager.globalLock);
        try {
            // Compares this element with dfe natively; a null dfe goes over as the zero handle.
            return matchesImpl(getNativeResourceHandle(), (dfe == null) ? Inventor.ZeroHandle : dfe.getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    @Override
    protected
    void init(com.calnedor.inventor.misc.SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            // Initializes this instance against the state, with both handles read under the lock.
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
            // to this particular instance.
            pushImpl(getNativeResourceHandle(), (state == null) ? Inventor.ZeroHandle : state.getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    @Override
    protected
    SoElement copyMatchInfo() {
        acquireLock(ObjectManager.globalLock);
        try {
            // The native copy handle is wrapped as a managed SoElement through ObjectManager
            // before it is returned.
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

    protected SoFontSizeElement(Inventor.ConstructorCommand xiCommand, String methodName, Object... args) { super(xiCommand, methodName, args); initializeFields(); }
    protected SoFontSizeElement(com.calnedor.inventor.Inventor.ConstructorCommand xiCommand, long nativeResourceHandle) { super(xiCommand, nativeResourceHandle); initializeFields(); }

    native static String getClassTypeId();

    private static native void nativeDerivedClassInit();
    private static native int initCustomClass(long nativeHandle, com.calnedor.inventor.Inventor instance, boolean isCustomClass, String nativeTypeName, int classStackIndex);
    static {
        // Runs once at class initialization, ahead of any constructor.
        nativeDerivedClassInit();
    }

    //--------------------------------------------------------------------------------------
    // Native methods
    //--------------------------------------------------------------------------------------
    private static native void pushImpl(long thisElement, long state);
    private static native long copyMatchInfoImpl(long element);
    private static native int getClassStackIndexImpl();
    private static native void setImpl(long state, float size);
    private static native float getImpl(long state);
    private static native float getDefaultImpl();
    private static native boolean matchesImpl(long nativeResourceHandle, long dfe);
    private static native void initImpl(long nativeResourceHandle, long state);
    private static native long ctorImpl();
    /**
     * Static so it can be called inside the this(...) argument list, where the instance does not
     * yet exist.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    protected SoFontSizeElement() { this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class thisClass = this.getClass();
        // Registers the runtime class, which may be a subclass, and saves the class stack index
        // native code hands back.
        ElementManager.saveClassStackIndex(thisClass, initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(thisClass), NativeTypeMap.getNativeTypeName(thisClass), ElementManager.getSavedClassStackIndex(thisClass)));}

}
