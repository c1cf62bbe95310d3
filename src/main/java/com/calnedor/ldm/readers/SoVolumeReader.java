package com.calnedor.ldm.readers;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBox2i32;
import com.calnedor.inventor.SbBox3f;
import com.calnedor.inventor.SbBox3i32;
import com.calnedor.inventor.SbVec2d;
import com.calnedor.inventor.SbVec3i32;
import com.calnedor.inventor.SbVec3s;
import com.calnedor.inventor.devices.SoBufferObject;
import com.calnedor.inventor.devices.SoCpuBufferObject;
import com.calnedor.inventor.fields.SoFieldContainer;
import com.calnedor.ldm.nodes.SoDataSet;
import com.calnedor.ldm.writers.SoVolumeWriter;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** @brief Base class for volume data readers.
 *
 *  Subclasses read data from a data source and return it through readTile().
 *  Java subclasses are called back from the native side through the notify methods.
 */

public abstract class SoVolumeReader extends SoFieldContainer {

    /** True when this reader is a custom Java subclass */
    private boolean customVolumeReader = false;

    private static native long ctorImpl();

    /* CTOR HELPER */
    private static long ctorImplSync() {
        // The native object is created under the global lock, the same lock every instance method
        // takes around its native call.
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Only this constructor sets customVolumeReader, so only Java subclasses built through it get
     * the fallback defaults below; readers wrapped from native handles go through the two-argument
     * constructor and always call into native code.
     */
    protected SoVolumeReader() {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
        // The flag is set after the delegated constructor returns, so initializeFields() in the
        // two-argument constructor still sees false while it runs.
        customVolumeReader = true;
    }

    /**
     * Throws if a custom reader calls getDataChar() without reimplementing it.
     */
    private void onGetDataChar() {
        // Native readers pass through and use the native getDataChar; a Java subclass that reaches
        // here has not overridden getDataChar, and there is no native implementation to fall back
        // to.
        if(customVolumeReader){
            throw new UnsupportedOperationException("Method must be reimplemented.");
        }
    }

    /**
     * Throws if a custom reader calls getSubSlice() without reimplementing it.
     */
    private void onGetSubSlice() {
        // Native readers pass through and use the native getSubSlice; a Java subclass that reaches
        // here has not overridden getSubSlice.
        if(customVolumeReader){
            throw new UnsupportedOperationException("Method must be reimplemented.");
        }
    }

    /**
     * This is called from JNI and delegates it to the custom implementation.
     */
    private static void notifyGetSubSlice(long nativeObject, ByteBuffer size, int buffer, long resourceHandle) {
        // The native pointer is mapped back to the Java object that wraps it, so the subclass
        // override is the method that runs.
        SoVolumeReader caller = ObjectManager.getManagedObjectFor(SoVolumeReader.class, nativeObject);
        SbBox2i32 sizeI32 = new SbBox2i32();
        // The native side fills this buffer in platform byte order, so the view must use the same
        // order before it is read as ints.
        size.order(ByteOrder.nativeOrder());
        // The int view reads as many ints as sizeI32.array holds, and the buffer must hold at
        // least that many.
        size.asIntBuffer().get(sizeI32.array);
        SoBufferObject bufferBase = ObjectManager.getManagedObjectFor(SoBufferObject.class, resourceHandle);
        // Exceptions are printed and swallowed so they never cross back into native code; the
        // slice is then left as the override left it.
        try {
            caller.getSubSlice(sizeI32, buffer, bufferBase);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * This is called from JNI and delegates it to the custom implementation.
     * @return A readError is returned.
     */
    private static int notifyGetDataChar(long nativeObject, ByteBuffer size, int[] dataType, ByteBuffer dimension) {
        SoVolumeReader caller = ObjectManager.getManagedObjectFor(SoVolumeReader.class, nativeObject);
        try {
            // Both output buffers are switched to native order before the override runs, so the
            // float and int views are written in the layout the native side reads.
            size.order(ByteOrder.nativeOrder());
            dimension.order(ByteOrder.nativeOrder());
            DataInfo dataInfo = caller.getDataChar();
            // The override must set size, type, dim and readError; if any is null, the
            // NullPointerException is caught and RD_UNKNOWN_ERROR is returned instead.
            size.asFloatBuffer().put(dataInfo.size.array);
            dataType[0] = dataInfo.type.getValue();
            dimension.asIntBuffer().put(dataInfo.dim.array);
            return dataInfo.readError.getValue();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Reached only when the override or the copy into the buffers throws, so a failed Java
        // reader reports a generic read error to the native side.
        return ReadErrors.RD_UNKNOWN_ERROR.getValue();
    }

    /**
     * This is called from JNI and delegates it to the custom implementation.
     */
    private static int notifyGetNumTimeSteps(long nativeObject) {
        SoVolumeReader caller = ObjectManager.getManagedObjectFor(SoVolumeReader.class, nativeObject);
        try {
            return caller.getNumTimeSteps();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Fallback when the override throws: one time step, the same value the base method returns
        // for custom readers.
        return 1;
    }

    /**
     * This is called from JNI and delegates it to the custom implementation.
     */
    private static int notifyGetNumSignificantBits(long nativeObject) {
        SoVolumeReader caller = ObjectManager.getManagedObjectFor(SoVolumeReader.class, nativeObject);
        try {
            return caller.getNumSignificantBits();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Fallback when the override throws: 0, the same as the base default for custom readers.
        return 0;
    }

    /**
     * This is called from JNI and delegates it to the custom implementation.
     */
    private static boolean notifyIsDataConverted(long nativeObject) {
        SoVolumeReader caller = ObjectManager.getManagedObjectFor(SoVolumeReader.class, nativeObject);
        // Stays false when the override throws, the same as the base default for custom readers.
        boolean isConverted = false;
        try {
            boolean dataConverted = caller.isDataConverted();
            isConverted = dataConverted;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return isConverted;
    }

    /**
     * This is called from JNI and delegates it to the custom implementation.
     * @return Native handle of the tile buffer, or 0 if there is none
     */
    private static long notifyReadTile(long nativeObject, int buffer, ByteBuffer sizeIn) {
        // The override returns the buffer to hand back, and only its native handle crosses to the
        // native side.
        SoVolumeReader caller = ObjectManager.getManagedObjectFor(SoVolumeReader.class, nativeObject);
        SbBox3i32 sizeInI32 = new SbBox3i32();
        sizeIn.order(ByteOrder.nativeOrder());
        sizeIn.asIntBuffer().get(sizeInI32.array);
        try {
            SoBufferObject buffBase = caller.readTile(buffer, sizeInI32);
            // A null tile and a thrown exception both come back as handle 0.
            if (buffBase == null) {
                return 0L;
            }
            return buffBase.getNativeResourceHandle();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0L;
    }

    /**
     * This is called from JNI and delegates it to the custom implementation.
     * @param size Tile size is written here
     */
    private static boolean notifyGetTileSize(long nativeObject, ByteBuffer size) {
        SoVolumeReader caller = ObjectManager.getManagedObjectFor(SoVolumeReader.class, nativeObject);
        try {
            SbVec3i32 tileSize = caller.getTileSize();
            // A null size from the override is reported as false, and the buffer is left
            // unwritten.
            if (tileSize == null) {
                return false;
            }
            size.order(ByteOrder.nativeOrder());
            size.asIntBuffer().put(tileSize.array);
            return true;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * This is called from JNI and delegates it to the custom implementation.
     */
    private static void notifyGetTileMinMax(long nativeObject, ByteBuffer minMax, int buffer) {
        SoVolumeReader caller = ObjectManager.getManagedObjectFor(SoVolumeReader.class, nativeObject);
        try {
            // If the override returns null, the NullPointerException is caught, and the minMax
            // buffer is left unwritten.
            SbVec2d tileMinMax = caller.getTileMinMax(buffer);
            minMax.order(ByteOrder.nativeOrder());
            // Two doubles are written, min then max, the same order getTileMinMax stores them.
            minMax.asDoubleBuffer().put(tileMinMax.array);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * This is called from JNI and delegates it to the custom implementation.
     * Min and max are written into the given buffer.
     * @return false if the reader defines no min and max
     */
    private static boolean notifyGetMinMax(long nativeObject, ByteBuffer minMax) {
        SoVolumeReader caller = ObjectManager.getManagedObjectFor(SoVolumeReader.class, nativeObject);
        long[] tempMinMax;
        try {
            tempMinMax = caller.getMinMax();
            // Null means no min and max are defined, and the buffer is left unwritten.
            if (tempMinMax == null) {
                return false;
            }
            minMax.order(ByteOrder.nativeOrder());
            // The override's whole array is written; base readers return exactly two entries, min
            // then max.
            minMax.asLongBuffer().put(tempMinMax);
            return true;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * This is called from JNI and delegates it to the custom implementation.
     * Min and max are written into the given buffer.
     * @return false if the reader defines no min and max
     */
    private static boolean notifyGetIntMinMax(long nativeObject, ByteBuffer minMax) {
        SoVolumeReader caller = ObjectManager.getManagedObjectFor(SoVolumeReader.class, nativeObject);
        int[] tempMinMax;
        try {
            tempMinMax = caller.getIntMinMax();
            // Null means no min and max are defined, and the buffer is left unwritten.
            if (tempMinMax == null) {
                return false;
            }
            minMax.order(ByteOrder.nativeOrder());
            minMax.asIntBuffer().put(tempMinMax);
            return true;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * This is called from JNI and delegates it to the custom implementation.
     * Min and max are written into the given buffer.
     * @return false if the reader defines no min and max
     */
    private static boolean notifyGetDoubleMinMax(long nativeObject, ByteBuffer minMax) {
        double[] tempMinMax;
        SoVolumeReader caller = ObjectManager.getManagedObjectFor(SoVolumeReader.class, nativeObject);
        try {
            tempMinMax = caller.getDoubleMinMax();
            // Null means no min and max are defined, and the buffer is left unwritten.
            if (tempMinMax == null) {
                return false;
            }
            minMax.order(ByteOrder.nativeOrder());
            minMax.asDoubleBuffer().put(tempMinMax);
            return true;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * This is called from JNI and delegates it to the custom implementation.
     */
    private static boolean notifyIsThreadSafe(long nativeObject) {
        SoVolumeReader caller = ObjectManager.getManagedObjectFor(SoVolumeReader.class, nativeObject);
        try {
            return caller.isThreadSafe();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // A reader whose override throws is reported as not thread safe.
        return false;
    }

    /**
     * This is called from JNI and delegates it to the custom implementation.
     */
    private static boolean notifyIsRGBA(long nativeObject) {
        SoVolumeReader caller = ObjectManager.getManagedObjectFor(SoVolumeReader.class, nativeObject);
        try {
            return caller.isRGBA();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // A reader whose override throws is reported as not RGBA.
        return false;
    }

    /** @brief Returns the tile size as a short vector, or null if it is not available. */
    @Deprecated
    public SbVec3s getShortTileSize() {
        // The short vector is always allocated, so the size-array argument to the native call is
        // never null here.
        SbVec3s size = new SbVec3s();
        // Unlike the other instance methods, this one locks the global lock directly instead of
        // going through acquireLock.
        ObjectManager.globalLock.lock();
        boolean __result;
        try {
            __result = getShortTileSizeImpl(this.getNativeResourceHandle(), ((size != null) ? size.array : null));
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
        // When the native call reports failure, the filled vector is dropped and null is returned.
        if (__result) return size;
        return null;
    }
    private static native boolean getShortTileSizeImpl(long nativeResourceHandle, short[] size);

    /** Error codes for data source reading */
    public static enum ReadErrors implements com.calnedor.inventor.IntegerValuedEnum {
    /** No error */
        RD_NO_ERROR(getRDNOERROR()),
    /** Couldn't open a file */
        RD_FILE_NOT_FOUND_ERROR(getRDFILENOTFOUNDERROR()),
    /** Bad data in file */
        RD_INVALID_DATA_ERROR(getRDINVALIDDATAERROR()),
    /** Data format not supported */
        RD_UNSUPPORTED_DATA_TYPE_ERROR(getRDUNSUPPORTEDDATATYPEERROR()),
    /** File is not a valid file type */
        RD_FILE_FORMAT_NOT_VALID_ERROR(getRDFILEFORMATNOTVALIDERROR()),
    /** An unknown error has occurred */
        RD_UNKNOWN_ERROR(getRDUNKNOWNERROR()),
        /**
         * Each constant's value comes from native code when the enum is first initialized, so the
         * integers match the native side's values rather than Java ordinals.
         */
        ;
        private static native int getRDFILEFORMATNOTVALIDERROR();
        private static native int getRDUNKNOWNERROR();
        private static native int getRDUNSUPPORTEDDATATYPEERROR();
        private static native int getRDNOERROR();
        private static native int getRDFILENOTFOUNDERROR();
        private static native int getRDINVALIDDATAERROR();
        ReadErrors(int value) {
            this.value = value;
        }

        @Deprecated
        public static ReadErrors fromValue(int value) {
            return valueOf(value);
        }

        public static ReadErrors valueOf(int value) {
            // Maps a native integer back to its constant through the shared helper; out-of-range
            // values are handled there.
            return com.calnedor.inventor.IntegerValuedEnumHelper.fromIntValue(ReadErrors.class, value);
        }
        public int getValue() {
            return value;
        }
        private int value;
    }
    /**
     * Axis of the volume.
     */
    public static enum Axis implements com.calnedor.inventor.IntegerValuedEnum {
                    X(getX()),
                    Y(getY()),
                    Z(getZ()),
        ;
        private static native int getZ();
        Axis(int value) {
            this.value = value;
        }

        private static native int getX();

        private static native int getY();

        @Deprecated
        public static Axis fromValue(int value) {
            return valueOf(value);
        }

        public static Axis valueOf(int value) {
            return com.calnedor.inventor.IntegerValuedEnumHelper.fromIntValue(Axis.class, value);
        }
        public int getValue() {
            return value;
        }
        private int value;
    }
    /** Whether data is copied or not */
    public static enum CopyPolicies implements com.calnedor.inventor.IntegerValuedEnum {
    /** Data is copied */
        COPY(getCOPY()),
    /** Data is not copied */
        NO_COPY(getNOCOPY()),
        ;
        CopyPolicies(int value) {
            this.value = value;
        }

        private static native int getNOCOPY();
        private static native int getCOPY();
        @Deprecated
        public static CopyPolicies fromValue(int value) {
            return valueOf(value);
        }
        public static CopyPolicies valueOf(int value) {
            return com.calnedor.inventor.IntegerValuedEnumHelper.fromIntValue(CopyPolicies.class, value);
        }
        public int getValue() {
            return value;
        }
        private int value;
    }
    /** @brief Type of the reader
     */
    public static enum ReaderTypes implements com.calnedor.inventor.IntegerValuedEnum {
                    NO_READER(getNOREADER()),
                    AM(getAM()),
                    AVS(getAVS()),
                    DICOM(getDICOM()),
                    GENERIC(getGENERIC()),
                    LDM(getLDM()),
                    MEMORY(getMEMORY()),
                    RASTERSTACK(getRASTERSTACK()),
                    SEGY(getSEGY()),
                    VOL(getVOL()),
                    VOX(getVOX()),
                    TIFF(getTIFF()),
        ;
        private static native int getVOL();
        private static native int getSEGY();
        private static native int getRASTERSTACK();
        ReaderTypes(int value) {
            this.value = value;
        }
        private static native int getTIFF();
        private static native int getVOX();
        private static native int getMEMORY();
        private static native int getAVS();
        private static native int getAM();
        private static native int getNOREADER();
        private static native int getLDM();
        private static native int getGENERIC();
        private static native int getDICOM();
        @Deprecated
        public static ReaderTypes fromValue(int value) {
            return valueOf(value);
        }
        public static ReaderTypes valueOf(int value) {
            return com.calnedor.inventor.IntegerValuedEnumHelper.fromIntValue(ReaderTypes.class, value);
        }
        public int getValue() {
            return value;
        }
        private int value;
    }
    /**
     * Coordinates type used for this data set
     */
    public static enum CoordinateTypes implements com.calnedor.inventor.IntegerValuedEnum {
    /** Uniform coordinates */
        COORDINATES_UNIFORM(getCOORDINATESUNIFORM()),
    /** The coordinates are listed along the different axes */
        COORDINATES_RECTILINEAR(getCOORDINATESRECTILINEAR()),
        ;
        CoordinateTypes(int value) {
            this.value = value;
        }

        private static native int getCOORDINATESRECTILINEAR();
        private static native int getCOORDINATESUNIFORM();
        @Deprecated
        public static CoordinateTypes fromValue(int value) {
            return valueOf(value);
        }
        public static CoordinateTypes valueOf(int value) {
            return com.calnedor.inventor.IntegerValuedEnumHelper.fromIntValue(CoordinateTypes.class, value);
        }
        public int getValue() {
            return value;
        }
        private int value;
    }
    public static class DataInfo {
    /** The size of the dataset */
        public SbBox3f size;
    /** The data type of the volume */
        public SoDataSet.DataTypes type;
    /** The dimensions of the volume */
        public SbVec3i32 dim;
    /** Error code of the read */
        public ReadErrors readError;
    }
    public static class SubVolumeInfo {
    /** The subsample level actually used */
        public SbVec3i32 actualSubsampleLevel;
    /** Whether the data is copied or not */
        public CopyPolicies policy;
        /**
         * Never set by getSubVolumeInfo, so it keeps its default of false.
         */
        public boolean returnedValue;
    }
    @Deprecated
    public static final int RD_NO_ERROR = ReadErrors.getRDNOERROR();
    @Deprecated
    public static final int RD_FILE_NOT_FOUND_ERROR = ReadErrors.getRDFILENOTFOUNDERROR();
    @Deprecated
    public static final int RD_INVALID_DATA_ERROR = ReadErrors.getRDINVALIDDATAERROR();
    @Deprecated
    public static final int RD_UNSUPPORTED_DATA_TYPE_ERROR = ReadErrors.getRDUNSUPPORTEDDATATYPEERROR();
    @Deprecated
    public static final int RD_FILE_FORMAT_NOT_VALID_ERROR = ReadErrors.getRDFILEFORMATNOTVALIDERROR();
    @Deprecated
    public static final int RD_UNKNOWN_ERROR = ReadErrors.getRDUNKNOWNERROR();
    @Deprecated
    public static final int X = Axis.getX();
    @Deprecated
    public static final int Y = Axis.getY();
    @Deprecated
    public static final int Z = Axis.getZ();
    @Deprecated
    public static final int COPY = CopyPolicies.getCOPY();
    @Deprecated
    public static final int NO_COPY = CopyPolicies.getNOCOPY();
    @Deprecated
    public static final int NO_READER = ReaderTypes.getNOREADER();
    @Deprecated
    public static final int AM = ReaderTypes.getAM();
    @Deprecated
    public static final int AVS = ReaderTypes.getAVS();
    @Deprecated
    public static final int DICOM = ReaderTypes.getDICOM();
    @Deprecated
    public static final int GENERIC = ReaderTypes.getGENERIC();
    @Deprecated
    public static final int LDM = ReaderTypes.getLDM();
    @Deprecated
    public static final int MEMORY = ReaderTypes.getMEMORY();
    @Deprecated
    public static final int RASTERSTACK = ReaderTypes.getRASTERSTACK();
    @Deprecated
    public static final int SEGY = ReaderTypes.getSEGY();
    @Deprecated
    public static final int VOL = ReaderTypes.getVOL();
    @Deprecated
    public static final int VOX = ReaderTypes.getVOX();
    @Deprecated
    public static final int TIFF = ReaderTypes.getTIFF();
    @Deprecated
    public static final int COORDINATES_UNIFORM = CoordinateTypes.getCOORDINATESUNIFORM();
    @Deprecated
    public static final int COORDINATES_RECTILINEAR = CoordinateTypes.getCOORDINATESRECTILINEAR();
    /** @brief Wraps a native reader object */
    protected SoVolumeReader(ConstructorCommand cmd, long nativeResourceHandle) {
        // The native object already exists when this runs; subclasses that call this constructor
        // keep customVolumeReader false.
        super(cmd, nativeResourceHandle);
        // Runs before the public constructor sets customVolumeReader, so field setup takes the
        // native path.
        initializeFields();
    }
    static native String getClassTypeId();
    /** @brief Return the tile corresponding to the query. */
    public SoBufferObject readTile(int buffer, SbBox3i32 sizeIn) {
        // Custom readers that don't override this get an empty CPU buffer.
        if(customVolumeReader){
            // Custom readers that don't override readTile return an empty CPU buffer instead of
            // calling native code.
            return new SoCpuBufferObject();
        }
        acquireLock(ObjectManager.globalLock);
        try {
            // The returned native handle is mapped to a Java wrapper; a zero handle yields
            // whatever the object manager gives for it.
            return ObjectManager.getManagedObjectFor(SoBufferObject.class, readTileImpl(this.getNativeResourceHandle(), buffer, ((sizeIn != null) ? sizeIn.array : null)));
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native long readTileImpl(long nativeResourceHandle, int buffer, int[] sizeIn);
    /** @brief Whether the data has been converted or not. */
    public boolean isDataConverted() {
        // Custom readers without an override report unconverted data, without a native call.
        if(customVolumeReader){
            return false;
        }
        acquireLock(ObjectManager.globalLock);
        try {
            return isDataConvertedImpl(this.getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native boolean isDataConvertedImpl(long nativeResourceHandle);
    /** @brief Return the size of a tile, or null if it is not available. */
    public SbVec3i32 getTileSize() {
        // Custom readers without an override have no tile size, and null makes notifyGetTileSize
        // report false.
        if(customVolumeReader){
            return null;
        }
        SbVec3i32 size = new SbVec3i32();
        acquireLock(ObjectManager.globalLock);
        boolean __result;
        try {
            __result = getTileSizeImpl(this.getNativeResourceHandle(), ((size != null) ? size.array : null));
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
        // A native false discards the filled vector.
        if (__result) return size;
        return null;
    }
    private static native boolean getTileSizeImpl(long nativeResourceHandle, int[] size);
    /** @brief Whether the file is ignored by the reader. */
    public boolean isIgnoredFile() {
        acquireLock(ObjectManager.globalLock);
        try {
            return isIgnoredFileImpl(this.getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native boolean isIgnoredFileImpl(long nativeResourceHandle);
    /** @brief The number of sub sampled tiles. */
    public int getNumSubsampledTiles() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getNumSubsampledTilesImpl(this.getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native int getNumSubsampledTilesImpl(long nativeResourceHandle);
    /** @brief Whether this reader is thread safe. */
    public boolean isThreadSafe() {
        // Custom readers without an override are treated as not thread safe.
        if(customVolumeReader){
            return false;
        }
        acquireLock(ObjectManager.globalLock);
        try {
            return isThreadSafeImpl(this.getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native boolean isThreadSafeImpl(long nativeResourceHandle);
    /** @brief Set the output data type.
     */
    public boolean setOutputDataType(boolean doDivide, SoDataSet.DataTypes type) {
        acquireLock(ObjectManager.globalLock);
        try {
            // type must not be null; getValue() is called on it before the native call.
            return setOutputDataTypeImpl(this.getNativeResourceHandle(), doDivide, type.getValue());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native boolean setOutputDataTypeImpl(long nativeResourceHandle, boolean doDivide, int type);
    /** @brief Set the input data range.
     */
    public boolean setInputDataRange(boolean doAdd, double minInputData, double maxInputData) {
        acquireLock(ObjectManager.globalLock);
        try {
            return setInputDataRangeImpl(this.getNativeResourceHandle(), doAdd, minInputData, maxInputData);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native boolean setInputDataRangeImpl(long nativeResourceHandle, boolean doAdd, double minInputData, double maxInputData);
    /** @brief Return the number of significant bits in the dataset. */
    public int getNumSignificantBits() {
        // Custom readers without an override report 0 significant bits.
        if(customVolumeReader){
            return 0;
        }
        acquireLock(ObjectManager.globalLock);
        try {
            return getNumSignificantBitsImpl(this.getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native int getNumSignificantBitsImpl(long nativeResourceHandle);
    /** @brief Get the coordinates type of the volume. */
    public CoordinateTypes getCoordinateType() {
        acquireLock(ObjectManager.globalLock);
        try {
            return com.calnedor.inventor.IntegerValuedEnumHelper.fromIntValue(CoordinateTypes.class, getCoordinateTypeImpl(this.getNativeResourceHandle()));
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native int getCoordinateTypeImpl(long nativeResourceHandle);
    /** @brief Returns an appropriate reader from the filename. */
    public static SoVolumeReader getAppropriateReader(String filename) {
        ObjectManager.globalLock.lock();
        try {
            // The native reader chosen for the file is wrapped by the object manager; a static
            // method, so it takes the global lock directly.
            return ObjectManager.getManagedObjectFor(SoVolumeReader.class, getAppropriateReaderImpl(filename));
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native long getAppropriateReaderImpl(String filename);
    /** @brief Return all information about the data held in the reader. */
    public DataInfo getDataChar() {onGetDataChar();
        DataInfo result = new DataInfo();
        SbBox3f size = new SbBox3f();
        int[] type = new int[1];
        SbVec3i32 dim = new SbVec3i32();
        acquireLock(ObjectManager.globalLock);
        try {
            // The native call fills size, type and dim in place and returns the read error code.
            result.readError = com.calnedor.inventor.IntegerValuedEnumHelper.fromIntValue(ReadErrors.class, getDataCharImpl(this.getNativeResourceHandle(), ((size != null) ? size.array : null), type, ((dim != null) ? dim.array : null)));
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
        result.size = size;
        // The type is decoded after the lock is released, from the single-element out-array filled
        // above.
        result.type = com.calnedor.inventor.IntegerValuedEnumHelper.fromIntValue(SoDataSet.DataTypes.class, type[0]);
        result.dim = dim;
        return result;
    }
    private static native int getDataCharImpl(long nativeResourceHandle, float[] size, int[] type, int[] dim);
    /** @brief Returns the size to allocate for the given region and split.
     */
    public SbVec3i32 getSizeToAllocate(SbVec3i32 sizeIn, SbVec3i32 nbSplit) {
        // A fresh result is filled by the native call; no null or failure value is ever returned.
        SbVec3i32 result = new SbVec3i32();
        acquireLock(ObjectManager.globalLock);
        try {
            getSizeToAllocateImpl(this.getNativeResourceHandle(), (sizeIn != null) ? sizeIn.array : null, (nbSplit != null) ? nbSplit.array : null, result.array);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
        return result;
    }
    private static native void getSizeToAllocateImpl(long nativeResourceHandle, int[] sizeIn, int[] nbSplit, int[] result);
    public int setFilename(String str) {
        acquireLock(ObjectManager.globalLock);
        try {
            return setFilenameImpl(this.getNativeResourceHandle(), str);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native int setFilenameImpl(long nativeResourceHandle, String str);
    /** @brief Filename for input Reader
     */
    public String getFilename() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getFilenameImpl(this.getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native String getFilenameImpl(long nativeResourceHandle);
    /**
     * onGetSubSlice throws for Java subclasses that didn't override this method, before any native
     * call.
     */
    public void getSubSlice(SbBox2i32 size, int buffer, SoBufferObject pBuffer) {onGetSubSlice();
        acquireLock(ObjectManager.globalLock);
        try {
            // A null pBuffer is passed as the zero handle.
            getSubSliceImpl1(this.getNativeResourceHandle(), (size != null) ? size.array : null, buffer, ((pBuffer != null) ? pBuffer.getNativeResourceHandle() : Inventor.ZeroHandle));
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native void getSubSliceImpl1(long nativeResourceHandle, int[] size, int buffer, long pBuffer);
    /** @brief Return the number of voxels inside the reduced
     *  volume region, for the given subsample level.
     */
    public SbVec3i32 getNumVoxels(SbVec3i32 sizeIn, SbVec3i32 subsample) {
        // Filled by the native call and always returned, even if the inputs were null.
        SbVec3i32 result = new SbVec3i32();
        acquireLock(ObjectManager.globalLock);
        try {
            getNumVoxelsImpl(this.getNativeResourceHandle(), (sizeIn != null) ? sizeIn.array : null, (subsample != null) ? subsample.array : null, result.array);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
        return result;
    }
    private static native void getNumVoxelsImpl(long nativeResourceHandle, int[] sizeIn, int[] subsample, int[] result);
    public String getOriginalFilename() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getOriginalFilenameImpl(this.getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native String getOriginalFilenameImpl(long nativeResourceHandle);
    /** @brief Set whether the volume is RGBA.
     */
    public void setRGBA(boolean isRGBA) {
        acquireLock(ObjectManager.globalLock);
        try {
            setRGBAImpl(this.getNativeResourceHandle(), isRGBA);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native void setRGBAImpl(long nativeResourceHandle, boolean isRGBA);
    /** @brief Returns the sub-volume info, or null if it could not be retrieved.
     */
    @Deprecated public SubVolumeInfo getSubVolumeInfo(SbBox3i32 pos, SbVec3i32 subSampleLevel) {
        SubVolumeInfo result = new SubVolumeInfo();
        // Allocated here, so the out-array argument is never null despite the check.
        SbVec3i32 actualSubSampleLevel = new SbVec3i32();
        int[] policy = new int[1];
        acquireLock(ObjectManager.globalLock);
        boolean __result;
        try {
            __result = getSubVolumeInfoImpl(this.getNativeResourceHandle(), (pos != null) ? pos.array : null, (subSampleLevel != null) ? subSampleLevel.array : null, (actualSubSampleLevel != null) ? actualSubSampleLevel.array : null, policy);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
        // The sub-volume info is filled only on success; otherwise null is returned and the filled
        // values are dropped.
        if (__result) {
            result.actualSubsampleLevel = actualSubSampleLevel;
            result.policy = com.calnedor.inventor.IntegerValuedEnumHelper.fromIntValue(CopyPolicies.class, policy[0]);
            return result;
        }
        return null;
    }
    private static native boolean getSubVolumeInfoImpl(long nativeResourceHandle, int[] pos, int[] subSampleLevel, int[] actualSubSampleLevel, int[] policy);
    /** @brief Closes all handles held by the reader. */
    public void closeAllHandles() {
        acquireLock(ObjectManager.globalLock);
        try {
            closeAllHandlesImpl(this.getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native void closeAllHandlesImpl(long nativeResourceHandle);
    @Deprecated
    public int getBorderFlag() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getBorderFlagImpl(this.getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native int getBorderFlagImpl(long nativeResourceHandle);
    /** @brief Whether the volume is RGBA.
     */
    public boolean isRGBA() {
        if(customVolumeReader){
            return false;
        }
        acquireLock(ObjectManager.globalLock);
        try {
            return isRGBAImpl(this.getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native boolean isRGBAImpl(long nativeResourceHandle);
    @Deprecated
    public int getNumTimeSteps() {
        // Custom readers without an override report a single time step, the same as the notify
        // fallback.
        if(customVolumeReader){
            return 1;
        }
        acquireLock(ObjectManager.globalLock);
        try {
            return getNumTimeStepsImpl(this.getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native int getNumTimeStepsImpl(long nativeResourceHandle);
    /** @brief Reads a tile into the given buffer. Returns true if successful.
     */
    @Deprecated
    public boolean readTile(int buffer, SoBufferObject pBuffer, SbBox3i32 pos) {
        acquireLock(ObjectManager.globalLock);
        try {
            // A null pBuffer is passed as the zero handle; the result is the native success flag.
            return readTileImpl2(this.getNativeResourceHandle(), buffer, ((pBuffer != null) ? pBuffer.getNativeResourceHandle() : Inventor.ZeroHandle), (pos != null) ? pos.array : null);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native boolean readTileImpl2(long nativeResourceHandle, int buffer, long pBuffer, int[] pos);
    /** @brief Returns the current time step.
     */
    @Deprecated
    public int getCurrentTimeStep() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getCurrentTimeStepImpl(this.getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native int getCurrentTimeStepImpl(long nativeResourceHandle);
    /** @brief Restores the handles closed by closeAllHandles().
     */
    public void restoreAllHandles() {
        acquireLock(ObjectManager.globalLock);
        try {
            restoreAllHandlesImpl(this.getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native void restoreAllHandlesImpl(long nativeResourceHandle);
    /** @brief Sets the current time step.
     */
    @Deprecated
    public void setCurrentTimeStep(int time) {
        acquireLock(ObjectManager.globalLock);
        try {
            setCurrentTimeStepImpl(this.getNativeResourceHandle(), time);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native void setCurrentTimeStepImpl(long nativeResourceHandle, int time);
    /** @brief Whether direct coordinate system auto detection is enabled.
     */
    public boolean getDirectCoordSysAutoDetection() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getDirectCoordSysAutoDetectionImpl(this.getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native boolean getDirectCoordSysAutoDetectionImpl(long nativeResourceHandle);
    /** @brief Force handedness to be Direct or not
     */
    public boolean setDirectCoorSys(boolean direct) {
        acquireLock(ObjectManager.globalLock);
        try {
            return setDirectCoorSysImpl(this.getNativeResourceHandle(), direct);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native boolean setDirectCoorSysImpl(long nativeResourceHandle, boolean direct);
    /** @brief Return if volume is direct */
    public boolean getDirectCoordSys() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getDirectCoordSysImpl(this.getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native boolean getDirectCoordSysImpl(long nativeResourceHandle);
    /** @brief Returns min and max as a 2-element array, or null if the volume defines none. */
    public long[] getMinMax() {
        // Custom readers without an override report no min and max, so notifyGetMinMax returns
        // false.
        if(customVolumeReader){
            return null;
        }
        long[] min = new long[1];
        long[] max = new long[1];
        acquireLock(ObjectManager.globalLock);
        boolean __result;
        try {
            __result = getMinMaxImpl(this.getNativeResourceHandle(), min, max);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
        if (__result) {
            // The two single-element out-arrays are packed as [min, max], the layout
            // notifyGetMinMax writes to native code.
            long[] tmp = new long[2];
            tmp[0] = min[0];
            tmp[1] = max[0];
            return tmp;
        }
        return null;
    }
    private static native boolean getMinMaxImpl(long nativeResourceHandle, long[] min, long[] max);
    /** @brief Get minimum and maximum values for a volume as a 2-element array.
     *  Returns null if the volume defines no min and max.
     */
    public double[] getDoubleMinMax() {
        if(customVolumeReader){
            return null;
        }
        double[] min = new double[1];
        double[] max = new double[1];
        acquireLock(ObjectManager.globalLock);
        boolean __result;
        try {
            __result = getDoubleMinMaxImpl(this.getNativeResourceHandle(), min, max);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
        if (__result) {
            // Packed as [min, max], the layout notifyGetDoubleMinMax writes to native code.
            double[] tmp = new double[2];
            tmp[0] = min[0];
            tmp[1] = max[0];
            return tmp;
        }
        return null;
    }
    private static native boolean getDoubleMinMaxImpl(long nativeResourceHandle, double[] min, double[] max);
    /** @brief Enable or disable automatic detection of the direct coordinate system.
     */
    public boolean setDirectCoordSysAutoDetection(boolean auto) {
        acquireLock(ObjectManager.globalLock);
        try {
            return setDirectCoordSysAutoDetectionImpl(this.getNativeResourceHandle(), auto);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native boolean setDirectCoordSysAutoDetectionImpl(long nativeResourceHandle, boolean auto);
    /** @brief Get minimum and maximum values for a volume as a 2-element array.
     *  Returns null if the volume defines no min and max.
     */
    @Deprecated public int[] getIntMinMax() {
        // Custom readers without an override report no integer min and max.
        if(customVolumeReader){
            return null;
        }
        int[] min = new int[1];
        int[] max = new int[1];
        acquireLock(ObjectManager.globalLock);
        boolean __result;
        try {
            __result = getIntMinMaxImpl(this.getNativeResourceHandle(), min, max);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
        if (__result) {
            // Packed as [min, max], the layout notifyGetIntMinMax writes to native code.
            int[] tmp = new int[2];
            tmp[0] = min[0];
            tmp[1] = max[0];
            return tmp;
        }
        return null;
    }
    private static native boolean getIntMinMaxImpl(long nativeResourceHandle, int[] min, int[] max);
    public void setRectilinearCoordinates(float[] xCoords, float[] yCoords, float[] zCoords) {
        acquireLock(ObjectManager.globalLock);
        try {
            setRectilinearCoordinatesImpl(this.getNativeResourceHandle(), xCoords, yCoords, zCoords);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native void setRectilinearCoordinatesImpl(long nativeResourceHandle, float[] xCoords, float[] yCoords, float[] zCoords);
    /** @brief Get the minimum and maximum values of a tile. */
    public SbVec2d getTileMinMax(int sublod) {
        if(customVolumeReader){
            // Custom readers without an override return an empty range: min is the largest double
            // and max the most negative, so min is greater than max.
            return new SbVec2d(Double.MAX_VALUE, -Double.MAX_VALUE);
        }
        SbVec2d min = new SbVec2d();
        acquireLock(ObjectManager.globalLock);
        try {
            // The native call writes min and max into the vector's two entries; sublod is passed
            // through unchanged.
            getTileMinMaxImpl(this.getNativeResourceHandle(), sublod, min.array);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
        return min;
    }
    private static native void getTileMinMaxImpl(long nativeResourceHandle, int sublod, double[] min);
    public ReaderTypes getReaderType() {
        acquireLock(ObjectManager.globalLock);
        try {
            return com.calnedor.inventor.IntegerValuedEnumHelper.fromIntValue(ReaderTypes.class, getReaderTypeImpl(this.getNativeResourceHandle()));
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native int getReaderTypeImpl(long nativeResourceHandle);
    public SoVolumeWriter getConfiguredWriter() {
        acquireLock(ObjectManager.globalLock);
        try {
            // The native writer handle is mapped to its Java wrapper under the global lock.
            return ObjectManager.getManagedObjectFor(SoVolumeWriter.class, getConfiguredWriterImpl(this.getNativeResourceHandle()));
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native long getConfiguredWriterImpl(long nativeResourceHandle);
}
