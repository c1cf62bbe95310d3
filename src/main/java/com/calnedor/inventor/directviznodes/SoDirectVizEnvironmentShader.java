/*
 * Environment shader node built on SoDirectVizShader that adds a list of texture URL strings and a
 * single 32-bit integer texture ID. The native object is created under the global lock, and the
 * protected constructor then resolves each field wrapper from the native node by field name.
 */
package com.calnedor.inventor.directviznodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoDirectVizEnvironmentShader extends com.calnedor.inventor.directviznodes.SoDirectVizShader{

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

  protected SoDirectVizEnvironmentShader(Inventor.ConstructorCommand command, long size) {
    super(command, size);
    initializeFields();
    // This runs after super(...), so the inherited file, name and options wrappers are already
    // bound.
    this.textureURLs = ((ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFString.class, this.getFieldHandle(this.getNativeResourceHandle(), "textureURLs"))));

    this.textureID = ((ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFInt32.class, this.getFieldHandle(this.getNativeResourceHandle(), "textureID"))));

  }

  public final com.calnedor.inventor.fields.SoMFString textureURLs;

  public final com.calnedor.inventor.fields.SoSFInt32 textureID;



  public SoDirectVizEnvironmentShader() {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
  }
}
