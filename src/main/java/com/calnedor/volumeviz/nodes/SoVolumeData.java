package com.calnedor.volumeviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBox3f;
import com.calnedor.inventor.SbBox3i32;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.SbVec3i32;
import com.calnedor.inventor.fields.SoSFArray3D;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.ldm.nodes.SoDataSet;
import com.calnedor.ldm.nodes.SoTransferFunction;

/** 
 * This is the data container node that holds the three-dimensional volume data grids which are rendered with all SoVolumeRendering 
 * nodes. 
 * <P> 
 * It holds uniform or non-uniform (rectilinear grid) data grids, or RGBA color data. 
 * <P> 
 * The appropriate storage method is selected automatically, but may be overridden via field storageHint. 
 * <P> 
 * 
 */
public class SoVolumeData extends SoDataSet {
  /**
   * Creates the native node. Only the `ctorImplSync` wrapper should call this, so that the
   * creation runs under the global lock.
   */
  native private static long ctorImpl();
  /**
   * Holds the global lock for the whole native construction. The `finally` releases it even when
   * `ctorImpl` throws.
   */
  private static long ctorImplSync() {
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl();
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }
  native static String getClassTypeId();

  /** 
   * Types of resampling methods. 
   * 
   * <UL> 
   * <LI><CODE>NEAREST</CODE> -- Use nearest grid point only. 
   * <LI><CODE>MAX</CODE> -- Use maximum value of all contributing grid points. 
   * <LI><CODE>AVERAGE</CODE> -- Use weighted average over all contributing grid points. 
   * </UL> 
   * 
   */
  public static enum SubMethods implements IntegerValuedEnum {
    /**
     * Each constant's int value is read from the native side when the enum class initializes, so
     * `ordinal()` is not the native value. Always convert with `getValue()` and `valueOf(int)`.
     */
    NEAREST(getNEAREST()),
    MAX(getMAX()),
    AVERAGE(getAVERAGE());
    
    SubMethods(int value) {
    this.value = value;
    }
    
    private int value;

    native private static int getNEAREST();
    native private static int getMAX();
    native private static int getAVERAGE();

    /** @deprecated */
    @Deprecated()
    public static SubMethods fromValue(int e) {
    // Only forwards to `valueOf(int)`, so both give the same result for every input.
    return valueOf(e);
    }
    /**
     * Looks up by the natively supplied value, not by position or by name.
     */
    public static SubMethods valueOf(int e) {
    return IntegerValuedEnumHelper.fromIntValue(SubMethods.class, e);
    }
    public int getValue() {
    return value;
    }
  }


  /** 
   * Deprecated. Use enum SubMethods instead. 
   * 
   */
  @Deprecated
  public final static int NEAREST = SubMethods.getNEAREST();
  /** 
   * Deprecated. Use enum SubMethods instead. 
   * 
   */
  @Deprecated
  public final static int MAX = SubMethods.getMAX();
  /** 
   * Deprecated. Use enum SubMethods instead. 
   * 
   */
  @Deprecated
  public final static int AVERAGE = SubMethods.getAVERAGE();


  /** 
   * Types of oversampling methods. 
   * 
   * <UL> 
   * <LI><CODE>NONE</CODE> -- No oversampling. </LI> 
   * <LI><CODE>CONSTANT</CODE> -- Oversample by using the boundary value. </LI> 
   * <LI><CODE>LINEAR</CODE> -- Generate new values by linear interpolation between the two closest points. </LI> 
   * <LI><CODE>CUBIC</CODE> -- Generate new value by cubic convolution. </LI> 
   * </UL> 
   * 
   */
  public static enum OverMethods implements IntegerValuedEnum {
    /**
     * As in `SubMethods`, these values come from native getters, so declaration order says nothing
     * about the numbers.
     */
    NONE(getNONE()),
    CONSTANT(getCONSTANT()),
    LINEAR(getLINEAR()),
    CUBIC(getCUBIC());
    
    OverMethods(int value) {
    this.value = value;
    }
    
    private int value;

    native private static int getNONE();
    native private static int getCONSTANT();
    native private static int getLINEAR();
    native private static int getCUBIC();

    /** @deprecated */
    @Deprecated()
    public static OverMethods fromValue(int e) {
    return valueOf(e);
    }
    public static OverMethods valueOf(int e) {
    return IntegerValuedEnumHelper.fromIntValue(OverMethods.class, e);
    }
    public int getValue() {
    return value;
    }
  }


