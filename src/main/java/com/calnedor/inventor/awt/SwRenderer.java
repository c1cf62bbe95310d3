/*
 * Base for renderers that draw into an active area: activate copies the area's stereo offset and
 * left/right switch into the renderer, then tells the area whether this renderer needs an OpenGL
 * stereo configuration.
 */
package com.calnedor.inventor.awt;

/*
 * Abstract base class for renderers drawing into a SwActiveArea
 */
@Deprecated
abstract class SwRenderer {

    protected SwActiveArea m_renderArea;
    protected float m_stereoOffset;
    
    protected SwRenderer(SwActiveArea renderArea) {
        setArea(renderArea);
    }

    public abstract void render();

    void setArea(SwActiveArea renderArea) {
        m_renderArea = renderArea;
    }
    
    /**
     * Reads and writes through m_renderArea, so the area passed to the constructor or setArea must
     * not be null.
     */
    public void activate() {
        setStereoOffset(m_renderArea.getStereoOffset());
        switchLeftRight(m_renderArea.getStereoSwitch());
        m_renderArea.setOpenGlStereoConfiguration(needOpenGlStereoConfiguration());
    }

    public void setStereoOffset(float offset) {
        m_stereoOffset = offset;
    }

    public abstract void switchLeftRight(boolean flag);
    
    abstract boolean needOpenGlStereoConfiguration();
}
