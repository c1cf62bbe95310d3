package com.calnedor.inventor.awt;

import java.awt.GraphicsConfigTemplate;
import java.awt.GraphicsConfiguration;

/** Template describing the requested properties of an OpenGL rendering
    surface, used to create a {@link SwGLGraphicsConfig}. Values use the
    REQUIRED, PREFERRED and UNNECESSARY constants of
    GraphicsConfigTemplate.
*/

@SuppressWarnings("serial")
@Deprecated
public class SwGLGraphicsConfigTemplate extends java.awt.GraphicsConfigTemplate implements Cloneable {
    
	/**
	 * Each flag holds REQUIRED, PREFERRED or UNNECESSARY from GraphicsConfigTemplate. The setters
	 * store any int without checking it, and SwGLGraphicsConfig treats a value other than REQUIRED
	 * or PREFERRED as UNNECESSARY.
	 */
	private int m_doubleBuffer;
    private int m_accelerated;
    private int m_stereo;
    private int m_overlays;
    private int m_colorIndex;
    /**
     * The color index and RGBA bit settings, the maximum depth and stencil bits, all accumulation
     * fields and the maximum FSAA samples are stored and copied, but no getter here exposes them,
     * so SwGLGraphicsConfig never receives them.
     */
    private int m_colorIndexBits;
    private int m_minColorIndexBits;
    private int m_maxColorIndexBits;
    private int m_colorRGBABits;
    private int m_minColorRedBits;
    private int m_maxColorRedBits;
    private int m_minColorGreenBits;
    private int m_maxColorGreenBits;
    private int m_minColorBlueBits;
    private int m_maxColorBlueBits;
    private int m_minColorAlphaBits;
    private int m_maxColorAlphaBits;
    private int m_depth;
    private int m_minDepthBits;
    private int m_maxDepthBits;
    private int m_accum;
    private int m_minAccumRedBits;
    private int m_maxAccumRedBits;
    private int m_minAccumGreenBits;
    private int m_maxAccumGreenBits;
    private int m_minAccumBlueBits;
    private int m_maxAccumBlueBits;
    private int m_minAccumAlphaBits;
    private int m_maxAccumAlphaBits;
    private int m_stencil;
    private int m_minStencilBits;
    private int m_maxStencilBits;
    private int m_fsaa;
    private int m_minFsaaSamples;
    private int m_maxFsaaSamples;
    

    /** Creates a new template with default parameters: acceleration is
        REQUIRED; double buffering, color bits, depth buffer (24 bits),
        accumulation buffer (8 bits per channel) and stencil buffer
        (8 bits) are PREFERRED; stereo, overlays, color index mode and
        full-scene antialiasing are UNNECESSARY.
    */
    public SwGLGraphicsConfigTemplate() {
        m_doubleBuffer = PREFERRED;
        m_accelerated = REQUIRED;
        m_stereo = UNNECESSARY;
        m_overlays = UNNECESSARY;
        m_colorIndex = UNNECESSARY;
        m_colorIndexBits = PREFERRED;
        m_minColorIndexBits = 0;
        // Integer.MAX_VALUE as a maximum leaves the range open at the top, so any bit count of at
        // least the minimum fits.
        m_maxColorIndexBits = Integer.MAX_VALUE;
        m_colorRGBABits = PREFERRED;
        m_minColorRedBits = 0;
        m_maxColorRedBits = Integer.MAX_VALUE;
        m_minColorGreenBits = 0;
        m_maxColorGreenBits = Integer.MAX_VALUE;
        m_minColorBlueBits = 0;
        m_maxColorBlueBits = Integer.MAX_VALUE;
        m_minColorAlphaBits = 0;
        m_maxColorAlphaBits = Integer.MAX_VALUE;
        m_depth = PREFERRED;
        // Depth and stencil default to a fixed range with equal minimum and maximum: 24 depth bits
        // and 8 stencil bits. Only the minimum reaches the native format.
        m_minDepthBits = 24;
        m_maxDepthBits = 24;
        m_accum = PREFERRED;
        m_minAccumRedBits = 8;
        m_maxAccumRedBits = 8;
        m_minAccumGreenBits = 8;
        m_maxAccumGreenBits = 8;
        m_minAccumBlueBits = 8;
        m_maxAccumBlueBits = 8;
        m_minAccumAlphaBits = 8;
        m_maxAccumAlphaBits = 8;
        m_stencil = PREFERRED;
        m_minStencilBits = 8;
        m_maxStencilBits = 8;
        m_fsaa = UNNECESSARY;
        // FSAA is UNNECESSARY by default, so the zero minimum sample count has no effect until
        // setFullSceneAntialiasing is given another flag.
        m_minFsaaSamples = 0;
        m_maxFsaaSamples = Integer.MAX_VALUE;
    }

