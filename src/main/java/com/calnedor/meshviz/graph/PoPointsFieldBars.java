/*
 * Java binding for a native graph node holding a list of 3D points, a list of float values, a
 * width, a height and an optional data mapping. Constructors create the native node under
 * ObjectManager's global lock, and the protected constructor then binds the four field wrappers by
 * name. The data mapping is set and read through native calls. The Java object last passed to
 * setDataMapping is kept in a private field, while getDataMapping asks the native node instead.
 */
package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.fields.SoMFFloat;
import com.calnedor.inventor.fields.SoMFVec3f;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class PoPointsFieldBars extends PoGraphMaster {

  protected PoPointsFieldBars(ConstructorCommand cmd, long handle) {
    super(cmd, handle);
    initializeFields();
    point = ObjectManager.getManagedObjectFor(SoMFVec3f.class, getFieldHandle(getNativeResourceHandle(), "point"));
    value = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "value"));
    width = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "width"));
    height = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "height"));
  }

  private final static native long ctorImpl(
  );

  public PoPointsFieldBars() {this(ConstructorCommand.CreateInstance, ctorImplSync());}

  /**
   * Creation runs in a static helper because the handle must be ready inside the this(...) call;
   * the lock is released in finally even when the native call throws.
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
    int p_num,
    Object[] p,
    float[] val,
    float width,
    float height
  );
  public PoPointsFieldBars(SbVec3f p[], float val[], float width, float height) {this(ConstructorCommand.CreateInstance, ctorImpl1Sync(p, val, width, height));}

  private static long ctorImpl1Sync(SbVec3f[] p, float[] val, float width, float height) {
      ObjectManager.globalLock.lock();
      try {
        // p must be non-null because its length is read here and sent as the point count; val is
        // handed over without a count of its own.
        return ctorImpl1(p.length, p, val, width, height);
      } finally {
          ObjectManager.globalLock.unlock();
      }
    }


  public final SoMFVec3f point;

  public final SoMFFloat value;
  /**
   * Holds a Java reference to the last mapping passed to setDataMapping, including null.
   */
  private PbDataMapping m_dataMapping_setDataMapping;

  private final static native void setDataMappingImpl(
     long handle, long v
  );
  /**
   * Stores v before taking the lock, then gives the native node v's handle, or the zero handle
   * when v is null.
   */
  public void setDataMapping(PbDataMapping v) {
    m_dataMapping_setDataMapping = v;
    acquireLock(ObjectManager.globalLock);
    try {setDataMappingImpl(getNativeResourceHandle(), (v != null) ? v.getNativeResourceHandle() : Inventor.ZeroHandle);} finally {releaseLock(ObjectManager.globalLock);}
  }

  public final SoSFFloat width;

  public final SoSFFloat height;

  static native String getClassTypeId();

  private final static native long getDataMappingImpl(
    long s
  );
  /**
   * Returns the mapping the native node currently holds, wrapped from its handle by ObjectManager,
   * rather than the stored Java field.
   */
  public PbDataMapping getDataMapping() {
    acquireLock(ObjectManager.globalLock);
    try {return ObjectManager.getManagedObjectFor(PbDataMapping.class, getDataMappingImpl(getNativeResourceHandle()));} finally {releaseLock(ObjectManager.globalLock);}
  }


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
