package com.calnedor.meshviz.data;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * PbQuadrangleMesh2D is an indexed 2D mesh made of quadrangle cells.
 */
public class PbQuadrangleMesh2D
    extends PbIndexedMesh2D
    implements Cloneable {
  /**
   * Builds an empty mesh; copy sets how geometry arrays given later are stored.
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
   * The 2D overload of setGeometry, without Z values; NoPoints and CellCount are passed separately
   * from the arrays, so the lengths are not checked on the Java side.
   */
  private static native void setGeometryImpl(long nativeResourceHandle,
                                             int NoPoints, float[] x, float[] y,
                                             int CellCount,
                                             int[] CellVerticesNo);

  /**
   * The XYZ constructor; VertexLabels gives the cell-to-vertex connectivity, and copyarrays set to
   * false makes the mesh alias every input array.
   */
  private static native long ctorImpl3(int NoPoints, float[] xv, float[] yv,
                                       float[] zv,
                                       int CellCount, int[] VertexLabels,
                                       boolean copyarrays);

  /**
   * A null source mesh is passed as Inventor.ZeroHandle rather than rejected here.
   */
  private static long ctorImpl1Sync(PbQuadrangleMesh2D
                                    InMesh
                                    /**
                                    The mesh instance to copy.
                                    */) {
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl1( ( (InMesh == null) ? Inventor.ZeroHandle :
                         InMesh.getNativeResourceHandle()));
    }
    finally {
      ObjectManager.globalLock.unlock();
    }
  }

  /**
   * The XYZ overload of setGeometry; it has the same count and array rules as the 2D one, with z
   * added.
   */
  private static native void setGeometryImpl1(long nativeResourceHandle,
                                              int NoPoints,
                                              float[] x, float[] y, float[] z,
                                              int CellCount,
                                              int CellVerticesNo[]);

  /**
   * The native call runs under the global lock, which is released in finally even if it throws.
   */
  private static long ctorImpl3Sync(int NoPoints, float[] xv, float[] yv,
                                    float[] zv, int CellCount,
                                    int[] VertexLabels, boolean copyarrays) {
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl3(NoPoints, xv, yv, zv, CellCount, VertexLabels,
                       copyarrays);
    }
    finally {
      ObjectManager.globalLock.unlock();
    }
  }

  private static native long ctorImpl1(long InMesh);

  private static native long ctorImpl(boolean copy);

  /**
   * XY-only construction; any failure in native code happens before the Java object exists.
   */
  private static long ctorImpl2Sync(int NoPoints, float[] xv, float[] yv,
                                    int CellCount, int[] VertexLabels,
                                    boolean copyarrays) {
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl2(NoPoints, xv, yv, CellCount, VertexLabels, copyarrays);
    }
    finally {
      ObjectManager.globalLock.unlock();
    }
  }

  private static native long ctorImpl2(int NoPoints, float[] xv, float[] yv,
                                       int CellCount, int[] VertexLabels,
                                       boolean copyarrays);

  /**
   * The superclass adopts the native handle before initializeFields runs.
   */
  protected PbQuadrangleMesh2D(Inventor.ConstructorCommand command,
                               long handle) {
    super(command, handle);
    initializeFields();
  }

  /**
   * Constructor for an Empty Quadrangle Mesh.
   * The mesh will contain quadrangle cells.
   */
  public PbQuadrangleMesh2D() {
    // An empty mesh defaults to copying any geometry given later.
    this(true);
  }

  /**
   * Constructs a Quadrangle mesh given XY vertex data and a cell/vertex
   * connectivity list. The input arrays are copied.
   * @param inputPointNo int with number of input points (xv,yv array length)
   * @param xv float[] input vector containing x coordinates of points
   * @param yv float[] input vector containing y-coordinate of points
   * @param inputCellCount int with cell count
   * @param VertexLabels int[] containing the vertex labels of the cells.
   */
  public PbQuadrangleMesh2D(int inputPointNo, float[] xv, float[] yv,
                            int inputCellCount, int[] VertexLabels) {
    // Delegates with copyarrays set to true, so the caller may change its arrays afterwards
    // without affecting the mesh.
    this(inputPointNo, xv, yv, inputCellCount, VertexLabels, true);
  }

  /**
   * Constructs a Quadrangle mesh given XY vertex data and a cell/vertex
   * connectivity list.
   * @param inputPointNo int with number of input points (xv,yv array length).
   * @param xv float[] input vector containing x coordinates of points.
   * @param yv float[] input vector containing y-coordinate of points.
   * @param inputCellCount int with cell count
   * @param VertexLabels int[] containing the vertex labels of the cells.
   * @param copyarrays boolean Set false if don't want the object to copy the
   * arrays.
   */
  public PbQuadrangleMesh2D(int inputPointNo, float[] xv, float[] yv,
                            int inputCellCount, int[] VertexLabels,
                            boolean copyarrays) {
    // The native handle is created first; the counts are passed as given and are not checked
    // against the array lengths.
    this(Inventor.ConstructorCommand.CreateInstance,
         ctorImpl2Sync(inputPointNo, xv, yv, inputCellCount, VertexLabels,
                       copyarrays));
  }

  /**
   * Returns a copy of this mesh.
   * @return Object The copy should be cast into the enclosing type.
   */
  @Override
  public Object clone() {
    // Created before the lock, because the copy constructor takes the same global lock itself.
    PbQuadrangleMesh2D ret = new PbQuadrangleMesh2D(this);
    acquireLock(ObjectManager.globalLock);
    try {
      return ret;
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  /**
   * Constructor for an Empty Quadrangle Mesh.
   * The mesh will contain quadrangle cells.
   * @param in boolean Set to false if you don't want to copy the arrays.
   */
  public PbQuadrangleMesh2D(boolean in) {
    // The parameter is the copy flag, even though it is named in.
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync(in));
  }

  /**
   * Construct a copy of the passed-in PbQuadrangleMesh2D.
   * @param InMesh  The mesh from which to copy the content.
   */
  public PbQuadrangleMesh2D(PbQuadrangleMesh2D InMesh) {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(InMesh));
  }

  /**
   * Update Geometry information (node/vertex connectivity lists).
   * @param NoPoints int with number of input points (x,y,z array length)
   * @param x float with x coordinates of points
   * @param y float with y coordinate of points
   * @param z float with z coordinate of points
   * @param CellCount int with cell count
   * @param CellVerticesNo int[] containing the vertex labels of the cells.
   */
  public void setGeometry(int NoPoints, float[] x, float[] y, float[] z,
                          int CellCount, int CellVerticesNo[]) {
    // Replaces the geometry in place under the global lock; whether the new arrays are copied or
    // aliased follows the copy setting chosen at construction.
    acquireLock(ObjectManager.globalLock);
    try {
      // The handle is read while the lock is held, so it is taken together with the native update.
      setGeometryImpl1(getNativeResourceHandle(), NoPoints, x, y, z,
                       CellCount, CellVerticesNo);
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  /**
   * Update Geometry information (node/vertex connectivity lists).
   * @param NoPoints int with number of input points (x,y array length)
   * @param x float with x coordinates of points
   * @param y float with y coordinate of points
   * @param CellCount int with cell count.
   * @param CellVerticesNo int[] containing the vertex labels of the cells.
   */
  public void setGeometry(int NoPoints, float[] x, float[] y, int CellCount,
                          int CellVerticesNo[]) {
    // The XY-only geometry update, with the same locking and count rules as the XYZ overload.
    acquireLock(ObjectManager.globalLock);
    try {
      setGeometryImpl(getNativeResourceHandle(), NoPoints, x, y, CellCount,
                      CellVerticesNo);
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  /**
   * Constructs a Quadrangle mesh given XYZ vertex data and a cell/vertex
   * connectivity list. The input arrays are copied.
   * @param inputPointNo int with number of input points (xv,yv,zv array
   * length).
   * @param xv float[] input vector containing x coordinates of points.
   * @param yv float[] input vector containing y-coordinate of points.
   * @param zv float[] input vector containing z coordinate of points.
   * @param inputCellCount int with cell count.
   * @param VertexLabels int[] containing the vertex labels of the cells.
   */
  public PbQuadrangleMesh2D(int inputPointNo, float[] xv, float[] yv,
                            float[] zv, int inputCellCount,
                            int[] VertexLabels) {
    // Delegates with copyarrays set to true, so the X, Y, Z and label arrays are all copied.
    this(inputPointNo, xv, yv, zv, inputCellCount, VertexLabels, true);
  }

  /**
   * Constructs a Quadrangle mesh given XYZ vertex data and a cell/vertex
   * connectivity list.
   * @param inputPointNo int with number of input points (xv,yv,zv array
   * length).
   * @param xv float[] input vector containing x coordinates of points.
   * @param yv float[] input vector containing y-coordinate of points.
   * @param zv float[] input vector containing z coordinate of points.
   * @param inputCellCount int with cell count
   * @param VertexLabels int[] containing the vertex labels of the cells.
   * @param copyarrays boolean Set false if don't want the object to copy the
   * arrays.
   */
  public PbQuadrangleMesh2D(int inputPointNo, float[] xv, float[] yv,
                            float[] zv, int inputCellCount, int[] VertexLabels,
                            boolean copyarrays) {
    // The native handle is built under the global lock before this() runs; copyarrays set to false
    // makes the mesh alias all four input arrays.
    this(Inventor.ConstructorCommand.CreateInstance,
         ctorImpl3Sync(inputPointNo, xv, yv, zv, inputCellCount, VertexLabels,
                       copyarrays));
  }
}
