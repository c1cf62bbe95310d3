/*
 * Creates and wraps a native SoEllipsoidDragger, a subclass of SoTabPlaneDragger, and exposes its
 * numSamples integer field and constrained flag as final Java wrappers. These wrappers are bound
 * by field name in the protected constructor. The public constructor first creates the native
 * object under globalLock through ctorImplSync, then passes the new handle on with CreateInstance.
 */
package com.calnedor.inventor.draggers;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class SoEllipsoidDragger
  extends SoTabPlaneDragger
{

  private static native long ctorImpl();

  /**
   * Holds globalLock only while the native object is created; the lock is released before the Java
   * constructors run.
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

  private static native long getClassNodekitCatalogImpl();
  public final SoSFInt32 numSamples;
  public final SoSFBool constrained;

  protected SoEllipsoidDragger(Inventor.ConstructorCommand command, long handle)
  {
    super(command, handle);
    this.initializeFields();
    long cppFieldPtr;
    cppFieldPtr = this.getFieldHandle(this.getNativeResourceHandle().longValue(), "numSamples");
    // The second statement on this line fetches the constrained pointer into the reused
    // cppFieldPtr.
    this.numSamples = ObjectManager.getManagedObjectFor(SoSFInt32.class, Long.valueOf(cppFieldPtr)); cppFieldPtr = this.getFieldHandle(this.getNativeResourceHandle().longValue(), "constrained");
    this.constrained = ObjectManager.getManagedObjectFor(SoSFBool.class, Long.valueOf(cppFieldPtr));
  }

  static native String getClassTypeId();

  public static SoNodekitCatalog getClassNodekitCatalog()
  {
    ObjectManager.globalLock.lock();
    try {
      return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, Long.valueOf(getClassNodekitCatalogImpl())); } finally {
      ObjectManager.globalLock.unlock();
    }
  }

  public SoEllipsoidDragger()
  {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
  }
}
