/*
 * Wraps a native float element so Java code can read and change it through static calls. Each
 * static wrapper takes ObjectManager.globalLock, turns an optional SoState into its native handle,
 * calls the matching native method and releases the lock in finally. Loading the class runs
 * nativeDerivedClassInit once. The protected no-argument constructor first creates the native
 * object and then records the runtime class's class stack index with ElementManager. init ties an
 * instance to a state, and get, set and getDefault work on the value without needing an instance.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

@SuppressWarnings("serial")
public class SoTextBackFrameLineWidthElement extends SoFloatElement {
    static {
        // Runs when the class is initialized, so it comes before any constructor or static wrapper
        // of this class.
        nativeDerivedClassInit();
    }

    /**
     * Each of setImpl, getDefaultImpl, initImpl, ctorImpl and getImpl is called below only while
     * ObjectManager.globalLock is held.
     */
    private static native void setImpl(long stateOrNullHandle, float v);
    private static native float getDefaultImpl();
    private static native void initImpl(long self, long state);
    private static native long ctorImpl();
    private static native float getImpl(long stateOrNullHandle);
    private static native void nativeDerivedClassInit();

    //
    // Constructor
    //
    private static long ctorImplSync() {
        // The unlock sits in finally, so an exception from the native constructor does not leave
        // the global lock held.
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
     * Both protected constructors pass their arguments to the base class and then call
     * initializeFields. The (command, long) form receives the new native handle from the
     * no-argument constructor.
     */
    protected SoTextBackFrameLineWidthElement(Inventor.ConstructorCommand unused, String typePrefix, Object... outParameters) {
        super(unused, typePrefix, outParameters);
        initializeFields();
    }
    protected SoTextBackFrameLineWidthElement(Inventor.ConstructorCommand unused, long ignored) {
        super(unused, ignored);
        initializeFields();
    }
    /**
     * Returns the native type id of this class.
     */
    static native String getClassTypeId();
    /**
     * Creates the native element and registers the class stack index of the concrete class.
     */
    protected SoTextBackFrameLineWidthElement() {
        // ctorImplSync is evaluated as an argument to this(...), so the native object is created
        // before any superclass constructor code runs.
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class<?> clazz = getClass();
        // getClass() returns the runtime class, so a subclass is registered under its own Class.
        // initCustomClass gets the index saved earlier for that class, and whatever it returns is
        // saved back for the next construction of the same class.
        ElementManager.saveClassStackIndex(clazz, initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(clazz), NativeTypeMap.getNativeTypeName(clazz), ElementManager.getSavedClassStackIndex(clazz)));
    }
    /**
     * Initializes element. Parameter is my state.
     */
    @Override
    protected void init(SoState parameter) {

        acquireLock(ObjectManager.globalLock);
        try {
            // A null state is sent as Inventor.ZeroHandle instead of raising a
            // NullPointerException on the Java side.
            initImpl(getNativeResourceHandle(), parameter != null ? parameter.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    //
    // Methods
    //
    /**
     * Returns the default value.
     */
    public static float getDefault() {

        ObjectManager.globalLock.lock();
        try {
            return getDefaultImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    /**
     * Returns the current 'float' value.
     */
    public static float get(SoState parameter) {

        ObjectManager.globalLock.lock();
        try {
            // The float returned by native code is passed through unchanged, with no conversion or
            // caching.
            return getImpl(parameter != null ? parameter.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    /**
     * Sets the current 'float' value.
     */
    public static void set(SoState parameter, float f) {

        ObjectManager.globalLock.lock();
        try {
            // f is forwarded as given, because no range or NaN check is made in Java.
            setImpl(parameter != null ? parameter.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, f);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    /**
     * Returns the class stack index.
     * @deprecated 
     * Internal Inventor code.
     */
    @Deprecated
    public static int getClassStackIndex() {

        ObjectManager.globalLock.lock();
        try {
            // This call holds the same global lock as the other statics, even though it passes no
            // handle.
            return getClassStackIndexImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

}
