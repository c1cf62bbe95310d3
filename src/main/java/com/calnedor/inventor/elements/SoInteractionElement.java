package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

/**
 * Element that tracks whether an interaction is in progress.
 */
public class SoInteractionElement extends SoElement {
    static {
        // Native class registration runs once, when the class is loaded, so it happens before any
        // element is used.
        nativeDerivedClassInit();
    }
    /**
     * Holds a reference to the last state given to setElt.
     */
    private SoState m_state_setElt;
    @Override
    protected boolean matches(SoElement elt) {
        acquireLock(ObjectManager.globalLock);
        try {
            // A null element is sent as the zero handle instead of being dereferenced.
            return matchesImpl(
                getNativeResourceHandle(),
                elt != null ? elt.getNativeResourceHandle().longValue() : Inventor.ZeroHandle
            );
        } finally { releaseLock(ObjectManager.globalLock); }
    }
    private static native boolean matchesImpl(
        // Native handle of the current object
        long self_resourceHandle,

        // Native handle of the element to compare with.
        long elt);

    /**
     * Gets the number of elapsed frames.
     */
    public static int getElapsedFrames(SoState state) { 
        // Every static query goes through the one global lock, so native state reads never overlap
        // with other wrapper calls.
        ObjectManager.globalLock.lock();
        try {
           // A null state becomes the zero handle, and the native call decides what to return for
           // it.
           return getElapsedFramesImpl( 
               state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle
           );    
       } finally { 
           ObjectManager.globalLock.unlock(); 
       }
    }    
    private static native int getElapsedFramesImpl (
            long state_resourceHandle);

    // returns the elapsed time in seconds
    public static double getElapsedSeconds(SoState state) { 
        ObjectManager.globalLock.lock();
        try {
           return getElapsedSecondsImpl( 
               state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle
           );    
       } finally { 
           ObjectManager.globalLock.unlock(); 
       }
    }    
    private static native double getElapsedSecondsImpl (
            long state_resourceHandle);

    // returns TRUE if the element is in interaction.
    public static boolean isInteracting(SoState state) { 
        ObjectManager.globalLock.lock();
        try {
           return isInteractingImpl( 
               state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle
           );    
       } finally { 
           ObjectManager.globalLock.unlock(); 
       }
    }    
    private static native boolean isInteractingImpl (
            long state_resourceHandle);

    // sets the interaction state in the given state
    public static void set(SoState state,
                boolean interacting) { 
        ObjectManager.globalLock.lock();
        try {
           // The flag is written into the given state through the native layer, and a null state
           // is passed as the zero handle.
           setImpl( 
               state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle,
               interacting
           );    
       } finally { 
           ObjectManager.globalLock.unlock(); 
       }
    }    
    private static native void setImpl (
            long state_resourceHandle,
            boolean interacting);

    /**
     * Get the class stack index for SoInteractionElement.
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
    protected SoInteractionElement(Inventor.ConstructorCommand command, long initializer) {
        super(command, initializer);
        initializeFields();
    }

    /**
     * Creates the instance from a class type id.
     * @param command how the instance is created
     * @param classTypeId the native class type id
     * @param args the arguments passed on to the native creation
     */
    protected SoInteractionElement(Inventor.ConstructorCommand command, String classTypeId, Object... args) {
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
    protected SoInteractionElement() {
        // The native object is built first, under the global lock, then registered for the runtime
        // subclass.
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class cls = getClass();
        int new_stackIndex = initCustomClass(getNativeResourceHandle(), 
            this,
            NativeTypeMap.processCustomClass(cls),
            NativeTypeMap.getNativeTypeName(cls),
            ElementManager.getSavedClassStackIndex(cls));

        // Stores the returned stack index per class, so later instances reuse it.
        ElementManager.saveClassStackIndex(cls, new_stackIndex);
    }


    /**
     * Sets the interaction state in this element.
     */
    protected void setElt(SoState state,
            boolean interacting) {

        // The state is kept on the Java side before the native call; a null state is stored as
        // null.
        this.m_state_setElt = state;
       acquireLock( ObjectManager.globalLock );

        try {
            // Passes this element, the state and the flag; a null state goes through as the zero
            // handle.
            setEltImpl( 
               getNativeResourceHandle(),
               state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle,
               interacting
            );
       } finally { 
           releaseLock( ObjectManager.globalLock ); 
        }
    }
    private static native void setEltImpl (
            long self_resourceHandle,
            long state_resourceHandle,
            boolean interacting);

}
