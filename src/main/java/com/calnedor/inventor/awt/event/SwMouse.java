/*
 * Every handler returns early on a consumed event, fills an Inventor event through
 * setCommonEventProperties, passes it to the source SwRenderArea and then consumes the AWT event.
 * Press, release, motion and double-click go through the protected translate methods, which also
 * keep the newest event in fields. Wheel events build an SoMouseWheelEvent directly. The
 * constructor enables high-resolution positions from a native call only when the operating system
 * is not Windows and the SCALEVIZ_HIGHRES_MOUSE preference is set.
 */
package com.calnedor.inventor.awt.event;

import com.calnedor.inventor.SbTime;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.SbVec2i32;
import com.calnedor.inventor.SoPreferences;
import com.calnedor.inventor.awt.SwRenderArea;
import com.calnedor.inventor.events.SoButtonEvent;
import com.calnedor.inventor.events.SoEvent;
import com.calnedor.inventor.events.SoLocation2Event;
import com.calnedor.inventor.events.SoMouseButtonEvent;
import com.calnedor.inventor.events.SoMouseWheelEvent;

import java.awt.Dimension;
import java.awt.IllegalComponentStateException;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

/*
 * This is the mouse device used by the render area.  It translates the
 * AWT mouse events into Open Inventor mouse events and passes them along
 * to the render area to process.
 *
 * The vertical mouse coordinate is flipped using the component height,
 * since the two systems have their origin at opposite edges.
 */

@Deprecated
public class SwMouse implements SwMouseDevice {

    /**
     * These hold the latest events built by the translate methods; every call replaces them with
     * new objects.
     */
    SoMouseButtonEvent buttonEvent;
    SoLocation2Event loc2Event;

    boolean isHighResMouseEnabled = false;

    /**
     * The check compares a lower-cased prefix, so any os.name that begins with "win" keeps
     * high-resolution mode off whatever the preference says.
     */
    public SwMouse() {
        String os = System.getProperty("os.name");
        if ((os.toLowerCase().startsWith("win") == false) && (SoPreferences.getBoolean("SCALEVIZ_HIGHRES_MOUSE", false))) {
            isHighResMouseEnabled = true;
        }
    }

    public void mousePressed(MouseEvent e) {
        if (e.isConsumed())
            return;

        SoMouseButtonEvent soEvent = translateButtonEvent(e, SoButtonEvent.States.DOWN);

        if (soEvent == null)
            return;

        SwRenderArea npArea = (SwRenderArea) e.getSource();
        npArea.processSoEvent(soEvent);
        e.consume();
    }

    public void mouseReleased(MouseEvent e) {
        if (e.isConsumed())
            return;

        SoMouseButtonEvent soEvent = translateButtonEvent(e, SoButtonEvent.States.UP);

        if (soEvent == null)
            return;

        SwRenderArea npArea = (SwRenderArea) e.getSource();
        npArea.processSoEvent(soEvent);
        e.consume();
    }

    public void mouseDragged(MouseEvent e) {
        if (e.isConsumed())
            return;

        SoLocation2Event soEvent = translateMotionEvent(e);

        if (soEvent == null)
            return;

        SwRenderArea npArea = (SwRenderArea) e.getSource();
        npArea.processSoEvent(soEvent);
        e.consume();
    }

    public void mouseMoved(MouseEvent e) {
        if (e.isConsumed())
            return;

        SoLocation2Event soEvent = translateMotionEvent(e);

        if (soEvent == null)
            return;

        SwRenderArea npArea = (SwRenderArea) e.getSource();
        npArea.processSoEvent(soEvent);
        e.consume();
    }

    /**
     * A double-click is sent as a single event in the DBCLK state, not as a press and release
     * pair.
     */
    public void mouseDoubleClicked(MouseEvent mouseEvent) {
        if (mouseEvent.isConsumed())
            return;

        SoMouseButtonEvent soEvent = translateButtonEvent(mouseEvent, SoButtonEvent.States.DBCLK);

        if (soEvent == null)
            return;

        SwRenderArea npArea = (SwRenderArea) mouseEvent.getSource();
        npArea.processSoEvent(soEvent);
        mouseEvent.consume();
    }

