package com.calnedor.meshviz.data;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3f;

/**
 * A cell representing a quadrangle.
 */
public class PbQuadrangleCell
    extends PbCell
    implements Cloneable {
  private static native long ctorImpl1(long InCell);

  /**
   * A null mesh is passed as Inventor.ZeroHandle rather than rejected on the Java side.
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

  /**
   * Native code fills ValArr in place, so its length must match what the quadrangle cell expects.
   */
  private static native void getDerivsImpl(long nativeResourceHandle,
                                           float[] InParam,
                                           float[] ValArr);

  /**
   * Runs under the global lock, released in finally; a null cell becomes Inventor.ZeroHandle.
   */
  private static long ctorImpl1Sync(PbQuadrangleCell InCell) {
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl1( ( (InCell == null) ? Inventor.ZeroHandle :
                         InCell.getNativeResourceHandle()));
    }
    finally {
      ObjectManager.globalLock.unlock();
    }
  }

  /**
   * The superclass takes the handle before the fields are initialised.
   */
  protected PbQuadrangleCell(Inventor.ConstructorCommand command, long handle) {
    super(command, handle);
    initializeFields();
  }

  /**
   * Returns a copy of this cell.
   * @return Object The copy should be cast into the enclosing type.
   */
  @Override
  public Object clone() {
    // Created before the lock, because the copy constructor takes the same global lock itself.
    PbQuadrangleCell ret = new PbQuadrangleCell(this);
    acquireLock(ObjectManager.globalLock);
    try {
      return ret;
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  /**
   * Create a copy of an existing cell.
   * @param InCell PbQuadrangleCell Other cell to copy.
   */
  public PbQuadrangleCell(PbQuadrangleCell InCell) {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(InCell));
  }

  /**
   * Create a cell from an instance of PbMesh.
   * @param InMesh  The mesh from which to create a cell.
   */
  public PbQuadrangleCell(PbMesh InMesh) {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync(InMesh));
  }

  private static native long ctorImpl(long InMesh);

  /**
   * Get the quadrangle cell derivatives at the given parametric coordinates.
   * @param InParam The parametric coordinates.
   * @return An 8-element array holding the derivative values.
   */
  public float[] getDerivs(SbVec3f InParam) {
    // Eight slots, against fifteen for the pyramid cell; a new buffer is allocated per call, so
    // results are never shared.
    float[] ValArr = new float[8];
    acquireLock(ObjectManager.globalLock);
    try {
      // A null InParam goes to native code as a null array; the handle is read while the lock is
      // held.
      getDerivsImpl(getNativeResourceHandle(),
                    ( (InParam == null) ? null : InParam.array), ValArr);
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
    return ValArr;
  }
}
