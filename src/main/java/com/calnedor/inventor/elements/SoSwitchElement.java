package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

/**
 * Holds a single int value per state, read and written through the static get and set.
 */
public class SoSwitchElement extends SoInt32Element {
    private static native long ctorImpl();

    /**
     * Native construction runs under the global lock because it happens inside the this(...) call,
     * before the instance exists.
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
        // Loads the native type information when the class is first used, before any native
        // accessor is called.
        nativeDerivedClassInit();
    }

    /**
     * This function is provided to initialize the
     * defined type information for this class.
     */
    private static native void nativeDerivedClassInit();

    private static native int initCustomClass(long customElementHandle, Inventor elementObject, boolean isCustomClass, String superClassTypeName, int superClassStackIndex);

    private static native int getClassStackIndexImpl();

    private static native int getDefaultImpl();

    private static native int getImpl(long state);

    protected SoSwitchElement(ConstructorCommand cc, String command, Object... args) {
        super(cc, command, args);
        initializeFields();
    }

    protected SoSwitchElement(ConstructorCommand cc, long nativeHandle) {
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
    private static native void setImpl(long state, int val);

    /**
     * Overrides this method to initialize element on pushing,
     * It should not be used without very good reason.
     */
    private static native void initImpl(long nativeResourceHandle, long state);

    @Override
    protected void init(SoState state) {
        // Uses the instance lock helpers, while the static accessors lock the global lock
        // directly.
        this.acquireLock(ObjectManager.globalLock);
        try {
            initImpl(getNativeResourceHandle(), (state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle));
        }
        finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Creates a native instance and registers the class stack index of this class.
     */
    protected SoSwitchElement() {
        // Creates the native element first because the steps below need its handle.
        this(ConstructorCommand.CreateFromInstance, ctorImplSync());
        final Class cls = getClass();
        final boolean isCustom = NativeTypeMap.processCustomClass(cls);
        final String superTypeName = NativeTypeMap.getNativeTypeName(cls);
        // A stack index saved for this Java class by an earlier instance is passed back so
        // registration reuses it.
        final int superClassStackIndex = ElementManager.getSavedClassStackIndex(cls);
        final int classStackIndex = initCustomClass(getNativeResourceHandle(), this, isCustom, superTypeName, superClassStackIndex);
        // Saves the native-assigned index for later instances of the same class.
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
    public static int getDefault() {
        ObjectManager.globalLock.lock();
        try {
            return getDefaultImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public static int get(SoState state) {
        ObjectManager.globalLock.lock();
        try {
            // A null state becomes ZeroHandle; no null check is made in Java.
            return getImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public static void set(SoState state, int val) {
        ObjectManager.globalLock.lock();
        try {
            // Stores val without any range check in Java.
            setImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, val);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

}
