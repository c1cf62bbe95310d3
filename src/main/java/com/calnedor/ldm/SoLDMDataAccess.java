package com.calnedor.ldm;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBox3i32;
import com.calnedor.inventor.SbLine;
import com.calnedor.inventor.SbPlane;
import com.calnedor.inventor.SbVec2i32;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.SbVec3i32;
import com.calnedor.inventor.devices.SoBufferObject;
import com.calnedor.ldm.nodes.SoDataSet;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * <b>A helper to access to LDM tiled dataset.</b>
 * 
 * <p>
 * {@code SoLDMDataAccess} is an helper that provide an access to LDM tiled
 * datasets. Reference to a dataset is done through a {@code SoDataSet}.
 * </p>
 * 
 * <h3>Synchronous access</h3>
 * <p>
 * Get data methods return directly the requested data information.
 * 
 * <pre>
 * SoLDMDataAccess da = new SoLDMDataAccess();
 * da.setDataSet(myDataSet);
 * DataInfoBox data = da.getData(resolution, subVolume);
 * </pre>
 * 
 * </p>
 * 
 * <h3>Using an asynchronous access</h3>
 * <p>
 * Request methods return a request ID. To use data in asynchronous mode, the
 * programmer must inherit {@code SoLDMDataAccess} and redefine
 * {@code endRequest}, which is called when the requested data are available.
 * The default {@code endRequest} throws a {@code RuntimeException}.
 * </p>
 * <p>
 * 
 * <pre>
 * SoLDMDataAccess da = new SoLDMDataAccess() {
 * 	public void endRequest(int requestId) {
 * 		// Process data
 * 	}
 * };
 * da.setDataSet(dataSet);
 * da.requestData(resolution, subVolume, null);
 * </pre>
 * 
 * </p>
 *
 */
public class SoLDMDataAccess extends com.calnedor.inventor.Inventor {
  public static enum ErrorValues implements IntegerValuedEnum {
    /**
     * Each code comes from native code when the class loads, so the ints here must match the
     * native side's and are never fixed in Java.
     */
    CORRECT(getCORRECT()),
    INCORRECT_RESOLUTION(getINCORRECTRESOLUTION()),
    INCORRECT_SUBVOLUME(getINCORRECTSUBVOLUME()),
    INCORRECT_LINE(getINCORRECTLINE()),
    INCORRECT_POLYLINE(getINCORRECTPOLYLINE()),
    INCORRECT_PLANE(getINCORRECTPLANE()),
    INCORRECT_POSITION(getINCORRECTPOSITION()),
    INCORRECT_COORDINATE(getINCORRECTCOORDINATE()),
    MEMORY_FULL(getMEMORYFULL()),
    REQUEST_NOT_COMPLETED(getREQUESTNOTCOMPLETED()),
    REQUEST_NOT_FOUND(getREQUESTNOTFOUND()),
    INCORRECT_BUFFER(getINCORRECTBUFFER());

    private native static int getCORRECT();
    private native static int getINCORRECTRESOLUTION();
    private native static int getINCORRECTSUBVOLUME();
    private native static int getINCORRECTLINE();
    private native static int getINCORRECTPOLYLINE();
    private native static int getINCORRECTPLANE();
    private native static int getINCORRECTPOSITION();
    private native static int getINCORRECTCOORDINATE();
    private native static int getMEMORYFULL();
    private native static int getREQUESTNOTCOMPLETED();
    private native static int getREQUESTNOTFOUND();
    private native static int getINCORRECTBUFFER();

    private int value;
    ErrorValues(int value) { this.value = value; }
    @Override public int getValue() { return value; }
    @Deprecated public static ErrorValues fromValue(int value) { return valueOf(value); }
    /**
     * Converts a native int code to its constant; the lookup is done by IntegerValuedEnumHelper.
     */
    public static ErrorValues valueOf(int value) { return IntegerValuedEnumHelper.fromIntValue(ErrorValues.class, value); }
  }

  /**
   * GetData modes
   */
  public static enum GetDataModes implements IntegerValuedEnum {
    /**
     * The mode values are read from native code, just like the error codes.
     */
    CACHE(getCACHE()),
    DIRECT(getDIRECT()),
    DIRECT_AND_PREFETCH(getDIRECTANDPREFETCH());

    private native static int getCACHE();
    private native static int getDIRECT();
    private native static int getDIRECTANDPREFETCH();

    private int value;
    GetDataModes(int value) { this.value = value; }
    @Override public int getValue() { return value; }
    @Deprecated public static GetDataModes fromValue(int value) { return valueOf(value); }
    public static GetDataModes valueOf(int value) { return IntegerValuedEnumHelper.fromIntValue(GetDataModes.class, value); }
  }

  private static native long ctorImpl();

  public SoLDMDataAccess() {
    // ctorImpl creates the native object first, and the new instance then owns it through
    // CreateInstance.
    this(ConstructorCommand.CreateInstance, ctorImpl());
  }

  /**
   * Called when an asynchronous request is completed.
   * Must be overridden to use asynchronous access.
   * @param requestId ID of the completed request
   */
  public void endRequest(int requestId) {
    // The base class has no way to handle finished asynchronous requests; any request made without
    // an override ends up here and throws on the callback.
    throw new RuntimeException("An asynchronous access has been made using first class SoLDMDataAccess. Please implement your own, overloading endRequest method.");
  }

  // Called from native code to dispatch endRequest to the managed object
  private static void invokeEndRequest(long peer, int requestId) {
    // Native code identifies the object only by its peer handle, so the handle is mapped back to
    // the Java instance, and any subclass override of endRequest runs on it.
    ObjectManager.getManagedObjectFor(SoLDMDataAccess.class, Long.valueOf(peer)).endRequest(requestId);
  }

  /**
   * <b>Data-Info class to store Box volume data information</b>
   * from the native function.
   * 
   */
  public class DataInfoBox {

