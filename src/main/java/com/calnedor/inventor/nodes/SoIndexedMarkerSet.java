/*
 * Wraps a native indexed marker-set node that extends the indexed point-set node, and keeps a
 * static marker table shared by the whole class. Marker type codes come from native getters and
 * are exposed two ways: as MarkerTypes enum values and as deprecated int constants that call the
 * same getters. Creating the node and every static call that reads or changes the marker table run
 * under ObjectManager.globalLock. The lock is taken before the native call and released in a
 * finally block, so a native exception cannot leave it held. A new node is built through
 * ctorImplSync, then the protected constructor, which binds the three marker fields by their
 * native names.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2s;
import com.calnedor.inventor.fields.SoMFFloat;
import com.calnedor.inventor.fields.SoMFInt32;
import com.calnedor.inventor.fields.SoSFFloat;

/**
 * Instance state is limited to the three bound fields. Everything about defining markers is static
 * and does not depend on which node calls it.
 */
public class SoIndexedMarkerSet extends SoIndexedPointSet {

    /**
     * Each constant's int code is fetched from its native getter while the enum class initializes.
     * The code therefore comes from the native library, not from the Java ordinal, and
     * initialization fails if those natives cannot be linked at that moment.
     */
    public enum MarkerTypes implements IntegerValuedEnum {

