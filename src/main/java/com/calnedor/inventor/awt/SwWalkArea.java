/*
 * Implements a walk-through viewer. Mouse and keyboard handlers turn button and Ctrl state into a
 * viewing mode through updateMode and setMode. setMode runs exit actions for the old mode and
 * entry actions for the new one, and updates the cursor and the redraw feedback. In the walk and
 * pan modes a field sensor attached to areaRealTime repeatedly calls doCameraAnimation, which
 * moves the camera by the time step times the squared pointer offset from startPos. Tilt mode
 * instead rotates the camera on every drag. addNotify must run before animation can fire, because
 * it gives the sensor its task and registers the finish callback that re-estimates the focal
 * distance by ray picking.
 */
package com.calnedor.inventor.awt;

import com.calnedor.inventor.SbMatrix;
import com.calnedor.inventor.SbRotation;
import com.calnedor.inventor.SbTime;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.SbVec2s;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.SbViewportRegion;
import com.calnedor.inventor.SoPickedPoint;
import com.calnedor.inventor.actions.SoRayPickAction;
import com.calnedor.inventor.awt.event.SwActiveAreaKeyboard;
import com.calnedor.inventor.awt.event.SwActiveAreaMouse;
import com.calnedor.inventor.events.SoKeyboardEvent;
import com.calnedor.inventor.misc.callbacks.SoCallbackListCB;
import com.calnedor.inventor.nodes.SoCamera;
import com.calnedor.inventor.nodes.SoOrthographicCamera;
import com.calnedor.inventor.sensors.SoFieldSensor;
import com.calnedor.util.Scene;

import java.awt.AWTEvent;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

/**
 * This class provides camera viewing behavior and fly-through mode.
 *
 * @see com.calnedor.inventor.awt.SwBaseArea
 * @see com.calnedor.inventor.awt.SwExamineArea
 * @see com.calnedor.inventor.awt.SwFlyArea
 * @see com.calnedor.inventor.awt.SwPlaneViewerArea
 * @see com.calnedor.inventor.awt.SwConstrainedArea
 *
 * @deprecated
 */

@Deprecated
public class SwWalkArea extends SwConstrainedArea
{
    /**
    * @deprecated
    */
    @Deprecated
    protected static String[] mouseHelp = {
        "HELP_MOUSE_WALK_AROUND", 
        "HELP_MOUSE_WALK_PAN", 
        "HELP_MOUSE_WALK_LOOK", 
        "HELP_MOUSE_WALK_MENU"};  

  /**
   * Half-size in pixels of the square feedback drawn at startPos in walk and pan modes.
   */
  private static final short REC_SIZE = 12;
  /**
   * Size in pixels of the cross feedback drawn at startPos in tilt mode.
   */
  private static final short CROSS = 12;
  /**
   * Turn rate in walk mode: the rotation per second is this value times the squared horizontal
   * offset fraction.
   */
  private static final float TURN_SPEED = 5.0f;
  /**
   * Extra gain applied to both the dolly step and the pan steps in doCameraAnimation.
   */
  private static final float WALK_SPEED_FACTOR = 6.0f;

  /**
   * Current mode; after construction only setMode changes it, and setMode ignores a request for
   * the mode already set.
   */
  private Scene.ViewingModes mode;
  private SbRotation camStartOrientation;
  protected SoFieldSensor animationSensor;
  private SbTime prevAnimTime;
  private float speed, maxSpeed, maxStraightSpeed, speedLimit, speedLimitFactor;
  /**
   * Locator position at the previous tilt step; rotateCamera applies only the motion since this
   * point.
   */
  private SbVec2s prevPos;
  /**
   * animatingFlag is true exactly while startAnimating has attached the sensor and raised the
   * interactive count, so stopAnimating knows whether there is something to undo.
   */
  private boolean animationEnabled,animatingFlag;
  private SetFocalPointFinishCallback focalPtFinishCallback;

  /**
   * Registered as a finish callback in addNotify; outside seek mode it refreshes the focal
   * distance once an interaction ends.
   */
  class SetFocalPointFinishCallback extends SoCallbackListCB
  {
    public void invoke(Object task)
    {
      if (isSeekMode() == false) {
        updateCameraFocalPoint();
      }
    }
  }
  
