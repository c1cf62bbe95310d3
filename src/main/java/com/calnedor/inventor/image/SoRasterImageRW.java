package com.calnedor.inventor.image;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBox2i32;
import com.calnedor.inventor.SbVec2i32;
import com.calnedor.inventor.SbVec2s;

/**
 * CalneDor Java counterpart to the Inventor class <code>SoRasterImageRW</code>
 */
public abstract class SoRasterImageRW extends Inventor
{
    /**
     * Returns the native type name used to map native objects to Java classes.
     */
    static native String getClassTypeId();

    protected SoRasterImageRW(Inventor.ConstructorCommand constructorType, long nativeResourceHandle)
    {
        super(constructorType, nativeResourceHandle);
        initializeFields();
    }

    /**
     * Ownership rule, as in SoRasterImageIO: delete on release only for CreateInstance, otherwise
     * use a handle that does not delete.
     */
    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand constructorType, long resourceHandle)
    {
        if (constructorType == ConstructorCommand.CreateInstance)
        {
            return new NativeResourceHandle(this, resourceHandle, constructorType);
        }
        else
        {
            return new com.calnedor.internal.NativeResourceHandle(this, resourceHandle, constructorType);
        }
    }

    private static final class NativeResourceHandle extends DeletableNativeResourceHandle
    {
        private static native void deleteNativeHandleImpl(long nativeResourceHandle);

        public NativeResourceHandle(Inventor owningObject, long nativeResourceHandle, ConstructorCommand constructorType)
        {
            super(owningObject, nativeResourceHandle, constructorType);
        }

        @Override
        protected void deleteNativeHandle(long nativeResourceHandle)
        {
            ObjectManager.globalLock.lock();
            try {deleteNativeHandleImpl(nativeResourceHandle);}
            finally {ObjectManager.globalLock.unlock();}
        }
    }

    /**
     * CalneDor Java counterpart to the Inventor class <code>ReadCapabilities</code>
     */
    public static enum ReadCapabilities implements IntegerValuedEnum
    {
        /**
         * Mapping to CalneDor Java counterpart of <code>READ_AVAILABLE</code>
         */
        READ_AVAILABLE(getREADAVAILABLE()),
        /**
         * Mapping to CalneDor Java counterpart of <code>READ_UNAVAILABLE</code>
         */
        READ_UNAVAILABLE(getREADUNAVAILABLE())
        ;

        private int value;

        ReadCapabilities(int value)
        {
            this.value = value;
        }

        @Override
        public int getValue()
        {
            return value;
        }

        private static native int getREADUNAVAILABLE();
        private static native int getREADAVAILABLE();

        /**
         * @deprecated Use <code>valueOf</code> instead.
         * @see #valueOf(int)
         * 
         * @param value The {@link int}
         * @return the {@link ReadCapabilities}
         */
        @Deprecated
        public static ReadCapabilities fromValue(int value)
        {
            return valueOf(value);
        }
        /**
         * Inventor Java counterpart to the Inventor class <code>valueOf(int)</code>
         * @param value The {@link int}
         * @return the {@link ReadCapabilities}
         */
        public static ReadCapabilities valueOf(int value)
        {
            // Looks up the constant whose native value matches. Behaviour for an unknown value
            // depends on IntegerValuedEnumHelper.
            return IntegerValuedEnumHelper.fromIntValue(ReadCapabilities.class, value);
        }
    }

    /**
     * CalneDor Java counterpart to the Inventor class <code>WriteCapabilities</code>
     */
    public static enum WriteCapabilities implements IntegerValuedEnum
    {
        /**
         * Mapping to CalneDor Java counterpart of <code>WRITE_SCANLINES</code>
         */
        WRITE_SCANLINES(getWRITESCANLINES()),
        /**
         * Mapping to CalneDor Java counterpart of <code>WRITE_FULL_IMAGE</code>
         */
        WRITE_FULL_IMAGE(getWRITEFULLIMAGE()),
        /**
         * Mapping to CalneDor Java counterpart of <code>WRITE_UNAVAILABLE</code>
         */
        WRITE_UNAVAILABLE(getWRITEUNAVAILABLE())
        ;

        private int value;

        WriteCapabilities(int value)
        {
            this.value = value;
        }

        @Override
        public int getValue()
        {
            return value;
        }

        private static native int getWRITEUNAVAILABLE();
        private static native int getWRITESCANLINES();
        private static native int getWRITEFULLIMAGE();

        /**
         * @deprecated Use <code>valueOf</code> instead.
         * @see #valueOf(int)
         * 
         * @param value The {@link int}
         * @return the {@link WriteCapabilities}
         */
        @Deprecated
        public static WriteCapabilities fromValue(int value)
        {
            return valueOf(value);
        }
        /**
         * Inventor Java counterpart to the Inventor class <code>valueOf(int)</code>
         * @param value The {@link int}
         * @return the {@link WriteCapabilities}
         */
        public static WriteCapabilities valueOf(int value)
        {
            return IntegerValuedEnumHelper.fromIntValue(WriteCapabilities.class, value);
        }
    }

    /**
     * CalneDor Java counterpart to the Inventor class <code>OpenModes</code>
     */
    public static enum OpenModes implements IntegerValuedEnum
    {
        /**
         * Mapping to CalneDor Java counterpart of <code>OPEN_READ</code>
         */
        OPEN_READ(getOPENREAD()),
        /**
         * Mapping to CalneDor Java counterpart of <code>OPEN_WRITE</code>
         */
        OPEN_WRITE(getOPENWRITE())
        ;

        private int value;

        OpenModes(int value)
        {
            this.value = value;
        }

        @Override
        public int getValue()
        {
            return value;
        }

        private static native int getOPENWRITE();
        private static native int getOPENREAD();

        /**
         * @deprecated Use <code>valueOf</code> instead.
         * @see #valueOf(int)
         * 
         * @param value The {@link int}
         * @return the {@link OpenModes}
         */
        @Deprecated
        public static OpenModes fromValue(int value)
        {
            return valueOf(value);
        }
        /**
         * Inventor Java counterpart to the Inventor class <code>valueOf(int)</code>
         * @param value The {@link int}
         * @return the {@link OpenModes}
         */
        public static OpenModes valueOf(int value)
        {
            return IntegerValuedEnumHelper.fromIntValue(OpenModes.class, value);
        }
    }

    /**
     * Deprecated integer aliases that read the same native values as the enum constants. Loading
     * this class therefore calls into native code.
     */
    @Deprecated
    public static final int WRITE_SCANLINES = WriteCapabilities.getWRITESCANLINES();
    @Deprecated
    public static final int WRITE_FULL_IMAGE = WriteCapabilities.getWRITEFULLIMAGE();
    @Deprecated
    public static final int WRITE_UNAVAILABLE = WriteCapabilities.getWRITEUNAVAILABLE();
    @Deprecated
    public static final int READ_AVAILABLE = ReadCapabilities.getREADAVAILABLE();
    @Deprecated
    public static final int READ_UNAVAILABLE = ReadCapabilities.getREADUNAVAILABLE();
    @Deprecated
    public static final int OPEN_READ = OpenModes.getOPENREAD();
    @Deprecated
    public static final int OPEN_WRITE = OpenModes.getOPENWRITE();

    private static native boolean readImpl(long instanceHandle, long targetImageHandle, boolean isPartial);

    /**
     * CalneDor Java counterpart to the Inventor class <code>read(SbRasterImage* targetImage)</code>
     * @param targetImage The {@link SbRasterImage}
     * @return the {@link boolean}
     */
    public boolean read(SbRasterImage targetImage)
    {
        // By default this reads the whole image rather than a partial one.
        return read(targetImage, false);
    }

    /**
     * CalneDor Java counterpart to the Inventor class <code>read(SbRasterImage* targetImage, bool isPartial)</code>
     * @param targetImage The {@link SbRasterImage}
     * @param isPartial The {@link boolean}
     * @return the {@link boolean}
     */
    public boolean read(SbRasterImage targetImage, boolean isPartial)
    {
        acquireLock(ObjectManager.globalLock);
        // A null target image is sent to native code as ZeroHandle rather than raising an
        // exception in Java.
        try {return readImpl(getNativeResourceHandle(), targetImage != null ? targetImage.getNativeResourceHandle() : ZeroHandle, isPartial);}
        finally {releaseLock(ObjectManager.globalLock);}
    }

    private static native boolean writeImpl(long instanceHandle, long imageToWriteHandle, int startScanline, int numScanLine);

    /**
     * CalneDor Java counterpart to the Inventor class <code>write(SbRasterImage* imageToWrite, int startScanline, int numScanLine)</code>
     * @param imageToWrite The {@link SbRasterImage}
     * @param startScanline The {@link int}
     * @param numScanLine The {@link int}
     * @return the {@link boolean}
     */
    public boolean write(SbRasterImage imageToWrite, int startScanline, int numScanLine)
    {
        acquireLock(ObjectManager.globalLock);
        try {return writeImpl(getNativeResourceHandle(), imageToWrite != null ? imageToWrite.getNativeResourceHandle() : ZeroHandle, startScanline, numScanLine);}
        finally {releaseLock(ObjectManager.globalLock);}
    }

    /**
     * CalneDor Java counterpart to the Inventor class <code>write(SbRasterImage* imageToWrite, int startScanline)</code>
     * @param imageToWrite The {@link SbRasterImage}
     * @param startScanline The {@link int}
     * @return the {@link boolean}
     */
    public boolean write(SbRasterImage imageToWrite, int startScanline)
    {
        // A scanline count of 0 is forwarded unchanged. This overload and the single-argument one
        // both pass 0.
        return write(imageToWrite, startScanline, 0);
    }

    /**
     * CalneDor Java counterpart to the Inventor class <code>write(SbRasterImage* imageToWrite)</code>
     * @param imageToWrite The {@link SbRasterImage}
     * @return the {@link boolean}
     */
    public boolean write(SbRasterImage imageToWrite)
    {
        // Starts at scanline 0 with a count of 0. How native code interprets these values is not
        // decided here.
        return write(imageToWrite, 0, 0);
    }

    private static native int getReadCapabilityImpl(long instanceHandle);

    /**
     * CalneDor Java counterpart to the Inventor class <code>getReadCapability</code>
     * @return the {@link ReadCapabilities}
     */
    public ReadCapabilities getReadCapability()
    {
        acquireLock(ObjectManager.globalLock);
        // Converts the native integer result into the enum under the same lock that was held for
        // the call.
        try {return IntegerValuedEnumHelper.fromIntValue(ReadCapabilities.class, getReadCapabilityImpl(getNativeResourceHandle()));}
        finally {releaseLock(ObjectManager.globalLock);}
    }

    private static native int getWriteCapabilityImpl(long instanceHandle);

    /**
     * CalneDor Java counterpart to the Inventor class <code>getWriteCapability</code>
     * @return the {@link WriteCapabilities}
     */
    public WriteCapabilities getWriteCapability()
    {
        acquireLock(ObjectManager.globalLock);
        try {return IntegerValuedEnumHelper.fromIntValue(WriteCapabilities.class, getWriteCapabilityImpl(getNativeResourceHandle()));}
        finally {releaseLock(ObjectManager.globalLock);}
    }

    private static native boolean writeHeaderImpl(long instanceHandle, int[] theSize);

    /**
     * CalneDor Java counterpart to the Inventor class <code>writeHeader(const SbVec2i32& theSize)</code>
     * @param theSize The {@link SbVec2i32}
     * @return the {@link boolean}
     */
    public boolean writeHeader(SbVec2i32 theSize)
    {
        acquireLock(ObjectManager.globalLock);
        // Passes the vector's backing array directly, or null when no size is given.
        try {return writeHeaderImpl(getNativeResourceHandle(), theSize != null ? theSize.array : null);}
        finally {releaseLock(ObjectManager.globalLock);}
    }

    private static native boolean writeHeaderImpl1(long instanceHandle, short[] theSize);

    /**
     * CalneDor Java counterpart to the Inventor class <code>writeHeader(const SbVec2s& theSize)</code>
     * @param theSize The {@link SbVec2s}
     * @return the {@link boolean}
     */
    @Deprecated
    public boolean writeHeader(SbVec2s theSize)
    {
        // Unlike the other instance methods, this one locks the global lock directly instead of
        // calling acquireLock.
        ObjectManager.globalLock.lock();
        try {return writeHeaderImpl1(getNativeResourceHandle(), theSize != null ? theSize.array : null);}
        finally {ObjectManager.globalLock.unlock();}
    }

    private static native boolean writeFooterImpl(long instanceHandle);

    /**
     * CalneDor Java counterpart to the Inventor class <code>writeFooter</code>
     * @return the {@link boolean}
     */
    public boolean writeFooter()
    {
        acquireLock(ObjectManager.globalLock);
        try {return writeFooterImpl(getNativeResourceHandle());}
        finally {releaseLock(ObjectManager.globalLock);}
    }

    private static native boolean checkReadImpl(long instanceHandle, long imageFileHandle);

    /**
     * CalneDor Java counterpart to the Inventor class <code>checkRead</code>
     * @param imageFile The {@link SoRasterImageFile}
     * @return the {@link boolean}
     */
    public boolean checkRead(SoRasterImageFile imageFile)
    {
        acquireLock(ObjectManager.globalLock);
        try {return checkReadImpl(getNativeResourceHandle(), imageFile != null ? imageFile.getNativeResourceHandle() : ZeroHandle);}
        finally {releaseLock(ObjectManager.globalLock);}
    }

    private static native boolean openImpl(long instanceHandle, long imageIO, int accessMode);

    /**
     * CalneDor Java counterpart to the Inventor class <code>open</code>
     * @param imageIO The {@link SoRasterImageIO}
     * @param accessMode The value to use
     * @return the {@link boolean}
     */
    public boolean open(SoRasterImageIO imageIO, SoRasterImageRW.OpenModes accessMode)
    {
        acquireLock(ObjectManager.globalLock);
        // A null accessMode throws a NullPointerException before the lock is entered into native
        // code. A null imageIO becomes ZeroHandle.
        try {return openImpl(getNativeResourceHandle(), imageIO != null ? imageIO.getNativeResourceHandle() : ZeroHandle, accessMode.getValue());}
        finally {releaseLock(ObjectManager.globalLock);}
    }

    private static native void closeImpl(long instanceHandle);

    /**
     * CalneDor Java counterpart to the Inventor class <code>close</code>
     */
    public void close()
    {
        acquireLock(ObjectManager.globalLock);
        try {closeImpl(getNativeResourceHandle());}
        finally {releaseLock(ObjectManager.globalLock);}
    }

    private static native void enableMultipleWritingImpl(long instanceHandle, boolean flag);

    /**
     * CalneDor Java counterpart to the Inventor class <code>enableMultipleWriting</code>
     * @param flag The {@link boolean}
     */
    public void enableMultipleWriting(boolean flag)
    {
        acquireLock(ObjectManager.globalLock);
        try {enableMultipleWritingImpl(getNativeResourceHandle(), flag);}
        finally {releaseLock(ObjectManager.globalLock);}
    }

    private static native boolean isMultipleWritingEnabledImpl(long instanceHandle);

    /**
     * CalneDor Java counterpart to the Inventor class <code>isMultipleWritingEnabled</code>
     * @return the {@link boolean}
     */
    public boolean isMultipleWritingEnabled()
    {
        acquireLock(ObjectManager.globalLock);
        try {return isMultipleWritingEnabledImpl(getNativeResourceHandle());}
        finally {releaseLock(ObjectManager.globalLock);}
    }

    private static native boolean isMultipleBufferInvertedImpl(long instanceHandle);

    /**
     * CalneDor Java counterpart to the Inventor class <code>isMultipleBufferInverted</code>
     * @return the {@link boolean}
     */
    public boolean isMultipleBufferInverted()
    {
        acquireLock(ObjectManager.globalLock);
        try {return isMultipleBufferInvertedImpl(getNativeResourceHandle());}
        finally {releaseLock(ObjectManager.globalLock);}
    }

    private static native boolean readRegionImpl(long instanceHandle, long targetImageHandle, int[] region);

    /**
     * CalneDor Java counterpart to the Inventor class <code>readRegion</code>
     * @param targetImage The {@link SbRasterImage}
     * @param region The {@link SbBox2i32}
     * @return the {@link boolean}
     */
    public boolean readRegion(SbRasterImage targetImage, SbBox2i32 region)
    {
        acquireLock(ObjectManager.globalLock);
        // A null region is passed to native code as a null array. A null image is passed as
        // ZeroHandle.
        try {return readRegionImpl(getNativeResourceHandle(), targetImage != null ? targetImage.getNativeResourceHandle() : ZeroHandle, region != null ? region.array : null);}
        finally {releaseLock(ObjectManager.globalLock);}
    }
}