        /**
         * The constants form three blocks of thirty with the same names in the same order,
         * differing only in the suffix 5_5, 7_7 or 9_9. Keep the three blocks aligned when adding
         * a shape.
         */
        CROSS_5_5(getCROSS55()),
        PLUS_5_5(getPLUS55()),
        MINUS_5_5(getMINUS55()),
        SLASH_5_5(getSLASH55()),
        BACKSLASH_5_5(getBACKSLASH55()),
        BAR_5_5(getBAR55()),
        STAR_5_5(getSTAR55()),
        Y_5_5(getY55()),
        LIGHTNING_5_5(getLIGHTNING55()),
        WELL_5_5(getWELL55()),
        CIRCLE_LINE_5_5(getCIRCLELINE55()),
        SQUARE_LINE_5_5(getSQUARELINE55()),
        DIAMOND_LINE_5_5(getDIAMONDLINE55()),
        TRIANGLE_LINE_5_5(getTRIANGLELINE55()),
        RHOMBUS_LINE_5_5(getRHOMBUSLINE55()),
        HOURGLASS_LINE_5_5(getHOURGLASSLINE55()),
        SATELLITE_LINE_5_5(getSATELLITELINE55()),
        PINE_TREE_LINE_5_5(getPINETREELINE55()),
        CAUTION_LINE_5_5(getCAUTIONLINE55()),
        SHIP_LINE_5_5(getSHIPLINE55()),
        CIRCLE_FILLED_5_5(getCIRCLEFILLED55()),
        SQUARE_FILLED_5_5(getSQUAREFILLED55()),
        DIAMOND_FILLED_5_5(getDIAMONDFILLED55()),
        TRIANGLE_FILLED_5_5(getTRIANGLEFILLED55()),
        RHOMBUS_FILLED_5_5(getRHOMBUSFILLED55()),
        HOURGLASS_FILLED_5_5(getHOURGLASSFILLED55()),
        SATELLITE_FILLED_5_5(getSATELLITEFILLED55()),
        PINE_TREE_FILLED_5_5(getPINETREEFILLED55()),
        CAUTION_FILLED_5_5(getCAUTIONFILLED55()),
        SHIP_FILLED_5_5(getSHIPFILLED55()),
        CROSS_7_7(getCROSS77()),
        PLUS_7_7(getPLUS77()),
        MINUS_7_7(getMINUS77()),
        SLASH_7_7(getSLASH77()),
        BACKSLASH_7_7(getBACKSLASH77()),
        BAR_7_7(getBAR77()),
        STAR_7_7(getSTAR77()),
        Y_7_7(getY77()),
        LIGHTNING_7_7(getLIGHTNING77()),
        WELL_7_7(getWELL77()),
        CIRCLE_LINE_7_7(getCIRCLELINE77()),
        SQUARE_LINE_7_7(getSQUARELINE77()),
        DIAMOND_LINE_7_7(getDIAMONDLINE77()),
        TRIANGLE_LINE_7_7(getTRIANGLELINE77()),
        RHOMBUS_LINE_7_7(getRHOMBUSLINE77()),
        HOURGLASS_LINE_7_7(getHOURGLASSLINE77()),
        SATELLITE_LINE_7_7(getSATELLITELINE77()),
        PINE_TREE_LINE_7_7(getPINETREELINE77()),
        CAUTION_LINE_7_7(getCAUTIONLINE77()),
        SHIP_LINE_7_7(getSHIPLINE77()),
        CIRCLE_FILLED_7_7(getCIRCLEFILLED77()),
        SQUARE_FILLED_7_7(getSQUAREFILLED77()),
        DIAMOND_FILLED_7_7(getDIAMONDFILLED77()),
        TRIANGLE_FILLED_7_7(getTRIANGLEFILLED77()),
        RHOMBUS_FILLED_7_7(getRHOMBUSFILLED77()),
        HOURGLASS_FILLED_7_7(getHOURGLASSFILLED77()),
        SATELLITE_FILLED_7_7(getSATELLITEFILLED77()),
        PINE_TREE_FILLED_7_7(getPINETREEFILLED77()),
        CAUTION_FILLED_7_7(getCAUTIONFILLED77()),
        SHIP_FILLED_7_7(getSHIPFILLED77()),
        CROSS_9_9(getCROSS99()),
        PLUS_9_9(getPLUS99()),
        MINUS_9_9(getMINUS99()),
        SLASH_9_9(getSLASH99()),
        BACKSLASH_9_9(getBACKSLASH99()),
        BAR_9_9(getBAR99()),
        STAR_9_9(getSTAR99()),
        Y_9_9(getY99()),
        LIGHTNING_9_9(getLIGHTNING99()),
        WELL_9_9(getWELL99()),
        CIRCLE_LINE_9_9(getCIRCLELINE99()),
        SQUARE_LINE_9_9(getSQUARELINE99()),
        DIAMOND_LINE_9_9(getDIAMONDLINE99()),
        TRIANGLE_LINE_9_9(getTRIANGLELINE99()),
        RHOMBUS_LINE_9_9(getRHOMBUSLINE99()),
        HOURGLASS_LINE_9_9(getHOURGLASSLINE99()),
        SATELLITE_LINE_9_9(getSATELLITELINE99()),
        PINE_TREE_LINE_9_9(getPINETREELINE99()),
        CAUTION_LINE_9_9(getCAUTIONLINE99()),
        SHIP_LINE_9_9(getSHIPLINE99()),
        CIRCLE_FILLED_9_9(getCIRCLEFILLED99()),
        SQUARE_FILLED_9_9(getSQUAREFILLED99()),
        DIAMOND_FILLED_9_9(getDIAMONDFILLED99()),
        TRIANGLE_FILLED_9_9(getTRIANGLEFILLED99()),
        RHOMBUS_FILLED_9_9(getRHOMBUSFILLED99()),
        HOURGLASS_FILLED_9_9(getHOURGLASSFILLED99()),
        SATELLITE_FILLED_9_9(getSATELLITEFILLED99()),
        PINE_TREE_FILLED_9_9(getPINETREEFILLED99()),
        CAUTION_FILLED_9_9(getCAUTIONFILLED99()),
        SHIP_FILLED_9_9(getSHIPFILLED99());
        /**
         * Holds the native code returned by the getter named in the constant's declaration;
         * getValue returns it unchanged.
         */
        private int value;

        /**
         * Receives the result of a native getter call made during enum initialization, so it runs
         * once per constant.
         */
        MarkerTypes(int _value) {
            value = _value;
        }

        /**
         * These getters appear in no particular order, and the order does not matter because each
         * is called by name. Each is called once by its enum constant and once by the matching
         * deprecated constant in the outer class.
         */
        private native static int getCROSS99();

        private native static int getCROSS77();

        private native static int getPLUS55();

        private native static int getPLUS99();

        private native static int getSHIPFILLED77();

        private native static int getPINETREEFILLED77();

        private native static int getCAUTIONFILLED77();

        private native static int getMINUS99();

        private native static int getSTAR99();

        private native static int getWELL55();

        private native static int getY99();

        private native static int getBAR99();

        private native static int getSHIPFILLED99();

        private native static int getMINUS55();