    /**
     * Returns the shared static array of help resource keys, not a copy.
     */
    public String[] getMouseResourcesName()
    {
        return mouseHelp;
    }
  
  class AnimationSensorTask implements Runnable {
    public void run() {
      doCameraAnimation();
    }
  }

  /**
   * The pressed flag lets mouseReleased reuse mousePressed: with it false, the base handler and
   * the seek and set-up actions are skipped, and updateMode sees a non-press event and falls back
   * to VIEW_MODE.
   */
  class SwWalkAreaMouse extends SwActiveAreaMouse
  {
    boolean pressed = true;
    
    @Override
    public void mousePressed(MouseEvent event)
    {
      if (pressed) {
        super.mousePressed(event);
        if (event.isConsumed()) return;
      }

      int button = event.getButton();
      // Only buttons 1 and 2 affect the walk modes; other buttons leave the mode unchanged.
      if (button != MouseEvent.BUTTON1
      && button != MouseEvent.BUTTON2) return;

      Dimension size = getSize();
      // Flips y so the locator origin is bottom-left; with a height of 400, an event at y 0 gives
      // locator y 400.
      setLocator(event.getX(), size.height - event.getY());

      if (DEBUG) System.out.println("WalkAreaMouse mousePressed setLocator("+event.getX()+", "+(size.height - event.getY())+")");
      
      // In seek and set-up modes only the press acts; a release reaching here with pressed false
      // does nothing.
      if (mode == Scene.ViewingModes.SEEK_MODE) {
        if (DEBUG) System.out.println("WalkAreaMouse SEEK_MODE");
        if (pressed)
          seekToPoint(locator);
      }
      else if (mode == Scene.ViewingModes.SET_UP_MODE) {
        if (DEBUG) System.out.println("WalkAreaMouse SET_UP_MODE");
        if (pressed) {
          findUpDirection(locator);
          // The up direction is picked once, then the area returns to normal viewing.
          setMode(Scene.ViewingModes.VIEW_MODE, event);
        }
      }
      else {
        if (DEBUG) System.out.println("WalkAreaMouse !SET_UP_MODE et !SEEK_MODE");
        updateMode(event);
      }
    }

    @Override
    public void mouseReleased(MouseEvent event)
    {
      super.mouseReleased(event);
      if (event.isConsumed()) return;

      pressed = false;
      mousePressed(event);
      pressed = true;
    }

    @Override
    public void mouseMoved(MouseEvent event)
    {
      super.mouseMoved(event);
      if (event.isConsumed()) return;

      // Routes motion without buttons through the drag path so the locator keeps tracking the
      // pointer.
      mouseDragged(event);
    }

    @Override
    public void mouseDragged(MouseEvent event)
    {
      super.mouseDragged(event);
      if (event.isConsumed()) return;

      Dimension size = getSize();
      setLocator(event.getX(), size.height - event.getY());
      // Tilt is applied per drag event, while walk and pan read the locator from the animation
      // sensor.
      if (mode == Scene.ViewingModes.TILT_MODE_ACTIVE) {
        rotateCamera();
      }
    }
  };

  class SwWalkAreaKeyboard extends SwActiveAreaKeyboard
  {
    boolean pressed = true;

    @Override
    public void keyPressed(KeyEvent event)
    {
      if (pressed) {
        super.keyPressed(event);
        if (event.isConsumed()) return;
      }

      SoKeyboardEvent.Keys keyCode = SoKeyboardEvent.getKeySym(event.getKeyCode());
      // Pressing or releasing Ctrl re-evaluates the mode, so pressing Ctrl while button 1 is held
      // switches from walking to panning.
      if (keyCode == SoKeyboardEvent.Keys.LEFT_CONTROL || keyCode == SoKeyboardEvent.Keys.RIGHT_CONTROL)
      {
        updateMode(event);
      }
      else if (keyCode == SoKeyboardEvent.Keys.U && pressed)
      {
        if (isSeekMode())
          setSeekMode(false);

        setMode(
        getMode() == Scene.ViewingModes.SET_UP_MODE ?
        Scene.ViewingModes.VIEW_MODE : 
        Scene.ViewingModes.SET_UP_MODE, event);
      }
    }

    @Override
    public void keyReleased(KeyEvent event)
    {
      super.keyReleased(event);
      if (event.isConsumed()) return;

      // Re-enters keyPressed with pressed false, which skips the base handler and the U toggle.
      pressed = false;
      keyPressed(event);
      pressed = true;
    }
  }