    /**
     * Error flag with value in
     * {@link SoLDMDataAccess.ErrorValues} :
     * <ul>
     *   <li>CORRECT : 	 Correct</li>
     *   <li>INCORRECT_RESOLUTION : 	 Incorrect resolution</li>
     *   <li>INCORRECT_SUBVOLUME : 	 Incorrect subvolume</li>
     *   <li>INCORRECT_LINE : 	   	 Incorrect line</li>
     *   <li>INCORRECT_POLYLINE : 	 Incorrect polyline</li>
     *   <li>INCORRECT_PLANE : 		   Incorrect plane</li>
     *   <li>INCORRECT_POSITION :   	 Incorrect position</li>
     *   <li>INCORRECT_COORDINATE    :   	 Incorrect coordinate</li>
     *   <li>MEMORY_FULL : 	         Memory full</li>
     *   <li>REQUEST_NOT_COMPLETED : Data request not completed</li>
     *   <li>REQUEST_NOT_FOUND : 	 Request not found</li>
     *   <li>INCORRECT_BUFFER : 	 Incorrect Buffer</li>
     *   </ul> 
     */
   public int errorFlag;
   /** Number of buffer Elements */
   public int bufferSize;
   /** Buffer dimension along X, Y and Z parameters */
   public SbVec3i32 bufferDimension;

  };

  /**
   * <b>Data-Info class to store polyline volume data information</b>
   * from the native function.
   * 
   *
   */
  public class DataInfoTrace {

    /**
     * Error flag with value in
     * {@link SoLDMDataAccess.ErrorValues} :
     * <ul>
     *   <li>CORRECT : 	 Correct</li>
     *   <li>INCORRECT_RESOLUTION : 	 Incorrect resolution</li>
     *   <li>INCORRECT_SUBVOLUME : 	 Incorrect subvolume</li>
     *   <li>INCORRECT_LINE : 	   	 Incorrect line</li>
     *   <li>INCORRECT_POLYLINE : 	 Incorrect polyline</li>
     *   <li>INCORRECT_PLANE : 		   Incorrect plane</li>
     *   <li>INCORRECT_POSITION :   	 Incorrect position</li>
     *   <li>INCORRECT_COORDINATE    :   	 Incorrect coordinate</li>
     *   <li>MEMORY_FULL : 	         Memory full</li>
     *   <li>REQUEST_NOT_COMPLETED : Data request not completed</li>
     *   <li>REQUEST_NOT_FOUND : 	 Request not found</li>
     *   <li>INCORRECT_BUFFER : 	 Incorrect Buffer</li>
     *   </ul>
     */
   public int errorFlag;

   /** Number of buffer Elements */
   public int bufferSize;

   /** Trace dimension */
   public int bufferDimension;
  };

  /**
   * <b>Data-Info class to store line volume data information</b>
   * from the native function.
   *
   */
  public class DataInfoLine {

    /**
     * Error flag with value in
     * {@link SoLDMDataAccess.ErrorValues} :
     * <ul>
     *   <li>CORRECT : 	 Correct</li>
     *   <li>INCORRECT_RESOLUTION : 	 Incorrect resolution</li>
     *   <li>INCORRECT_SUBVOLUME : 	 Incorrect subvolume</li>
     *   <li>INCORRECT_LINE : 	   	 Incorrect line</li>
     *   <li>INCORRECT_POLYLINE : 	 Incorrect polyline</li>
     *   <li>INCORRECT_PLANE : 		   Incorrect plane</li>
     *   <li>INCORRECT_POSITION :   	 Incorrect position</li>
     *   <li>INCORRECT_COORDINATE  :   	 Incorrect coordinate</li>
     *   <li>MEMORY_FULL : 	         Memory full</li>
     *   <li>REQUEST_NOT_COMPLETED : Data request not completed</li>
     *   <li>REQUEST_NOT_FOUND : 	 Request not found</li>
     *   <li>INCORRECT_BUFFER : 	 Incorrect Buffer</li>
     *   </ul>
     */
    public int     errorFlag;

    /** Number of buffer Elements */
    public int     bufferSize;

    /** Line dimension */
    public int     bufferDimension;

    /** Line coordinates */
    public SbVec3i32[] lineCoord;
  };

  /**
   * <b>Data-Info class to store plane volume data information</b>
   * from the native function.
   *
   */
  public class DataInfoPlane {

    /**
     * Error flag with value in
     * {@link SoLDMDataAccess.ErrorValues} :
     * <ul>
     *   <li>CORRECT : 	 Correct</li>
     *   <li>INCORRECT_RESOLUTION : 	 Incorrect resolution</li>
     *   <li>INCORRECT_SUBVOLUME : 	 Incorrect subvolume</li>
     *   <li>INCORRECT_LINE : 	   	 Incorrect line</li>
     *   <li>INCORRECT_POLYLINE : 	 Incorrect polyline</li>
     *   <li>INCORRECT_PLANE : 		   Incorrect plane</li>
     *   <li>INCORRECT_POSITION :   	 Incorrect position</li>
     *   <li>INCORRECT_COORDINATE  :   	 Incorrect coordinate</li>
     *   <li>MEMORY_FULL : 	         Memory full</li>
     *   <li>REQUEST_NOT_COMPLETED : Data request not completed</li>
     *   <li>REQUEST_NOT_FOUND : 	 Request not found</li>
     *   <li>INCORRECT_BUFFER : 	 Incorrect Buffer</li>
     *   </ul>
     */
    public int      errorFlag;
    /**
     * Number of buffer elements written for the plane.
     */
    public int      bufferSize;
    /**
     * Buffer dimension along the two plane axes.
     */
    public SbVec2i32	bufferDimension;
    /**
     * Number of valid entries in polygonCoord.
     */
    public int      numPolygonPoints;
    /**
     * Axes reported by native code for the plane's u and v directions.
     */
    public int      uAxis, vAxis;
    /** Box's quadrilateral coordinates */
    public SbVec3i32[]	quadCoord;
    /** Plane coordinates */
    public SbVec3i32[]	polygonCoord;
  };

  /**
   * <b>Data-Info class to store tile volume data information</b>
   * from the native function.
   *
   */
  public class DataInfo {

