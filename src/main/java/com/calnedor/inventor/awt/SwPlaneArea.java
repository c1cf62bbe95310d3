/*
 * Handles viewer-style camera control for a plane view. The mouse and keyboard listeners send
 * button and modifier changes to updateMode, which picks a viewing mode. setMode applies that
 * mode: it updates the cursor, adjusts the interactive count, records the pan start point on the
 * focal plane, and schedules redraws around roll feedback. Mouse drags then pan, roll or dolly
 * according to the stored mode. The x/yAxisCameraAction methods move the camera along its own axes
 * by speeds that computePanValues sets. setPlane turns the camera about its focal point to face a
 * plane. The listeners and the mode logic share the mode, the button flags and the locator.
 */
package com.calnedor.inventor.awt;

import com.calnedor.inventor.SbLine;
import com.calnedor.inventor.SbMatrix;
import com.calnedor.inventor.SbPlane;
import com.calnedor.inventor.SbRotation;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.SbVec2s;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.SbViewVolume;
import com.calnedor.inventor.awt.event.SwActiveAreaKeyboard;
import com.calnedor.inventor.awt.event.SwActiveAreaMouse;
import com.calnedor.inventor.events.SoKeyboardEvent;
import com.calnedor.inventor.fields.SoSFTime;
import com.calnedor.inventor.nodes.SoCamera;
import com.calnedor.inventor.nodes.SoOrthographicCamera;
import com.calnedor.inventor.nodes.SoPerspectiveCamera;
import com.calnedor.util.Scene;

import java.awt.AWTEvent;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

/**
 * Deprecated class.
 * @deprecated
 */
@Deprecated 
public class SwPlaneArea extends SwActiveArea {

    /**
     * Help resource keys returned by getMouseResourcesName, in the order dolly, pan, roll, menu.
     */
    protected static String[] mouseHelp = {
        "HELP_MOUSE_PLANE_DOLLY",
        "HELP_MOUSE_PLANE_PAN",
        "HELP_MOUSE_PLANE_ROLL",
        "HELP_MOUSE_PLANE_MENU"
    };

		/** constructor **/
    public SwPlaneArea() { this(0); }

		/** constructor **/
    public SwPlaneArea(int flags) {
        super(true, true,flags);
        if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwPlaneArea.SwPlaneArea");
        addMouseDevice( new SwPlaneAreaMouse() );
        addKeyboardDevice( new SwPlaneAreaKeyboard() ); 
        // The starting mode follows the same rule as setViewing and the no-button fallback in
        // updateMode: VIEW_MODE while viewing, otherwise PICK_MODE.
        mode = (isViewing() ? Scene.ViewingModes.VIEW_MODE : 
                              Scene.ViewingModes.PICK_MODE);       
    }

    /**************************************************************************
     *                          Implementation - Methods 
     **************************************************************************
     */

    public int getType()
    { 
        return 1; 
    }


    public String[] getMouseResourcesName() { return mouseHelp; } 

    /**
     * Returns the current viewing mode.
     */
    public Scene.ViewingModes getMode() { return mode; }

