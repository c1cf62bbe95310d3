/*
 * Java binding for a native 3D pie chart node. Each public constructor obtains a native handle
 * while holding ObjectManager's global lock. The protected constructor then binds the center and
 * zCenter2 wrappers to the node's native fields by name. The same lock also guards the class-wide
 * nodekit catalog lookup.
 */
package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.SbColor;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFVec3f;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class PoPieChart3D extends PoPieChart {

  protected PoPieChart3D(ConstructorCommand cmd, long handle) {
    super(cmd, handle);
    initializeFields();
    // Each wrapper is looked up by name on this node's native handle, so the string must match the
    // native field's name exactly; this can only run after super has attached the handle.
    center = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "center"));
    zCenter2 = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "zCenter2"));
  }

  private final static native long ctorImpl(
  );

  public PoPieChart3D() {this(ConstructorCommand.CreateInstance, ctorImplSync());}

  /**
   * The helper is static because the handle has to be computed inside the this(...) call, which
   * Java requires to be the first statement of a constructor; the lock is held only while the
   * native object is created.
   */
  private static long ctorImplSync() {
      ObjectManager.globalLock.lock();
      try {
        return ctorImpl();
      } finally {
          ObjectManager.globalLock.unlock();
      }
    }

  private final static native long ctorImpl1(
    float[] center,
    float start_angle,
    float end_angle,
    short s_size,
    String[] strings,
    float[] values,
    int c_size,
    Object[] colors
  );
  public PoPieChart3D(SbVec3f center, float start_angle, float end_angle, String[] strings, float[] values, SbColor[] colors) {this(ConstructorCommand.CreateInstance, ctorImpl1Sync(center, start_angle, end_angle, strings, values, colors));}

  private static long ctorImpl1Sync(SbVec3f center, float start_angle, float end_angle, String[] strings, float[] values, SbColor[] colors) {
      ObjectManager.globalLock.lock();
      try {
        // A null center is passed as null rather than an array, but values and colors must be
        // non-null because their lengths are read here. The slice count is narrowed to short,
        // while the color count stays an int. strings is passed without a separate count.
        return ctorImpl1(center != null ? center.array : null, start_angle, end_angle, (short)values.length, strings, values, colors.length, colors);
      } finally {
          ObjectManager.globalLock.unlock();
      }
    }


  public final SoSFVec3f center;

  public final SoSFFloat zCenter2;

  static native String getClassTypeId();


  private final static native long getClassNodekitCatalogImpl(
  );


  public static SoNodekitCatalog getClassNodekitCatalog() {
    ObjectManager.globalLock.lock();
    try {
      return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }
}