  /** 
   * Deprecated. Use enum OverMethods instead. 
   * 
   */
  @Deprecated
  public final static int NONE = OverMethods.getNONE();
  /** 
   * Deprecated. Use enum OverMethods instead. 
   * 
   */
  @Deprecated
  public final static int CONSTANT = OverMethods.getCONSTANT();
  /** 
   * Deprecated. Use enum OverMethods instead. 
   * 
   */
  @Deprecated
  public final static int LINEAR = OverMethods.getLINEAR();
  /** 
   * Deprecated. Use enum OverMethods instead. 
   * 
   */
  @Deprecated
  public final static int CUBIC = OverMethods.getCUBIC();

  /** 
   * Types coordinates; rectilinear gridded coordinates or uniform grids. 
   * 
   * <UL> 
   * <LI><CODE>COORDINATES_UNIFORM</CODE> -- uniformly gridded coordinates</LI> <LI><CODE>COORDINATES_RECTILINEAR</CODE> -- 
   * rectilinear gridded (non-uniform) coordinates <P> </LI> </UL> 
   * 
   */
  public static enum CoordinateTypes implements IntegerValuedEnum {
    /**
     * The values come from the native side. `getCoordinateType` maps the native result back
     * through this enum.
     */
    COORDINATES_UNIFORM(getCOORDINATESUNIFORM()),
    COORDINATES_RECTILINEAR(getCOORDINATESRECTILINEAR());
    
    CoordinateTypes(int value) {
    this.value = value;
    }
    
    private int value;

    native private static int getCOORDINATESUNIFORM();
    native private static int getCOORDINATESRECTILINEAR();

    /** @deprecated */
    @Deprecated()
    public static CoordinateTypes fromValue(int e) {
    return valueOf(e);
    }
    public static CoordinateTypes valueOf(int e) {
    return IntegerValuedEnumHelper.fromIntValue(CoordinateTypes.class, e);
    }
    public int getValue() {
    return value;
    }
  }


  /** 
   * Deprecated. Use enum CoordinateTypes instead. 
   * 
   */
  @Deprecated
  public final static int COORDINATES_UNIFORM = CoordinateTypes.getCOORDINATESUNIFORM();
  /** 
   * Deprecated. Use enum CoordinateTypes instead. 
   * 
   */
  @Deprecated
  public final static int COORDINATES_RECTILINEAR = CoordinateTypes.getCOORDINATESRECTILINEAR();

  /** 
   * Types of axis in x/y/z direction 
   * 
   */
  public static enum Axis implements IntegerValuedEnum {
    /**
     * `getRectilinearCoordinates` passes these native values as its axis argument.
     */
    X(getX()),
    Y(getY()),
    Z(getZ());
    
    Axis(int value) {
    this.value = value;
    }
    
    private int value;

    native private static int getX();
    native private static int getY();
    native private static int getZ();

    /** @deprecated */
    @Deprecated()
    public static Axis fromValue(int e) {
    return valueOf(e);
    }
    public static Axis valueOf(int e) {
    return IntegerValuedEnumHelper.fromIntValue(Axis.class, e);
    }
    public int getValue() {
    return value;
    }
  }


  /** 
   * Deprecated. Use enum Axis instead. 
   * 
   */
  @Deprecated
  public final static int X = Axis.getX();
  /** 
   * Deprecated. Use enum Axis instead. 
   * 
   */
  @Deprecated
  public final static int Y = Axis.getY();
  /** 
   * Deprecated. Use enum Axis instead. 
   * 
   */
  @Deprecated
  public final static int Z = Axis.getZ();

