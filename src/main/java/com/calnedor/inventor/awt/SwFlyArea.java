package com.calnedor.inventor.awt;

import com.calnedor.inventor.SbRotation;
import com.calnedor.inventor.SbTime;
import com.calnedor.inventor.awt.event.SwActiveAreaKeyboard;
import com.calnedor.inventor.awt.event.SwActiveAreaMouse;
import com.calnedor.inventor.events.SoKeyboardEvent;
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
 * Use this class as your scene manager if you want to provide a flying exploration of your scene.
 * 
 * Here is a list with all the possible modes and their respective actions :
 * <ul>
 * <li>STILL_MODE
 * <ul>
 * <li>LEFT or MIDDLE mouse button: enters FLY_MODE, flying in opposite directions
 * depending on the button.</li>
 * <li>Pressing both the LEFT and the MIDDLE mouse buttons only changes the locator&#39;s position.</li>
 * <li>Ctrl: enters TILT_MODE while the key is held down.</li>
 * <li>U: enters SET_UP_MODE.</li>
 * </ul>
 * <li>FLY_MODE
 * <ul>
 * <li>LEFT or MIDDLE mouse button: the button matching the current direction increases the
 * speed, the other one decreases it. Below a minimum speed the viewer returns to STILL_MODE.</li>
 * <li>Both LEFT and MIDDLE mouse buttons: stop and return to STILL_MODE.</li>
 * <li>MOUSE: moving the cursor away from the center of the area turns and tilts the camera
 * and reduces the maximum speed.</li>
 * <li>Ctrl: enters TILT_MODE while the key is held down.</li>
 * <li>U: enters SET_UP_MODE.</li>
 * </ul>
 * <li>TILT_MODE
 * <ul>
 * <li>Horizontal movement of the mouse: rotation around the up axis.</li>
 * <li>Vertical movement of the mouse: tilt of the camera.</li>
 * <li>Release Ctrl: return to STILL_MODE.</li>
 * </ul>
 * <li>SEEK_MODE
 * <ul><li>LEFT Mouse Button: seeks to the picked point.</li></ul>
 * <li>SET_UP_MODE
 * <ul><li>LEFT Mouse Button: sets the new &quot;up&quot; direction of the camera
 * and returns to STILL_MODE.</li>
 * <li>U: returns to STILL_MODE.</li></ul>
 * </ul>
 */
@Deprecated
public class SwFlyArea extends SwConstrainedArea {

  private static final short CROSS = 12;
  private static final float MIN_SPEED = 0.02f;
  private static final float MAX_INC = 1.5f;
  private static final float TURN_SPEED = (float) (Math.PI * 0.8);
  private static final float WHEEL_DOLLY_FACTOR = 0.5f;

  protected static String mouseHelp[] = {
      "HELP_MOUSE_FLY_SPEED_UP",
      "HELP_MOUSE_FLY_SPEED_DOWN",
      "HELP_MOUSE_FLY_STOP",
      "HELP_MOUSE_FLY_MENU"
  };
  private Scene.ViewingModes mode;
  private SbRotation camStartOrientation;
  // Animation Sensor
  protected SoFieldSensor animationSensor;
  private long prevAnimTime;
  private float speed; // camera speed )world units/sec
  private float maxSpeed; // maximum camera speed
  private float maxStraightSpeed; // maximum straight camera speed
  private float speedLimit; // maximum speed , function of scene size
  private float speedLimitFactor; // multiply the size to obtain speed limit

  public SwFlyArea(int flags) {
    super(flags);
    if (DEBUG) {
      System.out.println("DEBUG: JAVA MTHD->SwFlyArea.SwFlyArea");
    }
    // add (override) the Mouse device, because it's different
    addMouseDevice(new SwFlyAreaMouse());
    // add (override) the Keyboard device, because it's also different
    addKeyboardDevice(new SwFlyAreaKeyboard());
    mode = Scene.ViewingModes.STILL_MODE;
    // FLy specific
    speedLimitFactor = 0.5f;
    camStartOrientation = new SbRotation();

    animationSensor = new SoFieldSensor();
  }

  public void addNotify() {
    super.addNotify();
    animationSensor.setTask(new Runnable() {
      public void run() {
        doCameraAnimation();
      }
    }); // will call doCamerAnimation

    // Restarts the animation if the area is re-added to its container while still flying;
    // removeNotify detaches the sensor.
    if (mode == Scene.ViewingModes.FLY_MODE) {
      animationSensor.attach(areaRealTime);
    }
  }

