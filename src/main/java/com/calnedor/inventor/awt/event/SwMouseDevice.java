/*
 * Listener contract for mouse devices, covering press, release, move, drag, double-click and
 * wheel. Wheel events arrive typed as MouseEvent, and SwMouse casts them to MouseWheelEvent.
 */
package com.calnedor.inventor.awt.event;

import java.awt.event.MouseEvent;
import java.util.EventListener;

@Deprecated
public interface SwMouseDevice extends EventListener {

    void mousePressed(MouseEvent e);

    void mouseReleased(MouseEvent e);

    void mouseMoved(MouseEvent e);

    void mouseDragged(MouseEvent e);

    void mouseDoubleClicked(MouseEvent e);

    void mouseWheelMoved(MouseEvent e);
}
