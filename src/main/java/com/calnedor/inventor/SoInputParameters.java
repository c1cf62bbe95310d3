/*
 * Wraps a native input-parameters object, which SoInput.setInputParameters passes to its native
 * input. The public constructor creates the native object under the global lock and tags it
 * CreateInstance, so createHandleForNativeResource gives it the nested handle that deletes it
 * under the same lock; objects wrapped with any other command get the generic internal handle.
 */
package com.calnedor.inventor;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;

public class SoInputParameters extends Inventor {
	
  protected SoInputParameters(ConstructorCommand command, long handle)
  {
    super(command, handle);
    this.initializeFields();
  }

  
  
  private static native long ctorImpl();

  /**
   * This is static because the native object must exist before this(...) hands its handle to the
   * protected constructor.
   */
  private static long ctorImplSync() {
	  ObjectManager.globalLock.lock();
      try {
          return ctorImpl();
      } finally {
          ObjectManager.globalLock.unlock();
      }
  }
  
  
  @Override
  protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command,
    long handle)
  {
    if (command != ConstructorCommand.CreateInstance)
      return new com.calnedor.internal.NativeResourceHandle(this, handle, command);
    else
      return new NativeResourceHandle(this, handle, command);
  }
  
  public SoInputParameters() {
	    this(ConstructorCommand.CreateInstance, ctorImplSync());
	  }

  

  private final static class NativeResourceHandle extends DeletableNativeResourceHandle {

    public NativeResourceHandle(Inventor inventorObject, long handle, ConstructorCommand command) {
      super(inventorObject, handle, command);
    }

    @Override
    protected void deleteNativeHandle(long handle) {
      ObjectManager.globalLock.lock();
      try {
        deleteNativeHandleImpl(handle);
      } finally {
        ObjectManager.globalLock.unlock();
      }
    }

    private static native void deleteNativeHandleImpl(long handle);
  }
}