    /**
     * Sets the current mode to the given mode.
     */
    public void setMode(Scene.ViewingModes newmode, AWTEvent e) {
        if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwPlaneArea.setMode");
        // When the mode is unchanged, nothing runs: no cursor update, no count change, and no new
        // pan start point. So repeated drag or key events with the same buttons keep the pan point
        // taken when panning began.
        if (mode == newmode) return;
        // The window size is read once here; the pan case uses it to scale the locator to 0..1.
        Dimension size = getSize();
        boolean isredraw = false;

        // The previous mode is kept because the switch below needs it after mode is overwritten:
        // for the roll-exit redraw and the seek check in PICK_MODE.
        Scene.ViewingModes oldMode = mode;
        mode = newmode;
        // updateCursor reads the new mode, so it must come after the assignment.
        updateCursor();

                               // actualRedraw draws roll feedback only in ROLL_MODE_ACTIVE, so
                               // leaving that mode needs a redraw to erase the feedback.
                               if (oldMode == Scene.ViewingModes.ROLL_MODE_ACTIVE) isredraw = true;
                               switch (mode) {
                               case PICK_MODE:
                                   if (DEBUG) System.out.println("PICK MODE");
                                   // interactiveCountDec is called once for each of button 1 and
                                   // button 2 set in the event's modifiers, so a mask with both
                                   // set gives two calls. Nothing is decremented when coming from
                                   // SEEK_MODE or when the event is null.
                                   if ( (e != null)&&(e instanceof InputEvent)) {
                                       long m = ((InputEvent)e).getModifiers();
                                       if ((m & InputEvent.BUTTON1_MASK)!=0) {
                                           if (oldMode != Scene.ViewingModes.SEEK_MODE)
                                               interactiveCountDec();
                                       }
                                       if ((m & InputEvent.BUTTON2_MASK)!=0) {
                                           if (oldMode != Scene.ViewingModes.SEEK_MODE)
                                               interactiveCountDec();
                                       }
                                   }
                                   break;
                               case PAN_MODE_ACTIVE: {
                                   if (DEBUG) System.out.println("PAN MODE");
                                   // The view direction is the negated third column of the
                                   // orientation matrix, since the camera looks down its local -Z
                                   // axis.
                                   SbMatrix matrix = new SbMatrix();
                                   matrix.setRotate(camera.orientation.getValue());
                                   float[] col2 = matrix.getColumn(2);
                                   SbVec3f viewDir = new SbVec3f(-col2[0],-col2[1],-col2[2]);
                                   SbVec3f focalPoint = viewDir.times(camera.focalDistance.getValue());
                                   focalPoint.add(camera.position.getValue());
                                   // The focal plane passes through position + viewDir *
                                   // focalDistance and is perpendicular to the view direction.
                                   focalPlane.setValue(new SbPlane(viewDir,focalPoint));
                                   SbViewVolume viewVol = new SbViewVolume();
                                   viewVol.setValue(camera.getViewVolume(((float)size.width)/size.height));
                                   // The bottom-left-origin locator is scaled to 0..1 and cast
                                   // through the view volume. For example, (200,150) in a 400x300
                                   // window gives (0.5,0.5), a ray along the view axis, so
                                   // locator3D lands on the focal point.
                                   SbLine line = viewVol.projectPointToLine(new SbVec2f(((float)locator.getX())/size.width,
                                                                                        ((float)locator.getY())/size.height));
                                   // locator3D is the pan start point on the focal plane.
                                   locator3D = focalPlane.intersect(line);
                                   break;
                               }
                               case ROLL_MODE_ACTIVE:
                                   if (DEBUG) System.out.println("ROLL MODE");
                                   // A redraw on entering roll makes actualRedraw show the roll
                                   // feedback right away.
                                   isredraw = true;
                                   break;
                               case DOLLY_MODE_ACTIVE:
                                   if (DEBUG) System.out.println("DOLLY MODE");
                                   break;
                               case SEEK_MODE:
                                   break;
                               case VIEW_MODE:
                               default: 
                               }
                               /* redraw to erase the circle : */
                               if (isredraw) scheduleRedraw();
    }

