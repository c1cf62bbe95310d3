/*
 * Wraps a native marker node. Construction creates the native object under a global lock, then
 * binds six public field wrappers to the node's named native fields. Marker type codes come from
 * native getters. The nested enum reads them once when it initializes, and the outer class reads
 * them again through the same getters to fill its deprecated int constants. Every code is fetched
 * from native code during class initialization, so the native library has to be loaded before
 * either class is first used. Otherwise the UnsatisfiedLinkError passes straight out of the static
 * initializer, and later uses of the class fail with NoClassDefFoundError. The enum maps int codes
 * back to constants through IntegerValuedEnumHelper, so callers can move between MarkerTypes and
 * plain int codes.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFUByte;
import com.calnedor.inventor.fields.SoMFUInt32;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.fields.SoSFVec2s;

/**
 * Subclass of SoNode whose two constructors both hand the native handle to SoNode before any field
 * lookup runs; the six public fields are final and are set exactly once per instance, in the
 * protected constructor.
 */
public class SoMarker extends SoNode {
	
	/**
	 * Each of the 90 constants, thirty per size group, carries the int returned by its own native
	 * getter, so the numbers are decided by the native library at run time and have no tie to
	 * ordinal(); code that needs the int must call getValue().
	 */
	public enum MarkerTypes implements IntegerValuedEnum {
		/**
		 * The 5_5 group; each getter name is the constant name with underscores removed, e.g.
		 * CROSS_5_5 uses getCROSS55 and PINE_TREE_LINE_5_5 uses getPINETREELINE55.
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
	        
	    /**
	     * The 7_7 group repeats the same thirty shapes in the same order as the 5_5 group, each
	     * bound to its 77 getter.
	     */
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
	        
	    /**
	     * The 9_9 group follows the same order again, so a shape keeps its offset in every group:
	     * CROSS_5_5 has ordinal 0, CROSS_7_7 ordinal 30 and CROSS_9_9 ordinal 60, while the native
	     * codes may follow any scheme.
	     */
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
		 * Called once per constant while the enum class initializes; the native getter has already
		 * run as the argument, so a getter that fails aborts initialization of the whole enum, not
		 * just one constant.
		 */
		private MarkerTypes(int value) {
			this.value = value;
		}
		
		/**
		 * Not final, but only the constructor writes it, so it keeps the code fetched at
		 * initialization; later changes on the native side are not seen here.
		 */
		private int value;
		
		/**
		 * One native getter per constant, declared in no particular order; they are private to the
		 * enum, yet the outer class's deprecated constants can call them because a top-level class
		 * may reach private members of its nested types.
		 */
		private static native int getCROSS99();
		private static native int getPLUS99();
		private static native int getSHIPFILLED77();
		private static native int getPINETREEFILLED77();
		private static native int getCAUTIONFILLED77();
		private static native int getMINUS99();
		private static native int getSTAR99();
		private static native int getY99();
		private static native int getBAR99();
		private static native int getSLASH99();
		private static native int getBACKSLASH99();
		private static native int getSHIPLINE77();
		private static native int getCIRCLEFILLED77();
		private static native int getCAUTIONLINE77();
		private static native int getSATELLITELINE77();
		private static native int getPINETREELINE77();
		private static native int getSQUAREFILLED77();
		private static native int getHOURGLASSFILLED77();
		private static native int getSATELLITEFILLED77();
		private static native int getRHOMBUSFILLED77();
		private static native int getDIAMONDFILLED77();
		private static native int getTRIANGLEFILLED77();
		private static native int getLIGHTNING99();
		private static native int getTRIANGLEFILLED99();
		private static native int getRHOMBUSFILLED99();
		private static native int getDIAMONDFILLED99();
		private static native int getCIRCLEFILLED99();
		private static native int getSQUAREFILLED99();
		private static native int getHOURGLASSFILLED99();
		private static native int getSHIPFILLED99();
		private static native int getCAUTIONFILLED99();
		private static native int getSATELLITEFILLED99();
		private static native int getPINETREEFILLED99();
		private static native int getDIAMONDLINE99();
		private static native int getTRIANGLELINE99();
		private static native int getSQUARELINE99();
		private static native int getWELL99();
		private static native int getCIRCLELINE99();
		private static native int getRHOMBUSLINE99();
		private static native int getCAUTIONLINE99();
		private static native int getSHIPLINE99();
		private static native int getPINETREELINE99();
		private static native int getHOURGLASSLINE99();
		private static native int getSATELLITELINE99();
		private static native int getHOURGLASSLINE77();
		private static native int getRHOMBUSLINE55();
		private static native int getHOURGLASSLINE55();
		private static native int getTRIANGLELINE55();
		private static native int getSQUARELINE55();
		private static native int getDIAMONDLINE55();
		private static native int getSATELLITELINE55();
		private static native int getCIRCLEFILLED55();
		private static native int getSQUAREFILLED55();
		private static native int getSHIPLINE55();
		private static native int getPINETREELINE55();
		private static native int getCAUTIONLINE55();
		private static native int getSLASH55();
		private static native int getBACKSLASH55();
		private static native int getMINUS55();
		private static native int getCROSS55();
		private static native int getPLUS55();
		private static native int getBAR55();
		private static native int getWELL55();
		private static native int getCIRCLELINE55();
		private static native int getLIGHTNING55();
		private static native int getSTAR55();
		private static native int getY55();
		private static native int getDIAMONDFILLED55();
		private static native int getY77();
		private static native int getLIGHTNING77();
		private static native int getSTAR77();
		private static native int getBACKSLASH77();
		private static native int getBAR77();
		private static native int getWELL77();
		private static native int getTRIANGLELINE77();
		private static native int getRHOMBUSLINE77();
		private static native int getDIAMONDLINE77();
		private static native int getCIRCLELINE77();
		private static native int getSQUARELINE77();
		private static native int getSATELLITEFILLED55();
		private static native int getPINETREEFILLED55();
		private static native int getHOURGLASSFILLED55();
		private static native int getTRIANGLEFILLED55();
		private static native int getRHOMBUSFILLED55();
		private static native int getCAUTIONFILLED55();
		private static native int getMINUS77();
		private static native int getSLASH77();
		private static native int getPLUS77();
		private static native int getSHIPFILLED55();
		private static native int getCROSS77();
		
