/*
 * Wraps a native shape node that exposes a file path field, an image field, two alignment enum
 * fields, and two integer fields named width and height. Its three enums, HorAlignments,
 * VertAlignments and FileTypes, take their integers from native getters, and deprecated int
 * constants repeat each value. The public constructor creates the native node under the global
 * lock, and the protected one binds the six fields by native name. None of the six fields uses
 * FileTypes.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFilePathString;
import com.calnedor.inventor.fields.SoSFImage;
import com.calnedor.inventor.fields.SoSFInt32;

public class SoImage extends SoShape
{
    /**
     * As with every enum here, the constant values come from native getters during class
     * initialization, not from ordinal position, so ordinal() and getValue() need not agree.
     */
    public enum HorAlignments implements IntegerValuedEnum {
        LEFT(getLEFT()), 
        CENTER(getCENTER()), 
        RIGHT(getRIGHT());  
        private static native int getLEFT();private static native int getCENTER();private static native int getRIGHT();   
        HorAlignments(int v) { this.value = v; }
        @Deprecated
        public static HorAlignments fromValue(int v) { return valueOf(v); }
        public static HorAlignments valueOf(int v) { return IntegerValuedEnumHelper.fromIntValue(HorAlignments.class, v); }
        public int getValue() { return this.value; }
        private int value;
    } 
    /**
     * Initializing SoImage evaluates all these int constants, so it calls every native getter of
     * the three enums and needs the native library loaded.
     */
    @Deprecated
    public static final int LEFT = HorAlignments.getLEFT();
    @Deprecated
    public static final int CENTER = HorAlignments.getCENTER();
    @Deprecated
    public static final int RIGHT = HorAlignments.getRIGHT();

    /**
     * Vertical counterpart of HorAlignments, with the same native lookup and valueOf mapping;
     * vertAlignment is typed with it.
     */
    public enum VertAlignments implements IntegerValuedEnum {
        BOTTOM(getBOTTOM()), 
        HALF(getHALF()), 
        TOP(getTOP());  
        private static native int getBOTTOM();private static native int getHALF();private static native int getTOP();   
        VertAlignments(int v) { this.value = v; }
        @Deprecated
        public static VertAlignments fromValue(int v) { return valueOf(v); }
        public static VertAlignments valueOf(int v) { return IntegerValuedEnumHelper.fromIntValue(VertAlignments.class, v); }
        public int getValue() { return this.value; }
        private int value;
    } 
    @Deprecated
    public static final int BOTTOM = VertAlignments.getBOTTOM();
    @Deprecated
    public static final int HALF = VertAlignments.getHALF();
    @Deprecated
    public static final int TOP = VertAlignments.getTOP();

    /**
     * Has fifteen constants, but no SoImage field is typed with it, so it is reached only directly
     * or through the deprecated int copies below.
     */
    public enum FileTypes implements IntegerValuedEnum {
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
        NUM_FILETYPES(getNUMFILETYPES());  
        /**
         * Getter names drop underscores, for example getNUMFILETYPES for NUM_FILETYPES, and a new
         * constant needs a native method bound under exactly the name declared here.
         */
        private static native int getUNKNOWN();private static native int getRGB();private static native int getSGI();private static native int getTIFF();private static native int getGIF();private static native int getJPEG();private static native int getBMP();private static native int getPNG();private static native int getJPEG2000();private static native int getPGX();private static native int getPNM();private static native int getRAS();private static native int getDDS();private static native int getHDRI();private static native int getNUMFILETYPES();   
        FileTypes(int v) { this.value = v; }
        @Deprecated
        public static FileTypes fromValue(int v) { return valueOf(v); }
        /**
         * Converts a raw integer back to a constant through the shared helper, and fromValue is
         * only a deprecated alias for it.
         */
        public static FileTypes valueOf(int v) { return IntegerValuedEnumHelper.fromIntValue(FileTypes.class, v); }
        public int getValue() { return this.value; }
        private int value;
    } 
    @Deprecated
    public static final int UNKNOWN = FileTypes.getUNKNOWN();
    @Deprecated
    public static final int RGB = FileTypes.getRGB();
    @Deprecated
    public static final int SGI = FileTypes.getSGI();
    @Deprecated
    public static final int TIFF = FileTypes.getTIFF();
    @Deprecated
    public static final int GIF = FileTypes.getGIF();
    @Deprecated
    public static final int JPEG = FileTypes.getJPEG();
    @Deprecated
    public static final int BMP = FileTypes.getBMP();
    @Deprecated
    public static final int PNG = FileTypes.getPNG();
    @Deprecated
    public static final int JPEG2000 = FileTypes.getJPEG2000();
    @Deprecated
    public static final int PGX = FileTypes.getPGX();
    @Deprecated
    public static final int PNM = FileTypes.getPNM();
    @Deprecated
    public static final int RAS = FileTypes.getRAS();
    @Deprecated
    public static final int DDS = FileTypes.getDDS();
    @Deprecated
    public static final int HDRI = FileTypes.getHDRI();
    @Deprecated
    public static final int NUM_FILETYPES = FileTypes.getNUMFILETYPES();


    public final SoSFFilePathString filename;
    public final SoSFImage image;
    public final SoSFEnum<HorAlignments> horAlignment;
    public final SoSFEnum<VertAlignments> vertAlignment;
    public final SoSFInt32 width;
    public final SoSFInt32 height;
    
    static native String getClassTypeId(); 
    private static native long ctorImpl(); 
    private static long ctorImplSync(){ ObjectManager.globalLock.lock(); try { return ctorImpl(); } finally { ObjectManager.globalLock.unlock(); } } 
    public SoImage(){ this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync()); }
    
    /**
     * After super and initializeFields, the six public fields are bound by native field name. The
     * two alignment fields also receive their enum class, so their wrappers use HorAlignments and
     * VertAlignments as value types.
     */
    protected SoImage(Inventor.ConstructorCommand cmd, long handle) {
        super(cmd, handle); 
        initializeFields();
        
        this.filename = ObjectManager.getManagedObjectFor(SoSFFilePathString.class, getFieldHandle(getNativeResourceHandle(), "filename")); 
        this.image = ObjectManager.getManagedObjectFor(SoSFImage.class, getFieldHandle(getNativeResourceHandle(), "image")); 
        this.horAlignment = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "horAlignment"), HorAlignments.class); 
        this.vertAlignment = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "vertAlignment"), VertAlignments.class); 
        this.width = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "width")); 
        this.height = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "height")); 
        
    }    
}
