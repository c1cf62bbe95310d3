package com.calnedor.meshviz.data;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * A cell representing a pixel.
 */
public class PbPixelCell
    extends PbCell
    implements Cloneable {
  /**
   * A null mesh is passed as Inventor.ZeroHandle, so how a cell without a mesh behaves is left to
   * native code.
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

  private static native long ctorImpl(long InMesh);

  /**
   * The superclass takes the handle before the fields are initialised.
   */
  protected PbPixelCell(Inventor.ConstructorCommand command, long handle) {
    super(command, handle);
    initializeFields();
  }

  /**
   * Returns a copy of this cell.
   * @return Object The copy should be cast into the enclosing type.
   */
  @Override
  public Object clone() {
    // The copy goes through ctorImpl1Sync, which takes the global lock itself, so it is created
    // before the lock below.
    PbPixelCell ret = new PbPixelCell(this);
    acquireLock(ObjectManager.globalLock);
    try {
      return ret;
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  /**
   * Create a cell from an instance of PbMesh.
   * @param InMesh  The mesh from which to create a cell.
   */
  public PbPixelCell(PbMesh InMesh) {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync(InMesh));
  }

  /**
   * Create a copy of an existing cell.
   * @param InCell PbPixelCell Other cell to copy.
   */
  public PbPixelCell(PbPixelCell InCell) {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(InCell));
  }

  /**
   * Runs under the global lock and releases it in finally; a null cell is passed as
   * Inventor.ZeroHandle.
   */
  private static long ctorImpl1Sync(PbPixelCell InCell) {
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl1( ( (InCell == null) ? Inventor.ZeroHandle :
                         InCell.getNativeResourceHandle()));
    }
    finally {
      ObjectManager.globalLock.unlock();
    }
  }

  private static native long ctorImpl1(long InCell);
}
