/*
 * Exposes two static queries on the native library, the product name and the version string, each
 * made while holding ObjectManager.globalLock. Instances built with CreateInstance get a handle
 * whose cleanup deletes the native object under that lock, though only the protected constructor
 * can create instances.
 */
package com.calnedor.solidviz;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoSolidViz extends Inventor {
  ;
  private static native String getProductNameImpl();
  private static native String getVersionImpl();

  @Override
  protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand cmd, long nativeObject)
  {
    // Only CreateInstance pairs the object with the local deleting handle; any other command falls
    // back to the generic handle.
    if (cmd == ConstructorCommand.CreateInstance)
      return new NativeResourceHandle(this, nativeObject, cmd);
    else
      return new com.calnedor.internal.NativeResourceHandle(this, nativeObject, cmd);
  }

  private static final class NativeResourceHandle extends DeletableNativeResourceHandle
  {
    public NativeResourceHandle(Inventor inventor, long nativeObject, Inventor.ConstructorCommand cmd)
    {
      super(inventor, nativeObject, cmd);
    }

    @Override
    protected void deleteNativeHandle(long nativeHandle)
    {
      ObjectManager.globalLock.lock();
      try
      {
        deleteNativeHandleImpl(nativeHandle);
      }
      finally
      {
        ObjectManager.globalLock.unlock();
      }
    }

    private static native void deleteNativeHandleImpl(long nativeObject);
  }

  protected SoSolidViz(ConstructorCommand cmd, long nativeObject)
  {
    super(cmd, nativeObject);
    initializeFields();
  }

  public static String getProductName()
  {
    java.lang.String retValue;

    // The string is captured inside the try so that the finally block releases the lock before
    // returning, even if the native call throws.
    ObjectManager.globalLock.lock();
    try
    {
      retValue = getProductNameImpl();
    }
    finally
    {
      ObjectManager.globalLock.unlock();
    }

    return retValue;
  }

  public static String getVersion()
  {
    java.lang.String retValue;

    ObjectManager.globalLock.lock();
    try
    {
      retValue = getVersionImpl();
    }
    finally
    {
      ObjectManager.globalLock.unlock();
    }

    return retValue;
  }

}
