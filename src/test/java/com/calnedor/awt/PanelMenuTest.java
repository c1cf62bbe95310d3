/*
 * Checks that a panel menu bar keeps its menus, in the order they were added, inside the container
 * that is its first child, and refuses any other component with IllegalArgumentException.
 */
package com.calnedor.awt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.Canvas;
import java.awt.Container;

import org.junit.jupiter.api.Test;

/**
 * Needs a display: AWT labels and menus cannot be made headless.
 */
class PanelMenuTest {

    @Test
    void aMenuBarTakesMenusInOrderAndNothingElse() {
        PanelMenuBar bar = new PanelMenuBar();
        PanelMenu file = new PanelMenu("File");
        PanelMenu edit = new PanelMenu("Edit");
        bar.add(file);
        bar.add(edit);

        // The menus are children of this inner container, not of the bar itself.
        Container menus = (Container) bar.getComponent(0);
        assertEquals(2, menus.getComponentCount());
        assertSame(file, menus.getComponent(0));
        assertSame(edit, menus.getComponent(1));
        assertThrows(IllegalArgumentException.class, () -> bar.add(new Canvas()));
    }
}