  public void removeNotify() {
    super.removeNotify();
    animationSensor.detach();
  }

  public SwPreferences getPreferencesPanel() {
    if (preferences == null) {
      preferences = new SwFlyPreferences(this);
    }
    return preferences;
  }

  public int getType() {
    return 3;
  }

  /** When we enter or exit viewing we may need to begin/finish automatic motion.
   * 
   */
  public void setViewing(boolean flag, AWTEvent e) {
    if (DEBUG) {
      System.out.println("DEBUG: JAVA MTHD->SwFlyArea.setViewing");
    }

    // skip if there is no state change
    if (flag == viewingFlag) {
      // no state change
      return;
    }

    super.setViewing(flag, e);

    // change the cursor
    updateCursor();

    // make sure that the mode is back to STILL mode
    if (mode != ViewingModes.STILL_MODE) {
      setMode(ViewingModes.STILL_MODE, e);
    } else {
      scheduleRedraw();
    }
  }

  /** Cursor depends on the various active modes in the viewer
   * 
   */
  public void updateCursor() {
    if (DEBUG) {
      System.out.println("DEBUG: JAVA MTHD->ExaminerArea.updateCursor");
    }
    // default cursor when we are not viewing
    if (!isViewing()) {
      setCursor(Cursor.getDefaultCursor());
    } else // when viewing
    {
      switch (mode) {
        case STILL_MODE: // fall-through
        case FLY_MODE:
        case TILT_MODE:
          setCursor(SwCursor.getPredefinedCursor(SwCursor.VIEWING));
          break;
        case SEEK_MODE:
          setCursor(SwCursor.getPredefinedCursor(SwCursor.TARGET));
          break;
        case SET_UP_MODE:
          setCursor(SwCursor.getPredefinedCursor(SwCursor.NORMAL_VEC));
          break;
      } // switch
    } // while viewing
  }

  /**
   * Sets a new camera of interest for the viewer.
   * 
   * If the new camera is an orthographic camera, the camera class
   * is toggled to get a perspective camera.
   */
  public void setCamera(SoCamera newCamera) {
    if (DEBUG) {
      System.out.println("DEBUG: JAVA MTHD->SwExaminerArea.setCamera camera = " + camera);
    }
    if (this.camera == newCamera) {
      return;
    }

    super.setCamera(newCamera);

    // default behavior here is to force perspective is we have none
    if (camera != null) {
      // This viewer flies only with a perspective camera, so an orthographic camera is switched to
      // the other class.
      if (camera instanceof SoOrthographicCamera) {
        toggleCameraClass(); // force a perspective camera if none
      }
    }
  }

  /**
   * Does nothing: the camera class can't be chosen in this viewer.
   */
  @Override
  public void setCameraClass(Class c) {
  }

  /**
   * Sets the viewer back to home position. 
   * Calls super().resetToHomePosition().
   * Also, it sets the mode to STILL_MODE.
   *
   */
  public void resetToHomePosition() {
    super.resetToHomePosition();
    setMode(ViewingModes.STILL_MODE, null);
  }


  /**
   * Sets the viewer to seek or pick mode.
   * Calls super().setSeekMode(seekMode).
   * Also, it sets the mode to SEEK_MODE, PICK_MODE or STILL_MODE depending on the
   * seek mode and on isViewing().
   *
   */
  public void setSeekMode(boolean seekMode) {
    super.setSeekMode(seekMode);
    // set the appropriate mode
    setMode(isSeekMode() ? ViewingModes.SEEK_MODE : (isViewing() ? ViewingModes.STILL_MODE : ViewingModes.PICK_MODE), null);
  }

  protected void actualRedraw() {
    super.actualRedraw();
    if (isViewing() && camera != null) {
      // draw the 2D feedback
      setFeedbackOrthoProjection(getSize());
      drawAreaFeedback();
      restoreGLStateAfterFeedback();
    }
  }

  protected void drawAreaFeedback() {
    super.drawAreaFeedback();
    if (mode == Scene.ViewingModes.TILT_MODE) {
      drawCrossFeedback(startPos, CROSS, 1, true);
    }
  }

