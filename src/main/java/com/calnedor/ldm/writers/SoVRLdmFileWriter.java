package com.calnedor.ldm.writers;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFFloat;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFDouble;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.fields.SoSFString;
import com.calnedor.inventor.fields.SoSFVec2d;
import com.calnedor.inventor.fields.SoSFVec3i32;

/** 
 * @ingroup TileLoading
 *  
 * Utility for writing LDM content to files.
 * 
 * @see SoLDMTileID
 * @see SoVolumeReader
 *  
 */
public class SoVRLdmFileWriter extends SoVolumeWriter {

   /**
    * Enum class with 2 values: COORDINATES_UNIFORM and COORDINATES_RECTILINEAR.
    * Values of this enum class can be used as values for the coordinateType field.
    */
    public static enum CoordinateTypes implements IntegerValuedEnum {

        /** Uniform coordinates. */
        COORDINATES_UNIFORM(getCOORDINATESUNIFORM()),

        /** Rectilinear coordinates. */
        COORDINATES_RECTILINEAR(getCOORDINATESRECTILINEAR());

        /**
         * Enum values come from native code at class load, so the numeric constants always match
         * the native side and are not hard-coded here.
         */
        private static native int getCOORDINATESRECTILINEAR();

        private static native int getCOORDINATESUNIFORM();

        private int value;

        CoordinateTypes(int value) {
            this.value = value;
        }

        @Deprecated
        public static CoordinateTypes fromValue(int value) {
            // Kept only as an alias of valueOf(int) for older callers.
            return valueOf(value);
        }

        @Override
        public int getValue() {
            return value;
        }

        public static CoordinateTypes valueOf(int value) {
            // Maps a native integer back to the enum constant through the shared helper used by
            // all IntegerValuedEnum types.
            return IntegerValuedEnumHelper.fromIntValue(CoordinateTypes.class, value);
        }
    }

    /* Values for CoordinateTypes */

    @Deprecated
    public static final int COORDINATES_UNIFORM = CoordinateTypes.getCOORDINATESUNIFORM();

    /**
     * Plain int copies of the enum values, read from the same native getters, so they always equal
     * CoordinateTypes.getValue().
     */
    @Deprecated
    public static final int COORDINATES_RECTILINEAR = CoordinateTypes.getCOORDINATESRECTILINEAR();

    /** Name of the header file */
    public final SoSFString headerFilename;

    /** Name of the data file */
    public final SoSFString dataFilename;

    /** Name of the original file  */
    public final SoSFString originalFilename;

    /** The 3D dimension of the tile (ex: "64 64 32") */
    public final SoSFVec3i32 tileDimension;

    /** Sets whether the writer generates mipmap layers or not ( only works for 3D grid, (xyz) ) */
    public final SoSFBool doMultiResolution;

    /** If doMultiResolution is set to true, lowResAlgorithm can be 1 for subsampling,
    or 2 for interpolating data.  */
    public final SoSFInt32 lowResAlgorithm;

    /** true to save the file as a bit array (only with the scalar type). Saves space
    by saving each voxel as 1 bit. Values above bitSetThreashold are considered true, other 
    values are considered false. */
    public final SoSFBool saveAsBitSet;

    /** Value used for the saveAsBitSet feature. */
    public final SoSFDouble bitSetThreashold;

    /** If set to true, the resulting LDM dataset will hold RGBA unsigned bytes values. */
    public final SoSFBool isRGBA;

    /** If set, the writer calculates and saves an histogram in the header file (only for scalar types) */
    public final SoSFBool enableHistogram;

    /** If set, the writer stores min/max value for each tile */
    public final SoSFBool enableTileMinMax;

    /** Specifies a value that will be used as the no-data value in the data (optional) */
    public final SoSFDouble undefinedValue;

    /** Default value (optional) */
    public final SoSFDouble defaultValue;

    /** Name of the compression algorithm to use. */
    public final SoSFString compressionName;

    /** Compression level (if activated). */
    public final SoSFInt32 compressionLevel;

    /** If set to true, only the LDM header file will be written. Binary data will be omitted. This feature is useful 
    when only meta data has changed. */
    public final SoSFBool headerOnly;

    /** If set to true, some information about progress and others infos are dumped to the console. */
    public final SoSFBool verbose;

    /** Enable or Disable the generation of the CRC32-checksum */
    public final SoSFBool crcCheck;

    /** Tmin and Tmax for data range (value only for VolumeYAxisNegativeInc and VolumeYAxisDefined coordinates type)
    This value is ignored if it was not specified. */
    public final SoSFVec2d inputDataRange;

    /** Type of coordinates for this LDM dataset */
    public final SoSFEnum<CoordinateTypes> coordinateType;

    /** X coordinates if the coordinates type is rectilinear.  This field is used only if the type of the coordinates is rectilinear. */
    public final SoMFFloat coordinatesX;

    /** Y coordinates if the coordinates type is rectilinear.  This field is used only if the type of the coordinates is rectilinear. */
    public final SoMFFloat coordinatesY;

    /** Z coordinates if the coordinates type is rectilinear.  This field is used only if the type of the coordinates is rectilinear. */
    public final SoMFFloat coordinatesZ;

    /* JNI methods. */

    private static native long ctorImpl();

    /* Synchronized JNI methods. */

    private static long ctorImplSync() {
        // Native construction runs under the global object lock so it cannot interleave with other
        // native calls guarded by the same lock.
        long ret;
        ObjectManager.globalLock.lock();
        try {
            ret = ctorImpl();
        } finally {
            // Released in finally so a failing ctorImpl never leaves the global lock held.
            ObjectManager.globalLock.unlock();
        }
        return ret;
    }

