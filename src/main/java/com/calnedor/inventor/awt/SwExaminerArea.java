package com.calnedor.inventor.awt;

import com.calnedor.inventor.SbLine;
import com.calnedor.inventor.SbMatrix;
import com.calnedor.inventor.SbPlane;
import com.calnedor.inventor.SbRotation;
import com.calnedor.inventor.SbSphere;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.SbVec2s;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.SbViewVolume;
import com.calnedor.inventor.SoDB;
import com.calnedor.inventor.SoInput;
import com.calnedor.inventor.SoPath;
import com.calnedor.inventor.actions.SoSearchAction;
import com.calnedor.inventor.awt.event.SwActiveAreaKeyboard;
import com.calnedor.inventor.awt.event.SwActiveAreaMouse;
import com.calnedor.inventor.events.SoKeyboardEvent;
import com.calnedor.inventor.fields.SoSFTime;
import com.calnedor.inventor.nodes.SoCamera;
import com.calnedor.inventor.nodes.SoGroup;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.inventor.nodes.SoOrthographicCamera;
import com.calnedor.inventor.nodes.SoPerspectiveCamera;
import com.calnedor.inventor.nodes.SoScale;
import com.calnedor.inventor.nodes.SoSeparator;
import com.calnedor.inventor.nodes.SoSwitch;
import com.calnedor.inventor.nodes.SoTranslation;
import com.calnedor.inventor.projectors.SbSphereSheetProjector;
import com.calnedor.inventor.sensors.SoFieldSensor;
import com.calnedor.util.Scene;

import java.awt.AWTEvent;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The SwExaminerArea component is used to view a scene
 * graph. The user can interactively change the view.
 * 
 * <p><DL><DT><B>Mouse:</B></DT><DD>
 * <UL>
 * <LI> Left mouse + move: spin the camera.
 * <LI> Middle mouse + move: Pan the camera.
 * <LI> Left mouse + middle mouse + move: Zoom the camera.
 * <LI> Right mouse: Open preference board
 * </UL></DD>
 * <DT><B>Keyboard:</B></DT>
 * <DD><UL>
 * <LI> Page up: increase the camera zoom.
 * <LI> Page down: decrease the camera zoom.
 * <LI> Right arrow: rotate the camera around the left axe.
 * <LI> Left arrow: rotate the camera around the left axe, in the opposite sense.
 * <LI> Up arrow: rotate the camera around the bottom axe.
 * <LI> Down arrow: rotate the camera around the bottom axe, in the opposite sense.
 * </UL></DD></DL>
 */
@Deprecated
public class SwExaminerArea extends SwActiveArea {

    protected static final boolean UseAnimThread = false;

    protected static String[] mouseHelp = {
            "HELP_MOUSE_EXAM_SPIN",
            "HELP_MOUSE_EXAM_PAN",
            "HELP_MOUSE_EXAM_DOLLY",
            "HELP_MOUSE_EXAM_MENU"
    };

    private static String geometryBuffer =
            "#Inventor V2.0 ascii\nSeparator {     PickStyle { style UNPICKABLE }     LightModel { model BASE_COLOR }     MaterialBinding { value PER_PART }     DrawStyle { lineWidth 2 }     Coordinate3 { point [0 0 0, 1 0 0, 0 1 0, 0 0 1] }     BaseColor { rgb [1 0 0, 0 1 0, 0 0 1] }     IndexedLineSet { coordIndex [1, 0, 2, -1, 0, 3] }          LightModel { model PHONG }     MaterialBinding { value OVERALL }     Complexity { value .1 }     Separator {     \tMaterial { \t    diffuseColor    [ 0.5 0 0 ] \t    emissiveColor   [ 0.5 0 0 ] \t} \tTranslation { translation 1 0 0 }     \tRotationXYZ { axis Z angle -1.570796327 }     \tCone { bottomRadius .2 height .3 }     }     Separator {     \tMaterial { \t    diffuseColor    [ 0 0.5 0 ] \t    emissiveColor   [ 0 0.5 0 ] \t} \tTranslation { translation 0 1 0 }     \tCone { bottomRadius .2 height .3 }     }     Material { \tdiffuseColor    [ 0 0 0.5 ] \temissiveColor   [ 0 0 0.5 ]     }     Translation { translation 0 0 1 }     RotationXYZ { axis X angle 1.570796327 }     Cone { bottomRadius .2 height .3 } }";

    private static final int ROT_BUFF_SIZE = 3;

    // ViewingModes of operation
    private Scene.ViewingModes mode;
    // members for spin activity
    private SbSphereSheetProjector sphereSheet;

