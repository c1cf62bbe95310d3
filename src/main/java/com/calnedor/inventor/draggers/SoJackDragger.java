/*
 * Creates and wraps a native SoJackDragger and exposes its rotation, translation and scaleFactor
 * fields as final Java wrappers. The protected constructor binds them by name once SoDragger has
 * set up the handle. The public constructor creates the native object under globalLock through
 * ctorImplSync and passes the handle on with CreateInstance. The static getClassNodekitCatalog
 * hides the one in SoDragger.
 */
package com.calnedor.inventor.draggers;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFRotation;
import com.calnedor.inventor.fields.SoSFVec3f;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class SoJackDragger
  extends SoDragger
{

  private static native long getClassNodekitCatalogImpl();

  private static native long ctorImpl();

  /**
   * Holds globalLock only around native creation and returns the raw handle for the protected
   * constructor.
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
  public final SoSFVec3f translation;
  public final SoSFVec3f scaleFactor;

  protected SoJackDragger(Inventor.ConstructorCommand command, long handle)
  {
    super(command, handle);
    this.initializeFields();
    long cppFieldPtr;
    cppFieldPtr = this.getFieldHandle(this.getNativeResourceHandle().longValue(), "rotation");
    // Each of these lines ends by fetching the next field's pointer into cppFieldPtr, so every
    // assignment must stay paired with the lookup just before it.
    this.rotation = ObjectManager.getManagedObjectFor(SoSFRotation.class, Long.valueOf(cppFieldPtr)); cppFieldPtr = this.getFieldHandle(this.getNativeResourceHandle().longValue(), "translation");
    this.translation = ObjectManager.getManagedObjectFor(SoSFVec3f.class, Long.valueOf(cppFieldPtr)); cppFieldPtr = this.getFieldHandle(this.getNativeResourceHandle().longValue(), "scaleFactor");
    this.scaleFactor = ObjectManager.getManagedObjectFor(SoSFVec3f.class, Long.valueOf(cppFieldPtr));
  }

  static native String getClassTypeId();

  public SoJackDragger()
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
