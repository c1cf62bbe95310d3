/*
 * Wraps a native centerball dragger, exposing its rotation and center fields and the class-wide
 * nodekit catalog. Instances are built by creating the native object under the global lock. The
 * field wrappers are then bound by name after the superclass and initializeFields have run.
 */
package com.calnedor.inventor.draggers;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoCenterballDragger extends com.calnedor.inventor.draggers.SoDragger{

  static native String getClassTypeId();

  private static native long getClassNodekitCatalogImpl();

  private static native long ctorImpl();

  private static long ctorImplSync() {
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl();
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }

  protected SoCenterballDragger(Inventor.ConstructorCommand command, long size) {
    super(command, size);
    initializeFields();
    this.rotation = ((ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFRotation.class, this.getFieldHandle(this.getNativeResourceHandle(), "rotation"))));

    this.center = ((ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFVec3f.class, this.getFieldHandle(this.getNativeResourceHandle(), "center"))));

  }

  public final com.calnedor.inventor.fields.SoSFRotation rotation;

  public final com.calnedor.inventor.fields.SoSFVec3f center;



  public SoCenterballDragger() {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
  }

  /**
   * Being static, this takes ObjectManager.globalLock itself. The native catalog handle is wrapped
   * through ObjectManager before the finally block releases the lock.
   */
  public static com.calnedor.inventor.nodekits.SoNodekitCatalog getClassNodekitCatalog(){
    ObjectManager.globalLock.lock();
    try {
      return ObjectManager.getManagedObjectFor(com.calnedor.inventor.nodekits.SoNodekitCatalog.class, getClassNodekitCatalogImpl());
    }
    finally{
      ObjectManager.globalLock.unlock();
    }
  }
}
