package com.calnedor.inventor.image;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBox2i32;

/**
 * CalneDor Java counterpart to the Inventor class <code>SoTIFFImageRW</code>
 */
public class SoTIFFImageRW extends SoRasterImageRW
{
    static native String getClassTypeId();

    protected SoTIFFImageRW(Inventor.ConstructorCommand constructorType, long nativeResourceHandle)
    {
        super(constructorType, nativeResourceHandle);
        initializeFields();
    }

    /**
     * CalneDor Java counterpart to the Inventor class <code>CompressionModes</code>
     */
    public static enum CompressionModes implements IntegerValuedEnum
    {
        /**
         * Mapping to CalneDor Java counterpart of <code>NO_COMPRESSION</code>
         */
        NO_COMPRESSION(getNOCOMPRESSION()),
        /**
         * Mapping to CalneDor Java counterpart of <code>PACKBITS_COMPRESSION</code>
         */
        PACKBITS_COMPRESSION(getPACKBITSCOMPRESSION())
        ;

        private int value;

        CompressionModes(int value)
        {
            this.value = value;
        }

        @Override
        public int getValue()
        {
            return value;
        }

        private static native int getNOCOMPRESSION();
        private static native int getPACKBITSCOMPRESSION();

        /**
         * @deprecated Use <code>valueOf</code> instead.
         * @see #valueOf(int)
         * 
         * @param value The {@link int}
         * @return the {@link CompressionModes}
         */
        @Deprecated
        public static CompressionModes fromValue(int value)
        {
            return valueOf(value);
        }
        /**
         * Inventor Java counterpart to the Inventor class <code>valueOf(int)</code>
         * @param value The {@link int}
         * @return the {@link CompressionModes}
         */
        public static CompressionModes valueOf(int value)
        {
            return IntegerValuedEnumHelper.fromIntValue(CompressionModes.class, value);
        }
    }

    /**
     * Deprecated aliases that read the native values of the compression constants.
     */
    @Deprecated
    public static final int NO_COMPRESSION = CompressionModes.getNOCOMPRESSION();
    @Deprecated
    public static final int PACKBITS_COMPRESSION = CompressionModes.getPACKBITSCOMPRESSION();

    /**
     * The resolution argument is a Java long passed straight through to native code.
     */
    private static native boolean readImpl(long instanceHandle, long targetImageHandle, long resolution, boolean isPartial);

    /**
     * CalneDor Java counterpart to the Inventor class <code>read(SbRasterImage* targetImage, long resolution)</code>
     * @param targetImage The {@link SbRasterImage}
     * @param resolution The {@link long}
     * @return the {@link boolean}
     */
    public boolean read(SbRasterImage targetImage, long resolution)
    {
        // By default this reads the full image at the given resolution.
        return read(targetImage, resolution, false);
    }

    /**
     * CalneDor Java counterpart to the Inventor class <code>read(SbRasterImage* targetImage, long resolution, bool isPartial)</code>
     * @param targetImage The {@link SbRasterImage}
     * @param resolution The {@link long}
     * @param isPartial The {@link boolean}
     * @return the {@link boolean}
     */
    public boolean read(SbRasterImage targetImage, long resolution, boolean isPartial)
    {
        acquireLock(ObjectManager.globalLock);
        // A null target image is sent to native code as ZeroHandle.
        try {return readImpl(getNativeResourceHandle(), targetImage != null ? targetImage.getNativeResourceHandle() : ZeroHandle, resolution, isPartial);}
        finally {releaseLock(ObjectManager.globalLock);}
    }

    private static native boolean readRegionImpl(long instanceHandle, long targetImageHandle, long resolution, int[] region);

    /**
     * CalneDor Java counterpart to the Inventor class <code>readRegion</code>
     * @param targetImage The {@link SbRasterImage}
     * @param resolution The {@link long}
     * @param region The {@link SbBox2i32}
     * @return the {@link boolean}
     */
    public boolean readRegion(SbRasterImage targetImage, long resolution, SbBox2i32 region)
    {
        acquireLock(ObjectManager.globalLock);
        // A null region is passed as a null array, and a null image as ZeroHandle.
        try {return readRegionImpl(getNativeResourceHandle(), targetImage != null ? targetImage.getNativeResourceHandle() : ZeroHandle, resolution, region != null ? region.array : null);}
        finally {releaseLock(ObjectManager.globalLock);}
    }

    private static native long ctorImpl();
    private static long ctorImplSync()
    {
        ObjectManager.globalLock.lock();
        try {return ctorImpl();}
        finally {ObjectManager.globalLock.unlock();}
    }

    /**
     * CalneDor Java counterpart to the Inventor class <code>SoTIFFImageRW()</code>
     */
    public SoTIFFImageRW()
    {
        // This wrapper owns the native object it creates and deletes it when released.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    private static native int getCompressionModeImpl(long instanceHandle);

    /**
     * CalneDor Java counterpart to the Inventor class <code>getCompressionMode</code>
     * @return the {@link CompressionModes}
     */
    public CompressionModes getCompressionMode()
    {
        acquireLock(ObjectManager.globalLock);
        try {return IntegerValuedEnumHelper.fromIntValue(CompressionModes.class, getCompressionModeImpl(getNativeResourceHandle()));}
        finally {releaseLock(ObjectManager.globalLock);}
    }

    private static native void setCompressionModeImpl(long instanceHandle, int mode);

    /**
     * CalneDor Java counterpart to the Inventor class <code>setCompressionMode</code>
     * @param mode The value to use
     */
    public void setCompressionMode(CompressionModes mode)
    {
        acquireLock(ObjectManager.globalLock);
        // A null mode throws a NullPointerException here, before the native call is made.
        try {setCompressionModeImpl(getNativeResourceHandle(), mode.getValue());}
        finally {releaseLock(ObjectManager.globalLock);}
    }
}
