/*
 * Wraps a native converter-parameter object in Java: each instance holds a native handle, and
 * every accessor takes ObjectManager.globalLock, passes that handle to a matching static native
 * method, and returns or converts what comes back. Instances come either from the public
 * constructor, which creates the native object and gives it a handle that deletes it, or from the
 * create factories, which build the native object from an argument array and look up the managed
 * Java object for the returned handle. The int codes of both nested enums are read from native
 * code when each enum class initializes, so the native library must be loaded before then or an
 * UnsatisfiedLinkError follows. This class declares no fields for settings; every value a setter
 * stores lives only on the native side.
 */
package com.calnedor.ldm.converters;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3i32;
import com.calnedor.ldm.nodes.SoDataSet;

/**
 * Extends Inventor, which supplies getNativeResourceHandle() and the acquireLock/releaseLock pair
 * used around every native call below.
 */
public class SoConverterParameters extends Inventor {

  // Constants
  public enum SampleTypes implements IntegerValuedEnum {
    /**
     * Each constant's int code is fetched from native code during enum initialization rather than
     * fixed in Java, so getValue() returns whatever the native side defines.
     */
    DECIMATION(getDECIMATION()),
    AVERAGE(getAVERAGE());

    /**
     * Private, but still reachable from the enclosing class, which calls them again to set the
     * deprecated int constants below.
     */
    private static native int getDECIMATION();
    private static native int getAVERAGE();
    @Deprecated
    public static SampleTypes fromValue(int value) { return valueOf(value); }
    /**
     * Overloads the built-in valueOf(String) to map a native int code back to a constant through
     * IntegerValuedEnumHelper; fromValue only forwards here.
     */
    public static SampleTypes valueOf(int value) { return IntegerValuedEnumHelper.fromIntValue(SampleTypes.class, value); }

    public int getValue() { return value;  }
    private int value;
    SampleTypes(int v)  { value = v; }
  }
  /**
   * Legacy int form of the sampling code, taken straight from the native getter instead of from
   * the enum constant.
   */
  @Deprecated
  public static final int DECIMATION = SampleTypes.getDECIMATION();
  @Deprecated
  public static final int AVERAGE = SampleTypes.getAVERAGE();

  public enum ParametersErrors implements IntegerValuedEnum {
    /**
     * As with SampleTypes, both codes come from native getters when the enum initializes.
     */
    PARAM_NO_ERROR(getPARAMNOERROR()),
    PARAM_ERROR(getPARAMERROR());

    private static native int getPARAMERROR();
    private static native int getPARAMNOERROR();
    @Deprecated
    public static ParametersErrors fromValue(int value) { return valueOf(value); }
    /**
     * Maps a native int code back to a ParametersErrors constant; fromValue forwards here.
     */
    public static ParametersErrors valueOf(int value) { return IntegerValuedEnumHelper.fromIntValue(ParametersErrors.class, value); }

    public int getValue() { return value;  }
    private int value;
    ParametersErrors(int v)  { value = v; }
  }
  /**
   * Legacy int forms of the error codes, read from the same native getters as the enum.
   */
  @Deprecated
  public static final int PARAM_NO_ERROR = ParametersErrors.getPARAMNOERROR();
  @Deprecated
  public static final int PARAM_ERROR = ParametersErrors.getPARAMERROR();


  // Construction, destruction, life cycle.

