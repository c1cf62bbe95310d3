/*
 * Wraps a native accumulated state element that stores an interactive complexity node and answers
 * complexity-dependent field values for a traversal state. Most methods take
 * ObjectManager.globalLock, pass native handles to a native counterpart, and release the lock in a
 * finally block, so a native exception still frees it. Any null argument is sent as
 * Inventor.ZeroHandle. Static methods work from a given state alone, while the protected instance
 * methods also pass this element's own handle. The no-argument constructor creates a native object
 * first, then registers the concrete subclass and records its class stack index in ElementManager.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSField;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoInteractiveComplexity;

//
// State element for SoInteractiveComplexity.
//
public class SoInteractiveComplexityElement extends SoAccumulatedElement {
    static {
        // Runs once when the class is loaded, before any instance of this class is built.
        nativeDerivedClassInit();
    }
    /**
     * Holds the last state handed to setElt on the Java side; nothing in this class reads it back.
     */
    private SoState m_state_setElt;
    /**
     * Forwards element initialisation for the given state to native code under the global lock; a
     * null state reaches native code as Inventor.ZeroHandle.
     */
    @Override
    protected void init(SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            initImpl(
                getNativeResourceHandle(),
                state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle
            );
        } finally { releaseLock(ObjectManager.globalLock); }
    }
    private static native void initImpl(
        // Native handle of the current object
        long self_resourceHandle,

        // The state on which to perform the operation.
        long state);

    /**
     * Passes this element and the state to the native push under the global lock.
     */
    @Override
    public void push(SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            pushImpl(
                getNativeResourceHandle(),
                state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle
            );
        } finally { releaseLock(ObjectManager.globalLock); }
    }
    private static native void pushImpl(
        // Native handle of the current object
        long self_resourceHandle,

        // The state on which to perform the operation.
        long state);

    /**
     * Both the state and the element that was on top before the pop are passed as handles; either
     * may be null and then travels as Inventor.ZeroHandle.
     */
    @Override
    public void pop(SoState state, SoElement prevTopElement) {
        acquireLock(ObjectManager.globalLock);
        try {
            popImpl(
                getNativeResourceHandle(),
                state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle,
                prevTopElement != null ? prevTopElement.getNativeResourceHandle().longValue() : Inventor.ZeroHandle
            );
        } finally { releaseLock(ObjectManager.globalLock); }
    }
    private static native void popImpl(
        // Native handle of the current object
        long self_resourceHandle,

        // The state on which to perform the operation.
        long state,

        // The previous top element in the global stack.
        long prevTopElement);

    /**
     * Get the class stack index for SoInteractiveComplexityElement.
     */
    @Deprecated
    public static int getClassStackIndex() {
        // The index comes from native code and is read under the same global lock as the other
        // calls.
        ObjectManager.globalLock.lock();
        try {
            return getClassStackIndexImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native int getClassStackIndexImpl();

    /**
     * Creates a fresh native element under the lock and returns its handle; it is static so the
     * no-argument constructor can call it inside this(...) before the object exists.
     */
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
    protected SoInteractiveComplexityElement(Inventor.ConstructorCommand command, long initializer) {
        // Wraps the handle given by the caller; initializeFields runs after super, so the base
        // part is already set up.
        super(command, initializer);
        initializeFields();
    }

    /**
     * Creates the instance from a class type id.
     * @param command how the instance is created
     * @param classTypeId the native class type id
     * @param args the arguments passed on to the native creation
     */
    protected SoInteractiveComplexityElement(Inventor.ConstructorCommand command, String classTypeId, Object... args) {
        // Lets the base class build the native object from the type id and args, then sets up
        // fields the same way as the handle constructor.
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
    protected SoInteractiveComplexityElement() {
        // The native object must exist before registration, because initCustomClass below needs
        // its handle.
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
        // getClass gives the runtime subclass, so each derived class is registered and indexed
        // under its own Class key.
        Class cls = getClass();
        // Sends the native type name and any index saved earlier for this class; the index
        // returned is stored on the next line.
        int new_stackIndex = initCustomClass(getNativeResourceHandle(), 
            this,
            NativeTypeMap.processCustomClass(cls),
            NativeTypeMap.getNativeTypeName(cls),
            ElementManager.getSavedClassStackIndex(cls));

        // Saving after every construction keeps ElementManager's entry equal to the latest index
        // native code returned for this class.
        ElementManager.saveClassStackIndex(cls, new_stackIndex);
    }

    /**
     * Get the scalar depending on the complexity field and its value.
     */
    protected double getScalarFieldValueInternal(SoState state, SoSField field) { 
       // Evaluates the field against this element for the state; native code picks the scalar from
       // the complexity field and its value.
       acquireLock(ObjectManager.globalLock);
        try {
           return getScalarFieldValueInternalImpl( 
               getNativeResourceHandle(),
               state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle,
               field != null ? field.getNativeResourceHandle().longValue() : Inventor.ZeroHandle
           );    
       } finally { 
           releaseLock(ObjectManager.globalLock); 
       }
    }    
    private static native double getScalarFieldValueInternalImpl (
            long self_resourceHandle,
            long state_resourceHandle,
            long field_resourceHandle);

    /**
     * Get the boolean depending on the complexity field and its value.
     */
    protected boolean getBooleanFieldValueInternal(SoState state, SoSFBool boolField) { 
       // Instance counterpart of getBooleanFieldValue, evaluated against this element's native
       // handle.
       acquireLock(ObjectManager.globalLock);
        try {
           return getBooleanFieldValueInternalImpl( 
               getNativeResourceHandle(),
               state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle,
               boolField != null ? boolField.getNativeResourceHandle().longValue() : Inventor.ZeroHandle
           );    
       } finally { 
           releaseLock(ObjectManager.globalLock); 
       }
    }    
    private static native boolean getBooleanFieldValueInternalImpl (
            long self_resourceHandle,
            long state_resourceHandle,
            long boolField_resourceHandle);

    /**
     * Asks native code for the interactive complexity node this element holds for the given field,
     * and wraps the returned handle as a managed Java object via ObjectManager.
     */
    protected SoInteractiveComplexity findComplexity(SoSField field) { 
       acquireLock(ObjectManager.globalLock);
        try {
           return ObjectManager.getManagedObjectFor(SoInteractiveComplexity.class, findComplexityImpl( 
               getNativeResourceHandle(),
               field != null ? field.getNativeResourceHandle().longValue() : Inventor.ZeroHandle
           ));    
       } finally { 
           releaseLock(ObjectManager.globalLock); 
       }
    }    
    private static native long findComplexityImpl (
            long self_resourceHandle,
            long field_resourceHandle);

    /**
     * Get the enum value depending on the complexity field and its value.
     */
    protected int getEnumFieldValueInternal(SoState state, SoSFEnum<?> enumField) { 
       // Like the boolean and scalar variants, but the result is the enum's int value.
       acquireLock(ObjectManager.globalLock);
        try {
           return getEnumFieldValueInternalImpl( 
               getNativeResourceHandle(),
               state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle,
               enumField != null ? enumField.getNativeResourceHandle().longValue() : Inventor.ZeroHandle
           );    
       } finally { 
           releaseLock(ObjectManager.globalLock); 
       }
    }    
    private static native int getEnumFieldValueInternalImpl (
            long self_resourceHandle,
            long state_resourceHandle,
            long enumField_resourceHandle);

    // Stores the given complexity node in this element.
    protected void setElt(SoState state,
        SoInteractiveComplexity cplx ) {

        // The state is stored before the lock is taken, so the field is set even if the native
        // call then fails.
        this.m_state_setElt = state;
        acquireLock(ObjectManager.globalLock);

        try {
            setEltImpl( 
               getNativeResourceHandle(),
               state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle,
               cplx != null ? cplx.getNativeResourceHandle().longValue() : Inventor.ZeroHandle
            );
       } finally { 
           releaseLock(ObjectManager.globalLock); 
        }
    }
    private static native void setEltImpl (
            long self_resourceHandle,
            long state_resourceHandle,
            long cplx_resourceHandle);

    /**
     * Static form of getBooleanFieldValueInternal: it takes no element and lets native code
     * resolve the value from the state alone.
     */
    public static boolean getBooleanFieldValue(SoState state,
                    SoSFBool boolField) { 
        ObjectManager.globalLock.lock();
        try {
           return getBooleanFieldValueImpl( 
               state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle,
               boolField != null ? boolField.getNativeResourceHandle().longValue() : Inventor.ZeroHandle
           );    
       } finally { 
           ObjectManager.globalLock.unlock(); 
       }
    }    
    private static native boolean getBooleanFieldValueImpl (
            long state_resourceHandle,
            long boolField_resourceHandle);

    /**
     * Same pattern as getBooleanFieldValue but returns a double for a scalar field; a null state
     * or field is sent as Inventor.ZeroHandle.
     */
    public static double getScalarFieldValue(SoState state,
                    SoSField field) { 
        ObjectManager.globalLock.lock();
        try {
           return getScalarFieldValueImpl( 
               state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle,
               field != null ? field.getNativeResourceHandle().longValue() : Inventor.ZeroHandle
           );    
       } finally { 
           ObjectManager.globalLock.unlock(); 
       }
    }    
    private static native double getScalarFieldValueImpl (
            long state_resourceHandle,
            long field_resourceHandle);

    /**
     * Returns the enum value as an int; the wildcard lets any SoSFEnum type be passed.
     */
    public static int getEnumFieldValue(SoState state,
                    SoSFEnum<?> enumField) { 
        ObjectManager.globalLock.lock();
        try {
           return getEnumFieldValueImpl( 
               state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle,
               enumField != null ? enumField.getNativeResourceHandle().longValue() : Inventor.ZeroHandle
           );    
       } finally { 
           ObjectManager.globalLock.unlock(); 
       }
    }    
    private static native int getEnumFieldValueImpl (
            long state_resourceHandle,
            long enumField_resourceHandle);

    /**
     * Puts the complexity node into the given state through native code; a null node is sent as
     * Inventor.ZeroHandle.
     */
    public static void set(SoState state,
            SoInteractiveComplexity cplx ) { 
        ObjectManager.globalLock.lock();
        try {
           setImpl( 
               state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle,
               cplx != null ? cplx.getNativeResourceHandle().longValue() : Inventor.ZeroHandle
           );    
       } finally { 
           ObjectManager.globalLock.unlock(); 
       }
    }    
    private static native void setImpl (
            long state_resourceHandle,
            long cplx_resourceHandle);

}
