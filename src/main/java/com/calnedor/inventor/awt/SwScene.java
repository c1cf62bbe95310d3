package com.calnedor.inventor.awt;

import com.calnedor.inventor.SbColor;
import com.calnedor.inventor.SbRotation;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.SbVec2s;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.SbViewportRegion;
import com.calnedor.inventor.actions.SoGLRenderAction;
import com.calnedor.inventor.nodes.SoCamera;
import com.calnedor.inventor.nodes.SoDirectionalLight;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.inventor.nodes.SoSelection;
import com.calnedor.util.Scene;

import java.awt.AWTEvent;

/**
 * The SwScene Interface is a merge of objects that belong to the viewer
 * part(rendering mode, camera-viewer link, handle event)
 * and to the scene graph (nodes, schild, render).
 * The SwScene defines basis methods of link between viewer and scene model.
 * A sub-class of this Interface define WHAT is a scene graph and how it is
 * rendered.
 *
 * @see com.calnedor.inventor.awt.SwSceneHandler
 * @see com.calnedor.inventor.awt.SwViewer
 */
@Deprecated
public interface SwScene extends Scene {
    /** The viewer detailed mode is used to seek(zoom to) a precised object. */
    public final static int EXAMINER=0;
    /** The viewer planar mode is used to watch a plane(a drawing). */
    public final static int PLANE=1;
    /**
     * The viewer walk mode is used to navigate in a 3D scene(virtual reality
     * like walking on a ground).
     */
    public final static int WALK=2;
    /**
     * The viewer fly mode is used to navigate freely in a 3D scene
     * (virtual reality like flying over a landscape).
     */
    public final static int FLY=3;

    /**
     * Return the related SwPreferences to this SwViewer.
     * SwPreferences is a panel to set rendering options.
     */
    SwPreferences getPreferencesPanel();

    /**
     * Return the display mode of this SwViewer. The modes are :
     * EXAMINER, PLANE, WALK and FLY.
     */
    int getType();

    /**
     * Return the renderer status of the camera object. If it's true then it
     * have been changed and the updateRegion and redraw method have to
     * be called.
     */
    boolean isCameraUpdated();

    /**
     * Return the renderer status of the headlight. If it's true then it has
     * been changed and the updateRegion and redraw method have to be called.
     */
    boolean isHeadlightUpdated();

    /**
     * If <code>s</code> is true then use a detailed seek.
     */
    void setDetailSeek(boolean s);

    /**
     * Return true, if the viewer use the detailed seek.
     */
    boolean isDetailSeek();

    /**
     * Set the default seek duration for the viewer.
     */
    void setSeekTime(float d);

    /**
     * Return the default seek duration for the viewer.
     */
    float getSeekTime();

    /**
     * Set the default seek distance for the viewer.
     */
    void setSeekDistance(float d);

    /**
     * Return the default seek distance for the viewer.
     */
    float getSeekDistance();

    /**
     * If <code>b</code> is true then seek distance is relative to scene size
     * otherwise it's absolute distance.
     */
    void setSeekDistAsPercentage(boolean b);

    /**
     * Return true if seek distance is relative to scene size otherwise it is
     * absolute.
     */
    boolean isSeekDistAsPercentage();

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

    /** Set the walk speed value. */
    void setSceneSpeed(float percent);

    /** Return the walk speed value. */
    float getSceneSpeed();

    /** If <code>b</code> is true a viewer interaction feedback is visible. */
    void setFeedbackVisibility(boolean b);

    /**
     * If return true mean that a viewer interaction feedback is visible.
     */
    boolean isFeedbackVisible();

    /** Set the feedback size in the viewer interface. */
    void setFeedbackSize(int s);

    /** Return the feedback size in the viewer interface. */
    int getFeedbackSize();

    /** Set the scene camera. */
    void setCamera(SoCamera cam);

    /** Return the scene camera. */
    SoCamera getCamera();

    /**
     * Increment or decrement the scene camera zoom depending on
     * <code>zoomFactor</code>.
     */
    void setCameraZoom(float zoomFactor);

    /** Return the scene camera value for Zooming. */
    float getCameraZoom();

    /**
     * Set the scene camera position type(perspective or orthographic) by
     * cameraClass.
     */
    void setCameraClass(Class cameraClass);

    /** Return the scene camera position type(perspective or orthographic).*/
    Class getCameraClass();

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

    /** Change camera position value only on X axis. */
    void xAxisCameraAction(float value);

    /** Change camera position value only on Y axis. */
    void yAxisCameraAction(float value);

    /** Change camera position value only on Z axis. */
    void zAxisCameraAction(float value);

    /** Change camera position value only on plane X. */
    void xPlaneCameraAction(float value);

    /** Change camera position value only on plane Y. */
    void yPlaneCameraAction(float value);

    /** Change camera position value only on plane Z. */
    void zPlaneCameraAction(float value);

    /** Set a new working plane for the scene graph. */
    void setPlane(SbVec3f viewerPlaneNormal, SbVec3f planePoint);

    /**
     * Set the <code>root</code> node of this Scene object. The
     * <code>root</code> node may be a SoSeparator node, SoSelection node, etc.
     */
    void setSceneGraph(SoNode root);

    /**
     * Return the <code>root</code> node of this Scene object. The
     * <code>root</code> node may be a SoSeparator node, SoSelection node, etc.
     */
    SoNode getSceneGraph();

    /** Turn on/off the head-mounted SoDirectionalLight of this SwScene. */
    void setHeadlight(boolean onOrOff);

    /** Return if the head-mounted SoDirectionalLight is on. */
    boolean isHeadlight();

    /** Return the head-mounted SoDirectionalLight of this SwScene. */
    SoDirectionalLight getHeadlight();

    /**
     * Turn on/off the mouse cursor(interaction instrument) of this SwScene.
     */
    void setCursorEnabled(boolean onOrOff);

    /**
     * Return the mouse cursor(interaction instrument) of this SwScene is
     * visible.
     */
    boolean isCursorEnabled();

    /**
     * Sets the sub-rectangle this SwScene will render into its associated
     * window.
     */
    void setViewportRegion(SbViewportRegion newRegion);

    /**
     * Return the sub-rectangle this SwScene will render into its associated
     * window.
     */
    SbViewportRegion getViewportRegion();

    /** Redraw the scene when the given selection changes. */
    void redrawOnSelectionChange(SoSelection selection);

    /** Set the background color. */
    void setBackgroundColor(SbColor color);

    /** Return the background color. */
    SbColor getBackgroundColor();

    /**
     * Set the GLRenderAction. The default GLRenderAction can be changed to
     * allow more features.
     */
    void setGLRenderAction(SoGLRenderAction action);

    /** Return the GLRenderAction. */
    SoGLRenderAction getGLRenderAction();

    /**
     * Return the mouse cursor(interaction instrument) resource names of this
     * SwScene.
     */
    public String[] getMouseResourcesName();
}
