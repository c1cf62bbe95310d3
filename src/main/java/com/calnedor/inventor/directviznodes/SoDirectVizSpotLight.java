/*
 * Wraps a native spot light that extends the VRML spot light with a name list, a node-valued
 * shader field and an options list. Native creation happens under the global lock. The protected
 * constructor then binds each wrapper by field name once the superclass and initializeFields are
 * done.
 */
package com.calnedor.inventor.directviznodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoDirectVizSpotLight extends com.calnedor.inventor.vrmlnodes.SoVRMLSpotLight{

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

  protected SoDirectVizSpotLight(Inventor.ConstructorCommand command, long size) {
    super(command, size);
    initializeFields();
    this.name = ((ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFString.class, this.getFieldHandle(this.getNativeResourceHandle(), "name"))));

    this.shader = ((ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFNode.class, this.getFieldHandle(this.getNativeResourceHandle(), "shader"))));

    // options is bound last although it is declared first; order is free as long as each final
    // field is assigned before the constructor returns.
    this.options = ((ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFString.class, this.getFieldHandle(this.getNativeResourceHandle(), "options"))));

  }

  public final com.calnedor.inventor.fields.SoMFString options;

  public final com.calnedor.inventor.fields.SoMFString name;

  public final com.calnedor.inventor.fields.SoSFNode shader;



  public SoDirectVizSpotLight() {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
  }
}
