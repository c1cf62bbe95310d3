/*
 * Wraps a native non-linear data mapping that assigns colors, and optionally transparencies, to a
 * list of data values. The setValues overloads derive the mapping count from the color array and
 * the mapping type, then pass the SbColor objects straight to native code. Getters return the
 * stored lists in three forms: Java float arrays, an SbColor array rebuilt from a native handle
 * and a count, or read-only FloatBuffers over a ByteBuffer returned by native code. Every native
 * call holds ObjectManager.globalLock.
 */
package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbColor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class PbNonLinearDataMapping2 extends PbDataMapping implements Cloneable {

  /**
   * The integer codes come from native getters at class initialization; getType and setValues
   * convert through IntegerValuedEnumHelper and getValue.
   */
  public static enum Types implements IntegerValuedEnum {
    NON_LINEAR_PER_LEVEL(
      getNONLINEARPERLEVEL()
    ),
    LINEAR_PER_LEVEL(
      getLINEARPERLEVEL()
    );

    private static native int getLINEARPERLEVEL();

    private static native int getNONLINEARPERLEVEL();

    private int value;

    private Types(int value) {
      this.value = value;
    }

    /** @deprecated Use {@link #valueOf} instead */
    @Deprecated
    public static Types fromValue(int value) {
      return valueOf(value);
    }

    public static Types valueOf(int value) {
      return (
        com.calnedor.inventor.IntegerValuedEnumHelper.fromIntValue(
          Types.class,
          value
        )
      );
    }

    @Override
    public int getValue() {
      return value;
    }
  }

  /**
   * Deprecated int mirrors of the Types constants, read from the same native getters.
   */
  @Deprecated
  public static final int NON_LINEAR_PER_LEVEL = Types.getNONLINEARPERLEVEL();
  @Deprecated
  public static final int LINEAR_PER_LEVEL = Types.getLINEARPERLEVEL();

  private static native int getTypeImpl(long instance);

  private static native float[] getTransparencyListImpl(
    long instance,
    int[] size
  );

  private static native void setValuesImpl1(
    long instance,
    int nonLinear,
    int numMapping,
    float[] mapping,
    Object[] color,
    float[] transparency
  );

  private static native Object getDirectTransparencyListImpl(
    long instance,
    int[] size
  );

  private static native float[] getValuesListImpl(long instance, int[] size);

  private static native Object getDirectRGBColorsListImpl(
    long instance,
    int[] size
  );

  private static native Object getDirectValuesListImpl(long instance, int[] size);

  private static native long getRGBColorsListImpl(long instance, int[] size);

  private static native long ctorImpl();

  /**
   * Static because it is evaluated inside this(...); a null source sends Inventor.ZeroHandle.
   */
  private static long ctorImpl1Sync(
    PbNonLinearDataMapping2 pbNonLinearDataMapping2
  ) {
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl1(
        (pbNonLinearDataMapping2 != null)
          ? pbNonLinearDataMapping2.getNativeResourceHandle()
          : Inventor.ZeroHandle
      );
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

  private static native long ctorImpl1(long instance);

  private static native void setValuesImpl(
    long instance,
    int nonLinear,
    int numMapping,
    float[] mapping,
    Object[] color
  );

  protected PbNonLinearDataMapping2(
    Inventor.ConstructorCommand constructorCommand,
    long nativeResourceHandle
  ) {
    super(constructorCommand, nativeResourceHandle);
    initializeFields();
  }

  /**
   * The clone owns a separate native object created by the copy constructor.
   */
  @Override
  public Object clone() {
    PbNonLinearDataMapping2 pbNonLinearDataMapping2 = null;
    pbNonLinearDataMapping2 = new PbNonLinearDataMapping2(this);
    acquireLock(ObjectManager.globalLock);
    try {
      return pbNonLinearDataMapping2;
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public PbNonLinearDataMapping2() {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
  }

  // For NON_LINEAR_PER_LEVEL the mapping count is one less than the color count.
  public void setValues(
    Types nonLinear,
    float[] mapping,
    SbColor[] color
  ) {
    acquireLock(ObjectManager.globalLock);
    try {
      // With NON_LINEAR_PER_LEVEL and 4 colors, numMapping is 3; with LINEAR_PER_LEVEL and 4
      // colors, it is 4. The mapping array's own length is not consulted on this side. A null
      // nonLinear or color throws NullPointerException inside the try, and the finally block still
      // releases the lock.
      setValuesImpl(
        getNativeResourceHandle(),
        nonLinear.getValue(),
        (nonLinear == Types.NON_LINEAR_PER_LEVEL)
          ? color.length - 1
          : color.length,
        mapping,
        color
      );
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  /** Copy constructor */
  public PbNonLinearDataMapping2(PbNonLinearDataMapping2 pbNonLinearDataMapping2) {
    // ctorImpl1Sync runs first, so the native copy exists before the base constructor receives its
    // handle.
    this(
      Inventor.ConstructorCommand.CreateInstance,
      ctorImpl1Sync(pbNonLinearDataMapping2)
    );
  }

  //!Result(Returns a read-only buffer of the RGB values of the color list,
  // three floats per color.)
  public FloatBuffer getDirectRGBColorsList() {
    int[] size = new int[1];
    ByteBuffer byteBuffer = null;
    acquireLock(ObjectManager.globalLock);
    try {
      byteBuffer =
        ((ByteBuffer)
          getDirectRGBColorsListImpl(getNativeResourceHandle(), size));
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
    // order(...) changes this buffer in place and returns it.
    if (byteBuffer.order() != ByteOrder.nativeOrder()) {
      byteBuffer = byteBuffer.order(ByteOrder.nativeOrder());
    }
    // asReadOnlyBuffer returns a view whose byte order resets to big-endian, so native order is
    // set again before asFloatBuffer, which fixes the float view's byte order when it is created.
    // The float count is the remaining bytes divided by four: for example, 36 bytes give 9 floats,
    // which is three colors.
    return byteBuffer.asReadOnlyBuffer().order(ByteOrder.nativeOrder()).asFloatBuffer();
  }

  // Same as setValues(Types, float[], SbColor[]) with a transparency list.
  public void setValues(
    Types nonLinear,
    float[] mapping,
    SbColor[] color,
    float[] transparency
  ) {
    acquireLock(ObjectManager.globalLock);
    try {
      // Counts colors the same way as the three-argument overload; the transparency array is
      // forwarded without a length check here.
      setValuesImpl1(
        getNativeResourceHandle(),
        nonLinear.getValue(),
        (nonLinear == Types.NON_LINEAR_PER_LEVEL)
          ? color.length - 1
          : color.length,
        mapping,
        color,
        transparency
      );
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  //!Result(Returns a read-only buffer of the transparency list.)
  public FloatBuffer getDirectTransparencyList() {
    int[] size = new int[1];
    ByteBuffer byteBuffer = null;
    acquireLock(ObjectManager.globalLock);
    try {
      byteBuffer =
        ((ByteBuffer)
          getDirectTransparencyListImpl(getNativeResourceHandle(), size));
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
    if (byteBuffer.order() != ByteOrder.nativeOrder()) {
      byteBuffer = byteBuffer.order(ByteOrder.nativeOrder());
    }
    // Same byte-order handling as getDirectRGBColorsList; the view is read-only, so callers cannot
    // write through it.
    return byteBuffer.asReadOnlyBuffer().order(ByteOrder.nativeOrder()).asFloatBuffer();
  }

  public float[] getValuesList() {
    int[] size = new int[1];
    acquireLock(ObjectManager.globalLock);
    try {
      // Returns the array built by native code; its length already gives the count, independent of
      // the size out-parameter.
      return getValuesListImpl(getNativeResourceHandle(), size);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  //!Description(Gets the colors (red, green and blue) of the colors in the Nonlinear
  //!modulation.)
  public SbColor[] getRGBColorsList() {
    int[] size = new int[1];
    long colorsHandle = Inventor.ZeroHandle;
    acquireLock(ObjectManager.globalLock);
    try {
      // Only a handle and a count come back. SbColor.toArray builds the Java colors after the lock
      // is released, using size[0] as the element count.
      colorsHandle = getRGBColorsListImpl(getNativeResourceHandle(), size);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
    return SbColor.toArray(colorsHandle, size[0]);
  }

  //!Description(Gets the type of the mapping.)
  public Types getType() {
    acquireLock(ObjectManager.globalLock);
    try {
      // Converts the native int code back to a Types constant through the same helper that
      // Types.valueOf uses.
      return (
        com.calnedor.inventor.IntegerValuedEnumHelper.fromIntValue(
          Types.class,
          getTypeImpl(getNativeResourceHandle())
        )
      );
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  //!Description(Gets the transparency of the colors in the Nonlinear modulation.)
  public float[] getTransparencyList() {
    int[] size = new int[1];
    acquireLock(ObjectManager.globalLock);
    try {
      // As with getValuesList, the returned float array carries its own length.
      return getTransparencyListImpl(getNativeResourceHandle(), size);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public FloatBuffer getDirectValuesList() {
    int[] size = new int[1];
    ByteBuffer byteBuffer = null;
    acquireLock(ObjectManager.globalLock);
    try {
      byteBuffer =
        ((ByteBuffer) getDirectValuesListImpl(getNativeResourceHandle(), size));
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
    if (byteBuffer.order() != ByteOrder.nativeOrder()) {
      byteBuffer = byteBuffer.order(ByteOrder.nativeOrder());
    }
    // Same read-only, native-order float view as the other direct getters.
    return byteBuffer.asReadOnlyBuffer().order(ByteOrder.nativeOrder()).asFloatBuffer();
  }
}
