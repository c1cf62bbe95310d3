/*
 * Gives Java code locked, static access to a native float element. The same pattern runs
 * throughout: acquire ObjectManager.globalLock, pass the SoState handle (or Inventor.ZeroHandle
 * for null), call the native method, and release in finally. nativeDerivedClassInit runs at class
 * load. The no-argument constructor creates the native object and then stores the class stack
 * index for the runtime class. init attaches an instance to a state, while getDefault, get and set
 * work on the value without an instance.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

@SuppressWarnings("serial")
public class SoTextMarginElement extends SoFloatElement {
    static {
        // Runs during class initialization, ahead of every other use of this class.
        nativeDerivedClassInit();
    }

    /**
     * Each Impl method except nativeDerivedClassInit is reached only through a wrapper that holds
     * the global lock.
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
        // ctorImpl runs under the lock, and the finally block guarantees the unlock even if it
        // throws.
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
     * Both protected constructors hand their arguments to SoFloatElement and then call
     * initializeFields.
     */
    protected SoTextMarginElement(Inventor.ConstructorCommand unused, String typePrefix, Object... outParameters) {
        super(unused, typePrefix, outParameters);
        initializeFields();
    }
    protected SoTextMarginElement(Inventor.ConstructorCommand unused, long ignored) {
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
    protected SoTextMarginElement() {
        // Calling ctorImplSync as the argument to this(...) creates the native object before the
        // superclass constructor starts.
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class<?> clazz = getClass();
        // The runtime class, not this class, is the registration key. initCustomClass receives the
        // stored index together with the custom-class flag and type name, and the index it returns
        // is stored again.
        ElementManager.saveClassStackIndex(clazz, initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(clazz), NativeTypeMap.getNativeTypeName(clazz), ElementManager.getSavedClassStackIndex(clazz)));
    }
    /**
     * Initializes element. Parameter is my state.
     */
    @Override
    protected void init(SoState parameter) {

        acquireLock(ObjectManager.globalLock);
        try {
            // With a null state this passes Inventor.ZeroHandle, so init does not fail in Java.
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
            // The value is read from native code on every call, with nothing cached on the Java
            // side.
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
            // The float from getImpl is returned as is, and a null state becomes
            // Inventor.ZeroHandle.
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
            // f is not validated before it reaches native code.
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
            // The deprecated accessor still takes the global lock around the native read.
            return getClassStackIndexImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

}