  /**
   * Gets the Viewing mode.
   *
   * @return The current viewing mode.
   */
  public ViewingModes getMode() {
    return mode;
  }

  public void setMode(Scene.ViewingModes newMode, AWTEvent event) {
    if (DEBUG) {
      System.out.println("DEBUG: JAVA MTHD->SwFlyArea.setMode (" + newMode + ")");
    }
    // do nothing if there is no state change
    if (mode == newMode) {
      return;
    }

    // Entering FLY_MODE skips the redraw because the scheduled animation sensor draws the next
    // frame.
    boolean changeNeedsRedraw = true;
    Scene.ViewingModes oldMode = mode;
    mode = newMode;

    // change the cursor to match the new mode
    updateCursor();

    // Finish up with the previous mode
    switch (oldMode) {
      case FLY_MODE:
        animationSensor.detach();
        animationSensor.unschedule();
        interactiveCountDec();
        break;
    }

    // Initialize the new mode
    switch (newMode) {
      case FLY_MODE:
        // The sensor is attached to areaRealTime so it fires on each real-time tick; schedule()
        // also starts it at once.
        animationSensor.attach(areaRealTime);
        animationSensor.schedule(); // will call doCameraAnimation
        // Resets the time base, so the first step does not use the time spent outside FLY_MODE.
        prevAnimTime = System.currentTimeMillis();
        // set the max and current speed
        interactiveCountInc();
        // Both maxima start at zero so that changeMaxStraightSpeed takes its first-press branch
        // and sets the initial direction and magnitude.
        maxStraightSpeed = 0.0f;
        maxSpeed = 0.0f;
        setSpeed(maxSpeed);
        // Set the speed limit based on the size of the scene
        speedLimit = sceneSize * speedLimitFactor;
        changeNeedsRedraw = false;
        break;

      // TILT_MODE stores the locator and orientation, because each drag recomputes the rotation
      // from this start state rather than adding to it.
      case TILT_MODE:
        // lock the start position
        startPos.setValue(locator);

        // save the camera start orientation
        camStartOrientation.setValue(camera.orientation.getValue());
        break;
    }

    if (changeNeedsRedraw) {
      scheduleRedraw();
    }
  }

  public void changeMaxStraightSpeed(boolean bothButtons) {
    // First press in FLY_MODE: the sign picks the direction and the magnitude is MIN_SPEED *
    // speedLimit. For example, with speedLimit 10 it is +/-0.2.
    if (maxStraightSpeed == 0.0f) {
      maxStraightSpeed = (bothButtons ? (MIN_SPEED * speedLimit) : (-MIN_SPEED * speedLimit));
    } else {
      // A press matching the current direction multiplies by MAX_INC (1.5); the opposite press
      // divides by it, so 0.2 becomes 0.3 or about 0.133.
      if ((maxStraightSpeed > 0.0f && bothButtons) ||
              (maxStraightSpeed < 0.0f && !bothButtons)) {
        maxStraightSpeed *= MAX_INC;
      } else {
        maxStraightSpeed /= MAX_INC;
      }
      // Speed also must stay within the speed limit
      if (maxStraightSpeed > speedLimit) {
        maxStraightSpeed = speedLimit;
      } else if (maxStraightSpeed < (-speedLimit)) {
        maxStraightSpeed = -speedLimit;
      }
      // If the absolute value of the speed is too low, stop moving
      float minStraightSpeed = MIN_SPEED * speedLimit; // too slow
      // Dividing can bring the magnitude below the starting minimum; 0.2 / 1.5 is about 0.133,
      // under 0.2, so one opposite press after the first stops the flight.
      if (maxStraightSpeed > (-minStraightSpeed) && maxStraightSpeed < minStraightSpeed) {
        // Leaving FLY_MODE here returns early, so maxSpeed is not recomputed for a mode that no
        // longer animates.
        setMode(ViewingModes.STILL_MODE, null);
        return;
      }
    }
    calculateMaxSpeed();
  }

