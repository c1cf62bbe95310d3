/*
 * Turns AWT key presses and releases into SoKeyboardEvent objects and passes each one to the
 * SwRenderArea that fired it. An event that is already consumed is skipped, so a listener that
 * consumes the key first keeps it from reaching the render area. A handled event is consumed once
 * processing returns. The keyEvent field holds the last translated event and is overwritten on
 * every call.
 */
package com.calnedor.inventor.awt.event;

import com.calnedor.inventor.SbTime;
import com.calnedor.inventor.SbVec2s;
import com.calnedor.inventor.awt.SwRenderArea;
import com.calnedor.inventor.events.SoButtonEvent;
import com.calnedor.inventor.events.SoKeyboardEvent;

import java.awt.Component;
import java.awt.event.KeyEvent;

@Deprecated
public class SwKeyboard implements SwKeyboardDevice {

    SoKeyboardEvent keyEvent;

    public void keyPressed(KeyEvent e) {
        if (e.isConsumed())
            return;

        keyEvent = translateKeyEvent(e, SoButtonEvent.States.DOWN);
        SwRenderArea npArea = (SwRenderArea) e.getSource();
        npArea.processSoEvent(keyEvent);
        e.consume();
    }

    public void keyReleased(KeyEvent e) {
        if (e.isConsumed())
            return;

        keyEvent = translateKeyEvent(e, SoButtonEvent.States.UP);
        SwRenderArea npArea = (SwRenderArea) e.getSource();
        npArea.processSoEvent(keyEvent);
        e.consume();
    }

    /**
     * Each call builds a new event that holds a zero position, the timestamp split into seconds
     * and microseconds, the Shift, Ctrl and Alt flags, the button state and the mapped key.
     */
    SoKeyboardEvent translateKeyEvent(KeyEvent e, SoButtonEvent.States state) {

        SoKeyboardEvent.Keys keyCode = SoKeyboardEvent.getKeySym(e
                .getKeyCode());



        SoKeyboardEvent event = new SoKeyboardEvent();

        Component source = (Component) e.getSource();
        source.getSize();

        // keyboard events carry no position
        SbVec2s pos = new SbVec2s((short) 0, (short) 0);

        event.setPosition(pos);
        long when = e.getWhen();
        long sec = when / 1000;
        // For example, when = 12345 ms gives sec = 12 and usec = 1000 * 345 = 345000.
        long usec = 1000 * (when - 1000 * sec);
        event.setTime(new SbTime(sec, usec));
        event.setShiftDown(e.isShiftDown());
        event.setCtrlDown(e.isControlDown());
        event.setAltDown(e.isAltDown());
        event.setState(state);
        event.setKey(keyCode);

        return event;
    }
}
