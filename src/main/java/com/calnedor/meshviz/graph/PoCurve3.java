/*
 * Wraps a native 3D curve node so Java code can read and set its point list, curve representation
 * and marker settings as managed field objects. A public constructor first gets a native handle
 * while holding ObjectManager's global lock. It then passes that handle to the protected
 * constructor, which hands it to PoGraphMaster, runs initializeFields and wraps each native field
 * looked up by name. The CurveReps enum and the deprecated int constants take their integers from
 * the same native getters.
 */
package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.fields.SoMFVec3f;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFString;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class PoCurve3 extends PoGraphMaster {
/** The 3D points of the curve. */
  public final SoMFVec3f point;

  /**
   * Each constant's integer is fetched from native code while the enum class initializes; the
   * constructor overwrites the -1 default on value for every constant.
   */
  public enum CurveReps implements IntegerValuedEnum {
    CURVE_NONE(getCURVENONE()),
    CURVE_POLYLINE(getCURVEPOLYLINE()),
    CURVE_SMOOTH(getCURVESMOOTH());

    CurveReps(int value) {
      this.value = value;
    }

    private static native int getCURVENONE();

    private static native int getCURVEPOLYLINE();

    private static native int getCURVESMOOTH();

    @Deprecated public static CurveReps fromValue(int value) { return valueOf(value); }
    /**
     * Maps a native integer back to a constant through IntegerValuedEnumHelper; the deprecated
     * fromValue just forwards here.
     */
    public static CurveReps valueOf(int value) { return IntegerValuedEnumHelper.fromIntValue(CurveReps.class, value); }
    public int getValue() {
      return value;
    }

    private int value = -1;
  }

  /*
   * Associates additional representation to the curve.
   */
  @Deprecated public static final int CURVE_NONE = CurveReps.getCURVENONE();
  @Deprecated public static final int CURVE_POLYLINE = CurveReps.getCURVEPOLYLINE();
  @Deprecated public static final int CURVE_SMOOTH = CurveReps.getCURVESMOOTH();

  /** Representation of the curve. */
  public final SoSFEnum<CurveReps> curveRep;

  /** Enables marker visualization on the node. */
  public final SoSFBool isMarkerVisible;

  /** Sets a string as marker. */
  public final SoSFString markerString;

  private static native long getClassNodekitCatalogImpl();
  private static native long ctorImpl1(int arrayLength$,Object[] point,int curveRep);
  private static native long ctorImpl();
  /**
   * point.length and curveRep.getValue() are evaluated inside the locked try, so a null array or
   * null curveRep throws before the native call and the finally block still releases the lock.
   */
  private static long ctorImpl1Sync(SbVec3f[] point,CurveReps curveRep) {
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl1(point.length,point,curveRep.getValue());
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }
  private static long ctorImplSync() {
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl();
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }
  protected PoCurve3(Inventor.ConstructorCommand constructorCommand, long nativeHandle) {
    super(constructorCommand, nativeHandle);
    initializeFields();
    // Each string passed to getFieldHandle must match the native field's name; these lookups run
    // only after initializeFields has returned.
    this.point = ObjectManager.getManagedObjectFor(SoMFVec3f.class, getFieldHandle(getNativeResourceHandle(), "point"));
    this.curveRep = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "curveRep"), CurveReps.class);
    this.isMarkerVisible = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "isMarkerVisible"));
    this.markerString = ObjectManager.getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "markerString"));
  }
  static native String getClassTypeId();
  public PoCurve3(SbVec3f[] point,CurveReps curveRep) {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(point,curveRep));
  }
  public static SoNodekitCatalog getClassNodekitCatalog()
  {
    ObjectManager.globalLock.lock();
    try {
      return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }
  public PoCurve3(SbVec3f[] point) {
    // Defaults to the polyline representation by looking up the constant whose integer equals
    // CURVE_POLYLINE's, then delegates to the two-argument constructor.
    this(point,CurveReps.valueOf(CurveReps.CURVE_POLYLINE.getValue()));
  }
  public PoCurve3() {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
  }
}
