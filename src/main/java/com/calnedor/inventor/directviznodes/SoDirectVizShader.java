/*
 * Base native-backed shader node, extending SoNode, that the camera, environment, general, light
 * and rendering-object classes build on. It exposes a single-valued file string, a single-valued
 * name string and a multi-valued options list. Each is bound in the protected constructor by
 * looking up the native field handle by name. Subclasses pass their handle through this
 * constructor, so these three wrappers are bound for them as well.
 */
package com.calnedor.inventor.directviznodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoDirectVizShader extends com.calnedor.inventor.nodes.SoNode{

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

  protected SoDirectVizShader(Inventor.ConstructorCommand command, long size) {
    super(command, size);
    initializeFields();
    this.file = ((ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFString.class, this.getFieldHandle(this.getNativeResourceHandle(), "file"))));

    this.name = ((ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFString.class, this.getFieldHandle(this.getNativeResourceHandle(), "name"))));

    this.options = ((ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFString.class, this.getFieldHandle(this.getNativeResourceHandle(), "options"))));

  }

  public final com.calnedor.inventor.fields.SoSFString file;

  public final com.calnedor.inventor.fields.SoSFString name;

  public final com.calnedor.inventor.fields.SoMFString options;



  public SoDirectVizShader() {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
  }
}