    /** Clones a template.
    */
    public SwGLGraphicsConfigTemplate(SwGLGraphicsConfigTemplate src) {
        // Every field is an int, so this field-by-field copy yields a fully independent template.
        // Any new field must be added here too, or clone() will silently reset it to zero.
        m_doubleBuffer      = src.m_doubleBuffer;
        m_accelerated       = src.m_accelerated;
        m_stereo            = src.m_stereo;
        m_overlays          = src.m_overlays;
        m_colorIndex        = src.m_colorIndex;
        m_colorIndexBits    = src.m_colorIndexBits;
        m_minColorIndexBits = src.m_minColorIndexBits;
        m_maxColorIndexBits = src.m_maxColorIndexBits;
        m_colorRGBABits     = src.m_colorRGBABits;
        m_minColorRedBits   = src.m_minColorRedBits;
        m_maxColorRedBits   = src.m_maxColorRedBits;
        m_minColorGreenBits = src.m_minColorGreenBits;
        m_maxColorGreenBits = src.m_maxColorGreenBits;
        m_minColorBlueBits  = src.m_minColorBlueBits;
        m_maxColorBlueBits  = src.m_maxColorBlueBits;
        m_minColorAlphaBits = src.m_minColorAlphaBits;
        m_maxColorAlphaBits = src.m_maxColorAlphaBits;
        m_depth             = src.m_depth;
        m_minDepthBits      = src.m_minDepthBits;
        m_maxDepthBits      = src.m_maxDepthBits;
        m_accum             = src.m_accum;
        m_minAccumRedBits   = src.m_minAccumRedBits;
        m_maxAccumRedBits   = src.m_maxAccumRedBits;
        m_minAccumGreenBits = src.m_minAccumGreenBits;
        m_maxAccumGreenBits = src.m_maxAccumGreenBits;
        m_minAccumBlueBits  = src.m_minAccumBlueBits;
        m_maxAccumBlueBits  = src.m_maxAccumBlueBits;
        m_minAccumAlphaBits = src.m_minAccumAlphaBits;
        m_maxAccumAlphaBits = src.m_maxAccumAlphaBits;
        m_stencil           = src.m_stencil;
        m_minStencilBits    = src.m_minStencilBits;
        m_maxStencilBits    = src.m_maxStencilBits;
        m_fsaa              = src.m_fsaa;
        m_minFsaaSamples    = src.m_minFsaaSamples;
        m_maxFsaaSamples    = src.m_maxFsaaSamples;
    }

    /** Gets a reference to a clone of this template.
    */
    @Override
    public Object clone() {
        // Just use copying constructor
        return new SwGLGraphicsConfigTemplate(this);
    }

    /** Sets whether double buffering with a front and back buffer
        should be present on the rendering surface. Defaults to
        PREFERRED.
    */
    public void setDoubleBuffer(int flag) {
        m_doubleBuffer = flag;
    }

