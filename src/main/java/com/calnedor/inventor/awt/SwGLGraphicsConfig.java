package com.calnedor.inventor.awt;

import java.awt.GraphicsConfiguration;

/** Describes the capabilities of a rendering surface and the OpenGL
    context which can be used to render into it: double buffering,
    stereo, overlays, color index or RGBA mode, depth and stencil bits
    and multi-sampling.

    The constructor throws an UnsupportedOperationException if the
    configuration requested by the template is not available.
*/

@SuppressWarnings("serial")
@Deprecated
public class SwGLGraphicsConfig {

    /**
     * Handle to the native format; every getter and activate() pass it through, and it stays in
     * use after dispose().
     */
    private long m_soGlFormat;
    /**
     * Set only by a successful activateNative call, so activate() does its native work at most
     * once per instance.
     */
    private boolean m_activated;


    public SwGLGraphicsConfig(SwGLGraphicsConfigTemplate config) {
        m_soGlFormat = createSoGLFormatNative();
        m_activated = false;
        setDoubleBufferNative(m_soGlFormat, intToBool(config.getDoubleBuffer()));
        setAcceleratedNative(m_soGlFormat, intToBool(config.getAccelerated()));
        setStereoNative(m_soGlFormat, intToBool(config.getStereo()));
        setOverlayNative(m_soGlFormat, intToBool(config.getOverlays()));

        //TODO Make 3 state
        boolean colorIndex = intToBool(config.getColorIndexed());
        // RGBA is enabled exactly when color index is not requested, so a PREFERRED color index
        // turns RGBA off entirely.
        setRgbEnabledNative(m_soGlFormat, !colorIndex);

        // Only the template's minimum bit count is passed; the maximum set on the template is not
        // used here. The same holds for stencil bits and for FSAA samples.
        setDepthNative(m_soGlFormat, intToBool(config.getDepth()), config.getMinDepthBits());
        setStencilNative(m_soGlFormat, intToBool(config.getStencil()), config.getMinStencilBits());

        //TODO Make 3 state
        boolean fsaa = config.isFullSceneAntialiasingEnabled();
        // FSAA is on for any template value other than UNNECESSARY, so the mapping differs from
        // intToBool for values outside the three constants.
        setFullSceneAntialiasingNative(m_soGlFormat, fsaa, config.getFullSceneAntialiasingNumSamples());
        // The availability check runs only after every setter above, so it tests the complete
        // requested combination; moving it earlier would accept formats that later settings make
        // unavailable. On failure the native format created above is not disposed here.
        if (!isAvailable()) {
            throw new UnsupportedOperationException("GL config not supported.");
        }
    }


    /**
     * Collapses the three-state template value to a yes/no request: REQUIRED and PREFERRED both
     * ask for the feature, so a PREFERRED feature is requested as firmly as a REQUIRED one.
     * UNNECESSARY and any unknown value mean not requested.
     */
    private boolean intToBool(int i) {
        switch (i) {
        case SwGLGraphicsConfigTemplate.REQUIRED:
            return true;
        case SwGLGraphicsConfigTemplate.PREFERRED:
            return true;
        default:
            return false;
        }
    }


    private static native long createSoGLFormatNative();
    private static native void setDoubleBufferNative(long soGLFormat, boolean doubleBuffer);
    private static native void setAcceleratedNative(long soGLFormat, boolean accelerated);
    private static native void setStereoNative(long soGLFormat, boolean stereo);
    private static native void setOverlayNative(long soGLFormat, boolean overlay);
    private static native void setDepthNative(long soGLFormat, boolean depth, int depthBits);
    private static native void setStencilNative(long soGLFormat, boolean stencil, int stencilBits);
    private static native void setFullSceneAntialiasingNative(
            long soGLFormat, boolean fsaa, int minFsaaSamples);
    private static native void setRgbEnabledNative(long soGLFormat, boolean bRgbEnabled);
    private static native boolean isAvailableNative(long soGLFormat);
    private static native boolean getDoubleBufferNative(long soGLFormat);
    private static native boolean getStereoNative(long soGLFormat);
    private static native boolean getOverlaysNative(long soGLFormat);
    private static native boolean hasRgbNative(long soGLFormat);
    private static native int getDepthBitsNative(long soGLFormat);
    private static native int getStencilBitsNative(long soGLFormat);
    private static native boolean hasSampleBuffersNative(long soGLFormat);
    private static native int getSamplesCountNative(long soGLFormat);
    private static native int getVisualInfoIdNative(long soGLFormat);
    private static native void disposeNative(long soGLFormat);
    private static native int activateNative(long soGLFormat);