    protected boolean animationEnabled;
    protected boolean animatingFlag;
    private boolean feedbackFlag;
    private int feedbackSize;
    private SoSeparator feedbackRoot;
    private SoSwitch feedbackSwitch;
    private SoTranslation feedbackTransNode;
    private SoScale feedbackScaleNode;
    private SoNode feedbackGeometry;
    protected SoFieldSensor animationSensor;
    private final SbRotation rotBuffer[];
    private int firstIndex;
    private int lastIndex;
    private final SbRotation averageRotation;
    private final SbRotation cameraRotation;
    private boolean computeAverage;
    private long lastMotionTime;
    private final SbVec3f forward = new SbVec3f();
    private SbVec3f center = new SbVec3f();
    private final SbMatrix mx = new SbMatrix();
    private SbVec3f feedbackPos = null;
    private boolean isButton1Down = false;
    private boolean isButton2Down = false;

    /**
     * Creates an examiner area, without border decorations.
     * <p>
     * The examiner viewer will be in "viewing" mode, and the headlight
     * is on.
     */
    public SwExaminerArea() {
        this(0);
    }

    /**
     * Creates an examiner area, with specified border decorations.
     */
    public SwExaminerArea(int flags) {
        super(true, true, flags);

        if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwExaminerArea.SwExaminerArea");

        addComponentListener(new ListenExaminerComponent());

        addMouseDevice(new SwExaminerAreaMouse());
        addKeyboardDevice(new SwExaminerAreaKeyboard());

        mode = (isViewing() ? Scene.ViewingModes.VIEW_MODE : Scene.ViewingModes.PICK_MODE);
        updateCursor();
        feedbackFlag = false;
        feedbackRoot = null;
        feedbackSwitch = null;
        feedbackSize = 20;
        animationEnabled = true;
        animatingFlag = false;
        rotBuffer = new SbRotation[ROT_BUFF_SIZE];
        for (int i = 0; i < ROT_BUFF_SIZE; i++) {
            rotBuffer[i] = new SbRotation();
        }
        animationSensor = new SoFieldSensor();
        averageRotation = new SbRotation();
        cameraRotation = new SbRotation();

        SbViewVolume vol = new SbViewVolume();
        // The projector works in its own fixed unit view volume with a 0.7 radius sphere,
        // independent of the scene camera. Spin locators are given in normalized coordinates.
        vol.ortho(-1, 1, -1, 1, -10, 10);
        sphereSheet = new SbSphereSheetProjector();
        sphereSheet.setViewVolume(vol);
        sphereSheet.setSphere(new SbSphere(new SbVec3f(0, 0, 0), 0.7f));
    }

    @Override
    public void addNotify() {
        super.addNotify();
        animationSensor.setTask(new AnimationTask());
        // The task is set on every addNotify. The sensor is re-attached only if an animation was
        // running when the area was removed.
        if (animatingFlag) animationSensor.attach(getRealTime());
    }

    @Override
    public void removeNotify() {
        super.removeNotify();
        // animatingFlag is left unchanged, so a running animation resumes on the next addNotify.
        animationSensor.detach();
    }

    /**
     * Returns the preferences panel of the component. The preferences panel
     * shows various settings for the component so that the user can modify
     * some of the component's parameters.
     */
    public SwPreferences getPreferencesPanel() {
        if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwExaminerArea.getPreferencesPanel");
        if (preferences == null) {
            preferences = new SwExaminerPreferences(this);
        }
        return preferences;
    }

    /**
     * Returns the type of this area.
     */
    public int getType() {
        return 0;
    }


    //
    // Viewing attributes
    //

    /**
     * Returns the current viewing mode.
     */
    public Scene.ViewingModes getMode() {
        return mode;
    }

