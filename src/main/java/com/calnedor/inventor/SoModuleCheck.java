/*
 * Reports details of the loaded native module: build, platform and compiler strings, the product
 * version, a debug flag and an SCL flag. Each comes from a static native call made under
 * ObjectManager.globalLock. Two public constructors create a native instance from either a boolean
 * or a minimum SCL version, also under the lock, and tag it CreateInstance, so the nested handle
 * is the one that deletes it.
 */
package com.calnedor.inventor;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;

public class SoModuleCheck extends Inventor 
{

  protected SoModuleCheck(ConstructorCommand command, long handle)
  {
    super(command, handle);
    this.initializeFields();
  }

  private final static native long ctorImpl(boolean aValue);
  private final static native long ctorImpl1(int minSCLVersion);

  /**
   * There are two helpers because each constructor must call this(...) first, so each creates its
   * native object as an argument expression while holding the lock.
   */
  private final static long ctorImplSync(boolean aValue) {
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl(aValue);
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }

  private final static long ctorImpl1Sync(int minSCLVersion) {
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl1(minSCLVersion);
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }

  /**
   * Only CreateInstance objects get the deleting nested handle; handles wrapped with other
   * commands use the generic internal NativeResourceHandle.
   */
  @Override
  protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command,
    long handle)
  {
      if (command != ConstructorCommand.CreateInstance)
          return new com.calnedor.internal.NativeResourceHandle(this, handle, command);
        else
          return new NativeResourceHandle(this, handle, command);
  }

  public SoModuleCheck(int minSCLVersion)
  {
    this(ConstructorCommand.CreateInstance, ctorImpl1Sync(minSCLVersion));
  }

  public SoModuleCheck(boolean aValue)
  {
    this(ConstructorCommand.CreateInstance, ctorImplSync(aValue));
  }

  private static native String getInternalBuildStringImpl();

  /**
   * The static queries need no instance, so they work without constructing a SoModuleCheck. Each
   * still serializes on the global lock and releases it in finally, even if the native call
   * throws.
   */
  public static String getInternalBuildString() {
    ObjectManager.globalLock.lock();
    try {
      return getInternalBuildStringImpl();
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }

  private static native int getProductVersionImpl();

  public static int getProductVersion() {
    ObjectManager.globalLock.lock();
    try {
      return getProductVersionImpl();
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }

  private static native String getPlatformStringImpl();

  public static String getPlatformString() {
    ObjectManager.globalLock.lock();
    try {
      return getPlatformStringImpl();
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }

  private static native boolean isDebugImpl();

  public static boolean isDebug() {
    ObjectManager.globalLock.lock();
    try {
      return isDebugImpl();
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }

  private static native String getCompilerStringImpl();

  public static String getCompilerString() {
    ObjectManager.globalLock.lock();
    try {
      return getCompilerStringImpl();
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }

  private static native boolean isSCLFlagImpl();

  public static boolean isSCLFlag() {
    ObjectManager.globalLock.lock();
    try {
      return isSCLFlagImpl();
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }

  private final static class NativeResourceHandle extends DeletableNativeResourceHandle {

    public NativeResourceHandle(Inventor inventorObject, long handle, ConstructorCommand command) {
      super(inventorObject, handle, command);
    }

    /**
     * Deletion uses the same global lock as construction and the static queries.
     */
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
