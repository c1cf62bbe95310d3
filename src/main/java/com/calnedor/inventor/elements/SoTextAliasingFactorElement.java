package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

/**
 * Holds a single float value per state, read and written through the static get and set.
 */
public class SoTextAliasingFactorElement extends SoFloatElement {

    private static native long ctorImpl();

    /**
     * Native construction is locked here because it runs inside the this(...) call, before
     * instance locking is possible.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    static {
        // Native type setup runs at class load, before any native accessor can be used.
        nativeDerivedClassInit();
    }

    /**
     * This function is provided to initialize the
     * defined type information for this class.
     */
    private static native void nativeDerivedClassInit();

    private static native int initCustomClass(long customElementHandle, Inventor elementObject, boolean isCustomClass, String superClassTypeName, int superClassStackIndex);

    private static native int getClassStackIndexImpl();

    private static native float getDefaultImpl();

    private static native float getImpl(long state);

    protected SoTextAliasingFactorElement(ConstructorCommand cc, String command, Object... args) {
        super(cc, command, args);
        initializeFields();
    }

    protected SoTextAliasingFactorElement(ConstructorCommand cc, long nativeHandle) {
        super(cc, nativeHandle);
        initializeFields();
    }

    /*=========================================*
     * ADVANCED USE FUNCTION - INVENTOR SUBCLASSING HELPERS  *
     *=========================================*/

    /**
     * Function to be called by derived classes that are added to the database
     * via initClass() or SO_ELEMENT_INIT_CLASS (SoEnabledElementsList).
     */
    static native String getClassTypeId();

    /**
     * Just a usual immediate setter.
     */
    private static native void setImpl(long state, float val);

    /**
     * Overrides this method to initialize element on pushing,
     * It should not be used without very good reason.
     */
    private static native void initImpl(long nativeResourceHandle, long state);

    @Override
    protected void init(SoState state) {
        this.acquireLock(ObjectManager.globalLock);
        try {
            // A null state is passed as ZeroHandle.
            initImpl(getNativeResourceHandle(), (state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle));
        }
        finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Creates a native instance and registers the class stack index of this class.
     */
    protected SoTextAliasingFactorElement() {
        // Builds the native object first because registration below needs its handle.
        this(ConstructorCommand.CreateFromInstance, ctorImplSync());
        final Class cls = getClass();
        final boolean isCustom = NativeTypeMap.processCustomClass(cls);
        final String superTypeName = NativeTypeMap.getNativeTypeName(cls);
        // The index saved for this runtime class by an earlier instance is reused in the native
        // registration.
        final int superClassStackIndex = ElementManager.getSavedClassStackIndex(cls);
        final int classStackIndex = initCustomClass(getNativeResourceHandle(), this, isCustom, superTypeName, superClassStackIndex);
        // Saves the returned index so later instances of the same class pass it back.
        ElementManager.saveClassStackIndex(cls, classStackIndex);
    }

    /*========================================*
     * This is all from the Elements Macros   *
     *========================================*/

    /**
     * @deprecated
     * This is coherent with SO_ELEMENT_INTERNAL_SOURCE
     */

    @Deprecated
    public static int getClassStackIndex() {
        ObjectManager.globalLock.lock();
        try {
            return getClassStackIndexImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * default value of this element
     */
    public static float getDefault() {
        ObjectManager.globalLock.lock();
        try {
            return getDefaultImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public static float get(SoState state) {
        ObjectManager.globalLock.lock();
        try {
            return getImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * The float is passed on unchanged; no range or NaN check is made here.
     */
    public static void set(SoState state, float val) {
        ObjectManager.globalLock.lock();
        try {
            setImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, val);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

}
