/*
 * Static wrapper around a native float element that keeps a neighbor tolerance factor per state,
 * plus a default value read and written without any state. get and set work on a given state,
 * setDefault and getDefault on the default, and each call holds ObjectManager.globalLock around a
 * single native function and releases it in finally. The no-argument constructor creates the
 * native object first and then registers the runtime class so that its stack index can be saved.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

/**
 * Element to indicate neighbor tolerance.
 * 
 */
public class SoNeighborToleranceElement extends SoFloatElement
{
    
    // Native Function Declarations
    static private native long ctorImpl();
    static private native void nativeDerivedClassInit();
    static private native int initCustomClass(long handle, Inventor instance,  boolean isCustomClass, String nativeTypeName, int classStackIndex);
    static native String getClassTypeId();
    static private native int getClassStackIndexImpl();
    /**
     * The float is returned by value, so no output array is needed here.
     */
    static private native float getImpl(long state);
    static private native void initImpl(long handle, long stateHandle);    
    static private native void setImpl(long stateHandle, float f);
    static private native void setDefaultImpl(float f);
    static private native float getDefaultImpl();    
    
    static
    {
        // Runs once at class initialization, before any native call below.
        nativeDerivedClassInit();
    } 
    
    protected SoNeighborToleranceElement() {
      // ctorImplSync holds the lock while the native object is created, since this(...) must come
      // first in a constructor.
      this (Inventor.ConstructorCommand.CreateFromInstance, SoNeighborToleranceElement.ctorImplSync());

      // Register the custom class and remember its stack index
      Class myClass = this.getClass();
      // Runs after this(...) because initCustomClass needs the new handle; its result is saved as
      // the stack index for the runtime class.
      ElementManager.saveClassStackIndex(myClass,
          initCustomClass(this.getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(myClass), NativeTypeMap.getNativeTypeName(myClass), ElementManager.getSavedClassStackIndex(myClass))
      );
    
    }
  
    protected SoNeighborToleranceElement(Inventor.ConstructorCommand inCreateCommand, long handle)
    {
      super(inCreateCommand, handle);
      initializeFields();
    }
    
    protected SoNeighborToleranceElement(Inventor.ConstructorCommand inCreateCommand, java.lang.String inTypeName, java.lang.Object... inArgs)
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
    protected void init(SoState inState)
    {    
        acquireLock(ObjectManager.globalLock);
        try{
            // A null state is passed as Inventor.ZeroHandle.
            initImpl(this.getNativeResourceHandle(), inState != null ? inState.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
    /**
     * returns tolerance factor
     * @param inState
     */      
    public static float get(SoState  inState ) 
    {
        ObjectManager.globalLock.lock();
        try{
            // A null state reaches native code as Inventor.ZeroHandle, and the native float is
            // returned unchanged.
            return getImpl(inState != null ? inState.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }        
    }

    
    /**
     * sets tolerance.
     * @param inState
     * @param f
     */      
    public static void set(SoState  inState, float f) 
    {
        ObjectManager.globalLock.lock();
        try{
            // The value is forwarded without any range check on the Java side.
            setImpl(inState != null ? inState.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, f);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }        
    }
    
    /**
     * sets Default tolerance.
     * @param f
     */      
    public static void setDefault(float f) 
    {
        ObjectManager.globalLock.lock();
        try{
            // Takes no state argument; getDefault reads this value back.
            setDefaultImpl(f);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }        
    } 

    
    /**
     * Returns the default tolerance.
     */      
    public static float getDefault() 
    {
        ObjectManager.globalLock.lock();
        try{
            return getDefaultImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }        
    } 
    
    /**
     * Returns the ClassStackIndex for SoNeighborToleranceElement.
     */      
    @Deprecated
    public static int getClassStackIndex() 
    {
        ObjectManager.globalLock.lock();
        try{
            // Asks native code directly rather than reading the index saved by ElementManager.
            return getClassStackIndexImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }        
    }     
  

}
