/*
 * Creates and wraps a native SoHandleBoxDragger and exposes its translation and scaleFactor vector
 * fields as final Java wrappers. They are looked up by name after the SoDragger constructor has
 * bound the handle. The public constructor creates the native object under globalLock and passes
 * its handle on with CreateInstance; the protected constructor takes an existing handle and
 * command.
 */
package com.calnedor.inventor.draggers;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFVec3f;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class SoHandleBoxDragger
  extends SoDragger
{

  private static native long ctorImpl();

  /**
   * globalLock is held only around ctorImpl and is released before this() runs the constructors.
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
  public final SoSFVec3f scaleFactor;

  protected SoHandleBoxDragger(Inventor.ConstructorCommand command, long handle)
  {
    super(command, handle);
    this.initializeFields();
    long cppFieldPtr;
    cppFieldPtr = this.getFieldHandle(this.getNativeResourceHandle().longValue(), "translation");
    // Two statements: the first stores translation, the second fetches the scaleFactor pointer
    // into the reused cppFieldPtr.
    this.translation = ObjectManager.getManagedObjectFor(SoSFVec3f.class, Long.valueOf(cppFieldPtr)); cppFieldPtr = this.getFieldHandle(this.getNativeResourceHandle().longValue(), "scaleFactor");
    this.scaleFactor = ObjectManager.getManagedObjectFor(SoSFVec3f.class, Long.valueOf(cppFieldPtr));
  }

  static native String getClassTypeId();

  private static native long getClassNodekitCatalogImpl();

  public SoHandleBoxDragger()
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
