/*
 * Base wrapper for devices backed by native handles. Objects made with CreateInstance get a nested
 * handle whose deletion calls native code under ObjectManager.globalLock. Objects wrapped around
 * an existing handle get the library's generic handle. Static methods lock that lock directly.
 * Instance methods call acquireLock and releaseLock on it around a single native call with this
 * device's handle.
 */
package com.calnedor.inventor.devices;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoDevice extends Inventor {
  protected AbstractNativeResourceHandle createHandleForNativeResource(final Inventor.ConstructorCommand command, final long handle) {
    // The fully qualified name is needed because, inside SoDevice, the nested NativeResourceHandle
    // shadows the library class of the same name.
    return (command==Inventor.ConstructorCommand.CreateInstance)?(new NativeResourceHandle(this, handle, command)):(new com.calnedor.internal.NativeResourceHandle(this, handle, command));
  }
  private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
    private static native void deleteNativeHandleImpl(long nativeHandle);
    public NativeResourceHandle(final Inventor p, final long nativeHandle, final Inventor.ConstructorCommand constructionCommand) { 
      super(p, nativeHandle, constructionCommand); 
    }
    @Override
    protected void deleteNativeHandle(long nativeHandle) {
      // Deletion holds the same global lock that the static lookups lock and the instance queries
      // pass to acquireLock.
      ObjectManager.globalLock.lock();
      try { deleteNativeHandleImpl(nativeHandle); }
      finally { ObjectManager.globalLock.unlock(); }
      return;
    }
  }
  
  protected SoDevice(final Inventor.ConstructorCommand command, final long nativeHandle) { 
    super(command, nativeHandle); 
    this.initializeFields();
  }
  
  private static native int getDevicesCountImpl();
  
  private static native String getDeviceNameImpl(final long nativeHandle);
  
  public static int getDevicesCount() {
    ObjectManager.globalLock.lock();
    try {
      return SoDevice.getDevicesCountImpl();
    }
    finally {
      ObjectManager.globalLock.unlock();
    }
  }
  
  /**
   * The native string is returned as is; the locals do not change it.
   */
  public String getDeviceName() {
    String _retVal_java = null;
    this.acquireLock(ObjectManager.globalLock);
    try {
      String _retVal = SoDevice.getDeviceNameImpl(this.getNativeResourceHandle());
      _retVal_java = _retVal;
      return _retVal_java;
    }
    finally {
      this.releaseLock(ObjectManager.globalLock);
    }
  }
  private static native int getLogicalUnitsImpl(final long nativeHandle);
  
  private static native String getDriverVersionImpl(final long nativeHandle);
  
  private static native long getDeviceImpl(final int deviceIndex);
  
  public String getDriverVersion() {
    String _retVal_java = null;
    this.acquireLock(ObjectManager.globalLock);
    try {
      String _retVal = SoDevice.getDriverVersionImpl(this.getNativeResourceHandle());
      _retVal_java = _retVal;
      return _retVal_java;
    }
    finally {
      this.releaseLock(ObjectManager.globalLock);
    }
  }
  public int getLogicalUnits() {
    this.acquireLock(ObjectManager.globalLock);
    try {
      return SoDevice.getLogicalUnitsImpl(this.getNativeResourceHandle());
    }
    finally {
      this.releaseLock(ObjectManager.globalLock);
    }
  }
  
  /**
   * el is passed to native code unchecked, and ObjectManager wraps the returned handle as a
   * SoDevice.
   */
  public static SoDevice getDevice(final int el) {
    ObjectManager.globalLock.lock();
    try {
      return ObjectManager.getManagedObjectFor(SoDevice.class, SoDevice.getDeviceImpl(el));
    }
    finally {
      ObjectManager.globalLock.unlock();
    }
  }

}
