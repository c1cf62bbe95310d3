/*
 * Wraps a native directional-light dragger, exposing its rotation and translation fields and
 * access to the class nodekit catalog. The native object is created under the global lock. The
 * protected constructor then looks up and wraps both fields by name.
 */
package com.calnedor.inventor.draggers;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoDirectionalLightDragger extends com.calnedor.inventor.draggers.SoDragger{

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

  protected SoDirectionalLightDragger(Inventor.ConstructorCommand command, long size) {
    super(command, size);
    initializeFields();
    this.rotation = ((ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFRotation.class, this.getFieldHandle(this.getNativeResourceHandle(), "rotation"))));

    this.translation = ((ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFVec3f.class, this.getFieldHandle(this.getNativeResourceHandle(), "translation"))));

  }

  public final com.calnedor.inventor.fields.SoSFRotation rotation;

  public final com.calnedor.inventor.fields.SoSFVec3f translation;



  public SoDirectionalLightDragger() {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
  }

  /**
   * Static, so it locks globalLock directly rather than through acquireLock. The catalog handle
   * from native code is wrapped by ObjectManager while the lock is still held.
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
