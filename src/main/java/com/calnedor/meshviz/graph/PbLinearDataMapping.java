/*
 * Wraps a native linear data mapping defined by two data values, each paired with a color and
 * optionally with a transparency. Setters send the colors to the native object either as SbColor
 * objects or as float arrays. Getters read the two pairs back into one of four plain holder
 * classes: SbColor or three-float colors, each with or without transparency. Every native call on
 * an existing instance runs between acquireLock and releaseLock on ObjectManager.globalLock, and
 * the constructors take the same lock through static helpers. Getters read their local out-arrays
 * only after the native call has filled them and the lock is released.
 */
package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbColor;

public class PbLinearDataMapping extends PbDataMapping implements Cloneable {

  /**
   * Holder returned by getRGBValues: value v1 is paired with color c1 and value v2 with color c2.
   */
  public static class RGBMapping {

    public float v1;
    public SbColor c1;
    public float v2;
    public SbColor c2;
  }

  /**
   * Holder returned by getRGBAValues; it adds transparency t1 for the first pair and t2 for the
   * second.
   */
  public static class RGBTransparencyMapping {

    public float v1;
    public SbColor c1;
    public float t1;
    public float v2;
    public SbColor c2;
    public float t2;
  }

  /**
   * Holder returned by getHLSValues; c1 and c2 are three-element float arrays rather than SbColor
   * objects.
   */
  public static class HLSMapping {

    public float v1;
    public float[] c1;
    public float v2;
    public float[] c2;
  }

  /**
   * Holder returned by getHLSAValues, combining the three-element color arrays with the
   * transparencies t1 and t2 for each end.
   */
  public static class HLSTransparencyMapping {

    public float v1;
    public float[] c1;
    public float t1;
    public float v2;
    public float[] c2;
    public float t2;
  }

  private static native void getRGBAValuesImpl(
    long instance,
    float[] value1,
    float[] color1,
    float[] transparency1,
    float[] value2,
    float[] color2,
    float[] transparency2
  );

  private static native void getHLSValuesImpl(
    long instance,
    float[] value1,
    float[] color1,
    float[] value2,
    float[] color2
  );

  private static native void getRGBValuesImpl(
    long instance,
    float[] value1,
    float[] color1,
    float[] value2,
    float[] color2
  );

  private static native void setValuesImpl2(
    long instance,
    float value1,
    float[] color1,
    float value2,
    float[] color2
  );

  /**
   * Static because it is evaluated as an argument to this(...), where no instance method such as
   * acquireLock can be called yet, so it locks ObjectManager.globalLock directly. A null source
   * sends Inventor.ZeroHandle to ctorImpl1 instead of throwing here.
   */
  private static long ctorImpl1Sync(PbLinearDataMapping pbLinearDataMapping) {
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl1(
        (pbLinearDataMapping != null)
          ? pbLinearDataMapping.getNativeResourceHandle()
          : Inventor.ZeroHandle
      );
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }

  /**
   * Creates a new native mapping under the global lock; it is static for the same reason as
   * ctorImpl1Sync.
   */
  private static long ctorImplSync() {
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl();
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }

  private static native void getHLSAValuesImpl(
    long instance,
    float[] value1,
    float[] color1,
    float[] transparency1,
    float[] value2,
    float[] color2,
    float[] transparency2
  );

  private static native void setValuesImpl3(
    long instance,
    float value1,
    float[] color1,
    float transparency1,
    float value2,
    float[] color2,
    float transparency2
  );

  private static native long ctorImpl1(long instance);

  private static native long ctorImpl();

  private static native void setValuesImpl1(
    long instance,
    float value1,
    float[] color1,
    float transparency1,
    float value2,
    float[] color2,
    float transparency2
  );

  private static native void setValuesImpl(
    long instance,
    float value1,
    float[] color1,
    float value2,
    float[] color2
  );

  /**
   * Both public constructors end here: they create the native object first and hand its handle
   * over with CreateInstance.
   */
  protected PbLinearDataMapping(
    Inventor.ConstructorCommand constructorCommand,
    long nativeResourceHandle
  ) {
    super(constructorCommand, nativeResourceHandle);
    initializeFields();
  }

