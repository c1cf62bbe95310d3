/*
 * Wraps a native float element for line width: static get, set and getDefault each cross to the
 * native side once while ObjectManager.globalLock is held, and a null state is passed as
 * ZeroHandle. Unlike the vector and matrix elements, values travel as plain float arguments and
 * return values, so no Java buffer is filled. The class initializer calls nativeDerivedClassInit
 * once when the class loads.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.misc.SoState;

public class SoLineWidthElement extends SoFloatElement {
    static {
        nativeDerivedClassInit();
    }

    private static native void nativeDerivedClassInit();

    private static native void setImpl(long state, float lineWidth);

    private static native void initImpl(long thisObject, long state);

    private static native float getImpl(long state);

    private static native long ctorImpl();

    private static native float getDefaultImpl();

    private static native int initCustomClass(long thisObject, com.calnedor.inventor.Inventor instance, boolean isCustomClass, String nativeTypeName, int classStackIndex);

    private static native int getClassStackIndexImpl();

    static private long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * The float is returned from inside the try, so it is read before the finally block releases
     * the lock.
     */
    public static float get(SoState state) {
        ObjectManager.globalLock.lock();
        try {
            return getImpl(state == null ? ZeroHandle : state.getNativeResourceHandle());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * lineWidth is not range-checked here; zero, negative or NaN values are passed to the native
     * side as given.
     */
    public static void set(SoState state, float lineWidth) {
        ObjectManager.globalLock.lock();
        try {
            setImpl(state == null ? ZeroHandle : state.getNativeResourceHandle(), lineWidth);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    protected SoLineWidthElement(com.calnedor.inventor.Inventor.ConstructorCommand com, String typeName, Object... args) {
        super(com, typeName, args);
        initializeFields();
    }

    protected SoLineWidthElement(com.calnedor.inventor.Inventor.ConstructorCommand com, long handle) {
        super(com, handle);
        initializeFields();
    }

    /**
     * Returns the native handle as a Long, which is unboxed for the native long parameters.
     */
    private Long thisObject() {
        return getNativeResourceHandle();
    }

    static native String getClassTypeId();

    /**
     * Creates the native object through the static ctorImplSync before the fields are set up. It
     * then registers the runtime class with its previously saved stack index and stores the index
     * that initCustomClass returns.
     */
    protected SoLineWidthElement() {
        this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class cls = getClass();
        ElementManager.saveClassStackIndex(cls, initCustomClass(thisObject(), this, NativeTypeMap.processCustomClass(cls), NativeTypeMap.getNativeTypeName(cls), ElementManager.getSavedClassStackIndex(cls)));
    }

    @Override
    protected void init(SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            initImpl(thisObject(), (state == null ? ZeroHandle : state.getNativeResourceHandle()));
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

    /**
     * Needs no state, and returns the native default directly under the lock.
     */
    public static float getDefault() {
        ObjectManager.globalLock.lock();
        try {
            return getDefaultImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

}
