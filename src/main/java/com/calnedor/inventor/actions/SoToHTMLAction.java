/*
 * Wraps a native HTML-export action object that the Java instance knows only by its native handle.
 * Every instance method forwards one getter or setter to a static native function while holding
 * ObjectManager's global lock, and releases the lock in a finally block. Settings such as image
 * format, pixel components, quality, background colour, image URL name, region shape, highlight
 * flag and viewport live on the native side, and no Java field caches them. Three nested enums
 * translate between Java constants and native integer codes, and the deprecated int constants
 * expose the same codes. enableElement is static and works per class rather than per instance.
 */
package com.calnedor.inventor.actions;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbColor;
import com.calnedor.inventor.SbViewportRegion;

public class SoToHTMLAction extends SoAction {
    /**
     * Each deprecated int constant is read, during class initialization, from the same private
     * native getter that the nested enums use. It therefore equals the matching enum constant's
     * getValue(); for example RGB == Components.RGB.getValue().
     */
    @Deprecated
    public static final int NONE = ShapeTypes.getNONE();
    @Deprecated
    public static final int RECTANGLE = ShapeTypes.getRECTANGLE();
    @Deprecated
    public static final int CIRCLE = ShapeTypes.getCIRCLE();
    @Deprecated
    public static final int POLYGON = ShapeTypes.getPOLYGON();
    @Deprecated
    public static final int LUMINANCE = Components.getLUMINANCE();
    @Deprecated
    public static final int LUMINANCE_TRANSPARENCY = Components.getLUMINANCETRANSPARENCY();
    @Deprecated
    public static final int RGB = Components.getRGB();
    @Deprecated
    public static final int RGB_TRANSPARENCY = Components.getRGBTRANSPARENCY();
    @Deprecated
    public static final int BMP_FORMAT = ImageFormats.getBMPFORMAT();
    @Deprecated
    public static final int JPEG_FORMAT = ImageFormats.getJPEGFORMAT();
    /**
     * The natives are static and take the handle as an argument, so each wrapper below calls
     * getNativeResourceHandle() itself while it holds the lock.
     */
    private static native void enableElementImpl(String aClassname, int aElement);
    private static native boolean isMapHighlightImpl(long nativeHandle);
    private static native void setMapHighlightImpl(long nativeHandle, boolean aValue);
    private static native int getImageFormatImpl(long nativeHandle);
    private static native void setImageFormatImpl(long nativeHandle, int aFormat);
    private static native int getImageComponentsImpl(long nativeHandle);
    private static native void setImageQualityImpl(long nativeHandle, float aQuality);
    private static native void getViewportRegionImpl(long nativeHandle, long aReg);
    private static native void setViewportRegionImpl(long nativeHandle, long aRegion);
    /**
     * An explicit this(...) call must be the first statement of a constructor, so the lock cannot
     * be taken inside the public constructor before it. This static helper creates the native
     * instance under the global lock and hands back its handle.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native void setImageComponentsImpl(long nativeHandle, int aFormat);
    private static native String getImageURLNameImpl(long nativeHandle);
    private static native void setImageBackgroundColorImpl(long nativeHandle, float[] aColor);
    private static native boolean openHTMLFileImpl1(long nativeHandle, String aFileName);
    private static native int getRegionShapeTypeImpl(long nativeHandle);
    private static native void setImageURLNameImpl(long nativeHandle, String aPref);
    private static native void resetHTMLBufferImpl(long nativeHandle);
    private static native float getImageQualityImpl(long nativeHandle);
    private static native void setRegionShapeTypeImpl(long nativeHandle, int aType);
    private static native void closeHTMLFileImpl(long nativeHandle);
    private static native long ctorImpl();
    private static native void getImageBackgroundColorImpl(long nativeHandle, float[] aColor);

    /**
     * This constructor wraps either a freshly created native object or an existing handle,
     * depending on the ConstructorCommand. It passes both to SoAction and then runs
     * initializeFields() once the handle is stored.
     */
    protected SoToHTMLAction(ConstructorCommand nativeResource, long nativeHandle) {
        super(nativeResource, nativeHandle);
        initializeFields();
    }

