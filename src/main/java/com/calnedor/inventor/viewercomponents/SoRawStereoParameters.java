package com.calnedor.inventor.viewercomponents;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * Stereo parameters of raw stereo: the views go to the left and right buffers of a quad-buffered
 * context.
 */
public class SoRawStereoParameters extends SoStereoParameters {

  private static native long ctorImpl();

  /**
   * Runs before the object exists, so it takes the global lock itself around the native
   * construction.
   */
  private static long ctorImplSync() {
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl();
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }

  /**
   * Wraps a native handle that already exists, with useMe saying how it was obtained.
   */
  protected SoRawStereoParameters(Inventor.ConstructorCommand useMe, final long nativeResourceHandle) {
    super(useMe, nativeResourceHandle);
  }

  public SoRawStereoParameters() {
    // The handle is made under the lock before this(...) runs, since a Java constructor must call
    // this(...) first.
    this(ConstructorCommand.CreateInstance, ctorImplSync());
  }
}
