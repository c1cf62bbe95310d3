/*
 * Wraps a native SEG-Y volume reader. Callers choose byte order, axis order, trace-header byte
 * positions and the inline, crossline and z ranges, and read back the text and binary file
 * headers, per-trace headers, the trace count, trace coordinates and a regularity flag. Every call
 * passes the instance handle to a static native method while holding the shared global lock, which
 * is released in finally. Results come back through one-element arrays or freshly made peer
 * objects that native code fills. Getters whose native call reports false return null instead of
 * the unfilled object.
 */
package com.calnedor.volumeviz.readers;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2d;
import com.calnedor.ldm.readers.SoVolumeReader;

public class SoVRSegyFileReader extends SoVolumeReader {

    /**
     * Creates the native reader under the global lock through ctorImplSync before the superclass
     * stores its handle.
     */
    public SoVRSegyFileReader() {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * Wraps a handle that already exists; initializeFields runs only after the superclass has
     * stored it.
     */
    protected SoVRSegyFileReader(ConstructorCommand constructorCommand, long handle) {
        super(constructorCommand, handle);
        initializeFields();
    }

    /**
     * No method in this class takes or returns these codes; they appear only here and in the
     * deprecated int mirrors at the end.
     */
    public enum SegyScanningResps implements IntegerValuedEnum {
        SCAN_CONTINUE(getSCANCONTINUE()),
        SCAN_ABORT(getSCANABORT());

        private SegyScanningResps(int value) {
            _value = value;
        }

        /**
         * @deprecated
         * @param value Value to convert.
         * @return Value as an enum.
         */
        @Deprecated
        public static SegyScanningResps fromValue(int value) {
            return IntegerValuedEnumHelper.fromIntValue(SegyScanningResps.class, value);
        }

        public static SegyScanningResps valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(SegyScanningResps.class, value);
        }

        public int getValue() {
            return _value;
        }

        private int _value;

        private static native int getSCANCONTINUE();
        private static native int getSCANABORT();
    }
    /**
     * Used by getSegyByteOrder and setSegyByteOrder. Each constant holds a native integer, not its
     * ordinal.
     */
    public enum SegyByteOrders implements IntegerValuedEnum {
        SEGY_LITTLE_ENDIAN(getSEGYLITTLEENDIAN()),
        SEGY_BIG_ENDIAN(getSEGYBIGENDIAN());

        private SegyByteOrders(int value) {
            _value = value;
        }

        /**
         * @deprecated
         * @param value Value to convert.
         * @return Value as an enum.
         */
        @Deprecated
        public static SegyByteOrders fromValue(int value) {
            return IntegerValuedEnumHelper.fromIntValue(SegyByteOrders .class, value);
        }

        public static SegyByteOrders valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(SegyByteOrders.class, value);
        }

        public int getValue() {
            return _value;
        }

        private int _value;

