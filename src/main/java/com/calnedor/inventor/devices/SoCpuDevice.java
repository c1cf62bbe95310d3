/*
 * Describes CPU devices and their features through native queries. Static lookups lock
 * ObjectManager.globalLock directly and turn the returned handle into a wrapper through
 * ObjectManager. Instance queries pass this device's handle to native code between acquireLock and
 * releaseLock on the same lock. Architecture codes arrive as ints and are turned into
 * ProcessorArchitectures constants, whose values, like the deprecated int fields, are themselves
 * read from native getters.
 */
package com.calnedor.inventor.devices;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;

public class SoCpuDevice extends SoDevice {
  

  
  protected SoCpuDevice(final Inventor.ConstructorCommand command, final long nativeHandle) { 
    super(command, nativeHandle); 
    this.initializeFields();
  }
  
  /**
   * Each constant's value is fetched from native code during enum initialization, so the native
   * library must be loaded by then. valueOf(int) maps a native code back to a constant through
   * IntegerValuedEnumHelper.
   */
  public enum ProcessorArchitectures implements IntegerValuedEnum {
    X86_64 (ProcessorArchitectures.getX8664()),
    X86_32 (ProcessorArchitectures.getX8632()),
    IA64 (ProcessorArchitectures.getIA64()),
    PPC_32 (ProcessorArchitectures.getPPC32()),
    PPC_64 (ProcessorArchitectures.getPPC64()),
    UNKNOWN (ProcessorArchitectures.getUNKNOWN()),
      
    ;
    private static native int getX8664();
    /**
     * Only forwards to valueOf(int).
     */
    @Deprecated
    public static ProcessorArchitectures fromValue(final int v) {
      return valueOf(v);
    }
    public static ProcessorArchitectures valueOf(final int v) {
      return IntegerValuedEnumHelper.fromIntValue(ProcessorArchitectures.class, v);
    }
    @Override
    public int getValue() { return value; }
    ProcessorArchitectures(final int v) { this.value = v; }
    private int value;
    
    private static native int getX8632();
    
    private static native int getPPC32();
    
    private static native int getIA64();
    
    private static native int getPPC64();
    
    private static native int getUNKNOWN();
    
  }
  
  private static native int getDevicesCountImpl();
  
  /**
  * Numeric value of ProcessorArchitectures.X86_64.getValue()
  * @see ProcessorArchitectures#X86_64.getValue(),
  */
  @Deprecated
  public static final int X86_64 = ProcessorArchitectures.getX8664();
  
  /**
  * Numeric value of ProcessorArchitectures.X86_32.getValue()
  * @see ProcessorArchitectures#X86_32.getValue(),
  */
  @Deprecated
  public static final int X86_32 = ProcessorArchitectures.getX8632();
  
  /**
  * Numeric value of ProcessorArchitectures.IA64.getValue()
  * @see ProcessorArchitectures#IA64.getValue(),
  */
  @Deprecated
  public static final int IA64 = ProcessorArchitectures.getIA64();
  
  /**
  * Numeric value of ProcessorArchitectures.PPC_32.getValue()
  * @see ProcessorArchitectures#PPC_32.getValue(),
  */
  @Deprecated
  public static final int PPC_32 = ProcessorArchitectures.getPPC32();
  
  /**
  * Numeric value of ProcessorArchitectures.PPC_64.getValue()
  * @see ProcessorArchitectures#PPC_64.getValue(),
  */
  @Deprecated
  public static final int PPC_64 = ProcessorArchitectures.getPPC64();
  
  /**
  * Numeric value of ProcessorArchitectures.UNKNOWN.getValue()
  * @see ProcessorArchitectures#UNKNOWN.getValue(),
  */
  @Deprecated
  public static final int UNKNOWN = ProcessorArchitectures.getUNKNOWN();
  
  private static native long findFirstAvailableDeviceImpl();
  