  /**
   * Calculates the maximum speed of the camera in FlyArea. */
  public void calculateMaxSpeed() {
    Dimension size = getSize();
    // The distance of the locator from the centre is normalised to 0..1 in each axis, as an
    // absolute value clamped at the edge.
    float x = (float) (2 * (locator.getX() - size.width / 2)) / ((float) size.width);
    if (x < 0.0f) {
      x = -x;
    }
    if (x > 1.0f) {
      x = 1.0f;
    }
    float y = (float) (2 * (locator.getY() - size.height / 2)) / ((float) size.height);
    if (y < 0.0f) {
      y = -y;
    }
    if (y > 1.0f) {
      y = 1.0f;
    }
    // Slow the speed if we are closer to the margins
    maxSpeed = (x > y) ? (1.0f - x) * maxStraightSpeed : (1.0f - y) * maxStraightSpeed;
    // Clamp the speed if it is now too high
    if ((speed > 0.0 && speed > maxSpeed) ||
            (speed < 0.0 && speed < maxSpeed)) {
      setSpeed(maxSpeed);
    }
  }

  /**
   * Called by the animation sensor to pivot, tilt and move the camera.
   */
  protected void doCameraAnimation() {
    if (DEBUG) {
      System.out.println("DEBUG: JAVA MTHD->SwFlyArea.doCameraAnimation");
    }
    if (camera == null) {
      return;
    }

    // since the animation is simulated in real-time
    // calculate the time elapsed since the last animation
    long curTime = System.currentTimeMillis();
    // Elapsed time since the previous step in seconds; prevAnimTime is in milliseconds, so a 20 ms
    // gap gives deltaT = 0.02.
    float deltaT = 0.001f * (curTime - prevAnimTime);
    prevAnimTime = curTime;

    // Two steps in the same millisecond would give zero motion, so a nominal frame time is used
    // instead of skipping the step.
    if (deltaT == 0.0) {
      // If no time has elapsed, assume 72 frames/sec
      deltaT = 0.013888889f;
    }

    // do pivot
    Dimension size = getSize();
    // Offset of the locator from the area centre as a fraction of the width, from -0.5 to 0.5; at
    // the edge pivot is TURN_SPEED * 0.25 * deltaT.
    float x = (float) (locator.getX() - size.width / 2) / ((float) size.width);
    // Turning is proportional to the square of the distance of the cursor from the center
    float pivot = TURN_SPEED * (x * x) * deltaT;

    // The square drops the sign, so the left or right side of the centre is restored from x before
    // rotating about upDirection.
    if (pivot != 0) {
      if (x < 0) {
        pivot = -pivot;
      }

      // apply rotation
      SbRotation pivotRot = new SbRotation(upDirection, -pivot);
      SbRotation orientation = camera.orientation.getValue().times(pivotRot);
      camera.orientation.setValue(orientation);
    }

    // do tilt 
    float y = (float) (locator.getY() - size.height / 2) / ((float) size.height);
    // vertical tilting is proportional to the square of the distance
    float tilt = TURN_SPEED * (y * y) * deltaT;

    // As with the pivot, the squared offset loses its sign, so it is reapplied from y.
    if (y < 0) {
      tilt = -tilt;
    }
    if (tilt != 0) {
      tiltCamera(tilt);
    }

    // do fly in direction
    dollyCamera(speed * deltaT); // position + speed * deltaT * direction

    // increase speed (non-linear)
    if ((speed > 0 && speed < maxSpeed) || (speed < 0 && speed > maxSpeed)) {
      // Speed grows by a factor, so a speed of exactly 0 never accelerates; FLY_MODE entry must
      // give a non-zero start speed.
      setSpeed(speed * (float) Math.pow(3.0f, deltaT));
      // make sure to stay below maximum speed
      if ((speed > 0 && speed > maxSpeed) || (speed < 0 && speed < maxSpeed)) {
        setSpeed(maxSpeed);
      }
    }
  }

  /** Returns the speed of the camera in FlyArea.
   */
  public float getSpeed() {
    return speed;
  }

  /** Sets the speed of the camera in FlyArea.
   */
  public void setSpeed(float speed) {
    this.speed = speed;
  }


  /**
   * Returns the limit for the maximum speed of the camera in FlyArea.
   * The speed limit is dependent of the scene size and the speed limit factor too.
   */
  public float getSpeedLimit() {
    return speedLimit;
  }

  /**
   * Sets the limit for the maximum speed of the camera in FlyArea.
   * The speed limit is dependent of the scene size and the spec limit factor too.
   */
  public void setSpeedLimit(float speedLimit) {
    this.speedLimit = speedLimit;
  }

