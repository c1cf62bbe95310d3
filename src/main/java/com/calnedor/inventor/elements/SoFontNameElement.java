/*
 * Keeps a font name string for an SoState: static get, set and getDefault are keyed by state,
 * while matches, init and copyMatchInfo act on one element instance. set also forwards the handle
 * of a node along with the name. Each of these methods holds ObjectManager.globalLock for one
 * native call and turns null Java objects into Inventor.ZeroHandle before the call. Strings cross
 * to and from native code as Java strings, and no conversion or caching is done on the Java side.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/** This element stores the current font name. */
public class SoFontNameElement extends SoReplacedElement {

    /**
     * Returns whatever String native code yields for this state; nothing is stored on the Java
     * side.
     */
    public static String get(com.calnedor.inventor.misc.SoState state) {
        ObjectManager.globalLock.lock();
        try {
            return getImpl((state == null) ? Inventor.ZeroHandle : state.getNativeResourceHandle());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public static void set(com.calnedor.inventor.misc.SoState state, com.calnedor.inventor.nodes.SoNode node, String fontName) {
        ObjectManager.globalLock.lock();
        try {
            // state and node each become their handle, or Inventor.ZeroHandle when null, while
            // fontName is handed over as is, null included.
            setImpl((state == null) ? Inventor.ZeroHandle : state.getNativeResourceHandle(), (node == null) ? Inventor.ZeroHandle : node.getNativeResourceHandle(), fontName);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public static String getDefault() {
        ObjectManager.globalLock.lock();
        try {
            // The default name is fetched from native code on every call rather than kept in a
            // Java field.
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
            // Compares this element with dfe natively; a null dfe is sent as the zero handle.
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
    protected
    SoElement copyMatchInfo() {
        acquireLock(ObjectManager.globalLock);
        try {
            // Wraps the native copy handle as a managed SoElement through ObjectManager, so the
            // caller gets a Java object, not a raw handle.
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

    protected SoFontNameElement(Inventor.ConstructorCommand xiCommand, String methodName, Object... args) { super(xiCommand, methodName, args); initializeFields(); }
    protected SoFontNameElement(com.calnedor.inventor.Inventor.ConstructorCommand xiCommand, long nativeResourceHandle) { super(xiCommand, nativeResourceHandle); initializeFields(); }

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
    private static native void setImpl(long state, long node, String fontName);
    private static native String getImpl(long state);
    private static native boolean matchesImpl(long nativeResourceHandle, long dfe);
    private static native void initImpl(long nativeResourceHandle, long state);
    private static native String getDefaultImpl();
    private static native long copyMatchInfoImpl(long nativeResourceHandle);
    private static native int getClassStackIndexImpl();
    private static native long ctorImpl();
    /**
     * Static so it can run inside the this(...) argument list before the instance exists.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    protected SoFontNameElement() { this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class thisClass = this.getClass();
        // The runtime class, possibly a subclass, is registered under its native type name, and
        // the returned class stack index is saved for that class.
        ElementManager.saveClassStackIndex(thisClass, initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(thisClass), NativeTypeMap.getNativeTypeName(thisClass), ElementManager.getSavedClassStackIndex(thisClass)));}

}