        private native static int getCAUTIONFILLED99();

        private native static int getSLASH99();

        private native static int getPLUS77();

        private native static int getBACKSLASH99();

        private native static int getSATELLITEFILLED99();

        private native static int getPINETREEFILLED99();

        private native static int getDIAMONDLINE99();

        private native static int getTRIANGLELINE99();

        private native static int getSQUARELINE99();

        private native static int getCIRCLEFILLED55();

        private native static int getSQUARELINE55();

        private native static int getWELL99();

        private native static int getCIRCLELINE99();

        private native static int getRHOMBUSLINE99();

        private native static int getCAUTIONLINE99();

        private native static int getSHIPLINE99();

        private native static int getPINETREELINE99();

        private native static int getHOURGLASSLINE99();

        private native static int getCROSS55();

        private native static int getSATELLITELINE99();

        private native static int getHOURGLASSLINE77();

        private native static int getRHOMBUSLINE55();

        private native static int getHOURGLASSLINE55();

        private native static int getY55();

        private native static int getTRIANGLELINE55();

        private native static int getSQUARELINE77();

        private native static int getDIAMONDLINE55();

        private native static int getSATELLITELINE55();

        private native static int getCIRCLELINE55();

        private native static int getBAR55();

        private native static int getDIAMONDFILLED55();

        private native static int getSQUAREFILLED55();

        private native static int getSHIPLINE55();

        private native static int getHOURGLASSFILLED77();

        private native static int getPINETREELINE55();

        private native static int getSATELLITEFILLED77();

        private native static int getCAUTIONLINE55();

        private native static int getSLASH55();

        private native static int getRHOMBUSFILLED77();

        private native static int getTRIANGLEFILLED99();

        private native static int getBACKSLASH55();

        private native static int getSATELLITEFILLED55();

        private native static int getTRIANGLEFILLED77();

        private native static int getLIGHTNING99();

        private native static int getRHOMBUSFILLED55();

        private native static int getCIRCLEFILLED77();

        private native static int getCIRCLELINE77();

        private native static int getPINETREEFILLED55();

        private native static int getBAR77();

        private native static int getHOURGLASSFILLED55();

        private native static int getRHOMBUSFILLED99();

        private native static int getTRIANGLEFILLED55();

        private native static int getSTAR77();

        private native static int getBACKSLASH77();

        private native static int getMINUS77();

        private native static int getRHOMBUSLINE77();

        private native static int getDIAMONDLINE77();

        private native static int getCAUTIONFILLED55();

        private native static int getSLASH77();

        private native static int getLIGHTNING77();

        private native static int getDIAMONDFILLED99();

        private native static int getCIRCLEFILLED99();

        private native static int getTRIANGLELINE77();

        private native static int getSQUAREFILLED99();

        private native static int getSTAR55();

        private native static int getPINETREELINE77();

        private native static int getSATELLITELINE77();

        private native static int getHOURGLASSFILLED99();

        private native static int getSHIPLINE77();

        private native static int getSQUAREFILLED77();

        private native static int getLIGHTNING55();

        private native static int getCAUTIONLINE77();

        private native static int getY77();

        private native static int getWELL77();

        private native static int getSHIPFILLED55();

        private native static int getDIAMONDFILLED77();

        /**
         * Kept only as a deprecated alias; it forwards to valueOf(int) and adds no behaviour of
         * its own.
         */
        @Deprecated
        public static MarkerTypes fromValue(int value) {
            return valueOf(value);
        }

        /**
         * This int overload sits beside the compiler-generated valueOf(String). It looks a
         * constant up by its native code through IntegerValuedEnumHelper, not by name, so
         * valueOf(MarkerTypes.CROSS_5_5.getValue()) leads back to that constant's code.
         */
        public static MarkerTypes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(MarkerTypes.class, value);
        }