    /**
     * Each constant's int comes from a native getter called while the enum initializes. getValue()
     * therefore mirrors the native numbering, not ordinal(), and the order of the declarations
     * says nothing about the codes.
     */
    public static enum ShapeTypes implements IntegerValuedEnum {
        NONE(getNONE()),
        RECTANGLE(getRECTANGLE()),
        CIRCLE(getCIRCLE()),
        POLYGON(getPOLYGON());
        /**
         * This field holds the native code for the constant. It is set once in the constructor and
         * only read afterwards.
         */
        private int value;
        private ShapeTypes(int aValue) {
            value = aValue;
        }

        private static native int getPOLYGON();
        private static native int getCIRCLE();
        private static native int getNONE();
        private static native int getRECTANGLE();

        /**
         * Prefer the valueOf() method instead.
         */
        @Deprecated
        public static ShapeTypes fromValue(int intValue) {
            return ShapeTypes.valueOf(intValue);
        }

        /**
         * Maps a value to an object instance.
         */
        public static ShapeTypes valueOf(int intValue) {
            // This is an int overload that sits beside the compiler-generated valueOf(String). The
            // lookup is left to IntegerValuedEnumHelper, so the result for a code that no constant
            // carries depends on that helper.
            return IntegerValuedEnumHelper.fromIntValue(ShapeTypes.class, intValue);
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    /**
     * These are the pixel component layouts for generated images. As with ShapeTypes, the codes
     * come from native getters, so a code stored by setImageComponents reads back through
     * getImageComponents as the same constant.
     */
    public static enum Components implements IntegerValuedEnum {
        LUMINANCE(getLUMINANCE()),
        LUMINANCE_TRANSPARENCY(getLUMINANCETRANSPARENCY()),
        RGB(getRGB()),
        RGB_TRANSPARENCY(getRGBTRANSPARENCY());
        private int value;
        private Components(int aValue) {
            value = aValue;
        }

        private static native int getRGBTRANSPARENCY();
        private static native int getRGB();
        private static native int getLUMINANCE();
        private static native int getLUMINANCETRANSPARENCY();

        /**
         * Prefer the valueOf() method instead.
         */
        @Deprecated
        public static Components fromValue(int intValue) {
            return Components.valueOf(intValue);
        }

        /**
         * Maps a value to an object instance.
         */
        public static Components valueOf(int intValue) {
            return IntegerValuedEnumHelper.fromIntValue(Components.class, intValue);
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    /**
     * These are the image file formats for generated images. There are two constants, and each
     * code comes from the native side.
     */
    public static enum ImageFormats implements IntegerValuedEnum {
        BMP_FORMAT(getBMPFORMAT()),
        JPEG_FORMAT(getJPEGFORMAT());
        private int value;
        private ImageFormats(int aValue) {
            value = aValue;
        }

        private static native int getJPEGFORMAT();
        private static native int getBMPFORMAT();

        /**
         * Prefer the valueOf() method instead.
         */
        @Deprecated
        public static ImageFormats fromValue(int intValue) {
            return ImageFormats.valueOf(intValue);
        }

        /**
         * Maps a value to an object instance.
         */
        public static ImageFormats valueOf(int intValue) {
            return IntegerValuedEnumHelper.fromIntValue(ImageFormats.class, intValue);
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    static native String getClassTypeId();

    /**
     * The boolean result is passed through unchanged from the native call. Because the lock is
     * released in finally, a native exception cannot leave the global lock held.
     */
    public boolean openHTMLFile(String aFileName) {
        acquireLock(ObjectManager.globalLock);
        try {
            return openHTMLFileImpl1(getNativeResourceHandle(), aFileName);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void closeHTMLFile() {
        acquireLock(ObjectManager.globalLock);
        try {
            closeHTMLFileImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void setImageQuality(float aQuality) {
        acquireLock(ObjectManager.globalLock);
        try {
            setImageQualityImpl(getNativeResourceHandle(), aQuality);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * A new SbColor is allocated before the lock is taken, and the native call writes the colour
     * components into that object's array. Each call therefore returns a separate object.
     */
    public SbColor getImageBackgroundColor() {
        SbColor returnVal_ = new SbColor();
        acquireLock(ObjectManager.globalLock);
        try {
            getImageBackgroundColorImpl(getNativeResourceHandle(), returnVal_.array);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        return returnVal_;
    }

    /**
     * Passing null throws NullPointerException at aFormat.getValue(), inside the try block. The
     * finally block still releases the lock, and no native call happens.
     */
    public void setImageFormat(ImageFormats aFormat) {
        acquireLock(ObjectManager.globalLock);
        try {
            setImageFormatImpl(getNativeResourceHandle(), aFormat.getValue());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void setImageComponents(Components aComponents) {
        acquireLock(ObjectManager.globalLock);
        try {
            setImageComponentsImpl(getNativeResourceHandle(), aComponents.getValue());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * The native int is turned back into a Components constant through IntegerValuedEnumHelper
     * while the lock is still held. getImageFormat and getRegionShapeType follow the same pattern.
     */
    public Components getImageComponents() {
        acquireLock(ObjectManager.globalLock);
        try {
            return IntegerValuedEnumHelper.fromIntValue(Components.class, getImageComponentsImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public ImageFormats getImageFormat() {
        acquireLock(ObjectManager.globalLock);
        try {
            return IntegerValuedEnumHelper.fromIntValue(ImageFormats.class, getImageFormatImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * This constructor creates a new native action through ctorImplSync, then follows the
     * protected constructor's path with CreateInstance.
     */
    public SoToHTMLAction() {
        // Native resource constructor.
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

    public void setMapHighlight(boolean aValue) {
        acquireLock(ObjectManager.globalLock);
        try {
            setMapHighlightImpl(getNativeResourceHandle(), aValue);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public ShapeTypes getRegionShapeType() {
        acquireLock(ObjectManager.globalLock);
        try {
            return IntegerValuedEnumHelper.fromIntValue(ShapeTypes.class, getRegionShapeTypeImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * A new SbViewportRegion is created outside the lock. The native call then fills it through
     * that region's own native handle rather than through a Java array.
     */
    public SbViewportRegion getViewportRegion() {
        SbViewportRegion returnVal_ = new SbViewportRegion();
        acquireLock(ObjectManager.globalLock);
        try {
            getViewportRegionImpl(getNativeResourceHandle(), returnVal_.getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        return returnVal_;
    }

    /**
     * A null aType throws NullPointerException before the native setter runs, just as in
     * setImageFormat and setImageComponents.
     */
    public void setRegionShapeType(ShapeTypes aType) {
        acquireLock(ObjectManager.globalLock);
        try {
            setRegionShapeTypeImpl(getNativeResourceHandle(), aType.getValue());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * The Java class is first mapped to its native type name, and an unmapped class throws
     * IllegalArgumentException before any lock is taken. The method is static, so it locks
     * globalLock directly instead of going through the instance helpers acquireLock and
     * releaseLock.
     */
    public static void enableElement(Class<? extends Inventor> aClassname, int id) {
        String objectClassName = NativeTypeMap.getNativeTypeName(aClassname);
        if (objectClassName == null) throw new IllegalArgumentException();
        ObjectManager.globalLock.lock();
        try {
            enableElementImpl(objectClassName, id);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public boolean isMapHighlight() {
        acquireLock(ObjectManager.globalLock);
        try {
            return isMapHighlightImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Null is allowed here and is forwarded to the native side as a null array rather than being
     * rejected in Java.
     */
    public void setImageBackgroundColor(SbColor aColor) {
        acquireLock(ObjectManager.globalLock);
        try {
            setImageBackgroundColorImpl(getNativeResourceHandle(), aColor != null ? aColor.array : null);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * This takes the same global lock as the file methods, so a reset cannot interleave with
     * openHTMLFile or closeHTMLFile on another thread that also takes that lock.
     */
    public void resetHTMLBuffer() {
        acquireLock(ObjectManager.globalLock);
        try {
            resetHTMLBufferImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public float getImageQuality() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getImageQualityImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public String getImageURLName() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getImageURLNameImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * A null region is sent to the native side as Inventor.ZeroHandle instead of throwing.
     */
    public void setViewportRegion(SbViewportRegion aReg) {
        acquireLock(ObjectManager.globalLock);
        try {
            setViewportRegionImpl(getNativeResourceHandle(), aReg != null ? aReg.getNativeResourceHandle() : com.calnedor.inventor.Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * The string goes to the native side unchanged, null included. getImageURLName returns
     * whatever the native side then reports.
     */
    public void setImageURLName(String aPref) {
        acquireLock(ObjectManager.globalLock);
        try {
            setImageURLNameImpl(getNativeResourceHandle(), aPref);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
}