    /**
     * Changes the viewing mode. During some modes are needed
     * in order to produce correct visual feedback. This method is
     * mostly used through the updateMode() method.
     */
    public void setMode(Scene.ViewingModes mode, AWTEvent event) {
        if (DEBUG)
            System.out.println("DEBUG: JAVA MTHD->SwExaminerArea.setMode (" + mode + ")");
        // Repeating the current mode does nothing, so none of the per-mode initialization below
        // runs again.
        if (this.mode == mode) return;
        Dimension size = getSize();

        // init some variables needed for viewing modes
        Scene.ViewingModes oldmode = this.mode;
        this.mode = mode;
        updateCursor();

        // init variables according to viewing mode
        switch (mode) {

            case PICK_MODE:
                // A button still held while switching to pick mode ends its interaction,
                // unless we come from seek mode where the counter was not incremented.
                if (event != null && (event instanceof InputEvent)) {

                    long modifiers = ((InputEvent) event).getModifiers();
                    if (((modifiers & InputEvent.BUTTON1_MASK) != 0) && (oldmode != Scene.ViewingModes.SEEK_MODE))
                        interactiveCountDec();
                    if (((modifiers & InputEvent.BUTTON2_MASK) != 0) && (oldmode != Scene.ViewingModes.SEEK_MODE))
                        interactiveCountDec();
                }

                // STOP ANIMATION WHEN SWITCHING TO PICK MODE
                stopAnimating();
                break;

            case SPIN_MODE_ACTIVE:

                // initialize the sphere sheet projection to reflect the current locator
                SbVec2f projPoint = new SbVec2f((float) locator.getX() / size.width, (float) locator.getY() / size.height);
                normalizeLocatorInsideView(projPoint);
                sphereSheet.project(projPoint);
                // lastIndex -1 with firstIndex 0 marks the rotation buffer as empty (zero
                // samples).
                firstIndex = 0;
                lastIndex = -1;

                break;

            case PAN_MODE_ACTIVE:

                // project the current locator onto the current focal plane
                mx.setRotate(camera.orientation.getValue());
                float[] dcm = mx.getColumn(2);
                SbVec3f dir = new SbVec3f(-dcm[0], -dcm[1], -dcm[2]);
                SbVec3f pos = dir.times(camera.focalDistance.getValue()).plus(camera.position.getValue());
                focalPlane.setValue(new SbPlane(dir, pos));

                // calculate the projection of the locator onto the focal plane
                SbViewVolume worldVol = new SbViewVolume();

                // The aspect ratio divides by the area height, so a zero height gives a non-finite
                // aspect.
                worldVol.setValue(camera.getViewVolume((float) size.width / size.height));

                SbVec2f normalizedLocator = new SbVec2f((float) locator.getX() / size.width, (float) locator.getY() / size.height);
                normalizeLocatorInsideView(normalizedLocator);
                SbLine line = worldVol.projectPointToLine(normalizedLocator);

                locator3D = focalPlane.intersect(line);

                break;

            default:
                break;
        }

        if (DEBUG)
            System.out.println("DEBUG: JAVA MTHD->SwExaminerArea.setMode fin");
    }

    /**
     * Updates the viewing mode according to the key modifiers<br>
     * of the specified AWT event. You can call this method whenever you
     * receive a new event that may change keyboard/mouse modifiers like
     * "mousePressed", "mouseReleased",... You can delegate this work to
     * this method, and the best viewing mode will be choosen.
     */
    public void updateMode(AWTEvent event) {
        if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwExaminerArea.updateMode");

        if (event != null && (event instanceof MouseEvent)) {
            long modifiers = ((InputEvent) event).getModifiers();
            // Only one button is examined per event. When button 1 is in the modifiers, a button 2
            // change carried by the same event is ignored.
            if ((modifiers & InputEvent.BUTTON1_MASK) != 0) {
                if (event.getID() == MouseEvent.MOUSE_PRESSED) {
                    isButton1Down = true;
                } else if (event.getID() == MouseEvent.MOUSE_RELEASED) {
                    isButton1Down = false;
                }
            } else if ((modifiers & InputEvent.BUTTON2_MASK) != 0) {
                if (event.getID() == MouseEvent.MOUSE_PRESSED) {
                    isButton2Down = true;
                } else if (event.getID() == MouseEvent.MOUSE_RELEASED) {
                    isButton2Down = false;
                }
            }
        }

        // dolly mode
        if (isButton1Down && isButton2Down) {
            setMode(Scene.ViewingModes.DOLLY_MODE_ACTIVE, event);
            // spin, pan or dolly mode depending on the modifiers
        } else if (isButton1Down) {
            // From here on, event must be a non-null InputEvent. The spin branch and the final
            // default branches read its Control and Shift state, and only the both-buttons,
            // middle-button and seek branches do not.
            if ((((InputEvent) event).isControlDown() && ((InputEvent) event).isShiftDown()))
                setMode(Scene.ViewingModes.DOLLY_MODE_ACTIVE, event);
            else if ((((InputEvent) event).isControlDown() || ((InputEvent) event).isShiftDown()))
                setMode(Scene.ViewingModes.PAN_MODE_ACTIVE, event);
            else
                setMode(Scene.ViewingModes.SPIN_MODE_ACTIVE, event);
            // pan mode
        } else if (isButton2Down) {
            setMode(Scene.ViewingModes.PAN_MODE_ACTIVE, event);
            // seek mode
        } else if (isSeekMode()) {
            setMode(Scene.ViewingModes.SEEK_MODE, event);
            // default mode
        } else if (((InputEvent) event).isControlDown() || ((InputEvent) event).isShiftDown()) {
            setMode(Scene.ViewingModes.PAN_MODE, event);
        } else if (isViewing()) {
            setMode(Scene.ViewingModes.VIEW_MODE, event);
        } else {
            setMode(Scene.ViewingModes.PICK_MODE, event);
        }
    }

