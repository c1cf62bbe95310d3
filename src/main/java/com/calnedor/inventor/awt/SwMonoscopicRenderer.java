/*
 * Draws one non-stereo view of the active area, first fitting the camera clipping planes when
 * auto-clipping is on; it asks for no OpenGL stereo configuration.
 */
package com.calnedor.inventor.awt;

/**
 * Deprecated class.
 * @deprecated
 */
@Deprecated 
class SwMonoscopicRenderer extends SwRenderer{

    public SwMonoscopicRenderer(SwActiveArea ra) 
    {
        super(ra);
    }

    @Override
    boolean needOpenGlStereoConfiguration()
    {
        return false;
    }

    public void render() 
    {
        // The clipping planes are fitted before drawing, so the frame uses the updated planes.
        if ( m_renderArea.isAutoClipping())
            m_renderArea.adjustCameraClippingPlanes();
        m_renderArea.doRendering();
    }

    public void switchLeftRight(boolean left) 
    {
        // nothing to do for a monoscopic rendering
    }
}
