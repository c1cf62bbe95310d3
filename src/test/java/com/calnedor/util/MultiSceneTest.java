package com.calnedor.util;

import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

/**
 * Needs a display: the scenes are AWT panels. Empty multi-scenes stand in for scenes.
 */
class MultiSceneTest {

    @Test
    void removingAnEarlierSceneKeepsTheSelectionOnTheSelectedScene() {
        MultiScene all = new MultiScene() {};
        MultiScene first = new MultiScene() {};
        MultiScene second = new MultiScene() {};
        all.add(first);
        all.add(second);
        all.select(1);

        // Removing first moves second from index 1 to index 0. The selection must follow the scene
        // rather than stay at index 1.
        all.remove(first);

        assertSame(second, all.getSelectedScene());
    }
}