    /** Not supported.

        @throws UnsupportedOperationException always.
    */
    @Deprecated
    public static SwGLGraphicsConfig createGLGraphicsConfig(GraphicsConfiguration config) {
        throw new UnsupportedOperationException();
    }


    /** Not supported.

        @throws UnsupportedOperationException always.
    */
    @Deprecated
    public GraphicsConfiguration getGraphicsConfig() {
        throw new UnsupportedOperationException();
    }


    /**
     * Activate this config in the toolkit. Before calling this method, the
     * config could be already wrapped but not really used for rendering.
     */
    public void activate() {
        if (!m_activated) {
            // A native result of zero or less counts as failure; the flag then stays false, so a
            // later call retries.
            m_activated = activateNative(m_soGlFormat) > 0;
            if (!m_activated) {
                throw new RuntimeException("Failed to activate graphics config.");
            }
        }
    }


    /** Returns whether the requested configuration is available.
     */
    public boolean isAvailable() {
        return isAvailableNative(m_soGlFormat);
    }


    /** Returns whether this rendering surface is double-buffered.
    */
    public boolean getDoubleBuffer() {
        return getDoubleBufferNative(m_soGlFormat);
    }


    /** Not supported.

        @throws UnsupportedOperationException always.
    */
    public boolean getAccelerated() {
        throw new UnsupportedOperationException();
    }


    /** Returns whether this rendering surface is stereo-capable.
    */
    public boolean getStereo() {
        return getStereoNative(m_soGlFormat);
    }


    /** Returns whether this rendering surface contains overlay bitplanes.
    */
    public boolean getOverlays() {
        return getOverlaysNative(m_soGlFormat);
    }


    /** Returns true if this rendering surface is color-index only, false
        if RGBA.
    */
    public boolean getColorIndex() {
        return !hasRgbNative(m_soGlFormat);
    }


    /** Not supported.

        @throws UnsupportedOperationException always.
    */
    public int getColorIndexBits() {
        throw new UnsupportedOperationException();
    }


    /** Not supported.

        @throws UnsupportedOperationException always.
    */
    public int getColorRedBits() {
        throw new UnsupportedOperationException();
    }


    /** Not supported.

        @throws UnsupportedOperationException always.
    */
    public int getColorGreenBits() {
        throw new UnsupportedOperationException();
    }


    /** Not supported.

        @throws UnsupportedOperationException always.
    */
    public int getColorBlueBits() {
        throw new UnsupportedOperationException();
    }


    /** Not supported.

        @throws UnsupportedOperationException always.
    */
    public int getColorAlphaBits() {
        throw new UnsupportedOperationException();
    }


    /** Returns the number of depth bits present on this rendering
        surface.
    */
    public int getDepthBits() {
        return getDepthBitsNative(m_soGlFormat);
    }


    /** Not supported.

        @throws UnsupportedOperationException always.
    */
    public int getAccumRedBits() {
        throw new UnsupportedOperationException();
    }


    /** Not supported.

        @throws UnsupportedOperationException always.
    */
    public int getAccumGreenBits() {
        throw new UnsupportedOperationException();
    }


    /** Not supported.

        @throws UnsupportedOperationException always.
    */
    public int getAccumBlueBits() {
        throw new UnsupportedOperationException();
    }


    /** Not supported.

        @throws UnsupportedOperationException always.
    */
    public int getAccumAlphaBits() {
        throw new UnsupportedOperationException();
    }


    /** Returns the number of stencil bits present on this rendering
        surface.
    */
    public int getStencilBits() {
        return getStencilBitsNative(m_soGlFormat);
    }


    /** Returns whether this rendering surface has multi-sampling
        enabled.
    */
    public boolean isFullSceneAntialiasingEnabled() {
        return hasSampleBuffersNative(m_soGlFormat);
    }


    /** Returns the number of multi-sampling samples present on this
        rendering surface.
    */
    public int getFullSceneAntialiasingNumSamples() {
        return getSamplesCountNative(m_soGlFormat);
    }


    /** Activates this config and returns the id of its native visual.
    */
    public int getVisualId() {
        // The visual id is read only after activation, so this call can throw the RuntimeException
        // from activate().
        activate();
        return getVisualInfoIdNative(m_soGlFormat);
    }

    public void dispose() {
        // Nothing here prevents later calls from using the disposed handle, and calling this twice
        // passes the same handle twice.
        disposeNative(m_soGlFormat);
    }

}
