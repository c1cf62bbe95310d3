/*
 * Wraps a native projection object whose projection, input projection, ellipsoid, input ellipsoid,
 * coordinate system, UTM zone, UTM hemisphere and revert-coordinate settings are read and written
 * from Java. Two conversion methods each return a new SbVec3f. Every code the class uses, whether
 * a deprecated int constant or an enum constant, is read from a native getter during class
 * initialization, so the Java side keeps no numeric table of its own. Each instance method takes
 * ObjectManager.globalLock through the inherited acquireLock/releaseLock pair, passes
 * getNativeResourceHandle() to a static native Impl method and turns int results back into enums
 * through IntegerValuedEnumHelper. Static helpers and constructors lock the same global lock
 * directly.
 */
package com.calnedor.inventor.projection;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.nodes.SoProjection;

/**
 * No instance fields are declared here, so each setting lives on the native side behind the handle
 * and every getter reads it back from there rather than from a Java copy.
 */
public class SbProj4Projection extends SbProjection {
    /**
     * Common end point of the public constructors: jniResourcesPtr is the handle returned by one
     * of the ctorImpl*Sync helpers. It reaches the superclass constructor before initializeFields
     * runs, so that call only happens once the superclass has received the handle.
     */
    protected SbProj4Projection(Inventor.ConstructorCommand constructorCommand,
                             long jniResourcesPtr) {
        super(constructorCommand, jniResourcesPtr);
        initializeFields();
    }

    /**
     * Deprecated int form of CoordinateSystems.GEOCENTRIC, read through the same native getter as
     * the enum constant. Calling the enum's static getter here forces CoordinateSystems to
     * initialize first, and that needs the native methods linked; otherwise initialization fails
     * with UnsatisfiedLinkError.
     */
    @Deprecated 
    public static final int GEOCENTRIC = 
        CoordinateSystems.getGEOCENTRIC();

    @Deprecated 
    public static final int GEODETIC = 
        CoordinateSystems.getGEODETIC();

    /**
     * Count value supplied by native code and exposed just like the real codes. The enum has a
     * matching NUM_COORDINATE_SYSTEMS constant, so code that walks values() meets it as well.
     */
    @Deprecated 
    public static final int NUM_COORDINATE_SYSTEMS = 
        CoordinateSystems.getNUMCOORDINATESYSTEMS();
    /**
     * Maps each coordinate system to the int code used by native code. Codes are fixed when this
     * enum initializes, so ordinal() and getValue() need not agree, and only getValue() is ever
     * sent across the native boundary.
     */
    public enum CoordinateSystems implements IntegerValuedEnum {
        /**
         * Each argument is a native call, evaluated once per constant during enum initialization
         * in declaration order.
         */
        GEOCENTRIC(getGEOCENTRIC()),
        GEODETIC(getGEODETIC()),
        NUM_COORDINATE_SYSTEMS(getNUMCOORDINATESYSTEMS());

        private CoordinateSystems(int value) { this.value = value; }

        /**
         * Set only by the constructor; the field is not final, but no code in this enum writes it
         * afterwards.
         */
        private int value;

        /**
         * Being private static members of a nested type, these getters are also reachable from the
         * enclosing class. That is how the deprecated int constants above obtain their values.
         */
        private static native int getGEOCENTRIC();
        private static native int getGEODETIC();
        private static native int getNUMCOORDINATESYSTEMS();

        /**
         * Kept for callers of the older name; it only forwards to valueOf(int), so both return the
         * same result for any code.
         */
        @Deprecated
        public static CoordinateSystems fromValue(int value) {
            return valueOf(value);
        }

        /**
         * Overloads the implicit valueOf(String) that every enum has. Lookup by code is delegated
         * to IntegerValuedEnumHelper.fromIntValue with this class, so the result for a code that
         * no constant carries is decided there.
         */
        public static CoordinateSystems valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(CoordinateSystems.class,value);
        }

