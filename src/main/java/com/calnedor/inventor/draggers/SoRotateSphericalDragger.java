/*
 * Creates and wraps a native SoRotateSphericalDragger and exposes its rotation field. It also lets
 * callers set and read its sphere projector. setProjector stores the Java projector in a field and
 * passes its native handle down, sending Inventor.ZeroHandle when the projector is null.
 * getProjector builds its result from the native pointer that native code returns. The public
 * constructor creates the native object under globalLock and passes its handle on with
 * CreateInstance.
 */
package com.calnedor.inventor.draggers;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFRotation;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;
import com.calnedor.inventor.projectors.SbSphereProjector;

public class SoRotateSphericalDragger
  extends SoDragger
{

  private static native void setProjectorImpl(long nativeHandle, long projector);

  private static native long getProjectorImpl(long nativeHandle);

  private static native long ctorImpl();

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

  private static native long getClassNodekitCatalogImpl();

  protected SoRotateSphericalDragger(Inventor.ConstructorCommand command, long handle)
  {
    super(command, handle);
    this.initializeFields();
    long cppFieldPtr;
    cppFieldPtr = this.getFieldHandle(this.getNativeResourceHandle().longValue(), "rotation");
    this.rotation = ObjectManager.getManagedObjectFor(SoSFRotation.class, Long.valueOf(cppFieldPtr));
  }

  static native String getClassTypeId();

  /**
   * Returns the object ObjectManager gives for the native projector pointer, not the
   * m_p_setProjector field. The result therefore reflects the projector the native dragger
   * reports.
   */
  public SbSphereProjector getProjector() {
    acquireLock(ObjectManager.globalLock);
    try {
      return ObjectManager.getManagedObjectFor(SbSphereProjector.class, Long.valueOf(getProjectorImpl(getNativeResourceHandle().longValue())));
    }
    finally
    {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public static SoNodekitCatalog getClassNodekitCatalog() {
    ObjectManager.globalLock.lock();
    try {
      return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, Long.valueOf(getClassNodekitCatalogImpl())); } finally {
      ObjectManager.globalLock.unlock();
    }
  }

  public SoRotateSphericalDragger()
  {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
  }
  /**
   * Keeps the last projector passed to setProjector reachable for as long as this dragger is. It
   * is assigned before locking, and a null argument clears the previous one.
   */
  private SbSphereProjector m_p_setProjector;

  public void setProjector(SbSphereProjector projector)
  {
    this.m_p_setProjector = projector;
    acquireLock(ObjectManager.globalLock);
    try {
      // A null projector becomes Inventor.ZeroHandle, so native code receives a zero handle
      // instead of Java throwing.
      setProjectorImpl(getNativeResourceHandle().longValue(), projector != null ? projector.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
    }
    finally
    {
      releaseLock(ObjectManager.globalLock);
    }
    
  }
}
