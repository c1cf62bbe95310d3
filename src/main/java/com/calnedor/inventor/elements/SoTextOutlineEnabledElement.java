/*
 * Wraps a native on/off element. Although it extends SoInt32Element, the Java API here reads and
 * writes booleans. Class loading triggers nativeDerivedClassInit. Every static method wraps its
 * native call in ObjectManager.globalLock and sends Inventor.ZeroHandle when the SoState is null.
 * The no-argument constructor obtains a native handle and then stores the concrete class's stack
 * index, and init links the instance to a state.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

@SuppressWarnings("serial")
public class SoTextOutlineEnabledElement extends SoInt32Element {
    static {
        // Executes once during class initialization, before any constructor or static call
        // completes.
        nativeDerivedClassInit();
    }

    /**
     * All values crossing this boundary are boolean. setImpl, getImpl and getDefaultImpl are
     * called only with the global lock held.
     */
    private static native void setImpl(long stateOrNullHandle, boolean v);
    private static native boolean getDefaultImpl();
    private static native void initImpl(long self, long state);
    private static native long ctorImpl();
    private static native boolean getImpl(long stateOrNullHandle);
    private static native void nativeDerivedClassInit();

    //
    // Constructor
    //
    private static long ctorImplSync() {
        // The finally block releases the lock even if native construction fails.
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
     * Both protected constructors forward to the base class and then call initializeFields.
     */
    protected SoTextOutlineEnabledElement(Inventor.ConstructorCommand unused, String typePrefix, Object... outParameters) {
        super(unused, typePrefix, outParameters);
        initializeFields();
    }
    protected SoTextOutlineEnabledElement(Inventor.ConstructorCommand unused, long ignored) {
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
    protected SoTextOutlineEnabledElement() {
        // Because ctorImplSync is an argument to this(...), the native object exists before the
        // superclass constructor executes.
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class<?> clazz = getClass();
        // Registration is keyed by the runtime class. The saved index is given to initCustomClass,
        // and its return value becomes the new saved index.
        ElementManager.saveClassStackIndex(clazz, initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(clazz), NativeTypeMap.getNativeTypeName(clazz), ElementManager.getSavedClassStackIndex(clazz)));
    }
    /**
     * Initializes element. Parameter is my state.
     */
    @Override
    protected void init(SoState parameter) {

        acquireLock(ObjectManager.globalLock);
        try {
            // init uses the inherited acquireLock and releaseLock around the native call, and maps
            // a null state to Inventor.ZeroHandle.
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
            return getClassStackIndexImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    /**
     * Returns the default value.
     */
    public static boolean getDefault() {

        ObjectManager.globalLock.lock();
        try {
            // The default is read from native code on each call rather than cached in Java.
            return getDefaultImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    /**
     * Returns the current value.
     */
    public static boolean get(SoState parameter) {

        ObjectManager.globalLock.lock();
        try {
            // A null state is forwarded as Inventor.ZeroHandle, so the result for that case comes
            // from native code.
            return getImpl(parameter != null ? parameter.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    /**
     * Sets the current value.
     */
    public static void set(SoState parameter, boolean v) {

        ObjectManager.globalLock.lock();
        try {
            // v is passed through unchanged, and the lock is released in finally.
            setImpl(parameter != null ? parameter.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, v);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

}