  /** 
   * Modes and storage hints for storing volume data. 
   * 
   * <UL> 
   * <LI><CODE>AUTO</CODE> -- Automatic selection of the storage mode. </LI> 
   * <LI><CODE>TEX2D_MULTI</CODE> -- 2D texture representation with multiple textures. </LI> 
   * <LI><CODE>TEX2D</CODE> -- 2D texture representation. </LI> 
   * <LI><CODE>TEX2D_SINGLE</CODE> -- Single 2D texture representation. </LI> 
   * <LI><CODE>TEX3D</CODE> -- 3D texture representation. </LI> 
   * <LI><CODE>MEMORY</CODE> -- Data resides in CPU main memory. </LI> 
   * <LI><CODE>VOLUMEPRO</CODE> -- Texture representation based upon the VolumePro library. </LI> </UL> 
   * 
   */
  public static enum StorageHints implements IntegerValuedEnum {
    /**
     * Declaration order differs from the order in the description above. Lookups go by native
     * value, so reordering constants changes no mapping.
     */
    AUTO(getAUTO()),
    TEX2D_MULTI(getTEX2DMULTI()),
    TEX2D(getTEX2D()),
    TEX3D(getTEX3D()),
    MEMORY(getMEMORY()),
    VOLUMEPRO(getVOLUMEPRO()),
    TEX2D_SINGLE(getTEX2DSINGLE());
    
    StorageHints(int value) {
    this.value = value;
    }
    
    private int value;

    native private static int getAUTO();
    native private static int getTEX2DMULTI();
    native private static int getTEX2D();
    native private static int getTEX3D();
    native private static int getMEMORY();
    native private static int getVOLUMEPRO();
    native private static int getTEX2DSINGLE();

    /** @deprecated */
    @Deprecated()
    public static StorageHints fromValue(int e) {
    return valueOf(e);
    }
    public static StorageHints valueOf(int e) {
    return IntegerValuedEnumHelper.fromIntValue(StorageHints.class, e);
    }
    public int getValue() {
    return value;
    }
  }


  /** 
   * Deprecated. Use enum StorageHints instead. 
   * 
   */
  @Deprecated
  public final static int AUTO = StorageHints.getAUTO();
  /** 
   * Deprecated. Use enum StorageHints instead. 
   * 
   */
  @Deprecated
  public final static int TEX2D_MULTI = StorageHints.getTEX2DMULTI();
  /** 
   * Deprecated. Use enum StorageHints instead. 
   * 
   */
  @Deprecated
  public final static int TEX2D = StorageHints.getTEX2D();
  /** 
   * Deprecated. Use enum StorageHints instead. 
   * 
   */
  @Deprecated
  public final static int TEX3D = StorageHints.getTEX3D();
  /** 
   * Deprecated. Use enum StorageHints instead. 
   * 
   */
  @Deprecated
  public final static int MEMORY = StorageHints.getMEMORY();
  /** 
   * Deprecated. Use enum StorageHints instead. 
   * 
   */
  @Deprecated
  public final static int VOLUMEPRO = StorageHints.getVOLUMEPRO();
  /** 
   * Deprecated. Use enum StorageHints instead. 
   * 
   */
  @Deprecated
  public final static int TEX2D_SINGLE = StorageHints.getTEX2DSINGLE();

  /**
   * Cleared only after `Inventor.checkVVizLP` returns. If that call throws, the flag stays set and
   * the next construction runs the check again.
   */
  private static boolean s_checklic = true;