  /**
   * Index 0 through getDevice(int), which does the locking.
   */
  public static SoCpuDevice getDevice() {
    return SoCpuDevice.getDevice(0);
  }
  /**
   * Like the other instance queries, holds the global lock only for the single native call.
   */
  public int getSSELevel() {
    this.acquireLock(ObjectManager.globalLock);
    try {
      return SoCpuDevice.getSSELevelImpl(this.getNativeResourceHandle());
    }
    finally {
      this.releaseLock(ObjectManager.globalLock);
    }
  }
  private static native int getSSELevelImpl(final long nativeHandle);

  
  /**
   * Static methods are hidden rather than overridden, so SoCpuDevice.getDevicesCount() uses this
   * class's native while SoDevice.getDevicesCount() uses SoDevice's. The qualifying type picks the
   * version.
   */
  public static int getDevicesCount() {
    ObjectManager.globalLock.lock();
    try {
      return SoCpuDevice.getDevicesCountImpl();
    }
    finally {
      ObjectManager.globalLock.unlock();
    }
  }
  
  private static native long getDeviceImpl(final int deviceIndex);
  
  /**
   * cacheLevel is passed to native code without any check here.
   */
  public int getCacheSize(final int cacheLevel) {
    this.acquireLock(ObjectManager.globalLock);
    try {
      return SoCpuDevice.getCacheSizeImpl(this.getNativeResourceHandle(), cacheLevel);
    }
    finally {
      this.releaseLock(ObjectManager.globalLock);
    }
  }
  private static native int getCacheSizeImpl(final long nativeHandle, final int cacheLevel);

  
  /**
   * el goes to native code unchecked. This hides SoDevice.getDevice(int) and returns the narrower
   * SoCpuDevice type, so a call through this class yields a SoCpuDevice wrapper.
   */
  public static SoCpuDevice getDevice(final int el) {
    ObjectManager.globalLock.lock();
    try {
      return ObjectManager.getManagedObjectFor(SoCpuDevice.class, SoCpuDevice.getDeviceImpl(el));
    }
    finally {
      ObjectManager.globalLock.unlock();
    }
  }
  
  /**
   * Same locking and wrapping as getDevice, but the native side chooses the device.
   */
  public static SoCpuDevice findFirstAvailableDevice() {
    ObjectManager.globalLock.lock();
    try {
      return ObjectManager.getManagedObjectFor(SoCpuDevice.class, SoCpuDevice.findFirstAvailableDeviceImpl());
    }
    finally {
      ObjectManager.globalLock.unlock();
    }
  }
  
  /**
   * Nothing is cached on the Java side, so each call re-enters native code under the lock.
   */
  public boolean hasMMX() {
    this.acquireLock(ObjectManager.globalLock);
    try {
      return SoCpuDevice.hasMMXImpl(this.getNativeResourceHandle());
    }
    finally {
      this.releaseLock(ObjectManager.globalLock);
    }
  }
  private static native boolean hasMMXImpl(final long nativeHandle);

  /**
   * The native code is decoded by ProcessorArchitectures.valueOf(int) before finally releases the
   * lock.
   */
  public SoCpuDevice.ProcessorArchitectures getArchitecture() {
    SoCpuDevice.ProcessorArchitectures _retVal_java = null;
    this.acquireLock(ObjectManager.globalLock);
    try {
      int _retVal = SoCpuDevice.getArchitectureImpl(this.getNativeResourceHandle());
      _retVal_java = SoCpuDevice.ProcessorArchitectures.valueOf(_retVal);
      return _retVal_java;
    }
    finally {
      this.releaseLock(ObjectManager.globalLock);
    }
  }
  private static native int getArchitectureImpl(final long nativeHandle);
  public boolean isActive() {
    this.acquireLock(ObjectManager.globalLock);
    try {
      return SoCpuDevice.isActiveImpl(this.getNativeResourceHandle());
    }
    finally {
      this.releaseLock(ObjectManager.globalLock);
    }
  }
  private static native boolean isActiveImpl(final long nativeHandle);
  public boolean hasSSE() {
    this.acquireLock(ObjectManager.globalLock);
    try {
      return SoCpuDevice.hasSSEImpl(this.getNativeResourceHandle());
    }
    finally {
      this.releaseLock(ObjectManager.globalLock);
    }
  }
  private static native boolean hasSSEImpl(final long nativeHandle);

}
