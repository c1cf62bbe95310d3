/*
 * Wraps a native VRML image texture node so Java code can read its decoded image, set or query the
 * bitmap file type, toggle file prequalification and reach its url field. Every native call runs
 * while ObjectManager.globalLock is held, so these calls are serialized with other native work
 * that uses the same lock. File types cross the native boundary as ints and come back as FileTypes
 * constants. The public constructor creates a new native node; the protected one wraps an existing
 * handle.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2s;
import com.calnedor.inventor.fields.SoMFFilePathString;

public class SoVRMLImageTexture extends SoVRMLTexture {
    private static native long ctorImpl();
    /**
     * Creates the native node while holding the global lock. It locks directly because no instance
     * exists yet to call acquireLock on.
     */
    private static long ctorImplSync() { ObjectManager.globalLock.lock(); try { return ctorImpl();  } finally { ObjectManager.globalLock.unlock(); }  }
    /**
     * Each constant's int value is read from native code when the enum is initialized, so a
     * constant's value is whatever the native library reports, not its Java ordinal.
     */
    private static native byte[] getImageImpl(long nativeHandle, short[] size, int[] numComp);    private static native int getBitmapFileTypeImpl(long nativeHandle);    public enum FileTypes implements IntegerValuedEnum {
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
        private static native int getUNKNOWN();
        private static native int getRGB();
        private static native int getSGI();
        private static native int getTIFF();
        private static native int getGIF();
        private static native int getJPEG();
        private static native int getBMP();
        private static native int getPNG();
        private static native int getJPEG2000();
        private static native int getPGX();
        private static native int getPNM();
        private static native int getRAS();
        private static native int getDDS();
        private static native int getHDRI();
        private static native int getNUMFILETYPES();
        private int value;

        private FileTypes(int value) { this.value = value; }
        @Deprecated
        public static FileTypes fromValue(int value) { return valueOf(value); }
        /**
         * Maps a raw native int back to a constant through IntegerValuedEnumHelper;
         * getBitmapFileType relies on this to translate the native result.
         */
        public static FileTypes valueOf(int value) { return IntegerValuedEnumHelper.fromIntValue(SoVRMLImageTexture.FileTypes.class, value); }
        public int getValue() { return value; }

    }

    public FileTypes getBitmapFileType() {
        acquireLock(ObjectManager.globalLock);
        try {
            // The native int is translated while the lock is still held, and the finally block
            // releases the lock even if the translation throws.
            return FileTypes.valueOf(getBitmapFileTypeImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native void setBitmapFileTypeImpl(long nativeHandle, int ft);
    public static class TextureImage {        public byte[] buffer;
        public SbVec2s size;
        public int numcomp;    }

    /**
     * Fills a fresh TextureImage. The native call writes width and height into the new SbVec2s's
     * backing array and the component count into the one-element numComp array, both used as out
     * parameters, and it returns the pixel bytes. Only the native call runs under the lock; the
     * results are copied into the holder afterwards because they are local objects.
     */
    public TextureImage getImage() {
        TextureImage textureImage = new TextureImage();
        SbVec2s size = new SbVec2s();
        int[] numComp = new int[1];
        acquireLock(ObjectManager.globalLock);
        try {
            textureImage.buffer = getImageImpl(getNativeResourceHandle(), (size == null) ? null : size.array, numComp);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        textureImage.size = size;
        textureImage.numcomp = numComp[0];
        return textureImage;
    }
    public final SoMFFilePathString url;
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

    static native String getClassTypeId();

    public void setBitmapFileType(FileTypes ft) {
        acquireLock(ObjectManager.globalLock);
        try {
            // ft must not be null: ft.getValue() runs before the native call, so a null throws
            // NullPointerException inside the try, and the lock is still released.
            setBitmapFileTypeImpl(getNativeResourceHandle(), ft.getValue());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native void allowPrequalifyFileImpl(long nativeHandle, boolean onoff);

    protected SoVRMLImageTexture(Inventor.ConstructorCommand commandTag, long nativeHandle) {
        super(commandTag, nativeHandle);
        // initializeFields runs after the superclass constructor and before url is looked up by
        // its field name on the native node. url is final, so this is its one assignment.
        initializeFields();
        this.url = ObjectManager.getManagedObjectFor(SoMFFilePathString.class, getFieldHandle(getNativeResourceHandle(), "url"));
    }
    public void allowPrequalifyFile(boolean onoff) {
        acquireLock(ObjectManager.globalLock);
        try {
            allowPrequalifyFileImpl(getNativeResourceHandle(), onoff);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    public SoVRMLImageTexture() {
        this (Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