    /**
     * Error flag with value in
     * {@link SoLDMDataAccess.ErrorValues} :
     * <ul>
     *   <li>CORRECT : 	 Correct</li>
     *   <li>INCORRECT_RESOLUTION : 	 Incorrect resolution</li>
     *   <li>INCORRECT_SUBVOLUME : 	 Incorrect subvolume</li>
     *   <li>INCORRECT_LINE : 	   	 Incorrect line</li>
     *   <li>INCORRECT_POLYLINE : 	 Incorrect polyline</li>
     *   <li>INCORRECT_PLANE : 		   Incorrect plane</li>
     *   <li>INCORRECT_POSITION :   	 Incorrect position</li>
     *   <li>INCORRECT_COORDINATE  :   	 Incorrect coordinate</li>
     *   <li>MEMORY_FULL : 	         Memory full</li>
     *   <li>REQUEST_NOT_COMPLETED : Data request not completed</li>
     *   <li>REQUEST_NOT_FOUND : 	 Request not found</li>
     *   <li>INCORRECT_BUFFER : 	 Incorrect Buffer</li>
     *   </ul>
     */
    public int			errorFlag;
    /**
     * Identifier of the returned tile, filled by native code.
     */
    public SoLDMTileID	tileID;
    /**
     * Tile contents, set to native byte order before being returned.
     */
    public ByteBuffer 	tileData;
    /**
     * Tile dimension along X, Y and Z.
     */
    public SbVec3i32		tileDimension;
    /**
     * Tile bounds, built from the min and max corners.
     */
    public SbBox3i32	 	tilePosition;
  };

  /**
   * Data access by Box.
   * @param resolution Resolution of data access in [0, nbLevel -1], 0 highest resolution
   * @param subVolume Sub-volume box in [0, dimension[ space of resolution 0  x[0] X x[1] X x[2]
   * @return box data information, error flag among {@link ErrorValues}
   */
  public DataInfoBox getData(int resolution, SbBox3i32 subVolume)
  {
    return getData(resolution, subVolume, (SoBufferObject)null);
  }

  /**
   * Data access by Box.
   * @param resolution Resolution of data access in [0, nbLevel -1], 0 highest resolution
   * @param subVolume Sub-volume box in [0, dimension[ space of resolution 0  x[0] X x[1] X x[2]
   * @param buffer User data buffer, may be null
   * @return box data information, error flag among {@link ErrorValues}
   */
  public DataInfoBox getData(int resolution, SbBox3i32 subVolume, SoBufferObject buffer) {
    // Two outputs in fixed order: error flag at index 0, buffer size at index 1.
    int[] dataInfo = new int[2];
    SbVec3i32 bufferDimension = new SbVec3i32();
    // A null SoBufferObject is passed as ZeroHandle instead of a handle, letting native code tell
    // the absent buffer apart.
    getDataBoxNativ(getNativeResourceHandle(), resolution, subVolume.array, (buffer != null) ? buffer.getNativeResourceHandle() : ZeroHandle, dataInfo, bufferDimension.array);
    DataInfoBox info = new DataInfoBox();
    info.errorFlag = dataInfo[0];
    info.bufferSize = dataInfo[1];
    info.bufferDimension = bufferDimension;
    return info;
  }

  private native void getDataBoxNativ(long thisAddress, int resolution, int[] subVolume, long buffer, int[] dataInfo, int[] bufferDimension);

  /**
   * Data access by Box.
   * @param resolution Resolution of data access in [0, nbLevel -1], 0 highest resolution
   * @param subVolume Sub-volume box in [0, dimension[ space of resolution 0  x[0] X x[1] X x[2]
   * @param buffer User data buffer, may be null; otherwise must be direct and in native byte order
   * @return box data information, error flag among {@link ErrorValues}
   */
  public DataInfoBox getData(int resolution, SbBox3i32 subVolume, ByteBuffer buffer) {
    if(buffer != null) {
      // Native code reaches the buffer memory directly, so only direct buffers are accepted; a
      // heap buffer is rejected here before any native call.
      if(!buffer.isDirect())
        throw new IllegalArgumentException("Not a direct buffer.");
      // Values are written in platform byte order, so a buffer with a different order is refused
      // rather than read back with swapped bytes.
      if(!buffer.order().equals(ByteOrder.nativeOrder()))
        throw new IllegalArgumentException("Buffer endian different from native endian.");
    }

    // The cast to Buffer picks the Buffer overload; without it this call would resolve back to the
    // ByteBuffer overload and recurse.
    return getData(resolution, subVolume, (Buffer)buffer);
  }

  /**
   * Data access by Box.
   * @param resolution Resolution of data access in [0, nbLevel -1], 0 highest resolution
   * @param subVolume Sub-volume box in [0, dimension[ space of resolution 0  x[0] X x[1] X x[2]
   * @param buffer User data buffer, may be null
   * @return box data information, error flag among {@link ErrorValues}
   */
  public DataInfoBox getData(int resolution, SbBox3i32 subVolume, Buffer buffer) {
    int[] dataInfo = new int[2];
    SbVec3i32 bufferDimension = new SbVec3i32();
    // The Buffer goes straight to native code unchecked; only the ByteBuffer overload checks
    // direct storage and byte order.
    getDataBoxNativ(getNativeResourceHandle(), resolution, subVolume.array, buffer, dataInfo, bufferDimension.array);
    DataInfoBox info = new DataInfoBox();
    info.errorFlag = dataInfo[0];
    info.bufferSize = dataInfo[1];
    info.bufferDimension = bufferDimension;
    return info;
  }

  private native void getDataBoxNativ(long thisAddress, int resolution, int[] subVolume, Buffer buffer, int[] dataInfo, int[] bufferDimension);

  /**
   * Data access by Plane.
   * @param resolution Resolution of data access in [0, nbLevel -1], 0 highest resolution
   * @param subVolume Sub-volume box in [0, dimension[ space of resolution 0  x[0] X x[1] X x[2]
   * @param plane The plane in space coordinates
   * @return plane data information, error flag among {@link ErrorValues}
   */
  public DataInfoPlane getData(int resolution, SbBox3i32 subVolume, SbPlane plane)
  {
    return getData(resolution, subVolume, plane, (SoBufferObject)null);
  }

