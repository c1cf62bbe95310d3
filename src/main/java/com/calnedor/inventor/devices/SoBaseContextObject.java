/*
 * Wraps a native context object and manages its lifetime through a handle chosen at construction.
 * The public constructor builds the native object under ObjectManager.globalLock, passing the
 * shared group's handle, or Inventor.ZeroHandle when the group is null, and then hands the new
 * handle to the protected constructor. Objects built that way get a handle whose deletion calls
 * native code while holding the same lock. Objects wrapped around an existing handle get the
 * library's generic handle class. release and getContextSharedGroup each pass this object's handle
 * to native code between acquireLock and releaseLock on that lock.
 */
package com.calnedor.inventor.devices;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoBaseContextObject extends Inventor {
  /**
   * Only CreateInstance, where this wrapper made the native object, gets the nested deletable
   * handle. The fully qualified name picks the library handle class, which the nested class's name
   * would otherwise shadow.
   */
  protected AbstractNativeResourceHandle createHandleForNativeResource(final Inventor.ConstructorCommand command, final long handle) {
    return (command==Inventor.ConstructorCommand.CreateInstance)?(new NativeResourceHandle(this, handle, command)):(new com.calnedor.internal.NativeResourceHandle(this, handle, command));
  }
  private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
    private static native void deleteNativeHandleImpl(long nativeHandle);
    public NativeResourceHandle(final Inventor p, final long nativeHandle, final Inventor.ConstructorCommand constructionCommand) { 
      super(p, nativeHandle, constructionCommand); 
    }
    @Override
    protected void deleteNativeHandle(long nativeHandle) {
      // Native deletion holds ObjectManager.globalLock, the same lock the constructor helper
      // takes.
      ObjectManager.globalLock.lock();
      try { deleteNativeHandleImpl(nativeHandle); }
      finally { ObjectManager.globalLock.unlock(); }
      return;
    }
  }
  
  protected SoBaseContextObject(final Inventor.ConstructorCommand command, final long nativeHandle) { 
    super(command, nativeHandle); 
    this.initializeFields();
  }
  
  public SoBaseContextObject(final SoDeviceContextSharedGroup _contextSharedGroup) { 
    // Java requires this(...) to come first, so the native object is made inside the argument
    // expression by a static helper.
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync(_contextSharedGroup)); 
  }
  private static long ctorImplSync(final SoDeviceContextSharedGroup _contextSharedGroup) {
    ObjectManager.globalLock.lock();
    try { return ctorImpl((_contextSharedGroup != null)?_contextSharedGroup.getNativeResourceHandle():Inventor.ZeroHandle); }
    finally { ObjectManager.globalLock.unlock(); }
  }
  private static native long ctorImpl(final long _contextSharedGroupNativeHandle);
  
  public void release() {
    this.acquireLock(ObjectManager.globalLock);
    try {
      SoBaseContextObject.releaseImpl(this.getNativeResourceHandle());
    }
    finally {
      this.releaseLock(ObjectManager.globalLock);
    }
  }
  private static native void releaseImpl(final long nativeHandle);


  
  public SoDeviceContextSharedGroup getContextSharedGroup() {
    this.acquireLock(ObjectManager.globalLock);
    try {
      return ObjectManager.getManagedObjectFor(SoDeviceContextSharedGroup.class, SoBaseContextObject.getContextSharedGroupImpl(this.getNativeResourceHandle()));
    }
    finally {
      this.releaseLock(ObjectManager.globalLock);
    }
  }
  private static native long getContextSharedGroupImpl(final long nativeHandle);


}
