/*
 * Checks that clicking the thumbwheel's home button, the second child of its first child
 * container, moves the wheel from 90 back to 40.
 */
package com.calnedor.inventor.awt;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Button;
import java.awt.Container;
import java.awt.event.MouseEvent;

import org.junit.jupiter.api.Test;

/**
 * Needs a display: an AWT Button cannot be made headless.
 */
class SwThumbwheelTest {

    @Test
    void theHomeButtonBringsTheWheelBackHome() {
        SwWheel wheel = new SwWheel(0, 100, 150, 20, 40);
        SwThumbwheel thumbwheel = new SwThumbwheel(wheel, true);
        wheel.setValue(90);

        Button home = (Button) ((Container) thumbwheel.getComponent(0)).getComponent(1);
        home.dispatchEvent(new MouseEvent(home, MouseEvent.MOUSE_CLICKED, 0L, 0, 1, 1, 1, false, MouseEvent.BUTTON1));

        assertEquals(40f, wheel.getValue());
    }
}
