/*
 * Wraps a native off-screen render target that can be created or resized to a given size, made
 * current, bound to or released from an OpenGL texture, and queried for size and pixel format.
 * Three integer-valued enums carry texture format, texture target and cube-map face codes whose
 * numbers come from native getters when each enum initializes, and deprecated int constants call
 * those same getters. Each public method either takes ObjectManager.globalLock around one static
 * native call or forwards to an overload that does. setContextForSharing keeps the passed context
 * in a field, and its own comment asks for that call before create.
 */
package com.calnedor.inventor;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.devices.SoGLContext;

public class SoGLRenderToBuffer extends Inventor
{
    /**
     * Each constant's number is fetched from native code while the enum class initializes, so the
     * native library has to be loaded before this enum is first touched or the getters fail to
     * link. getValue returns that number and valueOf maps a number back through
     * IntegerValuedEnumHelper.
     */
    public enum TextureFormats implements IntegerValuedEnum {
        TEXTURE_RGB(getTEXTURERGB()),
        TEXTURE_RGBA(getTEXTURERGBA()),
        TEXTURE_DEPTH(getTEXTUREDEPTH()),
        TEXTURE_DEPTH16(getTEXTUREDEPTH16()),
        TEXTURE_DEPTH_RGBA(getTEXTUREDEPTHRGBA()),
        TEXTURE_RGB_FLOAT16(getTEXTURERGBFLOAT16()),
        TEXTURE_RGBA_FLOAT16(getTEXTURERGBAFLOAT16()),
        TEXTURE_RGB_FLOAT32(getTEXTURERGBFLOAT32()),
        TEXTURE_RGBA_FLOAT32(getTEXTURERGBAFLOAT32()),
        TEXTURE_STENCIL_INDEX8(getTEXTURESTENCILINDEX8()),
        TEXTURE_STENCIL_INDEX(getTEXTURESTENCILINDEX()),
        TEXTURE_DEPTH_STENCIL(getTEXTUREDEPTHSTENCIL()),
        TEXTURE_UNKNOW(getTEXTUREUNKNOW()),
        ;

        private int value;
        TextureFormats(int value) { this.value = value; }
        @Override
        public int getValue() { return value; }
        /**
         * Deprecated alias that only forwards to valueOf(int).
         */
        @Deprecated
        public static TextureFormats fromValue(int intValue) { return valueOf(intValue); }
        public static TextureFormats valueOf(int intValue) { return IntegerValuedEnumHelper.fromIntValue(TextureFormats.class, intValue); }

        private static native int getTEXTURERGB();
        private static native int getTEXTURERGBA();
        private static native int getTEXTUREDEPTH();
        private static native int getTEXTUREDEPTH16();
        private static native int getTEXTUREDEPTHRGBA();

        private static native int getTEXTURERGBFLOAT16();
        private static native int getTEXTURERGBAFLOAT16();
        private static native int getTEXTURERGBFLOAT32();
        private static native int getTEXTURERGBAFLOAT32();
        private static native int getTEXTURESTENCILINDEX8();
        private static native int getTEXTURESTENCILINDEX();
        private static native int getTEXTUREDEPTHSTENCIL();

        private static native int getTEXTUREUNKNOW();
    }

    /**
     * Same pattern as TextureFormats: each target's int code is read from a native getter during
     * enum initialization.
     */
    public enum TextureTargets implements IntegerValuedEnum {
        TEXTURE_1D(getTEXTURE1D()),
        TEXTURE_2D(getTEXTURE2D()),
        TEXTURE_3D(getTEXTURE3D()),
        TEXTURE_CUBE_MAP(getTEXTURECUBEMAP()),
        TEXTURE_RECTANGLE(getTEXTURERECTANGLE()),
        ;

        private int value;
        TextureTargets(int value) { this.value = value; }
        @Override
        public int getValue() { return value; }
        @Deprecated
        public static TextureTargets fromValue(int intValue) { return valueOf(intValue); }
        public static TextureTargets valueOf(int intValue) { return IntegerValuedEnumHelper.fromIntValue(TextureTargets.class, intValue); }

        private static native int getTEXTURE1D();
        private static native int getTEXTURE2D();
        private static native int getTEXTURE3D();
        private static native int getTEXTURECUBEMAP();
        private static native int getTEXTURERECTANGLE();
    }