    public void viewAll() {
        if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwExaminerArea.viewAll");

        if (isAnimating()) {
            stopAnimating();
        }

        // hack to disable the feedback rendering, and then enable it back
        if (feedbackFlag && isViewing() && feedbackSwitch != null) {
            feedbackSwitch.whichChild.setValue(SoSwitch.WhichChild.SO_SWITCH_NONE.getValue());
        }

        super.viewAll();

        if (feedbackFlag && isViewing() && feedbackSwitch != null) {
            feedbackSwitch.whichChild.setValue(SoSwitch.WhichChild.SO_SWITCH_ALL.getValue());
        }
    }

    /**
     * When the position or orientation of the home camera (imported or created) is
     * changed, the viewer needs to be reset to home position.
     */
    public void resetToHomePosition() {
        if (isAnimating()) {
            stopAnimating();
        }
        super.resetToHomePosition();
    }

    //
    // Setting the camera
    //

    /**
     * Sets the camera to use with the viewer. The given camera node may
     * be added to the scene graph (or just be a part of it if a separator
     * is on top of it) but it does not need to be. The model to view
     * is just what you specify through <b>setSceneGraph()</b>.
     * <p>The given camera node may be destroyed at any time (e.g if a new
     * one is set through a call to <b>setCamera()</b>).
     * <p>When using <b>non-anonymous</b> cameras, you must specify the camera
     * to use every time you call <b>setSceneGraph()</b>. If you don't, you will
     * get a crash.
     * <p>A <b>NULL</b> camera pointer may be passed in, destroying any
     * previous camera.
     * <p>
     * Warning : even if the camera has been destroyed, this method
     * may try to access it, and so your program may crash. Especially, 
     * this method may be called with NULL as a parameter in
     * the <b>setSceneGraph()</b> method.
     */
    public void setCamera(SoCamera camera) {
        if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwExaminerArea.setCamera camera = " + this.camera);
        // No change
        if (this.camera == camera) return;

        // Remove the feedback node from the old camera
        if (feedbackFlag) {
            // setFeedbackVisibility(false) clears feedbackFlag, so the flag is set back to
            // remember that the feedback must move to the new camera.
            setFeedbackVisibility(false);
            feedbackFlag = true;
        }

        super.setCamera(camera);

        // Add the feedback node to the new camera
        if (feedbackFlag) {
            // Cleared first because setFeedbackVisibility returns early when the flag already
            // equals the requested value.
            feedbackFlag = false;
            setFeedbackVisibility(true);
        }

        notifySceneHandlers();
        if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwExaminerArea.setCamera fin");

    }

    /**
     * Switches the viewer to viewing mode (TRUE) or pick mode (FALSE).
     */
    public void setViewing(boolean onOff, AWTEvent event) {
        if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwExaminerArea.setViewing");
        if (onOff == viewingFlag) return;

        super.setViewing(onOff, event);

        // Called after super.setViewing so that isViewing() already returns the new state.
        setMode((isViewing() ? Scene.ViewingModes.VIEW_MODE : Scene.ViewingModes.PICK_MODE), event);

        // hack to disable/enable the feedback rendering
        if (feedbackFlag && feedbackSwitch != null) {
            feedbackSwitch.whichChild.setValue((viewingFlag ? SoSwitch.WhichChild.SO_SWITCH_ALL.getValue() : SoSwitch.WhichChild.SO_SWITCH_NONE.getValue()));
        }
    }

    /**
     * Enable/Disable auto animation after a spin interaction.
     */
    public void setAnimationEnabled(boolean enable) {
        if (animationEnabled == enable) return;

        animationEnabled = enable;
        if (!animationEnabled && isAnimating()) {
            stopAnimating();
        }
    }

    /**
     * Returns whether auto animation is enabled.
     */
    public boolean isAnimationEnabled() {
        return animationEnabled;
    }

    /**
     * Sets the animation on. After that, if you stop spining the scene,
     * you keep on animating.
     */
    public void setAnimating(boolean on) {
        animatingFlag = on;
    }

    /**
     * Returns whether the viewer is animating.
     */
    public boolean isAnimating() {
        return animatingFlag;
    }

    /**
     * Stops viewer animation (if it is animating).
     */
    public void stopAnimating() {
        if (animatingFlag) {
            // Each animation start from mouseReleased raised the interactive count once, so it is
            // lowered exactly once here. The flag check prevents a double decrement.
            animatingFlag = false;
            animationSensor.detach();
            animationSensor.unschedule();
            interactiveCountDec();
        }
        // Cleared even when no animation was running.
        animThread = null;
    }

