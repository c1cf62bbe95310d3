/*
 * Exposes a native scene-graph texture node to Java as an abstract base class whose settings are
 * held in native memory. The native side supplies each integer constant: every enum constant and
 * every deprecated static int is read through a private static native getter when its class is
 * initialized. The constructor looks up each native field by its string name and keeps the
 * returned wrapper in a public final field, so callers read and write texture state through those
 * wrappers. The three instance and static operations at the end call into native code while
 * holding the shared global lock from ObjectManager.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFColor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFVec4f;

/**
 * Abstract, so only subclasses can be created, and each passes its native handle up through the
 * protected constructor. Class initialization runs the native getters behind every enum and
 * deprecated int constant, so the native library must already be loaded before this class or any
 * of its nested enums is first used. Otherwise the JVM throws UnsatisfiedLinkError, wrapped in
 * ExceptionInInitializerError.
 */
public abstract class SoTexture extends SoNode {
    /**
     * Assigns the field wrappers only after super(...) and initializeFields() have returned. Any
     * code reached from those two calls that reads wrapS, model or another wrapper field therefore
     * still sees null. Each wrapper is found by passing getNativeResourceHandle() and the native
     * field name to getFieldHandle, so a name here must match the native field's name exactly.
     */
    protected SoTexture(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
        // Boolean, color, vector and float fields pass only the wrapper class and the field
        // handle. The enum-valued fields below also pass an enum class, and that class is the type
        // argument declared on the matching field.
        useAutoMipmap = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "useAutoMipmap"));
        // InternalFormats.class ties this SoSFEnum to the InternalFormats constants. Its int
        // values are the same native-supplied numbers that InternalFormats.getValue() returns.
        internalFormat = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "internalFormat"), InternalFormats.class);
        enableCompressedTexture = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "enableCompressedTexture"));
        wrapS = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "wrapS"), WrapType.class);
        model = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "model"), Models.class);
        blendColor = ObjectManager.getManagedObjectFor(SoSFColor.class, getFieldHandle(getNativeResourceHandle(), "blendColor"));
        enableBorder = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "enableBorder"));
        borderColor = ObjectManager.getManagedObjectFor(SoSFVec4f.class, getFieldHandle(getNativeResourceHandle(), "borderColor"));
        maxAnisotropy = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "maxAnisotropy"));
        // minFilter and magFilter both use the Filters enum, so a single set of constants serves
        // both filtering directions.
        minFilter = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "minFilter"), Filters.class);
        magFilter = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "magFilter"), Filters.class);
    }

    /**
     * Hardware capability identifiers whose int values come from native getters while the enum
     * initializes. They are passed to isSupported, which forwards getValue() to the native check.
     * The value is fixed per constant for the life of the class.
     */
    public enum HW_Features implements com.calnedor.inventor.IntegerValuedEnum {
        HW_NPOT(getHWNPOT()),
        HW_FLOATFORMAT(getHWFLOATFORMAT()),
        HW_DEPTHFORMAT(getHWDEPTHFORMAT()),
        HW_AUTOMIPMAP(getHWAUTOMIPMAP()),
        HW_BORDER_CLAMP(getHWBORDERCLAMP()),
        HW_EDGE_CLAMP(getHWEDGECLAMP()),
        HW_MIRRORED_REPEAT(getHWMIRROREDREPEAT()),
        HW_COMPRESSION_S3TC(getHWCOMPRESSIONS3TC()),
        HW_COMPRESSION_LATC(getHWCOMPRESSIONLATC()),
        HW_COMPRESSION_RGTC(getHWCOMPRESSIONRGTC()),
        /**
         * HW_LAST is an ordinary constant with its own native value. It appears in values() and
         * can be returned by valueOf(int), so code that loops over the constants also meets it.
         */
        HW_LAST(getHWLAST());

        private static native int getHWAUTOMIPMAP();

        private static native int getHWBORDERCLAMP();

        private static native int getHWCOMPRESSIONLATC();

        private static native int getHWCOMPRESSIONRGTC();

        private static native int getHWCOMPRESSIONS3TC();

        private static native int getHWDEPTHFORMAT();

        private static native int getHWEDGECLAMP();

        private static native int getHWFLOATFORMAT();

        private static native int getHWLAST();

        private static native int getHWMIRROREDREPEAT();

        private static native int getHWNPOT();

        /**
         * Set once by the constructor from the native getter result. It is what getValue() returns
         * and what valueOf(int) matches against.
         */
        private int value;

        HW_Features(final int newValue) {
            value = newValue;
        }

        /**
         * Marked deprecated. It does nothing beyond delegating to valueOf(int), so both give the
         * same result for any input.
         */
        @Deprecated
        public static HW_Features fromValue(int value) {
            return HW_Features.valueOf(value);
        }

        /**
         * Overloads the compiler-generated valueOf(String), which matches by constant name. This
         * version takes the native int and resolves it through
         * IntegerValuedEnumHelper.fromIntValue for this enum class.
         */
        public static HW_Features valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(HW_Features.class, value);
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    /**
     * Texture storage formats, with every value read from native code when the enum initializes.
     * The enum is the type argument of the internalFormat field wrapper, and each constant also
     * has a deprecated int twin on the outer class.
     */
    public enum InternalFormats implements com.calnedor.inventor.IntegerValuedEnum {
        /**
         * AUTO_INTERNAL_FORMAT is declared first, so its ordinal is zero, whatever native value it
         * carries.
         */
        AUTO_INTERNAL_FORMAT(getAUTOINTERNALFORMAT()),
        ALPHA_FORMAT(getALPHAFORMAT()),
        ALPHA4(getALPHA4()),
        ALPHA8(getALPHA8()),
        ALPHA12(getALPHA12()),
        ALPHA16(getALPHA16()),
        LUMINANCE_FORMAT(getLUMINANCEFORMAT()),
        LUMINANCE4(getLUMINANCE4()),
        LUMINANCE8(getLUMINANCE8()),
        LUMINANCE12(getLUMINANCE12()),
        LUMINANCE16(getLUMINANCE16()),
        LUMINANCE_ALPHA(getLUMINANCEALPHA()),
        LUMINANCE4_ALPHA4(getLUMINANCE4ALPHA4()),
        LUMINANCE6_ALPHA2(getLUMINANCE6ALPHA2()),
        LUMINANCE8_ALPHA8(getLUMINANCE8ALPHA8()),
        LUMINANCE12_ALPHA4(getLUMINANCE12ALPHA4()),
        LUMINANCE12_ALPHA12(getLUMINANCE12ALPHA12()),
        LUMINANCE16_ALPHA16(getLUMINANCE16ALPHA16()),
        INTENSITY_FORMAT(getINTENSITYFORMAT()),
        INTENSITY4(getINTENSITY4()),
        INTENSITY8(getINTENSITY8()),
        INTENSITY12(getINTENSITY12()),
        INTENSITY16(getINTENSITY16()),
        R3_G3_B2(getR3G3B2()),
        RGB_FORMAT(getRGBFORMAT()),
        RGB4(getRGB4()),
        RGB5(getRGB5()),
        RGB8(getRGB8()),
        RGB10(getRGB10()),
        RGB12(getRGB12()),
        RGB16(getRGB16()),
        RGBA_FORMAT(getRGBAFORMAT()),
        RGBA2(getRGBA2()),
        RGBA4(getRGBA4()),
        RGB5_ALPHA1(getRGB5ALPHA1()),
        RGBA8(getRGBA8()),
        RGB10_ALPHA2(getRGB10ALPHA2()),
        RGBA12(getRGBA12()),
        RGBA16(getRGBA16()),
        RGBA_FLOAT32(getRGBAFLOAT32()),
        RGB_FLOAT32(getRGBFLOAT32()),
        ALPHA_FLOAT32(getALPHAFLOAT32()),
        INTENSITY_FLOAT32(getINTENSITYFLOAT32()),
        LUMINANCE_FLOAT32(getLUMINANCEFLOAT32()),
        LUMINANCE_ALPHA_FLOAT32(getLUMINANCEALPHAFLOAT32()),
        RGBA_FLOAT16(getRGBAFLOAT16()),
        RGB_FLOAT16(getRGBFLOAT16()),
        ALPHA_FLOAT16(getALPHAFLOAT16()),
        INTENSITY_FLOAT16(getINTENSITYFLOAT16()),
        LUMINANCE_FLOAT16(getLUMINANCEFLOAT16()),
        LUMINANCE_ALPHA_FLOAT16(getLUMINANCEALPHAFLOAT16()),
        COMPRESSED_ALPHA(getCOMPRESSEDALPHA()),
        COMPRESSED_LUMINANCE(getCOMPRESSEDLUMINANCE()),
        COMPRESSED_LUMINANCE_ALPHA(getCOMPRESSEDLUMINANCEALPHA()),
        COMPRESSED_INTENSITY(getCOMPRESSEDINTENSITY()),
        COMPRESSED_RGB(getCOMPRESSEDRGB()),
        COMPRESSED_RGBA(getCOMPRESSEDRGBA()),
        COMPRESSED_LUMINANCE_LATC1(getCOMPRESSEDLUMINANCELATC1()),
        COMPRESSED_SIGNED_LUMINANCE_LATC1(getCOMPRESSEDSIGNEDLUMINANCELATC1()),
        COMPRESSED_LUMINANCE_ALPHA_LATC2(getCOMPRESSEDLUMINANCEALPHALATC2()),
        COMPRESSED_SIGNED_LUMINANCE_ALPHA_LATC2(getCOMPRESSEDSIGNEDLUMINANCEALPHALATC2()),
        COMPRESSED_RED_RGTC1(getCOMPRESSEDREDRGTC1()),
        COMPRESSED_SIGNED_RED_RGTC1(getCOMPRESSEDSIGNEDREDRGTC1()),
        COMPRESSED_RED_GREEN_RGTC2(getCOMPRESSEDREDGREENRGTC2()),
        COMPRESSED_SIGNED_RED_GREEN_RGTC2(getCOMPRESSEDSIGNEDREDGREENRGTC2()),
        DEPTH_COMPONENT16(getDEPTHCOMPONENT16()),
        DEPTH_COMPONENT24(getDEPTHCOMPONENT24()),
        DEPTH24_STENCIL8(getDEPTH24STENCIL8());

        private static native int getALPHA12();

        private static native int getALPHA16();

        private static native int getALPHA4();

        private static native int getALPHA8();

        private static native int getALPHAFLOAT16();

        private static native int getALPHAFLOAT32();

        private static native int getALPHAFORMAT();

        private static native int getAUTOINTERNALFORMAT();

        private static native int getCOMPRESSEDALPHA();

        private static native int getCOMPRESSEDINTENSITY();

        private static native int getCOMPRESSEDLUMINANCE();

        private static native int getCOMPRESSEDLUMINANCEALPHA();

        private static native int getCOMPRESSEDLUMINANCEALPHALATC2();

        private static native int getCOMPRESSEDLUMINANCELATC1();

        private static native int getCOMPRESSEDREDGREENRGTC2();

        private static native int getCOMPRESSEDREDRGTC1();

        private static native int getCOMPRESSEDRGB();

        private static native int getCOMPRESSEDRGBA();

        private static native int getCOMPRESSEDSIGNEDLUMINANCEALPHALATC2();

        private static native int getCOMPRESSEDSIGNEDLUMINANCELATC1();

        private static native int getCOMPRESSEDSIGNEDREDGREENRGTC2();

        private static native int getCOMPRESSEDSIGNEDREDRGTC1();

        private static native int getDEPTH24STENCIL8();

        private static native int getDEPTHCOMPONENT16();

        private static native int getDEPTHCOMPONENT24();

        private static native int getINTENSITY12();

        private static native int getINTENSITY16();

        private static native int getINTENSITY4();

        private static native int getINTENSITY8();

        private static native int getINTENSITYFLOAT16();

        private static native int getINTENSITYFLOAT32();

        private static native int getINTENSITYFORMAT();

        private static native int getLUMINANCE12();

        private static native int getLUMINANCE12ALPHA12();

        private static native int getLUMINANCE12ALPHA4();

        private static native int getLUMINANCE16();

        private static native int getLUMINANCE16ALPHA16();

        private static native int getLUMINANCE4();

        private static native int getLUMINANCE4ALPHA4();

        private static native int getLUMINANCE6ALPHA2();

        private static native int getLUMINANCE8();

        private static native int getLUMINANCE8ALPHA8();

        private static native int getLUMINANCEALPHA();

        private static native int getLUMINANCEALPHAFLOAT16();

        private static native int getLUMINANCEALPHAFLOAT32();

        private static native int getLUMINANCEFLOAT16();

        private static native int getLUMINANCEFLOAT32();

        private static native int getLUMINANCEFORMAT();

        private static native int getR3G3B2();

        private static native int getRGB10();

        private static native int getRGB10ALPHA2();

        private static native int getRGB12();

        private static native int getRGB16();

        private static native int getRGB4();

        private static native int getRGB5();

        private static native int getRGB5ALPHA1();

        private static native int getRGB8();

        private static native int getRGBA12();

        private static native int getRGBA16();

        private static native int getRGBA2();

        private static native int getRGBA4();

        private static native int getRGBA8();

        private static native int getRGBAFLOAT16();

        private static native int getRGBAFLOAT32();

        private static native int getRGBAFORMAT();

        private static native int getRGBFLOAT16();

        private static native int getRGBFLOAT32();

        private static native int getRGBFORMAT();

        /**
         * Holds the native-supplied int for this format. Ordinals follow declaration order and are
         * separate from these values.
         */
        private int value;

        InternalFormats(final int newValue) {
            value = newValue;
        }

        @Deprecated
        public static InternalFormats fromValue(int value) {
            return InternalFormats.valueOf(value);
        }

        /**
         * Maps a raw native int back to its constant through the shared helper. It is the route
         * for ints that arrive from native code.
         */
        public static InternalFormats valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(InternalFormats.class, value);
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    /**
     * Texture combination models used by the model field wrapper. The ints come from native
     * getters, and the deprecated MODULATE through COMBINE statics call the same getters.
     */
    public enum Models implements com.calnedor.inventor.IntegerValuedEnum {
        MODULATE(getMODULATE()),
        DECAL(getDECAL()),
        BLEND(getBLEND()),
        REPLACE(getREPLACE()),
        ADD(getADD()),
        COMBINE(getCOMBINE());

        private static native int getADD();

        private static native int getBLEND();

        private static native int getCOMBINE();

        private static native int getDECAL();

        private static native int getMODULATE();

        private static native int getREPLACE();

        private int value;

        Models(final int newValue) {
            value = newValue;
        }

        @Deprecated
        public static Models fromValue(int value) {
            return Models.valueOf(value);
        }

        /**
         * Resolves a native int to a Models constant through the same helper as the other enums in
         * this class.
         */
        public static Models valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(Models.class, value);
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    /**
     * Wrap modes used by the wrapS field wrapper. The native values are read when the enum
     * initializes and also exposed as the deprecated REPEAT through MIRRORED_REPEAT ints.
     */
    public enum WrapType implements com.calnedor.inventor.IntegerValuedEnum {
        REPEAT(getREPEAT()),
        CLAMP(getCLAMP()),
        CLAMP_TO_BORDER(getCLAMPTOBORDER()),
        CLAMP_TO_EDGE(getCLAMPTOEDGE()),
        MIRRORED_REPEAT(getMIRROREDREPEAT());

        private static native int getCLAMP();

        private static native int getCLAMPTOBORDER();

        private static native int getCLAMPTOEDGE();

        private static native int getMIRROREDREPEAT();

        private static native int getREPEAT();

        private int value;

        WrapType(final int newValue) {
            value = newValue;
        }

        @Deprecated
        public static WrapType fromValue(int value) {
            return WrapType.valueOf(value);
        }

        /**
         * Converts a raw int, such as one read from native state, into the matching WrapType
         * through IntegerValuedEnumHelper.
         */
        public static WrapType valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(WrapType.class, value);
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    /**
     * Sampling filters shared by minFilter and magFilter. AUTO comes first and the rest follow in
     * declaration order, each with a value from a native getter.
     */
    public enum Filters implements com.calnedor.inventor.IntegerValuedEnum {
        AUTO(getAUTO()),
        NEAREST(getNEAREST()),
        LINEAR(getLINEAR()),
        NEAREST_MIPMAP_NEAREST(getNEARESTMIPMAPNEAREST()),
        NEAREST_MIPMAP_LINEAR(getNEARESTMIPMAPLINEAR()),
        LINEAR_MIPMAP_NEAREST(getLINEARMIPMAPNEAREST()),
        LINEAR_MIPMAP_LINEAR(getLINEARMIPMAPLINEAR());

        private static native int getAUTO();

        private static native int getLINEAR();

        private static native int getLINEARMIPMAPLINEAR();

        private static native int getLINEARMIPMAPNEAREST();

        private static native int getNEAREST();

        private static native int getNEARESTMIPMAPLINEAR();

        private static native int getNEARESTMIPMAPNEAREST();

        private int value;

        Filters(final int newValue) {
            value = newValue;
        }

        @Deprecated
        public static Filters fromValue(int value) {
            return Filters.valueOf(value);
        }

        /**
         * Resolves a native filter int to a constant through the helper used by every enum here.
         */
        public static Filters valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(Filters.class, value);
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    /**
     * Image file types exchanged with native code by getBitmapFileType and setBitmapFileType, with
     * values from native getters.
     */
    public enum FileTypes implements com.calnedor.inventor.IntegerValuedEnum {
        UNKNOWN(getUNKNOWN()),
        RGB(getRGB()),
        SGI(getSGI()),
        TIFF(getTIFF()),
        GIF(getGIF()),
        JPEG(getJPEG()),
        BMP(getBMP()),
        PNG(getPNG()),
        JPEG2000(getJPEG2000()),
        PGX(getPGX()),
        PNM(getPNM()),
        RAS(getRAS()),
        DDS(getDDS()),
        HDRI(getHDRI()),
        /**
         * NUM_FILETYPES is a regular constant, so values() includes it and setBitmapFileType
         * accepts it like any other type.
         */
        NUM_FILETYPES(getNUMFILETYPES());

        private static native int getBMP();

        private static native int getDDS();

        private static native int getGIF();

        private static native int getHDRI();

        private static native int getJPEG();

        private static native int getJPEG2000();

        private static native int getNUMFILETYPES();

        private static native int getPGX();

        private static native int getPNG();

        private static native int getPNM();

        private static native int getRAS();

        private static native int getRGB();

        private static native int getSGI();

        private static native int getTIFF();

        private static native int getUNKNOWN();

        private int value;

        FileTypes(final int newValue) {
            value = newValue;
        }

        @Deprecated
        public static FileTypes fromValue(int value) {
            return FileTypes.valueOf(value);
        }

        /**
         * Same int-to-constant lookup as the other enums. getBitmapFileType calls the helper
         * directly instead of going through this method.
         */
        public static FileTypes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(FileTypes.class, value);
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    /**
     * Each deprecated int below calls the same private native getter that supplies the matching
     * enum constant. Private members of a nested enum are reachable here because both belong to
     * the same top-level class. Calling a static method of the nested enum also initializes that
     * enum, so initializing this class initializes all five nested enums.
     */
    @Deprecated
    public final static int AUTO_INTERNAL_FORMAT = InternalFormats.getAUTOINTERNALFORMAT();
    @Deprecated
    public final static int ALPHA_FORMAT = InternalFormats.getALPHAFORMAT();
    @Deprecated
    public final static int ALPHA4 = InternalFormats.getALPHA4();
    @Deprecated
    public final static int ALPHA8 = InternalFormats.getALPHA8();
    @Deprecated
    public final static int ALPHA12 = InternalFormats.getALPHA12();
    @Deprecated
    public final static int ALPHA16 = InternalFormats.getALPHA16();
    @Deprecated
    public final static int LUMINANCE_FORMAT = InternalFormats.getLUMINANCEFORMAT();
    @Deprecated
    public final static int LUMINANCE4 = InternalFormats.getLUMINANCE4();
    @Deprecated
    public final static int LUMINANCE8 = InternalFormats.getLUMINANCE8();
    @Deprecated
    public final static int LUMINANCE12 = InternalFormats.getLUMINANCE12();
    @Deprecated
    public final static int LUMINANCE16 = InternalFormats.getLUMINANCE16();
    @Deprecated
    public final static int LUMINANCE_ALPHA = InternalFormats.getLUMINANCEALPHA();
    @Deprecated
    public final static int LUMINANCE4_ALPHA4 = InternalFormats.getLUMINANCE4ALPHA4();
    @Deprecated
    public final static int LUMINANCE6_ALPHA2 = InternalFormats.getLUMINANCE6ALPHA2();
    @Deprecated
    public final static int LUMINANCE8_ALPHA8 = InternalFormats.getLUMINANCE8ALPHA8();
    @Deprecated
    public final static int LUMINANCE12_ALPHA4 = InternalFormats.getLUMINANCE12ALPHA4();
    @Deprecated
    public final static int LUMINANCE12_ALPHA12 = InternalFormats.getLUMINANCE12ALPHA12();
    @Deprecated
    public final static int LUMINANCE16_ALPHA16 = InternalFormats.getLUMINANCE16ALPHA16();
    @Deprecated
    public final static int INTENSITY_FORMAT = InternalFormats.getINTENSITYFORMAT();
    @Deprecated
    public final static int INTENSITY4 = InternalFormats.getINTENSITY4();
    @Deprecated
    public final static int INTENSITY8 = InternalFormats.getINTENSITY8();
    @Deprecated
    public final static int INTENSITY12 = InternalFormats.getINTENSITY12();
    @Deprecated
    public final static int INTENSITY16 = InternalFormats.getINTENSITY16();
    @Deprecated
    public final static int R3_G3_B2 = InternalFormats.getR3G3B2();
    @Deprecated
    public final static int RGB_FORMAT = InternalFormats.getRGBFORMAT();
    @Deprecated
    public final static int RGB4 = InternalFormats.getRGB4();
    @Deprecated
    public final static int RGB5 = InternalFormats.getRGB5();
    @Deprecated
    public final static int RGB8 = InternalFormats.getRGB8();
    @Deprecated
    public final static int RGB10 = InternalFormats.getRGB10();
    @Deprecated
    public final static int RGB12 = InternalFormats.getRGB12();
    @Deprecated
    public final static int RGB16 = InternalFormats.getRGB16();
    @Deprecated
    public final static int RGBA_FORMAT = InternalFormats.getRGBAFORMAT();
    @Deprecated
    public final static int RGBA2 = InternalFormats.getRGBA2();
    @Deprecated
    public final static int RGBA4 = InternalFormats.getRGBA4();
    @Deprecated
    public final static int RGB5_ALPHA1 = InternalFormats.getRGB5ALPHA1();
    @Deprecated
    public final static int RGBA8 = InternalFormats.getRGBA8();
    @Deprecated
    public final static int RGB10_ALPHA2 = InternalFormats.getRGB10ALPHA2();
    @Deprecated
    public final static int RGBA12 = InternalFormats.getRGBA12();
    @Deprecated
    public final static int RGBA16 = InternalFormats.getRGBA16();
    @Deprecated
    public final static int RGBA_FLOAT32 = InternalFormats.getRGBAFLOAT32();
    @Deprecated
    public final static int RGB_FLOAT32 = InternalFormats.getRGBFLOAT32();
    @Deprecated
    public final static int ALPHA_FLOAT32 = InternalFormats.getALPHAFLOAT32();
    @Deprecated
    public final static int INTENSITY_FLOAT32 = InternalFormats.getINTENSITYFLOAT32();
    @Deprecated
    public final static int LUMINANCE_FLOAT32 = InternalFormats.getLUMINANCEFLOAT32();
    @Deprecated
    public final static int LUMINANCE_ALPHA_FLOAT32 = InternalFormats.getLUMINANCEALPHAFLOAT32();
    @Deprecated
    public final static int RGBA_FLOAT16 = InternalFormats.getRGBAFLOAT16();
    @Deprecated
    public final static int RGB_FLOAT16 = InternalFormats.getRGBFLOAT16();
    @Deprecated
    public final static int ALPHA_FLOAT16 = InternalFormats.getALPHAFLOAT16();
    @Deprecated
    public final static int INTENSITY_FLOAT16 = InternalFormats.getINTENSITYFLOAT16();
    @Deprecated
    public final static int LUMINANCE_FLOAT16 = InternalFormats.getLUMINANCEFLOAT16();
    @Deprecated
    public final static int LUMINANCE_ALPHA_FLOAT16 = InternalFormats.getLUMINANCEALPHAFLOAT16();
    @Deprecated
    public final static int COMPRESSED_ALPHA = InternalFormats.getCOMPRESSEDALPHA();
    @Deprecated
    public final static int COMPRESSED_LUMINANCE = InternalFormats.getCOMPRESSEDLUMINANCE();
    @Deprecated
    public final static int COMPRESSED_LUMINANCE_ALPHA = InternalFormats.getCOMPRESSEDLUMINANCEALPHA();
    @Deprecated
    public final static int COMPRESSED_INTENSITY = InternalFormats.getCOMPRESSEDINTENSITY();
    @Deprecated
    public final static int COMPRESSED_RGB = InternalFormats.getCOMPRESSEDRGB();
    @Deprecated
    public final static int COMPRESSED_RGBA = InternalFormats.getCOMPRESSEDRGBA();
    @Deprecated
    public final static int COMPRESSED_LUMINANCE_LATC1 = InternalFormats.getCOMPRESSEDLUMINANCELATC1();
    @Deprecated
    public final static int COMPRESSED_SIGNED_LUMINANCE_LATC1 = InternalFormats.getCOMPRESSEDSIGNEDLUMINANCELATC1();
    @Deprecated
    public final static int COMPRESSED_LUMINANCE_ALPHA_LATC2 = InternalFormats.getCOMPRESSEDLUMINANCEALPHALATC2();
    @Deprecated
    public final static int COMPRESSED_SIGNED_LUMINANCE_ALPHA_LATC2 = InternalFormats.getCOMPRESSEDSIGNEDLUMINANCEALPHALATC2();
    @Deprecated
    public final static int COMPRESSED_RED_RGTC1 = InternalFormats.getCOMPRESSEDREDRGTC1();
    @Deprecated
    public final static int COMPRESSED_SIGNED_RED_RGTC1 = InternalFormats.getCOMPRESSEDSIGNEDREDRGTC1();
    @Deprecated
    public final static int COMPRESSED_RED_GREEN_RGTC2 = InternalFormats.getCOMPRESSEDREDGREENRGTC2();
    @Deprecated
    public final static int COMPRESSED_SIGNED_RED_GREEN_RGTC2 = InternalFormats.getCOMPRESSEDSIGNEDREDGREENRGTC2();
    @Deprecated
    public final static int DEPTH_COMPONENT16 = InternalFormats.getDEPTHCOMPONENT16();
    @Deprecated
    public final static int DEPTH_COMPONENT24 = InternalFormats.getDEPTHCOMPONENT24();
    @Deprecated
    public final static int DEPTH24_STENCIL8 = InternalFormats.getDEPTH24STENCIL8();
    /**
     * Deprecated int forms of the Models constants, each filled by the same getter as the enum
     * constant of the same name.
     */
    @Deprecated
    public final static int MODULATE = Models.getMODULATE();
    @Deprecated
    public final static int DECAL = Models.getDECAL();
    @Deprecated
    public final static int BLEND = Models.getBLEND();
    @Deprecated
    public final static int REPLACE = Models.getREPLACE();
    @Deprecated
    public final static int ADD = Models.getADD();
    @Deprecated
    public final static int COMBINE = Models.getCOMBINE();
    /**
     * Deprecated int forms of the WrapType constants, read from the WrapType native getters.
     */
    @Deprecated
    public final static int REPEAT = WrapType.getREPEAT();
    @Deprecated
    public final static int CLAMP = WrapType.getCLAMP();
    @Deprecated
    public final static int CLAMP_TO_BORDER = WrapType.getCLAMPTOBORDER();
    @Deprecated
    public final static int CLAMP_TO_EDGE = WrapType.getCLAMPTOEDGE();
    @Deprecated
    public final static int MIRRORED_REPEAT = WrapType.getMIRROREDREPEAT();
    /**
     * Deprecated int forms of the Filters constants. AUTO here is a plain int, separate from
     * Filters.AUTO.
     */
    @Deprecated
    public final static int AUTO = Filters.getAUTO();
    @Deprecated
    public final static int NEAREST = Filters.getNEAREST();
    @Deprecated
    public final static int LINEAR = Filters.getLINEAR();
    @Deprecated
    public final static int NEAREST_MIPMAP_NEAREST = Filters.getNEARESTMIPMAPNEAREST();
    @Deprecated
    public final static int NEAREST_MIPMAP_LINEAR = Filters.getNEARESTMIPMAPLINEAR();
    @Deprecated
    public final static int LINEAR_MIPMAP_NEAREST = Filters.getLINEARMIPMAPNEAREST();
    @Deprecated
    public final static int LINEAR_MIPMAP_LINEAR = Filters.getLINEARMIPMAPLINEAR();
    /**
     * Deprecated int forms of the HW_Features constants. The typed isSupported method takes the
     * enum, not these ints.
     */
    @Deprecated
    public final static int HW_NPOT = HW_Features.getHWNPOT();
    @Deprecated
    public final static int HW_FLOATFORMAT = HW_Features.getHWFLOATFORMAT();
    @Deprecated
    public final static int HW_DEPTHFORMAT = HW_Features.getHWDEPTHFORMAT();
    @Deprecated
    public final static int HW_AUTOMIPMAP = HW_Features.getHWAUTOMIPMAP();
    @Deprecated
    public final static int HW_BORDER_CLAMP = HW_Features.getHWBORDERCLAMP();
    @Deprecated
    public final static int HW_EDGE_CLAMP = HW_Features.getHWEDGECLAMP();
    @Deprecated
    public final static int HW_MIRRORED_REPEAT = HW_Features.getHWMIRROREDREPEAT();
    @Deprecated
    public final static int HW_COMPRESSION_S3TC = HW_Features.getHWCOMPRESSIONS3TC();
    @Deprecated
    public final static int HW_COMPRESSION_LATC = HW_Features.getHWCOMPRESSIONLATC();
    @Deprecated
    public final static int HW_COMPRESSION_RGTC = HW_Features.getHWCOMPRESSIONRGTC();
    @Deprecated
    public final static int HW_LAST = HW_Features.getHWLAST();
    /**
     * Deprecated int forms of the FileTypes constants, including NUM_FILETYPES. getBitmapFileType
     * and setBitmapFileType accept and return the enum, not these ints.
     */
    @Deprecated
    public final static int UNKNOWN = FileTypes.getUNKNOWN();
    @Deprecated
    public final static int RGB = FileTypes.getRGB();
    @Deprecated
    public final static int SGI = FileTypes.getSGI();
    @Deprecated
    public final static int TIFF = FileTypes.getTIFF();
    @Deprecated
    public final static int GIF = FileTypes.getGIF();
    @Deprecated
    public final static int JPEG = FileTypes.getJPEG();
    @Deprecated
    public final static int BMP = FileTypes.getBMP();
    @Deprecated
    public final static int PNG = FileTypes.getPNG();
    @Deprecated
    public final static int JPEG2000 = FileTypes.getJPEG2000();
    @Deprecated
    public final static int PGX = FileTypes.getPGX();
    @Deprecated
    public final static int PNM = FileTypes.getPNM();
    @Deprecated
    public final static int RAS = FileTypes.getRAS();
    @Deprecated
    public final static int DDS = FileTypes.getDDS();
    @Deprecated
    public final static int HDRI = FileTypes.getHDRI();
    @Deprecated
    public final static int NUM_FILETYPES = FileTypes.getNUMFILETYPES();


    /**
     * The wrapper fields below are public and final, and each is assigned once in the constructor.
     * Callers change texture state through the wrapper objects, since the references themselves
     * cannot be replaced.
     */
    public final com.calnedor.inventor.fields.SoSFEnum<WrapType> wrapS;
    public final com.calnedor.inventor.fields.SoSFVec4f borderColor;
    public final com.calnedor.inventor.fields.SoSFFloat maxAnisotropy;
    /**
     * Marked deprecated, yet still looked up by name and assigned in the constructor like the
     * other fields.
     */
    @Deprecated
    public final com.calnedor.inventor.fields.SoSFBool useAutoMipmap;
    /**
     * Typed with InternalFormats, matching the enum class passed when the constructor looks it up.
     */
    public final com.calnedor.inventor.fields.SoSFEnum<InternalFormats> internalFormat;
    public final com.calnedor.inventor.fields.SoSFBool enableCompressedTexture;
    /**
     * Typed with Models, so the wrapper works with the same native ints the Models constants hold.
     */
    public final com.calnedor.inventor.fields.SoSFEnum<Models> model;
    public final com.calnedor.inventor.fields.SoSFColor blendColor;
    public final com.calnedor.inventor.fields.SoSFBool enableBorder;
    /**
     * minFilter and magFilter share the Filters type, and each is bound to its own native field
     * name.
     */
    public final com.calnedor.inventor.fields.SoSFEnum<Filters> minFilter;
    public final com.calnedor.inventor.fields.SoSFEnum<Filters> magFilter;

    /**
     * Package-private native accessor with no Java-side locking.
     */
    static native String getClassTypeId();

    /**
     * Takes the raw native handle and returns the file type as a plain int. getBitmapFileType
     * converts that int to a FileTypes constant.
     */
    private static native int getBitmapFileTypeImpl(long handle);

    /**
     * Receives the int from HW_Features.getValue(), not the enum itself.
     */
    private static native boolean isSupportedImpl(int HW);

    /**
     * Takes the raw native handle and the int from FileTypes.getValue(). setBitmapFileType unwraps
     * the enum before this call.
     */
    private static native void setBitmapFileTypeImpl(long handle, int type);

    /**
     * Takes the global lock through this node's acquireLock. It reads the native int and converts
     * it with IntegerValuedEnumHelper.fromIntValue. The finally block releases the lock whether
     * the native call or the conversion returns or throws.
     */
    public FileTypes getBitmapFileType() {
        this.acquireLock(ObjectManager.globalLock);
        try {
            // The conversion runs inside the try, so the lock stays held during the int-to-enum
            // lookup and is released after it.
            return IntegerValuedEnumHelper.fromIntValue(FileTypes.class, getBitmapFileTypeImpl(getNativeResourceHandle()));
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Static, so it locks ObjectManager.globalLock directly instead of through the instance
     * acquireLock helper. lock() comes before the try, so unlock() runs only after the lock has
     * been taken. A null argument throws NullPointerException at HW.getValue() inside the try, and
     * the lock is still released.
     */
    public static boolean isSupported(HW_Features HW) {
        ObjectManager.globalLock.lock();
        try {
            // Passes the native int carried by the constant. For example, HW_Features.HW_NPOT
            // sends whatever getHWNPOT() returned when HW_Features was initialized.
            return isSupportedImpl(HW.getValue());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Uses the same acquire and release pairing as getBitmapFileType. A null type throws
     * NullPointerException at type.getValue() inside the try, before any native call, and finally
     * still releases the lock.
     */
    public void setBitmapFileType(FileTypes type) {
        this.acquireLock(ObjectManager.globalLock);
        try {
            // The enum is unwrapped to its int here, so native code receives only numbers it
            // supplied itself through the FileTypes getters.
            setBitmapFileTypeImpl(getNativeResourceHandle(), type.getValue());
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }
}