    /**
     * Face codes passed to selectCubeMapFace; like the other two enums, their numbers come from
     * native getters at initialization.
     */
    public enum CubeMapTextureFaces implements IntegerValuedEnum {
        TEXTURE_CUBE_MAP_POSITIVE_X(getTEXTURECUBEMAPPOSITIVEX()),
        TEXTURE_CUBE_MAP_POSITIVE_Y(getTEXTURECUBEMAPPOSITIVEY()),
        TEXTURE_CUBE_MAP_POSITIVE_Z(getTEXTURECUBEMAPPOSITIVEZ()),
        TEXTURE_CUBE_MAP_NEGATIVE_X(getTEXTURECUBEMAPNEGATIVEX()),
        TEXTURE_CUBE_MAP_NEGATIVE_Y(getTEXTURECUBEMAPNEGATIVEY()),
        TEXTURE_CUBE_MAP_NEGATIVE_Z(getTEXTURECUBEMAPNEGATIVEZ()),
        ;

        private int value;
        CubeMapTextureFaces(int value) { this.value = value; }
        @Override
        public int getValue() { return value; }
        @Deprecated
        public static CubeMapTextureFaces fromValue(int intValue) { return valueOf(intValue); }
        public static CubeMapTextureFaces valueOf(int intValue) { return IntegerValuedEnumHelper.fromIntValue(CubeMapTextureFaces.class, intValue); }

        private static native int getTEXTURECUBEMAPPOSITIVEX();
        private static native int getTEXTURECUBEMAPPOSITIVEY();
        private static native int getTEXTURECUBEMAPPOSITIVEZ();
        private static native int getTEXTURECUBEMAPNEGATIVEX();
        private static native int getTEXTURECUBEMAPNEGATIVEY();
        private static native int getTEXTURECUBEMAPNEGATIVEZ();
    }

    /**
     * Legacy int constants; each calls the same native getter as its enum constant, and because
     * these are static method calls on TextureFormats, initializing this class also initializes
     * that enum.
     */
    @Deprecated public static final int TEXTURE_RGB                     = TextureFormats.getTEXTURERGB();
    @Deprecated public static final int TEXTURE_RGBA                    = TextureFormats.getTEXTURERGBA();
    @Deprecated public static final int TEXTURE_DEPTH                   = TextureFormats.getTEXTUREDEPTH();
    @Deprecated public static final int TEXTURE_DEPTH16                 = TextureFormats.getTEXTUREDEPTH16();
    @Deprecated public static final int TEXTURE_DEPTH_RGBA              = TextureFormats.getTEXTUREDEPTHRGBA();

    @Deprecated public static final int TEXTURE_RGB_FLOAT16             = TextureFormats.getTEXTURERGBFLOAT16();
    @Deprecated public static final int TEXTURE_RGBA_FLOAT16            = TextureFormats.getTEXTURERGBAFLOAT16();
    @Deprecated public static final int TEXTURE_RGB_FLOAT32             = TextureFormats.getTEXTURERGBFLOAT32();
    @Deprecated public static final int TEXTURE_RGBA_FLOAT32            = TextureFormats.getTEXTURERGBAFLOAT32();
    @Deprecated public static final int TEXTURE_STENCIL_INDEX8          = TextureFormats.getTEXTURESTENCILINDEX8();
    @Deprecated public static final int TEXTURE_STENCIL_INDEX           = TextureFormats.getTEXTURESTENCILINDEX();
    @Deprecated public static final int TEXTURE_DEPTH_STENCIL           = TextureFormats.getTEXTUREDEPTHSTENCIL();

    @Deprecated public static final int TEXTURE_UNKNOW                  = TextureFormats.getTEXTUREUNKNOW();

    /**
     * Legacy target codes, read through the TextureTargets getters, which also initializes that
     * enum.
     */
    @Deprecated public static final int TEXTURE_1D                      = TextureTargets.getTEXTURE1D();
    @Deprecated public static final int TEXTURE_2D                      = TextureTargets.getTEXTURE2D();
    @Deprecated public static final int TEXTURE_3D                      = TextureTargets.getTEXTURE3D();
    @Deprecated public static final int TEXTURE_CUBE_MAP                = TextureTargets.getTEXTURECUBEMAP();
    @Deprecated public static final int TEXTURE_RECTANGLE               = TextureTargets.getTEXTURERECTANGLE();