  private static long ctorImplSync()
  {
    // Native creation runs under the same global lock that every accessor in this class takes, so
    // it cannot overlap those calls.
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl();
    }
    finally {
      ObjectManager.globalLock.unlock();
    }
  }

  /**
   * Returns the raw handle of a newly created native object.
   */
  private static native long ctorImpl();

  /**
   * Chooses who owns the native object: only CreateInstance, the command the public constructor
   * passes, gets the private handle that deletes the native object; any other command gets the
   * generic internal handle.
   */
  protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand cmd, long handle) {
    if (cmd != ConstructorCommand.CreateInstance) {
      // Fully qualified because the nested class of the same simple name would otherwise shadow
      // the internal one.
      return new com.calnedor.internal.NativeResourceHandle(this, handle, cmd);
    }
    return new NativeResourceHandle(this, handle, cmd);
  }

  /**
   * \internal
   * Handle that deletes the native object it wraps.
   **/
  private final static class NativeResourceHandle extends DeletableNativeResourceHandle {

    /**
     * Frees the native object behind the given handle.
     */
    private static native void deleteNativeHandleImpl(long handle);

    public NativeResourceHandle(Inventor obj, long handle, Inventor.ConstructorCommand cmd) {
      super(obj, handle, cmd);
    }

    protected void deleteNativeHandle(long handle) {
      // Deletion also takes the global lock, so freeing the native object is serialized with every
      // accessor and creation call in this class.
      ObjectManager.globalLock.lock();
      try {
        deleteNativeHandleImpl(handle);
      }
      finally {
        ObjectManager.globalLock.unlock();
      }
    }
  }


  /**
   * \internal
   * Constructor
   */
  protected SoConverterParameters(Inventor.ConstructorCommand cmd, long handle) {
    // The superclass receives the command and handle first; initializeFields runs only after that.
    super(cmd, handle);
    initializeFields();
  }



  // Public Constructors.

  /**
  * Default Constructor
  */
  public SoConverterParameters()
  {
    // ctorImplSync runs before this object is built, so the native object already exists when its
    // handle is passed in with CreateInstance, which createHandleForNativeResource maps to the
    // deleting handle.
    this(ConstructorCommand.CreateInstance, ctorImplSync());
  }
  
  public static SoConverterParameters create(String[] argv)
  {
    ObjectManager.globalLock.lock();
    try {
      // A null argv is forwarded as count 0 with a null array; otherwise the count is argv.length,
      // e.g. {"-v", "in.dat"} gives 2. getManagedObjectFor turns the returned native handle into
      // the Java wrapper.
      return ObjectManager.getManagedObjectFor(SoConverterParameters.class, createImpl(argv != null ? argv.length : 0, argv));
    }
    finally {
      ObjectManager.globalLock.unlock();
    }
  }
  
  @Deprecated
  public static SoConverterParameters create(int argc, String[] argv)
  {
    ObjectManager.globalLock.lock();
    try {
      // The caller's argc is forwarded as given and is not compared with argv.length here.
      return ObjectManager.getManagedObjectFor(SoConverterParameters.class, createImpl2(argc, argv));
    }
    finally {
      ObjectManager.globalLock.unlock();
    }
  }

  private static native long createImpl(int argc, String[] argv) ;
  private static native long createImpl2(int argc, String[] argv) ;


  // Methods

  public void enableHistogram(boolean state) {
    // Pattern shared by every accessor: lock, call the static native with this object's handle,
    // and release in finally so an exception thrown from native code still frees the lock.
    acquireLock(ObjectManager.globalLock);
    try {
      enableHistogramImpl(getNativeResourceHandle(), state);
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  /**
   * Reads back the flag set by enableHistogram.
   */
  public boolean isHistogramEnabled() {
    acquireLock(ObjectManager.globalLock);
    try {
      return isHistogramEnabledImpl(getNativeResourceHandle());
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public void setVerbose(boolean state) {
    acquireLock(ObjectManager.globalLock);
    try {
      setVerboseImpl(getNativeResourceHandle(), state);
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public boolean isVerbose() {
    acquireLock(ObjectManager.globalLock);
    try {
      return isVerboseImpl(getNativeResourceHandle());
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  /**
   * The string is forwarded as given, including null; no path checks happen in Java.
   */
  public void setInputFileName(String s) {
    acquireLock(ObjectManager.globalLock);
    try {
      setInputFileNameImpl(getNativeResourceHandle(), s);
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public String getInputFileName() {
    acquireLock(ObjectManager.globalLock);
    try {
      return getInputFileNameImpl(getNativeResourceHandle());
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public void setDataFileName(String s) {
    acquireLock(ObjectManager.globalLock);
    try {
      setDataFileNameImpl(getNativeResourceHandle(), s);
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public String getDataFileName() {
    acquireLock(ObjectManager.globalLock);
    try {
      return getDataFileNameImpl(getNativeResourceHandle());
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public void setHeaderFileName(String s) {
    acquireLock(ObjectManager.globalLock);
    try {
      setHeaderFileNameImpl(getNativeResourceHandle(), s);
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public String getHeaderFileName() {
    acquireLock(ObjectManager.globalLock);
    try {
      return getHeaderFileNameImpl(getNativeResourceHandle());
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  /**
   * Read-only in this class: there is no matching setter for the data section file name.
   */
  public String getDataSectionFileName() {
    acquireLock(ObjectManager.globalLock);
    try {
      return getDataSectionFileNameImpl(getNativeResourceHandle());
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public void setBitSetThreshold(double d) {
    acquireLock(ObjectManager.globalLock);
    try {
      setBitSetThresholdImpl(getNativeResourceHandle(), d);
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public double getBitSetThreshold() {
    acquireLock(ObjectManager.globalLock);
    try {
      return getBitSetThresholdImpl(getNativeResourceHandle());
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public void saveAsBitSet(boolean state) {
    // Shorthand that passes a threshold of 0 to the two-argument form.
    saveAsBitSet(state, 0);
  }

  public void saveAsBitSet(boolean state, double threshold) {
    acquireLock(ObjectManager.globalLock);
    try {
      saveAsBitSetImpl(getNativeResourceHandle(), state, threshold);
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public boolean isSavedAsBitSet() {
    acquireLock(ObjectManager.globalLock);
    try {
      return isSavedAsBitSetImpl(getNativeResourceHandle());
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  /**
   * The level is forwarded unchanged; useDefaultCompLvl reports a separate native flag.
   */
  public void setCompressionLevel(int lvl) {
    acquireLock(ObjectManager.globalLock);
    try {
      setCompressionLevelImpl(getNativeResourceHandle(), lvl);
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public int getCompressionLevel() {
    acquireLock(ObjectManager.globalLock);
    try {
      return getCompressionLevelImpl(getNativeResourceHandle());
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public void setCrcCheck(boolean state) {
    acquireLock(ObjectManager.globalLock);
    try {
      setCrcCheckImpl(getNativeResourceHandle(), state);
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public boolean isCrcCheckDone() {
    acquireLock(ObjectManager.globalLock);
    try {
      return isCrcCheckDoneImpl(getNativeResourceHandle());
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  /**
   * Returns the native setter's boolean result directly.
   */
  public boolean setCompressionName(String name) {
    acquireLock(ObjectManager.globalLock);
    try {
      return setCompressionNameImpl(getNativeResourceHandle(),  name);
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public String getCompressionName() {
    acquireLock(ObjectManager.globalLock);
    try {
      return getCompressionNameImpl(getNativeResourceHandle());
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public boolean setOutputDataFormat(String format) {
    acquireLock(ObjectManager.globalLock);
    try {
      return setOutputDataFormatImpl(getNativeResourceHandle(), format);
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  /**
   * Sends the enum's int code to a separate native overload; a null format throws
   * NullPointerException at getValue() while the lock is held, and the finally block still
   * releases it.
   */
  public boolean setOutputDataFormat(SoDataSet.DataTypes format) {
    acquireLock(ObjectManager.globalLock);
    try {
      return setOutputDataFormatImpl1(getNativeResourceHandle(), format.getValue());
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public SoDataSet.DataTypes getOutputDataFormat() {
    acquireLock(ObjectManager.globalLock);
    try {
      // Converts the native int code back to a SoDataSet.DataTypes constant.
      return IntegerValuedEnumHelper.fromIntValue(SoDataSet.DataTypes.class, getOutputDataFormatImpl(getNativeResourceHandle()));
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public boolean isOutputDataTypeSpecified() {
    acquireLock(ObjectManager.globalLock);
    try {
      return isOutputDataTypeSpecifiedImpl(getNativeResourceHandle());
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  // Converter Algorithm Specific parameters
  public boolean setInputRangeMinMax(double min, double max) {
    acquireLock(ObjectManager.globalLock);
    try {
      // Both bounds go to native code in one call, and its boolean result is returned unchanged.
      return setInputRangeMinMaxImpl(getNativeResourceHandle(),  min, max);
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  /**
  *
  * @return two double array containing input data range
  */
  public double[] getInputRangeMinMax() {
    // One-element arrays act as out parameters, because Java cannot pass a double by reference;
    // the results are read back from element 0 of each.
    double[] min = new double[1];
    double[] max = new double[1];
    acquireLock(ObjectManager.globalLock);
    try {
      getInputRangeMinMaxImpl(getNativeResourceHandle(), min, max);
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }

    // Packs the result as {min, max}; e.g. a native range of -1.5 to 3.0 comes back as [-1.5,
    // 3.0]. This runs after the lock is released because it touches only local arrays.
    double[] range = new double[2];
    range[0] = min[0];
    range[1] = max[0];
    return range;
  }

  public boolean isInputDataRangeSpecified() {
    acquireLock(ObjectManager.globalLock);
    try {
      return isInputDataRangeSpecifiedImpl(getNativeResourceHandle());
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  /**
   * Returns the count held by the native object, read back from native code on each call.
   */
  public int getNbArgs() {
    acquireLock(ObjectManager.globalLock);
    try {
      return getNbArgsImpl(getNativeResourceHandle());
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public void setInputVolume(SoDataSet inVolume) {
    acquireLock(ObjectManager.globalLock);
    try {
      // A null volume is sent as Inventor.ZeroHandle; otherwise the dataset's native handle is
      // passed as a long.
      setInputVolumeImpl(getNativeResourceHandle(), inVolume != null ? inVolume.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public SoDataSet getInputVolume() {
    acquireLock(ObjectManager.globalLock);
    try {
      // getManagedObjectFor maps the returned native handle to its Java SoDataSet wrapper.
      return ObjectManager.getManagedObjectFor(SoDataSet.class, getInputVolumeImpl(getNativeResourceHandle()));
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public void setRGBAMode(boolean state) {
    acquireLock(ObjectManager.globalLock);
    try {
      setRGBAModeImpl(getNativeResourceHandle(), state);
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public boolean isRGBAMode() {
    acquireLock(ObjectManager.globalLock);
    try {
      return isRGBAModeImpl(getNativeResourceHandle());
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public void setUndefinedValue(double value) {
    acquireLock(ObjectManager.globalLock);
    try {
      setUndefinedValueImpl(getNativeResourceHandle(), value);
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public double getUndefinedValue() {
    acquireLock(ObjectManager.globalLock);
    try {
      return getUndefinedValueImpl(getNativeResourceHandle());
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  /**
   * Takes a raw int; the codes that getLowResAlgorithm maps back are SampleTypes values, so pass
   * SampleTypes.getValue().
   */
  public boolean setLowResAlgorithm(int algo) {
    acquireLock(ObjectManager.globalLock);
    try {
      return setLowResAlgorithmImpl(getNativeResourceHandle(), algo);
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public SampleTypes getLowResAlgorithm() {
    acquireLock(ObjectManager.globalLock);
    try {
      // Converts the native int code to a SampleTypes constant.
      return IntegerValuedEnumHelper.fromIntValue(SampleTypes.class, getLowResAlgorithmImpl(getNativeResourceHandle()));
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  /**
   * The bit count is passed unchanged, and the native setter's boolean is returned.
   */
  public boolean setTargetWordFormat(int humberOfBits) {
    acquireLock(ObjectManager.globalLock);
    try {
      return setTargetWordFormatImpl(getNativeResourceHandle(), humberOfBits);
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public int getTargetWordFormat() {
    acquireLock(ObjectManager.globalLock);
    try {
      return getTargetWordFormatImpl(getNativeResourceHandle());
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  /**
   * Despite the verb-like name, this only queries: it takes no argument and returns a native flag.
   */
  public boolean useDefaultCompLvl() {
    acquireLock(ObjectManager.globalLock);
    try {
      return useDefaultCompLvlImpl(getNativeResourceHandle());
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public SbVec3i32 getTileDim() {
    // Allocates a fresh vector and lets the native call write into its backing array in place, so
    // each call returns a new object.
    SbVec3i32 tileDim = new SbVec3i32();
    acquireLock(ObjectManager.globalLock);
    try {
      getTileDimImpl(getNativeResourceHandle(), tileDim.array);
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
    return tileDim;
  }

  @Deprecated
  public boolean setBorder() {
    // Shorthand that passes a size of 0.
    return setBorder(0);
  }

  @Deprecated
  public boolean setBorder(int size){
    acquireLock(ObjectManager.globalLock);
    try {
      return setBorderImpl(getNativeResourceHandle(), size);
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  @Deprecated
  public int getBorder() {
    acquireLock(ObjectManager.globalLock);
    try {
      return getBorderImpl(getNativeResourceHandle());
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  /**
   * Single-int form; the vector overload below uses a separate native method.
   */
  public void setTileDim(int dim) {
    acquireLock(ObjectManager.globalLock);
    try {
      setTileDimImpl(getNativeResourceHandle(), dim);
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public void setTileDim(SbVec3i32 tileDim) {
    acquireLock(ObjectManager.globalLock);
    try {
      // A null vector is sent to native code as a null array.
      setTileDimImpl1(getNativeResourceHandle(), tileDim != null ? tileDim.array : null);
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  /**
   * Returns the native setter's boolean result directly.
   */
  public boolean setMaxMemory(int size) {
    acquireLock(ObjectManager.globalLock);
    try {
      return setMaxMemoryImpl(getNativeResourceHandle(), size);
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public int getMaxMemory() {
    acquireLock(ObjectManager.globalLock);
    try {
      return getMaxMemoryImpl(getNativeResourceHandle());
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  /**
   * Read-only in this class: there is no matching setter.
   */
  public int getPondCoef() {
    acquireLock(ObjectManager.globalLock);
    try {
      return getPondCoefImpl(getNativeResourceHandle());
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  /**
   * Paired with setOutputHeaderOnly below.
   */
  public boolean getOutputHeaderOnly() {
    acquireLock(ObjectManager.globalLock);
    try {
      return getOutputHeaderOnlyImpl(getNativeResourceHandle());
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public void setOutputHeaderOnly(boolean state) {
    acquireLock(ObjectManager.globalLock);
    try {
      setOutputHeaderOnlyImpl(getNativeResourceHandle(), state);
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  /**
   * Sets the flag that isForUpdate reads back.
   */
  public void doUpdate(boolean state) {
    acquireLock(ObjectManager.globalLock);
    try {
      doUpdateImpl(getNativeResourceHandle(), state);
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public boolean isForUpdate() {
    acquireLock(ObjectManager.globalLock);
    try {
      return isForUpdateImpl(getNativeResourceHandle());
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  /**
   * Every native takes the raw handle first, and each public method above passes
   * getNativeResourceHandle() there; all are static, so no reference to this object reaches native
   * code.
   */
  private static native boolean isCrcCheckDoneImpl(long handle);
  private static native boolean isVerboseImpl(long handle);
  private static native double getBitSetThresholdImpl(long handle);
  private static native double getUndefinedValueImpl(long handle);
  private static native boolean getOutputHeaderOnlyImpl(long handle);
  private static native boolean isOutputDataTypeSpecifiedImpl(long handle);
  private static native boolean isInputDataRangeSpecifiedImpl(long handle);
  private static native boolean isHistogramEnabledImpl(long handle);
  private static native boolean isSavedAsBitSetImpl(long handle);
  private static native boolean isRGBAModeImpl(long handle);
  private static native boolean isForUpdateImpl(long handle);
  private static native boolean useDefaultCompLvlImpl(long handle);
  private static native int getCompressionLevelImpl(long handle);
  private static native int getMaxMemoryImpl(long handle);
  private static native int getPondCoefImpl(long handle);
  private static native int getNbArgsImpl(long handle);
  private static native int getBorderImpl(long handle);
  private static native int getLowResAlgorithmImpl(long handle);
  private static native int getTargetWordFormatImpl(long handle);
  private static native void enableHistogramImpl(long handle, boolean state);
  private static native void setVerboseImpl(long handle, boolean state);
  private static native void setInputFileNameImpl(long handle, String s);
  private static native void setDataFileNameImpl(long handle, String s);
  private static native void setHeaderFileNameImpl(long handle, String s);
  private static native void setBitSetThresholdImpl(long handle, double d);
  private static native void saveAsBitSetImpl(long handle, boolean state, double threshold);
  private static native void setCompressionLevelImpl(long handle, int lvl);
  private static native void setCrcCheckImpl(long handle, boolean state);
  private static native void setUndefinedValueImpl(long handle, double d);
  private static native void setInputVolumeImpl(long handle, long value);
  /**
   * Writes its results into element 0 of each array, as getInputRangeMinMax expects.
   */
  private static native void getInputRangeMinMaxImpl(long handle, double[] min, double[] max);
  private static native boolean setInputRangeMinMaxImpl(long handle,  double min, double max);
  private static native void setRGBAModeImpl(long handle, boolean state);
  private static native void setOutputHeaderOnlyImpl(long handle, boolean state);
  private static native boolean setMaxMemoryImpl(long handle, int size);
  private static native boolean setLowResAlgorithmImpl(long handle, int algo);
  private static native boolean setTargetWordFormatImpl(long handle, int numBits);
  private static native boolean setOutputDataFormatImpl(long handle, String format);
  private static native boolean setOutputDataFormatImpl1(long handle, int format);
  private static native boolean setCompressionNameImpl(long handle, String name);
  private static native boolean setBorderImpl(long handle, int size);
  private static native String getInputFileNameImpl(long handle);
  private static native String getDataFileNameImpl(long handle);
  private static native String getDataSectionFileNameImpl(long handle);
  private static native String getHeaderFileNameImpl(long handle);
  private static native String getCompressionNameImpl(long handle);
  private static native long getInputVolumeImpl(long handle);
  /**
   * Writes the tile dimensions into the caller's int array instead of returning a value.
   */
  private static native void getTileDimImpl(long handle, int[] tileDim);
  private static native void setTileDimImpl(long handle, int dim);
  private static native void setTileDimImpl1(long handle, int[] tileDim);
  private static native void doUpdateImpl(long handle, boolean state);
  /**
   * Returns the raw int code that getOutputDataFormat converts to SoDataSet.DataTypes.
   */
  private static native int getOutputDataFormatImpl(long handle);
}
