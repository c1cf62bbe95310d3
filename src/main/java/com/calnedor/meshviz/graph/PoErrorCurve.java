/*
 * Wraps a native 2D error-curve node in which each point carries a low and a high ordinate, and
 * two enums choose how those bounds are read and how the band is drawn. Public constructors build
 * the native node under ObjectManager's global lock, either empty or from the point, lowY and
 * highY arrays plus both enum values. The resulting handle goes to the protected constructor,
 * which hands it to PoGraphMaster, runs initializeFields and wraps all five native fields by name.
 * The shorter constructors fill in default enum values and forward to the full one.
 */
package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.fields.SoMFFloat;
import com.calnedor.inventor.fields.SoMFVec2f;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class PoErrorCurve extends PoGraphMaster {
  /** The low ordinate (y) value for each curve point. */
  public final SoMFFloat lowY;

  /** The 2D points of the curve. */
  public final SoMFVec2f point;

  /** The high ordinate (y) value for each curve point. */
  public final SoMFFloat highY;

  /**
   * Each constant reads its integer from native code during enum initialization; valueOf maps an
   * integer back through IntegerValuedEnumHelper, and fromValue simply forwards to it.
   */
  public enum VariationTypes implements IntegerValuedEnum {
    FIXED_VARIATION(getFIXEDVARIATION()),
    REL_VARIATION(getRELVARIATION()),
    PERCENT_FIXED_VARIATION(getPERCENTFIXEDVARIATION()),
    PERCENT_REL_VARIATION(getPERCENTRELVARIATION());

    VariationTypes(int value) {
      this.value = value;
    }

    private static native int getFIXEDVARIATION();

    private static native int getRELVARIATION();

    private static native int getPERCENTFIXEDVARIATION();

    private static native int getPERCENTRELVARIATION();

    @Deprecated public static VariationTypes fromValue(int value) { return valueOf(value); }
    public static VariationTypes valueOf(int value) { return IntegerValuedEnumHelper.fromIntValue(VariationTypes.class, value); }
    public int getValue() {
      return value;
    }

    private int value = -1;
  }

  /** Defines how y value is interpreted by the  lowY and highY values for each point of the curve. */
  @Deprecated public static final int FIXED_VARIATION = VariationTypes.getFIXEDVARIATION();
  @Deprecated public static final int REL_VARIATION = VariationTypes.getRELVARIATION();
  @Deprecated public static final int PERCENT_FIXED_VARIATION = VariationTypes.getPERCENTFIXEDVARIATION();
  @Deprecated public static final int PERCENT_REL_VARIATION = VariationTypes.getPERCENTRELVARIATION();

  /** Defines how y value is interpreted by the  lowY and highY values for each point of the curve. */
  public final SoSFEnum<VariationTypes> variationType;

  public enum ErrorCurveReps implements IntegerValuedEnum {
    HIGH_LOW_CLOSE(getHIGHLOWCLOSE()),
    LINE_BAR(getLINEBAR()),
    FILLED(getFILLED());

    ErrorCurveReps(int value) {
      this.value = value;
    }

    private static native int getHIGHLOWCLOSE();

    private static native int getLINEBAR();

    private static native int getFILLED();

    @Deprecated public static ErrorCurveReps fromValue(int value) { return valueOf(value); }
    public static ErrorCurveReps valueOf(int value) { return IntegerValuedEnumHelper.fromIntValue(ErrorCurveReps.class, value); }
    public int getValue() {
      return value;
    }

    private int value = -1;
  }

  /**
   * Deprecated int forms of the ErrorCurveReps values, read through the same native getters as the
   * enum constants.
   */
  @Deprecated public static final int HIGH_LOW_CLOSE = ErrorCurveReps.getHIGHLOWCLOSE();
  @Deprecated public static final int LINE_BAR = ErrorCurveReps.getLINEBAR();
  @Deprecated public static final int FILLED = ErrorCurveReps.getFILLED();

  /** Associates additional representation to the curve. */
  public final SoSFEnum<ErrorCurveReps> errorCurveRep;

  private static native long ctorImpl1(int arrayLength$,Object[] point,float[] lowY,float[] highY,int variationType,int errorCurveRep);
  private static native long ctorImpl();
  private static native long getClassNodekitCatalogImpl();
  private static long ctorImplSync() {
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl();
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }
  /**
   * Only point.length is passed as a count; lowY and highY are handed over without a length check
   * here. A null point, variationType or errorCurveRep throws inside the try before the native
   * call, and the finally block still releases the lock.
   */
  private static long ctorImpl1Sync(SbVec2f[] point,float[] lowY,float[] highY,VariationTypes variationType,ErrorCurveReps errorCurveRep) {
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl1(point.length,point,lowY,highY,variationType.getValue(),errorCurveRep.getValue());
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }
  protected PoErrorCurve(Inventor.ConstructorCommand constructorCommand, long nativeHandle) {
    super(constructorCommand, nativeHandle);
    initializeFields();
    // Fields are wrapped by native name in a different order from their declarations; each final
    // field is still assigned exactly once.
    this.point = ObjectManager.getManagedObjectFor(SoMFVec2f.class, getFieldHandle(getNativeResourceHandle(), "point"));
    this.lowY = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "lowY"));
    this.highY = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "highY"));
    this.variationType = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "variationType"), VariationTypes.class);
    this.errorCurveRep = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "errorCurveRep"), ErrorCurveReps.class);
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
  public PoErrorCurve(SbVec2f[] point,float[] lowY,float[] highY,VariationTypes variationType,ErrorCurveReps errorCurveRep) {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(point,lowY,highY,variationType,errorCurveRep));
  }
  public PoErrorCurve(SbVec2f[] point,float[] lowY,float[] highY) {
    // Defaults to REL_VARIATION and HIGH_LOW_CLOSE, each looked up by its native integer, then
    // delegates to the full constructor.
    this(point,lowY,highY,VariationTypes.valueOf(VariationTypes.REL_VARIATION.getValue()),ErrorCurveReps.valueOf(ErrorCurveReps.HIGH_LOW_CLOSE.getValue()));
  }
  public PoErrorCurve(SbVec2f[] point,float[] lowY,float[] highY,VariationTypes variationType) {
    // Keeps the caller's variation type and defaults only the representation to HIGH_LOW_CLOSE.
    this(point,lowY,highY,variationType,ErrorCurveReps.valueOf(ErrorCurveReps.HIGH_LOW_CLOSE.getValue()));
  }
  /**
   * Creates a node with no point data, leaving its fields at whatever values the native
   * constructor sets.
   */
  public PoErrorCurve() {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
  }
}