    /** Sets whether the rendering surface has to be provided by a
        hardware rendering device as opposed to a software
        implementation. Defaults to REQUIRED.
    */
    public void setAccelerated(int flag) {
        m_accelerated = flag;
    }

    /** Sets whether stereo rendering should be present on the rendering
        surface. Defaults to UNNECESSARY.
    */
    public void setStereo(int flag) {
        m_stereo = flag;
    }

    /** Sets whether overlays should be present on the rendering surface.
        Defaults to UNNECESSARY.
    */
    public void setOverlays(int flag) {
        m_overlays = flag;
    }

    /** Sets whether the rendering surface should be color-index only;
        conflicts with RGBA buffers. Defaults to UNNECESSARY.
    */
    public void setColorIndexed(int flag) {
        m_colorIndex = flag;
    }

    /** Sets the indexed color parameters of this template.
        <br>
        <br>An IllegalArgumentException is raised only if
        <code>colorIndexBits</code> == UNNECESSARY.
    */
    public void setColorIndexedBits(int colorIndexBits,
                                    int minColorIndexBits,
                                    int maxColorIndexBits) {
        // UNNECESSARY is rejected because it would leave no color mode, but the minimum and
        // maximum are not checked: a minimum above the maximum is stored as given.
        if (colorIndexBits == UNNECESSARY)
            throw new IllegalArgumentException("SwGraphicsConfigTemplate.UNNECESSARY not allowed");
        m_colorIndexBits = colorIndexBits;
        m_minColorIndexBits = minColorIndexBits;
        m_maxColorIndexBits = maxColorIndexBits;
    }
    
    /** Sets the RGBA color parameters of this template.
        <br>
        <br>An IllegalArgumentException is raised only if
        <code>colorRGBABits</code> == UNNECESSARY.
    */
    public void setColorRGBABits(int colorRGBABits,
                                 int minColorRedBits, int maxColorRedBits,
                                 int minColorGreenBits, int maxColorGreenBits,
                                 int minColorBlueBits, int maxColorBlueBits,
                                 int minColorAlphaBits, int maxColorAlphaBits) {
        // Same rule as for color index bits: UNNECESSARY throws before any field changes, so a
        // rejected call leaves the template unchanged.
        if (colorRGBABits == UNNECESSARY)
            throw new IllegalArgumentException("SwGraphicsConfigTemplate.UNNECESSARY not allowed");
        m_colorRGBABits = colorRGBABits;
        m_minColorRedBits   = minColorRedBits;
        m_maxColorRedBits   = maxColorRedBits;
        m_minColorGreenBits = minColorGreenBits;
        m_maxColorGreenBits = maxColorGreenBits;
        m_minColorBlueBits  = minColorBlueBits;
        m_maxColorBlueBits  = maxColorBlueBits;
        m_minColorAlphaBits = minColorAlphaBits;
        m_maxColorAlphaBits = maxColorAlphaBits;
    }
    
    /** Sets the depth buffer parameters of this template: whether a
        depth buffer is wanted and the range of its bits.
    */
    public void setDepth(int depth, int minDepthBits, int maxDepthBits) {
        // Neither the flag nor the range is checked. For example setDepth(REQUIRED, 16, 32) makes
        // SwGLGraphicsConfig request a depth buffer of at least 16 bits, and the 32 is ignored.
        m_depth = depth;
        m_minDepthBits = minDepthBits;
        m_maxDepthBits = maxDepthBits;
    }

