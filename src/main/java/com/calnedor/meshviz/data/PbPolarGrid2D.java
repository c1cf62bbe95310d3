package com.calnedor.meshviz.data;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * PbPolarGrid2D is a 2D grid type whose points are defined by polar
 * coordinate arrays (R and Theta), the points being arranged in an ordered
 * fashion.
 */
public class PbPolarGrid2D
    extends PbGrid2D
    implements Cloneable {
  /**
   * Creates a polar grid with no arrays; copy sets how R and Theta arrays given later are stored.
   */
  private static long ctorImplSync(boolean copy) {
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl(copy);
    }
    finally {
      ObjectManager.globalLock.unlock();
    }
  }

  /**
   * R and Theta break points arrive in separate arrays of lengths InR and InTheta; copy set to
   * false makes the grid alias them.
   */
  private static native long ctorImpl2(int InR, int InTheta,
                                       float InR1[], float InTheta1[],
                                       boolean copy);

  /**
   * A null source grid is passed as Inventor.ZeroHandle rather than rejected here.
   */
  private static long ctorImpl1Sync(PbPolarGrid2D in
                                    /**
                                    The grid instance to copy.
                                    */) {
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl1( ( (in == null) ? Inventor.ZeroHandle :
                         in.getNativeResourceHandle()));
    }
    finally {
      ObjectManager.globalLock.unlock();
    }
  }

  private static native long ctorImpl(boolean copy);

  /**
   * Also passes Z values, one per (R, Theta) point, together with the polar break arrays.
   */
  private static long ctorImpl3Sync(int InR, int InTheta, float InR1[],
                                    float InTheta1[], float InZ1[],
                                    boolean copy) {
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl3(InR, InTheta, InR1, InTheta1, InZ1, copy);
    }
    finally {
      ObjectManager.globalLock.unlock();
    }
  }

  private static native long ctorImpl3(int InR, int InTheta, float InR1[],
                                       float InTheta1[], float InZ1[],
                                       boolean copy);

  private static native long ctorImpl1(long in
                                       /**
                                       The grid instance to copy.
                                       */);

  /**
   * The native constructor runs under the global lock, which is released in finally even if the
   * call throws.
   */
  private static long ctorImpl2Sync(int InR, int InTheta, float InR1[],
                                    float InTheta1[], boolean copy) {
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl2(InR, InTheta, InR1, InTheta1, copy);
    }
    finally {
      ObjectManager.globalLock.unlock();
    }
  }

  /**
   * The superclass adopts the native handle first, then the Java-side fields are initialised.
   */
  protected PbPolarGrid2D(Inventor.ConstructorCommand command, long handle) {
    super(command, handle);
    initializeFields();
  }

  /**
   * Creates a 2D polar grid with no coordinate arrays.
   */
  public PbPolarGrid2D() {
    // An empty polar grid defaults to copying arrays given later.
    this(true);
  }

  /**
   * Creates a 2D polar grid of size (InR,InTheta) with coordinate breaks
   * given by InR1 and InTheta1. The input arrays are copied.
   * @param InR     int Size of R dimension
   * @param InTheta int Size of Theta dimension
   * @param InR1    Input array of break points in R dimension
   * @param InTheta1 Input array of break points in Theta dimension
   */
  public PbPolarGrid2D(int InR, int InTheta, float[] InR1, float[] InTheta1) {
    // Delegates with copy set to true, so the caller may reuse its arrays afterwards.
    this(InR, InTheta, InR1, InTheta1, true);
  }

  /**
   * Creates a 2D polar grid of size (InR,InTheta) with coordinate breaks
   * given by InR1 and InTheta1.
   * @param InR   int Size of R dimension.
   * @param InTheta int Size of Theta dimension.
   * @param InR1  Input array of break points in R dimension.
   * @param InTheta1  Input array of break points in Theta dimension.
   * @param copy boolean Set to false if don't want to copy the array.
   */
  public PbPolarGrid2D(int InR, int InTheta, float[] InR1, float[] InTheta1,
                       boolean copy) {
    this(Inventor.ConstructorCommand.CreateInstance,
         ctorImpl2Sync(InR, InTheta, InR1, InTheta1, copy));
  }

  /**
   * Returns a copy of this grid.
   * @return Object The copy should be cast into the enclosing type.
   */
  @Override
  public Object clone() {
    // Created before the lock is taken, because the copy constructor takes the same lock itself.
    PbPolarGrid2D ret = new PbPolarGrid2D(this);
    acquireLock(ObjectManager.globalLock);
    try {
      return ret;
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  /**
   * Creates a 2D polar grid with no coordinate arrays, with copy setting as
   * specified.
   * @param copy  boolean Set to false if you don't want to copy coordinate
   * arrays.
   */
  public PbPolarGrid2D(boolean copy) {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync(copy));
  }

  /**
   * Creates a 2D polar grid of size (InR,InTheta) with coordinate breaks
   * given by InR1 and InTheta1 and Z coordinates given by InZ1. The input
   * arrays are copied.
   * @param InR  int Size of R (Column) dimension.
   * @param InTheta  int Size of Theta (Row) dimension.
   * @param InR1 Input array of break points in R dimension.
   * @param InTheta1 Input array of break points in Theta dimension.
   * @param InZ1 The Z coordinates.
   */
  public PbPolarGrid2D(int InR, int InTheta, float[] InR1, float[] InTheta1,
                       float[] InZ1) {
    // Delegates with copy set to true, so R, Theta and Z arrays are all copied.
    this(InR, InTheta, InR1, InTheta1, InZ1, true);
  }

  /**
   * Creates a 2D polar grid of size (InR,InTheta) with coordinate breaks
   * given by InR1 and InTheta1 and Z coordinates given by InZ1.
   * @param InR     int Size of R dimension.
   * @param InTheta   int Size of Theta dimension.
   * @param InR1    Input array of break points in R dimension.
   * @param InTheta1      Input array of break points in Theta dimension.
   * @param InZ1 The Z coordinates.
   * @param copy boolean   Set to false if you don't want to copy the arrays.
   */
  public PbPolarGrid2D(int InR, int InTheta, float[] InR1, float[] InTheta1,
                       float[] InZ1, boolean copy) {
    this(Inventor.ConstructorCommand.CreateInstance,
         ctorImpl3Sync(InR, InTheta, InR1, InTheta1, InZ1, copy));
  }

  /**
   * Construct a copy of the passed-in PbPolarGrid2D.
   * @param in PbPolarGrid2D Other grid to copy.
   */
  public PbPolarGrid2D(PbPolarGrid2D in) {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(in));
  }
}
