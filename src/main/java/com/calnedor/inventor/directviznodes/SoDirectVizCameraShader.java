/*
 * Camera shader node that declares no fields beyond those of SoDirectVizShader. Its no-argument
 * constructor creates the native object under the global lock and passes the resulting handle to
 * the protected constructor.
 */
package com.calnedor.inventor.directviznodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoDirectVizCameraShader extends com.calnedor.inventor.directviznodes.SoDirectVizShader{

  static native String getClassTypeId();

  private static native long ctorImpl();

  private static long ctorImplSync() {
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl();
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }

  protected SoDirectVizCameraShader(Inventor.ConstructorCommand command, long size) {
    super(command, size);
    initializeFields();
  }

  public SoDirectVizCameraShader() {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
  }
}
