/*
 * Wraps a native point light that extends the VRML point light with a multi-valued name field and
 * a node-valued shader field. The public constructor creates the native node under the global
 * lock. The protected constructor then binds both wrappers by field name after the superclass and
 * initializeFields.
 */
package com.calnedor.inventor.directviznodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoDirectVizPointLight extends com.calnedor.inventor.vrmlnodes.SoVRMLPointLight{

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

  protected SoDirectVizPointLight(Inventor.ConstructorCommand command, long size) {
    super(command, size);
    initializeFields();
    this.name = ((ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFString.class, this.getFieldHandle(this.getNativeResourceHandle(), "name"))));

    this.shader = ((ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFNode.class, this.getFieldHandle(this.getNativeResourceHandle(), "shader"))));

  }

  public final com.calnedor.inventor.fields.SoMFString name;

  public final com.calnedor.inventor.fields.SoSFNode shader;



  /**
   * ctorImplSync is evaluated before the delegated constructor runs, so the lock is released
   * before any field lookup begins.
   */
  public SoDirectVizPointLight() {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
  }
}