    /**
     * Lets you activate/deactivate the "seek mode".<br>
     * In seek mode, you can do animations to seek to a point<br>
     * specified interactively by the user within the scene.<br>
     * If you detach the mouse in seek mode, it does nothing.<br>
     * Use "setSeekMode(FALSE)" to get out of the seek mode.
     * @param flag True to enable it. 
     */
    public void setSeekMode(boolean flag) {
        if (isAnimating()) {
            stopAnimating();
        }
        super.setSeekMode(flag);
        // A null event makes the PICK_MODE branch of setMode skip the interactive count
        // adjustments.
        setMode((isSeekMode() ? Scene.ViewingModes.SEEK_MODE : (isViewing() ? Scene.ViewingModes.VIEW_MODE : Scene.ViewingModes.PICK_MODE)), null);
    }

    //
    // Camera rotation actions
    //

    /**
     * Rotates the camera around the vertical axis of the screen.
     * In terms of spherical coordinates, this causes a change in
     * the angle.
     */
    public void rotateCamera(SbRotation rotation) {
        if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwExaminerArea.rotateCamera");
        if (camera == null) return;

        // rotate the forward vector to the focal plane
        camera.enableNotify(false);

        SbRotation orientation = camera.orientation.getValue();
        float focal_distance = camera.focalDistance.getValue();

        mx.setRotate(orientation);
        // The negated third column of the orientation matrix is used as the view direction here
        // and in setMode and actualRedraw.
        float[] dcm = mx.getColumn(2);
        forward.setValue(-dcm[0], -dcm[1], -dcm[2]);
        forward.multiply(focal_distance);

        // center is the focal point: the camera position plus the view direction scaled by the
        // focal distance. The camera orbits around this point.
        center = camera.position.getValue().plus(forward);
        // remember to adjust camPos by rotating and translating the forward vector

        SbRotation r = rotation.times(orientation);

        // set the new camera orientation
        camera.orientation.setValue(r);

        // update the camera position, following the focal point, since if it is
        // aligned with the view direction  
        // the viewing would seem "strange" and "uncorrect" (vectors are colinear)

        mx.setRotate(r);
        float[] newdcm = mx.getColumn(2);
        forward.setValue(-newdcm[0], -newdcm[1], -newdcm[2]);
        forward.multiply(focal_distance);
        // Stepping back from the focal point along the new view direction keeps the same focal
        // distance, so the focal point stays fixed while the camera turns.
        center.substract(forward);

        camera.position.setValue(center);

        camera.enableNotify(true);
        camera.touch();
    }

    public void xAxisCameraAction(float radians) {
        SbVec3f axis = new SbVec3f(1, 0, 0);
        cameraRotation.setValue(axis, radians);
        rotateCamera(cameraRotation);
    }

    public void yAxisCameraAction(float radians) {
        SbVec3f axis = new SbVec3f(0, 1, 0);
        cameraRotation.setValue(axis, radians);
        rotateCamera(cameraRotation);
    }

    //
    // Spin Camera manipulation
    //

    /**
     * Rotates the camera according to the given locator.
     */
    public void spinCamera(SbVec2f locator) {
        if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwExaminerArea.spinCamera");
        // increment last index
        lastIndex = (lastIndex + 1) % ROT_BUFF_SIZE;
        rotBuffer[lastIndex] = sphereSheet.projectAndGetRotation(locator);
        // Inverted so that the camera turns opposite to the projected sphere, which makes the
        // scene appear to follow the drag.
        rotBuffer[lastIndex].invert();

        rotateCamera(rotBuffer[lastIndex]);

        // first index changes only for buffer overlow
        if ((lastIndex + 1) % ROT_BUFF_SIZE == firstIndex) {
            firstIndex++;
            firstIndex %= ROT_BUFF_SIZE;
        }
    }

    //
    // Feedback methods
    //

    /**
     * Set the axis cross feedback visibility.
     */
    public void setFeedbackVisibility(boolean flag) {
        if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwExaminerArea.setFeedbackVisibility");
        // With no camera, only the flag is recorded and no node is inserted. setCamera later uses
        // the flag to attach the feedback.
        if (flag == feedbackFlag || camera == null) {
            feedbackFlag = flag;
            return;
        }

        // get the pertinent group node
        SoSearchAction sa = new SoSearchAction();
        // When showing, the search finds the camera's parent group. When hiding, it finds the
        // parent of the feedback root.
        sa.setNode(flag ? camera : feedbackRoot);
        sa.apply(internalSceneRoot);

        SoPath p = sa.getPath();
        if (p == null)  // the searched node is not in the scene
        {
            return;
        }
        // The last node of the path is the one searched for, so the node at length - 2 is its
        // parent. That parent must be an SoGroup.
        SoGroup g = (SoGroup) p.regular.getNode(p.regular.getLength() - 2);

        // add/remove the node
        feedbackFlag = flag;
        if (feedbackRoot == null) createFeedbackNodes();
        if (feedbackFlag) {
            // check if not already here
            if (g.findChild(feedbackRoot) >= 0)
                return;

            if (isHeadlight()) {
                // With the headlight on, the insertion point is one slot further, which places the
                // feedback after the child that follows the camera.
                g.insertChild(feedbackRoot, g.findChild(camera) + 2);
            } else {
                g.insertChild(feedbackRoot, g.findChild(camera) + 1);
            }

            // hack to disable/enable the feedback rendering
            feedbackSwitch.whichChild.setValue((viewingFlag ? SoSwitch.WhichChild.SO_SWITCH_ALL.getValue() : SoSwitch.WhichChild.SO_SWITCH_NONE.getValue()));
        } else {
            g.removeChild(feedbackRoot);
        }
    }