        /**
         * Returns the native code, not the ordinal. setCoordinateSystem sends exactly this value
         * to native code.
         */
        public int getValue() {
            return value;
        }
    }

    /**
     * Deprecated int forms of PredefinedEllipsoids follow, one per constant. Each repeats the
     * native call that initializes the matching enum constant, so SPHERE equals
     * PredefinedEllipsoids.SPHERE.getValue() as long as the getter returns the same code on both
     * calls.
     */
    @Deprecated 
    public static final int SPHERE = 
        PredefinedEllipsoids.getSPHERE();

    @Deprecated 
    public static final int AIRY = 
        PredefinedEllipsoids.getAIRY();

    @Deprecated 
    public static final int AIRYM = 
        PredefinedEllipsoids.getAIRYM();

    @Deprecated 
    public static final int ANDRAE = 
        PredefinedEllipsoids.getANDRAE();

    @Deprecated 
    public static final int APL = 
        PredefinedEllipsoids.getAPL();

    @Deprecated 
    public static final int AUST_SA = 
        PredefinedEllipsoids.getAUSTSA();

    @Deprecated 
    public static final int BESSEL = 
        PredefinedEllipsoids.getBESSEL();

    @Deprecated 
    public static final int BESS_NAM = 
        PredefinedEllipsoids.getBESSNAM();

    @Deprecated 
    public static final int CLRK66 = 
        PredefinedEllipsoids.getCLRK66();

    @Deprecated 
    public static final int CLRK80 = 
        PredefinedEllipsoids.getCLRK80();

    @Deprecated 
    public static final int CPM = 
        PredefinedEllipsoids.getCPM();

    @Deprecated 
    public static final int DELMBR = 
        PredefinedEllipsoids.getDELMBR();

    @Deprecated 
    public static final int ENGELIS = 
        PredefinedEllipsoids.getENGELIS();

    @Deprecated 
    public static final int EVRST30 = 
        PredefinedEllipsoids.getEVRST30();

    @Deprecated 
    public static final int EVRST48 = 
        PredefinedEllipsoids.getEVRST48();

    @Deprecated 
    public static final int EVRST56 = 
        PredefinedEllipsoids.getEVRST56();

    @Deprecated 
    public static final int EVRST69 = 
        PredefinedEllipsoids.getEVRST69();

    @Deprecated 
    public static final int EVRSTSS = 
        PredefinedEllipsoids.getEVRSTSS();

    @Deprecated 
    public static final int FSCHR60 = 
        PredefinedEllipsoids.getFSCHR60();

    @Deprecated 
    public static final int FSCHR60M = 
        PredefinedEllipsoids.getFSCHR60M();

    @Deprecated 
    public static final int FSCHR68 = 
        PredefinedEllipsoids.getFSCHR68();

    @Deprecated 
    public static final int GRS67 = 
        PredefinedEllipsoids.getGRS67();

    @Deprecated 
    public static final int GRS80 = 
        PredefinedEllipsoids.getGRS80();

    @Deprecated 
    public static final int HELMERT = 
        PredefinedEllipsoids.getHELMERT();

    @Deprecated 
    public static final int HOUGH = 
        PredefinedEllipsoids.getHOUGH();

    @Deprecated 
    public static final int IAU76 = 
        PredefinedEllipsoids.getIAU76();

    @Deprecated 
    public static final int INTL = 
        PredefinedEllipsoids.getINTL();

    @Deprecated 
    public static final int KAULA = 
        PredefinedEllipsoids.getKAULA();

    @Deprecated 
    public static final int KRASS = 
        PredefinedEllipsoids.getKRASS();

    @Deprecated 
    public static final int LERCH = 
        PredefinedEllipsoids.getLERCH();

    @Deprecated 
    public static final int MERIT = 
        PredefinedEllipsoids.getMERIT();

    @Deprecated 
    public static final int MPRTS = 
        PredefinedEllipsoids.getMPRTS();

    @Deprecated 
    public static final int NEW_INTL = 
        PredefinedEllipsoids.getNEWINTL();

    @Deprecated 
    public static final int NWL9D = 
        PredefinedEllipsoids.getNWL9D();

    @Deprecated 
    public static final int PLESSIS = 
        PredefinedEllipsoids.getPLESSIS();

    @Deprecated 
    public static final int SE_ASIA = 
        PredefinedEllipsoids.getSEASIA();

    @Deprecated 
    public static final int SGS85 = 
        PredefinedEllipsoids.getSGS85();

    @Deprecated 
    public static final int WALBECK = 
        PredefinedEllipsoids.getWALBECK();

    @Deprecated 
    public static final int WGS60 = 
        PredefinedEllipsoids.getWGS60();

    @Deprecated 
    public static final int WGS66 = 
        PredefinedEllipsoids.getWGS66();

    @Deprecated 
    public static final int WGS72 = 
        PredefinedEllipsoids.getWGS72();

    @Deprecated 
    public static final int WGS84 = 
        PredefinedEllipsoids.getWGS84();

    /**
     * Count code rather than an ellipsoid; it is read like the others and has a matching enum
     * constant.
     */
    @Deprecated 
    public static final int NUM_ELLIPSOIDS = 
        PredefinedEllipsoids.getNUMELLIPSOIDS();
    /**
     * Ellipsoid choices taken by setEllipsoid, setEllipsoidIn and getEllipsoidString and returned
     * by getEllipsoid and getEllipsoidIn. Building its 43 constants makes 43 native calls during
     * class initialization.
     */
    public enum PredefinedEllipsoids implements IntegerValuedEnum {
        SPHERE(getSPHERE()),
        AIRY(getAIRY()),
        AIRYM(getAIRYM()),
        ANDRAE(getANDRAE()),
        APL(getAPL()),
        AUST_SA(getAUSTSA()),
        BESSEL(getBESSEL()),
        BESS_NAM(getBESSNAM()),
        CLRK66(getCLRK66()),
        CLRK80(getCLRK80()),
        CPM(getCPM()),
        DELMBR(getDELMBR()),
        ENGELIS(getENGELIS()),
        EVRST30(getEVRST30()),
        EVRST48(getEVRST48()),
        EVRST56(getEVRST56()),
        EVRST69(getEVRST69()),
        EVRSTSS(getEVRSTSS()),
        FSCHR60(getFSCHR60()),
        FSCHR60M(getFSCHR60M()),
        FSCHR68(getFSCHR68()),
        GRS67(getGRS67()),
        GRS80(getGRS80()),
        HELMERT(getHELMERT()),
        HOUGH(getHOUGH()),
        IAU76(getIAU76()),
        INTL(getINTL()),
        KAULA(getKAULA()),
        KRASS(getKRASS()),
        LERCH(getLERCH()),
        MERIT(getMERIT()),
        MPRTS(getMPRTS()),
        NEW_INTL(getNEWINTL()),
        NWL9D(getNWL9D()),
        PLESSIS(getPLESSIS()),
        SE_ASIA(getSEASIA()),
        SGS85(getSGS85()),
        WALBECK(getWALBECK()),
        WGS60(getWGS60()),
        WGS66(getWGS66()),
        WGS72(getWGS72()),
        WGS84(getWGS84()),
        /**
         * Count entry, not an ellipsoid. Because it is a real enum constant, values() and
         * valueOf(int) can return it, and passing it to setEllipsoid sends the count code to
         * native code with no check on this side.
         */
        NUM_ELLIPSOIDS(getNUMELLIPSOIDS());

        /**
         * Stores the code handed in by the native getter named in each constant's declaration.
         */
        private PredefinedEllipsoids(int value) { this.value = value; }

        private int value;

        /**
         * One native getter per constant, including the count. Each is called both by the enum
         * constant and by the matching deprecated int field in the outer class.
         */
        private static native int getSPHERE();
        private static native int getAIRY();
        private static native int getAIRYM();
        private static native int getANDRAE();
        private static native int getAPL();
        private static native int getAUSTSA();
        private static native int getBESSEL();
        private static native int getBESSNAM();
        private static native int getCLRK66();
        private static native int getCLRK80();
        private static native int getCPM();
        private static native int getDELMBR();
        private static native int getENGELIS();
        private static native int getEVRST30();
        private static native int getEVRST48();
        private static native int getEVRST56();
        private static native int getEVRST69();
        private static native int getEVRSTSS();
        private static native int getFSCHR60();
        private static native int getFSCHR60M();
        private static native int getFSCHR68();
        private static native int getGRS67();
        private static native int getGRS80();
        private static native int getHELMERT();
        private static native int getHOUGH();
        private static native int getIAU76();
        private static native int getINTL();
        private static native int getKAULA();
        private static native int getKRASS();
        private static native int getLERCH();
        private static native int getMERIT();
        private static native int getMPRTS();
        private static native int getNEWINTL();
        private static native int getNWL9D();
        private static native int getPLESSIS();
        private static native int getSEASIA();
        private static native int getSGS85();
        private static native int getWALBECK();
        private static native int getWGS60();
        private static native int getWGS66();
        private static native int getWGS72();
        private static native int getWGS84();
        private static native int getNUMELLIPSOIDS();

        /**
         * Forwards to valueOf(int), so the deprecated and current lookups always agree.
         */
        @Deprecated
        public static PredefinedEllipsoids fromValue(int value) {
            return valueOf(value);
        }

        /**
         * Code-to-constant lookup through IntegerValuedEnumHelper. The getEllipsoid and
         * getEllipsoidIn methods go straight to fromIntValue with this class, so they follow the
         * same rule for unknown codes.
         */
        public static PredefinedEllipsoids valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(PredefinedEllipsoids.class,value);
        }

        /**
         * The native code for this ellipsoid; setters and getEllipsoidString pass this value,
         * never ordinal().
         */
        public int getValue() {
            return value;
        }
    }


    /**
     * Deprecated int forms of Projections follow, each computed by the same native getter as the
     * matching enum constant.
     */
    @Deprecated 
    public static final int CASSINI = 
        Projections.getCASSINI();

    @Deprecated 
    public static final int EQUAL_AREA_CYLINDRICAL = 
        Projections.getEQUALAREACYLINDRICAL();

    @Deprecated 
    public static final int COLLIGNON = 
        Projections.getCOLLIGNON();

    @Deprecated 
    public static final int CRASTER_PARABOLIC = 
        Projections.getCRASTERPARABOLIC();

    @Deprecated 
    public static final int ECKERT_I = 
        Projections.getECKERTI();

    @Deprecated 
    public static final int ECKERT_II = 
        Projections.getECKERTII();

    @Deprecated 
    public static final int ECKERT_III = 
        Projections.getECKERTIII();

    @Deprecated 
    public static final int ECKERT_IV = 
        Projections.getECKERTIV();

    @Deprecated 
    public static final int ECKERT_V = 
        Projections.getECKERTV();

    @Deprecated 
    public static final int ECKERT_VI = 
        Projections.getECKERTVI();

    @Deprecated 
    public static final int EQUIDISTANT_CYLINDRICAL = 
        Projections.getEQUIDISTANTCYLINDRICAL();

    @Deprecated 
    public static final int FAHEY = 
        Projections.getFAHEY();

    @Deprecated 
    public static final int FOUCAUT_SINUSOIDAL = 
        Projections.getFOUCAUTSINUSOIDAL();

    @Deprecated 
    public static final int GALL = 
        Projections.getGALL();

    /**
     * A field named GEOCENTRIC already exists in this class for CoordinateSystems, hence the
     * suffix. The two values come from different enums and must not be compared with each other.
     */
    @Deprecated 
    public static final int GEOCENTRIC_PROJ = 
        Projections.getGEOCENTRICPROJ();

    @Deprecated 
    public static final int HATANO_ASYMMETRICAL_EQUAL_AREA = 
        Projections.getHATANOASYMMETRICALEQUALAREA();

    @Deprecated 
    public static final int KAVRAISKY_VII = 
        Projections.getKAVRAISKYVII();

    @Deprecated 
    public static final int KROVAK = 
        Projections.getKROVAK();

    @Deprecated 
    public static final int LAMBERT_AZIMUTHAL_EQUAL_AREA = 
        Projections.getLAMBERTAZIMUTHALEQUALAREA();

    @Deprecated 
    public static final int LAT_LONG = 
        Projections.getLATLONG();

    @Deprecated 
    public static final int LONG_LAT = 
        Projections.getLONGLAT();

    @Deprecated 
    public static final int LAMBERT_EQUAL_AREA_CONIC = 
        Projections.getLAMBERTEQUALAREACONIC();

    @Deprecated 
    public static final int LOXIMUTHAL = 
        Projections.getLOXIMUTHAL();

    @Deprecated 
    public static final int MCBRYDE_THOMAS_FLAT_POLE_SINE = 
        Projections.getMCBRYDETHOMASFLATPOLESINE();

    @Deprecated 
    public static final int MCBRYDE_THOMAS_FLAT_POLAR_PARABOLIC = 
        Projections.getMCBRYDETHOMASFLATPOLARPARABOLIC();

    @Deprecated 
    public static final int MCBRYDE_THOMAS_FLAT_POLAR_QUARTIC = 
        Projections.getMCBRYDETHOMASFLATPOLARQUARTIC();

    @Deprecated 
    public static final int MCBRYDE_THOMAS_FLAT_POLAR_SINUSOIDAL = 
        Projections.getMCBRYDETHOMASFLATPOLARSINUSOIDAL();

    @Deprecated 
    public static final int MERCATOR = 
        Projections.getMERCATOR();

    @Deprecated 
    public static final int MILLER_CYLINDRICAL = 
        Projections.getMILLERCYLINDRICAL();

    @Deprecated 
    public static final int MOLLWEIDE = 
        Projections.getMOLLWEIDE();

    @Deprecated 
    public static final int NELL = 
        Projections.getNELL();

    @Deprecated 
    public static final int NELL_HAMMER = 
        Projections.getNELLHAMMER();

    @Deprecated 
    public static final int OBLIQUE_CYLINDRICAL_EQUAL_AREA = 
        Projections.getOBLIQUECYLINDRICALEQUALAREA();

    @Deprecated 
    public static final int POLYCONIC = 
        Projections.getPOLYCONIC();

    @Deprecated 
    public static final int PUTNINS_P1 = 
        Projections.getPUTNINSP1();

    @Deprecated 
    public static final int PUTNINS_P2 = 
        Projections.getPUTNINSP2();

    @Deprecated 
    public static final int PUTNINS_P3_2 = 
        Projections.getPUTNINSP32();

    @Deprecated 
    public static final int PUTNINS_P4_2 = 
        Projections.getPUTNINSP42();

    @Deprecated 
    public static final int PUTNINS_P5 = 
        Projections.getPUTNINSP5();

    @Deprecated 
    public static final int PUTNINS_P5_2 = 
        Projections.getPUTNINSP52();

    @Deprecated 
    public static final int PUTNINS_P6 = 
        Projections.getPUTNINSP6();

    @Deprecated 
    public static final int PUTNINS_P6_2 = 
        Projections.getPUTNINSP62();

    @Deprecated 
    public static final int ROBINSON = 
        Projections.getROBINSON();

    @Deprecated 
    public static final int SINUSOIDAL = 
        Projections.getSINUSOIDAL();

    @Deprecated 
    public static final int SWISS_OBL_MERCATOR = 
        Projections.getSWISSOBLMERCATOR();

    @Deprecated 
    public static final int OBLIQUE_STEREOGRAPHIC_ALTERNATIVE = 
        Projections.getOBLIQUESTEREOGRAPHICALTERNATIVE();

    @Deprecated 
    public static final int TRANSVERSE_CYLINDRICAL_EQUAL_AREA = 
        Projections.getTRANSVERSECYLINDRICALEQUALAREA();

    @Deprecated 
    public static final int TRANSVERSE_MERCATOR = 
        Projections.getTRANSVERSEMERCATOR();

    @Deprecated 
    public static final int UNIVERSAL_POLAR_STEREOGRAPHIC = 
        Projections.getUNIVERSALPOLARSTEREOGRAPHIC();

    @Deprecated 
    public static final int UNIVERSAL_TRANSVERSE_MERCATOR = 
        Projections.getUNIVERSALTRANSVERSEMERCATOR();

    @Deprecated 
    public static final int VAN_DER_GRINTEN_I = 
        Projections.getVANDERGRINTENI();

    @Deprecated 
    public static final int WAGNER_I = 
        Projections.getWAGNERI();

    @Deprecated 
    public static final int WAGNER_II = 
        Projections.getWAGNERII();

    @Deprecated 
    public static final int WAGNER_III = 
        Projections.getWAGNERIII();

    @Deprecated 
    public static final int WAGNER_IV = 
        Projections.getWAGNERIV();

    @Deprecated 
    public static final int WAGNER_V = 
        Projections.getWAGNERV();

    @Deprecated 
    public static final int WAGNER_VI = 
        Projections.getWAGNERVI();

    @Deprecated 
    public static final int WERENSKIOLD_I = 
        Projections.getWERENSKIOLDI();

    @Deprecated 
    public static final int WINKEL_I = 
        Projections.getWINKELI();

    @Deprecated 
    public static final int WINKEL_TRIPEL = 
        Projections.getWINKELTRIPEL();

    /**
     * Count code for the projection table, with a matching enum constant of the same name.
     */
    @Deprecated 
    public static final int NUM_PROJ4_PROJECTIONS = 
        Projections.getNUMPROJ4PROJECTIONS();
    /**
     * Projection choices used by setProjection, setProjectionIn, getProjectionString and
     * getProjectionName and returned by getProjection and getProjectionIn. Its 61 constants each
     * cost one native call at class initialization.
     */
    public enum Projections implements IntegerValuedEnum {
        CASSINI(getCASSINI()),
        EQUAL_AREA_CYLINDRICAL(getEQUALAREACYLINDRICAL()),
        COLLIGNON(getCOLLIGNON()),
        CRASTER_PARABOLIC(getCRASTERPARABOLIC()),
        ECKERT_I(getECKERTI()),
        ECKERT_II(getECKERTII()),
        ECKERT_III(getECKERTIII()),
        ECKERT_IV(getECKERTIV()),
        ECKERT_V(getECKERTV()),
        ECKERT_VI(getECKERTVI()),
        EQUIDISTANT_CYLINDRICAL(getEQUIDISTANTCYLINDRICAL()),
        FAHEY(getFAHEY()),
        FOUCAUT_SINUSOIDAL(getFOUCAUTSINUSOIDAL()),
        GALL(getGALL()),
        GEOCENTRIC_PROJ(getGEOCENTRICPROJ()),
        HATANO_ASYMMETRICAL_EQUAL_AREA(getHATANOASYMMETRICALEQUALAREA()),
        KAVRAISKY_VII(getKAVRAISKYVII()),
        KROVAK(getKROVAK()),
        LAMBERT_AZIMUTHAL_EQUAL_AREA(getLAMBERTAZIMUTHALEQUALAREA()),
        LAT_LONG(getLATLONG()),
        LONG_LAT(getLONGLAT()),
        LAMBERT_EQUAL_AREA_CONIC(getLAMBERTEQUALAREACONIC()),
        LOXIMUTHAL(getLOXIMUTHAL()),
        MCBRYDE_THOMAS_FLAT_POLE_SINE(getMCBRYDETHOMASFLATPOLESINE()),
        MCBRYDE_THOMAS_FLAT_POLAR_PARABOLIC(getMCBRYDETHOMASFLATPOLARPARABOLIC()),
        MCBRYDE_THOMAS_FLAT_POLAR_QUARTIC(getMCBRYDETHOMASFLATPOLARQUARTIC()),
        MCBRYDE_THOMAS_FLAT_POLAR_SINUSOIDAL(getMCBRYDETHOMASFLATPOLARSINUSOIDAL()),
        MERCATOR(getMERCATOR()),
        MILLER_CYLINDRICAL(getMILLERCYLINDRICAL()),
        MOLLWEIDE(getMOLLWEIDE()),
        NELL(getNELL()),
        NELL_HAMMER(getNELLHAMMER()),
        OBLIQUE_CYLINDRICAL_EQUAL_AREA(getOBLIQUECYLINDRICALEQUALAREA()),
        POLYCONIC(getPOLYCONIC()),
        PUTNINS_P1(getPUTNINSP1()),
        PUTNINS_P2(getPUTNINSP2()),
        PUTNINS_P3_2(getPUTNINSP32()),
        PUTNINS_P4_2(getPUTNINSP42()),
        PUTNINS_P5(getPUTNINSP5()),
        PUTNINS_P5_2(getPUTNINSP52()),
        PUTNINS_P6(getPUTNINSP6()),
        PUTNINS_P6_2(getPUTNINSP62()),
        ROBINSON(getROBINSON()),
        SINUSOIDAL(getSINUSOIDAL()),
        SWISS_OBL_MERCATOR(getSWISSOBLMERCATOR()),
        OBLIQUE_STEREOGRAPHIC_ALTERNATIVE(getOBLIQUESTEREOGRAPHICALTERNATIVE()),
        TRANSVERSE_CYLINDRICAL_EQUAL_AREA(getTRANSVERSECYLINDRICALEQUALAREA()),
        TRANSVERSE_MERCATOR(getTRANSVERSEMERCATOR()),
        UNIVERSAL_POLAR_STEREOGRAPHIC(getUNIVERSALPOLARSTEREOGRAPHIC()),
        UNIVERSAL_TRANSVERSE_MERCATOR(getUNIVERSALTRANSVERSEMERCATOR()),
        VAN_DER_GRINTEN_I(getVANDERGRINTENI()),
        WAGNER_I(getWAGNERI()),
        WAGNER_II(getWAGNERII()),
        WAGNER_III(getWAGNERIII()),
        WAGNER_IV(getWAGNERIV()),
        WAGNER_V(getWAGNERV()),
        WAGNER_VI(getWAGNERVI()),
        WERENSKIOLD_I(getWERENSKIOLDI()),
        WINKEL_I(getWINKELI()),
        WINKEL_TRIPEL(getWINKELTRIPEL()),
        /**
         * Count entry, not a projection; values() includes it, and
         * setProjection(NUM_PROJ4_PROJECTIONS) is not rejected on the Java side.
         */
        NUM_PROJ4_PROJECTIONS(getNUMPROJ4PROJECTIONS());

        /**
         * Stores the native code supplied in each constant's declaration.
         */
        private Projections(int value) { this.value = value; }

        private int value;

        /**
         * Native source of every projection code; nothing in Java fixes these numbers.
         */
        private static native int getCASSINI();
        private static native int getEQUALAREACYLINDRICAL();
        private static native int getCOLLIGNON();
        private static native int getCRASTERPARABOLIC();
        private static native int getECKERTI();
        private static native int getECKERTII();
        private static native int getECKERTIII();
        private static native int getECKERTIV();
        private static native int getECKERTV();
        private static native int getECKERTVI();
        private static native int getEQUIDISTANTCYLINDRICAL();
        private static native int getFAHEY();
        private static native int getFOUCAUTSINUSOIDAL();
        private static native int getGALL();
        private static native int getGEOCENTRICPROJ();
        private static native int getHATANOASYMMETRICALEQUALAREA();
        private static native int getKAVRAISKYVII();
        private static native int getKROVAK();
        private static native int getLAMBERTAZIMUTHALEQUALAREA();
        private static native int getLATLONG();
        private static native int getLONGLAT();
        private static native int getLAMBERTEQUALAREACONIC();
        private static native int getLOXIMUTHAL();
        private static native int getMCBRYDETHOMASFLATPOLESINE();
        private static native int getMCBRYDETHOMASFLATPOLARPARABOLIC();
        private static native int getMCBRYDETHOMASFLATPOLARQUARTIC();
        private static native int getMCBRYDETHOMASFLATPOLARSINUSOIDAL();
        private static native int getMERCATOR();
        private static native int getMILLERCYLINDRICAL();
        private static native int getMOLLWEIDE();
        private static native int getNELL();
        private static native int getNELLHAMMER();
        private static native int getOBLIQUECYLINDRICALEQUALAREA();
        private static native int getPOLYCONIC();
        private static native int getPUTNINSP1();
        private static native int getPUTNINSP2();
        private static native int getPUTNINSP32();
        private static native int getPUTNINSP42();
        private static native int getPUTNINSP5();
        private static native int getPUTNINSP52();
        private static native int getPUTNINSP6();
        private static native int getPUTNINSP62();
        private static native int getROBINSON();
        private static native int getSINUSOIDAL();
        private static native int getSWISSOBLMERCATOR();
        private static native int getOBLIQUESTEREOGRAPHICALTERNATIVE();
        private static native int getTRANSVERSECYLINDRICALEQUALAREA();
        private static native int getTRANSVERSEMERCATOR();
        private static native int getUNIVERSALPOLARSTEREOGRAPHIC();
        private static native int getUNIVERSALTRANSVERSEMERCATOR();
        private static native int getVANDERGRINTENI();
        private static native int getWAGNERI();
        private static native int getWAGNERII();
        private static native int getWAGNERIII();
        private static native int getWAGNERIV();
        private static native int getWAGNERV();
        private static native int getWAGNERVI();
        private static native int getWERENSKIOLDI();
        private static native int getWINKELI();
        private static native int getWINKELTRIPEL();
        private static native int getNUMPROJ4PROJECTIONS();

        /**
         * Older name that only forwards to valueOf(int).
         */
        @Deprecated
        public static Projections fromValue(int value) {
            return valueOf(value);
        }

        /**
         * Same delegation as the other enums; getProjection and getProjectionIn rely on
         * fromIntValue with this class too.
         */
        public static Projections valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(Projections.class,value);
        }

        /**
         * The code sent by setProjection and setProjectionIn and by the static string and name
         * lookups.
         */
        public int getValue() {
            return value;
        }
    }


    /**
     * Static, so there is no instance lock helper to use; globalLock is taken directly. A null
     * proj throws NullPointerException from getValue() while the lock is held, and the finally
     * block still releases it.
     */
    public static String getProjectionString(Projections proj) {
        // lock() is called before try, so if it fails, finally never unlocks a lock this thread
        // does not hold.
        ObjectManager.globalLock.lock();
        try {
            return getProjectionStringImpl(proj.getValue());
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * The native int is converted by IntegerValuedEnumHelper, so a code that no
     * PredefinedEllipsoids constant carries is handled by that helper rather than here.
     */
    public PredefinedEllipsoids getEllipsoidIn() {
        acquireLock(ObjectManager.globalLock);
        try {
            return IntegerValuedEnumHelper.fromIntValue(PredefinedEllipsoids.class,getEllipsoidInImpl(getNativeResourceHandle()));
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Separate native call from getProjectionString, although both take the same code. For
     * example, getProjectionName(Projections.MERCATOR) sends MERCATOR.getValue() under the global
     * lock.
     */
    public static String getProjectionName(Projections proj) {
        ObjectManager.globalLock.lock();
        try {
            return getProjectionNameImpl(proj.getValue());
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Writes the input ellipsoid, which is read back by getEllipsoidIn; it is distinct from the
     * one set by setEllipsoid. A null ellipsoid fails in getValue() before any native call, and
     * the lock is still released.
     */
    public void setEllipsoidIn(PredefinedEllipsoids ellipsoid) {
        acquireLock(ObjectManager.globalLock);
        try {
            setEllipsoidInImpl(getNativeResourceHandle(), ellipsoid.getValue());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }

    }

    /**
     * The native object must exist before this(...) runs, and a constructor can execute nothing
     * ahead of this(...). Locking and creation therefore happen inside the static ctorImpl1Sync,
     * evaluated as an argument.
     */
    public SbProj4Projection(SoProjection parent) {
        this(ConstructorCommand.CreateInstance,ctorImpl1Sync(parent));
    }

    /**
     * Creates a native object with no parent or source through ctorImplSync, under the same lock.
     */
    public SbProj4Projection() {
        this(ConstructorCommand.CreateInstance,ctorImplSync());
    }

    /**
     * Reads the zone last stored on the native object, for example by setUTMZone.
     */
    public int getUTMZone() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getUTMZoneImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Current ellipsoid, as opposed to the input one from getEllipsoidIn; both convert through
     * PredefinedEllipsoids.
     */
    public PredefinedEllipsoids getEllipsoid() {
        acquireLock(ObjectManager.globalLock);
        try {
            return IntegerValuedEnumHelper.fromIntValue(PredefinedEllipsoids.class,getEllipsoidImpl(getNativeResourceHandle()));
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Counterpart of getEllipsoid. It sends ellipsoid.getValue(), so passing NUM_ELLIPSOIDS sends
     * the count code.
     */
    public void setEllipsoid(PredefinedEllipsoids ellipsoid) {
        acquireLock(ObjectManager.globalLock);
        try {
            setEllipsoidImpl(getNativeResourceHandle(), ellipsoid.getValue());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }

    }

    /**
     * Copy constructor. The source's handle is read inside ctorImpl2Sync under the global lock, so
     * the native copy is made while no other locked call can change the source.
     */
    public SbProj4Projection(SbProj4Projection project) {
        this(ConstructorCommand.CreateInstance,ctorImpl2Sync(project));
    }

    /**
     * Static lookup by code that needs no instance, locking globalLock directly like
     * getProjectionString.
     */
    public static String getEllipsoidString(PredefinedEllipsoids ellipsoid) {
        ObjectManager.globalLock.lock();
        try {
            return getEllipsoidStringImpl(ellipsoid.getValue());
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Returns the hemisphere flag held natively; it pairs with setUTMSouth.
     */
    public boolean isUTMSouth() {
        acquireLock(ObjectManager.globalLock);
        try {
            return isUTMSouthImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Sets the input projection that getProjectionIn reads back, independent of setProjection.
     */
    public void setProjectionIn(Projections proj) {
        acquireLock(ObjectManager.globalLock);
        try {
            setProjectionInImpl(getNativeResourceHandle(), proj.getValue());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }

    }

    /**
     * Stores the flag natively; isRevertCoordNeeded is a separate native query and is not simply a
     * read-back of this value.
     */
    public void setRevertCoord(boolean v) {
        acquireLock(ObjectManager.globalLock);
        try {
            setRevertCoordImpl(getNativeResourceHandle(), v);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }

    }

    /**
     * The int goes through unchecked; any range rule for zones is applied, if at all, by native
     * code.
     */
    public void setUTMZone(int v) {
        acquireLock(ObjectManager.globalLock);
        try {
            setUTMZoneImpl(getNativeResourceHandle(), v);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }

    }

    /**
     * Stores the hemisphere flag that isUTMSouth later returns.
     */
    public void setUTMSouth(boolean v) {
        acquireLock(ObjectManager.globalLock);
        try {
            setUTMSouthImpl(getNativeResourceHandle(), v);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }

    }

    /**
     * Converts the native input-projection code with fromIntValue(Projections.class, ...), the
     * same path valueOf(int) uses.
     */
    public Projections getProjectionIn() {
        acquireLock(ObjectManager.globalLock);
        try {
            return IntegerValuedEnumHelper.fromIntValue(Projections.class,getProjectionInImpl(getNativeResourceHandle()));
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Current projection as set by setProjection, converted from its native code.
     */
    public Projections getProjection() {
        acquireLock(ObjectManager.globalLock);
        try {
            return IntegerValuedEnumHelper.fromIntValue(Projections.class,getProjectionImpl(getNativeResourceHandle()));
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Reads the coordinate-system code and maps it to CoordinateSystems, the enum also used by
     * setCoordinateSystem.
     */
    public CoordinateSystems getCoordinateSystem() {
        acquireLock(ObjectManager.globalLock);
        try {
            return IntegerValuedEnumHelper.fromIntValue(CoordinateSystems.class,getCoordinateSystemImpl(getNativeResourceHandle()));
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Takes no input point. Each call allocates a new SbVec3f, hands its array to native code, and
     * returns the vector with whatever that call leaves in the array, so callers own the result
     * and repeated calls never share storage.
     */
    public SbVec3f toGeocentric() {
        // Allocated before locking, so the global lock covers only the native call.
        SbVec3f pos = new SbVec3f();
        acquireLock(ObjectManager.globalLock);
        try {
            toGeocentricImpl(getNativeResourceHandle(), (pos != null) ? pos.array : null);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
        // Returned after the lock is released; the vector is local to this call, so no other
        // thread has seen it.
        return pos;
    }

    /**
     * A null coord throws NullPointerException from getValue() inside try, and the finally block
     * still releases the lock.
     */
    public void setCoordinateSystem(CoordinateSystems coord) {
        acquireLock(ObjectManager.globalLock);
        try {
            setCoordinateSystemImpl(getNativeResourceHandle(), coord.getValue());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }

    }

    /**
     * Native query answered from the object's current settings, under the global lock like every
     * other instance call.
     */
    public boolean isRevertCoordNeeded() {
        acquireLock(ObjectManager.globalLock);
        try {
            return isRevertCoordNeededImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Counterpart of getProjection; only the code from proj.getValue() reaches native code.
     */
    public void setProjection(Projections proj) {
        acquireLock(ObjectManager.globalLock);
        try {
            setProjectionImpl(getNativeResourceHandle(), proj.getValue());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }

    }

    /**
     * Mirrors toGeocentric: a new SbVec3f per call whose array is passed to toGeodeticImpl,
     * returned after the lock is released.
     */
    public SbVec3f toGeodetic() {
        SbVec3f pos = new SbVec3f();
        acquireLock(ObjectManager.globalLock);
        try {
            toGeodeticImpl(getNativeResourceHandle(), (pos != null) ? pos.array : null);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
        return pos;
    }


    /**
     * Native counterparts of the public methods. Instance variants take the native handle as
     * _this, and enum arguments arrive as the ints from getValue().
     */
    private static native String getProjectionStringImpl(int proj);
    private static native int getEllipsoidInImpl(long _this);
    private static native String getProjectionNameImpl(int proj);
    private static native void setEllipsoidInImpl(long _this,int ellips);
    /**
     * Returns the handle of a newly created native object, built from the parent's handle.
     */
    private static native long ctorImpl1(long parent);

    /**
     * A null parent becomes Inventor.ZeroHandle instead of a Java-side failure; what a zero handle
     * means is left to native code. The lock is held around creation because a constructor cannot
     * take it before calling this(...).
     */
    private static long ctorImpl1Sync(SoProjection parent) {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl1((parent != null) ? parent.getNativeResourceHandle() : Inventor.ZeroHandle);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * No-argument native creation, returning the new object's handle.
     */
    private static native long ctorImpl();

    /**
     * Wraps ctorImpl in the global lock, following the same pattern as the other ctor helpers.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native int getUTMZoneImpl(long _this);
    private static native int getEllipsoidImpl(long _this);
    private static native void setEllipsoidImpl(long _this,int ellips);
    /**
     * Creates a native object from an existing one's handle and returns the new handle.
     */
    private static native long ctorImpl2(long project);

    /**
     * A null source maps to Inventor.ZeroHandle, as ctorImpl1Sync does with a null parent.
     */
    private static long ctorImpl2Sync(SbProj4Projection project) {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl2((project != null) ? project.getNativeResourceHandle() : Inventor.ZeroHandle);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Static lookup by ellipsoid code, reached only through getEllipsoidString.
     */
    private static native String getEllipsoidStringImpl(int ellips);
    private static native boolean isUTMSouthImpl(long _this);
    private static native void setProjectionInImpl(long _this,int proj);
    private static native void setRevertCoordImpl(long _this,boolean v);
    private static native void setUTMZoneImpl(long _this,int v);
    private static native void setUTMSouthImpl(long _this,boolean v);
    private static native int getProjectionInImpl(long _this);
    private static native int getProjectionImpl(long _this);
    private static native int getCoordinateSystemImpl(long _this);
    /**
     * pt is the array field of the SbVec3f created in toGeocentric, so any values written into it
     * are seen through that same field without a copy back.
     */
    private static native void toGeocentricImpl(long _this,float[] pt);
    private static native void setCoordinateSystemImpl(long _this,int coord);
    private static native boolean isRevertCoordNeededImpl(long _this);
    private static native void setProjectionImpl(long _this,int proj);
    /**
     * Receives the array field of the vector created in toGeodetic, in the same way as
     * toGeocentricImpl.
     */
    private static native void toGeodeticImpl(long _this,float[] pt);

}