    /**
     * Legacy cube-map face codes, read through the CubeMapTextureFaces getters.
     */
    @Deprecated public static final int TEXTURE_CUBE_MAP_POSITIVE_X     = CubeMapTextureFaces.getTEXTURECUBEMAPPOSITIVEX();
    @Deprecated public static final int TEXTURE_CUBE_MAP_POSITIVE_Y     = CubeMapTextureFaces.getTEXTURECUBEMAPPOSITIVEY();
    @Deprecated public static final int TEXTURE_CUBE_MAP_POSITIVE_Z     = CubeMapTextureFaces.getTEXTURECUBEMAPPOSITIVEZ();
    @Deprecated public static final int TEXTURE_CUBE_MAP_NEGATIVE_X     = CubeMapTextureFaces.getTEXTURECUBEMAPNEGATIVEX();
    @Deprecated public static final int TEXTURE_CUBE_MAP_NEGATIVE_Y     = CubeMapTextureFaces.getTEXTURECUBEMAPNEGATIVEY();
    @Deprecated public static final int TEXTURE_CUBE_MAP_NEGATIVE_Z     = CubeMapTextureFaces.getTEXTURECUBEMAPNEGATIVEZ();

    /**
     * Handle used for instances built with CreateInstance; when it is deleted it frees the native
     * object through deleteNativeHandleImpl.
     */
    private static final class NativeResourceHandle extends DeletableNativeResourceHandle
    {
        private static native void deleteNativeHandleImpl(long nativeHandle);
        @Override
        protected void deleteNativeHandle(long nativeHandle) {
            // Deletion goes through the same globalLock as every other native call in this class,
            // so it cannot overlap one of them.
            ObjectManager.globalLock.lock();
            try {
                deleteNativeHandleImpl(nativeHandle);
            } finally {
                ObjectManager.globalLock.unlock();
            }
        }

