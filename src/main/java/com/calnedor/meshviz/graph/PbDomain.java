/*
 * Wraps a native domain object that holds a 2D or 3D bounding box, a bounding-box adjustment type
 * and a transform type, and exposes it to Java through a long handle kept by PbBase. Public
 * constructors build the native object in a static helper that locks ObjectManager.globalLock,
 * then pass the returned handle to the protected constructor, which registers it with PbBase and
 * calls initializeFields. Getters and setters hold the same global lock around their native calls,
 * passing the handle from getNativeResourceHandle and moving boxes and matrices as their backing
 * float arrays. The two nested enums map native integer codes to Java constants.
 */
package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBox2f;
import com.calnedor.inventor.SbBox3f;
import com.calnedor.inventor.SbMatrix;
import com.calnedor.inventor.nodes.SoMatrixTransform;
import com.calnedor.inventor.nodes.SoTransform;

public class PbDomain
  extends PbBase
  implements Cloneable {
  /**
   * Transform type codes; each constant's integer is read from a native getter when the enum class
   * is initialized, so the Java values follow whatever the native library defines.
   */
  public enum TransformTypes
    implements IntegerValuedEnum {
    TRANSFORM_01(getTRANSFORM01()),
    SCALE_X_FIXED(getSCALEXFIXED()),
    SCALE_Y_FIXED(getSCALEYFIXED()),
    SCALE_Z_FIXED(getSCALEZFIXED()),
    SCALE_MAX_XYZ_FIXED(getSCALEMAXXYZFIXED());
    private int value;

    TransformTypes(int value) {
      this.value = value;
    }

    private static native int getTRANSFORM01();

    private static native int getSCALEXFIXED();

    private static native int getSCALEYFIXED();

    private static native int getSCALEZFIXED();

    private static native int getSCALEMAXXYZFIXED();

    /**
     * @deprecated Use valueOf() instead.
     */
    @Deprecated
    public static TransformTypes fromValue(int value) {
      return valueOf(value);
    }

    /**
     * Maps a native integer code back to its constant through IntegerValuedEnumHelper;
     * getTransformType does the same conversion on the code the native side returns.
     */
    public static TransformTypes valueOf(int value) {
      return IntegerValuedEnumHelper.fromIntValue(TransformTypes.class,
        value);
    }

    @Override
    public int getValue() {
      return value;
    }
  }

  /**
   * Bounding box adjustment codes sent with every domain constructor and setDomain call; as with
   * TransformTypes, each value comes from a native getter at class initialization.
   */
  public enum BoundingBoxTypes
    implements IntegerValuedEnum {
    AS_IS(getASIS()),
    MIN_BOUNDING_CUBE(getMINBOUNDINGCUBE()),
    MAX_BOUNDED_CUBE(getMAXBOUNDEDCUBE());
    private int value;

    BoundingBoxTypes(int value) {
      this.value = value;
    }

    private static native int getASIS();

    private static native int getMINBOUNDINGCUBE();

    private static native int getMAXBOUNDEDCUBE();

    /**
     * @deprecated Use valueOf() instead.
     */
    @Deprecated
    public static BoundingBoxTypes fromValue(int value) {
      return valueOf(value);
    }

    /**
     * Converts a native integer code to the matching constant; the constructors and setDomain
     * overloads that take no type use it to obtain the AS_IS constant.
     */
    public static BoundingBoxTypes valueOf(int value) {
      return IntegerValuedEnumHelper.fromIntValue(BoundingBoxTypes.class,
        value);
    }

    @Override
    public int getValue() {
      return value;
    }
  }

  /**
   * @deprecated Use getValue() on the respective enum instead.
   */
  @Deprecated
  public static final int TRANSFORM_01 =
    TransformTypes.getTRANSFORM01();


  /**
   * @deprecated Use getValue() on the respective enum instead.
   */
  @Deprecated
  public static final int SCALE_X_FIXED =
    TransformTypes.getSCALEXFIXED();

  /**
   * @deprecated Use getValue() on the respective enum instead.
   */
  @Deprecated
  public static final int SCALE_Y_FIXED =
    TransformTypes.getSCALEYFIXED();

  /**
   * @deprecated Use getValue() on the respective enum instead.
   */
  @Deprecated
  public static final int SCALE_Z_FIXED =
    TransformTypes.getSCALEZFIXED();

  /**
   * @deprecated Use getValue() on the respective enum instead.
   */
  @Deprecated
  public static final int SCALE_MAX_XYZ_FIXED =
    TransformTypes.getSCALEMAXXYZFIXED();

  /**
   * @deprecated Use getValue() on the respective enum instead.
   */
  @Deprecated
  public static final int AS_IS =
    BoundingBoxTypes.getASIS();

  /**
   * @deprecated Use getValue() on the respective enum instead.
   */
  @Deprecated
  public static final int MIN_BOUNDING_CUBE =
    BoundingBoxTypes.getMINBOUNDINGCUBE();

  /**
   * @deprecated Use getValue() on the respective enum instead.
   */
  @Deprecated
  public static final int MAX_BOUNDED_CUBE =
    BoundingBoxTypes.getMAXBOUNDEDCUBE();

  /**
   * Creates a default native domain and returns its handle; called only from ctorImplSync, with
   * the global lock held.
   */
  private static native long ctorImpl();

  /**
   * Shared end point of every public constructor: the handle from a native constructor goes to
   * PbBase with CreateInstance, then initializeFields runs, so fields are set up only after the
   * native object exists.
   */
  protected PbDomain(Inventor.ConstructorCommand cc, long handle) {
    super(cc, handle);
    initializeFields();
  }

  public PbDomain() {
    // The handle argument is evaluated before this(...) runs, so the global lock is taken and
    // released inside ctorImplSync before PbBase sees the handle.
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
  }

  private static long ctorImplSync() {
    // Locking sits in a static helper because a constructor's this(...) call must come first; the
    // finally block releases the lock even if the native constructor throws.
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl();
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }

  private static native long ctorImpl1(long source);

  /**
   * Copies another domain on the native side; a null source is not rejected in Java but sent as
   * Inventor.ZeroHandle, leaving the outcome to native code.
   */
  public PbDomain(PbDomain source) {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(source));
  }

  private static long ctorImpl1Sync(PbDomain source) {
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl1((source != null
        ? source.getNativeResourceHandle().longValue()
        : Inventor.ZeroHandle));
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }

  @Override
  public Object clone() {
    // Cloning goes through the copy constructor, so the clone gets its own native object and its
    // own handle rather than sharing this one.
    PbDomain clone = new PbDomain(this);
    acquireLock(ObjectManager.globalLock);
    try {
      return clone;
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  private static native long ctorImpl2(float[] domain,
                                       int boundingBoxType);

  public PbDomain(SbBox2f domain) {
    // Defaults to AS_IS: valueOf(AS_IS.getValue()) resolves the native code of AS_IS back to its
    // enum constant.
    this(domain, BoundingBoxTypes.valueOf(BoundingBoxTypes.AS_IS
      .getValue()));
  }

  public PbDomain(SbBox2f domain, BoundingBoxTypes boundingBoxType) {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImpl2Sync(domain,
      boundingBoxType));
  }

  private static long ctorImpl2Sync(SbBox2f domain, BoundingBoxTypes boundingBoxType) {
    ObjectManager.globalLock.lock();
    try {
      // The box travels as its backing float array and a null box as a null array; a null
      // boundingBoxType throws NullPointerException from getValue before the native call, and the
      // finally block still unlocks.
      return ctorImpl2(domain != null ? domain.array : null,
        boundingBoxType.getValue());
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }

  private native static void get2DDomainImpl(long jThis, float[] domain);

  public SbBox2f get2DDomain() {
    // A fresh box is made on each call and native code fills its backing array in place, so the
    // caller gets an independent box it can change.
    SbBox2f domain = new SbBox2f();

    acquireLock(ObjectManager.globalLock);
    try {
      get2DDomainImpl(getNativeResourceHandle(),
        domain != null ? domain.array : null);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }

    return domain;
  }

  private static native long ctorImpl3(float[] domain,
                                       int boundingBoxType);

  public PbDomain(SbBox3f domain) {
    this(domain, BoundingBoxTypes.valueOf(BoundingBoxTypes.AS_IS
      .getValue()));
  }

  public PbDomain(SbBox3f domain, BoundingBoxTypes boundingBoxType) {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImpl3Sync(domain,
      boundingBoxType));
  }

  private static long ctorImpl3Sync(SbBox3f domain, BoundingBoxTypes boundingBoxType) {
    ObjectManager.globalLock.lock();
    try {
      // Same marshalling as the 2D helper, but with the SbBox3f array and the 3D native
      // constructor.
      return ctorImpl3(domain != null ? domain.array : null,
        boundingBoxType.getValue());
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }

  private static native long ctorImpl4(float minx,
                                       float miny,
                                       float maxx,
                                       float maxy,
                                       int boundingboxType);

  public PbDomain(float minx, float miny, float maxx, float maxy) {
    this(minx, miny, maxx, maxy,
      BoundingBoxTypes.valueOf(BoundingBoxTypes.AS_IS.getValue()));
  }

  public PbDomain(float minx,
                  float miny,
                  float maxx,
                  float maxy,
                  BoundingBoxTypes boundingboxType) {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImpl4Sync(minx, miny,
      maxx, maxy, boundingboxType));
  }

  private static long ctorImpl4Sync(float minx,
                                    float miny,
                                    float maxx,
                                    float maxy,
                                    BoundingBoxTypes boundingBoxType) {
    ObjectManager.globalLock.lock();
    try {
      // The four bounds go to native code as separate floats with no ordering check in Java, so
      // what happens when minx exceeds maxx is decided natively.
      return ctorImpl4(minx, miny, maxx, maxy, boundingBoxType.getValue());
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }

  private static native long ctorImpl5(float minx,
                                       float miny,
                                       float minz,
                                       float maxx,
                                       float maxy,
                                       float maxz,
                                       int boundingBoxType);

  public PbDomain(float minx,
                  float miny,
                  float minz,
                  float maxx,
                  float maxy,
                  float maxz) {
    this(minx, miny, minz, maxx, maxy, maxz,
      BoundingBoxTypes.valueOf(BoundingBoxTypes.AS_IS.getValue()));
  }

  public PbDomain(float minx,
                  float miny,
                  float minz,
                  float maxx,
                  float maxy,
                  float maxz,
                  BoundingBoxTypes boundingBoxType) {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImpl5Sync(minx, miny,
      minz, maxx, maxy, maxz, boundingBoxType));
  }

  private static long ctorImpl5Sync(float minx,
                                    float miny,
                                    float minz,
                                    float maxx,
                                    float maxy,
                                    float maxz,
                                    BoundingBoxTypes boundingBoxType) {
    ObjectManager.globalLock.lock();
    try {
      // Six bounds plus the type code, in min-then-max order matching the ctorImpl5 parameter
      // list.
      return ctorImpl5(minx, miny, minz, maxx, maxy, maxz,
        boundingBoxType.getValue());
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }

  private native static boolean equalsImpl(long jThis, long domain);

  /**
   * Identity returns true without locking; another PbDomain is compared natively by handle; null
   * or any other type gives false, since instanceof is false for null.
   */
  @Override
  public boolean equals(Object obj) {
    boolean isEqual = false;
    if (obj == this) {
      isEqual = true;
    } else if (obj instanceof PbDomain) {
      PbDomain p = (PbDomain) obj;
      acquireLock(ObjectManager.globalLock);
      try {
        isEqual = equalsImpl(getNativeResourceHandle(),
          p.getNativeResourceHandle());
      } finally {
        releaseLock(ObjectManager.globalLock);
      }
    }
    return isEqual;
  }

  private native static void get3DDomainImpl(long jThis, float[] domain);

  public SbBox3f get3DDomain() {
    // Like get2DDomain: a new SbBox3f whose backing array native code fills, returned to the
    // caller.
    SbBox3f domain = new SbBox3f();

    acquireLock(ObjectManager.globalLock);
    try {
      get3DDomainImpl(getNativeResourceHandle(),
        domain != null ? domain.array : null);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }

    return domain;
  }

  private native static int getTransformTypeImpl(long jThis);

  /**
   * Reads the stored type as a native integer and converts it to a TransformTypes constant while
   * still holding the lock.
   */
  public TransformTypes getTransformType() {
    acquireLock(ObjectManager.globalLock);
    try {
      return IntegerValuedEnumHelper.fromIntValue(TransformTypes.class, getTransformTypeImpl(getNativeResourceHandle()));
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  private native static long getMatrixTransformImpl(long jThis);

  /**
   * Native code returns a handle to a matrix transform node, which
   * ObjectManager.getManagedObjectFor turns into a Java SoMatrixTransform object.
   */
  public SoMatrixTransform getMatrixTransform() {
    acquireLock(ObjectManager.globalLock);
    try {
      return ObjectManager.getManagedObjectFor(SoMatrixTransform.class,
        Long.valueOf(getMatrixTransformImpl(getNativeResourceHandle().longValue())));
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  private native static void getMatrixImpl(long jThis, float[] transform);

  public SbMatrix getMatrix() {
    // Native code writes the matrix values into this new matrix's backing array, so each call
    // returns a separate SbMatrix.
    SbMatrix transform = new SbMatrix();

    acquireLock(ObjectManager.globalLock);
    try {
      getMatrixImpl(getNativeResourceHandle(), transform.array);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
    return transform;
  }

  private native static long getTransformImpl(long jThis);

  /**
   * Same handle-to-object path as getMatrixTransform, but resolved as an SoTransform.
   */
  public SoTransform getTransform() {
    acquireLock(ObjectManager.globalLock);
    try {
      return ObjectManager.getManagedObjectFor(SoTransform.class,
        Long.valueOf(getTransformImpl(getNativeResourceHandle().longValue())));
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  private native static void setDomainImpl(long jThis,
                                           float minx,
                                           float miny,
                                           float maxx,
                                           float maxy,
                                           int boundingboxType);

  /**
   * Two-dimensional setter using AS_IS as the box type; forwards to the five-argument overload,
   * which does the locking.
   */
  public void setDomain(float minx, float miny, float maxx, float maxy) {
    setDomain(minx, miny, maxx, maxy,
      BoundingBoxTypes.valueOf(BoundingBoxTypes.AS_IS.getValue()));
  }

  public void setDomain(float minx,
                        float miny,
                        float maxx,
                        float maxy,
                        BoundingBoxTypes boundingboxType) {
    acquireLock(ObjectManager.globalLock);
    try {
      // boundingboxType is dereferenced inside the try, so a null type throws NullPointerException
      // while the lock is still released.
      setDomainImpl(getNativeResourceHandle(), minx, miny, maxx, maxy,
        boundingboxType.getValue());
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  private native static void setDomainImpl1(long jThis,
                                            float minx,
                                            float miny,
                                            float minz,
                                            float maxx,
                                            float maxy,
                                            float maxz,
                                            int boundingboxType);

  public void setDomain(float minx,
                        float miny,
                        float minz,
                        float maxx,
                        float maxy,
                        float maxz) {
    // Three-dimensional counterpart, again defaulting to AS_IS and delegating the locking.
    setDomain(minx, miny, minz, maxx, maxy, maxz,
      BoundingBoxTypes.valueOf(BoundingBoxTypes.AS_IS.getValue()));
  }

  public void setDomain(float minx,
                        float miny,
                        float minz,
                        float maxx,
                        float maxy,
                        float maxz,
                        BoundingBoxTypes boundingboxType) {
    acquireLock(ObjectManager.globalLock);
    try {
      setDomainImpl1(getNativeResourceHandle(), minx, miny, minz, maxx,
        maxy, maxz, boundingboxType.getValue());
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  private native static void setDomainImpl2(long jThis,
                                            float[] domain,
                                            int boundingBoxType);

  /**
   * Box-object setters mirror the box constructors: AS_IS by default, and a null box passed on as
   * a null array.
   */
  public void setDomain(SbBox2f domain) {
    setDomain(domain, BoundingBoxTypes.valueOf(BoundingBoxTypes.AS_IS.getValue()));
  }

  public void setDomain(SbBox2f domain, BoundingBoxTypes boundingBoxType) {
    acquireLock(ObjectManager.globalLock);
    try {
      setDomainImpl2(getNativeResourceHandle(),
        domain != null ? domain.array : null, boundingBoxType.getValue());
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  private native static void setDomainImpl3(long jThis,
                                            float[] domain,
                                            int boundingBoxType);

  public void setDomain(SbBox3f domain) {
    setDomain(domain, BoundingBoxTypes.valueOf(BoundingBoxTypes.AS_IS.getValue()));
  }

  public void setDomain(SbBox3f domain, BoundingBoxTypes boundingBoxType) {
    acquireLock(ObjectManager.globalLock);
    try {
      setDomainImpl3(getNativeResourceHandle(),
        domain != null ? domain.array : null, boundingBoxType.getValue());
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  private native static void setTransformTypeImpl(long jThis,
                                                  int transformType);

  public void setTransformType(TransformTypes transformType) {
    acquireLock(ObjectManager.globalLock);
    try {
      // Stores the type as its native integer code; a null argument fails with
      // NullPointerException inside the locked block.
      setTransformTypeImpl(getNativeResourceHandle(), transformType.getValue());
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }
}
