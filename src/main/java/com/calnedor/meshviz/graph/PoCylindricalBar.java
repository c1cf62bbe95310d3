/*
 * Wraps a native cylindrical bar node, adding a radius field to what PoBar provides. The
 * no-argument constructor creates the node under ObjectManager's global lock. The protected
 * constructor then passes the handle to PoBar, runs initializeFields and wraps the native "radius"
 * field.
 */
package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class PoCylindricalBar extends PoBar {
  /** Defines the bar's radius. */
  public final SoSFFloat radius;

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
  protected PoCylindricalBar(Inventor.ConstructorCommand constructorCommand, long nativeHandle) {
    super(constructorCommand, nativeHandle);
    initializeFields();
    // The name must match the native field; the lookup reuses the handle already stored through
    // the superclass constructor.
    this.radius = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "radius"));
  }
  static native String getClassTypeId();
  public static SoNodekitCatalog getClassNodekitCatalog()
  {
    ObjectManager.globalLock.lock();
    try {
      return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }
  public PoCylindricalBar() {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
  }
}
