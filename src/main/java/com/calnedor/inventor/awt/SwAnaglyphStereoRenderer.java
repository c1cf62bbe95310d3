package com.calnedor.inventor.awt;

import com.calnedor.inventor.actions.SoRayPickAction;
import com.calnedor.inventor.nodes.SoCamera;

/**
 * This class implements anaglyphic stereo rendering.
 * The rendering process consists in rendering successively the left and right
 * points of views. Each view is rendered with specific color masking. The
 * standard configuration uses a red color mask for left view and a cyan color mask for right view.<br>
 * The right view uses the complement of the left view color mask.
 *
 * @see SwStereoscopicRenderer
 * @deprecated
 */

@Deprecated
class SwAnaglyphStereoRenderer extends SwStereoscopicRenderer {

    /**
     * Anaglyphic stereo rendering.
     *
     * @param activeArea         the active area handler
     * @param redLeftColorMask   red component of the left eye color mask
     * @param greenLeftColorMask green component of the left eye color mask
     * @param blueLeftColorMask  blue component of the left eye color mask
     */
    public SwAnaglyphStereoRenderer(SwActiveArea activeArea, boolean redLeftColorMask, boolean greenLeftColorMask, boolean blueLeftColorMask) {
        // The left mask given here is stored as is, and the right eye always draws with its
        // complement, so each color channel is written by exactly one eye.
        super(activeArea);
        setColorMask(redLeftColorMask, greenLeftColorMask, blueLeftColorMask);
        clearBuffer = true;
    }

    @Override
    public boolean canClearBeforeRender() {
        return clearBuffer;
    }

    /**
     * Set red, green and blue component of left eye color mask.
     *
     * @param redLeft   red component
     * @param greenLeft green component
     * @param blueLeft  blue component
     */
    public void setColorMask(boolean redLeft, boolean greenLeft, boolean blueLeft) {

        m_red = redLeft;
        m_green = greenLeft;
        m_blue = blueLeft;
    }

    @Override
    boolean needOpenGlStereoConfiguration() {
        return false;
    }

    @Override
    public void render() {

        // Enable color buffer modifications.
        m_renderArea.setColorMask(true, true, true, true);
        // Clear color and depth buffers.
        m_renderArea.getAreaPeer().glClear(16640);

        // Render left eye point of view.
        renderLeftEye();

        // Clear only color buffer
        clearBuffer = false;

        // The depth test acts during right eye rendering.
        renderRightEye();

        // In fast edit mode the left view is drawn a second time after the right one, so the last
        // pass over the shared depth buffer is a left-eye pass.
        if (m_renderFastEdit) {
            // Need to render the 3D scene twice.
            clearBuffer = false;
            renderLeftEye();
        }

        // Clear all buffers before next rendering.
        clearBuffer = true;

        // Get application camera.
        SoCamera wCamera = m_renderArea.getCamera();

        // Set monoscopic view mode.
        m_renderArea.setStereoCameraMode(SoCamera.StereoModes.MONOSCOPIC);
        // The stereo element is reset to monoscopic after both eyes, so later rendering and
        // picking see a single camera.
        m_renderArea.setStereoElement();

        // Restore the camera stereo mode.
        wCamera.setStereoMode(SoRayPickAction.getStereoMode());

        // Re-enable color buffer modifications.
        m_renderArea.setColorMask(true, true, true, true);

        // Place the buffer rendered in generic OpenGL format to screen.
        m_renderArea.drawBuffer();
    }

    // *************************************************************************
    //  Private methods.
    // *************************************************************************

    /**
     * This method renders left point of view.
     */
    private void renderLeftEye() {

        // Get application camera.
        SoCamera wCamera = m_renderArea.getCamera();

        // Initialize the buffer for left eye rendering.
        selectLeftBuffer();

        // Get the type of stereo mode.
        SoCamera.StereoModes wStereoCameraMode = m_switched ? SoCamera.StereoModes.RIGHT_VIEW : SoCamera.StereoModes.LEFT_VIEW;

        // Update the camera reconstruction.
        wCamera.setStereoMode(wStereoCameraMode);

        // Enable left eye color buffer modifications.
        m_renderArea.setColorMask(m_red, m_green, m_blue, true);

        // Update left view mode.
        m_renderArea.setStereoCameraMode(wStereoCameraMode);
        // When m_switched is true, this pass uses the right-eye camera while still writing through
        // the left mask, which swaps the two views on screen.
        m_renderArea.setStereoElement();

        // Do the rendering.
        m_renderArea.doRendering();
    }

    /**
     * This method renders right point of view.
     */
    private void renderRightEye() {

        // Get application camera.
        SoCamera wCamera = m_renderArea.getCamera();

        //Initialize the buffer for right eye rendering.
        selectRightBuffer();

        // Get the type of stereo mode.
        SoCamera.StereoModes wStereoCameraMode = m_switched ? SoCamera.StereoModes.LEFT_VIEW : SoCamera.StereoModes.RIGHT_VIEW;

        //Update the camera reconstruction.
        wCamera.setStereoMode(wStereoCameraMode);

        //Enable right eye color buffer modifications.
        m_renderArea.setColorMask(!m_red, !m_green, !m_blue, true);

        // Update right view mode.
        m_renderArea.setStereoCameraMode(wStereoCameraMode);
        // The right pass does not clear between eyes, so depth values from the left pass still
        // apply here.
        m_renderArea.setStereoElement();

        // Do the rendering.
        m_renderArea.doRendering();
    }

    private boolean m_red = true;
    private boolean m_green = false;
    private boolean m_blue = false;

    /**
     * True only outside render(); canClearBeforeRender reports false while the right eye or the
     * repeated left eye is being drawn, so those passes keep the color already written.
     */
    private boolean clearBuffer;
}
