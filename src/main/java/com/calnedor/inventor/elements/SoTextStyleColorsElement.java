/*
 * Wraps a native replaced element that stores an array of SbColorRGBA for a state, tagged with the
 * node that set it. set is static and takes the global lock directly. The instance overrides
 * matches, copyMatchInfo and init use the base helpers acquireLock and releaseLock on
 * ObjectManager.globalLock, and each null SoState, SoNode or SoElement argument is sent to native
 * code as Inventor.ZeroHandle. copyMatchInfo turns the native handle it gets back into a managed
 * SoElement through ObjectManager. Class loading runs nativeDerivedClassInit, and the no-argument
 * constructor creates the native object and then records the runtime class's stack index.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbColorRGBA;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

@SuppressWarnings("serial")
public class SoTextStyleColorsElement extends SoReplacedElement {
    static {
        // Runs once when the class is initialized, before any other code of this class.
        nativeDerivedClassInit();
    }

    /**
     * The color array crosses as Object[], so its elements reach native code as the Java
     * SbColorRGBA objects themselves.
     */
    private static native void setImpl(long stateOrNullHandle, long nodeHandleOrNull, Object[] rgbas);
    private static native boolean matchesImpl(long self, long element);
    /**
     * Returns a raw native handle, which copyMatchInfo wraps as a managed SoElement.
     */
    private static native long copyMatchInfoImpl(long self);
    private static native void initImpl(long self, long state);
    private static native long ctorImpl();
    private static native void nativeDerivedClassInit();

    //
    // Constructor
    //
    private static long ctorImplSync() {
        // Native construction is serialized on the global lock, with the unlock in finally.
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native int initCustomClass(long nativeHandle, Inventor instance, boolean isCustomClass, String nativeTypeName, int classStackIndex);
    private static native int getClassStackIndexImpl();
    /**
     * Both protected constructors call the superclass and then initializeFields, and the (command,
     * long) form receives the handle made by ctorImplSync.
     */
    protected SoTextStyleColorsElement(Inventor.ConstructorCommand unused, long ignored) {
        super(unused, ignored);
        initializeFields();
    }
    protected SoTextStyleColorsElement(Inventor.ConstructorCommand unused, String typePrefix, Object... outParameters) {
        super(unused, typePrefix, outParameters);
        initializeFields();
    }
    /**
     * Returns the native type id of this class.
     */
    static native String getClassTypeId();
    /**
     * Creates the native element and registers the class stack index of the concrete class.
     */
    protected SoTextStyleColorsElement() {
        // The native object is created during argument evaluation for this(...), before
        // SoReplacedElement's constructor runs.
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class<?> clazz = getClass();
        // getClass() makes each subclass register its own stack index. The index saved earlier
        // goes into initCustomClass, and its result is saved back.
        ElementManager.saveClassStackIndex(clazz, initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(clazz), NativeTypeMap.getNativeTypeName(clazz), ElementManager.getSavedClassStackIndex(clazz)));
    }
    /**
     * Returns true if instance has the same data as given element.
     */
    @Override
    protected boolean matches(SoElement parameter) {

        acquireLock(ObjectManager.globalLock);
        try {
            // The comparison is done in native code on the two handles, and a null parameter is
            // passed as Inventor.ZeroHandle rather than returning false in Java.
            return matchesImpl(getNativeResourceHandle(), parameter != null ? parameter.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    /**
     * Sets the text style colors in the given state for the given node.
     */
    public static void set(SoState state, SoNode node, SbColorRGBA[] rgbas) {
        ObjectManager.globalLock.lock();
        try {
            // Both state and node may be null and are then sent as Inventor.ZeroHandle. The rgbas
            // array is passed as given, with no copy or length check in Java.
            setImpl(state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, node != null ? node.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, rgbas);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    /**
     * Returns a copy of the element holding its match info.
     */
    @Override
    protected SoElement copyMatchInfo() {

        acquireLock(ObjectManager.globalLock);
        try {
            // The returned handle is boxed and resolved through ObjectManager.getManagedObjectFor,
            // so the caller gets a Java SoElement rather than the raw long.
            return ObjectManager.getManagedObjectFor(SoElement.class, Long.valueOf(copyMatchInfoImpl(getNativeResourceHandle().longValue())));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    /**
     * Initializes element. Parameter is my state.
     */
    @Override
    protected void init(SoState parameter) {

        acquireLock(ObjectManager.globalLock);
        try {
            // A null state maps to Inventor.ZeroHandle, and the lock is released in finally.
            initImpl(getNativeResourceHandle(), parameter != null ? parameter.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    //
    // Methods
    //
    /**
     * Returns the class stack index.
     * @deprecated 
     * Internal Inventor code.
     */
    @Deprecated
    public static int getClassStackIndex() {

        ObjectManager.globalLock.lock();
        try {
            // Even this read-only accessor holds the global lock while the native call runs.
            return getClassStackIndexImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

}