  /**
   * Returns the speed limit factor. The speed limit is dependent of the scene 
   * size and the speed limit factor. The factor is is set to 0.5 by default.
   */
  public float getSpeedLimitFactor() {
    return speedLimitFactor;
  }

  /**
   * Sets the speed limit factor. The speed limit is dependent of the scene 
   * size and the speed limit factor. The factor is is set to 0.5 by default.
   * @param speedLimitFactor speed limit factor
   */
  public void setSpeedLimitFactor(float speedLimitFactor) {
    this.speedLimitFactor = speedLimitFactor;
  }

  /**
   * Returns the current straight maximum speed. The maximum speed (without any tilt)
   * is calculated applying acceleration/deacceleration until the limit of 
   * the speed (maxStraightSpeed) is reached. When the LEFT or MIDDLE mouse button is pressed 
   * the maximum speed is set to a positive or negative value (depending on which button is pressed).
   * Every further press multiplies or divides the speed by 1.5.
   */
  public float getMaxStraightSpeed() {
    return maxStraightSpeed;
  }

  /**
   * Sets the current straight maximum speed. The maximum speed (without any tilt)
   * is calculated applying acceleration/deacceleration until the limit of 
   * the speed (maxStraightSpeed) is reached. When the LEFT or MIDDLE mouse button is pressed 
   * the maximum speed is set to a positive or negative value (depending on which button is pressed).
   * Every further press multiplies or divides the speed by 1.5.
   * @param max maximun straight speed
   */

  public void setMaxStraightSpeed(float max) {
    this.maxStraightSpeed = max;
  }

  /**
   * Returns the current maximum speed. It is derived from maxStraightSpeed
   * according to the following formula:
   * <pre><code>
   * 		maxSpeed = (1.0f - x) * maxStraightSpeed
   * 					 or
   * 		maxSpeed = (1.0f - y) * maxStraightSpeed
   * </code></pre>
   * where x and y are the normalized distances between the locator and the
   * center of the area, the larger one being used.
   * 
   */
  public float getMaxSpeed() {
    return maxSpeed;
  }

  /**
   * Sets the current maximum speed.
   * 
   */
  public void setMaxSpeed(float max) {
    this.maxSpeed = max;
  }

  /** Returns the sensor driving the fly animation.
   */
  public SoFieldSensor getAnimationSensor() {
    return animationSensor;
  }

  /**
   * Sets the time of the previous animation step.
   * @param animTime animation time
   */

  public void setPrevAnimTime(SbTime animTime) {
    prevAnimTime = (long) (1000 * animTime.getDoubleValue());
  }

  /**
   * Returns the camera start orientation
   */
  public SbRotation getCamStartOrientation() {
    return camStartOrientation;
  }

  /**
   *
   * Mouse handling for flying, tilting, seeking and setting the up direction.
   *
   */
  class SwFlyAreaMouse extends SwActiveAreaMouse {

    /** If active, this method changes the flying speed, sets the "up" direction
     * or seeks in the scene.
     */
    public void mousePressed(MouseEvent e) {
      if (!isViewing()) {
        return; // skip if we are not viewing
      }

      int btn = e.getButton();
      if (btn != MouseEvent.BUTTON1 && btn != MouseEvent.BUTTON2) {
        return; // skip all but the left and middle buttons
      }

      boolean leftButton = (btn == MouseEvent.BUTTON1);
      int flags = e.getModifiersEx();
      boolean bothButtons = ((flags & InputEvent.BUTTON1_DOWN_MASK) != 0)
              && ((flags & InputEvent.BUTTON2_DOWN_MASK) != 0);

      Dimension size = getSize();
      // AWT puts y at the top; the locator uses y from the bottom, so a click at y = 0 in a
      // 400-pixel area becomes 400.
      setLocator(e.getX(), size.height - e.getY());

      switch (mode) {
        case STILL_MODE: // when not going anywhere, left button is a viewing-event
          // A press with both buttons held only updates the locator in STILL_MODE, as the class
          // documentation describes.
          if (bothButtons) {
            break; // nothing to do

          }
          // switch to FLY_MODE
          setMode(ViewingModes.FLY_MODE, e);
          // Set velocity to minimum speed
          changeMaxStraightSpeed(leftButton);
          // Starts at full maxSpeed, which is non-zero, so the multiplicative acceleration has a
          // value to grow from.
          setSpeed(maxSpeed);
          break;

        case FLY_MODE: // while moving, both buttons will cancel the move.
          if (bothButtons) {
            // Stop moving
            setMode(ViewingModes.STILL_MODE, e);
          } else {
            // speed up or slow down depending which mouse button was pressed
            changeMaxStraightSpeed(leftButton);
          }
          break;

        case SEEK_MODE:
          // seek to any point clicked
          if (leftButton) {
            seekToPoint(locator);
          }
          break;

        case SET_UP_MODE:
          // Set up-direction to the new vector
          if (leftButton) {
            findUpDirection(locator);
            setMode(ViewingModes.STILL_MODE, e);
          }
          break;
      } // switch

    }