        /**
         * Returns the stored native code, not ordinal(). Code that passes marker types to native
         * code or to int fields should use this value.
         */
        @Override
        public int getValue() {
            return value;
        }
    }

    /**
     * Each deprecated int constant calls the same native getter as its enum twin. Reading
     * CROSS_5_5 yields MarkerTypes.CROSS_5_5.getValue() as long as the getter returns the same
     * number on both calls. Calling MarkerTypes.getCROSS55() initializes MarkerTypes first, so all
     * ninety enum getters run before this first outer constant gets its value.
     */
    @Deprecated
    public static final int CROSS_5_5 = MarkerTypes.getCROSS55();

    @Deprecated
    public static final int PLUS_5_5 = MarkerTypes.getPLUS55();

    @Deprecated
    public static final int MINUS_5_5 = MarkerTypes.getMINUS55();

    @Deprecated
    public static final int SLASH_5_5 = MarkerTypes.getSLASH55();

    @Deprecated
    public static final int BACKSLASH_5_5 = MarkerTypes.getBACKSLASH55();

    @Deprecated
    public static final int BAR_5_5 = MarkerTypes.getBAR55();

    @Deprecated
    public static final int STAR_5_5 = MarkerTypes.getSTAR55();

    @Deprecated
    public static final int Y_5_5 = MarkerTypes.getY55();

    @Deprecated
    public static final int LIGHTNING_5_5 = MarkerTypes.getLIGHTNING55();

    @Deprecated
    public static final int WELL_5_5 = MarkerTypes.getWELL55();

    @Deprecated
    public static final int CIRCLE_LINE_5_5 = MarkerTypes.getCIRCLELINE55();

    @Deprecated
    public static final int SQUARE_LINE_5_5 = MarkerTypes.getSQUARELINE55();

    @Deprecated
    public static final int DIAMOND_LINE_5_5 = MarkerTypes.getDIAMONDLINE55();

    @Deprecated
    public static final int TRIANGLE_LINE_5_5 = MarkerTypes.getTRIANGLELINE55();

    @Deprecated
    public static final int RHOMBUS_LINE_5_5 = MarkerTypes.getRHOMBUSLINE55();

    @Deprecated
    public static final int HOURGLASS_LINE_5_5 = MarkerTypes.getHOURGLASSLINE55();

    @Deprecated
    public static final int SATELLITE_LINE_5_5 = MarkerTypes.getSATELLITELINE55();

    @Deprecated
    public static final int PINE_TREE_LINE_5_5 = MarkerTypes.getPINETREELINE55();

    @Deprecated
    public static final int CAUTION_LINE_5_5 = MarkerTypes.getCAUTIONLINE55();

    @Deprecated
    public static final int SHIP_LINE_5_5 = MarkerTypes.getSHIPLINE55();

    @Deprecated
    public static final int CIRCLE_FILLED_5_5 = MarkerTypes.getCIRCLEFILLED55();

    @Deprecated
    public static final int SQUARE_FILLED_5_5 = MarkerTypes.getSQUAREFILLED55();

    @Deprecated
    public static final int DIAMOND_FILLED_5_5 = MarkerTypes.getDIAMONDFILLED55();

    @Deprecated
    public static final int TRIANGLE_FILLED_5_5 = MarkerTypes.getTRIANGLEFILLED55();

    @Deprecated
    public static final int RHOMBUS_FILLED_5_5 = MarkerTypes.getRHOMBUSFILLED55();

    @Deprecated
    public static final int HOURGLASS_FILLED_5_5 = MarkerTypes.getHOURGLASSFILLED55();

    @Deprecated
    public static final int SATELLITE_FILLED_5_5 = MarkerTypes.getSATELLITEFILLED55();

    @Deprecated
    public static final int PINE_TREE_FILLED_5_5 = MarkerTypes.getPINETREEFILLED55();

    @Deprecated
    public static final int CAUTION_FILLED_5_5 = MarkerTypes.getCAUTIONFILLED55();

    @Deprecated
    public static final int SHIP_FILLED_5_5 = MarkerTypes.getSHIPFILLED55();

    /**
     * The 7_7 block repeats the 5_5 pattern exactly, one deprecated constant per enum constant, in
     * the same order.
     */
    @Deprecated
    public static final int CROSS_7_7 = MarkerTypes.getCROSS77();

    @Deprecated
    public static final int PLUS_7_7 = MarkerTypes.getPLUS77();

    @Deprecated
    public static final int MINUS_7_7 = MarkerTypes.getMINUS77();

    @Deprecated
    public static final int SLASH_7_7 = MarkerTypes.getSLASH77();

    @Deprecated
    public static final int BACKSLASH_7_7 = MarkerTypes.getBACKSLASH77();

    @Deprecated
    public static final int BAR_7_7 = MarkerTypes.getBAR77();

    @Deprecated
    public static final int STAR_7_7 = MarkerTypes.getSTAR77();

    @Deprecated
    public static final int Y_7_7 = MarkerTypes.getY77();

    @Deprecated
    public static final int LIGHTNING_7_7 = MarkerTypes.getLIGHTNING77();

    @Deprecated
    public static final int WELL_7_7 = MarkerTypes.getWELL77();

    @Deprecated
    public static final int CIRCLE_LINE_7_7 = MarkerTypes.getCIRCLELINE77();

    @Deprecated
    public static final int SQUARE_LINE_7_7 = MarkerTypes.getSQUARELINE77();

    @Deprecated
    public static final int DIAMOND_LINE_7_7 = MarkerTypes.getDIAMONDLINE77();

    @Deprecated
    public static final int TRIANGLE_LINE_7_7 = MarkerTypes.getTRIANGLELINE77();

    @Deprecated
    public static final int RHOMBUS_LINE_7_7 = MarkerTypes.getRHOMBUSLINE77();

    @Deprecated
    public static final int HOURGLASS_LINE_7_7 = MarkerTypes.getHOURGLASSLINE77();

    @Deprecated
    public static final int SATELLITE_LINE_7_7 = MarkerTypes.getSATELLITELINE77();

    @Deprecated
    public static final int PINE_TREE_LINE_7_7 = MarkerTypes.getPINETREELINE77();

    @Deprecated
    public static final int CAUTION_LINE_7_7 = MarkerTypes.getCAUTIONLINE77();

    @Deprecated
    public static final int SHIP_LINE_7_7 = MarkerTypes.getSHIPLINE77();

    @Deprecated
    public static final int CIRCLE_FILLED_7_7 = MarkerTypes.getCIRCLEFILLED77();

    @Deprecated
    public static final int SQUARE_FILLED_7_7 = MarkerTypes.getSQUAREFILLED77();

    @Deprecated
    public static final int DIAMOND_FILLED_7_7 = MarkerTypes.getDIAMONDFILLED77();

    @Deprecated
    public static final int TRIANGLE_FILLED_7_7 = MarkerTypes.getTRIANGLEFILLED77();

    @Deprecated
    public static final int RHOMBUS_FILLED_7_7 = MarkerTypes.getRHOMBUSFILLED77();

    @Deprecated
    public static final int HOURGLASS_FILLED_7_7 = MarkerTypes.getHOURGLASSFILLED77();

    @Deprecated
    public static final int SATELLITE_FILLED_7_7 = MarkerTypes.getSATELLITEFILLED77();

    @Deprecated
    public static final int PINE_TREE_FILLED_7_7 = MarkerTypes.getPINETREEFILLED77();

    @Deprecated
    public static final int CAUTION_FILLED_7_7 = MarkerTypes.getCAUTIONFILLED77();

    @Deprecated
    public static final int SHIP_FILLED_7_7 = MarkerTypes.getSHIPFILLED77();

    /**
     * The 9_9 block closes the mirror; its last constant corresponds to SHIP_FILLED_9_9 in the
     * enum.
     */
    @Deprecated
    public static final int CROSS_9_9 = MarkerTypes.getCROSS99();

    @Deprecated
    public static final int PLUS_9_9 = MarkerTypes.getPLUS99();

    @Deprecated
    public static final int MINUS_9_9 = MarkerTypes.getMINUS99();

    @Deprecated
    public static final int SLASH_9_9 = MarkerTypes.getSLASH99();

    @Deprecated
    public static final int BACKSLASH_9_9 = MarkerTypes.getBACKSLASH99();

    @Deprecated
    public static final int BAR_9_9 = MarkerTypes.getBAR99();

    @Deprecated
    public static final int STAR_9_9 = MarkerTypes.getSTAR99();

    @Deprecated
    public static final int Y_9_9 = MarkerTypes.getY99();

    @Deprecated
    public static final int LIGHTNING_9_9 = MarkerTypes.getLIGHTNING99();

    @Deprecated
    public static final int WELL_9_9 = MarkerTypes.getWELL99();

    @Deprecated
    public static final int CIRCLE_LINE_9_9 = MarkerTypes.getCIRCLELINE99();

    @Deprecated
    public static final int SQUARE_LINE_9_9 = MarkerTypes.getSQUARELINE99();

    @Deprecated
    public static final int DIAMOND_LINE_9_9 = MarkerTypes.getDIAMONDLINE99();

    @Deprecated
    public static final int TRIANGLE_LINE_9_9 = MarkerTypes.getTRIANGLELINE99();

    @Deprecated
    public static final int RHOMBUS_LINE_9_9 = MarkerTypes.getRHOMBUSLINE99();

    @Deprecated
    public static final int HOURGLASS_LINE_9_9 = MarkerTypes.getHOURGLASSLINE99();

    @Deprecated
    public static final int SATELLITE_LINE_9_9 = MarkerTypes.getSATELLITELINE99();

    @Deprecated
    public static final int PINE_TREE_LINE_9_9 = MarkerTypes.getPINETREELINE99();

    @Deprecated
    public static final int CAUTION_LINE_9_9 = MarkerTypes.getCAUTIONLINE99();

    @Deprecated
    public static final int SHIP_LINE_9_9 = MarkerTypes.getSHIPLINE99();

    @Deprecated
    public static final int CIRCLE_FILLED_9_9 = MarkerTypes.getCIRCLEFILLED99();

    @Deprecated
    public static final int SQUARE_FILLED_9_9 = MarkerTypes.getSQUAREFILLED99();

    @Deprecated
    public static final int DIAMOND_FILLED_9_9 = MarkerTypes.getDIAMONDFILLED99();

    @Deprecated
    public static final int TRIANGLE_FILLED_9_9 = MarkerTypes.getTRIANGLEFILLED99();

    @Deprecated
    public static final int RHOMBUS_FILLED_9_9 = MarkerTypes.getRHOMBUSFILLED99();

    @Deprecated
    public static final int HOURGLASS_FILLED_9_9 = MarkerTypes.getHOURGLASSFILLED99();

    @Deprecated
    public static final int SATELLITE_FILLED_9_9 = MarkerTypes.getSATELLITEFILLED99();

    @Deprecated
    public static final int PINE_TREE_FILLED_9_9 = MarkerTypes.getPINETREEFILLED99();

    @Deprecated
    public static final int CAUTION_FILLED_9_9 = MarkerTypes.getCAUTIONFILLED99();

    @Deprecated
    public static final int SHIP_FILLED_9_9 = MarkerTypes.getSHIPFILLED99();
    /**
     * Final references to Java wrappers of the node's native fields. They are assigned once in the
     * protected constructor and never reassigned, so every read and write goes through these
     * wrapper objects.
     */
    public final SoMFInt32 markerIndex;
    public final SoMFFloat markerScale;
    public final SoSFFloat markerGlobalScale;

    /**
     * Takes an existing marker by native handle; the addMarker(int, SoMarker) overload calls it
     * with either that handle or Inventor.ZeroHandle.
     */
    private native static void addMarkerImpl2(int index, long marker);

    /**
     * Creates the native node and returns its handle. It is called only through ctorImplSync,
     * which holds the global lock.
     */
    private native static long ctorImpl();

    private native static boolean removeMarkerImpl(int index);

    private native static long getMarkerImpl1(int index);

    /**
     * Same as addMarkerImpl plus a size array. The position arrives as the short array held by
     * SbVec2s, not as an object.
     */
    private native static void addMarkerImpl1(int index, short[] position, byte[] bitmap, int[] size, boolean show3D, boolean shadow);

    private native static int getNumDefinedMarkersImpl();

    /**
     * Takes the raw position array and bitmap bytes, with no size array; the five-argument
     * addMarker overload feeds it.
     */
    private native static void addMarkerImpl(int index, short[] position, byte[] bitmap, boolean show3D, boolean shadow);

    /**
     * Static so it can be evaluated inside the this(...) argument list before the Java object
     * exists. The lock covers only the native creation, not the field binding that follows in the
     * constructor.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * super(...) must run first because each field lookup asks for a field of the node identified
     * by getNativeResourceHandle(). The lookup strings must match the native field names exactly,
     * or the wrappers will not point at the intended fields.
     */
    protected SoIndexedMarkerSet(Inventor.ConstructorCommand __optionalCreateBehavior, long __optionalNativeHandle) {
        super(__optionalCreateBehavior, __optionalNativeHandle);
        // Runs before the three lookups below, keeping the same order for every construction path.
        initializeFields();
        // Resolves the native field handle by name and obtains the managed SoMFInt32 wrapper for
        // it from ObjectManager.
        markerIndex = ObjectManager.getManagedObjectFor(SoMFInt32.class, getFieldHandle(getNativeResourceHandle(), "markerIndex"));
        markerScale = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "markerScale"));
        markerGlobalScale = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "markerGlobalScale"));
    }

    /**
     * Package-private and not wrapped in the global lock, unlike the marker-table accessors below.
     */
    static native String getClassTypeId();

    /**
     * Convenience overload that defaults both show3D and shadow to true. addMarker(3, pos, bits)
     * behaves exactly like addMarker(3, pos, bits, true, true) and takes the lock there.
     */
    public static void addMarker(int index, SbVec2s position, byte[] bitmap) {
        addMarker(index, position, bitmap, true, true);
    }

    /**
     * Defaults only shadow to true; show3D is passed through as given.
     */
    public static void addMarker(int index, SbVec2s position, byte[] bitmap, boolean show3D) {
        addMarker(index, position, bitmap, show3D, true);
    }

    /**
     * Size-array variant that defaults only shadow to true, forwarding to the six-argument locked
     * overload.
     */
    public static void addMarker(int index, SbVec2s position, byte[] bitmap, int[] size, boolean show3D) {
        addMarker(index, position, bitmap, size, show3D, true);
    }

    /**
     * Size-array variant defaulting both flags to true. For example, addMarker(2, pos, bits, size)
     * becomes addMarker(2, pos, bits, size, true, true).
     */
    public static void addMarker(int index, SbVec2s position, byte[] bitmap, int[] size) {
        addMarker(index, position, bitmap, size, true, true);
    }

    /**
     * Public entry point: creates the native node under the lock, then hands the new handle to the
     * protected constructor with CreateInstance.
     */
    public SoIndexedMarkerSet() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * Reads the count of defined markers under the global lock. The count belongs to the
     * class-level table, not to any one node.
     */
    public static int getNumDefinedMarkers() {
        ObjectManager.globalLock.lock();
        try {
            return getNumDefinedMarkersImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * The native lookup and the wrapping through ObjectManager happen inside one lock hold.
     * Another thread therefore cannot remove the marker between fetching its handle and wrapping
     * it.
     */
    public static SoMarker getMarker(int markerIndex) {
        ObjectManager.globalLock.lock();
        try {
            // Wraps whatever handle getMarkerImpl1 returns; this code does no index range check
            // before the native call.
            return ObjectManager.getManagedObjectFor(SoMarker.class, getMarkerImpl1(markerIndex));
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Returns the native result directly; a false result is passed on to the caller, not raised as
     * an exception.
     */
    public static boolean removeMarker(int index) {
        ObjectManager.globalLock.lock();
        try {
            return removeMarkerImpl(index);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * A null position is forwarded as a null array instead of being dereferenced, so Java raises
     * no NullPointerException here. The bitmap array is passed through unchanged.
     */
    public static void addMarker(int index, SbVec2s position, byte[] bitmap, boolean show3D, boolean shadow) {
        ObjectManager.globalLock.lock();
        try {
            // position.array hands the vector's own short array to native code; no Java-side copy
            // is made here.
            addMarkerImpl(index, position == null ? null : position.array, bitmap, show3D, shadow);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Same locking and null handling as the five-argument form, plus the size array, which is
     * passed through unchanged.
     */
    public static void addMarker(int index, SbVec2s position, byte[] bitmap, int[] size, boolean show3D, boolean shadow) {
        ObjectManager.globalLock.lock();
        try {
            addMarkerImpl1(index, position == null ? null : position.array, bitmap, size, show3D, shadow);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Registers an already built SoMarker by native handle instead of raw position and bitmap
     * data.
     */
    public static void addMarker(int index, SoMarker marker) {
        ObjectManager.globalLock.lock();
        try {
            // A null marker maps to Inventor.ZeroHandle, so native code receives a handle value
            // rather than Java throwing on marker.getNativeResourceHandle().
            addMarkerImpl2(index, marker == null ? Inventor.ZeroHandle : marker.getNativeResourceHandle());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
}
