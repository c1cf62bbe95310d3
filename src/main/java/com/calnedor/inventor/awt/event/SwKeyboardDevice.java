/*
 * Listener contract for keyboard devices that receive AWT key presses and releases.
 */
package com.calnedor.inventor.awt.event;

import java.awt.event.KeyEvent;
import java.util.EventListener;

@Deprecated
public interface SwKeyboardDevice extends EventListener {

    void keyPressed(KeyEvent e);

    void keyReleased(KeyEvent e);
}