    /** Sets the accumulation buffer parameters of this template: whether
        an accumulation buffer is wanted and the ranges of its bits per
        channel.
    */
    public void setAccum(int accum,
                         int minAccumRedBits,   int maxAccumRedBits,
                         int minAccumGreenBits, int maxAccumGreenBits,
                         int minAccumBlueBits,  int maxAccumBlueBits,
                         int minAccumAlphaBits, int maxAccumAlphaBits) {
        m_accum = accum;
        m_minAccumRedBits   = minAccumRedBits;
        m_maxAccumRedBits   = maxAccumRedBits;
        m_minAccumGreenBits = minAccumGreenBits;
        m_maxAccumGreenBits = maxAccumGreenBits;
        m_minAccumBlueBits  = minAccumBlueBits;
        m_maxAccumBlueBits  = maxAccumBlueBits;
        m_minAccumAlphaBits = minAccumAlphaBits;
        m_maxAccumAlphaBits = maxAccumAlphaBits;
    }
    
    /** Sets the stencil buffer parameters of this template: whether a
        stencil buffer is wanted and the range of its bits.
    */
    public void setStencil(int stencil, int minStencilBits, int maxStencilBits) {
        m_stencil = stencil;
        m_minStencilBits = minStencilBits;
        m_maxStencilBits = maxStencilBits;
    }
    
    /** Sets the full-scene anti-aliasing (FSAA) parameters of this
        template: whether FSAA is wanted and the range of its samples.
        FSAA is enabled for any value other than UNNECESSARY.
    */
    public void setFullSceneAntialiasing(int fsaa, int minFsaaSamples, int maxFsaaSamples) {
        m_fsaa = fsaa;
        m_minFsaaSamples = minFsaaSamples;
        m_maxFsaaSamples = maxFsaaSamples;
    }
    
    /** Not supported.

        @throws UnsupportedOperationException always.
    */
    @Override
    @Deprecated
    public boolean isGraphicsConfigSupported(GraphicsConfiguration gc) {
        throw new UnsupportedOperationException();
    }
    
    /** Not supported.

        @throws UnsupportedOperationException always.
    */
    @Deprecated
    public boolean isGLGraphicsConfigSupported(SwGLGraphicsConfig gc) {
        throw new UnsupportedOperationException();
    }

    /** Not supported.

        @throws UnsupportedOperationException always.
    */
    @Override
    @Deprecated
    public GraphicsConfiguration getBestConfiguration(GraphicsConfiguration[] gcs) {
        throw new UnsupportedOperationException();
    }

    /** Returns the doubleBuffer property of this template as set by
        setDoubleBuffer().
    */
    public int getDoubleBuffer() { return m_doubleBuffer; }

    /** Returns the Accelerated property of this template as set by
        setAccelerated().
    */
    public int getAccelerated() { return m_accelerated; }

    /** Returns the stereo property of this template as set by
        setStereo().
    */
    public int getStereo() { return m_stereo; }

    /** Returns the overlays property of this template as set by
        setOverlays().
    */
    public int getOverlays() { return m_overlays; }

    /** Returns the colorIndex property of this template as set by
        setColorIndexed().
    */
    public int getColorIndexed() { return m_colorIndex; }

    /** Returns the minimum possible number of bits in the depth buffer
        as set by setDepth().
    */
    public int getMinDepthBits() { return m_minDepthBits; }

    /** Returns the depth buffer enabled property of this template as
        set by setDepth().
    */
    public int getDepth() { return m_depth; }

    /** Returns the minimum possible number of bits in the stencil
        buffer as set by setStencil().
    */
    public int getMinStencilBits() { return m_minStencilBits; }

    /** Returns the stencil buffer enabled property of this template
        as set by setStencil().
    */
    public int getStencil() { return m_stencil; }

    /** Returns true if the full scene anti-aliasing (FSAA) on this
        template was enabled via setFullSceneAntialiasing().
    */
    public boolean isFullSceneAntialiasingEnabled() {
        // Any value other than UNNECESSARY counts as enabled, including values that are not one of
        // the three constants.
        return (m_fsaa != UNNECESSARY);
    }

    /** Returns the minimum number of samples for full scene
        anti-aliasing (FSAA) as set by setFullSceneAntialiasing().
    */
    public int getFullSceneAntialiasingNumSamples() { return m_minFsaaSamples; }
}
