/*
 * Creates a native non-linear data mapping under the global lock and wraps its handle; the class
 * offers only a default constructor, with no copy constructor or clone.
 */
package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class PbNonLinearDataMapping extends PbDataMapping {

  /**
   * Static so that it can run as an argument to this(...).
   */
  private static long ctorImplSync() {
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl();
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }

  private static native long ctorImpl();

  protected PbNonLinearDataMapping(
    Inventor.ConstructorCommand constructorCommand,
    long nativeResourceHandle
  ) {
    super(constructorCommand, nativeResourceHandle);
    initializeFields();
  }

  public PbNonLinearDataMapping() {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
  }
}