  public SwWalkArea(int options)
  {
    super(options);
    if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwWalkArea.SwWalkArea");
    addMouseDevice(new SwWalkAreaMouse());
    addKeyboardDevice(new SwWalkAreaKeyboard());
    // Mode is assigned directly here because setMode would run exit actions for a previous mode
    // that does not exist yet.
    mode = isViewing() ? Scene.ViewingModes.VIEW_MODE : 
    Scene.ViewingModes.PICK_MODE;
    prevPos = new SbVec2s();
    prevAnimTime = new SbTime();
    animationEnabled = true;
    animatingFlag = false;
    // The sensor has no task until addNotify, so attaching it earlier would have nothing to run.
    animationSensor = new SoFieldSensor();
  }

  @Override
  public void addNotify()
  {
    super.addNotify();

    animationSensor.setTask(new AnimationSensorTask());
    // Re-attaches the sensor when the area is re-added while animatingFlag is still set.
    if (isAnimating()) animationSensor.attach(areaRealTime);
    focalPtFinishCallback = new SetFocalPointFinishCallback();
    addFinishCallback(focalPtFinishCallback, this);
  }

  @Override
  public void removeNotify()
  {
    super.removeNotify();
    // Detaching stops further animation calls after removal; animatingFlag is kept, so a later
    // addNotify resumes the animation.
    animationSensor.detach();
    focalPtFinishCallback.dispose();
  }

  @Override
  public SwPreferences getPreferencesPanel()
  {
    if (preferences == null)
            preferences = new SwWalkPreferences(this);
    return preferences;
  }

  public int getType() { return 2; }

  @Override
  public void setViewing(boolean onoff, AWTEvent event)
  {
    if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwWalkArea.setViewing");
    // Skips the cursor and mode update when the viewing state is unchanged.
    if (onoff == viewingFlag) return;
    super.setViewing(onoff, event);
    updateCursor();
    setMode(isViewing() ? Scene.ViewingModes.VIEW_MODE 
    : Scene.ViewingModes.PICK_MODE, event);
  }

  public void updateCursor()
  {
    if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwWalkArea.updateCursor");
    // Modes not listed in this switch leave the current cursor in place.
    switch(mode) {
      case PICK_MODE:
        setCursor(Cursor.getDefaultCursor());
        break;
      case VIEW_MODE:
      case WALK_MODE_ACTIVE:
        setCursor(SwCursor.getPredefinedCursor(SwCursor.WALK));
        break;
      case SEEK_MODE:
        setCursor(SwCursor.getPredefinedCursor(SwCursor.TARGET));
        break;
      case PAN_MODE:
      case PAN_MODE_ACTIVE:
        setCursor(SwCursor.getPredefinedCursor(SwCursor.PAN));
        break;
      case SET_UP_MODE:
        setCursor(SwCursor.getPredefinedCursor(SwCursor.NORMAL_VEC));
        break;
      case TILT_MODE_ACTIVE:
        setCursor(SwCursor.getPredefinedCursor(SwCursor.TILT));
        break;
    }
  }

  public void setCamera(SoCamera newCamera)
  {
    if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwWalkArea.setCamera camera = "+camera);
    if (camera == newCamera) return;

    super.setCamera(newCamera);

    // The walk motion assumes a perspective camera, so an orthographic camera is converted right
    // after it is installed.
    if (camera != null && camera instanceof SoOrthographicCamera) {

      // switch to perspective camera
      toggleCameraClass();

    }
  }

  /**
   * Ignores the request, so the camera class cannot be changed through this method.
   */
  public void setCameraClass(Class newCameraClass)
  {
    // this viewer only have perspective camera
  }

  public void setSeekMode(boolean onoff)
  {
    super.setSeekMode(onoff);
    // Seek mode takes precedence; otherwise the mode follows the viewing state.
    setMode(isSeekMode() ? Scene.ViewingModes.SEEK_MODE : 
    isViewing() ? Scene.ViewingModes.VIEW_MODE : Scene.ViewingModes.PICK_MODE, null);
  }

