package com.calnedor.meshviz.data;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * PbParalCartesianGrid3D is a 3D grid type whose point coordinates are
 * defined by one coordinate array per direction, the points being arranged in
 * an ordered fashion.
 */
public class PbParalCartesianGrid3D
    extends PbCartesianGrid3D
    implements Cloneable {
  /**
   * Takes the three grid sizes and one break-point array per direction, plus the copy flag that
   * chooses between copying and aliasing those arrays.
   */
  private static native long ctorImpl2(int InX, int InY, int InZ,
                                       float InX1[], float InY1[],
                                       float InZ1[], boolean copy);

  /**
   * The native constructor runs under the global lock, which is released in finally even if the
   * native call throws.
   */
  private static long ctorImpl2Sync(int InX, int InY, int InZ, float InX1[],
                                    float InY1[], float InZ1[], boolean copy) {
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl2(InX, InY, InZ, InX1, InY1, InZ1, copy);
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
   * A null source is turned into Inventor.ZeroHandle, so the Java side never dereferences a null
   * grid.
   */
  private static long ctorImpl1Sync(PbParalCartesianGrid3D in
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
   * Builds an empty grid; copy sets how coordinate arrays given later are stored.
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
   * The superclass adopts the handle before initializeFields, which depends on it.
   */
  protected PbParalCartesianGrid3D(Inventor.ConstructorCommand command,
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
    // Created before the lock is taken, because the copy constructor takes the same global lock
    // itself.
    PbParalCartesianGrid3D ret = new PbParalCartesianGrid3D(this);
    acquireLock(ObjectManager.globalLock);
    try {
      return ret;
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  /**
   * Creates a 3D parallel cartesian grid of size (InX,InY,InZ) with
   * coordinate breaks given by InX1, InY1 and InZ1. The input arrays are
   * copied.
   * @param InX  int Size of X (Column) dimension.
   * @param InY  int Size of Y (Row) dimension.
   * @param InZ  int Size of Z (Plane) dimension.
   * @param InX1 Input array of break points in X dimension.
   * @param InY1 Input array of break points in Y dimension.
   * @param InZ1 Input array of break points in Z dimension.
   */
  public PbParalCartesianGrid3D(int InX, int InY, int InZ, float[] InX1,
                                float[] InY1, float[] InZ1) {
    // Delegates with copy set to true, so none of the three arrays is aliased.
    this(InX, InY, InZ, InX1, InY1, InZ1, true);
  }

  /**
   * Creates a ParalCartesianGrid3D instance with no coordinate arrays.
   */
  public PbParalCartesianGrid3D() {
    // An empty grid defaults to copying arrays given later.
    this(true);
  }

  /**
   * Creates a 3D parallel cartesian grid of size (InX,InY,InZ) with
   * coordinate breaks given by InX1, InY1 and InZ1.
   * @param InX  int Size of X (Column) dimension.
   * @param InY  int Size of Y (Row) dimension.
   * @param InZ  int Size of Z (Plane) dimension.
   * @param InX1 Input array of break points in X dimension.
   * @param InY1 Input array of break points in Y dimension.
   * @param InZ1 Input array of break points in Z dimension.
   * @param copy boolean Pass false as copy to alias the input arrays.
   */
  public PbParalCartesianGrid3D(int InX, int InY, int InZ, float[] InX1,
                                float[] InY1, float[] InZ1, boolean copy) {
    this(Inventor.ConstructorCommand.CreateInstance,
         ctorImpl2Sync(InX, InY, InZ, InX1, InY1, InZ1, copy));
  }

  /**
   * Creates a ParalCartesianGrid3D instance with no coordinate arrays, with
   * copy setting as specified.
   * @param copy boolean Set to false if you don't want to copy coordinate
   *   arrays.
   */
  public PbParalCartesianGrid3D(boolean copy) {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync(copy));
  }

  /**
   * Construct a copy of the passed-in PbParalCartesianGrid3D.
   * @param in PbParalCartesianGrid3D Other grid to copy.
   */
  public PbParalCartesianGrid3D(PbParalCartesianGrid3D in) {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(in));
  }
}