		/**
		 * Kept only as an alias: it forwards to valueOf(int) and returns whatever that returns,
		 * including for a code that no constant holds.
		 */
		@Deprecated
	    public static MarkerTypes fromValue(int value) {
	        return valueOf(value);
	    }
		
	    /**
	     * This overload sits beside the compiler-generated valueOf(String); the int is boxed and
	     * passed to IntegerValuedEnumHelper.fromIntValue with the enum class. The int in
	     * SoMarker.CROSS_5_5 equals MarkerTypes.CROSS_5_5.getValue(), since both come from
	     * getCROSS55, so the deprecated ints can be passed straight in.
	     */
	    public static MarkerTypes valueOf(int value) {
	    	return IntegerValuedEnumHelper.fromIntValue(MarkerTypes.class, Integer.valueOf(value));
	    }
		
		/**
		 * Returns the code captured from the native getter at initialization; use this, not
		 * ordinal(), whenever an int code is needed, since e.g. CROSS_7_7 has ordinal 30 whatever
		 * its code is.
		 */
		public int getValue() {
	        return value;
	    }
	}
	
	/**
	 * Each deprecated int calls the same native getter as the enum constant of the same name, so
	 * the two hold equal values. The initializer is a method call, so these are not compile-time
	 * constants: callers read them at run time and do not inline them. The first such call also
	 * triggers initialization of MarkerTypes, which runs all 90 getters before this one returns.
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
     * Same pattern for the 7_7 sizes; each getter is called a second time here, so this int and
     * the enum's value agree only while the getter returns the same result on both calls.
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
     * Same pattern for the 9_9 sizes, completing the 90 deprecated ints that mirror the enum one
     * to one.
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
     * Creates the native object for the public constructor and returns its handle as a long. It
     * runs as the argument to this(...), before delegation, so the lock covers only native
     * creation and not the SoNode constructor or the field lookups that follow.
     */
    private static long ctorImplSync() {
         // Acquired outside the try, so a failure to lock never reaches the finally and never
         // unlocks a lock this thread does not hold.
         ObjectManager.globalLock.lock();
         try
         {
             // The return value is computed before the finally block runs, so the lock is released
             // after ctorImpl returns and before the handle reaches the caller.
             return ctorImpl();    
         }
         finally
         {
        	 // Runs on both return and throw, so an exception or error from the native constructor
        	 // still frees the global lock for other threads.
        	 ObjectManager.globalLock.unlock();
         }
    }

    /**
     * Native constructor; its long result is the handle passed on to the protected constructor
     * through ctorImplSync.
     */
    private static native long ctorImpl();
    
	/**
	 * Each public field wraps one native field of this node, found by the name string given in the
	 * constructor. The wrapper class passed there decides the Java type, so the declared type and
	 * the name string have to be changed together.
	 */
	public final SoMFUByte bitmap;
	public final SoMFUInt32 orderedRGBA;
	public final SoSFBool upToDown;
	public final SoSFBool isLSBFirst;
	public final SoSFVec2s size;
	public final SoSFInt32 index;
    
    /**
     * Used by the public constructor and by subclasses or package code that already hold a handle
     * and a command; SoNode receives both before anything else runs, and the lookups below then
     * read the handle back through getNativeResourceHandle().
     */
    protected SoMarker(Inventor.ConstructorCommand command, long nativeHandle) {
    	super(command, nativeHandle);
    	
    	// Called after SoNode is set up and before the six lookups; new lookups belong after this
    	// call so they keep the same order.
    	initializeFields();
    	
    	// Each lookup asks the native side for the named field's handle, then lets ObjectManager
    	// supply the wrapper of the given class for that handle. Because the fields are final,
    	// each must be assigned exactly once here, so adding a field means adding both its
    	// declaration and a lookup with its native name.
    	bitmap = ObjectManager.getManagedObjectFor(SoMFUByte.class, getFieldHandle(getNativeResourceHandle(), "bitmap"));
    	orderedRGBA = ObjectManager.getManagedObjectFor(SoMFUInt32.class, getFieldHandle(getNativeResourceHandle(), "orderedRGBA"));
    	upToDown = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "upToDown"));
    	isLSBFirst = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "isLSBFirst"));
    	size = ObjectManager.getManagedObjectFor(SoSFVec2s.class, getFieldHandle(getNativeResourceHandle(), "size"));
    	index = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "index"));
    }
    
    /**
     * Static native query that returns the class type id as a String; it is package-private, so
     * only code in this package can call it.
     */
    static native String getClassTypeId();

    /**
     * Creates a new native marker node: ctorImplSync() makes the native object under the global
     * lock, and the resulting handle is passed with CreateInstance to the shared constructor.
     */
    public SoMarker() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
