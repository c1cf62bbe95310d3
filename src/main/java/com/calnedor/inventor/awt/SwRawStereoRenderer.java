package com.calnedor.inventor.awt;

import com.calnedor.inventor.actions.SoRayPickAction;
import com.calnedor.inventor.nodes.SoCamera;

/**
 * Class to draw the scene in hardware stereo mode using a specific opengl
 * extension.
 */
@Deprecated
class SwRawStereoRenderer extends SwStereoscopicRenderer  {

    /**
     * Constructor.
     * 
     * @param renderArea render area to draw from.
     */
    public SwRawStereoRenderer( SwActiveArea renderArea) {
        super(renderArea);
    }

    @Override
    boolean needOpenGlStereoConfiguration() {
        return true;
    }

    @Override
    public void render() {

        // 3123 is GL_STEREO: fall back to mono rendering without a stereo context.
        if(!m_renderArea.getAreaPeer().glGetBooleanv(3123))  {
            // Without a stereo context nothing here touches the buffers, camera mode or
            // drawBuffer(); mono rendering handles the whole frame.
            m_renderArea.doRendering();
            return;
        }

        SoCamera camera = m_renderArea.getCamera();

        // Render the left eye.
        renderLeftEye();

        // Render the right eye.
        renderRightEye();

        // Render the left eye a second time if needed.
        if ( m_renderFastEdit) {
            // Redrawing the left eye last leaves the left buffer current when fast-edit rendering
            // is on.
            renderLeftEye();
        }

        // Reset the display mode.
        m_renderArea.setStereoCameraMode(SoCamera.StereoModes.MONOSCOPIC);
        m_renderArea.setStereoElement();
        // The camera's stereo mode comes from SoRayPickAction.getStereoMode(), not from the
        // MONOSCOPIC value set on the render area, so picking keeps its own stereo setting after
        // the frame.
        camera.setStereoMode(SoRayPickAction.getStereoMode());

        m_renderArea.drawBuffer();
    }

    private void renderLeftEye() {

        SoCamera camera = m_renderArea.getCamera();

        // Render to the left stereo buffer
        selectLeftBuffer();

        // Set the Draw Mode.
        SoCamera.StereoModes drawMode = (m_switched ?
                                SoCamera.StereoModes.RIGHT_VIEW :
                                SoCamera.StereoModes.LEFT_VIEW);
        camera.setStereoMode(drawMode);
        m_renderArea.setStereoCameraMode(drawMode);
        m_renderArea.setStereoElement();

        // Handle the rendering.
        m_renderArea.doRendering();
    }

    private void renderRightEye() {

        SoCamera camera = m_renderArea.getCamera();

        // Render to the right stereo buffer
        selectRightBuffer();

        // Set the Draw Mode.
        SoCamera.StereoModes drawMode = (m_switched ?
                SoCamera.StereoModes.LEFT_VIEW :
                SoCamera.StereoModes.RIGHT_VIEW);
        camera.setStereoMode(drawMode);
        m_renderArea.setStereoCameraMode(drawMode);
        m_renderArea.setStereoElement();

        // Handle the rendering.
        m_renderArea.doRendering();
    }

    @Override
    public boolean canClearBeforeRender() {
        return true;
    }
}
