package com.calnedor.inventor;

import com.calnedor.internal.ObjectManager;

/**
 * SoPBuffer provides methods to render to PBuffers. A new
 * context is created. GL element caching does not work across contexts.
 * <p>
 * Note: In contrast to SoOffscreenRenderer, the SoGLProgramElement is
 * not overridden. If you use a SoBufferObject to store geometry
 * (e.g., coordinates, normals, or colors), SoPBuffer will not be able
 * to render it. You need to copy the data into SoMFVec3f-based fields
 * to make it work with SoPBuffer (SoOffscreenRenderer can handle
 * SoBufferObjects except for SoVBO).
 */
public class SoPBuffer extends SoGLRenderToBuffer{
    
    protected SoPBuffer(ConstructorCommand ctorCommand, long nativeHandle) {
        super(ctorCommand, nativeHandle);
        initializeFields();
    }
    
    /**
     * Shares the current context.
     */
    @Override
    public void shareCurrentContext() {
        // Takes the lock through the instance helper, like the other instance methods.
        acquireLock(ObjectManager.globalLock);
        try {
            shareCurrentContextImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native void shareCurrentContextImpl(long thisPointer);
    
    /**
     * Set the readback buffer to render to the texture.
     * @param flag If set to true than render to texture.
     * @param format Texture format.
     * @param target Texture target.
     * @param mipmap Generate mipmaps.
     * @param readback Read-back after every render pass (usually to update the
     *        texture object itself).
     */
    @Override
    public void setRenderToTexture(boolean flag, TextureFormats format, TextureTargets target, boolean mipmap, boolean readback) {
        acquireLock(ObjectManager.globalLock);
        try {
            setRenderToTextureImpl(getNativeResourceHandle(),
                                   flag,
                                   format.getValue(),
                                   target.getValue(),
                                   mipmap,
                                   readback);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native void setRenderToTextureImpl(long thisPointer,
                                                      boolean flag,
                                                      int format,
                                                      int target,
                                                      boolean mipmap,
                                                      boolean readback);

    @Override
    public void setRenderToTexture(boolean flag, TextureFormats format, TextureTargets target, boolean mipmap) {
        // The shorter overloads fill in defaults: readback false, then mipmap false, then
        // TEXTURE_2D target, then TEXTURE_RGB format.
        setRenderToTexture(flag, format, target, mipmap, false);
    }

    @Override
    public void setRenderToTexture(boolean flag, TextureFormats format, TextureTargets target) {
        setRenderToTexture(flag, format, target, false, false);
    }

    @Override
    public void setRenderToTexture(boolean flag, TextureFormats format) {
        // valueOf(getValue()) goes through the helper's lookup, but for a plain enum it gives back
        // the same constant as TEXTURE_2D.
        setRenderToTexture(flag, format, TextureTargets.valueOf(TextureTargets.TEXTURE_2D.getValue()), false, false);
    }

    @Override
    public void setRenderToTexture(boolean flag) {
        // With only a flag, it renders to an RGB 2D texture with no mipmaps and no readback.
        setRenderToTexture(flag, TextureFormats.valueOf(TextureFormats.TEXTURE_RGB.getValue()),
                TextureTargets.valueOf(TextureTargets.TEXTURE_2D.getValue()), false, false);
    }
}
