package com.calnedor.ldm.writers;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBox2i32;
import com.calnedor.inventor.devices.SoBufferObject;
import com.calnedor.inventor.fields.SoFieldContainer;
import com.calnedor.inventor.fields.SoSFBox3f;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFVec3i32;
import com.calnedor.ldm.SoLDMTileID;
import com.calnedor.ldm.nodes.SoDataSet;

/** 
 * @ingroup TileLoading
 *  
 * Interface class to implement new data tile layers for the LDM.
 * This interface class aims to create a common API for different file
 * format. Data can be scaled automatically, it also converts original
 * data into LDM format on the desired output format.
 * 
 * @see SoVRLdmFileWriter
 * @see SoVolumeReader
 */
public abstract class SoVolumeWriter extends SoFieldContainer {

   /**
    * Enum class with 2 values: WF_BIG_ENDIAN and WF_LITTLE_ENDIAN.
    * Used for the wordFormat field.
    */
    public static enum WordFormats implements IntegerValuedEnum {

        /** Big Endian word format. */
        WF_BIG_ENDIAN(getWFBIGENDIAN()),

        /** Little Endian word format. */
        WF_LITTLE_ENDIAN(getWFLITTLEENDIAN());

        private static native int getWFBIGENDIAN();

        private static native int getWFLITTLEENDIAN();

        private int value;

        WordFormats(int value) {
            this.value = value;
        }

        @Deprecated
        public static WordFormats fromValue(int value) {
            return valueOf(value);
        }

        @Override
        public int getValue() {
            return value;
        }

        public static WordFormats valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(WordFormats.class, value);
        }
    }

    /* Values for WordFormats */

    @Deprecated
    public static final int WF_BIG_ENDIAN = WordFormats.getWFBIGENDIAN();

    @Deprecated
    public static final int WF_LITTLE_ENDIAN = WordFormats.getWFLITTLEENDIAN();

    /** Box that contains this data set */
    public final SoSFBox3f extent;

    /** Original dimension before slice */
    public final SoSFVec3i32 dimension;

    /** Type of data sample */
    public final SoSFEnum<SoDataSet.DataTypes> dataType;

    /** Word format of original data. */
    public final SoSFEnum<WordFormats> wordFormat;

    /* JNI methods. */

    private static native boolean closeAllHandlesImpl(long nativeResourceHandle);

    /**
     * Each native call below returns true on success; the Java wrappers pass that flag through
     * unchanged.
     */
    private static native boolean finishImpl(long nativeResourceHandle);

    private static native boolean writeSubSliceImpl(long nativeResourceHandle, int depth, int[] rect, long bufferHandle);

    private static native boolean isDataConvertedImpl(long nativeResourceHandle);

    private static native boolean restoreAllHandlesImpl(long nativeResourceHandle);

    private static native boolean writeTileImpl(long nativeResourceHandle, long idHandle, long bufferHandle);

    private static native boolean initializeImpl(long nativeResourceHandle);

    /** Internal constructor implementation. Used internally by toolkit systems */
    protected SoVolumeWriter(final Inventor.ConstructorCommand cmd, final long nativeResourceHandle) {
        super(cmd, nativeResourceHandle);
        // Field setup must run before the field handle lookups that follow, which rely on the
        // native peer being ready.
        initializeFields();
        final long nativePeer = (( getNativeResourceHandle() ).longValue());
        this.extent = (( ObjectManager.getManagedObjectFor(SoSFBox3f.class, Long.valueOf(getFieldHandle(nativePeer, "extent"))) ));
        this.dimension = (( ObjectManager.getManagedObjectFor(SoSFVec3i32.class, Long.valueOf(getFieldHandle(nativePeer, "dimension"))) ));
        // Enum fields carry their enum class so integer values read from native code map to
        // SoDataSet.DataTypes and WordFormats.
        this.dataType = (( ObjectManager.getManagedObjectFor((Class<SoSFEnum<SoDataSet.DataTypes>>) (Class<?>) SoSFEnum.class, Long.valueOf(getFieldHandle(nativePeer, "dataType")), (Class<SoDataSet.DataTypes>) (Class<?>) SoDataSet.DataTypes.class) ));
        this.wordFormat = (( ObjectManager.getManagedObjectFor((Class<SoSFEnum<SoVolumeWriter.WordFormats>>) (Class<?>) SoSFEnum.class, Long.valueOf(getFieldHandle(nativePeer, "wordFormat")), (Class<SoVolumeWriter.WordFormats>) (Class<?>) WordFormats.class) ));
    }

    static native String getClassTypeId();

    /** Write a tile to the current mipmap level */
    public boolean writeTile(final SoLDMTileID id, final SoBufferObject buffer) {
        // Every writer operation holds the global lock for the whole native call; the finally
        // block releases it even if the call throws.
        acquireLock(ObjectManager.globalLock);
        try {
            // Null id or buffer becomes ZeroHandle, leaving rejection to the native writer, which
            // reports it through the returned flag.
            return ( writeTileImpl(getNativeResourceHandle(), ((id == null) ? ZeroHandle : id.getNativeResourceHandle()), ((buffer == null) ? ZeroHandle : buffer.getNativeResourceHandle())) );
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /** Initialize the writer, method must be called before writing any tiles */
    public boolean initialize() {
        acquireLock(ObjectManager.globalLock);
        try {
            // Per its contract this must succeed before any writeTile or writeSubSlice call.
            return ( initializeImpl(getNativeResourceHandle()) );
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /** Closes all handles to ease deletion and transfer of the original files. Writer can be restored using a call to SoVolumeWriter::restoreAllHandles(). */
    public boolean closeAllHandles() {
        acquireLock(ObjectManager.globalLock);
        try {
            // Paired with restoreAllHandles(); the writer is expected to be restored before
            // writing resumes.
            return ( closeAllHandlesImpl(getNativeResourceHandle()) );
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /** Writes any remaining data and finishes file writing */
    public boolean finish() {
        acquireLock(ObjectManager.globalLock);
        try {
            // Flushes pending data, so it is called once after the last tile or sub-slice is
            // written.
            return ( finishImpl(getNativeResourceHandle()) );
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /** Restores handle that were previously closed with SoVolumeWriter::closeAllHandles() */
    public boolean restoreAllHandles() {
        acquireLock(ObjectManager.globalLock);
        try {
            return ( restoreAllHandlesImpl(getNativeResourceHandle()) );
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /** True if the data has been converted to LDM format */
    public boolean isDataConverted() {
        acquireLock(ObjectManager.globalLock);
        try {
            return ( isDataConvertedImpl(getNativeResourceHandle()) );
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /** Writes a sub-slice of the original data to the output file */
    public boolean writeSubSlice(final int depth, final SbBox2i32 rect, final SoBufferObject slice) {
        acquireLock(ObjectManager.globalLock);
        try {
            // The box is passed as its raw int array, and a null box as a null array, so the
            // native side reads its corners directly.
            return ( writeSubSliceImpl(getNativeResourceHandle(), depth, (rect == null) ? null : rect.array, ((slice == null) ? ZeroHandle : slice.getNativeResourceHandle())) );
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

}
