/*
 * Creates and wraps a native SoRotateDiscDragger and exposes its rotation field as a final Java
 * wrapper, bound by name in the protected constructor. The public constructor creates the native
 * object under globalLock and passes its handle on with CreateInstance.
 */
package com.calnedor.inventor.draggers;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFRotation;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class SoRotateDiscDragger
  extends SoDragger
{

  private static native long getClassNodekitCatalogImpl();

  private static native long ctorImpl();

  /**
   * Holds globalLock only while ctorImpl creates the native object; the lock is released before
   * the constructors run.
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
  public final SoSFRotation rotation;

  protected SoRotateDiscDragger(Inventor.ConstructorCommand command, long handle)
  {
    super(command, handle);
    this.initializeFields();
    long cppFieldPtr;
    cppFieldPtr = this.getFieldHandle(this.getNativeResourceHandle().longValue(), "rotation");
    this.rotation = ObjectManager.getManagedObjectFor(SoSFRotation.class, Long.valueOf(cppFieldPtr));
  }

  static native String getClassTypeId();

  public SoRotateDiscDragger()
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
