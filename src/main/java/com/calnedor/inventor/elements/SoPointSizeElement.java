/*
 * Binds a float-valued element that holds the point size to native code. Every Java method
 * forwards to a static native function while holding ObjectManager.globalLock, and converts Java
 * objects to native handles on the way. The static get, set and getDefault work on a state's
 * handle, while init works on this element's own handle together with a state. The no-argument
 * constructor first creates the native object, then registers the runtime subclass with native
 * code and stores the stack index that comes back.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

/**
 * The SoPointSizeElement class is an element that contains the current point
 * size.
 */
public class SoPointSizeElement extends SoFloatElement {

    private static native void nativeDerivedClassInit();

    static {
        // Runs once when the class is initialized, so native setup happens before any other native
        // method of this class can be reached.
        nativeDerivedClassInit();
    }

    private static native float getDefaultImpl();

    static native String getClassTypeId();

    private static native int getClassStackIndexImpl();

    private static native void initImpl(long resource, long state);

    private static native float getImpl(long state);

    private static native void setImpl(long state, float size);

    private static native int initCustomClass(long resource, Inventor general,
                                              boolean dynamic, String typeName, int index);

    private static native long ctorImpl();

    /* Thread-safe native call */
    private static long ctorImplSync() {
        // The method is static because it is evaluated as an argument of this(...), where no
        // instance member may be used yet. The finally block releases the lock even if ctorImpl
        // throws.
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Constructor for a derived custom element class.
     */
    protected SoPointSizeElement(ConstructorCommand command, String dummy,
                                 Object... type) {
        super(command, dummy, type);
        initializeFields();
    }

    protected SoPointSizeElement(ConstructorCommand command, long nativeHandle) {
        super(command, nativeHandle);
        initializeFields();
    }

    protected SoPointSizeElement() {
        this(ConstructorCommand.CreateFromInstance, ctorImplSync());

        // getClass() yields the runtime subclass, so each custom subclass gets its own
        // registration and its own saved stack index rather than sharing this class's.
        Class<?> derivedClass = this.getClass();

        // The index previously saved for the subclass goes into initCustomClass, and the value it
        // returns replaces it, so later constructions of the same subclass start from the updated
        // index.
        ElementManager.saveClassStackIndex(
                derivedClass,
                initCustomClass(getNativeResourceHandle(), this,
                        NativeTypeMap.processCustomClass(derivedClass),
                        NativeTypeMap.getNativeTypeName(derivedClass),
                        ElementManager.getSavedClassStackIndex(derivedClass)));
    }

    @Override
    protected void init(SoState state) {
        // Thread-safe native call made from an overridden method
        acquireLock(ObjectManager.globalLock);
        try {
            initImpl(
                    getNativeResourceHandle().longValue(),
                    (state != null) ? state.getNativeResourceHandle()
                            .longValue() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    @Deprecated
    public static int getClassStackIndex() {
        // Thread-safe native call
        ObjectManager.globalLock.lock();
        try {
            return getClassStackIndexImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Default point size.
     */
    public static float getDefault() {
        // Thread-safe native call
        ObjectManager.globalLock.lock();
        try {
            return (getDefaultImpl());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Return current point size.
     */
    public static float get(SoState state) {
        // Thread-safe native call
        ObjectManager.globalLock.lock();
        try {
            // A null state is sent as Inventor.ZeroHandle rather than dereferenced, so no
            // NullPointerException arises in Java; what follows from that handle is decided by
            // getImpl.
            return (getImpl((state != null) ? state.getNativeResourceHandle()
                    .longValue() : Inventor.ZeroHandle));
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Sets the point size in the state <i>state</i> to <i>newSize</i>.
     */
    public static void set(SoState state, float newSize) {
        // Thread-safe native call
        ObjectManager.globalLock.lock();
        try {
            setImpl((state != null) ? state.getNativeResourceHandle()
                    .longValue() : Inventor.ZeroHandle, newSize);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

}
