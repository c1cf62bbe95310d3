package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

/**
 * Integer element used for interactive switching.
 */
public class SoInteractiveSwitchElement extends SoInt32Element {
    static {
        // Native class registration runs once, when the class is loaded, before anything else uses
        // this element.
        nativeDerivedClassInit();
    }
    @Override
    protected void init(SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            // Initialization is delegated to the native element with the state handle, which is
            // zero for a null state.
            initImpl(
                getNativeResourceHandle(),
                state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle
            );
        } finally { releaseLock(ObjectManager.globalLock); }
    }
    private static native void initImpl(
        // Native handle of the current object
        long self_resourceHandle,

        // Pointer to the current state
        long state);

    /**
     * Get the class stack index for SoInteractiveSwitchElement.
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
    private static native int getClassStackIndexImpl();

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native long ctorImpl();

    /**
     * Wraps an existing native object.
     * @param command how the instance is created
     * @param initializer the handle of the native object
     */
    protected SoInteractiveSwitchElement(Inventor.ConstructorCommand command, long initializer) {
        super(command, initializer);
        initializeFields();
    }

    /**
     * Creates the instance from a class type id.
     * @param command how the instance is created
     * @param classTypeId the native class type id
     * @param args the arguments passed on to the native creation
     */
    protected SoInteractiveSwitchElement(Inventor.ConstructorCommand command, String classTypeId, Object... args) {
        super(command, classTypeId, args);
        initializeFields();
    }

    private static native void nativeDerivedClassInit();
    static native String getClassTypeId();

    // Registers a custom derived class with the native side and returns its class stack index.
    private static native int initCustomClass(
        long self_resourceHandle,
        Inventor callbackHandler,
        boolean addCustomClassInfo,
        String nativeTypeName,
        int previousClassIndex);

    /** Constructor for derived classes */
    protected SoInteractiveSwitchElement() {
        // The native object is created under the global lock, then the runtime subclass is
        // registered.
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class cls = getClass();
        // The subclass's saved stack index is sent, so all its instances share one slot.
        int new_stackIndex = initCustomClass(getNativeResourceHandle(), 
            this,
            NativeTypeMap.processCustomClass(cls),
            NativeTypeMap.getNativeTypeName(cls),
            ElementManager.getSavedClassStackIndex(cls));

        // Caches the index returned by the native side for later instances of this class.
        ElementManager.saveClassStackIndex(cls, new_stackIndex);
    }

    /**
     * The default index comes from native code, read under the global lock.
     */
    public static int getDefault() { 
        ObjectManager.globalLock.lock();
        try {
           return getDefaultImpl( 
           );    
       } finally { 
           ObjectManager.globalLock.unlock(); 
       }
    }    
    private static native int getDefaultImpl (
    );

    public static int get(SoState state) { 
        ObjectManager.globalLock.lock();
        try {
           // A null state is passed as the zero handle, and the native call decides what is
           // returned.
           return getImpl( 
               state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle
           );    
       } finally { 
           ObjectManager.globalLock.unlock(); 
       }
    }    
    private static native int getImpl (
            long state_resourceHandle);

    public static void set(SoState state,
                int index) { 
        ObjectManager.globalLock.lock();
        try {
           // The index is passed unchanged; no range check is done on the Java side.
           setImpl( 
               state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle,
               index
           );    
       } finally { 
           ObjectManager.globalLock.unlock(); 
       }
    }    
    private static native void setImpl (
            long state_resourceHandle,
            int index);

}