    /**
     * Returns the feedback visibility state.
     */
    public boolean isFeedbackVisible() {
        return feedbackFlag;
    }

    /**
     * Sets the pixel size of the axis cross feedback.
     */
    public void setFeedbackSize(int cursorSize) {
        if (feedbackSize == cursorSize) return;

        feedbackSize = cursorSize;
        if (isFeedbackVisible() && isViewing())
            scheduleRedraw();
    }

    /**
     * Returns the pixel size of the axis cross.
     * 
     */
    public int getFeedbackSize() {
        return feedbackSize;
    }

    //
    // Auto animation while spining before mouse release
    //

    protected void doSpinAnimation() {
        if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwExaminerArea.doSpinAnimation");
        // compute average rotation
        if (computeAverage) {
            // test for not enough samples (this updates first and last indexes)
            int numSamples = (((lastIndex - firstIndex) + 1) + ROT_BUFF_SIZE) % ROT_BUFF_SIZE;
            // With fewer than two samples there is no spin to continue, so the animation stops at
            // once, even on its first step.
            if (numSamples < 2) {
                stopAnimating();
                return;  // animation is over
            }

            // now get the average rotation
            SbVec3f axis = rotBuffer[firstIndex].decompose().axis;
            float sum = 0f;
            for (int i = 0; i < numSamples; i++) {
                int index = (firstIndex + i) % ROT_BUFF_SIZE;
                sum += rotBuffer[index].decompose().radians;
            }

            float angle = sum / numSamples;
            averageRotation.setValue(axis, angle);
            computeAverage = false;
        }

        // rotate the camera by the average
        rotateCamera(averageRotation);
    }

    //
    // Feedback methods
    //

    /**
     * This is where all the feedback nodes are set up.
     * By default it creates an axis cross.
     */
    protected void createFeedbackNodes() {
        if (feedbackRoot != null) return;


        // setup the feedback root
        feedbackRoot = new SoSeparator();

        // setup the feedback switch
        feedbackSwitch = new SoSwitch();

        // setup the feedback translation
        feedbackTransNode = new SoTranslation();

        // setup the feedback scale node
        feedbackScaleNode = new SoScale();

        // construct the feedback graph
        feedbackRoot.addChild(feedbackSwitch);
        // Order matters: the translation and then the scale apply to the geometry added after
        // them.
        feedbackSwitch.addChild(feedbackTransNode);
        feedbackSwitch.addChild(feedbackScaleNode);

        // create the axis cross geometry
        SoInput in = new SoInput();
        in.setBuffer(geometryBuffer.getBytes());
        // Geometry set earlier through setFeedbackGeometry is kept; the buffer is parsed only when
        // there is none. If parsing yields null, the switch gets no geometry child.
        if (feedbackGeometry == null) {
            feedbackGeometry = SoDB.readNode(in);
        }
        if (feedbackGeometry != null) {
            feedbackSwitch.addChild(feedbackGeometry);
        }
    }


    /**
     * Sets the geometry used as visual feedback (basically, a little
     * 3D widget that gives you some feedback about the orientation
     * of the scene).
     * <p>The default is an axis cross (red, green, blue arrows).
     */
    public void setFeedbackGeometry(SoNode newgeom) {
        // A null switch means the feedback nodes are not built yet. The geometry is only stored
        // here and is added by createFeedbackNodes.
        if (feedbackSwitch != null) {
            feedbackSwitch.removeChild(feedbackGeometry);
        }

        feedbackGeometry = newgeom;

        if (feedbackSwitch != null) {
            feedbackSwitch.addChild(feedbackGeometry);
        }
    }