  /**
   * Every construction path, including wrappers created by `ObjectManager` for native handles,
   * passes through here, so the check and field binding apply to all instances.
   */
  protected SoVolumeData(Inventor.ConstructorCommand command, long handle) {
    super(command, handle);
    // Runs `Inventor.checkVVizLP` only on the first construction of this class in the process.
    if (s_checklic) {
    Inventor.checkVVizLP ();
    s_checklic = false;
    }
    // `volumeDataId` is bound before `initializeFields()` and the other fields after it. Keep that
    // order when adding or moving fields.
    volumeDataId = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "volumeDataId"));
    initializeFields();
    // Each public field wraps the native field with the exact name given. The string must match
    // the native name, because the field handle is looked up by it.
    usePalettedTexture = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "usePalettedTexture"));
    useSharedPalettedTexture = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "useSharedPalettedTexture"));
    useExtendedData = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "useExtendedData"));
    data = ObjectManager.getManagedObjectFor(SoSFArray3D.class, getFieldHandle(getNativeResourceHandle(), "data"));
    dataRGBA = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "dataRGBA"));
    // Passing `StorageHints.class` makes this an enum field whose ints are converted through
    // `StorageHints`.
    storageHint = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "storageHint"),StorageHints.class);
  }

  /** 
   * Default Constructor. 
   * 
   */
  public SoVolumeData() {
    // `ctorImplSync()` runs, under the lock, before the protected constructor body. The lock is
    // not held while the Java fields are bound.
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
  }

  native private static void setPageSizeImpl(long thisHandle, int size);
  /** 
   * Sets the page size to be used for all volume data in paging mode. 
   * 
   */
  @Deprecated
  public void setPageSize(int size) {
    // Every native call on this node runs under the global lock. The release sits in `finally` so
    // a throwing native call never leaves the lock held.
    acquireLock(ObjectManager.globalLock);
    try {
    setPageSizeImpl(getNativeResourceHandle(), size);
    }
    finally {
    releaseLock(ObjectManager.globalLock);     
    }
  }

  native private static void setPageSizeImpl1(long thisHandle, int[] size);
  /** 
   * Sets the page size to be used for all volume data in paging mode. 
   * 
   */
  @Deprecated
  public void setPageSize(SbVec3i32 size) {
    acquireLock(ObjectManager.globalLock);
    try {
    // A null vector is forwarded as a null array, not rejected here.
    setPageSizeImpl1(getNativeResourceHandle(), (size != null) ? size.array : null);
    }
    finally {
    releaseLock(ObjectManager.globalLock);     
    }
  }

  native private static void getPageSizeImpl(long thisHandle, int[] result);
  /** 
   * Returns the page size used in paging mode. 
   * 
   */
  @Deprecated
  public SbVec3i32 getPageSize() {
    // The result is allocated outside the lock. The native call fills its backing array in place.
    SbVec3i32 result = new SbVec3i32();
    acquireLock(ObjectManager.globalLock);
    try {
    getPageSizeImpl(getNativeResourceHandle(), result.array);
    }
    finally {
    releaseLock(ObjectManager.globalLock);     
    }
    return result;
  }

  native private static void XYZToVoxelImpl(long thisHandle, float[] xyz, float[] result);
  /** 
   * Converts world coordinates to volume data coordinates. 
   * 
   */
  public SbVec3f XYZToVoxel(SbVec3f xyz) {
    // The native call writes the converted point into `result.array`. A null `xyz` is passed on as
    // null.
    SbVec3f result = new SbVec3f();
    acquireLock(ObjectManager.globalLock);
      try {
    XYZToVoxelImpl(getNativeResourceHandle(), (xyz != null) ? xyz.array : null, result.array);
      }
      finally {
    releaseLock(ObjectManager.globalLock);     
      }
    return result;
  }

  native private static void XYZToVoxelImpl1(long thisHandle, float[] xyz, float[] result);
  /** 
   * Converts world coordinates to volume data coordinates. 
   * 
   */
  public SbBox3f XYZToVoxel(SbBox3f xyz) {
    // Box variant: the whole box travels as one float array in each direction.
    SbBox3f result = new SbBox3f();
    acquireLock(ObjectManager.globalLock);
      try {
    XYZToVoxelImpl1(getNativeResourceHandle(), (xyz != null) ? xyz.array : null, result.array);
      }
      finally {
    releaseLock(ObjectManager.globalLock);     
      }
    return result;
  }

  native private static void voxelToXYZImpl(long thisHandle, float[] voxel, float[] result);
  /** 
   * Converts volume data coordinates to world coordinates. 
   * 
   */
  public SbVec3f voxelToXYZ(SbVec3f voxel) {
    // Inverse of `XYZToVoxel`. The result array is filled in place by the native call.
    SbVec3f result = new SbVec3f();
    acquireLock(ObjectManager.globalLock);
      try {
    voxelToXYZImpl(getNativeResourceHandle(), (voxel != null) ? voxel.array : null, result.array);
      }
      finally {
    releaseLock(ObjectManager.globalLock);     
      }
    return result;
  }

  native private static void voxelToXYZImpl1(long thisHandle, float[] voxel, float[] result);
  /** 
   * Converts volume data coordinates to world coordinates. 
   * 
   */
  public SbBox3f voxelToXYZ(SbBox3f voxel) {
    // Box variant of `voxelToXYZ`, filled through `result.array`.
    SbBox3f result = new SbBox3f();
    acquireLock(ObjectManager.globalLock);
      try {
    voxelToXYZImpl1(getNativeResourceHandle(), (voxel != null) ? voxel.array : null, result.array);
      }
      finally {
    releaseLock(ObjectManager.globalLock);     
      }
    return result;
  }

  native private long[] getHistogramNativ(long thisHandle);
  /** 
   * 1-dimensional histogram of values in volume data. 
   * 
   */
  public long[] getHistogram() {
    // The returned array comes straight from the native side, one entry per histogram bin.
    return getHistogramNativ(getNativeResourceHandle());
  }

  native private static boolean getIntMinMaxImpl(long thisHandle, int[] min, int[] max);
  /** 
   * Returns the integer minimum and maximum of the data as a two-element array, or null if they are not available. 
   * 
   */
  @Deprecated
  public int[] getIntMinMax() {
    // Single-element arrays act as out-parameters for the native call.
    int[] min = new int[1];
    int[] max = new int[1];
    // Locks `globalLock` directly. The copy into the result happens after the unlock.
    ObjectManager.globalLock.lock();
    boolean found;
    try {
    found = getIntMinMaxImpl(getNativeResourceHandle(), min, max);
    }
    finally {
    ObjectManager.globalLock.unlock();
    }
    // Returns `{min, max}` only when the native side reports the values found. Otherwise it
    // returns null, so callers must check for null.
    if (found) {
    int[] result = new int[2];
    result[0] = min[0];
    result[1] = max[0];
    return result;
    }
    return null;
  }

  native private static void updateRegionsImpl(long thisHandle, Object[] regions, int regions__length);
  /** 
   * Notify volume data of changes in given bounding boxes. 
   * 
   */
  public void updateRegions(SbBox3i32[] regions) {
    acquireLock(ObjectManager.globalLock);
    try {
    // The length is passed separately. A null array is sent with length 0.
    updateRegionsImpl(getNativeResourceHandle(), regions, (regions != null) ? regions.length : 0);
    }
    finally {
    releaseLock(ObjectManager.globalLock);     
    }
  }

  native private static void loadRegionsImpl(long thisHandle, Object[] regions, int regions__length, long state, long transferfunction);
  /** 
   * Loads the given regions using the given state and transfer function. 
   * 
   */
  @Deprecated
  public void loadRegions(SbBox3i32[] regions, SoState state, SoTransferFunction transferfunction) {
    acquireLock(ObjectManager.globalLock);
    try {
    // A null state or transfer function is sent as `Inventor.ZeroHandle` rather than raising an
    // exception.
    loadRegionsImpl(getNativeResourceHandle(), regions, (regions != null) ? regions.length : 0, (state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle, (transferfunction != null) ? transferfunction.getNativeResourceHandle() : Inventor.ZeroHandle);
    }
    finally {
    releaseLock(ObjectManager.globalLock);     
    }
  }

  native private static long subSettingImpl(long thisHandle, int[] region);
  /** 
   * Permits to extract a VolumeData from an initial one. 
   * 
   */
  @Deprecated
  public SoVolumeData subSetting(SbBox3i32 region) {
    acquireLock(ObjectManager.globalLock);
    try {
    // The native call returns a handle that `ObjectManager` wraps as an `SoVolumeData`. The wrap
    // runs while the lock is still held, and `finally` runs after it.
    return ObjectManager.getManagedObjectFor(SoVolumeData.class, subSettingImpl(getNativeResourceHandle(), (region != null) ? region.array : null));
    }
    finally {
    releaseLock(ObjectManager.globalLock);     
    }
  }

  native private static void setRGBADataImpl(long thisHandle, boolean enable);
  /** 
   * Set to true for all volume data interpreted as RGBA values instead of scalar values. 
   * 
   */
  public void setRGBAData(boolean enable) {
    acquireLock(ObjectManager.globalLock);
    try {
    // Sets the RGBA interpretation on the native side. The `dataRGBA` field exposes this flag as a
    // field.
    setRGBADataImpl(getNativeResourceHandle(), enable);
    }
    finally {
    releaseLock(ObjectManager.globalLock);     
    }
  }

  native private static float[] getRectilinearCoordinatesImpl(long thisHandle, int axis);
  /** 
   * Coordinates of the rectilinear data 
   * 
   */
  public float[] getRectilinearCoordinates(Axis axis) {
    acquireLock(ObjectManager.globalLock);
    try {
    // A null `axis` throws `NullPointerException` here, after the lock is taken. `finally` still
    // releases it.
    return getRectilinearCoordinatesImpl(getNativeResourceHandle(), axis.getValue());
    }
    finally {
    releaseLock(ObjectManager.globalLock);     
    }
  }

  native private static void setTexMemorySizeImpl(long thisHandle, int size);
  /** 
   * Sets the texture memory size. 
   * 
   */
  @Deprecated
  public void setTexMemorySize(int size) {
    acquireLock(ObjectManager.globalLock);
    try {
    setTexMemorySizeImpl(getNativeResourceHandle(), size);
    }
    finally {
    releaseLock(ObjectManager.globalLock);     
    }
  }

  native private static int getTexMemorySizeImpl(long thisHandle);
  @Deprecated
  public int getTexMemorySize() {
    acquireLock(ObjectManager.globalLock);
    try {
    return getTexMemorySizeImpl(getNativeResourceHandle());
    }
    finally {
    releaseLock(ObjectManager.globalLock);     
    }
  }

  native private static boolean isPagingImpl(long thisHandle);
  @Deprecated
  public boolean isPaging() {
    acquireLock(ObjectManager.globalLock);
    try {
    return isPagingImpl(getNativeResourceHandle());
    }
    finally {
    releaseLock(ObjectManager.globalLock);     
    }
  }

  native private static int getCoordinateTypeImpl(long thisHandle);
  /** 
   * Returns the coordinate type, i.e. uniform or rectilinear. 
   * 
   * <UL> 
   * <LI><CODE>COORDINATES_UNIFORM</CODE> -- uniformly gridded coordinates</LI> <LI><CODE>COORDINATES_RECTILINEAR</CODE> -- 
   * rectilinear gridded (non-uniform) coordinates </LI> </UL> 
   * 
   */
  public CoordinateTypes getCoordinateType() {
    acquireLock(ObjectManager.globalLock);
    try {
    // The native int is converted to `CoordinateTypes` while the lock is held.
    return IntegerValuedEnumHelper.fromIntValue(CoordinateTypes.class, getCoordinateTypeImpl(getNativeResourceHandle()));
    }
    finally {
    releaseLock(ObjectManager.globalLock);     
    }
  }

  native private static void setSubSamplingLevelImpl(long thisHandle, int[] uniform, int[] rectilinear);
  @Deprecated
  public void setSubSamplingLevel(SbVec3i32 uniform, SbVec3i32 rectilinear) {
    acquireLock(ObjectManager.globalLock);
    try {
    // Either vector may be null and is forwarded as a null array.
    setSubSamplingLevelImpl(getNativeResourceHandle(), (uniform != null) ? uniform.array : null, (rectilinear != null) ? rectilinear.array : null);
    }
    finally {
    releaseLock(ObjectManager.globalLock);     
    }
  }

  native private static void getSubSamplingLevelImpl(long thisHandle, int[] uniform, int[] rectilinear);
  @Deprecated
  public SbVec3i32[] getSubSamplingLevel() {
    // Both vectors are filled in place by one native call.
    SbVec3i32 uniform = new SbVec3i32();
    SbVec3i32 rectilinear = new SbVec3i32();
    acquireLock(ObjectManager.globalLock);
    try {
    getSubSamplingLevelImpl(getNativeResourceHandle(), (uniform != null) ? uniform.array : null, (rectilinear != null) ? rectilinear.array : null);
    }
    finally {
    releaseLock(ObjectManager.globalLock);     
    }
    // Element 0 is the uniform level and element 1 the rectilinear level, matching the
    // `setSubSamplingLevel` argument order.
    SbVec3i32[] result = new SbVec3i32[2];
    result[0] = uniform;
    result[1] = rectilinear;
    return result;
  }

  native private static void enableSubSamplingImpl(long thisHandle, boolean enable);
  @Deprecated
  public void enableSubSampling(boolean enable) {
    acquireLock(ObjectManager.globalLock);
    try {
    enableSubSamplingImpl(getNativeResourceHandle(), enable);
    }
    finally {
    releaseLock(ObjectManager.globalLock);     
    }
  }

  native private static boolean isSubSamplingEnabledImpl(long thisHandle);
  @Deprecated
  public boolean isSubSamplingEnabled() {
    acquireLock(ObjectManager.globalLock);
    try {
    return isSubSamplingEnabledImpl(getNativeResourceHandle());
    }
    finally {
    releaseLock(ObjectManager.globalLock);     
    }
  }

  native private static void setSubSamplingMethodImpl(long thisHandle, int method);
  @Deprecated
  public void setSubSamplingMethod(SubMethods method) {
    acquireLock(ObjectManager.globalLock);
    try {
    // A null `method` throws `NullPointerException` before the native call. The lock is still
    // released.
    setSubSamplingMethodImpl(getNativeResourceHandle(), method.getValue());
    }
    finally {
    releaseLock(ObjectManager.globalLock);     
    }
  }

  native private static void unSampleImpl(long thisHandle);
  @Deprecated
  public void unSample() {
    acquireLock(ObjectManager.globalLock);
    try {
    unSampleImpl(getNativeResourceHandle());
    }
    finally {
    releaseLock(ObjectManager.globalLock);     
    }
  }

  native private static boolean isAutoUnSamplingEnabledImpl(long thisHandle);
  @Deprecated
  public boolean isAutoUnSamplingEnabled() {
    acquireLock(ObjectManager.globalLock);
    try {
    return isAutoUnSamplingEnabledImpl(getNativeResourceHandle());
    }
    finally {
    releaseLock(ObjectManager.globalLock);     
    }
  }

  native private static void enableAutoUnSamplingImpl(long thisHandle, boolean enable);
  @Deprecated
  public void enableAutoUnSampling(boolean enable) {
    acquireLock(ObjectManager.globalLock);
    try {
    enableAutoUnSamplingImpl(getNativeResourceHandle(), enable);
    }
    finally {
    releaseLock(ObjectManager.globalLock);     
    }
  }

  native private static long reSamplingImpl(long thisHandle, int[] size, int downSamplingMethod, int upSamplingMethod);
  /** 
   * Resamples without oversampling. 
   * 
   */
  @Deprecated
  public SoVolumeData reSampling(SbVec3i32 size, SubMethods downSamplingMethod) {
    // Defaults the up-sampling method to `OverMethods.NONE`.
    return reSampling(size, downSamplingMethod, OverMethods.valueOf(OverMethods.NONE.getValue()));
  }

  @Deprecated
  public SoVolumeData reSampling(SbVec3i32 size, SubMethods downSamplingMethod, OverMethods upSamplingMethod) {
    acquireLock(ObjectManager.globalLock);
    try {
    // Both method arguments must be non-null, while a null size is forwarded as null. The native
    // handle returned is wrapped as a new `SoVolumeData`.
    return ObjectManager.getManagedObjectFor(SoVolumeData.class, reSamplingImpl(getNativeResourceHandle(), (size != null) ? size.array : null, downSamplingMethod.getValue(), upSamplingMethod.getValue()));
    }
    finally {
    releaseLock(ObjectManager.globalLock);     
    }
  }

  native private static void enableAutoSubSamplingImpl(long thisHandle, boolean enable);
  @Deprecated
  public void enableAutoSubSampling(boolean enable) {
    acquireLock(ObjectManager.globalLock);
    try {
    enableAutoSubSamplingImpl(getNativeResourceHandle(), enable);
    }
    finally {
    releaseLock(ObjectManager.globalLock);     
    }
  }

  native private static boolean isAutoSubSamplingEnabledImpl(long thisHandle);
  @Deprecated
  public boolean isAutoSubSamplingEnabled() {
    acquireLock(ObjectManager.globalLock);
    try {
    return isAutoSubSamplingEnabledImpl(getNativeResourceHandle());
    }
    finally {
    releaseLock(ObjectManager.globalLock);     
    }
  }

  /** 
   * Volume data id (internal use only). 
   * 
   */
  @Deprecated
  public final SoSFInt32 volumeDataId;
  /** 
   * Whether data may be transferred in an 8-bit format and expanded through a color palette. 
   * 
   */
  public final SoSFBool usePalettedTexture;
  /** 
   * Whether data may be stored using a shared color palette in texture memory. 
   * 
   */
  public final SoSFBool useSharedPalettedTexture;
  /** 
   * Enable the usage of Extended data. 
   * 
   */
  public final SoSFBool useExtendedData;
  /** 
   * The volume data as a three-dimensional, typed array. 
   * 
   */
  public final SoSFArray3D data;
  /** 
   * Whether the volume data holds RGBA values instead of scalar values. 
   * 
   */
  public final SoSFBool dataRGBA;
  /** 
   * Storage hint for the volume data. 
   * 
   */
  @Deprecated
  public final SoSFEnum<StorageHints> storageHint;
}