    public void mouseWheelMoved(MouseEvent e) {
        if (e.isConsumed()) {
            return;
        }
        SoMouseWheelEvent soEvent = new SoMouseWheelEvent();
        setCommonEventProperties(soEvent, e);
        // The cast requires the caller to pass a MouseWheelEvent. AWT gives a negative rotation
        // when the wheel turns away from the user, and the negation makes that positive. With the
        // default OIV_WHEEL_DELTA of 120, one notch away gives a delta of +120.
        int delta = -((MouseWheelEvent) e).getWheelRotation();
        soEvent.setDelta(delta * SoPreferences.getInteger("OIV_WHEEL_DELTA", 120));
        SwRenderArea npArea = (SwRenderArea) e.getSource();
        npArea.processSoEvent(soEvent);
        e.consume();
    }

    /**
     * Fills the position, timestamp and modifier flags that every mouse event shares.
     */
    private void setCommonEventProperties(SoEvent soEvent, MouseEvent e) {
        SwRenderArea source = (SwRenderArea) e.getSource();
        Dimension size = source.getSize();

        SbVec2f pos = new SbVec2f((float) e.getX(), (float) e.getY());

        if (isHighResMouseEnabled) {
            try {
                // getLocationOnScreen throws IllegalComponentStateException when the component is
                // not showing. The screen-absolute position is the component origin plus the event
                // offset; for example, origin (100, 50) and event (10, 20) give (110, 70).
                Point sourceLocationOnScreen = source.getLocationOnScreen();
                SbVec2i32 mousePos = new SbVec2i32(sourceLocationOnScreen.x + e.getX(), sourceLocationOnScreen.y + e.getY());
                checkHighResMouseNativ(source.getAreaPeer().getDisplay(), pos.array, mousePos.array);
            } catch (IllegalComponentStateException e1) {
                // component not on screen: keep the AWT coordinates
            }
        }

        // The flip runs after the optional native call. For a height of 480, y = 0 becomes 479 and
        // y = 479 becomes 0.
        pos.setY(size.height - 1.0f - pos.getY());
        soEvent.setPosition(pos);

        long when = e.getWhen();
        long sec = when / 1000;
        // The timestamp is split into seconds and microseconds; for example, 12345 ms gives sec =
        // 12 and usec = 345000.
        long usec = 1000 * (when - 1000 * sec);

        soEvent.setTime(new SbTime(sec, usec));
        soEvent.setShiftDown(e.isShiftDown());
        soEvent.setCtrlDown(e.isControlDown());
        soEvent.setAltDown(e.isAltDown());
    }

    /**
     * Translates an AWT mouse event into a button event.
     * 
     * @param e
     * @param state
     * @return
     */
    protected final SoMouseButtonEvent translateButtonEvent(MouseEvent e,
            SoButtonEvent.States state) {
        buttonEvent = new SoMouseButtonEvent();
        setCommonEventProperties(buttonEvent, e);

        SoMouseButtonEvent.Buttons button = SoMouseButtonEvent.Buttons.ANY;
        // Maps the button that changed state to button 1, 2 or 3; with none reported the
        // button stays ANY.
        int awtButton = e.getButton();

        // An AWT button numbered above 3 also leaves the button as ANY.
        if (awtButton == MouseEvent.BUTTON1)
            button = SoMouseButtonEvent.Buttons.BUTTON1;
        else if (awtButton == MouseEvent.BUTTON2)
            button = SoMouseButtonEvent.Buttons.BUTTON2;
        else if (awtButton == MouseEvent.BUTTON3)
            button = SoMouseButtonEvent.Buttons.BUTTON3;

        buttonEvent.setButton(button);
        buttonEvent.setState(state);

        return buttonEvent;
    }

    /**
     * Translates an AWT mouse event into a motion event.
     * 
     * @param e
     * @return
     */
    protected final SoLocation2Event translateMotionEvent(MouseEvent e) {
        // A motion event carries only the shared position, time and modifier flags, with no button
        // or state.
        loc2Event = new SoLocation2Event();
        setCommonEventProperties(loc2Event, e);

        return loc2Event;
    }

    private native void checkHighResMouseNativ(long displayVal, float[] mouseLoc, int[] absMousePost);

}