  /**
   * The copy is built by the copy constructor, which makes a separate native object from this
   * instance's handle.
   */
  @Override
  public Object clone() {
    PbLinearDataMapping pbLinearDataMapping = null;
    pbLinearDataMapping = new PbLinearDataMapping(this);
    acquireLock(ObjectManager.globalLock);
    try {
      return pbLinearDataMapping;
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  /**
   * Passes the caller's color arrays to the native setter unchanged, so their contents and lengths
   * are whatever the caller supplied.
   */
  public void setValues(
    float value1,
    float[] color1,
    float value2,
    float[] color2
  ) {
    acquireLock(ObjectManager.globalLock);
    try {
      setValuesImpl2(
        getNativeResourceHandle(),
        value1,
        color1,
        value2,
        color2
      );
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  /** Copy constructor */
  public PbLinearDataMapping(PbLinearDataMapping pbLinearDataMapping) {
    // The native copy is made before the delegated constructor runs, because ctorImpl1Sync is
    // evaluated as an argument to this(...).
    this(
      Inventor.ConstructorCommand.CreateInstance,
      ctorImpl1Sync(pbLinearDataMapping)
    );
  }

  public PbLinearDataMapping() {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
  }

  /**
   * Allocates one-element arrays for the two values and fresh SbColor objects, and passes each
   * color's array field as the native output buffer. It packs the filled values into an RGBMapping
   * once the lock is released. The SbColor objects themselves go into the result, so each call
   * returns new colors that are not shared with earlier calls.
   */
  public RGBMapping getRGBValues() {
    RGBMapping rgbmapping = new RGBMapping();
    float[] value1 = new float[1];
    SbColor color1 = new SbColor();
    float[] value2 = new float[1];
    SbColor color2 = new SbColor();
    acquireLock(ObjectManager.globalLock);
    try {
      getRGBValuesImpl(
        getNativeResourceHandle(),
        value1,
        ((color1 != null) ? color1.array : null),
        value2,
        ((color2 != null) ? color2.array : null)
      );
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
    rgbmapping.v1 = value1[0];
    rgbmapping.c1 = color1;
    rgbmapping.v2 = value2[0];
    rgbmapping.c2 = color2;
    return rgbmapping;
  }

  /**
   * A null SbColor reaches the native setter as a null array rather than raising an exception
   * here.
   */
  public void setValues(
    float value1,
    SbColor color1,
    float transparency1,
    float value2,
    SbColor color2,
    float transparency2
  ) {
    acquireLock(ObjectManager.globalLock);
    try {
      setValuesImpl1(
        getNativeResourceHandle(),
        value1,
        ((color1 != null) ? color1.array : null),
        transparency1,
        value2,
        ((color2 != null) ? color2.array : null),
        transparency2
      );
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  /**
   * Array counterpart of the six-argument SbColor setter; both color arrays are forwarded as
   * given.
   */
  public void setValues(
    float value1,
    float[] color1,
    float transparency1,
    float value2,
    float[] color2,
    float transparency2
  ) {
    acquireLock(ObjectManager.globalLock);
    try {
      setValuesImpl3(
        getNativeResourceHandle(),
        value1,
        color1,
        transparency1,
        value2,
        color2,
        transparency2
      );
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  /**
   * Uses the same out-parameter pattern as getRGBValues, with two extra one-element arrays that
   * receive the transparencies.
   */
  public RGBTransparencyMapping getRGBAValues() {
    RGBTransparencyMapping rgbtransparencymapping = new RGBTransparencyMapping();
    float[] value1 = new float[1];
    SbColor color1 = new SbColor();
    float[] transparency1 = new float[1];
    float[] value2 = new float[1];
    SbColor color2 = new SbColor();
    float[] transparency2 = new float[1];
    acquireLock(ObjectManager.globalLock);
    try {
      getRGBAValuesImpl(
        getNativeResourceHandle(),
        value1,
        ((color1 != null) ? color1.array : null),
        transparency1,
        value2,
        ((color2 != null) ? color2.array : null),
        transparency2
      );
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
    rgbtransparencymapping.v1 = value1[0];
    rgbtransparencymapping.c1 = color1;
    rgbtransparencymapping.t1 = transparency1[0];
    rgbtransparencymapping.v2 = value2[0];
    rgbtransparencymapping.c2 = color2;
    rgbtransparencymapping.t2 = transparency2[0];
    return rgbtransparencymapping;
  }

  /**
   * Each color array is sized to three floats before the call, so the native side writes into
   * fixed three-element buffers. Those buffers are then handed to the caller as c1 and c2.
   */
  public HLSTransparencyMapping getHLSAValues() {
    HLSTransparencyMapping hlstransparencymapping = new HLSTransparencyMapping();
    float[] value1 = new float[1];
    float[] color1 = new float[3];
    float[] transparency1 = new float[1];
    float[] value2 = new float[1];
    float[] color2 = new float[3];
    float[] transparency2 = new float[1];
    acquireLock(ObjectManager.globalLock);
    try {
      getHLSAValuesImpl(
        getNativeResourceHandle(),
        value1,
        color1,
        transparency1,
        value2,
        color2,
        transparency2
      );
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
    hlstransparencymapping.v1 = value1[0];
    hlstransparencymapping.c1 = color1;
    hlstransparencymapping.t1 = transparency1[0];
    hlstransparencymapping.v2 = value2[0];
    hlstransparencymapping.c2 = color2;
    hlstransparencymapping.t2 = transparency2[0];
    return hlstransparencymapping;
  }

  /**
   * Same as getHLSAValues but without the transparencies.
   */
  public HLSMapping getHLSValues() {
    HLSMapping hlsmapping = new HLSMapping();
    float[] value1 = new float[1];
    float[] color1 = new float[3];
    float[] value2 = new float[1];
    float[] color2 = new float[3];
    acquireLock(ObjectManager.globalLock);
    try {
      getHLSValuesImpl(getNativeResourceHandle(), value1, color1, value2, color2);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
    hlsmapping.v1 = value1[0];
    hlsmapping.c1 = color1;
    hlsmapping.v2 = value2[0];
    hlsmapping.c2 = color2;
    return hlsmapping;
  }

  /**
   * Four-argument SbColor variant; a null color is forwarded as a null array.
   */
  public void setValues(
    float value1,
    SbColor color1,
    float value2,
    SbColor color2
  ) {
    acquireLock(ObjectManager.globalLock);
    try {
      setValuesImpl(
        getNativeResourceHandle(),
        value1,
        ((color1 != null) ? color1.array : null),
        value2,
        ((color2 != null) ? color2.array : null)
      );
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }
}