        public NativeResourceHandle(
                Inventor owner,
                long nativeHandle,
                com.calnedor.inventor.Inventor.ConstructorCommand constructorCommand) {
            super(owner, nativeHandle, constructorCommand);
        }
    }

    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand constructorCommand, long nativeHandle) {
        // Only CreateInstance gets the deletable handle above; any other command gets the plain
        // com.calnedor.internal.NativeResourceHandle, so the private deleteNativeHandleImpl here
        // is reached only for objects this class created itself.
        switch (constructorCommand)
        {
            case CreateInstance:
                return new NativeResourceHandle(this, nativeHandle, constructorCommand);
            default:
                return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, constructorCommand);
        }
    }


    protected SoGLRenderToBuffer(ConstructorCommand constructorCommand, long nativeHandle)
    {
        super(constructorCommand, nativeHandle);
        initializeFields();
    }

    /**
     * Holds the SoGLContext last passed to setContextForSharing; native code receives only its
     * handle, so this field is what keeps the wrapper object reachable from Java for as long as
     * this object is.
     */
    private SoGLContext m_cxt_setContextForSharing;

    private static native void setRenderToTextureImpl(long nativeHandle, boolean enable, int pixel, int textureTarget, boolean generateMipmap, boolean initToNull);

    /*
     * @short Set the flag
     */
    public void setRenderToTexture(boolean enable, TextureFormats pixel, TextureTargets textureTarget, boolean generateMipmap, boolean initToNull)
    {
        acquireLock(ObjectManager.globalLock);
        try {
            // Enums are unpacked to their native int codes inside the try; a null pixel or
            // textureTarget throws NullPointerException there, and the finally block still
            // releases the lock.
            setRenderToTextureImpl(getNativeResourceHandle(), enable, pixel.getValue(), textureTarget.getValue(), generateMipmap, initToNull);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /*
     * @short Set the flag
     */
    public void setRenderToTexture(boolean enable, TextureFormats pixel, TextureTargets textureTarget, boolean generateMipmap)
    {
        // Forwards with initToNull set to false.
        setRenderToTexture(enable, pixel, textureTarget, generateMipmap, false);
    }

    /*
     * @short Set the flag
     */
    public void setRenderToTexture(boolean enable, TextureFormats pixel, TextureTargets textureTarget)
    {
        // Forwards with generateMipmap and initToNull both false.
        setRenderToTexture(enable, pixel, textureTarget, false, false);
    }

    /*
     * @short Set the flag
     */
    public void setRenderToTexture(boolean enable, TextureFormats pixel)
    {
        // The default target is TEXTURE_2D, obtained by mapping its int code back through valueOf;
        // mipmap and initToNull default to false.
        setRenderToTexture(enable, pixel, TextureTargets.valueOf(TextureTargets.TEXTURE_2D.getValue()), false, false);
    }

    /*
     * @short Set the flag
     */
    public void setRenderToTexture(boolean enable)
    {
        // All defaults at once: format TEXTURE_RGB, target TEXTURE_2D, no mipmap generation,
        // initToNull false.
        setRenderToTexture(enable, TextureFormats.valueOf(TextureFormats.TEXTURE_RGB.getValue()), TextureTargets.valueOf(TextureTargets.TEXTURE_2D.getValue()), false, false);
    }

    /*
     * @short Bind the RenderToBuffer to an OpenGL texture
     */
    private static native boolean bindToTextureImpl(long nativeHandle, boolean bind, int context);

    /*
     * @short Bind the RenderToBuffer to an OpenGL texture
     */
    public boolean bindToTexture(boolean bind, int context)
    {
        acquireLock(ObjectManager.globalLock);
        try {
            // The native boolean is computed inside try and returned once finally has released the
            // lock.
            return bindToTextureImpl(getNativeResourceHandle(), bind, context);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /*
     * @short Bind the RenderToBuffer to an OpenGL texture
     */
    public boolean bindToTexture(boolean bind)
    {
        // With no context given, -1 is passed through to the full overload.
        return bindToTexture(bind, -1);
    }

    /*
     * @short Bind the RenderToBuffer to an OpenGL texture
     */
    public boolean bindToTexture()
    {
        // Both arguments take defaults, bind false and context -1, so a bare call passes false
        // rather than true.
        return bindToTexture(false, -1);
    }

    private static native boolean makeCurrentImpl(long nativeHandle);

    public boolean makeCurrent()
    {
        acquireLock(ObjectManager.globalLock);
        try {
            // The native success flag is returned as is; no Java state changes either way.
            return makeCurrentImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void disableImpl(long nativeHandle);

    public void disable()
    {
        acquireLock(ObjectManager.globalLock);
        try {
            // Runs under the global lock like every other native call here; it returns nothing, so
            // failure is not reported on the Java side.
            disableImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void shareCurrentContextImpl(long nativeHandle);

    public void shareCurrentContext()
    {
        acquireLock(ObjectManager.globalLock);
        try {
            // Takes no argument; it acts on the native object and whatever the native side treats
            // as current.
            shareCurrentContextImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /*
     * @short Check if the rendering is on PBuffer or FrameBuffer.
     */
    private static native boolean isPBufferImpl(long nativeHandle);

    /*
     * @short Check if the rendering is on PBuffer or FrameBuffer.
     */
    public boolean isPBuffer()
    {
        acquireLock(ObjectManager.globalLock);
        try {
            // The answer comes entirely from the native object; nothing is cached on the Java
            // side, so each call crosses into native code.
            return isPBufferImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /*
     * @short Create the OpenGL PBuffer
     */
    private static native boolean createImpl(long nativeHandle, short p [] /*(w,h)*/);

    /*
     * @short Create the OpenGL PBuffer
     */
    public boolean create(SbVec2s p)
    {
        acquireLock(ObjectManager.globalLock);
        try {
            // A null size is forwarded as a null array rather than rejected here; otherwise the
            // backing array of p, declared as width then height, is handed to native code
            // directly.
            return createImpl(getNativeResourceHandle(), p != null ? p.array : null);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /*
     * @short Select the plane of the PBuffer to render to (used for cubemap)
     */
    private static native boolean selectCubeMapFaceImpl(long nativeHandle, int targetFace);

    /*
     * @short Select the plane of the PBuffer to render to (used for cubemap)
     */
    public boolean selectCubeMapFace(CubeMapTextureFaces targetFace)
    {
        acquireLock(ObjectManager.globalLock);
        try {
            // A null targetFace throws NullPointerException from getValue before the native call,
            // and finally still releases the lock.
            return selectCubeMapFaceImpl(getNativeResourceHandle(), targetFace.getValue());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /*
     * @short Resize the PBuffer
     */
    private static native boolean resizeImpl(long nativeHandle, short p [] /*(w,h)*/);

    /*
     * @short Resize the PBuffer
     */
    public boolean resize(SbVec2s p)
    {
        acquireLock(ObjectManager.globalLock);
        try {
            // Same null handling as create: a null p becomes a null short array for the native
            // side.
            return resizeImpl(getNativeResourceHandle(), p != null ? p.array : null);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /*
     * @short Resize the PBuffer
     */
    private static native boolean resizeImpl1(long nativeHandle, int p [] /*(w,h)*/);

    /*
     * @short Resize the PBuffer
     */
    public boolean resize(SbVec2i32 p)
    {
        acquireLock(ObjectManager.globalLock);
        try {
            // Int-sized variant that uses resizeImpl1 and the int array of SbVec2i32; a null p is
            // forwarded as null.
            return resizeImpl1(getNativeResourceHandle(), p != null ? p.array : null);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }


    /*
     * @short Create the OpenGL PBuffer
     */
    private static native boolean createImpl1(long nativeHandle, int p [] /*(w,h)*/);

    /*
     * @short Create the OpenGL PBuffer
     */
    public boolean create(SbVec2i32 p)
    {
        acquireLock(ObjectManager.globalLock);
        try {
            // Int-sized variant of create using createImpl1; a null p is forwarded as a null int
            // array.
            return createImpl1(getNativeResourceHandle(), p != null ? p.array : null);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /*
     * @short Change the pixel format.
     */
    private static native void setPixelFormatImpl(long nativeHandle, int fmt);

    /*
     * @short Change the pixel format.
     */
    public void setPixelFormat(int fmt)
    {
        acquireLock(ObjectManager.globalLock);
        try {
            // fmt is a raw int, not a TextureFormats value, and is not checked against any enum
            // before it reaches native code.
            setPixelFormatImpl(getNativeResourceHandle(), fmt);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /*
     * @short Return the PBuffer size.
     */
    private static native void getSizeImpl(long nativeHandle, short p [] /*(w,h)*/);

    /*
     * @short Return the PBuffer size.
     */
    public SbVec2s getSize()
    {
        // A fresh SbVec2s is allocated before locking, and native code fills its array in place as
        // width then height; the caller owns the returned object.
        SbVec2s returnValue = new SbVec2s();
        acquireLock(ObjectManager.globalLock);
        try {
            getSizeImpl(getNativeResourceHandle(), returnValue.array);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        return returnValue;
    }

    /*
     * @short Return the PBuffer size.
     */
    private static native void getSizei32Impl(long nativeHandle, int p [] /*(w,h)*/);

    /*
     * @short Return the PBuffer size.
     */
    public SbVec2i32 getSizei32()
    {
        // Int-sized counterpart of getSize, filling a new SbVec2i32 array in place.
        SbVec2i32 returnValue = new SbVec2i32();
        acquireLock(ObjectManager.globalLock);
        try {
            getSizei32Impl(getNativeResourceHandle(), returnValue.array);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        return returnValue;
    }

    private static native void setContextForSharingImpl(long nativeHandle, long cxt);

    /*
     * @short Share the register textures and display list between
     *        PBuffers (must be used before create function).
     */
    public void setContextForSharing(SoGLContext cxt)
    {
        // The field is assigned before the lock is taken and whether or not the native call
        // succeeds, so passing null also clears the stored reference.
        this.m_cxt_setContextForSharing = cxt;
        acquireLock(ObjectManager.globalLock);
        try {
            // A null context is sent to native code as Inventor.ZeroHandle; otherwise the
            // context's own native handle is unwrapped with longValue.
            setContextForSharingImpl(getNativeResourceHandle(), cxt != null ? cxt.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /*
     * @short Release the current texture
     */
    private static native boolean releaseTexImageImpl(long nativeHandle, boolean wglReleaseFlag);

    /*
     * @short Release the current texture
     */
    public boolean releaseTexImage(boolean wglReleaseFlag)
    {
        acquireLock(ObjectManager.globalLock);
        try {
            // The flag is passed straight to native code and its boolean result returned after the
            // lock is released.
            return releaseTexImageImpl(getNativeResourceHandle(), wglReleaseFlag);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /*
     * @short Release the current texture
     */
    public boolean releaseTexImage()
    {
        // Defaults wglReleaseFlag to false.
        return releaseTexImage(false);
    }

    private static native int getPixelFormatImpl(long nativeHandle);

    /*
     * @short Return the actual pixel format.
     */
    public int getPixelFormat()
    {
        int returnValue;
        acquireLock(ObjectManager.globalLock);
        try {
            // Returns the format as reported by the native object, which the comment above calls
            // the actual format, as opposed to the value last passed to setPixelFormat.
            returnValue = getPixelFormatImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        return returnValue;
    }

}
