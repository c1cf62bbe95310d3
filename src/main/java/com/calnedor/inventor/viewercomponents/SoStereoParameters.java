/*
 * Wraps native stereo settings and exposes only the reversed-view flag, reading and writing it
 * under ObjectManager.globalLock. How the native object is released depends on who created it:
 * createHandleForNativeResource uses the nested deleting handle only for instances created here,
 * and a plain library handle otherwise.
 */
package com.calnedor.inventor.viewercomponents;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoStereoParameters extends Inventor {
  /**
   * Deletes the native object when the handle is released, holding globalLock for the delete as
   * the accessors do for reads and writes.
   */
  private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
    private static native void deleteNativeHandleImpl(final long nativeResourceHandle);
    
    public NativeResourceHandle(final Inventor outerClass, final long nativeResourceHandle, Inventor.ConstructorCommand doNew) {
      super(outerClass, nativeResourceHandle, doNew);
    }
    
    @Override
    protected void deleteNativeHandle(final long nativeResourceHandle) {
      ObjectManager.globalLock.lock();
      try {
        deleteNativeHandleImpl(nativeResourceHandle);
      } finally {
        ObjectManager.globalLock.unlock();
      }
    }
  }
  
  private static native boolean isReversedViewImpl(final long nativeResourceHandle);
  private static native void setReversedViewImpl(final long nativeResourceHandle, final boolean reversedView);
  
  @Override
  protected AbstractNativeResourceHandle createHandleForNativeResource(Inventor.ConstructorCommand useMe, final long nativeResourceHandle) {
    // The fully qualified name selects the library's NativeResourceHandle over the nested class of
    // the same name, so instances this object did not create are never deleted from here.
    return (useMe != ConstructorCommand.CreateInstance) ? new com.calnedor.internal.NativeResourceHandle(this, nativeResourceHandle, useMe)
                                                        : new NativeResourceHandle(this, nativeResourceHandle, useMe);
  }
  
  /**
   * Only a protected constructor exists, so instances come from wrapping existing handles, such as
   * those returned through ObjectManager.getManagedObjectFor.
   */
  protected SoStereoParameters(Inventor.ConstructorCommand useMe, final long nativeResourceHandle) {
    super(useMe, nativeResourceHandle);
    initializeFields();
  }
  
  public boolean isReversedView() {
    acquireLock(ObjectManager.globalLock);
    try {
      return isReversedViewImpl(getNativeResourceHandle());
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }
  
  public void setReversedView(boolean reversedView) {
    acquireLock(ObjectManager.globalLock);
    try {
      setReversedViewImpl(getNativeResourceHandle(), reversedView);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }
}
