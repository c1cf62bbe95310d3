/*
 * Wraps a native appearance node that extends the VRML appearance with shader, texture-projection
 * and instance-name fields. The public constructor creates the native object under the global
 * lock. The protected constructor then runs the superclass and initializeFields, and binds each
 * field wrapper by looking up its native field handle by name.
 */
package com.calnedor.inventor.directviznodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoDirectVizAppearance extends com.calnedor.inventor.vrmlnodes.SoVRMLAppearance{

  static native String getClassTypeId();

  private static native long ctorImpl();

  /**
   * Holds ObjectManager.globalLock around native creation, and the finally block releases it even
   * if ctorImpl throws.
   */
  private static long ctorImplSync() {
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl();
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }

  protected SoDirectVizAppearance(Inventor.ConstructorCommand command, long size) {
    super(command, size);
    initializeFields();
    this.shader = ((ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFNode.class, this.getFieldHandle(this.getNativeResourceHandle(), "shader"))));

    this.textureProjection = ((ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFNode.class, this.getFieldHandle(this.getNativeResourceHandle(), "textureProjection"))));

    this.instanceName = ((ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFString.class, this.getFieldHandle(this.getNativeResourceHandle(), "instanceName"))));

  }

  public final com.calnedor.inventor.fields.SoSFNode shader;

  public final com.calnedor.inventor.fields.SoSFNode textureProjection;

  public final com.calnedor.inventor.fields.SoMFString instanceName;



  public SoDirectVizAppearance() {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
  }
}