    public void mouseReleased(MouseEvent e) {

    }

    public void mouseMoved(MouseEvent e) {
      // handle moves like drags to update the locator
      mouseDragged(e);
    }

    public void mouseDragged(MouseEvent e) {

      // determine the new locator position
      Dimension size = getSize();
      setLocator(e.getX(), size.height - e.getY());

      switch (mode) {
        case FLY_MODE:
          calculateMaxSpeed();
          break;

        case TILT_MODE:
          // reset the camera start orientation, because we move only one step
          camera.orientation.setValue(camStartOrientation);

          // tilt sideways if we have moved on X
          if (locator.getX() != startPos.getX()) {
            float dx = (float) (startPos.getX() - locator.getX()) / (float) size.width;
            SbRotation r = new SbRotation(upDirection, (float) (dx * 2.0 * Math.PI));

            SbRotation orientation = camera.orientation.getValue().times(r);
            camera.orientation.setValue(orientation);
          }

          if (locator.getY() != startPos.getY()) {
            // ok, now we have to tilt front/back.
            float dy = (float) (locator.getY() - startPos.getY()) / (float) size.height;
            // A vertical drag of the full height tilts by 2*PI; the sign follows the direction of
            // the drag.
            tiltCamera((float) (dy * 2.0 * Math.PI));
          }
          break;

        case STILL_MODE:
        case SEEK_MODE:
        case SET_UP_MODE:
        default:
          // no need to call redraw()
          break;

      } // switch

    }
  }

  class SwFlyAreaKeyboard extends SwActiveAreaKeyboard {

    public void keyPressed(KeyEvent e) {
      super.keyPressed(e); // the superclass may have consumed the event
      // Keys the superclass already handled are not treated as fly commands.
      if (e.isConsumed()) {
        return;
      }

      SoKeyboardEvent.Keys key = SoKeyboardEvent.getKeySym(e.getKeyCode());

      switch (key) {
        case U: // enter SET_UP_MODE
          // Seek mode is turned off first so that SET_UP_MODE does not compete with a pending
          // seek.
          if (isSeekMode()) {
            setSeekMode(false);
          }
          setMode(mode == ViewingModes.SET_UP_MODE ?
                  ViewingModes.STILL_MODE :
                  ViewingModes.SET_UP_MODE, e);

          break;

        /*
         * This turns on Tilt mode
         */
        case LEFT_CONTROL:
        case RIGHT_CONTROL:
          if (mode == ViewingModes.STILL_MODE ||
                  mode == ViewingModes.FLY_MODE) {
            // Counted here instead of in setMode; keyReleased makes the matching decrement when
            // leaving TILT_MODE.
            interactiveCountInc();
            setMode(ViewingModes.TILT_MODE, e);
          }
          break;

      } // switch
    }

    public void keyReleased(KeyEvent e) {
      super.keyReleased(e); // the superclass may have consumed the event
      if (e.isConsumed()) {
        return;
      }

      SoKeyboardEvent.Keys key = SoKeyboardEvent.getKeySym(e.getKeyCode());

      switch (key) {
        case LEFT_CONTROL:
        case RIGHT_CONTROL:
          // Only a tilt started by Ctrl is ended, so the decrement matches the increment made in
          // keyPressed.
          if (mode == ViewingModes.TILT_MODE) {
            setMode(ViewingModes.STILL_MODE, e);
            interactiveCountDec();
          }
          break;
      } // switch
    }
  }

  @Override
  public String [] getMouseResourcesName() {
    return mouseHelp;
  }
}
