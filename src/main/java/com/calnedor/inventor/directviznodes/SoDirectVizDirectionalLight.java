/*
 * Wraps a native directional light that extends the VRML directional light with a multi-valued
 * name field and a node-valued shader field. Native creation runs under the global lock. The
 * protected constructor binds both field wrappers by name once the superclass and initializeFields
 * have run.
 */
package com.calnedor.inventor.directviznodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoDirectVizDirectionalLight extends com.calnedor.inventor.vrmlnodes.SoVRMLDirectionalLight{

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

  protected SoDirectVizDirectionalLight(Inventor.ConstructorCommand command, long size) {
    super(command, size);
    initializeFields();
    this.name = ((ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFString.class, this.getFieldHandle(this.getNativeResourceHandle(), "name"))));

    this.shader = ((ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFNode.class, this.getFieldHandle(this.getNativeResourceHandle(), "shader"))));

  }

  public final com.calnedor.inventor.fields.SoMFString name;

  public final com.calnedor.inventor.fields.SoSFNode shader;



  /**
   * Passes CreateInstance with the handle from ctorImplSync, so the native node exists before any
   * of its fields are looked up.
   */
  public SoDirectVizDirectionalLight() {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
  }
}