    public void updateCursor() {
        if (DEBUG) System.out.println("DEBUG: JAVA MTHD->ExaminerArea.updateCursor");

        switch (mode) {

            case PICK_MODE:
                setCursor(Cursor.getDefaultCursor());
                break;

            case SPIN_MODE_ACTIVE:
            case VIEW_MODE:
                setCursor(SwCursor.getPredefinedCursor(SwCursor.CURVED_HAND));
                break;

            case PAN_MODE_ACTIVE:
            case PAN_MODE:
                setCursor(SwCursor.getPredefinedCursor(SwCursor.FLAT_HAND));
                break;

            case DOLLY_MODE_ACTIVE:
                setCursor(SwCursor.getPredefinedCursor(SwCursor.POINTING_HAND));
                break;

            case SEEK_MODE:
                setCursor(SwCursor.getPredefinedCursor(SwCursor.TARGET));
                break;

            default:
                break;
        }
    }

    /**
     * Sets the last time of motion. This attribute is useful
     * to know if the scene has stopped moving for a moment
     * (before starting an auto-animation for instance).
     */
    public void setLastMotionTime(long time) {
        lastMotionTime = time;
    }

    /**
     * Returns last time of motion. This attribute is useful
     * to know if the scene has stopped moving for a moment
     * (before starting an auto-animation for instance).
     */
    public long getLastMotionTime() {
        return lastMotionTime;
    }

    public SoSFTime getRealTime() {
        return areaRealTime;
    }

    /**
     * The viewer supports axis cross feedback,<br>
     * which is an optional 3D geometry that displays the<br>
     * current view orientation.<br>
     * <p>This method checks if the axis cross has to be updated,<br>
     * being sure the pixel size of the geometry is respected.<br>
     * 
     */
    public void actualRedraw() {
        if (DEBUG) System.out.println("DEBUG: JAVA MTHD->ExaminerArea.actualRedraw");

        // if you don't need to see the feedback, don't waste your time with it
        if ((isViewing()) && (feedbackFlag) && (camera != null) && (feedbackRoot != null)) {
            mx.setRotate(camera.orientation.getValue());

            // place the trans node in front of the camera
            if (feedbackPos == null) feedbackPos = new SbVec3f();
            // The feedback is placed at the focal point: camera position plus focal distance along
            // the view direction.
            feedbackPos.setValue(mx.getColumn(2));
            feedbackPos.multiply(-camera.focalDistance.getValue());
            feedbackPos.add(camera.position.getValue());
            // only update when changed
            if (!feedbackTransNode.translation.getValue().equals(feedbackPos))
                feedbackTransNode.translation.setValue(feedbackPos);

            // scale the radius according the the camera parameters
            float radius = 0f;
            if (camera instanceof SoPerspectiveCamera) {
                float angle = ((SoPerspectiveCamera) camera).heightAngle.getValue();

                // focalDistance * tan(heightAngle / 2) is half the visible height at the focal
                // plane. For example, a focal distance of 10 and a 45 degree height angle give 10
                // * 0.4142 = 4.142.
                radius = (float) (camera.focalDistance.getValue() * Math.tan(angle / 2.0));
            } else if (camera instanceof SoOrthographicCamera) {
                radius = ((SoOrthographicCamera) camera).height.getValue() / 2.0f;
            }

            // calculate size'ratio
            if (getSize().height != 0) {
                // One pixel covers 2 * radius / height world units, so the doubling below makes
                // one geometry unit span feedbackSize pixels. For example, 4.142 * 20 / 400 * 2 =
                // 0.414 for a 20 pixel cross in a 400 pixel high area.
                radius = radius * feedbackSize / getSize().height;
                // cette ligne modifie legerement le facteur d'echelle
                radius *= 2;
                // only update when changed
                if (feedbackScaleNode.scaleFactor.getValue().getX() != radius)
                    feedbackScaleNode.scaleFactor.setValue(radius, radius, radius);
            }
        }
        super.actualRedraw();
    }

    public void setComputeAverage(boolean b) {

        computeAverage = b;
    }

    public SoFieldSensor getAnimationSensor() {

        return animationSensor;
    }

    /**
     * This ComponentListener enable and disable the Animate sensor 
     * when the Component is hidden and shown.
     */
    class ListenExaminerComponent extends ComponentAdapter {

        public void componentHidden(ComponentEvent e) {

            if (DEBUG) System.out.println("DEBUG: JAVA MTHD->ListenExaminerComponent.componentHidden");

            SwExaminerArea area = (SwExaminerArea) e.getSource();
            // Only the sensor is detached; animatingFlag stays true so componentShown can
            // re-attach it.
            if (!area.animatingFlag) return;
            area.animationSensor.detach();
            area.animationSensor.unschedule();
        }

        public void componentShown(ComponentEvent e) {

            if (DEBUG) System.out.println("DEBUG: JAVA MTHD->ListenExaminerComponent.componentShown");

            SwExaminerArea area = (SwExaminerArea) e.getSource();
            if (!area.animatingFlag) return;
            area.animationSensor.attach(area.getRealTime());
            area.repaint(0L);
        }
    }

