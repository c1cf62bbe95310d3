package com.calnedor.awt;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.Canvas;
import java.awt.Container;
import java.awt.MenuItem;

import org.junit.jupiter.api.Test;

/**
 * Needs a display: AWT labels and menus cannot be made headless.
 */
class PanelMenuTest {

    private static String[] labels(PanelMenu menu) {
        String[] labels = new String[menu.getItemCount()];
        for (int i = 0; i < labels.length; i++)
            labels[i] = menu.getItem(i).getLabel();
        return labels;
    }

    @Test
    void aMenuKeepsItsItemsInTheOrderGiven() {
        PanelMenu menu = new PanelMenu("File");
        MenuItem save = new MenuItem("Save");
        menu.add("Open");
        menu.add(save);
        menu.insert("New", 0);
        menu.insertSeparator(1);
        menu.add("Quit");
        menu.remove(save);
        menu.remove(3);

        assertArrayEquals(new String[] { "New", "-", "Open" }, labels(menu));
    }

    @Test
    void aMenuBarTakesMenusInOrderAndNothingElse() {
        PanelMenuBar bar = new PanelMenuBar();
        PanelMenu file = new PanelMenu("File");
        PanelMenu edit = new PanelMenu("Edit");
        bar.add(file);
        bar.add(edit);

        Container menus = (Container) bar.getComponent(0);
        assertEquals(2, menus.getComponentCount());
        assertSame(file, menus.getComponent(0));
        assertSame(edit, menus.getComponent(1));
        assertThrows(IllegalArgumentException.class, () -> bar.add(new Canvas()));
    }
}