    /**
     * A single AWT mouse event reports one button change, so the two flags build up the press and
     * release history. The if/else means that an event whose modifiers carry button 1 never
     * updates the button 2 flag.
     */
    public void updateMode( AWTEvent e )
    {
        if (e instanceof MouseEvent) {
            long m = ((InputEvent)e).getModifiers();
            if ((m & InputEvent.BUTTON1_MASK)!=0) {
                if (e.getID() == MouseEvent.MOUSE_PRESSED) isButton1Down = true;
                else if (e.getID() == MouseEvent.MOUSE_RELEASED) isButton1Down = false;
            }
            else if ((m & InputEvent.BUTTON2_MASK)!=0) {
                if (e.getID() == MouseEvent.MOUSE_PRESSED) isButton2Down = true;
                else if (e.getID() == MouseEvent.MOUSE_RELEASED) isButton2Down = false;
            }
        }
        // Mode table: both buttons give dolly; button 1 with Ctrl+Shift gives roll; button 1 with
        // Ctrl or with Shift gives active pan; button 1 alone gives dolly; button 2 gives active
        // pan; no button but Ctrl or Shift gives PAN_MODE. For example, a Shift+button-1 press
        // gives PAN_MODE_ACTIVE.
        if (isButton1Down && isButton2Down)
            setMode(Scene.ViewingModes.DOLLY_MODE_ACTIVE, e);
        else if (isButton1Down) {
            // Below this point e is cast to InputEvent, so callers pass mouse or key events.
            if (((InputEvent)e).isControlDown()) {
                if (((InputEvent)e).isShiftDown())
                    setMode(Scene.ViewingModes.ROLL_MODE_ACTIVE, e);
                else
                    setMode(Scene.ViewingModes.PAN_MODE_ACTIVE, e);
            }
            else {
                if (((InputEvent)e).isShiftDown())
                    setMode(Scene.ViewingModes.PAN_MODE_ACTIVE, e);
                else
                    setMode(Scene.ViewingModes.DOLLY_MODE_ACTIVE, e);
            }
        } else if (isButton2Down) 
            setMode(Scene.ViewingModes.PAN_MODE_ACTIVE, e);
        else if (((InputEvent)e).isControlDown() || ((InputEvent)e).isShiftDown()) {
            // PAN_MODE with no button only changes the cursor to the flat hand; dragging in this
            // mode does nothing.
            setMode(Scene.ViewingModes.PAN_MODE, e);
        }
        else 
            setMode( ( isViewing() ? Scene.ViewingModes.VIEW_MODE : 
                                     Scene.ViewingModes.PICK_MODE ), e);
    }

    /**
     * Sets the camera and notifies the scene handlers.
     */
    public void setCamera( SoCamera c ) 
    {
        if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwPlaneArea.setCamera");
        // Setting the same camera again returns early and sends no handler notification.
        if (camera == c) return;
        super.setCamera(c);
        // Handlers are notified after super.setCamera, so they see the new camera.
        notifySceneHandlers();
    }

    /**
     * Set up the area to enable/disable viewing.
     */
    public void setViewing( boolean yesOrNo, AWTEvent e ) 
    {
        if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwPlaneArea.setViewing");
        if (yesOrNo == viewingFlag) return;
        super.setViewing(yesOrNo, e);
        // This runs after super.setViewing, so isViewing already reports the new value.
        setMode( ( isViewing() ? Scene.ViewingModes.VIEW_MODE : 
                                 Scene.ViewingModes.PICK_MODE ),e );
    }

    public void setSeekMode( boolean yesOrNo ) 
    {
        super.setSeekMode(yesOrNo);   
        // Seek mode takes priority over viewing. The null event means the PICK_MODE branch does no
        // count decrements.
        setMode( ( isSeekMode() ? Scene.ViewingModes.SEEK_MODE : 
                                  ( isViewing() ? Scene.ViewingModes.VIEW_MODE : 
                                                  Scene.ViewingModes.PICK_MODE ) ),null);
    }

    /**
     * Rolls camera according to <CODE>mousePosition</CODE>.
     */
    public void rollCamera( SbVec2s mousePosition ) 
    {
        if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwPlaneArea.rollCamera");
        if (camera == null) return;
        // The roll pivot is the window centre in pixels, with the same bottom-left origin as the
        // locator.
        SbVec2s middlePos = new SbVec2s( (short)(getSize().width/2), (short)(getSize().height/2) );
        double newAngle,oldAngle;
        SbRotation rot;
        SbVec2s v0, v1;
        v0 = new SbVec2s();
        v1 = new SbVec2s();
        v0 = locator.minus(middlePos);
        v1 = mousePosition.minus(middlePos);
        // Each angle comes from atan2 of the offset from the centre. For example, an old offset
        // (10,0) gives 0 and a new offset (0,10) gives π/2, a roll of about 1.571 radians about
        // -Z.
        newAngle = (v1.getX()==0 && v1.getY()==0 ? 0.0F: ((float)Math.atan2((double)v1.getY(),(double)v1.getX())));
        oldAngle = (v0.getX()==0 && v0.getY()==0 ? 0.0F: ((float)Math.atan2((double)v0.getY(),(double)v0.getX())));
        float rollAngle = (float)(newAngle - oldAngle);
        SbVec3f axis = new SbVec3f(0.f, 0.f, -1.f);
        // The incremental rotation about the -Z axis is combined with the current orientation.
        rot = new SbRotation(axis, rollAngle).times(camera.orientation.getValue());
        camera.orientation.setValue(rot);
        // The locator advances to the mouse position, so each drag applies only the angle since
        // the previous event.
        locator.setValue(mousePosition);
    }

