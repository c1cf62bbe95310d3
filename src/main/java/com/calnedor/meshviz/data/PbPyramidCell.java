package com.calnedor.meshviz.data;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3f;

/**
 * A cell representing a pyramid.
 */

public class PbPyramidCell
    extends PbCell
    implements Cloneable {
  /**
   * Native code writes into ValArr directly; the array must be allocated with the size this cell
   * type expects.
   */
  private static native void getDerivsImpl(long nativeResourceHandle,
                                           float[] InParam,
                                           float[] ValArr);

  /**
   * A null mesh is passed as Inventor.ZeroHandle, so native code decides how that is handled.
   */
  private static long ctorImplSync(PbMesh InMesh) {
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl( ( (InMesh == null) ? Inventor.ZeroHandle :
                        InMesh.getNativeResourceHandle()));
    }
    finally {
      ObjectManager.globalLock.unlock();
    }
  }

  private static native long ctorImpl1(long InCell);

  /**
   * The copy runs under the global lock, released in finally; a null cell becomes
   * Inventor.ZeroHandle.
   */
  private static long ctorImpl1Sync(PbPyramidCell InCell) {
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl1( ( (InCell == null) ? Inventor.ZeroHandle :
                         InCell.getNativeResourceHandle()));
    }
    finally {
      ObjectManager.globalLock.unlock();
    }
  }

  private static native long ctorImpl(long InMesh);

  protected PbPyramidCell(Inventor.ConstructorCommand command, long handle) {
    super(command, handle);
    initializeFields();
  }

  /**
   * Returns a copy of this cell.
   * @return Object The copy should be cast into the enclosing type.
   */
  @Override
  public Object clone() {
    // Created outside the lock, since the copy constructor takes the same global lock itself.
    PbPyramidCell ret = new PbPyramidCell(this);
    acquireLock(ObjectManager.globalLock);
    try {
      return ret;
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  /**
   * Get the pyramid cell derivatives at the given parametric coordinates.
   * @param InParam The parametric coordinates.
   * @return A 15-element array holding the derivative values.
   */
  public float[] getDerivs(SbVec3f InParam) {
    // A fresh 15-slot buffer is allocated on every call, so the caller owns the result and never
    // shares it with other calls.
    float[] ValArr = new float[15];
    acquireLock(ObjectManager.globalLock);
    try {
      // A null InParam is passed on as a null array instead of throwing; the handle is read while
      // the lock is held.
      getDerivsImpl(getNativeResourceHandle(),
                    ( (InParam == null) ? null : InParam.array), ValArr);
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
    // Returned after the lock is released; the array holds whatever native code wrote, or zeros in
    // slots it left alone.
    return ValArr;
  }

  /**
   * Create a cell from an instance of PbMesh.
   * @param InMesh  The mesh from which to create a cell.
   */
  public PbPyramidCell(PbMesh InMesh) {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync(InMesh));
  }

  /**
   * Create a copy of an existing cell.
   * @param InCell PbPyramidCell Other cell to copy.
   */
  public PbPyramidCell(PbPyramidCell InCell) {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(InCell));
  }
}