  /**
   * Data access by Plane.
   * @param resolution Resolution of data access in [0, nbLevel -1], 0 highest resolution
   * @param subVolume Sub-volume box in [0, dimension[ space of resolution 0  x[0] X x[1] X x[2]
   * @param plane The plane in space coordinates
   * @param buffer User data buffer, may be null
   * @return plane data information, error flag among {@link ErrorValues}
   */
  public DataInfoPlane getData(int resolution, SbBox3i32 subVolume, SbPlane plane, SoBufferObject buffer) {
    // Five outputs in fixed order: error flag, buffer size, polygon point count, u axis, v axis;
    // the reads below depend on this order.
    int[] dataInfo = new int[5];
    SbVec2i32 bufferDimension = new SbVec2i32();
    // Native code fills 12 ints for the quad, read below as 4 corners of 3 coordinates each (x, y,
    // z), so corner i sits at indices 3i to 3i+2; corner 2, for example, is quadCoord[6..8].
    int[] quadCoord = new int[12];
    // Room for 18 ints, which is 6 points of 3 coordinates; the native side must never report more
    // polygon points than this.
    int[] polygonCoord = new int[18];
    getDataPlaneNativ(getNativeResourceHandle(), resolution, subVolume.array, plane.array, (buffer != null) ? buffer.getNativeResourceHandle() : ZeroHandle, dataInfo, bufferDimension.array, quadCoord, polygonCoord);
    DataInfoPlane info = new DataInfoPlane();
    info.errorFlag = dataInfo[0];
    info.bufferSize = dataInfo[1];
    info.numPolygonPoints = dataInfo[2];
    info.uAxis = dataInfo[3];
    info.vAxis = dataInfo[4];
    info.bufferDimension = bufferDimension;

    // Only the first numPolygonPoints triples of polygonCoord are read; polygonCoord holds 18
    // ints, so at most 6 points fit, and a count above 6 would index past the array.
    info.polygonCoord = new SbVec3i32[info.numPolygonPoints];
    for(int i = 0; i < info.numPolygonPoints; i++) {
      info.polygonCoord[i] = new SbVec3i32();
      info.polygonCoord[i].setValue(polygonCoord[3*i], polygonCoord[3*i+1], polygonCoord[3*i+2]);
    }

    // Exactly 4 quad corners are always built, whatever the error flag.
    info.quadCoord = new SbVec3i32[4];
    for(int i = 0; i < 4; i++) {
      info.quadCoord[i] = new SbVec3i32();
      info.quadCoord[i].setValue(quadCoord[3*i], quadCoord[3*i+1], quadCoord[3*i+2]);
    }

    return info;
  }

  private native void getDataPlaneNativ(long thisAddress, int resolution, int[] subVolume, float[] plane, long buffer, int[] dataInfo, int[] bufferDimension, int[] quadCoord, int[] polygonCoord);

  /**
   * Data access by Plane.
   * @param resolution Resolution of data access in [0, nbLevel -1], 0 highest resolution
   * @param subVolume Sub-volume box in [0, dimension[ space of resolution 0  x[0] X x[1] X x[2]
   * @param plane The plane in space coordinates
   * @param buffer User data buffer, may be null; otherwise must be direct and in native byte order
   * @return plane data information, error flag among {@link ErrorValues}
  */
  public DataInfoPlane getData(int resolution, SbBox3i32 subVolume, SbPlane plane, ByteBuffer buffer) {
    if(buffer != null) {
      if(!buffer.isDirect())
        throw new IllegalArgumentException("Not a direct buffer.");
      if(!buffer.order().equals(ByteOrder.nativeOrder()))
        throw new IllegalArgumentException("Buffer endian different from native endian.");
    }

    // The cast to Buffer picks the Buffer overload; without it this call would resolve back to the
    // ByteBuffer overload and recurse.
    return getData(resolution, subVolume, plane, (Buffer)buffer);
  }

  /**
   * Data access by Plane.
   * @param resolution Resolution of data access in [0, nbLevel -1], 0 highest resolution
   * @param subVolume Sub-volume box in [0, dimension[ space of resolution 0  x[0] X x[1] X x[2]
   * @param plane The plane in space coordinates
   * @param buffer User data buffer, may be null
   * @return plane data information, error flag among {@link ErrorValues}
  */
  @SuppressWarnings("javadoc")
  public DataInfoPlane getData(int resolution, SbBox3i32 subVolume, SbPlane plane, Buffer buffer) {
    int[] dataInfo = new int[5];
    SbVec2i32 bufferDimension = new SbVec2i32();
    int[] quadCoord = new int[12];
    int[] polygonCoord = new int[18];
    getDataPlaneNativ(getNativeResourceHandle(), resolution, subVolume.array, plane.array, buffer, dataInfo, bufferDimension.array, quadCoord, polygonCoord);
    DataInfoPlane info = new DataInfoPlane();
    info.errorFlag = dataInfo[0];
    info.bufferSize = dataInfo[1];
    info.numPolygonPoints = dataInfo[2];
    info.uAxis = dataInfo[3];
    info.vAxis = dataInfo[4];
    info.bufferDimension = bufferDimension;

    info.polygonCoord = new SbVec3i32[info.numPolygonPoints];
    for(int i = 0; i < info.numPolygonPoints; i++) {
      info.polygonCoord[i] = new SbVec3i32();
      info.polygonCoord[i].setValue(polygonCoord[3*i], polygonCoord[3*i+1], polygonCoord[3*i+2]);
    }

    info.quadCoord = new SbVec3i32[4];
    for(int i = 0; i < 4; i++) {
      info.quadCoord[i] = new SbVec3i32();
      info.quadCoord[i].setValue(quadCoord[3*i], quadCoord[3*i+1], quadCoord[3*i+2]);
    }

    return info;
  }

  private native void getDataPlaneNativ(long thisAddress, int resolution, int[] subVolume, float[] plane, Buffer buffer, int[] dataInfo, int[] bufferDimension, int[] quadCoord, int[] polygonCoord);

  /**
   * Data access by Line.
   * @param resolution Resolution of data access in [0, nbLevel -1], 0 highest resolution
   * @param subVolume Sub-volume box in [0, dimension[ space of resolution 0  x[0] X x[1] X x[2]
   * @param line The line to sample in space coordinates
   * @return line data information, error flag among {@link ErrorValues}
   */
  public DataInfoLine getData(int resolution, SbBox3i32 subVolume, SbLine line)
  {
    return getData(resolution, subVolume, line, (SoBufferObject)null);
  }