  /**
   * Maps the modifier state to a mode: both buttons, or button 2 with Ctrl, give tilt; button 1
   * gives walk, or pan with Ctrl; button 2 alone gives pan; Ctrl alone gives passive pan; any
   * release gives VIEW_MODE.
   */
  public void updateMode(AWTEvent event)
  {
    int modifier;
    // Events without modifier information, and null events, leave the mode unchanged.
    if (event == null || !(event instanceof InputEvent)) return;
    
    modifier = ((InputEvent)event).getModifiersEx();   
    boolean b1Down, b2Down, ctrlDown, pressed;
    b1Down = ((modifier & InputEvent.BUTTON1_DOWN_MASK) != 0);
    b2Down = ((modifier & InputEvent.BUTTON2_DOWN_MASK) != 0);
    ctrlDown = ((modifier & InputEvent.CTRL_DOWN_MASK) != 0);
    // Only MOUSE_PRESSED and KEY_PRESSED count as presses, so every release event falls through to
    // VIEW_MODE.
    pressed = ((event instanceof MouseEvent
    && ((MouseEvent)event).getID() == MouseEvent.MOUSE_PRESSED)
    || (event instanceof KeyEvent
    && ((KeyEvent)event).getID() == KeyEvent.KEY_PRESSED));

    if (pressed && b1Down && b2Down) {
        setMode(Scene.ViewingModes.TILT_MODE_ACTIVE, event);
    }
    else if (pressed && b1Down) {

      if (ctrlDown) {
        setMode(Scene.ViewingModes.PAN_MODE_ACTIVE, event);
      }
      else {
          if (DEBUG) System.out.println("WalkArea updateMode setMode(WALK_MODE_ACTIVE");
          setMode(Scene.ViewingModes.WALK_MODE_ACTIVE, event);        
      }
    }
    else if (pressed && b2Down) {
      if (ctrlDown) {
        setMode(Scene.ViewingModes.TILT_MODE_ACTIVE, event);
      }
      else {
        setMode(Scene.ViewingModes.PAN_MODE_ACTIVE, event);
      }
    }
    else if (pressed && ctrlDown) {
      setMode(Scene.ViewingModes.PAN_MODE, event);
    }
    else {
      setMode(Scene.ViewingModes.VIEW_MODE, event);
    }
  }

  protected void actualRedraw()
  {
    super.actualRedraw();

    // Feedback is drawn only while viewing in an active mode, at startPos, where the interaction
    // was anchored.
    if (isViewing()
    && (mode == Scene.ViewingModes.WALK_MODE_ACTIVE 
    || mode == Scene.ViewingModes.PAN_MODE_ACTIVE 
    || mode == Scene.ViewingModes.TILT_MODE_ACTIVE)) {
      Dimension size = getSize();            
      setFeedbackOrthoProjection(size);

      if (mode == Scene.ViewingModes.WALK_MODE_ACTIVE || mode == Scene.ViewingModes.PAN_MODE_ACTIVE) {
        drawRectFeedback(startPos, REC_SIZE, 1/*lineWidth*/, true);
      } else {
        drawCrossFeedback(startPos, CROSS, 1/*lineWidth*/, true);
      }
      
      // Restores the GL state that setFeedbackOrthoProjection changed before the next frame
      // renders the scene.
      restoreGLStateAfterFeedback();

    }
  }

  public Scene.ViewingModes getMode()
  {
    return mode;
  }

