/*
 * Java binding for a native polar axis node with offset, start and end radius, theta, and a
 * multiplying-factor setting made of a position and a distance. The MultFactorPositions integers
 * come from native getters when the enum class loads, and the deprecated int constants call those
 * same getters. getMultFactor gathers the position and distance from the native node into a plain
 * MultFactor holder. Field wrappers are bound by name in the protected constructor, and every
 * native call runs under ObjectManager's global lock.
 */
package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class PoPolarAxis extends PoAxis {

  /**
   * Each constant's integer is supplied by a native getter during class initialization, so the
   * native library must be loaded before the enum is first used. valueOf(int) maps an integer back
   * to a constant through IntegerValuedEnumHelper.
   */
  public static enum MultFactorPositions implements IntegerValuedEnum {
    MULT_FACTOR_START(getMULTFACTORSTART()),
    MULT_FACTOR_END(getMULTFACTOREND()),
    MULT_FACTOR_EXTR(getMULTFACTOREXTR()),
    MULT_FACTOR_GRAD(getMULTFACTORGRAD())
    ;

    private MultFactorPositions(int v) {value = v;}

    @Deprecated
    public static MultFactorPositions fromValue(int value){ return MultFactorPositions.valueOf(value); }
    public static MultFactorPositions valueOf(int value) {return IntegerValuedEnumHelper.fromIntValue(MultFactorPositions.class, value);}
    private int value;
    public int getValue() {return value;}

    private static native int getMULTFACTORSTART();
    private static native int getMULTFACTOREND();
    private static native int getMULTFACTOREXTR();
    private static native int getMULTFACTORGRAD();
  }

  /**
   * A plain mutable holder created fresh by each getMultFactor call; writing its fields makes no
   * native call, so it does not change the axis.
   */
  public static class MultFactor {
    public MultFactorPositions position;
    public float distAxis;
  }

  protected PoPolarAxis(ConstructorCommand cmd, long handle) {
    super(cmd, handle);
    initializeFields();
    offset = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "offset"));
    startRadius = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "startRadius"));
    endRadius = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "endRadius"));
    theta = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "theta"));
    // The enum class is passed so the wrapper can convert between the native integer and
    // MultFactorPositions; the cast to the generic type is unchecked.
    multFactorPosition = (SoSFEnum<MultFactorPositions>)ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "multFactorPosition"), MultFactorPositions.class);
    multFactorDistAxis = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "multFactorDistAxis"));
  }

  @Deprecated
  public static final int MULT_FACTOR_START = MultFactorPositions.getMULTFACTORSTART();
  @Deprecated
  public static final int MULT_FACTOR_END = MultFactorPositions.getMULTFACTOREND();
  @Deprecated
  public static final int MULT_FACTOR_EXTR = MultFactorPositions.getMULTFACTOREXTR();
  @Deprecated
  public static final int MULT_FACTOR_GRAD = MultFactorPositions.getMULTFACTORGRAD();

  public final SoSFFloat offset;

  public final SoSFFloat startRadius;

  public final SoSFFloat endRadius;

  public final SoSFFloat theta;

  static native String getClassTypeId();

  public final SoSFEnum<MultFactorPositions> multFactorPosition;
  public final SoSFFloat multFactorDistAxis;
  /**
   * Reads both parts in one native call, using one-element arrays as out-parameters, and converts
   * the integer only after the lock is released. For example, if the native side writes
   * MULT_FACTOR_END's value into i[0], position becomes MULT_FACTOR_END.
   */
  public MultFactor getMultFactor() {
    MultFactor v = new MultFactor();
    int i[] = new int[1];
    float f[] = new float[1];
    acquireLock(ObjectManager.globalLock);
    try {getMultFactorImpl(getNativeResourceHandle(), i, f);} finally {releaseLock(ObjectManager.globalLock);}
    v.position = IntegerValuedEnumHelper.fromIntValue(MultFactorPositions.class, i[0]);
    v.distAxis = f[0];
    return v;
  }

  private final static native void getMultFactorImpl(
      long s, int[] position, float[] distAxis
  );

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
