/*
 * Creates or looks up native CPU contexts under ObjectManager.globalLock. The constructors pass
 * the device's handle to the native constructor, or Inventor.ZeroHandle for the no-argument form
 * and for a null device. getCurrent wraps, through ObjectManager, whatever context handle the
 * native side reports.
 */
package com.calnedor.inventor.devices;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoCpuContext extends SoDeviceContext {

  
  protected SoCpuContext(final Inventor.ConstructorCommand command, final long nativeHandle) { 
    super(command, nativeHandle); 
    this.initializeFields();
  }
  
  public SoCpuContext() { 
    this((SoCpuDevice)null); 
  }
  
  public SoCpuContext(final SoCpuDevice _device) { 
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync(_device)); 
  }
  private static long ctorImplSync(final SoCpuDevice _device) {
    ObjectManager.globalLock.lock();
    try { return ctorImpl((_device != null)?_device.getNativeResourceHandle():Inventor.ZeroHandle); }
    finally { ObjectManager.globalLock.unlock(); }
  }
  private static native long ctorImpl(final long _deviceNativeHandle);
  
  private static native long getCurrentImpl();
  
  /**
   * Static, so with no instance to call acquireLock on, it locks globalLock directly.
   */
  public static SoCpuContext getCurrent() {
    ObjectManager.globalLock.lock();
    try {
      return ObjectManager.getManagedObjectFor(SoCpuContext.class, SoCpuContext.getCurrentImpl());
    }
    finally {
      ObjectManager.globalLock.unlock();
    }
  }
}