  public void setMode(Scene.ViewingModes newMode, AWTEvent event)
  {
    if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwWalkArea.setMode ("+newMode+")");
    
    // The early return keeps the interactive count balanced, because entering and leaving the same
    // active mode twice would double the increments and decrements.
    if (mode == newMode) return;

    boolean redrawNeeded = false;
    Scene.ViewingModes prevMode = mode;
    mode = newMode;
    updateCursor();
    
    if (DEBUG) System.out.println("WALK_MODE_ACTIVE = "+Scene.ViewingModes.WALK_MODE_ACTIVE+" PAN_MODE_ACTIVE = "+Scene.ViewingModes.PAN_MODE_ACTIVE+" TILT_MODE_ACTIVE = "+Scene.ViewingModes.TILT_MODE_ACTIVE);
    
    // The old mode is exited first; going from walk to pan stops the animation and then starts it
    // again with a fresh anchor.
    switch(prevMode) {

      case WALK_MODE_ACTIVE:
      case PAN_MODE_ACTIVE:
        if (DEBUG) System.out.println("SwWalkArea. prevMode PAN_MODE_ACTIVE WALK_MODE_ACTIVE = ("+prevMode+")");
        stopAnimating();
        redrawNeeded = true;
        break;

      case TILT_MODE_ACTIVE:
        if (DEBUG) System.out.println("SwWalkArea. prevMode TILT_MODE_ACTIVE = ("+prevMode+")");
        redrawNeeded = true;
        // Matches the interactiveCountInc made on entry to tilt mode.
        interactiveCountDec();
        break;
    }
    
    switch(newMode) {

      case PICK_MODE:
        stopAnimating();
        break;

      case WALK_MODE_ACTIVE:
      case PAN_MODE_ACTIVE:
        if (DEBUG) System.out.println("SwWalkArea. newMode PAN_MODE_ACTIVE WALK_MODE_ACTIVE = ("+mode+")");
        // startPos is the anchor point for walk and pan speeds, which grow with the pointer's
        // distance from it.
        startPos.setValue(locator);
        startAnimating();
        redrawNeeded = true;
        break;

      case TILT_MODE_ACTIVE:
        if (DEBUG) System.out.println("SwWalkArea. newMode TILT_MODE_ACTIVE = ("+mode+")");
        // Anchors prevPos at the press point so the first tilt step measures from there.
        prevPos.setValue(locator);
        startPos.setValue(prevPos);        
        redrawNeeded = true;
        interactiveCountInc();
        break;
    }
    
    if (DEBUG) System.out.println("WalkARea setMode redrawNeeded = "+redrawNeeded);
    if (redrawNeeded) scheduleRedraw();
  }

  private void startAnimating()
  {
    if (DEBUG) System.out.println("WalkArea.startAnimating isAnimating() = "+isAnimating());
    
    // With animation disabled, walk and pan modes change only the cursor and feedback, not the
    // camera.
    if (!isAnimationEnabled()) return;

    if (isAnimating() == false) {
      animationSensor.attach(areaRealTime);
      // Scheduling asks for a first callback without waiting for the time field to change.
      animationSensor.schedule();
      // Resets the time reference so the first step does not include the time that passed before
      // this start.
      prevAnimTime.setValue(areaRealTime.getValue());
      interactiveCountInc();
      setAnimating(true);
    }
  }

  public void stopAnimating()
  {
    if (DEBUG) System.out.println("WalkArea.stopAnimating isAnimating() = "+isAnimating());
    // The guard ensures interactiveCountDec runs only after a matching increment.
    if (isAnimating()) {
      setAnimating(false);
      animationSensor.detach();
      animationSensor.unschedule();
      interactiveCountDec();
    }
  }

  /**
   * A drag across the full window height tilts by PI; with a height of 400, a 100 px drag gives
   * 0.25 × PI, a quarter turn's half.
   */
  private void rotateCamera()
  {
    if (camera == null) return;

    float deltaX, deltaY, rotateXAngle, rotateYAngle;
    SbRotation rot,camOrient;
    Dimension size = getSize();

    deltaY = (float)(locator.getY() - prevPos.getY());
    rotateXAngle = deltaY / size.height;
    if (rotateXAngle != 0) tiltCamera((float) (rotateXAngle * Math.PI));

    deltaX = (float)(locator.getX() - prevPos.getX());
    rotateYAngle = deltaX / size.width;
    if (rotateYAngle != 0) {
      // Horizontal motion turns about upDirection by the width fraction times PI; with a width of
      // 800, a 200 px drag gives PI/4.
      rot = new SbRotation(upDirection,(float) (- rotateYAngle * Math.PI));     
      camOrient = camera.orientation.getValue();
      camOrient = camOrient.times(rot);  
      camera.orientation.setValue(camOrient);
    }

    // Storing the locator makes the next call apply only the newer motion.
    prevPos.setValue(locator);
  }

  public void yPlaneCameraAction(float deltaY)
  {
    // The offset along upDirection is deltaY scaled by the scene height and areaSpeed, then added
    // to the camera position.
    float perc = deltaY * sceneHeight * areaSpeed;
    SbVec3f offset = new SbVec3f(upDirection);
    offset.multiply(perc);
    offset.add(camera.position.getValue());
    camera.position.setValue(offset);
  }