    // Runs one spin animation step each time the animation sensor fires
    class AnimationTask implements Runnable {

        public void run() {
            doSpinAnimation();
        }
    }

    class SwExaminerAreaKeyboard extends SwActiveAreaKeyboard {

        boolean pressed = true;

        public void keyPressed(KeyEvent event) {

            if (pressed) {
                super.keyPressed(event);
                if (event.isConsumed()) return;
            }

            SoKeyboardEvent.Keys key = SoKeyboardEvent.getKeySym(event.getKeyCode());

            if (key == SoKeyboardEvent.Keys.LEFT_CONTROL ||
                    key == SoKeyboardEvent.Keys.RIGHT_CONTROL ||
                    key == SoKeyboardEvent.Keys.LEFT_SHIFT ||
                    key == SoKeyboardEvent.Keys.RIGHT_SHIFT) {
                updateMode(event);
            }
        }

        public void keyReleased(KeyEvent event) {
            super.keyReleased(event);
            if (event.isConsumed()) return;
            pressed = false;
            // Replays the key through keyPressed with pressed false, which skips the parent
            // handling but re-runs updateMode. Releasing Control or Shift therefore leaves pan
            // mode.
            keyPressed(event);
            pressed = true;
        }
    }

    /**
     * The mouse device for the examiner viewer component.
     */
    class SwExaminerAreaMouse extends SwActiveAreaMouse {

        SbVec2f locatorF = new SbVec2f();

        // --- Redefinition of java.awt.event.MouseListener

        public void mousePressed(MouseEvent e) {

            super.mousePressed(e);
            if (e.isConsumed()) return;
            if ((e.getModifiers() & InputEvent.BUTTON3_MASK) != 0) return;

            Dimension size = getSize();

            // update the locator
            SwExaminerArea.this.setLocator(e.getX(), size.height - e.getY());

            // we are in the "seek mode"
            if (mode == Scene.ViewingModes.SEEK_MODE) {
                seekToPoint(locator);
            }
            // we were in viewing mode
            else {
                // Seek mode does not raise the count, which is why setMode skips the decrement
                // when leaving SEEK_MODE.
                interactiveCountInc();

                updateMode(e);
            }
            // stop animating
            stopAnimating();
        }

        public void mouseReleased(MouseEvent e) {

            super.mouseReleased(e);
            if (e.isConsumed()) return;
            if ((e.getModifiers() & InputEvent.BUTTON3_MASK) != 0) return;

            // start the auto animation if the spin was still moving on release
            if ((mode == Scene.ViewingModes.SPIN_MODE_ACTIVE) &&
                    (isAnimationEnabled()) &&
                    ((e.getWhen() - getLastMotionTime()) < 100)) {
                setComputeAverage(true);

                setAnimating(true);

                getAnimationSensor().attach(areaRealTime);

                // Keeps the interactive count raised for the animation. stopAnimating performs the
                // matching decrement.
                interactiveCountInc();
            }

            interactiveCountDec();
            updateMode(e);
        }

        public void mouseMoved(MouseEvent e) {
        }

        public void mouseDragged(MouseEvent e) {

            super.mouseDragged(e);
            if (e.isConsumed()) return;

            Dimension size = getSize();
            switch (mode) {

                case SPIN_MODE_ACTIVE:
                    setLastMotionTime(e.getWhen());
                    locatorF.setValue((float) e.getX() / size.width, (float) (size.height - e.getY()) / size.height);
                    normalizeLocatorInsideView(locatorF);

                    spinCamera(locatorF);
                    break;

                case PAN_MODE_ACTIVE:
                    locatorF.setValue((float) e.getX() / size.width, (float) (size.height - e.getY()) / size.height);
                    normalizeLocatorInsideView(locatorF);

                    panCamera(locatorF);

                    break;

                case DOLLY_MODE_ACTIVE:
                    // Coordinates are cast to short and must stay within its range.
                    dollyCamera(new SbVec2s((short) e.getX(), (short) (size.height - e.getY())));
                    break;

                default:
                    break;
            }
        }
    }

    private void writeObject(ObjectOutputStream s) throws IOException {
    }

    private void readObject(ObjectInputStream s) throws IOException {
    }

    public String[] getMouseResourcesName() {
        return mouseHelp;
    }

    AnimThread animThread = null;

    class AnimThread extends Thread {

        public AnimThread() {
            setPriority(MIN_PRIORITY);
        }


        public void run() {
            System.out.println("Start AnimThread");
            while (isAnimating()) {
                doSpinAnimation();
                try {
                    Thread.sleep(1);
                } catch (InterruptedException ex) {
                }
            }
        }
    }

}