  /**
   * Data access by Line.
   * @param resolution Resolution of data access in [0, nbLevel -1], 0 highest resolution
   * @param subVolume Sub-volume box in [0, dimension[ space of resolution 0  x[0] X x[1] X x[2]
   * @param line The line to sample in space coordinates
   * @param buffer User data buffer, may be null
   * @return line data information, error flag among {@link ErrorValues}
   */
  public DataInfoLine getData(int resolution, SbBox3i32 subVolume, SbLine line, SoBufferObject buffer) {
    // Three outputs in fixed order: error flag, buffer size, line dimension.
    int[] dataInfo = new int[3];
    // Two endpoints of 3 coordinates each; endpoint i is read from indices 3i to 3i+2.
    int[] lineCoord = new int[6];
    getDataLineNativ(getNativeResourceHandle(), resolution, subVolume.array, line.array, (buffer != null) ? buffer.getNativeResourceHandle() : ZeroHandle, dataInfo, lineCoord);
    DataInfoLine info = new DataInfoLine();
    info.errorFlag = dataInfo[0];
    info.bufferSize = dataInfo[1];
    info.bufferDimension = dataInfo[2];

    // Exactly 2 endpoints are always built, whatever the error flag.
    info.lineCoord = new SbVec3i32[2];
    for(int i = 0; i < 2; i++) {
      info.lineCoord[i] = new SbVec3i32();
      info.lineCoord[i].setValue(lineCoord[3*i], lineCoord[3*i+1], lineCoord[3*i+2]);
    }

    return info;
  }

  private native void getDataLineNativ(long thisAddress, int resolution, int[] subVolume, float[] line, long buffer, int[] dataInfo, int[] lineCoord);

  /**
   * Data access by Line.
   * @param resolution Resolution of data access in [0, nbLevel -1], 0 highest resolution
   * @param subVolume Sub-volume box in [0, dimension[ space of resolution 0  x[0] X x[1] X x[2]
   * @param line The line to sample in space coordinates
   * @param buffer User data buffer, may be null; otherwise must be direct and in native byte order
   * @return line data information, error flag among {@link ErrorValues}
   */
  public DataInfoLine getData(int resolution, SbBox3i32 subVolume, SbLine line, ByteBuffer buffer) {
    if(buffer != null) {
      if(!buffer.isDirect())
        throw new IllegalArgumentException("Not a direct buffer.");
      if(!buffer.order().equals(ByteOrder.nativeOrder()))
        throw new IllegalArgumentException("Buffer endian different from native endian.");
    }

    // The cast to Buffer picks the Buffer overload; without it this call would resolve back to the
    // ByteBuffer overload and recurse.
    return getData(resolution, subVolume, line, (Buffer)buffer);
  }

  /**
   * Data access by Line.
   * @param resolution Resolution of data access in [0, nbLevel -1], 0 highest resolution
   * @param subVolume Sub-volume box in [0, dimension[ space of resolution 0  x[0] X x[1] X x[2]
   * @param line The line to sample in space coordinates
   * @param buffer User data buffer, may be null
   * @return line data information, error flag among {@link ErrorValues}
   */
  @SuppressWarnings("javadoc")
  public DataInfoLine getData(int resolution, SbBox3i32 subVolume, SbLine line, Buffer buffer) {
    int[] dataInfo = new int[3];
    int[] lineCoord = new int[6];
    getDataLineNativ(getNativeResourceHandle(), resolution, subVolume.array, line.array, buffer, dataInfo, lineCoord);
    DataInfoLine info = new DataInfoLine();
    info.errorFlag = dataInfo[0];
    info.bufferSize = dataInfo[1];
    info.bufferDimension = dataInfo[2];

    info.lineCoord = new SbVec3i32[2];
    for(int i = 0; i < 2; i++) {
      info.lineCoord[i] = new SbVec3i32();
      info.lineCoord[i].setValue(lineCoord[3*i], lineCoord[3*i+1], lineCoord[3*i+2]);
    }

    return info;
  }

  private native void getDataLineNativ(long thisAddress, int resolution, int[] subVolume, float[] line, Buffer buffer, int[] dataInfo, int[] lineCoord);

  /**
   * Data access by Polyline.
   * @param resolution Resolution of data access in [0, nbLevel -1], 0 highest resolution
   * @param subVolume Sub-volume box in [0, dimension[ space of resolution 0  x[0] X x[1] X x[2]
   * @param polyline The polyline to sample in xy space coordinates
   * @return trace data information, error flag among {@link ErrorValues}
   */
  public DataInfoTrace getData(int resolution, SbBox3i32 subVolume, SbVec2i32 polyline)
  {
    return getData(resolution, subVolume, polyline, (SoBufferObject)null);
  }

  /**
   * Data access by Polyline.
   * @param resolution Resolution of data access in [0, nbLevel -1], 0 highest resolution
   * @param subVolume Sub-volume box in [0, dimension[ space of resolution 0  x[0] X x[1] X x[2]
   * @param polyline The polyline to sample in xy space coordinates
   * @param buffer User data buffer, may be null
   * @return trace data information, error flag among {@link ErrorValues}
   */
  public DataInfoTrace getData(int resolution, SbBox3i32 subVolume, SbVec2i32 polyline, SoBufferObject buffer) {
    // Three outputs in fixed order: error flag, buffer size, trace dimension.
    int[] dataInfo = new int[3];
    getDataTraceNativ(getNativeResourceHandle(), resolution, subVolume.array, polyline.array, (buffer != null) ? buffer.getNativeResourceHandle() : ZeroHandle, dataInfo);
    DataInfoTrace info = new DataInfoTrace();
    info.errorFlag = dataInfo[0];
    info.bufferSize = dataInfo[1];
    info.bufferDimension = dataInfo[2];
    return info;
  }

  private native void getDataTraceNativ(long thisAddress, int resolution, int[] subVolume, int[] polyline, long buffer, int[] dataInfo);

  /**
   * Data access by Polyline.
   * @param resolution Resolution of data access in [0, nbLevel -1], 0 highest resolution
   * @param subVolume Sub-volume box in [0, dimension[ space of resolution 0  x[0] X x[1] X x[2]
   * @param polyline The polyline to sample in xy space coordinates
   * @param buffer User data buffer, may be null; otherwise must be direct and in native byte order
   * @return trace data information, error flag among {@link ErrorValues}
   */
  public DataInfoTrace getData(int resolution, SbBox3i32 subVolume, SbVec2i32 polyline, ByteBuffer buffer) {
    if(buffer != null) {
      if(!buffer.isDirect())
        throw new IllegalArgumentException("Not a direct buffer.");
      if(!buffer.order().equals(ByteOrder.nativeOrder()))
        throw new IllegalArgumentException("Buffer endian different from native endian.");
    }

    // The cast to Buffer picks the Buffer overload; without it this call would resolve back to the
    // ByteBuffer overload and recurse.
    return getData(resolution, subVolume, polyline, (Buffer)buffer);
  }

