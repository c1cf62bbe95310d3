/*
 * Creates and wraps a native SoPointLightDragger and exposes its translation vector field as a
 * final Java wrapper, bound by name in the protected constructor. The public constructor creates
 * the native object under globalLock and passes its handle on with CreateInstance.
 */
package com.calnedor.inventor.draggers;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFVec3f;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class SoPointLightDragger
  extends SoDragger
{

  private static native long getClassNodekitCatalogImpl();

  private static native long ctorImpl();

  /**
   * Creates the native object while holding globalLock and returns its raw handle for the
   * protected constructor.
   */
  private static long ctorImplSync()
  {
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl();
    }
    finally {
      ObjectManager.globalLock.unlock(); } 
  }
  public final SoSFVec3f translation;

  protected SoPointLightDragger(Inventor.ConstructorCommand command, long handle)
  {
    super(command, handle);
    this.initializeFields();
    long cppFieldPtr;
    cppFieldPtr = this.getFieldHandle(this.getNativeResourceHandle().longValue(), "translation");
    // The name "translation" must match the native field name exactly, because getFieldHandle
    // looks the pointer up by that string.
    this.translation = ObjectManager.getManagedObjectFor(SoSFVec3f.class, Long.valueOf(cppFieldPtr));
  }

  static native String getClassTypeId();

  public SoPointLightDragger()
  {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
  }

  public static SoNodekitCatalog getClassNodekitCatalog()
  {
    ObjectManager.globalLock.lock();
    try {
      return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, Long.valueOf(getClassNodekitCatalogImpl())); } finally {
      ObjectManager.globalLock.unlock();
    }
  }
}