  protected void doCameraAnimation()
  {
    if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwWalkArea.doCameraAnimation");
    if (camera == null) return;

    SbTime sys = areaRealTime.getValue();
    // dt is the elapsed time in seconds between two animation steps.
    float dt = (float)(sys.minus(prevAnimTime).getDoubleValue());
    prevAnimTime.setValue(sys);

    // A zero interval would stall the motion, so one step is assumed to last 1/72 s.
    if (dt == 0) dt = 1/72.0f;     // fall back to a default time step

    float newRot, newDolly, newPanY, newPanX, deltaX, deltaY ;
    Dimension size =  getSize();

    if (mode == Scene.ViewingModes.WALK_MODE_ACTIVE) {

      deltaX = (float) (locator.getX() - startPos.getX()) / size.width;
      // Squaring gives slow motion near the anchor and faster motion farther away; with a width of
      // 800 and 200 px, deltaX is 0.25, so at dt 0.02 the turn is 5 × 0.0625 × 0.02 = 0.00625 rad.
      newRot = TURN_SPEED * deltaX * deltaX * dt;
      if (newRot != 0) {
        // The square loses the sign, so the sign is restored from deltaX.
        if (deltaX < 0) newRot = -newRot;
        SbRotation rot = new SbRotation(upDirection,-newRot);
        SbRotation camOrient = camera.orientation.getValue();
        camOrient = camOrient.times(rot);
        camera.orientation.setValue(camOrient);
      }

      deltaY = (float) (locator.getY() - startPos.getY()) / size.height;
      // The dolly step uses the same quadratic law, scaled by the scene size and areaSpeed.
      newDolly = areaSpeed * sceneSize * deltaY * deltaY * dt * WALK_SPEED_FACTOR;
      if (deltaY < 0) newDolly = -newDolly;
      if (newDolly != 0){
        dollyCameraWalk(newDolly);
      }
    }
    else if (mode == Scene.ViewingModes.PAN_MODE_ACTIVE) {

      deltaX = (float) (locator.getX() - startPos.getX()) / size.width;
      deltaY = (float) (locator.getY() - startPos.getY()) / size.height;
      newPanX = areaSpeed * sceneHeight * deltaX * deltaX * dt * WALK_SPEED_FACTOR;
      newPanY = areaSpeed * sceneHeight * deltaY * deltaY * dt * WALK_SPEED_FACTOR;
      if (deltaX < 0) newPanX = -newPanX;
      if (deltaY < 0) newPanY = -newPanY;
      
      SbVec3f panY, panX, newPos;
      SbMatrix rot = new SbMatrix();
      
      rot.setRotate( camera.orientation.getValue());
      
      // Columns 1 and 0 of the camera rotation matrix give the vertical and horizontal pan
      // directions.
      float tab[] = rot.getColumn(1);
      panY = new SbVec3f(tab[0], tab[1], tab[2]);
      tab = rot.getColumn(0);
      panX = new SbVec3f(tab[0], tab[1], tab[2]);
      newPos = new SbVec3f();

      if (newPanX != 0) {
        // Each pan axis is applied separately, and each reads the current position, so the X move
        // is kept when Y is applied.
        newPos = panX.times(newPanX);
        newPos.add(camera.position.getValue());
        camera.position.setValue(newPos);
      }
      if (newPanY != 0) {
        newPos = panY.times(newPanY);
        newPos.add(camera.position.getValue());
        camera.position.setValue(newPos);
      }
    }
  }

  protected void dollyCameraWalk(float dist)
  {
    if (camera == null) return;

    SbMatrix rot = new SbMatrix();
    rot.setRotate( camera.orientation.getValue());
    float tab[] = rot.getColumn(0);   // get x direction
    SbVec3f xDir = new SbVec3f(tab[0], tab[1], tab[2]);
    // Crossing up with the camera x axis gives a forward direction perpendicular to upDirection,
    // so walking stays level even when the camera is tilted.
    SbVec3f crossPro = upDirection.cross(xDir);
    crossPro.normalize();

    SbVec3f forward = crossPro.times(dist);
    forward.add(camera.position.getValue());
    camera.position.setValue(forward);

    // Shortens the focal distance by the distance moved, keeping the focal point roughly where it
    // was.
    camera.focalDistance.setValue(camera.focalDistance.getValue() - dist);
  }

