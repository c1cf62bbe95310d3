/*
 * Wraps a native measure object that is built from one entry of a fixed catalogue of predefined
 * measures. It exposes that catalogue as a nested enum whose integer codes are read from native
 * getters when the enum class initializes. Construction goes through a native constructor called
 * under ObjectManager.globalLock, which returns a long handle. The protected constructor passes
 * that handle to the superclass and then binds the predefinedMeasure field wrapper to the native
 * field of the same name. The deprecated int constants repeat the enum codes for callers that pass
 * raw integers, and getName turns an enum entry into text through native code under the same lock.
 * Both class initializers call native methods, so the native library must be linked before either
 * class is first used.
 */
package com.calnedor.imageviz.nodes.measures;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;

/**
 * Node wrapper whose native peer is created by ctorImpl or ctorImpl1 and handed to SoDataMeasure
 * as a long handle. Static initialization of this class evaluates every deprecated int below, and
 * each of those calls a native getter of PredefinedMeasures, so the first access to this class
 * already depends on the native side.
 */
public class SoDataMeasurePredefined extends SoDataMeasure {



    /**
     * Catalogue of measure identifiers whose integer codes live in native code: each constant's
     * argument is a private native getter, called once during enum initialization, and the
     * constructor stores the result in value. ordinal() follows declaration order here and is
     * unrelated to getValue(), so code that talks to native code passes getValue(), as
     * ctorImpl1Sync and getName do, rather than ordinal(). Reordering or inserting constants
     * changes ordinal() and compareTo() but not the codes.
     */
    public enum PredefinedMeasures implements IntegerValuedEnum {
        /**
         * Constants are created in declaration order, so getUNDEFINED is the first native getter
         * called during enum initialization. If the native library is not linked, the
         * UnsatisfiedLinkError is thrown here, initialization of the enum fails, and later uses of
         * the enum fail as well.
         */
        UNDEFINED(getUNDEFINED()),
        ANISOTROPY(getANISOTROPY()),
        /**
         * Getter names drop the constant's underscores, e.g. AREA_2D reads getAREA2D and
         * EIGEN_VALUE3_3D reads getEIGENVALUE33D. A new constant needs a matching private native
         * getter below, and the native side must export that function or enum initialization fails
         * at run time even though the class compiles.
         */
        AREA_2D(getAREA2D()),
        AREA_3D(getAREA3D()),
        VOLUME_FRACTION(getVOLUMEFRACTION()),
        BARYCENTERX(getBARYCENTERX()),
        BARYCENTERY(getBARYCENTERY()),
        BARYCENTERZ(getBARYCENTERZ()),
        MOMENT2X(getMOMENT2X()),
        MOMENT2Y(getMOMENT2Y()),
        MOMENT2Z(getMOMENT2Z()),
        MOMENTXY(getMOMENTXY()),
        MOMENTXZ(getMOMENTXZ()),
        MOMENTYZ(getMOMENTYZ()),
        /**
         * BORDER_VOXEL_COUNT here and BOUNDARY_VOXEL_COUNT further down are separate constants
         * read from separate getters. They share a code only if those two native getters happen to
         * return the same int.
         */
        BORDER_VOXEL_COUNT(getBORDERVOXELCOUNT()),
        BOUNDING_BOX_DX(getBOUNDINGBOXDX()),
        BOUNDING_BOX_DY(getBOUNDINGBOXDY()),
        BOUNDING_BOX_DZ(getBOUNDINGBOXDZ()),
        BOUNDING_BOX_OX(getBOUNDINGBOXOX()),
        BOUNDING_BOX_OY(getBOUNDINGBOXOY()),
        BOUNDING_BOX_OZ(getBOUNDINGBOXOZ()),
        SMOOTH_CIRCLE_DIFFERENCE_2D(getSMOOTHCIRCLEDIFFERENCE2D()),
        CONVEX_AREA_2D(getCONVEXAREA2D()),
        CONVEX_PERIMETER_2D(getCONVEXPERIMETER2D()),
        CROFTON_PERIMETER_2D(getCROFTONPERIMETER2D()),
        NEIGHBOR_DISTANCE_2D(getNEIGHBORDISTANCE2D()),
        EIGEN_VALUE1(getEIGENVALUE1()),
        EIGEN_VALUE2(getEIGENVALUE2()),
        EIGEN_VALUE3_3D(getEIGENVALUE33D()),
        EIGEN_VECTOR1X(getEIGENVECTOR1X()),
        EIGEN_VECTOR1Y(getEIGENVECTOR1Y()),
        EIGEN_VECTOR1Z_3D(getEIGENVECTOR1Z3D()),
        EIGEN_VECTOR2X(getEIGENVECTOR2X()),
        EIGEN_VECTOR2Y(getEIGENVECTOR2Y()),
        EIGEN_VECTOR2Z_3D(getEIGENVECTOR2Z3D()),
        EIGEN_VECTOR3X_3D(getEIGENVECTOR3X3D()),
        EIGEN_VECTOR3Y_3D(getEIGENVECTOR3Y3D()),
        EIGEN_VECTOR3Z_3D(getEIGENVECTOR3Z3D()),
        ENCLOSING_ELLIPSE_DIFFERENCE_2D(getENCLOSINGELLIPSEDIFFERENCE2D()),
        ELONGATION(getELONGATION()),
        ENCLOSING_CIRCLE_DIFFERENCE_2D(getENCLOSINGCIRCLEDIFFERENCE2D()),
        EQUIVALENT_DIAMETER(getEQUIVALENTDIAMETER()),
        EULER_2D(getEULER2D()),
        EULER_3D(getEULER3D()),
        ECCENTRICITY_2D(getECCENTRICITY2D()),
        EXTENT_MAX1(getEXTENTMAX1()),
        EXTENT_MAX2(getEXTENTMAX2()),
        EXTENT_MAX3_3D(getEXTENTMAX33D()),
        EXTENT_MIN1(getEXTENTMIN1()),
        EXTENT_MIN2(getEXTENTMIN2()),
        EXTENT_MIN3_3D(getEXTENTMIN33D()),
        FERET_DIAMETER_2D(getFERETDIAMETER2D()),
        FERET_INPUTX_2D(getFERETINPUTX2D()),
        FERET_INPUTY_2D(getFERETINPUTY2D()),
        FERET_OUTPUTX_2D(getFERETOUTPUTX2D()),
        FERET_OUTPUTY_2D(getFERETOUTPUTY2D()),
        FERET_DIAMETER_RATIO_2D(getFERETDIAMETERRATIO2D()),
        FERET_DIAMETER_RATIO_3D(getFERETDIAMETERRATIO3D()),
        FIRST_POINTX(getFIRSTPOINTX()),
        FIRST_POINTY(getFIRSTPOINTY()),
        FIRST_POINTZ(getFIRSTPOINTZ()),
        FLATNESS_3D(getFLATNESS3D()),
        /**
         * The GRAY_ constants have their own getters and codes, distinct from the unprefixed
         * constants with the same suffix. For example, GRAY_MOMENT2X reads getGRAYMOMENT2X and not
         * getMOMENT2X.
         */
        GRAY_BARYCENTERX(getGRAYBARYCENTERX()),
        GRAY_BARYCENTERY(getGRAYBARYCENTERY()),
        GRAY_BARYCENTERZ(getGRAYBARYCENTERZ()),
        HISTOGRAM_KURTOSIS(getHISTOGRAMKURTOSIS()),
        HISTOGRAM_MEAN(getHISTOGRAMMEAN()),
        HISTOGRAM_PEAK(getHISTOGRAMPEAK()),
        HISTOGRAM_QUANTILE10(getHISTOGRAMQUANTILE10()),
        HISTOGRAM_QUANTILE25(getHISTOGRAMQUANTILE25()),
        HISTOGRAM_QUANTILE50(getHISTOGRAMQUANTILE50()),
        HISTOGRAM_QUANTILE75(getHISTOGRAMQUANTILE75()),
        HISTOGRAM_QUANTILE90(getHISTOGRAMQUANTILE90()),
        HISTOGRAM_QUANTILER1(getHISTOGRAMQUANTILER1()),
        HISTOGRAM_QUANTILER2(getHISTOGRAMQUANTILER2()),
        HISTOGRAM_QUANTILER3(getHISTOGRAMQUANTILER3()),
        HISTOGRAM_QUANTILER4(getHISTOGRAMQUANTILER4()),
        HISTOGRAM_QUANTILER5(getHISTOGRAMQUANTILER5()),
        HISTOGRAM_QUANTILER6(getHISTOGRAMQUANTILER6()),
        HISTOGRAM_SKEWNESS(getHISTOGRAMSKEWNESS()),
        HISTOGRAM_STDDEV(getHISTOGRAMSTDDEV()),
        HISTOGRAM_VARIANCE(getHISTOGRAMVARIANCE()),
        INSIDE_LENGTH_2D(getINSIDELENGTH2D()),
        LENGTH_2D(getLENGTH2D()),
        LENGTH_3D(getLENGTH3D()),
        LENGTH_ORIENTATION_PHI_3D(getLENGTHORIENTATIONPHI3D()),
        LENGTH_ORIENTATION_THETA_3D(getLENGTHORIENTATIONTHETA3D()),
        LENGTH_ORIENTATION_2D(getLENGTHORIENTATION2D()),
        INTENSITY_MAJORITY(getINTENSITYMAJORITY()),
        INTENSITY_MAXIMUM(getINTENSITYMAXIMUM()),
        INTENSITY_MEAN(getINTENSITYMEAN()),
        INTENSITY_MEDIAN(getINTENSITYMEDIAN()),
        INTENSITY_MINIMUM(getINTENSITYMINIMUM()),
        HOLES_COUNT_2D(getHOLESCOUNT2D()),
        ORIENTATION_2D(getORIENTATION2D()),
        ORIENTATION2_PHI_3D(getORIENTATION2PHI3D()),
        ORIENTATION2_THETA_3D(getORIENTATION2THETA3D()),
        ORIENTATION1_PHI_3D(getORIENTATION1PHI3D()),
        ORIENTATION1_THETA_3D(getORIENTATION1THETA3D()),
        BOUNDARY_VOXEL_COUNT(getBOUNDARYVOXELCOUNT()),
        RUGOSITY_2D(getRUGOSITY2D()),
        POLYGONE_AREA_2D(getPOLYGONEAREA2D()),
        RECTANGLE_CENTERX_2D(getRECTANGLECENTERX2D()),
        RECTANGLE_CENTERY_2D(getRECTANGLECENTERY2D()),
        RECTANGLE_LENGTH_2D(getRECTANGLELENGTH2D()),
        RECTANGLE_ORIENTATION_2D(getRECTANGLEORIENTATION2D()),
        RECTANGLE_WIDTH_2D(getRECTANGLEWIDTH2D()),
        SEGMENT_HOLES_COUNT_2D(getSEGMENTHOLESCOUNT2D()),
        POLYGONE_PERIMETER_2D(getPOLYGONEPERIMETER2D()),
        SHAPE_FACTOR_AP_2D(getSHAPEFACTORAP2D()),
        SHAPE_FACTOR_VA_3D(getSHAPEFACTORVA3D()),
        INTENSITY_STANDARD_DEVIATION(getINTENSITYSTANDARDDEVIATION()),
        SYMMETRY_2D(getSYMMETRY2D()),
        INTENSITY_INTEGRAL(getINTENSITYINTEGRAL()),
        SQUARE_INTENSITY_INTEGRAL(getSQUAREINTENSITYINTEGRAL()),
        VOLUME_3D(getVOLUME3D()),
        VOXEL_FACE_AREA_3D(getVOXELFACEAREA3D()),
        WIDTH_2D(getWIDTH2D()),
        WIDTH_3D(getWIDTH3D()),
        WIDTH_ORIENTATION_PHI_3D(getWIDTHORIENTATIONPHI3D()),
        WIDTH_ORIENTATION_THETA_3D(getWIDTHORIENTATIONTHETA3D()),
        WIDTH_ORIENTATION_2D(getWIDTHORIENTATION2D()),
        BREADTH_3D(getBREADTH3D()),
        BREADTH_ORIENTATION_PHI_3D(getBREADTHORIENTATIONPHI3D()),
        BREADTH_ORIENTATION_THETA_3D(getBREADTHORIENTATIONTHETA3D()),
        THICKNESS_3D(getTHICKNESS3D()),
        THICKNESS_ORIENTATION_PHI_3D(getTHICKNESSORIENTATIONPHI3D()),
        THICKNESS_ORIENTATION_THETA_3D(getTHICKNESSORIENTATIONTHETA3D()),
        GRAY_ANISOTROPY(getGRAYANISOTROPY()),
        GRAY_EIGEN_VALUE1(getGRAYEIGENVALUE1()),
        GRAY_EIGEN_VALUE2(getGRAYEIGENVALUE2()),
        GRAY_EIGEN_VALUE3_3D(getGRAYEIGENVALUE33D()),
        GRAY_EIGEN_VECTOR1X(getGRAYEIGENVECTOR1X()),
        GRAY_EIGEN_VECTOR1Y(getGRAYEIGENVECTOR1Y()),
        GRAY_EIGEN_VECTOR1Z_3D(getGRAYEIGENVECTOR1Z3D()),
        GRAY_EIGEN_VECTOR2X(getGRAYEIGENVECTOR2X()),
        GRAY_EIGEN_VECTOR2Y(getGRAYEIGENVECTOR2Y()),
        GRAY_EIGEN_VECTOR2Z_3D(getGRAYEIGENVECTOR2Z3D()),
        GRAY_EIGEN_VECTOR3X_3D(getGRAYEIGENVECTOR3X3D()),
        GRAY_EIGEN_VECTOR3Y_3D(getGRAYEIGENVECTOR3Y3D()),
        GRAY_EIGEN_VECTOR3Z_3D(getGRAYEIGENVECTOR3Z3D()),
        GRAY_ELONGATION(getGRAYELONGATION()),
        GRAY_EXTENT_MAX1(getGRAYEXTENTMAX1()),
        GRAY_EXTENT_MAX2(getGRAYEXTENTMAX2()),
        GRAY_EXTENT_MAX3_3D(getGRAYEXTENTMAX33D()),
        GRAY_EXTENT_MIN1(getGRAYEXTENTMIN1()),
        GRAY_EXTENT_MIN2(getGRAYEXTENTMIN2()),
        GRAY_EXTENT_MIN3_3D(getGRAYEXTENTMIN33D()),
        GRAY_FLATNESS_3D(getGRAYFLATNESS3D()),
        GRAY_MOMENT2X(getGRAYMOMENT2X()),
        GRAY_MOMENT2Y(getGRAYMOMENT2Y()),
        GRAY_MOMENT2Z(getGRAYMOMENT2Z()),
        GRAY_MOMENTXY(getGRAYMOMENTXY()),
        GRAY_MOMENTXZ(getGRAYMOMENTXZ()),
        GRAY_MOMENTYZ(getGRAYMOMENTYZ()),
        INTENSITY_COUNT(getINTENSITYCOUNT()),
        /**
         * Last constant. The semicolon on the next line closes the constant list, so a constant
         * appended after this one needs a comma here, and its getter must be declared below.
         */
        NEIGHBOR_COUNT(getNEIGHBORCOUNT())
        ;
        /**
         * Native code for this constant. Only the constructor assigns this private field, with the
         * getter result, so after enum initialization it does not change.
         */
        private int value;
        /**
         * Returns the native code. This is the value that ctorImpl1Sync and getName hand to native
         * methods, and the matching deprecated int in the outer class reads it from the same
         * getter.
         */
        public int getValue() {
            return value;
        }
        /**
         * Deprecated alias that delegates straight to valueOf(int). Both methods therefore share
         * whatever lookup and failure behaviour IntegerValuedEnumHelper has for a code that no
         * constant carries.
         */
        @Deprecated
        public static PredefinedMeasures fromValue(int value) {
            return valueOf(value);
        }
        /**
         * Maps a native code back to a constant through IntegerValuedEnumHelper, the reverse of
         * getValue(). This overload takes an int, so it is separate from the implicit enum
         * valueOf(String), which matches constant names instead of codes.
         */
        public static PredefinedMeasures valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(PredefinedMeasures.class, value);
        }
        /**
         * Enum constructors run once per constant during class initialization, in declaration
         * order, with the native getter result as the argument.
         */
        PredefinedMeasures(int value) {
            this.value = value;
        }


