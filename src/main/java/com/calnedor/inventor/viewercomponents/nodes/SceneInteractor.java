package com.calnedor.inventor.viewercomponents.nodes;

import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.SbViewportRegion;
import com.calnedor.inventor.nodes.SoCamera;
import com.calnedor.inventor.nodes.SoOrthographicCamera;
import com.calnedor.inventor.nodes.SoSeparator;
import com.calnedor.inventor.nodes.SoStereoCamera;
import com.calnedor.inventor.nodes.SoSwitch;
import com.calnedor.inventor.viewercomponents.SoCameraInteractor;

/**
 * The head of an interactive scene graph: a switch of two cameras, a perspective one that can also
 * render in stereo and an orthographic one, of which the camera mode shows one. Each camera is
 * driven by its own camera interactor. The scene to show is added under this node, after the
 * cameras.
 */
public class SceneInteractor extends SoSeparator {

    public enum CameraMode {
        PERSPECTIVE,
        ORTHOGRAPHIC;
    }

    private final SoSwitch m_cameraSwitch;
    private final SoCameraInteractor m_perspectiveInteractor;
    private final SoCameraInteractor m_orthographicInteractor;
    private SoCameraInteractor m_cameraInteractor;

    public SceneInteractor() {
        SoStereoCamera perspective = new SoStereoCamera();
        SoOrthographicCamera orthographic = new SoOrthographicCamera();
        m_perspectiveInteractor = new SoCameraInteractor(perspective);
        m_orthographicInteractor = new SoCameraInteractor(orthographic);

        m_cameraSwitch = new SoSwitch();
        m_cameraSwitch.addChild(perspective);
        m_cameraSwitch.addChild(orthographic);
        addChild(m_cameraSwitch);

        m_cameraInteractor = m_perspectiveInteractor;
        // Child 0 is the perspective camera, matching the interactor chosen above. The switch's
        // child order must stay aligned with setCameraMode.
        m_cameraSwitch.whichChild.setValue(0);
    }

    /**
     * Shows the camera of the mode, placed where the camera shown until now was.
     */
    public void setCameraMode(CameraMode mode) {
        SoCameraInteractor next = (mode == CameraMode.ORTHOGRAPHIC) ? m_orthographicInteractor : m_perspectiveInteractor;
        // Choosing the current mode again does nothing, so a camera is never synchronized onto
        // itself.
        if (next == m_cameraInteractor)
            return;
        // Done before the switch, while m_cameraInteractor still holds the camera being left.
        next.synchronize(m_cameraInteractor.getCamera());
        m_cameraInteractor = next;
        m_cameraSwitch.whichChild.setValue(mode == CameraMode.ORTHOGRAPHIC ? 1 : 0);
    }

    /**
     * The interactor of the camera shown now.
     */
    public SoCameraInteractor getCameraInteractor() {
        return m_cameraInteractor;
    }

    public SoCamera getCamera() {
        return m_cameraInteractor.getCamera();
    }

    /**
     * Fits the near and far planes of the camera to the scene under this node.
     */
    public void adjustClippingPlanes(SbViewportRegion viewport) {
        m_cameraInteractor.adjustClippingPlanes(this, viewport);
    }

    /**
     * Moves the camera so that the whole scene under this node is seen.
     */
    public void viewAll(SbViewportRegion viewport) {
        m_cameraInteractor.viewAll(this, viewport);
    }

    public void viewAxis(SbVec3f direction, SbVec3f orientation) {
        m_cameraInteractor.viewAxis(direction, orientation);
    }
}