  /**
   * Data access by Polyline.
   * @param resolution Resolution of data access in [0, nbLevel -1], 0 highest resolution
   * @param subVolume Sub-volume box in [0, dimension[ space of resolution 0  x[0] X x[1] X x[2]
   * @param polyline The polyline to sample in xy space coordinates
   * @param buffer User data buffer, may be null
   * @return trace data information, error flag among {@link ErrorValues}
   */
  @SuppressWarnings("javadoc")
  public DataInfoTrace getData(int resolution, SbBox3i32 subVolume, SbVec2i32 polyline, Buffer buffer) {
    int[] dataInfo = new int[3];
    getDataTraceNativ(getNativeResourceHandle(), resolution, subVolume.array, polyline.array, buffer, dataInfo);
    DataInfoTrace info = new DataInfoTrace();
    info.errorFlag = dataInfo[0];
    info.bufferSize = dataInfo[1];
    info.bufferDimension = dataInfo[2];
    return info;
  }

  private native void getDataTraceNativ(long thisAddress, int resolution, int[] subVolume, int[] polyline, Buffer buffer, int[] dataInfo);

  /**
   * Data access by tile.
   * @param resolution Resolution of data access in [0, nbLevel -1], 0 highest resolution
   * @param tileID Tile position
   * @return tile data information, error flag among {@link ErrorValues}
   */
  public DataInfo getData(int resolution, SbVec3i32 tileID) {
    // Only index 0, the error flag, is read back; index 1 is filled by native code but not used
    // here.
    int[] dataInfo = new int[2];
    SbVec3i32 tileDimension = new SbVec3i32();
    SbVec3i32 tilePosition_Min = new SbVec3i32();
    SbVec3i32 tilePosition_Max = new SbVec3i32();
    // The tile ID is created with a zero handle and passed to native code, which fills it with the
    // identifier of the tile actually returned.
    SoLDMTileID outID = new SoLDMTileID(0L);
    DataInfo info = new DataInfo();
    info.tileData = getDataNativ(getNativeResourceHandle(), resolution, tileID.array, dataInfo, tileDimension.array, tilePosition_Min.array, tilePosition_Max.array, outID.getNativeResourceHandle());
    // The native call hands back a ByteBuffer whose order is reset here to native order, so
    // multi-byte values read from it match the platform layout; this line dereferences the
    // returned buffer, so a null return from the native side would throw here.
    info.tileData.order(ByteOrder.nativeOrder());
    info.errorFlag = dataInfo[0];
    info.tileID = outID;
    info.tileDimension = tileDimension;
    info.tilePosition = new SbBox3i32();
    // The native side writes the min and max corners to separate arrays, and they are put together
    // into one box here.
    info.tilePosition.setBounds(tilePosition_Min, tilePosition_Max);
    return info;
  }

  private native ByteBuffer getDataNativ(long thisAddress, int resolution, int[] tileID, int[] dataInfo, int[] tileDimension, int[] tilePosition_Min, int[] tilePosition_Max, long outID);

  /**
   * Get requested box data.
   * @param resolution Resolution of data access in [0, nbLevel -1], 0 highest resolution
   * @return box data information, error flag among {@link ErrorValues}
   */
  public DataInfoBox getRequestedDataBox(int resolution) {
    int[] dataInfo = new int[2];
    SbVec3i32 bufferDimension = new SbVec3i32();
    getRequestedDataBoxNativ(getNativeResourceHandle(), resolution, dataInfo, bufferDimension.array);
    DataInfoBox info = new DataInfoBox();
    info.errorFlag = dataInfo[0];
    info.bufferSize = dataInfo[1];
    info.bufferDimension = bufferDimension;
    return info;
  }

  private native void getRequestedDataBoxNativ(long thisAddress, int resolution, int[] dataInfo, int[] bufferDimension);

  /**
   * Get requested line data.
   * @param resolution Resolution of data access in [0, nbLevel -1], 0 highest resolution
   * @return line data information, error flag among {@link ErrorValues}
   */
  public DataInfoLine getRequestedDataLine(int resolution) {
    int[] dataInfo = new int[3];
    int[] lineCoord = new int[6];
    // Unlike the other methods, this one passes getAddress() rather than getNativeResourceHandle()
    // as the native pointer.
    getRequestedDataLineNativ(getAddress(), resolution, dataInfo, lineCoord);
    DataInfoLine info = new DataInfoLine();
    info.errorFlag = dataInfo[0];
    info.bufferSize = dataInfo[1];
    info.bufferDimension = dataInfo[2];

    info.lineCoord = new SbVec3i32[2];
    for(int i = 0; i < 2; i++) {
      info.lineCoord[i] = new SbVec3i32();
      info.lineCoord[i].setValue(lineCoord[3*i], lineCoord[3*i+1], lineCoord[3*i+2]);
    }

    return info;
  }

  private native void getRequestedDataLineNativ(long thisAddress, int resolution, int[] dataInfo, int[] lineCoord);

  /**
   * Get requested plane data.
   * @param resolution Resolution of data access in [0, nbLevel -1], 0 highest resolution
   * @return plane data information, error flag among {@link ErrorValues}
   */
  public DataInfoPlane getRequestedDataPlane(int resolution) {
    int[] dataInfo = new int[5];
    SbVec2i32 bufferDimension = new SbVec2i32();
    int[] quadCoord = new int[12];
    int[] polygonCoord = new int[18];
    getRequestedDataPlaneNativ(getNativeResourceHandle(), resolution, dataInfo, bufferDimension.array, quadCoord, polygonCoord);
    DataInfoPlane info = new DataInfoPlane();
    info.errorFlag = dataInfo[0];
    info.bufferSize = dataInfo[1];
    info.numPolygonPoints = dataInfo[2];
    info.uAxis = dataInfo[3];
    info.vAxis = dataInfo[4];
    info.bufferDimension = bufferDimension;

    info.polygonCoord = new SbVec3i32[info.numPolygonPoints];
    for(int i = 0; i < info.numPolygonPoints; i++) {
      info.polygonCoord[i] = new SbVec3i32();
      info.polygonCoord[i].setValue(polygonCoord[3*i], polygonCoord[3*i+1], polygonCoord[3*i+2]);
    }

    info.quadCoord = new SbVec3i32[4];
    for(int i = 0; i < 4; i++) {
      info.quadCoord[i] = new SbVec3i32();
      info.quadCoord[i].setValue(quadCoord[3*i], quadCoord[3*i+1], quadCoord[3*i+2]);
    }

    return info;
  }

