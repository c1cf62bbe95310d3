/*
 * Wraps a native element that holds a state's current multiple instance together with the node
 * passed along with it, and also reads batch and instance counts from the same state. set sends
 * the node and the SoMultipleInstance as native handles; get and getDefault turn returned handles
 * back into Java objects through ObjectManager.getManagedObjectFor; the counts come back as plain
 * integers. Every static accessor holds ObjectManager.globalLock around one native call and
 * releases it in finally, while matches and copyMatchInfo forward comparing and copying to native
 * code.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoMultipleInstance;
import com.calnedor.inventor.nodes.SoNode;

/**
 * Element which stores the current multiple instance.
 * 
 */
public class SoMultipleInstanceElement extends SoReplacedElement {
  
  
  // Native Function Declarations
  static private native long ctorImpl();
  static private native void nativeDerivedClassInit();
  static private native int initCustomClass(long handle, Inventor instance, boolean isCustomClass, String nativeTypeName, int classStackIndex);
  static native String getClassTypeId();
  static private native int getClassStackIndexImpl();
  static private native long getDefaultImpl();
  static private native long getImpl(long stateHandle);
  static private native void setImpl(long stateHandle, long node, long instance);
  static private native int getNumBatchesImpl(long stateHandle);
  static private native int getNumInstanceImpl(long stateHandle);
  static private native void initImpl(long handle, long stateHandle);
  static private native boolean matchesImpl(long handle, long elemHandle);
  static private native long copyMatchInfoImpl(long handle);
  
  static
  {
    // Runs once at class initialization, before any native call made by the methods below.
    nativeDerivedClassInit();
  }
  
  
  protected SoMultipleInstanceElement() {
      // The lock is taken in the static helper ctorImplSync because this(...) must be the
      // constructor's first statement.
      this (Inventor.ConstructorCommand.CreateFromInstance, SoMultipleInstanceElement.ctorImplSync());

      // Register the custom class and remember its stack index
      Class myClass = this.getClass();
      // initCustomClass needs the native handle created above; the index it returns is saved for
      // the runtime class, replacing the one read from ElementManager.
      ElementManager.saveClassStackIndex(myClass,
          initCustomClass(this.getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(myClass), NativeTypeMap.getNativeTypeName(myClass), ElementManager.getSavedClassStackIndex(myClass))
      );
    
  }
  
  protected SoMultipleInstanceElement(Inventor.ConstructorCommand inCreateCommand, long handle) {
    super(inCreateCommand, handle);
    initializeFields();
  }
  
  protected SoMultipleInstanceElement(Inventor.ConstructorCommand inCreateCommand, java.lang.String inTypeName, java.lang.Object... inArgs)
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
  protected boolean matches(SoElement elt) {
        acquireLock(ObjectManager.globalLock);
        try{
            // A null element is passed as Inventor.ZeroHandle; the result is whatever the native
            // comparison returns.
            return matchesImpl(this.getNativeResourceHandle(), (elt != null ? elt.getNativeResourceHandle() : Inventor.ZeroHandle));
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
  }
  
  @Override
  protected void init(SoState inState) {
      acquireLock(ObjectManager.globalLock);
      try{
          initImpl(this.getNativeResourceHandle(), inState != null ? inState.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
      }
      finally {
          releaseLock(ObjectManager.globalLock);
      }
  }
  
  @Override
  protected SoElement copyMatchInfo() {
      acquireLock(ObjectManager.globalLock);
      try
      {
          // The native copy comes back as a handle, which getManagedObjectFor wraps as an
          // SoElement.
          return ObjectManager.getManagedObjectFor(SoElement.class, copyMatchInfoImpl(this.getNativeResourceHandle()));
      }
      finally
      {
          releaseLock(ObjectManager.globalLock);
      }
  }
  
  /**
   * Returns current multiple instance.
   * 
   * @param inState
   * @return SoMultipleInstance
   */
  public static SoMultipleInstance  get(SoState inState)
  {
      ObjectManager.globalLock.lock();
      try{
        // The native call yields a handle that getManagedObjectFor maps to a SoMultipleInstance
        // object.
        return ObjectManager.getManagedObjectFor(SoMultipleInstance.class, getImpl(inState != null ? inState.getNativeResourceHandle().longValue() : Inventor.ZeroHandle));
      }
      finally {
          ObjectManager.globalLock.unlock();
      }

  }
  
  public static int getNumBatches(SoState inState)
  {
      ObjectManager.globalLock.lock();
      try{
        // Read from the state on each call; no count is cached on the Java side.
        return getNumBatchesImpl(inState != null ? inState.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
      } 
      finally {
          ObjectManager.globalLock.unlock();
      }

  }
  
  /**
   * Stores the given node and multiple instance in the state.
   * 
   * @param inState
   * @param inNode
   * @param inMI
   */
  public static void  set(SoState inState, SoNode inNode, 
            SoMultipleInstance inMI)
  {
      ObjectManager.globalLock.lock();
      try{
        // Each argument is converted on its own: a null state, node or instance is passed as
        // Inventor.ZeroHandle rather than rejected.
        setImpl(inState != null ? inState.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, inNode != null ? inNode.getNativeResourceHandle() : Inventor.ZeroHandle, inMI != null ? inMI.getNativeResourceHandle() : Inventor.ZeroHandle);
      }
      finally {
          ObjectManager.globalLock.unlock();
      }

  }
  
  public static int getNumInstance(SoState inState)
  {
      ObjectManager.globalLock.lock();
      try{
        // Like getNumBatches, this is read from the state each time.
        return getNumInstanceImpl(inState != null ? inState.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
      }
      finally {
          ObjectManager.globalLock.unlock();
      }

  }
  
  /**
   * Returns the implementation's default value of the current multiple instance.
   */
  public static SoMultipleInstance getDefault()
  {
    ObjectManager.globalLock.lock();
    try{
        // Takes no state; the handle comes from native code alone and is wrapped the same way as
        // in get.
        return ObjectManager.getManagedObjectFor(SoMultipleInstance.class, getDefaultImpl());
    }
    finally {
        ObjectManager.globalLock.unlock();
    }
  }
  
  /**
   * Returns the class stack index of SoMultipleInstanceElement.
   */
  @Deprecated
  public static int getClassStackIndex()
  {
      ObjectManager.globalLock.lock();
      try{
          return getClassStackIndexImpl();
      }
      finally {
          ObjectManager.globalLock.unlock();
      }
  }   
  
}