        /**
         * The getters are private static, yet the outer class calls them directly to fill its
         * deprecated ints. Java allows this because an enclosing class can see the private members
         * of its nested types.
         */
        private static native int getUNDEFINED();
        private static native int getANISOTROPY();
        private static native int getAREA2D();
        private static native int getAREA3D();
        private static native int getVOLUMEFRACTION();
        private static native int getBARYCENTERX();
        private static native int getBARYCENTERY();
        private static native int getBARYCENTERZ();
        private static native int getMOMENT2X();
        private static native int getMOMENT2Y();
        private static native int getMOMENT2Z();
        private static native int getMOMENTXY();
        private static native int getMOMENTXZ();
        private static native int getMOMENTYZ();
        private static native int getBORDERVOXELCOUNT();
        private static native int getBOUNDINGBOXDX();
        private static native int getBOUNDINGBOXDY();
        private static native int getBOUNDINGBOXDZ();
        private static native int getBOUNDINGBOXOX();
        private static native int getBOUNDINGBOXOY();
        private static native int getBOUNDINGBOXOZ();
        private static native int getSMOOTHCIRCLEDIFFERENCE2D();
        private static native int getCONVEXAREA2D();
        private static native int getCONVEXPERIMETER2D();
        private static native int getCROFTONPERIMETER2D();
        private static native int getNEIGHBORDISTANCE2D();
        private static native int getEIGENVALUE1();
        private static native int getEIGENVALUE2();
        private static native int getEIGENVALUE33D();
        private static native int getEIGENVECTOR1X();
        private static native int getEIGENVECTOR1Y();
        private static native int getEIGENVECTOR1Z3D();
        private static native int getEIGENVECTOR2X();
        private static native int getEIGENVECTOR2Y();
        private static native int getEIGENVECTOR2Z3D();
        private static native int getEIGENVECTOR3X3D();
        private static native int getEIGENVECTOR3Y3D();
        private static native int getEIGENVECTOR3Z3D();
        private static native int getENCLOSINGELLIPSEDIFFERENCE2D();
        private static native int getELONGATION();
        private static native int getENCLOSINGCIRCLEDIFFERENCE2D();
        private static native int getEQUIVALENTDIAMETER();
        private static native int getEULER2D();
        private static native int getEULER3D();
        private static native int getECCENTRICITY2D();
        private static native int getEXTENTMAX1();
        private static native int getEXTENTMAX2();
        private static native int getEXTENTMAX33D();
        private static native int getEXTENTMIN1();
        private static native int getEXTENTMIN2();
        private static native int getEXTENTMIN33D();
        private static native int getFERETDIAMETER2D();
        private static native int getFERETINPUTX2D();
        private static native int getFERETINPUTY2D();
        private static native int getFERETOUTPUTX2D();
        private static native int getFERETOUTPUTY2D();
        private static native int getFERETDIAMETERRATIO2D();
        private static native int getFERETDIAMETERRATIO3D();
        private static native int getFIRSTPOINTX();
        private static native int getFIRSTPOINTY();
        private static native int getFIRSTPOINTZ();
        private static native int getFLATNESS3D();
        private static native int getGRAYBARYCENTERX();
        private static native int getGRAYBARYCENTERY();
        private static native int getGRAYBARYCENTERZ();
        private static native int getHISTOGRAMKURTOSIS();
        private static native int getHISTOGRAMMEAN();
        private static native int getHISTOGRAMPEAK();
        private static native int getHISTOGRAMQUANTILE10();
        private static native int getHISTOGRAMQUANTILE25();
        private static native int getHISTOGRAMQUANTILE50();
        private static native int getHISTOGRAMQUANTILE75();
        private static native int getHISTOGRAMQUANTILE90();
        private static native int getHISTOGRAMQUANTILER1();
        private static native int getHISTOGRAMQUANTILER2();
        private static native int getHISTOGRAMQUANTILER3();
        private static native int getHISTOGRAMQUANTILER4();
        private static native int getHISTOGRAMQUANTILER5();
        private static native int getHISTOGRAMQUANTILER6();
        private static native int getHISTOGRAMSKEWNESS();
        private static native int getHISTOGRAMSTDDEV();
        private static native int getHISTOGRAMVARIANCE();
        private static native int getINSIDELENGTH2D();
        private static native int getLENGTH2D();
        private static native int getLENGTH3D();
        private static native int getLENGTHORIENTATIONPHI3D();
        private static native int getLENGTHORIENTATIONTHETA3D();
        private static native int getLENGTHORIENTATION2D();
        private static native int getINTENSITYMAJORITY();
        private static native int getINTENSITYMAXIMUM();
        private static native int getINTENSITYMEAN();
        private static native int getINTENSITYMEDIAN();
        private static native int getINTENSITYMINIMUM();
        private static native int getHOLESCOUNT2D();
        private static native int getORIENTATION2D();
        private static native int getORIENTATION2PHI3D();
        private static native int getORIENTATION2THETA3D();
        private static native int getORIENTATION1PHI3D();
        private static native int getORIENTATION1THETA3D();
        private static native int getBOUNDARYVOXELCOUNT();
        private static native int getRUGOSITY2D();
        private static native int getPOLYGONEAREA2D();
        private static native int getRECTANGLECENTERX2D();
        private static native int getRECTANGLECENTERY2D();
        private static native int getRECTANGLELENGTH2D();
        private static native int getRECTANGLEORIENTATION2D();
        private static native int getRECTANGLEWIDTH2D();
        private static native int getSEGMENTHOLESCOUNT2D();
        private static native int getPOLYGONEPERIMETER2D();
        private static native int getSHAPEFACTORAP2D();
        private static native int getSHAPEFACTORVA3D();
        private static native int getINTENSITYSTANDARDDEVIATION();
        private static native int getSYMMETRY2D();
        private static native int getINTENSITYINTEGRAL();
        private static native int getSQUAREINTENSITYINTEGRAL();
        private static native int getVOLUME3D();
        private static native int getVOXELFACEAREA3D();
        private static native int getWIDTH2D();
        private static native int getWIDTH3D();
        private static native int getWIDTHORIENTATIONPHI3D();
        private static native int getWIDTHORIENTATIONTHETA3D();
        private static native int getWIDTHORIENTATION2D();
        private static native int getBREADTH3D();
        private static native int getBREADTHORIENTATIONPHI3D();
        private static native int getBREADTHORIENTATIONTHETA3D();
        private static native int getTHICKNESS3D();
        private static native int getTHICKNESSORIENTATIONPHI3D();
        private static native int getTHICKNESSORIENTATIONTHETA3D();
        private static native int getGRAYANISOTROPY();
        private static native int getGRAYEIGENVALUE1();
        private static native int getGRAYEIGENVALUE2();
        private static native int getGRAYEIGENVALUE33D();
        private static native int getGRAYEIGENVECTOR1X();
        private static native int getGRAYEIGENVECTOR1Y();
        private static native int getGRAYEIGENVECTOR1Z3D();
        private static native int getGRAYEIGENVECTOR2X();
        private static native int getGRAYEIGENVECTOR2Y();
        private static native int getGRAYEIGENVECTOR2Z3D();
        private static native int getGRAYEIGENVECTOR3X3D();
        private static native int getGRAYEIGENVECTOR3Y3D();
        private static native int getGRAYEIGENVECTOR3Z3D();
        private static native int getGRAYELONGATION();
        private static native int getGRAYEXTENTMAX1();
        private static native int getGRAYEXTENTMAX2();
        private static native int getGRAYEXTENTMAX33D();
        private static native int getGRAYEXTENTMIN1();
        private static native int getGRAYEXTENTMIN2();
        private static native int getGRAYEXTENTMIN33D();
        private static native int getGRAYFLATNESS3D();
        private static native int getGRAYMOMENT2X();
        private static native int getGRAYMOMENT2Y();
        private static native int getGRAYMOMENT2Z();
        private static native int getGRAYMOMENTXY();
        private static native int getGRAYMOMENTXZ();
        private static native int getGRAYMOMENTYZ();
        private static native int getINTENSITYCOUNT();
        /**
         * A getter removed here while a constant or deprecated int still calls it stops
         * compilation. A getter declared here without a native implementation compiles, but fails
         * on its first call, which happens during enum initialization.
         */
        private static native int getNEIGHBORCOUNT();
    }

    /**
     * These ints are initialized by method calls, so they are not compile-time constants. They
     * cannot serve as switch case labels, and callers read them at run time instead of inlining
     * them. Initializing this class evaluates them in order, and the first call, getUNDEFINED,
     * forces PredefinedMeasures to initialize, so every enum constant exists before any int here
     * is set.
     */
    @Deprecated
    public static final int UNDEFINED = PredefinedMeasures.getUNDEFINED();
    @Deprecated
    public static final int ANISOTROPY = PredefinedMeasures.getANISOTROPY();
    /**
     * Each deprecated int calls the same native getter as its enum constant. AREA_2D here and
     * PredefinedMeasures.AREA_2D.getValue() both come from getAREA2D, which runs twice, once for
     * each class.
     */
    @Deprecated
    public static final int AREA_2D = PredefinedMeasures.getAREA2D();
    @Deprecated
    public static final int AREA_3D = PredefinedMeasures.getAREA3D();
    @Deprecated
    public static final int VOLUME_FRACTION = PredefinedMeasures.getVOLUMEFRACTION();
    @Deprecated
    public static final int BARYCENTERX = PredefinedMeasures.getBARYCENTERX();
    @Deprecated
    public static final int BARYCENTERY = PredefinedMeasures.getBARYCENTERY();
    @Deprecated
    public static final int BARYCENTERZ = PredefinedMeasures.getBARYCENTERZ();
    @Deprecated
    public static final int MOMENT2X = PredefinedMeasures.getMOMENT2X();
    @Deprecated
    public static final int MOMENT2Y = PredefinedMeasures.getMOMENT2Y();
    @Deprecated
    public static final int MOMENT2Z = PredefinedMeasures.getMOMENT2Z();
    @Deprecated
    public static final int MOMENTXY = PredefinedMeasures.getMOMENTXY();
    @Deprecated
    public static final int MOMENTXZ = PredefinedMeasures.getMOMENTXZ();
    @Deprecated
    public static final int MOMENTYZ = PredefinedMeasures.getMOMENTYZ();
    @Deprecated
    public static final int BORDER_VOXEL_COUNT = PredefinedMeasures.getBORDERVOXELCOUNT();
    @Deprecated
    public static final int BOUNDING_BOX_DX = PredefinedMeasures.getBOUNDINGBOXDX();
    @Deprecated
    public static final int BOUNDING_BOX_DY = PredefinedMeasures.getBOUNDINGBOXDY();
    @Deprecated
    public static final int BOUNDING_BOX_DZ = PredefinedMeasures.getBOUNDINGBOXDZ();
    @Deprecated
    public static final int BOUNDING_BOX_OX = PredefinedMeasures.getBOUNDINGBOXOX();
    @Deprecated
    public static final int BOUNDING_BOX_OY = PredefinedMeasures.getBOUNDINGBOXOY();
    @Deprecated
    public static final int BOUNDING_BOX_OZ = PredefinedMeasures.getBOUNDINGBOXOZ();
    @Deprecated
    public static final int SMOOTH_CIRCLE_DIFFERENCE_2D = PredefinedMeasures.getSMOOTHCIRCLEDIFFERENCE2D();
    @Deprecated
    public static final int CONVEX_AREA_2D = PredefinedMeasures.getCONVEXAREA2D();
    @Deprecated
    public static final int CONVEX_PERIMETER_2D = PredefinedMeasures.getCONVEXPERIMETER2D();
    @Deprecated
    public static final int CROFTON_PERIMETER_2D = PredefinedMeasures.getCROFTONPERIMETER2D();
    @Deprecated
    public static final int NEIGHBOR_DISTANCE_2D = PredefinedMeasures.getNEIGHBORDISTANCE2D();
    /**
     * A caller holding one of these ints must convert it with PredefinedMeasures.valueOf(int)
     * before using the constructor or getName, because both accept only PredefinedMeasures.
     */
    @Deprecated
    public static final int EIGEN_VALUE1 = PredefinedMeasures.getEIGENVALUE1();
    @Deprecated
    public static final int EIGEN_VALUE2 = PredefinedMeasures.getEIGENVALUE2();
    @Deprecated
    public static final int EIGEN_VALUE3_3D = PredefinedMeasures.getEIGENVALUE33D();
    @Deprecated
    public static final int EIGEN_VECTOR1X = PredefinedMeasures.getEIGENVECTOR1X();
    @Deprecated
    public static final int EIGEN_VECTOR1Y = PredefinedMeasures.getEIGENVECTOR1Y();
    @Deprecated
    public static final int EIGEN_VECTOR1Z_3D = PredefinedMeasures.getEIGENVECTOR1Z3D();
    @Deprecated
    public static final int EIGEN_VECTOR2X = PredefinedMeasures.getEIGENVECTOR2X();
    @Deprecated
    public static final int EIGEN_VECTOR2Y = PredefinedMeasures.getEIGENVECTOR2Y();
    @Deprecated
    public static final int EIGEN_VECTOR2Z_3D = PredefinedMeasures.getEIGENVECTOR2Z3D();
    @Deprecated
    public static final int EIGEN_VECTOR3X_3D = PredefinedMeasures.getEIGENVECTOR3X3D();
    @Deprecated
    public static final int EIGEN_VECTOR3Y_3D = PredefinedMeasures.getEIGENVECTOR3Y3D();
    @Deprecated
    public static final int EIGEN_VECTOR3Z_3D = PredefinedMeasures.getEIGENVECTOR3Z3D();
    @Deprecated
    public static final int ENCLOSING_ELLIPSE_DIFFERENCE_2D = PredefinedMeasures.getENCLOSINGELLIPSEDIFFERENCE2D();
    @Deprecated
    public static final int ELONGATION = PredefinedMeasures.getELONGATION();
    @Deprecated
    public static final int ENCLOSING_CIRCLE_DIFFERENCE_2D = PredefinedMeasures.getENCLOSINGCIRCLEDIFFERENCE2D();
    @Deprecated
    public static final int EQUIVALENT_DIAMETER = PredefinedMeasures.getEQUIVALENTDIAMETER();
    @Deprecated
    public static final int EULER_2D = PredefinedMeasures.getEULER2D();
    @Deprecated
    public static final int EULER_3D = PredefinedMeasures.getEULER3D();
    @Deprecated
    public static final int ECCENTRICITY_2D = PredefinedMeasures.getECCENTRICITY2D();
    @Deprecated
    public static final int EXTENT_MAX1 = PredefinedMeasures.getEXTENTMAX1();
    @Deprecated
    public static final int EXTENT_MAX2 = PredefinedMeasures.getEXTENTMAX2();
    @Deprecated
    public static final int EXTENT_MAX3_3D = PredefinedMeasures.getEXTENTMAX33D();
    @Deprecated
    public static final int EXTENT_MIN1 = PredefinedMeasures.getEXTENTMIN1();
    @Deprecated
    public static final int EXTENT_MIN2 = PredefinedMeasures.getEXTENTMIN2();
    @Deprecated
    public static final int EXTENT_MIN3_3D = PredefinedMeasures.getEXTENTMIN33D();
    @Deprecated
    public static final int FERET_DIAMETER_2D = PredefinedMeasures.getFERETDIAMETER2D();
    @Deprecated
    public static final int FERET_INPUTX_2D = PredefinedMeasures.getFERETINPUTX2D();
    @Deprecated
    public static final int FERET_INPUTY_2D = PredefinedMeasures.getFERETINPUTY2D();
    @Deprecated
    public static final int FERET_OUTPUTX_2D = PredefinedMeasures.getFERETOUTPUTX2D();
    @Deprecated
    public static final int FERET_OUTPUTY_2D = PredefinedMeasures.getFERETOUTPUTY2D();
    @Deprecated
    public static final int FERET_DIAMETER_RATIO_2D = PredefinedMeasures.getFERETDIAMETERRATIO2D();
    @Deprecated
    public static final int FERET_DIAMETER_RATIO_3D = PredefinedMeasures.getFERETDIAMETERRATIO3D();
    @Deprecated
    public static final int FIRST_POINTX = PredefinedMeasures.getFIRSTPOINTX();
    @Deprecated
    public static final int FIRST_POINTY = PredefinedMeasures.getFIRSTPOINTY();
    @Deprecated
    public static final int FIRST_POINTZ = PredefinedMeasures.getFIRSTPOINTZ();
    @Deprecated
    public static final int FLATNESS_3D = PredefinedMeasures.getFLATNESS3D();
    @Deprecated
    public static final int GRAY_BARYCENTERX = PredefinedMeasures.getGRAYBARYCENTERX();
    @Deprecated
    public static final int GRAY_BARYCENTERY = PredefinedMeasures.getGRAYBARYCENTERY();
    @Deprecated
    public static final int GRAY_BARYCENTERZ = PredefinedMeasures.getGRAYBARYCENTERZ();
    @Deprecated
    public static final int HISTOGRAM_KURTOSIS = PredefinedMeasures.getHISTOGRAMKURTOSIS();
    @Deprecated
    public static final int HISTOGRAM_MEAN = PredefinedMeasures.getHISTOGRAMMEAN();
    @Deprecated
    public static final int HISTOGRAM_PEAK = PredefinedMeasures.getHISTOGRAMPEAK();
    @Deprecated
    public static final int HISTOGRAM_QUANTILE10 = PredefinedMeasures.getHISTOGRAMQUANTILE10();
    @Deprecated
    public static final int HISTOGRAM_QUANTILE25 = PredefinedMeasures.getHISTOGRAMQUANTILE25();
    @Deprecated
    public static final int HISTOGRAM_QUANTILE50 = PredefinedMeasures.getHISTOGRAMQUANTILE50();
    @Deprecated
    public static final int HISTOGRAM_QUANTILE75 = PredefinedMeasures.getHISTOGRAMQUANTILE75();
    @Deprecated
    public static final int HISTOGRAM_QUANTILE90 = PredefinedMeasures.getHISTOGRAMQUANTILE90();
    @Deprecated
    public static final int HISTOGRAM_QUANTILER1 = PredefinedMeasures.getHISTOGRAMQUANTILER1();
    @Deprecated
    public static final int HISTOGRAM_QUANTILER2 = PredefinedMeasures.getHISTOGRAMQUANTILER2();
    @Deprecated
    public static final int HISTOGRAM_QUANTILER3 = PredefinedMeasures.getHISTOGRAMQUANTILER3();
    @Deprecated
    public static final int HISTOGRAM_QUANTILER4 = PredefinedMeasures.getHISTOGRAMQUANTILER4();
    @Deprecated
    public static final int HISTOGRAM_QUANTILER5 = PredefinedMeasures.getHISTOGRAMQUANTILER5();
    @Deprecated
    public static final int HISTOGRAM_QUANTILER6 = PredefinedMeasures.getHISTOGRAMQUANTILER6();
    @Deprecated
    public static final int HISTOGRAM_SKEWNESS = PredefinedMeasures.getHISTOGRAMSKEWNESS();
    @Deprecated
    public static final int HISTOGRAM_STDDEV = PredefinedMeasures.getHISTOGRAMSTDDEV();
    @Deprecated
    public static final int HISTOGRAM_VARIANCE = PredefinedMeasures.getHISTOGRAMVARIANCE();
    @Deprecated
    public static final int INSIDE_LENGTH_2D = PredefinedMeasures.getINSIDELENGTH2D();
    @Deprecated
    public static final int LENGTH_2D = PredefinedMeasures.getLENGTH2D();
    @Deprecated
    public static final int LENGTH_3D = PredefinedMeasures.getLENGTH3D();
    @Deprecated
    public static final int LENGTH_ORIENTATION_PHI_3D = PredefinedMeasures.getLENGTHORIENTATIONPHI3D();
    @Deprecated
    public static final int LENGTH_ORIENTATION_THETA_3D = PredefinedMeasures.getLENGTHORIENTATIONTHETA3D();
    @Deprecated
    public static final int LENGTH_ORIENTATION_2D = PredefinedMeasures.getLENGTHORIENTATION2D();
    @Deprecated
    public static final int INTENSITY_MAJORITY = PredefinedMeasures.getINTENSITYMAJORITY();
    @Deprecated
    public static final int INTENSITY_MAXIMUM = PredefinedMeasures.getINTENSITYMAXIMUM();
    @Deprecated
    public static final int INTENSITY_MEAN = PredefinedMeasures.getINTENSITYMEAN();
    @Deprecated
    public static final int INTENSITY_MEDIAN = PredefinedMeasures.getINTENSITYMEDIAN();
    @Deprecated
    public static final int INTENSITY_MINIMUM = PredefinedMeasures.getINTENSITYMINIMUM();
    @Deprecated
    public static final int HOLES_COUNT_2D = PredefinedMeasures.getHOLESCOUNT2D();
    @Deprecated
    public static final int ORIENTATION_2D = PredefinedMeasures.getORIENTATION2D();
    @Deprecated
    public static final int ORIENTATION2_PHI_3D = PredefinedMeasures.getORIENTATION2PHI3D();
    @Deprecated
    public static final int ORIENTATION2_THETA_3D = PredefinedMeasures.getORIENTATION2THETA3D();
    @Deprecated
    public static final int ORIENTATION1_PHI_3D = PredefinedMeasures.getORIENTATION1PHI3D();
    @Deprecated
    public static final int ORIENTATION1_THETA_3D = PredefinedMeasures.getORIENTATION1THETA3D();
    @Deprecated
    public static final int BOUNDARY_VOXEL_COUNT = PredefinedMeasures.getBOUNDARYVOXELCOUNT();
    @Deprecated
    public static final int RUGOSITY_2D = PredefinedMeasures.getRUGOSITY2D();
    @Deprecated
    public static final int POLYGONE_AREA_2D = PredefinedMeasures.getPOLYGONEAREA2D();
    @Deprecated
    public static final int RECTANGLE_CENTERX_2D = PredefinedMeasures.getRECTANGLECENTERX2D();
    @Deprecated
    public static final int RECTANGLE_CENTERY_2D = PredefinedMeasures.getRECTANGLECENTERY2D();
    @Deprecated
    public static final int RECTANGLE_LENGTH_2D = PredefinedMeasures.getRECTANGLELENGTH2D();
    @Deprecated
    public static final int RECTANGLE_ORIENTATION_2D = PredefinedMeasures.getRECTANGLEORIENTATION2D();
    @Deprecated
    public static final int RECTANGLE_WIDTH_2D = PredefinedMeasures.getRECTANGLEWIDTH2D();
    @Deprecated
    public static final int SEGMENT_HOLES_COUNT_2D = PredefinedMeasures.getSEGMENTHOLESCOUNT2D();
    @Deprecated
    public static final int POLYGONE_PERIMETER_2D = PredefinedMeasures.getPOLYGONEPERIMETER2D();
    @Deprecated
    public static final int SHAPE_FACTOR_AP_2D = PredefinedMeasures.getSHAPEFACTORAP2D();
    @Deprecated
    public static final int SHAPE_FACTOR_VA_3D = PredefinedMeasures.getSHAPEFACTORVA3D();
    @Deprecated
    public static final int INTENSITY_STANDARD_DEVIATION = PredefinedMeasures.getINTENSITYSTANDARDDEVIATION();
    @Deprecated
    public static final int SYMMETRY_2D = PredefinedMeasures.getSYMMETRY2D();
    @Deprecated
    public static final int INTENSITY_INTEGRAL = PredefinedMeasures.getINTENSITYINTEGRAL();
    @Deprecated
    public static final int SQUARE_INTENSITY_INTEGRAL = PredefinedMeasures.getSQUAREINTENSITYINTEGRAL();
    @Deprecated
    public static final int VOLUME_3D = PredefinedMeasures.getVOLUME3D();
    @Deprecated
    public static final int VOXEL_FACE_AREA_3D = PredefinedMeasures.getVOXELFACEAREA3D();
    @Deprecated
    public static final int WIDTH_2D = PredefinedMeasures.getWIDTH2D();
    @Deprecated
    public static final int WIDTH_3D = PredefinedMeasures.getWIDTH3D();
    @Deprecated
    public static final int WIDTH_ORIENTATION_PHI_3D = PredefinedMeasures.getWIDTHORIENTATIONPHI3D();
    @Deprecated
    public static final int WIDTH_ORIENTATION_THETA_3D = PredefinedMeasures.getWIDTHORIENTATIONTHETA3D();
    @Deprecated
    public static final int WIDTH_ORIENTATION_2D = PredefinedMeasures.getWIDTHORIENTATION2D();
    @Deprecated
    public static final int BREADTH_3D = PredefinedMeasures.getBREADTH3D();
    @Deprecated
    public static final int BREADTH_ORIENTATION_PHI_3D = PredefinedMeasures.getBREADTHORIENTATIONPHI3D();
    @Deprecated
    public static final int BREADTH_ORIENTATION_THETA_3D = PredefinedMeasures.getBREADTHORIENTATIONTHETA3D();
    @Deprecated
    public static final int THICKNESS_3D = PredefinedMeasures.getTHICKNESS3D();
    @Deprecated
    public static final int THICKNESS_ORIENTATION_PHI_3D = PredefinedMeasures.getTHICKNESSORIENTATIONPHI3D();
    @Deprecated
    public static final int THICKNESS_ORIENTATION_THETA_3D = PredefinedMeasures.getTHICKNESSORIENTATIONTHETA3D();
    @Deprecated
    public static final int GRAY_ANISOTROPY = PredefinedMeasures.getGRAYANISOTROPY();
    @Deprecated
    public static final int GRAY_EIGEN_VALUE1 = PredefinedMeasures.getGRAYEIGENVALUE1();
    @Deprecated
    public static final int GRAY_EIGEN_VALUE2 = PredefinedMeasures.getGRAYEIGENVALUE2();
    @Deprecated
    public static final int GRAY_EIGEN_VALUE3_3D = PredefinedMeasures.getGRAYEIGENVALUE33D();
    @Deprecated
    public static final int GRAY_EIGEN_VECTOR1X = PredefinedMeasures.getGRAYEIGENVECTOR1X();
    @Deprecated
    public static final int GRAY_EIGEN_VECTOR1Y = PredefinedMeasures.getGRAYEIGENVECTOR1Y();
    @Deprecated
    public static final int GRAY_EIGEN_VECTOR1Z_3D = PredefinedMeasures.getGRAYEIGENVECTOR1Z3D();
    @Deprecated
    public static final int GRAY_EIGEN_VECTOR2X = PredefinedMeasures.getGRAYEIGENVECTOR2X();
    @Deprecated
    public static final int GRAY_EIGEN_VECTOR2Y = PredefinedMeasures.getGRAYEIGENVECTOR2Y();
    @Deprecated
    public static final int GRAY_EIGEN_VECTOR2Z_3D = PredefinedMeasures.getGRAYEIGENVECTOR2Z3D();
    @Deprecated
    public static final int GRAY_EIGEN_VECTOR3X_3D = PredefinedMeasures.getGRAYEIGENVECTOR3X3D();
    @Deprecated
    public static final int GRAY_EIGEN_VECTOR3Y_3D = PredefinedMeasures.getGRAYEIGENVECTOR3Y3D();
    @Deprecated
    public static final int GRAY_EIGEN_VECTOR3Z_3D = PredefinedMeasures.getGRAYEIGENVECTOR3Z3D();
    @Deprecated
    public static final int GRAY_ELONGATION = PredefinedMeasures.getGRAYELONGATION();
    @Deprecated
    public static final int GRAY_EXTENT_MAX1 = PredefinedMeasures.getGRAYEXTENTMAX1();
    @Deprecated
    public static final int GRAY_EXTENT_MAX2 = PredefinedMeasures.getGRAYEXTENTMAX2();
    @Deprecated
    public static final int GRAY_EXTENT_MAX3_3D = PredefinedMeasures.getGRAYEXTENTMAX33D();
    @Deprecated
    public static final int GRAY_EXTENT_MIN1 = PredefinedMeasures.getGRAYEXTENTMIN1();
    @Deprecated
    public static final int GRAY_EXTENT_MIN2 = PredefinedMeasures.getGRAYEXTENTMIN2();
    @Deprecated
    public static final int GRAY_EXTENT_MIN3_3D = PredefinedMeasures.getGRAYEXTENTMIN33D();
    @Deprecated
    public static final int GRAY_FLATNESS_3D = PredefinedMeasures.getGRAYFLATNESS3D();
    @Deprecated
    public static final int GRAY_MOMENT2X = PredefinedMeasures.getGRAYMOMENT2X();
    @Deprecated
    public static final int GRAY_MOMENT2Y = PredefinedMeasures.getGRAYMOMENT2Y();
    @Deprecated
    public static final int GRAY_MOMENT2Z = PredefinedMeasures.getGRAYMOMENT2Z();
    @Deprecated
    public static final int GRAY_MOMENTXY = PredefinedMeasures.getGRAYMOMENTXY();
    @Deprecated
    public static final int GRAY_MOMENTXZ = PredefinedMeasures.getGRAYMOMENTXZ();
    @Deprecated
    public static final int GRAY_MOMENTYZ = PredefinedMeasures.getGRAYMOMENTYZ();
    @Deprecated
    public static final int INTENSITY_COUNT = PredefinedMeasures.getINTENSITYCOUNT();
    @Deprecated
    public static final int NEIGHBOR_COUNT = PredefinedMeasures.getNEIGHBORCOUNT();
    /**
     * Java wrapper for the node's native predefinedMeasure field, typed to PredefinedMeasures so
     * that callers work with enum constants. It is final and is assigned only in the protected
     * constructor, after super(...) has received the native handle.
     */
    public final SoSFEnum<PredefinedMeasures> predefinedMeasure;


    /**
     * In this class these three native helpers are called only through the locked wrappers below,
     * and they take the raw code from getValue() rather than the enum.
     */
    private static native String getNameImpl(int predefinedMeasure);
    /**
     * Returns a long handle for a newly created native measure. In this class the handle is only
     * passed on to the protected constructor.
     */
    private static native long ctorImpl1(int predefinedMeasure);
    private static native long ctorImpl();

    /**
     * Runs the native constructor while holding ObjectManager.globalLock, so it does not overlap
     * with other native calls made under that lock. The unlock sits in finally, so the lock is
     * released even when the try block throws.
     */
    private static long ctorImpl1Sync(PredefinedMeasures predefinedMeasure) {
        // lock() comes before the try block so that, if acquiring the lock itself throws, finally
        // does not unlock a lock that this thread never took.
        ObjectManager.globalLock.lock();
        try {
            // getValue() is evaluated inside the locked region. A null predefinedMeasure therefore
            // throws NullPointerException here, after the lock is taken and before ctorImpl1 runs,
            // and finally still unlocks.
            return ctorImpl1(predefinedMeasure.getValue());
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Same lock pattern as ctorImpl1Sync, for the native constructor that receives no measure code
     * from Java.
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


    /**
     * Shared by both public constructors and open to subclasses that already hold a handle. Java
     * requires super(...) first; initializeFields then runs, and the predefinedMeasure lookup
     * comes after both because it reads the handle through getNativeResourceHandle(). Unlike the
     * static helpers, this constructor does not take globalLock itself.
     */
    protected SoDataMeasurePredefined(Inventor.ConstructorCommand command, long nativeHandle) {
        super(command, nativeHandle);
        initializeFields();
        // The string must match the native field name exactly, or the lookup finds a different
        // field or none. PredefinedMeasures.class is passed along, so the managed SoSFEnum is tied
        // to this enum type.
        predefinedMeasure = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle().longValue(), "predefinedMeasure"), PredefinedMeasures.class);
    }


    /**
     * Package-private native query for the node's class type identifier, returned as a String.
     * Unlike getName, it is not wrapped in globalLock here.
     */
    static native String getClassTypeId();


    /**
     * Returns the native name for a measure by passing its getValue() code to getNameImpl under
     * globalLock. It is static, so no node needs to exist. A null argument throws
     * NullPointerException inside the try block, and finally still releases the lock.
     */
    public static String getName(PredefinedMeasures predefinedMeasure) {
        ObjectManager.globalLock.lock();
        try {
            return getNameImpl(predefinedMeasure.getValue());
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }


    /**
     * Creates the native object first, while the arguments of this(...) are evaluated, and then
     * builds the Java wrapper. The lock is held only during ctorImplSync and is released before
     * the protected constructor runs.
     */
    public SoDataMeasurePredefined()
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * Trace for new SoDataMeasurePredefined(PredefinedMeasures.AREA_2D): ctorImpl1Sync locks,
     * passes AREA_2D.getValue() (the code read from getAREA2D) to ctorImpl1, unlocks and returns
     * the handle. this(CreateInstance, handle) then runs super, initializeFields and the
     * predefinedMeasure binding. A null argument throws before any native object is created.
     */
    public SoDataMeasurePredefined(SoDataMeasurePredefined.PredefinedMeasures predefinedMeasure)
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(predefinedMeasure));
    }



}