  private native void getRequestedDataPlaneNativ(long thisAddress, int resolution, int[] dataInfo, int[] bufferDimension, int[] quadCoord, int[] polygonCoord);

  /**
   * Get requested trace data.
   * @param resolution Resolution of data access in [0, nbLevel -1], 0 highest resolution
   * @return trace data information, error flag among {@link ErrorValues}
   */
  public DataInfoTrace getRequestedDataTrace(int resolution) {
    int[] dataInfo = new int[3];
    getRequestedDataTraceNativ(getNativeResourceHandle(), resolution, dataInfo);
    DataInfoTrace info = new DataInfoTrace();
    info.errorFlag = dataInfo[0];
    info.bufferSize = dataInfo[1];
    info.bufferDimension = dataInfo[2];
    return info;
  }

  private native void getRequestedDataTraceNativ(long thisAddress, int resolution, int[] dataInfo);

  private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
    private native static void deleteNativeHandleImpl(long nativeResourceHandle);

    public NativeResourceHandle(Inventor object, long nativeResourceHandle, ConstructorCommand command) {
      super(object, nativeResourceHandle, command);
    }

    @Override protected void deleteNativeHandle(long nativeResourceHandle) {
      // The native object is deleted while the global lock is held, so deletion never overlaps
      // other code that takes the same lock.
      ObjectManager.globalLock.lock();
      try {
        deleteNativeHandleImpl(nativeResourceHandle);
      } finally {
        ObjectManager.globalLock.unlock();
      }
    }

  }

  @Override
  protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long nativeResourceHandle) {
    AbstractNativeResourceHandle handle;
    // Only instances built by this class own a deletable native object; any other constructor
    // command gets the plain handle, which does not free it here.
    if(command == ConstructorCommand.CreateInstance)
      handle = new NativeResourceHandle(this, nativeResourceHandle, command);
    else
      handle = new com.calnedor.internal.NativeResourceHandle(this, nativeResourceHandle, command);
    return handle;
  }

  protected SoLDMDataAccess(ConstructorCommand command, long nativeResourceHandle) {
    super(command, nativeResourceHandle);
    // Fields are set up after the superclass has bound the native handle, so they can rely on it.
    initializeFields();
  }

  // Deprecated int values of the enums

  @Deprecated public static final int CORRECT = ErrorValues.getCORRECT();
  @Deprecated public static final int INCORRECT_RESOLUTION = ErrorValues.getINCORRECTRESOLUTION();
  @Deprecated public static final int INCORRECT_SUBVOLUME = ErrorValues.getINCORRECTSUBVOLUME();
  @Deprecated public static final int INCORRECT_LINE = ErrorValues.getINCORRECTLINE();
  @Deprecated public static final int INCORRECT_POLYLINE = ErrorValues.getINCORRECTPOLYLINE();
  @Deprecated public static final int INCORRECT_PLANE = ErrorValues.getINCORRECTPLANE();
  @Deprecated public static final int INCORRECT_POSITION = ErrorValues.getINCORRECTPOSITION();
  @Deprecated public static final int INCORRECT_COORDINATE = ErrorValues.getINCORRECTCOORDINATE() ;
  @Deprecated public static final int MEMORY_FULL = ErrorValues.getMEMORYFULL();
  @Deprecated public static final int REQUEST_NOT_COMPLETED = ErrorValues.getREQUESTNOTCOMPLETED();
  @Deprecated public static final int REQUEST_NOT_FOUND = ErrorValues.getREQUESTNOTFOUND();
  @Deprecated public static final int INCORRECT_BUFFER = ErrorValues.getINCORRECTBUFFER();

  @Deprecated public static final int CACHE = GetDataModes.getCACHE();
  @Deprecated public static final int DIRECT = GetDataModes.getDIRECT();
  @Deprecated public static final int DIRECT_AND_PREFETCH = GetDataModes.getDIRECTANDPREFETCH();

  /**
   * Release data from cache
   * @param id ID of the released Tile
   */
  public void releaseData(SoLDMTileID id) {
    // A null tile ID is sent to native code as ZeroHandle.
    releaseDataImpl(getNativeResourceHandle(), (id != null) ? id.getNativeResourceHandle() : ZeroHandle);
  }
  private native static void releaseDataImpl(long peer, long idPeer);

  /**
   * <b>Associate a data set to the reader</b>
   * @param dataSet in input
   */
  public void setDataSet(SoDataSet dataSet) {
    // Passing null sends ZeroHandle, leaving the reader with no data set.
    setDataSetImpl(getNativeResourceHandle(), (dataSet != null) ? dataSet.getNativeResourceHandle() : ZeroHandle);
  }
  private native static void setDataSetImpl(long peer, long dataSetPeer);

  /**
   * Retrieve the associated dataset
   */
  public SoDataSet getDataSet() {
    // The native data set pointer is mapped back to its Java wrapper via the object manager.
    return ObjectManager.getManagedObjectFor(SoDataSet.class, getDataSetImpl(getNativeResourceHandle()));
  }
  private native static long getDataSetImpl(long peer);

  /**
   * Converts a point from space coordinates to voxel coordinates.
   */
  public SbVec3i32 XYZToVoxel(SbVec3f point) {
    SbVec3i32 volumePoint = new SbVec3i32();
    XYZToVoxelImpl(getNativeResourceHandle(), (point != null) ? point.array : null, volumePoint.array);
    return volumePoint;
  }
  private native static void XYZToVoxelImpl(long peer, float[] point, int[] volumePoint);

  /**
   * Returns the uniform value of the tile, or 0 if the tile is not uniform.
   */
  public double isTileUniform(int resolution, SbVec3i32 tile) {
    double[] value = new double[1];
    // The native call reports uniformity and writes the value into the one-slot array only when it
    // returns true.
    if(isTileUniformImpl(getNativeResourceHandle(), resolution, (tile != null) ? tile.array : null, value))
      return value[0];
    // A non-uniform tile gives 0, so a uniform tile whose value is 0 cannot be told apart from a
    // non-uniform one using this result alone.
    return 0;
  }
  private native static boolean isTileUniformImpl(long peer, int resolution, int[] tile, double[] value);

  /**
   * Converts a point from voxel coordinates to space coordinates.
   */
  public SbVec3f voxelToXYZ(SbVec3i32 volumePoint) {
    SbVec3f point = new SbVec3f();
    voxelToXYZImpl(getNativeResourceHandle(), (volumePoint != null) ? volumePoint.array : null, point.array);
    return point;
  }
  private native static void voxelToXYZImpl(long peer, int[] volumePoint, float[] point);

  /**
   * Set the application Mode, the setted Mode would correspond at the policy.
   *
   * @param mode could be
   * 	- CACHE: Application could request data contained at the internal cache
   *  - DIRECT: Application could request data contained at the internal cache or the data source directly
   *
   * @return True if mode is available
   */
  public boolean setGetDataMode(GetDataModes mode)
  {
    // A null mode throws NullPointerException here, before native code is reached.
    return setGetDataModeImpl(getNativeResourceHandle(), mode.getValue());
  }
  private native static boolean setGetDataModeImpl(long peer, int mode);

  /**
   * Returns the current get data mode.
   */
  public GetDataModes getGetDataMode()
  {
    // Maps the native int back to the enum; the value must be one of the GetDataModes constants.
    return IntegerValuedEnumHelper.fromIntValue(GetDataModes.class, getGetDataModeImpl(getNativeResourceHandle()));
  }
  private native static int getGetDataModeImpl(long peer);

  /**
   * Data Access limited to a filled quadrangle,
   * the field of view is generated from the plane, the provided data correspond to the scalar field matching the plane
   * one voxel wide.
   *
   * @param resolution Resolution of data access in [0, nbLevel -1], 0 highest resolution
   * @param subVolume Sub-volume box in [0, dimension[ space of resolution 0  x[0] X x[1] X x[2]
   * @param plane The plane to sample in space coordinates
   * @param dataBuffer User data buffer, may be null
   * @return request ID associated to the current request
   */
  public int requestData(int resolution, SbBox3i32 subVolume, SbPlane plane, SoBufferObject dataBuffer) {
    // Null arguments are passed on as null arrays or ZeroHandle; the native side receives them and
    // reports any error there.
    return requestDataImpl1(getNativeResourceHandle(), resolution, (subVolume != null) ? subVolume.array : null, (plane != null) ? plane.array : null, (dataBuffer != null) ? dataBuffer.getNativeResourceHandle() : ZeroHandle);
  }
  private native static int requestDataImpl1(long peer, int resolution, int[] subVolume, float[] plane, long dataBufferPeer);

  /**
   * Data Access by Box
   *
   * @param resolution Resolution of data access in [0, nbLevel -1], 0 highest resolution
   * @param subVolume Sub-volume box in [0, dimension[ space of resolution 0  x[0] X x[1] X x[2]
   * @param dataBuffer User data buffer, may be null
   * @return request ID associated to the current request
   */
  public int requestData(int resolution, SbBox3i32 subVolume, SoBufferObject dataBuffer) {
    return requestDataImpl(getNativeResourceHandle(), resolution, (subVolume != null) ? subVolume.array : null, (dataBuffer != null) ? dataBuffer.getNativeResourceHandle() : ZeroHandle);
  }
  private native static int requestDataImpl(long peer, int resolution, int[] subVolume, long dataBufferPeer);

  /**
   * Data Access limited to a polyline.
   * This request can be used to extract a scalar description of the trace of a segmented surface on an image.
   * A relation of inclusion must be checked between the bounding box of the polyline and the subvolume,
   * otherwise returned scalars will correspond to the overlapping of the bounding box intersection.
   *
   * @param resolution Resolution of data access in [0, nbLevel -1], 0 highest resolution
   * @param subVolume Sub-volume box in [0, dimension[ space of resolution 0  x[0] X x[1] X x[2]
   * @param polyline The polyline to sample in plane space coordinates
   * @param dataBuffer User data buffer, may be null
   * @return request ID associated to the current request
   */
  public int requestData(int resolution, SbBox3i32 subVolume, SbVec2i32 polyline, SoBufferObject dataBuffer) {
    return requestDataImpl4(getNativeResourceHandle(), resolution, (subVolume != null) ? subVolume.array : null, (polyline != null) ? polyline.array : null, (dataBuffer != null) ? dataBuffer.getNativeResourceHandle() : ZeroHandle);
  }
  private native static int requestDataImpl4(long peer, int resolution, int[] subVolume, int[] polyline, long dataBufferPeer);

  /**
   * Data Access by Line
   *
   * @param resolution Resolution of data access in [0, nbLevel -1], 0 highest resolution
   * @param subVolume Sub-volume box in [0, dimension[ space of resolution 0  x[0] X x[1] X x[2]
   * @param line The line to sample in space coordinates
   * @param dataBuffer User data buffer, may be null
   * @return request ID associated to the current request
   */
  public int requestData(int resolution, SbBox3i32 subVolume, SbLine line, SoBufferObject dataBuffer) {
    return requestDataImpl2(getNativeResourceHandle(), resolution, (subVolume != null) ? subVolume.array : null, (line != null) ? line.array : null, (dataBuffer != null) ? dataBuffer.getNativeResourceHandle() : ZeroHandle);
  }
  private native static int requestDataImpl2(long peer, int resolution, int[] subVolume, float[] line, long dataBufferPeer);

  /**
   * Data Access limited to a polygon.
   * Nearly the same definition that planar field of view but accepting n-sided polygons
   * as field of view (like triangles, pentagon, ...)
   *
   * @param resolution Resolution of data access in [0, nbLevel -1], 0 highest resolution
   * @param subVolume Sub-volume box in [0, dimension[ space of resolution 0  x[0] X x[1] X x[2]
   * @param polygon The Polygon to sample in space coordinates
   * @param dataBuffer User data buffer, may be null
   * @return request ID associated to the current request
   */
  public int requestData(int resolution, SbBox3i32 subVolume, SbVec3i32[] polygon, SoBufferObject dataBuffer) {
    // The polygon length is passed separately so native code can walk the array; a null polygon is
    // sent as length 0.
    return requestDataImpl3(getNativeResourceHandle(), resolution, (subVolume != null) ? subVolume.array : null, (polygon != null) ? polygon.length : 0, polygon, (dataBuffer != null) ? dataBuffer.getNativeResourceHandle() : ZeroHandle);
  }
  private native static int requestDataImpl3(long peer, int resolution, int[] subVolume, int polygonSize, Object[] polygon, long dataBufferPeer);
}
