/*
 * Wraps a native element that stores how materials are bound to shapes as an integer in a
 * traversal state. The Bindings enum takes each constant's integer from native getters while the
 * enum is initialized, and the deprecated int constants read the same getters. getDefault and get
 * map the native integer back to a Bindings constant through IntegerValuedEnumHelper.fromIntValue,
 * and set sends binding.getValue(). Each call runs under ObjectManager.globalLock, and
 * construction registers the runtime class with the native type system just as the other element
 * wrappers do.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

// Inventor class: SoMaterialBindingElement
public class SoMaterialBindingElement extends SoInt32Element
{
    //----------------------------------------------------------------------------
    //! This identifies how materials are bound.
    public enum Bindings implements IntegerValuedEnum
    {
        //!  Whole object has the same material
        OVERALL(getOVERALL()),
        
        //!  One material for each part
        PER_PART(getPERPART()),
        
        //!  One material for each indexed part
        PER_PART_INDEXED(getPERPARTINDEXED()),
        
        //!  One material for each face
        PER_FACE(getPERFACE()),
        
        //!  One material for each indexed face
        PER_FACE_INDEXED(getPERFACEINDEXED()),
        
        //!  One material for each vertex
        PER_VERTEX(getPERVERTEX()),
        
        //!   One material for each indexed vertex
        PER_VERTEX_INDEXED(getPERVERTEXINDEXED());

        /**
         * The native integer for this binding, fixed when the enum constant is created.
         */
        private final int value;

        /**
         * Each constant's argument comes from a native getter, so initializing Bindings needs the
         * native methods to be linked, or Java throws UnsatisfiedLinkError.
         */
        Bindings(int value)
        {
            this.value = value;
        }

        /**
         * Seven getters, one for each constant, each returning the native integer for its binding.
         */
        private static native int getPERVERTEX();
        private static native int getPERFACEINDEXED();
        private static native int getPERVERTEXINDEXED();
        private static native int getPERPART();
        private static native int getOVERALL();
        private static native int getPERFACE();
        private static native int getPERPARTINDEXED();

        @Override
        public int getValue()
        {
            return value;
        }

        @Deprecated
        public static Bindings fromValue(int value)
        {
            // Delegates to valueOf(int), so both names give the same lookup.
            return valueOf(value);
        }

        public static Bindings valueOf(int value)
        {
            // Finds the constant whose getValue() matches, by way of the shared IntegerValuedEnum
            // helper.
            return IntegerValuedEnumHelper.fromIntValue(Bindings.class, value);
        }
    }
    
    //----------------------------------------------------------------------------
    //!  Whole object has the same material
    @Deprecated public static final int OVERALL = Bindings.getOVERALL();
    
    //!  One material for each part
    @Deprecated public static final int PER_PART = Bindings.getPERPART();
    
    //!  One material for each indexed part
    @Deprecated public static final int PER_PART_INDEXED = Bindings.getPERPARTINDEXED();
    
    //!  One material for each face
    @Deprecated public static final int PER_FACE = Bindings.getPERFACE();
    
    //!  One material for each indexed face
    @Deprecated public static final int PER_FACE_INDEXED = Bindings.getPERFACEINDEXED();
    
    //!  One material for each vertex
    @Deprecated public static final int PER_VERTEX = Bindings.getPERVERTEX();
    
    //!  One material for each indexed vertex
    @Deprecated public static final int PER_VERTEX_INDEXED = Bindings.getPERVERTEXINDEXED();

    
    static
    {
        // Runs the native class setup when SoMaterialBindingElement is initialized, before any
        // instance or static accessor uses the element's other natives.
        nativeDerivedClassInit();
    }

    
    private static native void setImpl(long state, int binding);
    private static native int getDefaultImpl();
    private static native void initImpl(long handle, long state);
    private static native long ctorImpl();
    private static native int getImpl(long state);

    private static native void nativeDerivedClassInit();

    /**
     * Helper so the lock can be held around ctorImpl even though this(...) must come first in the
     * constructor.
     */
    private static long ctorImplSync()
    {
        ObjectManager.globalLock.lock();
        try
        {
            return ctorImpl(); 
        }
        finally
        {
            // The lock is released in finally, so a native failure cannot leave it held.
            ObjectManager.globalLock.unlock();
        }
    }        

    private static native int initCustomClass(long handle, Inventor class_for_custom_init,
                                                            boolean needCustomClassInit, String customClassName, int parentIndex);
    private static native int getClassStackIndexImpl();

    // Inventor constructor
    protected SoMaterialBindingElement(ConstructorCommand flagSetter, long handle)
    {
        super(flagSetter, handle);

        initializeFields();
    }

    protected SoMaterialBindingElement(ConstructorCommand flagSetter, String className, Object ... ctorParams)
    {
        super(flagSetter, className, ctorParams);


        initializeFields();
    }
    
    native static String getClassTypeId();

    // Creates the native element and registers custom subclasses with the native type system.
    protected SoMaterialBindingElement()
    {
        // The native element is created first, because initCustomClass below needs its handle.
        this(ConstructorCommand.CreateFromInstance, ctorImplSync());
        final Class<?> ourClass = this.getClass();
        // True when this runtime class, such as a user subclass, still needs native type
        // registration.
        final boolean needCustomInit = NativeTypeMap.processCustomClass(ourClass);
        final String customClassName = NativeTypeMap.getNativeTypeName(ourClass);
        // The stack index saved by an earlier construction of this class is passed as parentIndex,
        // and the returned index is saved for the next one.
        final int typeIdIndex = initCustomClass(getNativeResourceHandle(),
                                                  this,
                                                  needCustomInit,
                                                  customClassName,
                                                  ElementManager.getSavedClassStackIndex(ourClass));
        ElementManager.saveClassStackIndex(ourClass, typeIdIndex);
    }
    
    //! From SoElement:
    
    //! Initializes element at beginning of action.
    //!
    protected void init(SoState state)
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            // A null state is passed as Inventor.ZeroHandle rather than being dereferenced.
            initImpl(getNativeResourceHandle(),
                     (state != null) ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
    //! Returns the default material binding type.
    //!
    public static Bindings getDefault()
    {
        ObjectManager.globalLock.lock();
        try
        {
            // Converts the native default integer into its Bindings constant.
            return IntegerValuedEnumHelper.fromIntValue(Bindings.class, getDefaultImpl());
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
    }
    
    //! Returns current material binding type.
    //!
    public static Bindings get(SoState state)
    {
        ObjectManager.globalLock.lock();
        try
        {
            final long stateHandle = (state != null) ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle;
            // The state's current binding comes back as an integer and is mapped to the enum in
            // the same way as getDefault.
            return IntegerValuedEnumHelper.fromIntValue(Bindings.class, getImpl(stateHandle));
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
    }

    //! Sets the current material binding type.
    //!
    public static void set(SoState state, Bindings binding)
    {
        ObjectManager.globalLock.lock();
        try
        {
            final long stateHandle = (state != null) ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle;
            // binding is dereferenced without a null check, so a caller must pass a non-null
            // Bindings. A null state becomes Inventor.ZeroHandle.
            setImpl(stateHandle, binding.getValue());
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
    }

    @Deprecated
    public static int getClassStackIndex()
    {
        ObjectManager.globalLock.lock();
        try
        {
            // Reads the native class stack index under the same global lock as all other calls.
            return getClassStackIndexImpl();
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
    }
}