    /** 
     * Moves the camera along its up axis according to <CODE>amount</CODE>. 
     */
    public void xAxisCameraAction( float amount ) 
    {
        if ( getCamera() != null )
        {
            SbMatrix cameraRotMatrix= new SbMatrix();
            cameraRotMatrix.setRotate( getCamera().orientation.getValue() );

            // Column 1 of the rotation is the camera's up axis, so despite the method name this
            // moves the camera vertically on screen.
            float[] yAxis = cameraRotMatrix.getColumn( 1 );

            SbVec3f axis = new SbVec3f( yAxis[0], 
                                        yAxis[1], 
                                        yAxis[2] );
            // The step is transYspeed * -amount. For example, transYspeed 2 and amount 0.5 move
            // the camera 1 unit against its up axis. Both speed fields stay 0 until
            // computePanValues runs, so calls before that do not move the camera.
            axis = axis.times( transYspeed * (-amount) );
            axis.add( getCamera().position.getValue() );

            getCamera().position.setValue( axis );
        }
    }

    /**
     * Moves the camera along its right axis according to <CODE>amount</CODE>.
     */
    public void yAxisCameraAction( float amount ) 
    {
        if ( getCamera() != null )
        {
            SbMatrix cameraRotMatrix= new SbMatrix();
            cameraRotMatrix.setRotate( getCamera().orientation.getValue() );
        
            // Column 0 is the camera's right axis, and here the step keeps the sign of amount,
            // scaled by transXspeed.
            float[] xAxis = cameraRotMatrix.getColumn( 0 );

            SbVec3f axis = new SbVec3f( xAxis[0],
                                        xAxis[1], 
                                        xAxis[2] );
            axis = axis.times( transXspeed * (amount) );
            axis.add( getCamera().position.getValue() );

            getCamera().position.setValue( axis );
        }
    }

    /**
     * Recomputes the values used for panning.
     */
    public void stopAnimating() { computePanValues(); }

    /*
     * computes the values needed for panning with the mouse
     */
    protected void computePanValues()
    {
        if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwPlaneArea.computePanValues");
        if (camera == null) return;
        float panningPlaneHeight = 0.f;
        // For a perspective camera the speed is half the view height at the focal distance. For
        // example, focalDistance 10 and heightAngle π/2 give 10·tan(π/4) = 10.
        if (camera instanceof SoPerspectiveCamera) {
            float heightAngle = ((SoPerspectiveCamera)camera).heightAngle.getValue();
            panningPlaneHeight = (float) (camera.focalDistance.getValue()*Math.tan(heightAngle / 2.f));
        } else if (camera instanceof SoOrthographicCamera) {
            // Any camera that is neither perspective nor orthographic gives 0, so both speeds
            // become 0.
            panningPlaneHeight = ((SoOrthographicCamera)camera).height.getValue() / 2.f;
        }
        transYspeed = panningPlaneHeight;
        // The horizontal speed is stretched by the aspect ratio. For example, 10 with aspect 1.5
        // gives transXspeed 15.
        transXspeed = transYspeed * camera.aspectRatio.getValue();
    }

