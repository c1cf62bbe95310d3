package com.calnedor.meshviz.data;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * PbParalCartesianGrid2D is a 2D grid type whose point coordinates are
 * defined by one coordinate array per direction, the points being arranged in
 * an ordered fashion.
 */
public class PbParalCartesianGrid2D
    extends PbCartesianGrid2D
    implements Cloneable {
  /**
   * Each native constructor call below runs under ObjectManager.globalLock and releases it in a
   * finally block, so a failing native call never leaves the lock held.
   */
  private static long ctorImpl2Sync(int InX, int InY, float InX1[], float
      InY1[], boolean copy) {
    ObjectManager.globalLock.lock();
    try {
      // The returned handle becomes the native resource of the new Java object; the arrays go
      // across as they are, and copy decides whether the grid keeps its own copy or aliases the
      // caller's arrays.
      return ctorImpl2(InX, InY, InX1, InY1, copy);
    }
    finally {
      ObjectManager.globalLock.unlock();
    }
  }

  private static native long ctorImpl2(int InX, int InY, float InX1[],
                                       float InY1[], boolean copy);

  /**
   * This variant also passes Z values, one per grid point, alongside the X and Y break arrays.
   */
  private static long ctorImpl3Sync(int InX, int InY, float InX1[], float
                                    InY1[], float InZ1[], boolean copy) {
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl3(InX, InY, InX1, InY1, InZ1, copy);
    }
    finally {
      ObjectManager.globalLock.unlock();
    }
  }

  private static native long ctorImpl3(int InX, int InY, float InX1[],
                                       float InY1[], float InZ1[],
                                       boolean copy);

  /**
   * A null source grid is passed to native code as Inventor.ZeroHandle rather than throwing here,
   * so how a null copy is handled is left to ctorImpl1.
   */
  private static long ctorImpl1Sync(PbParalCartesianGrid2D in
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

  private static native long ctorImpl1(long in
                                       /**
                                       The grid instance to copy.
                                       */);

  /**
   * Builds a grid with no coordinate arrays; copy only sets how arrays given later are stored.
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

  private static native long ctorImpl(boolean copy);

  /**
   * Every public constructor ends here: the superclass takes the native handle first, and only
   * then are Java-side fields initialised, so initializeFields can rely on the handle being set.
   */
  protected PbParalCartesianGrid2D(Inventor.ConstructorCommand command,
                                   long handle) {
    super(command, handle);
    initializeFields();
  }

  /**
   * Returns a copy of this grid.
   * @return Object The copy should be cast into the enclosing type.
   */
  @Override
  public Object clone() {
    // The copy is built through the copy constructor, which takes the global lock itself, so it
    // must be created before the lock is acquired below.
    PbParalCartesianGrid2D ret = new PbParalCartesianGrid2D(this);
    // Only the return happens while the lock is held; it is released in finally whatever happens.
    acquireLock(ObjectManager.globalLock);
    try {
      return ret;
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  /**
   * Creates a 2D parallel cartesian grid of size (InX,InY) with coordinate
   * breaks given by InX1 and InY1. The input arrays are copied.
   * @param InX  int Size of X (Column) dimension.
   * @param InY  int Size of Y (Row) dimension.
   * @param InX1 Input array of break points in X dimension.
   * @param InY1 Input array of break points in Y dimension.
   */
  public PbParalCartesianGrid2D(int InX, int InY, float[] InX1, float[] InY1) {
    // Delegates with copy set to true, so the grid never aliases the caller's arrays.
    this(InX, InY, InX1, InY1, true);
  }

  /**
   * Creates a 2D parallel cartesian grid of size (InX,InY) with coordinate
   * breaks given by InX1 and InY1.
   * @param InX  int Size of X (Column) dimension.
   * @param InY  int Size of Y (Row) dimension.
   * @param InX1 Input array of break points in X dimension.
   * @param InY1 Input array of break points in Y dimension.
   * @param copy boolean Pass in false as copy to alias the input arrays.
   */
  public PbParalCartesianGrid2D(int InX, int InY, float[] InX1, float[] InY1,
                                boolean copy) {
    // The native handle is created before this() runs, so any failure in ctorImpl2Sync happens
    // before a Java object exists.
    this(Inventor.ConstructorCommand.CreateInstance,
         ctorImpl2Sync(InX, InY, InX1, InY1, copy));
  }

  /**
   * Creates a ParalCartesianGrid2D instance with no coordinate arrays.
   */
  public PbParalCartesianGrid2D() {
    // An empty grid defaults to copying any arrays it is given later.
    this(true);
  }

  /**
   * Creates a ParalCartesianGrid2D instance with no coordinate arrays, with
   * copy setting as specified.
   * @param copy boolean Set to false if you don't want to copy coordinate
   *   arrays.
   */
  public PbParalCartesianGrid2D(boolean copy) {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync(copy));
  }

  /**
   * Creates a 2D parallel cartesian grid of size (InX,InY) with coordinate
   * breaks given by InX1 and InY1 and Z coordinates given by InZ1.
   * @param InX  int Size of X (Column) dimension.
   * @param InY  int Size of Y (Row) dimension.
   * @param InX1 Input array of break points in X dimension.
   * @param InY1 Input array of break points in Y dimension.
   * @param InZ1 Input array of Z coordinates.
   * @param copy boolean Pass false as copy to alias the input arrays.
   */
  public PbParalCartesianGrid2D(int InX, int InY, float[] InX1, float[] InY1,
                                float[] InZ1, boolean copy) {
    this(Inventor.ConstructorCommand.CreateInstance,
         ctorImpl3Sync(InX, InY, InX1, InY1, InZ1, copy));
  }

  /**
   * Creates a 2D parallel cartesian grid of size (InX,InY) with coordinate
   * breaks given by InX1 and InY1 and Z coordinates given by InZ1. The input
   * arrays are copied.
   * @param InX  int Size of X (Column) dimension.
   * @param InY  int Size of Y (Row) dimension.
   * @param InX1 Input array of break points in X dimension.
   * @param InY1 Input array of break points in Y dimension.
   * @param InZ1 Input array of Z coordinates.
   */
  public PbParalCartesianGrid2D(int InX, int InY, float[] InX1, float[] InY1,
                                float[] InZ1) {
    // Delegates with copy set to true, so X, Y and Z arrays are all copied.
    this(InX, InY, InX1, InY1, InZ1, true);
  }

  /**
   * Construct a copy of the passed-in PbParalCartesianGrid2D.
   * @param in PbParalCartesianGrid2D Other grid to copy.
   */
  public PbParalCartesianGrid2D(PbParalCartesianGrid2D in) {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(in));
  }
}
