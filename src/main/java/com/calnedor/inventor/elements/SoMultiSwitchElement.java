/*
 * Reads, for SoMultiSwitch nodes, the traversal mode stored in a state and converts the native
 * integer into a SoMultiSwitch.TraversalModes constant. Each static call holds
 * ObjectManager.globalLock around a single native function and releases it in finally. The
 * no-argument constructor first creates the native object and only then registers the runtime
 * class, saving the stack index that registration returns.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoMultiSwitch;

/**
 * 
 * This is the element used by SoMultiSwitch nodes.  It stores 
 * their current traversal mode.
 * 
 * 
 */
public class SoMultiSwitchElement extends SoInt32ListElement
{    
  
  // Native Function Declarations
  static private native long ctorImpl();
  static private native void nativeDerivedClassInit();
  static private native int initCustomClass(long handle, Inventor instance,  boolean isCustomClass, String nativeTypeName, int classStackIndex);
  static native String getClassTypeId();
  static private native int getClassStackIndexImpl();
  static private native int getTraversalModeImpl(long stateHandle);
  static private native void initImpl(long handle, long stateHandle);
  
  static
  {
    // Runs once at class initialization, before any native call made below.
    nativeDerivedClassInit();
  }
      
  protected SoMultiSwitchElement() {
        // ctorImplSync takes the lock inside the this(...) argument, because nothing may come
        // before this(...) in a constructor.
        this (Inventor.ConstructorCommand.CreateFromInstance, SoMultiSwitchElement.ctorImplSync());

        // Register the custom class and remember its stack index
        Class myClass = this.getClass();
        // Must follow this(...), since initCustomClass needs the new native handle; the returned
        // index replaces the one saved for this runtime class.
        ElementManager.saveClassStackIndex(myClass,
            initCustomClass(this.getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(myClass), NativeTypeMap.getNativeTypeName(myClass), ElementManager.getSavedClassStackIndex(myClass))
        );
      
    }
    
    protected SoMultiSwitchElement(Inventor.ConstructorCommand inCreateCommand, long handle)
    {
      super(inCreateCommand, handle);
      initializeFields();
    }
    
    protected SoMultiSwitchElement(Inventor.ConstructorCommand inCreateCommand, java.lang.String inTypeName, java.lang.Object... inArgs)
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
            // A null state reaches native code as Inventor.ZeroHandle.
            initImpl(this.getNativeResourceHandle(), inState != null ? inState.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
    /**
     * Returns the current traversal mode stored in the state.
     * @param inState
     */  
    public static SoMultiSwitch.TraversalModes  getTraversalMode( SoState  inState ) 
    {
        ObjectManager.globalLock.lock();
        try{
            // IntegerValuedEnumHelper.fromIntValue maps the native integer to a constant, so the
            // lookup relies on the enum's integer values following the native numbering.
            return IntegerValuedEnumHelper.fromIntValue(SoMultiSwitch.TraversalModes.class, getTraversalModeImpl(inState != null ? inState.getNativeResourceHandle().longValue() : Inventor.ZeroHandle));
        }
        finally {
            ObjectManager.globalLock.unlock();
        }        
    }
    
    /**
     * Returns the class stack index of SoMultiSwitchElement.
     */  
    @Deprecated
    public static int getClassStackIndex()
    {
        ObjectManager.globalLock.lock();
        try{
            // Asks native code directly, separately from the per-class index ElementManager stores
            // in the constructor.
            return getClassStackIndexImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }        
    }   
    
}