    public void setPlane( SbVec3f viewerPlaneNormal, 
                          SbVec3f planePoint ) 
    {
        if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwPlaneArea.setPlane");
        if (camera == null) return;
        SbRotation camRot = camera.orientation.getValue();
        float focalDistance = camera.focalDistance.getValue();

        SbMatrix matrix = new SbMatrix();
        matrix.setRotate(camRot);
        float[] col2 = matrix.getColumn(2);
        SbVec3f viewDir = new SbVec3f(-col2[0],-col2[1],-col2[2]);
        SbVec3f focalPoint = viewDir.times(focalDistance);
        // The focal point is computed before the camera is turned; the final step places the
        // camera back at focalDistance from it, so the camera turns about this point.
        focalPoint.add(camera.position.getValue());

        /* set up rotation from the - viewDir direction to the plane normal: */
        SbVec3f oppositeDir = new SbVec3f(col2[0], col2[1], col2[2]);
        // The first turn takes the camera's backward +Z column onto viewerPlaneNormal.
        SbRotation rot = new SbRotation(oppositeDir, viewerPlaneNormal);
        camRot.multiply(rot);

        /* set up rotation to look parallel to the plane: */
        matrix.setRotate(camRot);
        col2 = matrix.getColumn(0);
        viewDir = new SbVec3f(col2[0], col2[1], col2[2]);
        // The second turn goes from the camera's new right axis (column 0) to planePoint, which is
        // used here as a direction.
        rot.setValue(viewDir, planePoint);
        camRot.multiply(rot);
        camera.orientation.setValue(camRot);

        /* set up new camera position: */
        matrix.setRotate(camRot);
        col2 = matrix.getColumn(2);
        // The position becomes focalPoint + (new +Z column) * focalDistance, keeping the same
        // focal distance behind the old focal point.
        viewDir.setValue(col2[0],col2[1],col2[2]);
        viewDir.multiply(focalDistance);
        viewDir.add(focalPoint);
        camera.position.setValue(viewDir);
    }

    protected void computeSeekFinalOrientation() 
    {
        if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwPlaneArea.computeSeekFinalOrientation");
        // The seek target orientation is the current one.
        m_seekFinalCameraOrientation.setValue( camera.orientation.getValue() );
    }

    public void updateCursor() 
    {
        if (DEBUG) System.out.println("DEBUG: JAVA MTHD->PlaneArea.updateCursor");
        switch (mode) {
        case ROLL_MODE_ACTIVE:
        case PICK_MODE:
            // Rolling and picking both use the default cursor.
            setCursor(Cursor.getDefaultCursor());
            break;
        case DOLLY_MODE_ACTIVE:
        case VIEW_MODE:
            // SwCursor's POINTING_HAND, FLAT_HAND and TARGET are used here for dolly/view, pan
            // and seek.
            setCursor(SwCursor.getPredefinedCursor(SwCursor.POINTING_HAND));
            break;
        case PAN_MODE_ACTIVE:
        case PAN_MODE:
            setCursor(SwCursor.getPredefinedCursor(SwCursor.FLAT_HAND));
            break;
        case SEEK_MODE:
            setCursor(SwCursor.getPredefinedCursor(SwCursor.TARGET));
            break;        
        // Any other mode leaves the current cursor as it is.
        default:
            break;
        }
    }

    public SoSFTime getRealTime() { return areaRealTime; }

    public void actualRedraw() {
        if (DEBUG) System.out.println("DEBUG: JAVA MTHD->PlaneArea.actualRedraw");
        super.actualRedraw();
        // Roll feedback is drawn after the scene, only while viewing in ROLL_MODE_ACTIVE. It is a
        // line from the window centre to the locator in an orthographic pixel projection, and
        // restoreGLStateAfterFeedback is paired with setFeedbackOrthoProjection.
        if (isViewing() && (mode==Scene.ViewingModes.ROLL_MODE_ACTIVE)) {
            Dimension pvps = getSize();
            setFeedbackOrthoProjection(pvps);
            SbVec2s center = new SbVec2s((short)(pvps.width/2), (short) (pvps.height/2));
            drawRollFeedback(center, locator);
            restoreGLStateAfterFeedback();
        }
    }

    /**************************************************************************
     *                             Implementation - Local vars
     **************************************************************************
     */

    private Scene.ViewingModes     mode;

    /**
     * World units moved per unit of amount in xAxisCameraAction and yAxisCameraAction;
     * computePanValues sets them.
     */
    float                    transYspeed, transXspeed;

