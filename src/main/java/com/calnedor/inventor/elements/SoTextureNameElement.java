package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

/**
 * Replaced element that holds the current texture name. Every call runs under the global lock.
 */
public class SoTextureNameElement extends SoReplacedElement {
    private static native void nativeDerivedClassInit();
    private static native int initCustomClass(long handle, Inventor instance, boolean isJavaCustomClass, String extendedClassNativeName, int stackIndex);

    static {
        // Binds the native side once at class load, before any static setter or getter can run.
        nativeDerivedClassInit();
    }

    static native String getClassTypeId();
    private static native int getClassStackIndexImpl();
    private static native long ctorImpl();

    /**
     * Locks around native construction because the default constructor must call this(...) first.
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

    private static native void setImpl(long state, long node, String name);

    /**
     * Sets the texture image name, or unloads the current texture.
     * @param state current state
     * @param node Node that calls this mehod
     * @param name texture name
     */
    public static void set(SoState state, SoNode node, String name) {
        ObjectManager.globalLock.lock();
        try {
            // The name string goes straight to native code. A null name is not checked in Java.
            setImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, name);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native String getImpl(long state);

    /**
     * Returns the name of the current texture.
     * @param state current state
     * @return name of the current texture
     */
    public static String get(SoState state) {
        ObjectManager.globalLock.lock();
        try {
            // Returns whatever string native code produces. Java applies no default when nothing
            // is set.
            return getImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native String getDefaultImpl();

    /**
     * Returns the default texture image name (i.e. the name of the texture image to use if no texture name is
     * currently selected in the state).
     * @return default texture image name
     */
    public static String getDefault() {
        ObjectManager.globalLock.lock();
        try {
            // A static query that needs no state, though it still takes the global lock.
            return getDefaultImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    protected SoTextureNameElement(Inventor.ConstructorCommand cmd, String dummy, Object... args) {
        super(cmd, dummy, args);
        initializeFields();
    }

    protected SoTextureNameElement(Inventor.ConstructorCommand cmd, long handle) {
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
            // The native copy is handed back through ObjectManager, so callers receive a managed
            // SoElement wrapper rather than a raw handle.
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
            // A null element is compared as ZeroHandle. The result then depends entirely on native
            // code.
            return matchesImpl(getNativeResourceHandle(), element != null ? element.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Creates the native object, then registers this Java subclass and keeps its stack index for
     * later instances.
     */
    protected SoTextureNameElement() {
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class derivedClass = getClass();
        boolean isJavaCustomClass = NativeTypeMap.processCustomClass(derivedClass);
        String extendedClassNativeName = NativeTypeMap.getNativeTypeName(derivedClass);
        int typeIndex = ElementManager.getSavedClassStackIndex(derivedClass);
        // The index returned by the native side replaces the saved one and is stored below.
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
