package com.calnedor.inventor.awt;

import com.calnedor.inventor.SbColor;
import com.calnedor.inventor.SbRotation;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.SbVec2s;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.nodes.SoCamera;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.util.SceneHandler;

import java.awt.AWTEvent;

/**
 * This class manages the Scene model state and his interaction with the viewer
 * part.
 *
 * @see com.calnedor.inventor.awt.SwViewer
 */
@Deprecated
public interface SwSceneHandler extends SceneHandler {
    /**
     * Seeks to a 2D point on the screen. The return boolean determines if
     * guaranteed that viewing transformation has changed.
     */
    boolean seekToPoint(SbVec2s pos);

    /**
     * Called when a different viewer is selected and upgrade the interaction
     * method in fonction of this new viewer.
     */
    void updateMode(AWTEvent event);

    /** Change the scene camera values from <code>cam</code>. */
    void changeCameraValues(SoCamera cam);

    /** Change camera type(Perspective or Orthographic). */
    void toggleCameraClass();

    /** Change camera clipping plane values to see all camera. */
    void adjustCameraClippingPlanes();

    /** Change camera position(at) by interaction action. */
    void dollyCamera(SbVec2s delta);

    /** Change camera orientation by interaction action. */
    void spinCamera(SbVec2f delta);

    /** Change camera roll value by interaction action. */
    void rollCamera(SbVec2s delta);

    /** Change camera orientation value by rotation. */
    void rotateCamera(SbRotation rot);

    /** Pan the camera. */
    void panCamera(SbVec2f delta);

    /** Camera tilt value. */
    void tiltCamera(float value);

    /** Set a new working plane for the scene graph. */
    void setPlane(SbVec3f viewerPlaneNormal, SbVec3f planePoint);

    /**
     * Set the <code>root</code> node of this Scene object. The
     * <code>root</code> node may be a SoSeparator node, SoSelection node, etc.
     */
    void setSceneGraph(SoNode root);

    /** Set the background color. */
    void setBackgroundColor(SbColor color);
}
