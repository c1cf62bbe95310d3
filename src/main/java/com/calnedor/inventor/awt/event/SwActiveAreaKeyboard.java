/*
 * Turns key presses and releases on an SwActiveArea into mode switches and camera actions. ESCAPE
 * flips the area between viewing and non-viewing. Pressing ALT while no mouse button is held
 * switches a non-viewing area to viewing and sets the alt-switch-back flag; releasing ALT while
 * that flag is set switches the area back and clears the flag. Only a viewing area with a camera
 * reaches the HOME, S and arrow-key cases, and every key it does not handle is left unconsumed for
 * later listeners.
 */
package com.calnedor.inventor.awt.event;

import com.calnedor.inventor.awt.SwActiveArea;
import com.calnedor.inventor.events.SoKeyboardEvent;

import java.awt.event.KeyEvent;

@Deprecated
public class SwActiveAreaKeyboard implements SwKeyboardDevice {

    public void keyPressed(KeyEvent e) {

        SoKeyboardEvent.Keys keyCode = SoKeyboardEvent.getKeySym(e
                .getKeyCode());

        // The cast assumes this listener is registered only on an SwActiveArea; any other source
        // throws ClassCastException.
        SwActiveArea area = (SwActiveArea) e.getSource();


        // ESCAPE switches active mode
        if (keyCode == SoKeyboardEvent.Keys.ESCAPE) {
            area.setViewing(!area.isViewing(), e);
            e.consume();
            return;
        }

        // Holding ALT temporarily switches a non-viewing area to viewing
        if (!area.isViewing()
                && (keyCode == SoKeyboardEvent.Keys.LEFT_ALT || keyCode == SoKeyboardEvent.Keys.RIGHT_ALT)) {

            // Extended modifiers report the mouse buttons held at the moment of the key press, so
            // an ALT pressed during a drag does not switch modes.
            int modifiers = e.getModifiersEx();

            // act only if no mouse button is held down
            if ((modifiers & KeyEvent.BUTTON1_DOWN_MASK) == 0
                    && (modifiers & KeyEvent.BUTTON2_DOWN_MASK) == 0
                    && (modifiers & KeyEvent.BUTTON3_DOWN_MASK) == 0) {
                area.setAltSwitchBack(true);
                area.setViewing(true, e);
                e.consume();
                return;
            }
        }


        // Only active windows from here on!
        if (!area.isViewing() || area.getCamera() == null) {
            e.consume();
            return;
        }

        switch (keyCode) {
        case HOME:
            area.resetToHomePosition();
            e.consume();
            break;


        case S:
            area.setSeekMode(!area.isSeekMode());
            // Entering seek mode drains the interactive count to zero one decrement at a time; for
            // example, a count of 2 takes two calls.
            if (area.isSeekMode() && area.getInteractiveCount() != 0) {
                while (area.getInteractiveCount() > 0)
                    area.interactiveCountDec();
            }
            e.consume();
            break;



        case LEFT_ARROW:
        case UP_ARROW:
        case RIGHT_ARROW:
        case DOWN_ARROW:
            // All four arrow keys share one handler on the area, which receives the key to tell
            // them apart.
            area.arrowKeyPressed(keyCode);
            e.consume();
            break;



        default:
            break;
        }

    }

    public void keyReleased(KeyEvent e) {
        SoKeyboardEvent.Keys keyCode = SoKeyboardEvent.getKeySym(e
                .getKeyCode());

        SwActiveArea area = (SwActiveArea) e.getSource();

        // Releasing ALT ends a temporary switch to viewing, before anything else
        if (area.getAltSwitchBack()
                && (keyCode == SoKeyboardEvent.Keys.LEFT_ALT || keyCode == SoKeyboardEvent.Keys.RIGHT_ALT)) {
            area.setViewing(false, e);
            area.setAltSwitchBack(false);
            e.consume();
            return;
        }

        // A viewing area with a camera leaves the release unconsumed so other listeners can still
        // handle it.
        if (area.isViewing() && area.getCamera() != null)
            return;

        e.consume();
    }
}
