/*
 * Stores and reads a state's normal binding, translating between the native integer and the
 * Bindings enum. Each Bindings constant takes its integer from a native getter when the enum
 * initializes, and the deprecated int constants call the same getters. get and getDefault map
 * native integers to constants with IntegerValuedEnumHelper.fromIntValue, and set sends the
 * constant's getValue back. All static accessors hold ObjectManager.globalLock around one native
 * call and release it in finally.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

/**
 * 
 * This element stores the current normal-binding in the state. The 
 * normal-binding is stored as an enumerated integer of the various types 
 * of possible bindings.<br><br>
 * 
 * These are defined in the Bindings enumeration. The allowed bindings are: 
 * OVERALL, PER_PART, PER_PART_INDEXED, PER_FACE, PER_FACE_INDEXED,
 * PER_VERTEX and PER_VERTEX_INDEXED.
 * 
 */
public class SoNormalBindingElement extends SoInt32Element
{  
    
    // Native Function Declarations
    static private native long ctorImpl();
    static private native void nativeDerivedClassInit();
    static private native int initCustomClass(long handle, Inventor instance, boolean isCustomClass, String nativeTypeName, int classStackIndex);
    static native String getClassTypeId();
    static private native int getClassStackIndexImpl();
    static private native void initImpl(long handle, long stateHandle);
    static private native int getImpl(long stateHandle);
    static private native int getDefaultImpl();
    static private native void setImpl(long stateHandle, int binding);
    
    /**
     * No constant has a value written in Java; each is fetched from a native getter, so the
     * numbering follows the native side.
     */
    public static enum Bindings implements IntegerValuedEnum   
    {
        OVERALL(getOVERALL()),
        PER_PART(getPERPART()),
        PER_PART_INDEXED(getPERPARTINDEXED()),
        PER_FACE(getPERFACE()),
        PER_FACE_INDEXED(getPERFACEINDEXED()),
        PER_VERTEX(getPERVERTEX()),
        PER_VERTEX_INDEXED(getPERVERTEXINDEXED());
        
        private int value;
        private Bindings(int newValue)
        {
            value = newValue;    
        }
        
        @Deprecated
      public static Bindings fromValue(int v)
      {
          // Delegates to valueOf(int), which performs the same lookup.
          return valueOf(v);
      }
      
      /**
       * Takes an int, unlike the String valueOf every enum has, and resolves v through
       * IntegerValuedEnumHelper.fromIntValue.
       */
      public static Bindings valueOf(int v)
      {
          return IntegerValuedEnumHelper.fromIntValue(Bindings.class, v);
      }
    
      @Override
      public int getValue()
      {
          return value;
      }    
        
        /**
         * Called from the constant initializers above, which run when Bindings is first
         * initialized.
         */
        static private native int getOVERALL();
        static private native int getPERPART();
        static private native int getPERPARTINDEXED();
        static private native int getPERFACE();
        static private native int getPERFACEINDEXED();
        static private native int getPERVERTEX();
        static private native int getPERVERTEXINDEXED();                      
    }
    
    /**
     * Static initializers run in textual order, so these fields are computed before the static
     * block below calls nativeDerivedClassInit.
     */
    @Deprecated
    public static final int OVERALL = Bindings.getOVERALL();
    @Deprecated
    public static final int PER_PART = Bindings.getPERPART();
    @Deprecated
    public static final int PER_PART_INDEXED = Bindings.getPERPARTINDEXED();
    @Deprecated
    public static final int PER_FACE =  Bindings.getPERFACE();
    @Deprecated
    public static final int PER_FACE_INDEXED = Bindings.getPERFACEINDEXED();
    @Deprecated
    public static final int PER_VERTEX = Bindings.getPERVERTEX();
    @Deprecated
    public static final int PER_VERTEX_INDEXED = Bindings.getPERVERTEXINDEXED();    

    
    static
    {
        // Runs once at class initialization, after the int constants above have been set.
        nativeDerivedClassInit();
    }  
    
    protected SoNormalBindingElement() {
        // The lock is taken in ctorImplSync, because this(...) must be the constructor's first
        // statement.
        this (Inventor.ConstructorCommand.CreateFromInstance, SoNormalBindingElement.ctorImplSync());

        // Register the custom class and remember its stack index
        Class myClass = this.getClass();
        // initCustomClass needs the handle created by this(...); its returned index is saved for
        // the runtime class.
        ElementManager.saveClassStackIndex(myClass,
            initCustomClass(this.getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(myClass), NativeTypeMap.getNativeTypeName(myClass), ElementManager.getSavedClassStackIndex(myClass))
        );
      
    }
    
    protected SoNormalBindingElement(Inventor.ConstructorCommand inCreateCommand, long handle)
    {
      super(inCreateCommand, handle);
      initializeFields();
    }
    
    protected SoNormalBindingElement(Inventor.ConstructorCommand inCreateCommand, java.lang.String inTypeName, java.lang.Object... inArgs)
    {
      super(inCreateCommand, inTypeName, inArgs);
      initializeFields();
    }
    
    static private long ctorImplSync()
    {
        ObjectManager.globalLock.lock();
        try{
            return ctorImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }    
    
    @Override
    protected void init(SoState inState) {
        acquireLock(ObjectManager.globalLock);
        try{
            // A null state reaches native code as Inventor.ZeroHandle.
            initImpl(this.getNativeResourceHandle(), inState != null ? inState.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }  
    
    
    /**
     * Returns the implementation's default value of NormalBinding.
     * 
     * @return The implementation's default value of NormalBinding.
     */
    static public Bindings  getDefault()
    {
        ObjectManager.globalLock.lock();
        try{
            // Takes no state; the native default integer is mapped to a Bindings constant.
            return IntegerValuedEnumHelper.fromIntValue(Bindings.class, getDefaultImpl());
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }    
    
    /**
     * Returns the current normal binding in the given state.
     * 
     * @return The current normal binding.
     */
    static public Bindings get(SoState inState)
    {
        ObjectManager.globalLock.lock();
        try{
            // The integer read from the state goes through the same enum lookup as getDefault.
            return IntegerValuedEnumHelper.fromIntValue(Bindings.class, getImpl(inState != null ? inState.getNativeResourceHandle().longValue() : Inventor.ZeroHandle));
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }
    
    /**
     * Sets the current normal binding in the given state.
     * 
     * @param inState
     *          The SoState instance to store the binding in.
     * @param binding
     *          The new binding value to store (Bindings.PER_VERTEX, for
     *          example.)
     */
    static public void  set(SoState inState, Bindings binding)
    {
        ObjectManager.globalLock.lock();
        try{
            // Unlike the state, binding is not null-checked: a null binding throws
            // NullPointerException from getValue, and the finally block still releases the lock.
            setImpl(inState != null ? inState.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, binding.getValue());
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }
    
    /**
     * Returns the class stack index of SoNormalBindingElement.
     * 
     */
    @Deprecated
    static public int getClassStackIndex()
    {
        ObjectManager.globalLock.lock();
        try{
            // Asks native code directly rather than reading the index ElementManager saved in the
            // constructor.
            return getClassStackIndexImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }     
    
}
