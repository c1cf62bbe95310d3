package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

/**
 * Java binding for the GL render pass element; every method holds the global object lock while it
 * calls native code.
 */
public class SoGLRenderPassElement extends SoElement {

    static {
        nativeDerivedClassInit();
    }

    private native static int getImpl(long nativeHandle);

    private native static void nativeDerivedClassInit();

    private native static int initCustomClass(long nativeResourceHandle, Inventor inventor, boolean processCustomOverrides, String nativeTypeName, int derivedClassStackIndex);

    private native static int getClassStackIndexImpl();

    /** The command-based ctor used by derived classes of this class */
    protected SoGLRenderPassElement(Inventor.ConstructorCommand dontCallUserCtor, String nativeTypeName, Object... unused) {
        super(dontCallUserCtor, nativeTypeName,  unused);
        initializeFields();
    }

    protected SoGLRenderPassElement(Inventor.ConstructorCommand makeNativeCall, long nativeResourceHandle) {
        super(makeNativeCall, nativeResourceHandle);
        initializeFields();
    }

    static native String getClassTypeId();

    private native static long copyMatchInfoImpl(long nativeResourceHandle);

    /**
     * Returns a copy of the element that can be used for comparing two instances of the element to figure out if they are the same.
     * By default, this method will return an instance of the same class as this element, with the same type id. If the element
     * contains data in addition to the type id, a new element must be created and the data must be copied. Typically, only
     * elements that affect rendering in some way (by calling OpenGL) need to store additional data, so that cached information
     * (like display lists) can be invalidated accordingly.
     */
    @Override
    protected SoElement copyMatchInfo() {
        acquireLock(ObjectManager.globalLock); try {
            // The returned handle is mapped to a managed SoElement, so the copy's lifetime is tied
            // to the object manager.
            return ObjectManager.getManagedObjectFor(SoElement.class, copyMatchInfoImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private native static boolean matchesImpl(long nativeResourceHandle, long nativeResourcea);

    @Override
    protected boolean matches(SoElement element)  {
        acquireLock(ObjectManager.globalLock);
        try {
            // A null element is passed as the zero handle; native code decides what that matches.
            return matchesImpl(getNativeResourceHandle(), element != null ? element.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    protected SoGLRenderPassElement() {
        // The native element is created under the global lock before the subclass is registered,
        // because registration needs a valid handle.
        this(ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class<?> derivedClass = this.getClass();
        // Passing the saved stack index keeps one index per Java subclass across all its
        // instances.
        int derivedClassStackIndex = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(derivedClass), NativeTypeMap.getNativeTypeName(derivedClass), ElementManager.getSavedClassStackIndex(derivedClass));
        ElementManager.saveClassStackIndex(derivedClass, derivedClassStackIndex);
    }

    private native static void initImpl(long nativeResourceHandle, long nativeResourcea);

    @Override
    protected void init(com.calnedor.inventor.misc.SoState state)  {
        acquireLock(ObjectManager.globalLock);
        try {
            initImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Static accessor; a null state is forwarded as the zero handle rather than rejected.
     */
    public static int get(SoState state) {
        ObjectManager.globalLock.lock(); try {
            return getImpl((state != null)?state.getNativeResourceHandle():Inventor.ZeroHandle);
        } finally { ObjectManager.globalLock.unlock(); }
    }

    private native static long ctorImpl();

    private native static void setImpl(long nativeResourcea, int value);

    /**
     * Sets the pass value on the given state under the global lock; a null state becomes the zero
     * handle.
     */
    public static void set(SoState state, int value) {
        ObjectManager.globalLock.lock(); try {
            setImpl((state != null)?state.getNativeResourceHandle():Inventor.ZeroHandle, value);
        } finally { ObjectManager.globalLock.unlock(); }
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

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

}