  private void updateCameraFocalPoint()
  {
    float rayDist = 0.0f;
    int hits = 0;
    int i, MAX_HITS = 2;
    // Four sample points around the viewport centre, in normalized coordinates, are probed for
    // geometry.
    final float[][] rayValue = new float[][] {
      {0.5f, 0.3f},
      {0.5f, 0.7f},
      {0.3f, 0.5f},
      {0.7f, 0.5f}
    };

    SbVec3f camPos = camera.position.getValue();
    SoRayPickAction pick = new SoRayPickAction(new SbViewportRegion(getSize()));
    pick.setRadius(1.0f);
    // Only the nearest hit along each ray is needed.
    pick.setPickAll(false);

    for (i = 0; i < rayValue.length; i++) {
      pick.setNormalizedPoint(new SbVec2f(rayValue[i]));
      pick.apply(internalSceneRoot);
      SoPickedPoint picked = pick.getPickedPoint();
      if (picked != null) {
        SbVec3f intersectPt = picked.getPoint();
        rayDist += intersectPt.minus(camPos).length();
        hits++;
        // Stops after two hits, so the estimate averages at most two distances.
        if (hits == MAX_HITS)
          break;
      }
    }
    // Averages the hit distances; hits at 4 and 6 give 5. With one hit, that distance is used as
    // is.
    if (hits > 1)
      rayDist /= (float)hits;
    // With no hits rayDist stays 0 and the focal distance is left unchanged.
    if (rayDist != 0.0f) {
      // Notification is suspended so this adjustment does not notify the camera's observers.
      camera.enableNotify(false);
      camera.focalDistance.setValue(rayDist);
      camera.enableNotify(true);
    }
  }
  
  /**
  * gets the speed for animation.
  */
  
  public float getSpeed() {
    return speed;
  }
  
  /**
  * sets the speed for animation.
  */
  
  public void setSpeed(float spd) {
    speed = spd;
  }
  
  /**
  * gets the speed limit for animation.
  */
  
  public float getSpeedLimit() {
    return speedLimit;
  }
  
  /**
  * sets the speed limit for animation.
  */
  
  public void setSpeedLimit(float limit) {
    speedLimit = limit;
  }

  /**
  * gets a factor  to compute the speed limit for animation.
  */
  
  public float getSpeedLimitFactor() {
    return speedLimitFactor;
  }
  
  /**
  * sets a factor  to compute the speed limit for animation.
  */
  
  public void setSpeedLimitFactor(float factor) {
    speedLimitFactor = factor;
  }

/**
  * Gets the maximum straight line speed for animation.
  */
public float getMaxStraightSpeed() { return maxStraightSpeed; }

/**
  * Sets the maximum straight line speed for animation.
  */
public void setMaxStraightSpeed(float spd) { maxStraightSpeed = spd; }
/**
 * Gets the maximum speed for animation.
 */
public float getMaxSpeed() { return maxSpeed; }
/**
 * Sets the maximum speed for animation.
 */
public void setMaxSpeed(float spd) { maxSpeed = spd; }

/**
 * Returns the animation sensor.
 *
 */
public SoFieldSensor getAnimationSensor() { return animationSensor; }

/**
 * Sets a previous time for the animation sensor.
 *
 */
     public void setPrevAnimTime(SbTime timeValue) {        
  // Changes the reference time, and so the dt, of the next doCameraAnimation step.
  prevAnimTime.setValue(timeValue);
}
     
/**
 * Gets the current start orientation for the animation sensor.
 *
 */
public SbRotation getCamStartOrientation() { return camStartOrientation; }

// Description:
// Set/Get SwWalkArea animating state
public void setAnimating(boolean b) { animatingFlag = b; }
/**
 * This flag is consulted by startAnimating, stopAnimating and addNotify.
 */
public boolean isAnimating() { return animatingFlag; }

// Description:
// Set/Get SwWalkArea animation enabling
// Disabling stops a running animation
public void setAnimationEnabled(boolean b)
{
 if (animationEnabled == b) return;
 animationEnabled = b;
 // Re-enabling does not restart the animation; it resumes only when setMode next enters walk or
 // pan mode.
 if (animationEnabled == false && isAnimating())
  stopAnimating();
}
public boolean isAnimationEnabled() { return animationEnabled; }

} //end of SwWalkArea class