    /** Internal constructor implementation. Used internally by toolkit systems */
    protected SoVRLdmFileWriter(final Inventor.ConstructorCommand cmd, final long nativeResourceHandle) {
        super(cmd, nativeResourceHandle);
        // Fields must be initialized before field handles are looked up below, which bind each
        // Java field to its native counterpart.
        initializeFields();
        // Every field wrapper below is resolved from this one native peer by field name; a name
        // that differs from the native field name would not resolve to the right field.
        final long nativePeer = (( getNativeResourceHandle() ).longValue());
        this.headerFilename = (( ObjectManager.getManagedObjectFor(SoSFString.class, Long.valueOf(getFieldHandle(nativePeer, "headerFilename"))) ));
        this.dataFilename = (( ObjectManager.getManagedObjectFor(SoSFString.class, Long.valueOf(getFieldHandle(nativePeer, "dataFilename"))) ));
        this.originalFilename = (( ObjectManager.getManagedObjectFor(SoSFString.class, Long.valueOf(getFieldHandle(nativePeer, "originalFilename"))) ));
        this.tileDimension = (( ObjectManager.getManagedObjectFor(SoSFVec3i32.class, Long.valueOf(getFieldHandle(nativePeer, "tileDimension"))) ));
        this.doMultiResolution = (( ObjectManager.getManagedObjectFor(SoSFBool.class, Long.valueOf(getFieldHandle(nativePeer, "doMultiResolution"))) ));
        this.lowResAlgorithm = (( ObjectManager.getManagedObjectFor(SoSFInt32.class, Long.valueOf(getFieldHandle(nativePeer, "lowResAlgorithm"))) ));
        this.saveAsBitSet = (( ObjectManager.getManagedObjectFor(SoSFBool.class, Long.valueOf(getFieldHandle(nativePeer, "saveAsBitSet"))) ));
        this.bitSetThreashold = (( ObjectManager.getManagedObjectFor(SoSFDouble.class, Long.valueOf(getFieldHandle(nativePeer, "bitSetThreashold"))) ));
        this.isRGBA = (( ObjectManager.getManagedObjectFor(SoSFBool.class, Long.valueOf(getFieldHandle(nativePeer, "isRGBA"))) ));
        this.enableHistogram = (( ObjectManager.getManagedObjectFor(SoSFBool.class, Long.valueOf(getFieldHandle(nativePeer, "enableHistogram"))) ));
        this.enableTileMinMax = (( ObjectManager.getManagedObjectFor(SoSFBool.class, Long.valueOf(getFieldHandle(nativePeer, "enableTileMinMax"))) ));
        this.undefinedValue = (( ObjectManager.getManagedObjectFor(SoSFDouble.class, Long.valueOf(getFieldHandle(nativePeer, "undefinedValue"))) ));
        this.defaultValue = (( ObjectManager.getManagedObjectFor(SoSFDouble.class, Long.valueOf(getFieldHandle(nativePeer, "defaultValue"))) ));
        this.compressionName = (( ObjectManager.getManagedObjectFor(SoSFString.class, Long.valueOf(getFieldHandle(nativePeer, "compressionName"))) ));
        this.compressionLevel = (( ObjectManager.getManagedObjectFor(SoSFInt32.class, Long.valueOf(getFieldHandle(nativePeer, "compressionLevel"))) ));
        this.headerOnly = (( ObjectManager.getManagedObjectFor(SoSFBool.class, Long.valueOf(getFieldHandle(nativePeer, "headerOnly"))) ));
        this.verbose = (( ObjectManager.getManagedObjectFor(SoSFBool.class, Long.valueOf(getFieldHandle(nativePeer, "verbose"))) ));
        this.crcCheck = (( ObjectManager.getManagedObjectFor(SoSFBool.class, Long.valueOf(getFieldHandle(nativePeer, "crcCheck"))) ));
        this.inputDataRange = (( ObjectManager.getManagedObjectFor(SoSFVec2d.class, Long.valueOf(getFieldHandle(nativePeer, "inputDataRange"))) ));
        // Enum fields also need the enum class so the wrapper can convert native integers to
        // CoordinateTypes; the double cast only satisfies generics.
        this.coordinateType = (( ObjectManager.getManagedObjectFor((Class<SoSFEnum<SoVRLdmFileWriter.CoordinateTypes>>) (Class<?>) SoSFEnum.class, Long.valueOf(getFieldHandle(nativePeer, "coordinateType")), (Class<SoVRLdmFileWriter.CoordinateTypes>) (Class<?>) CoordinateTypes.class) ));
        this.coordinatesX = (( ObjectManager.getManagedObjectFor(SoMFFloat.class, Long.valueOf(getFieldHandle(nativePeer, "coordinatesX"))) ));
        this.coordinatesY = (( ObjectManager.getManagedObjectFor(SoMFFloat.class, Long.valueOf(getFieldHandle(nativePeer, "coordinatesY"))) ));
        this.coordinatesZ = (( ObjectManager.getManagedObjectFor(SoMFFloat.class, Long.valueOf(getFieldHandle(nativePeer, "coordinatesZ"))) ));
    }

    static native String getClassTypeId();

    /** Default constructor */
    public SoVRLdmFileWriter() {
        // Goes through the locked constructor, unlike the base class pattern that calls ctorImpl
        // directly.
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

}