        private static native int getSEGYLITTLEENDIAN();
        private static native int getSEGYBIGENDIAN();
    }
    /**
     * Used by getSegyAxisOrder and setSegyAxisOrder. The integers come from native getters when
     * the class initializes.
     */
    public enum SegyAxisOrders implements IntegerValuedEnum {
        XYZ_AS_SAMPLE_INLINE_CROSSLINE(getXYZASSAMPLEINLINECROSSLINE()),
        XYZ_AS_INLINE_CROSSLINE_SAMPLE(getXYZASINLINECROSSLINESAMPLE());

        private SegyAxisOrders(int value) {
            _value = value;
        }

        /**
         * @deprecated
         * @param value Value to convert.
         * @return Value as an enum.
         */
        @Deprecated
        public static SegyAxisOrders fromValue(int value) {
            return IntegerValuedEnumHelper.fromIntValue(SegyAxisOrders.class, value);
        }

        public static SegyAxisOrders valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(SegyAxisOrders.class, value);
        }

        public int getValue() {
            return _value;
        }

        private int _value;

        private static native int getXYZASSAMPLEINLINECROSSLINE();
        private static native int getXYZASINLINECROSSLINESAMPLE();
    }

    static native String getClassTypeId();

    /**
     * Static and handle-free, so it applies to no single reader instance. With no instance
     * available it locks the global lock directly.
     */
    public static void setVolumeSizeVoxels(boolean voxels_size) {
        ObjectManager.globalLock.lock();
        try {
            setVolumeSizeVoxelsImpl(voxels_size);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Passes false for check_endianness. May return null, exactly as the overload does.
     */
    public SoVRSegyFileHeader getSegyFileHeader() {
        return getSegyFileHeader(false);
    }

    public String getSegyTextHeader() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getSegyTextHeaderImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * The native integer is turned into a constant by the shared helper while the lock is still
     * held.
     */
    public SegyByteOrders getSegyByteOrder() {
        acquireLock(ObjectManager.globalLock);
        try {
            return IntegerValuedEnumHelper.fromIntValue(SegyByteOrders.class
                    , getSegyByteOrderImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * byte_order must be non-null. Its getValue call throws on null, and the finally still
     * releases the lock.
     */
    public void setSegyByteOrder(SegyByteOrders byte_order) {
        acquireLock(ObjectManager.globalLock);
        try {
            setSegyByteOrderImpl(getNativeResourceHandle(), byte_order.getValue());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * A null header is sent as ZeroHandle, leaving native code to decide what that means. The
     * returned boolean is native code's own success flag.
     */
    public boolean setSegyFileHeader(SoVRSegyFileHeader file_header) {
        acquireLock(ObjectManager.globalLock);
        try {
            return setSegyFileHeaderImpl(getNativeResourceHandle(), file_header != null ? file_header.getNativeResourceHandle() : ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Returns {start, end, increment}. Each value arrives through a one-element array because Java
     * cannot pass an int by reference. The arrays are allocated before locking, so the lock covers
     * only the native call. A range from 100 to 200 in steps of 2 comes back as {100, 200, 2}.
     */
    public int[] getCrosslineRange() {

        int[] start_crossline = new int[1];
        int[] end_crossline = new int[1];
        int[] crossline_incr = new int[1];

        acquireLock(ObjectManager.globalLock);
        try {
            getCrosslineRangeImpl(getNativeResourceHandle(), start_crossline, end_crossline, crossline_incr);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }

        int[] result = new int[3];
        result[0] = start_crossline[0];
        result[1] = end_crossline[0];
        result[2] = crossline_incr[0];

        return result;
    }

    public SegyAxisOrders getSegyAxisOrder() {
        acquireLock(ObjectManager.globalLock);
        try {
            return IntegerValuedEnumHelper.fromIntValue(SegyAxisOrders.class
                    , getSegyAxisOrderImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * All three values go to native code unchecked; start, end and increment are not ordered or
     * validated here.
     */
    public void setInlineRange(int start_inline, int end_inline, int inline_incr) {
        acquireLock(ObjectManager.globalLock);
        try {
            setInlineRangeImpl(getNativeResourceHandle(), start_inline, end_inline, inline_incr);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * axis_order must be non-null; getValue is dereferenced inside the try.
     */
    public void setSegyAxisOrder(SegyAxisOrders axis_order) {
        acquireLock(ObjectManager.globalLock);
        try {
            setSegyAxisOrderImpl(getNativeResourceHandle(), axis_order.getValue());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Despite the name, four points come back, in the order p1, p2, p3, p4, each filled through
     * its vector's array field. When the native call returns false the vectors are discarded and
     * null is returned, so callers must check for null before indexing.
     */
    public SbVec2d[] getP1P2P3Coordinates() {
        SbVec2d p1 = new SbVec2d();
        SbVec2d p2 = new SbVec2d();
        SbVec2d p3 = new SbVec2d();
        SbVec2d p4 = new SbVec2d();
        boolean result = 0 != 0;

        acquireLock(ObjectManager.globalLock);
        try {
            result = getP1P2P3CoordinatesImpl(getNativeResourceHandle(), p1 != null ? p1.array : null, p2 != null ? p2.array : null, p3 != null ? p3.array : null, p4 != null ? p4.array : null);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }

        if (result) {
            SbVec2d[] r = new SbVec2d[4];
            r[0] = p1;
            r[1] = p2;
            r[2] = p3;
            r[3] = p4;
            return r;
        }
        return null;
    }

    /**
     * Same unchecked {start, end, increment} arguments as setInlineRange, but for the z axis.
     */
    public void setZRange(int start_z, int end_z, int z_incr) {
        acquireLock(ObjectManager.globalLock);
        try {
            setZRangeImpl(getNativeResourceHandle(), start_z, end_z, z_incr);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Follows the pattern of getCrosslineRange: the three out-arrays are copied into result as
     * {start_z, end_z, z_incr}.
     */
    public int[] getZRange() {
        int[] start_z = new int[1];
        int[] end_z = new int[1];
        int[] z_incr = new int[1];

        acquireLock(ObjectManager.globalLock);
        try {
            getZRangeImpl(getNativeResourceHandle(), start_z, end_z, z_incr);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }

        int[] result = new int[3];
        result[0] = start_z[0];
        result[1] = end_z[0];
        result[2] = z_incr[0];

        return result;
    }

    /**
     * Same pattern again, returning {start_inline, end_inline, inline_incr}.
     */
    public int[] getInlineRange() {
        int[] start_inline = new int[1];
        int[] end_inline = new int[1];
        int[] inline_incr = new int[1];

        acquireLock(ObjectManager.globalLock);
        try {
            getInlineRangeImpl(getNativeResourceHandle(), start_inline, end_inline, inline_incr);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }

        int[] result = new int[3];
        result[0] = start_inline[0];
        result[1] = end_inline[0];
        result[2] = inline_incr[0];

        return result;
    }

    /**
     * Asks native code for the 2D coordinate of the trace at the given inline and crossline
     * numbers. When it reports false, null is returned rather than a zero vector.
     */
    public SbVec2d getTraceCoord(int inline_number, int cross_number) {
        SbVec2d src_trace = new SbVec2d();
        boolean result = 0 != 0;

        acquireLock(ObjectManager.globalLock);
        try {
            result = getTraceCoordImpl(getNativeResourceHandle(), inline_number, cross_number, src_trace != null ? src_trace.array : null);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }

        if (result) {
            return src_trace;
        }
        return null;
    }

    /**
     * Unlike the other getters this one has no success flag. The freshly created object is always
     * returned once native code has been given its handle to fill.
     */
    public SoVRSegyTraceHeaderBytePosition getSegyTraceHeaderBytePosition() {
        SoVRSegyTraceHeaderBytePosition dst = new SoVRSegyTraceHeaderBytePosition();

        acquireLock(ObjectManager.globalLock);
        try {
            getSegyTraceHeaderBytePositionImpl(getNativeResourceHandle(), dst.getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        return dst;
    }

    /**
     * A null argument is sent as ZeroHandle, as in setSegyFileHeader.
     */
    public void setSegyTraceHeaderBytePosition(SoVRSegyTraceHeaderBytePosition segy_trace_header_byte_pos) {
        acquireLock(ObjectManager.globalLock);
        try {
            setSegyTraceHeaderBytePositionImpl(getNativeResourceHandle(), segy_trace_header_byte_pos != null ? segy_trace_header_byte_pos.getNativeResourceHandle() : ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Allocates a new header peer and lets native code fill it, passing check_endianness through
     * unchanged. If native code reports false, the peer is dropped and null is returned.
     */
    public SoVRSegyFileHeader getSegyFileHeader(boolean check_endianness) {
        SoVRSegyFileHeader file_header = new SoVRSegyFileHeader();
        boolean result = 0 != 0;

        acquireLock(ObjectManager.globalLock);
        try {
            result = getSegyFileHeaderImpl(getNativeResourceHandle(), file_header != null ? file_header.getNativeResourceHandle() : ZeroHandle, check_endianness);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }

        if (result) {
            return file_header;
        }
        return null;
    }

    /**
     * Nothing is cached in Java, so each call goes to native code under the lock.
     */
    public int getNumTraces() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getNumTracesImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Unchecked, like the other range setters.
     */
    public void setCrosslineRange(int start_crossline, int end_crossline, int crossline_incr) {
        acquireLock(ObjectManager.globalLock);
        try {
            setCrosslineRangeImpl(getNativeResourceHandle(), start_crossline, end_crossline, crossline_incr);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public boolean isSegyRegular() {

        acquireLock(ObjectManager.globalLock);
        try {
            return isSegyRegularImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * trace_pos is passed unchecked. A false native result yields null rather than an empty trace
     * header.
     */
    public SoVRSegyTraceIdHeader getSegyTraceHeader(int trace_pos) {
        SoVRSegyTraceIdHeader trace_id_header = new SoVRSegyTraceIdHeader();
        boolean result = 0 != 0;

        acquireLock(ObjectManager.globalLock);
        try {
            result = getSegyTraceHeaderImpl(getNativeResourceHandle(), trace_pos, trace_id_header != null ? trace_id_header.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }

        if (result) {
            return trace_id_header;
        }
        return null;
    }

    private static native void setVolumeSizeVoxelsImpl(boolean voxels_size);

    /**
     * Runs before any instance exists, so it uses the global lock directly instead of acquireLock.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long ctorImpl();
    private static native String getSegyTextHeaderImpl(long handle);
    private static native int getSegyByteOrderImpl(long handle);
    private static native boolean setSegyFileHeaderImpl(long handle, long header_handle);
    private static native void setSegyByteOrderImpl(long handle, int byte_order);
    private static native void getCrosslineRangeImpl(long handle, int[] start_crossline, int[] end_crossline, int[] crossline_incr);
    private static native int getSegyAxisOrderImpl(long handle);
    private static native void setInlineRangeImpl(long handle, int start_inline, int end_inline, int inline_incr);
    private static native void setSegyAxisOrderImpl(long handle, int axis_order);
    private static native boolean getP1P2P3CoordinatesImpl(long handle, double[] p1, double[] p2, double[] p3, double[] p4);
    private static native void setZRangeImpl(long handle, int start_z, int end_z, int z_incr);
    private static native void getZRangeImpl(long handle, int[] start_z, int[] end_z, int[] z_incr);
    private static native void getInlineRangeImpl(long handle, int[] start_inline, int[] end_inline, int[] inline_incr);
    private static native boolean getTraceCoordImpl(long handle, int inline_number, int cross_number, double[] src_trace);
    private static native void getSegyTraceHeaderBytePositionImpl(long handle, long dst_handle);
    private static native void setSegyTraceHeaderBytePositionImpl(long handle, long segy_trace_header_byte_pos_handle);
    private static native boolean getSegyFileHeaderImpl(long handle, long file_header_handle, boolean check_endianness);
    private static native int getNumTracesImpl(long handle);
    private static native void setCrosslineRangeImpl(long handle, int start_crossline, int end_crossline, int crossline_incr);
    private static native boolean isSegyRegularImpl(long handle);
    private static native boolean getSegyTraceHeaderImpl(long handle, int trace_pos, long trace_id_header_handle);

    /**
     * Deprecated int mirrors read from the nested enums' private native getters. They hold the
     * same values as the matching constants' getValue.
     */
    @Deprecated
    public static final int SCAN_CONTINUE = SegyScanningResps.getSCANCONTINUE();
    @Deprecated
    public static final int SCAN_ABORT = SegyScanningResps.getSCANABORT();

    @Deprecated
    public static final int SEGY_LITTLE_ENDIAN = SegyByteOrders.getSEGYLITTLEENDIAN();
    @Deprecated
    public static final int SEGY_BIG_ENDIAN = SegyByteOrders.getSEGYBIGENDIAN();

    @Deprecated
    public static final int XYZ_AS_SAMPLE_INLINE_CROSSLINE = SegyAxisOrders.getXYZASSAMPLEINLINECROSSLINE();
    @Deprecated
    public static final int XYZ_AS_INLINE_CROSSLINE_SAMPLE = SegyAxisOrders.getXYZASINLINECROSSLINESAMPLE();
}
