package com.calnedor.inventor.awt.event;

import com.calnedor.inventor.awt.SwActiveArea;

import java.awt.event.MouseEvent;

/**
 * The mouse device of the active areas. Outside viewing, or without a camera, the mouse belongs to
 * the scene: the event is consumed here, so the area's navigation that subclasses add after
 * calling these methods skips it.
 */
@Deprecated
public class SwActiveAreaMouse implements SwMouseDevice {

    public void mousePressed(MouseEvent e) {
        consumeUnlessViewing(e);
    }

    public void mouseReleased(MouseEvent e) {
        consumeUnlessViewing(e);
    }

    public void mouseMoved(MouseEvent e) {
        consumeUnlessViewing(e);
    }

    public void mouseDragged(MouseEvent e) {
        consumeUnlessViewing(e);
    }

    public void mouseDoubleClicked(MouseEvent e) {
        consumeUnlessViewing(e);
    }

    public void mouseWheelMoved(MouseEvent e) {
        consumeUnlessViewing(e);
    }

    /**
     * The source must be an SwActiveArea, or the cast throws ClassCastException before anything is
     * consumed. All six handlers share this one test, so presses, drags and wheel turns are
     * treated alike.
     */
    private static void consumeUnlessViewing(MouseEvent e) {
        SwActiveArea area = (SwActiveArea) e.getSource();
        if (!area.isViewing() || area.getCamera() == null)
            e.consume();
    }
}
