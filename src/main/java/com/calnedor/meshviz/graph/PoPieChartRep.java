/*
 * Java binding for a native pie chart representation node, exposing its layout and annotation
 * settings as public field wrappers bound by name in the protected constructor. Per-slice
 * translation can be read and written by slice index, and a pick path can be mapped back to a
 * slice number. Every native call runs under ObjectManager's global lock. Instance methods take it
 * through acquireLock and releaseLock, while the static methods lock it directly. The handle from
 * getNativeResourceHandle ties each call to this node.
 */
package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SoPath;
import com.calnedor.inventor.fields.SoMFFloat;
import com.calnedor.inventor.fields.SoMFShort;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class PoPieChartRep extends PoChart {

  protected PoPieChartRep(ConstructorCommand cmd, long handle) {
    super(cmd, handle);
    initializeFields();
    // All thirteen wrappers are looked up after super and initializeFields, because each lookup
    // needs this node's native handle and a name that matches the native field.
    stringsIndex = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "stringsIndex"));
    radiusMin = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "radiusMin"));
    radiusMax = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "radiusMax"));
    sliceToTranslateNumber = ObjectManager.getManagedObjectFor(SoMFShort.class, getFieldHandle(getNativeResourceHandle(), "sliceToTranslateNumber"));
    sliceToTranslateRadius = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "sliceToTranslateRadius"));
    height = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "height"));
    isNameVisible = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "isNameVisible"));
    isValueVisible = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "isValueVisible"));
    isPercentageVisible = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "isPercentageVisible"));
    annoDistToCenter = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "annoDistToCenter"));
    annoHeightFromSlice = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "annoHeightFromSlice"));
    annoFontSize = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "annoFontSize"));
    isAnnoSliceColor = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "isAnnoSliceColor"));
  }

  private final static native long ctorImpl(
  );

  public PoPieChartRep() {this(ConstructorCommand.CreateInstance, ctorImplSync());}

  /**
   * Creation happens in a static helper so the handle exists before this(...) chains to the
   * protected constructor; the finally block releases the lock even if the native call throws.
   */
  private static long ctorImplSync() {
      ObjectManager.globalLock.lock();
      try {
        return ctorImpl();
      } finally {
          ObjectManager.globalLock.unlock();
      }
    }

  public final SoSFInt32 stringsIndex;

  public final SoSFFloat radiusMin;

  public final SoSFFloat radiusMax;

  public final SoMFShort sliceToTranslateNumber;
  private final static native float getSliceToTranslateImpl(
      long handle, int sliceIndex
  );

  /**
   * Reads one slice's translation straight from the native node by index; no range check is done
   * on the Java side, so the valid indices are whatever the native call accepts.
   */
  public float getSliceToTranslate(int sliceIndex) {
    acquireLock(ObjectManager.globalLock);
    try {return getSliceToTranslateImpl(getNativeResourceHandle(), sliceIndex);} finally {releaseLock(ObjectManager.globalLock);}
  }

  private final static native void setSliceToTranslateImpl(
      long handle, int sliceIndex, float value
  );

  /**
   * Writes one slice's translation through a native call by index, without going through the
   * sliceToTranslateNumber or sliceToTranslateRadius wrappers.
   */
  public void setSliceToTranslate(int sliceIndex, float value) {
    acquireLock(ObjectManager.globalLock);
    try {setSliceToTranslateImpl(getNativeResourceHandle(), sliceIndex, value);} finally {releaseLock(ObjectManager.globalLock);}
  }

  public final SoMFFloat sliceToTranslateRadius;

  public final SoSFFloat height;

  public final SoSFBool isNameVisible;

  public final SoSFBool isValueVisible;

  public final SoSFBool isPercentageVisible;

  public final SoSFFloat annoDistToCenter;

  public final SoSFFloat annoHeightFromSlice;

  public final SoSFFloat annoFontSize;

  public final SoSFBool isAnnoSliceColor;

  static native String getClassTypeId();


  private final static native long getClassNodekitCatalogImpl(
  );


  /**
   * The catalog belongs to the class, not an instance, so the method locks the global lock
   * directly and wraps the returned native handle as a managed object.
   */
  public static SoNodekitCatalog getClassNodekitCatalog() {
    ObjectManager.globalLock.lock();
    try {
      return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }

  private final static native boolean getPickedSliceNumberImpl(
      long handle, long path, int[] ret_p
  );

  /**
   * A one-element array serves as the out-parameter for the slice number, and the native boolean
   * is the success flag. A null path is sent as the zero handle. When the native call reports
   * failure, the method throws UnsupportedOperationException instead of returning a number, so
   * callers must be ready for it.
   */
  public int getPickedSliceNumber(SoPath p) {
    int sliceNumber[] = new int [1];
    acquireLock(ObjectManager.globalLock);
    boolean ret;
    try {ret = getPickedSliceNumberImpl(getNativeResourceHandle(), (p != null) ? p.getNativeResourceHandle() : Inventor.ZeroHandle, sliceNumber);} finally {releaseLock(ObjectManager.globalLock);}
    if (!ret) throw new UnsupportedOperationException();
    return sliceNumber[0];
  }
}
