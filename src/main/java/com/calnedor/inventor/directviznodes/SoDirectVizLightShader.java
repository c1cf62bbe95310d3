/*
 * Light shader node that only specialises SoDirectVizShader and declares no fields. Construction
 * creates the native object under ObjectManager.globalLock and then defers to the protected
 * constructor with that handle.
 */
package com.calnedor.inventor.directviznodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoDirectVizLightShader extends com.calnedor.inventor.directviznodes.SoDirectVizShader{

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

  protected SoDirectVizLightShader(Inventor.ConstructorCommand command, long size) {
    super(command, size);
    initializeFields();
  }

  public SoDirectVizLightShader() {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
  }
}