    /**
     * These flags persist between events so that updateMode can tell when both buttons are held.
     */
    private boolean isButton1Down = false;
    private boolean isButton2Down = false;

    /**************************************************************************
     *                          Implementation - InnerClass SwPlaneAreaMouse
     **************************************************************************
     */

    class SwPlaneAreaMouse extends SwActiveAreaMouse {
        /**
         * mouseReleased calls mousePressed with this flag false. The release then skips
         * super.mousePressed (super.mouseReleased already ran), triggers no seek, calls
         * interactiveCountDec instead of interactiveCountInc, and lets updateMode clear the button
         * flag from the release event.
         */
        boolean pressed = true;

        public void mousePressed(MouseEvent e) {
            if (pressed) {
                super.mousePressed(e);
                if (e.isConsumed()) return;
            }
            // Other buttons are handled only by the superclass.
            int mouseButton = e.getButton();
            if (mouseButton == MouseEvent.BUTTON1 || mouseButton == MouseEvent.BUTTON2) {
                Dimension size = getSize();
                // The y value is flipped to a bottom-left origin; for example, y 50 in a
                // 300-pixel-high area becomes 250. It is set before updateMode so that a pan start
                // projects this point.
                setLocator( e.getX(), size.height - e.getY());
                if (mode == Scene.ViewingModes.SEEK_MODE) {
                    // In seek mode a press seeks to the clicked point and a release does nothing.
                    if (pressed) seekToPoint(locator);
                } else {
                    if (pressed) interactiveCountInc();
                    else interactiveCountDec();
                    updateMode(e);
                }
            }
        }

        public void mouseReleased(MouseEvent e) {
            super.mouseReleased(e);
            if (e.isConsumed()) return;
            pressed = false;
            // The flag is restored to true afterwards so that later real presses go through the
            // superclass again.
            mousePressed(e);
            pressed = true;
        }

        public void mouseDragged(MouseEvent e) {
            super.mouseDragged(e);
            if (e.isConsumed()) return;
            Dimension size = getSize();
            // Pan takes the position as window fractions in 0..1; roll and dolly take pixel
            // positions with flipped y. Drags in any other mode are ignored.
            switch (mode) {
            case PAN_MODE_ACTIVE:
                panCamera(new SbVec2f(((float)e.getX())/size.width,((float)(size.height-e.getY()))/size.height));
                break;
            case ROLL_MODE_ACTIVE:
                rollCamera( new SbVec2s( (short)e.getX(), (short)(size.height-e.getY()) ) );
                break;
            case DOLLY_MODE_ACTIVE:
                dollyCamera( new SbVec2s( (short)e.getX(), (short)(size.height-e.getY()) ) );
                break;
            }
        }
    }

    /**************************************************************************
     *                          Implementation - InnerClass SwPlaneAreaKeyboard
     **************************************************************************
     */

    class SwPlaneAreaKeyboard extends SwActiveAreaKeyboard {
        /**
         * Same pattern as the mouse listener: keyReleased calls keyPressed with this false, so the
         * superclass key handler runs once per event.
         */
        boolean pressed = true;

        public void keyPressed(KeyEvent ke) {
            if (pressed) { 
                super.keyPressed(ke);
                if (ke.isConsumed()) return;
            }
            SoKeyboardEvent.Keys key = SoKeyboardEvent.getKeySym(ke.getKeyCode());
            // Only Ctrl and Shift keys re-evaluate the mode. For example, holding Shift with no
            // mouse button gives PAN_MODE and the flat-hand cursor.
            if (key == SoKeyboardEvent.Keys.LEFT_CONTROL   || key == SoKeyboardEvent.Keys.RIGHT_CONTROL ||
                                                              key == SoKeyboardEvent.Keys.LEFT_SHIFT    || 
                                                              key == SoKeyboardEvent.Keys.RIGHT_SHIFT) updateMode(ke);
        }
        
        public void keyReleased(KeyEvent ke) {
            super.keyReleased(ke);
            if (ke.isConsumed()) return;
            pressed = false;
            keyPressed(ke);
            pressed = true;
        }
    }
}
