package com.calnedor.inventor.awt;

import static org.junit.jupiter.api.Assertions.assertSame;

import com.calnedor.util.MultiScene;

import org.junit.jupiter.api.Test;

/**
 * Needs a display: the scenes are AWT panels. Empty multi-scenes stand in for scenes.
 */
class SwMultiSceneTest {

    @Test
    void theFirstSwSceneIsFoundBehindAPlainScene() {
        SwMultiScene all = new SwMultiScene();
        // An anonymous MultiScene is not a SwMultiScene, so swSceneAt(0) passes over it to the
        // first SwMultiScene.
        MultiScene plain = new MultiScene() {};
        SwMultiScene sw = new SwMultiScene();
        all.add(plain);
        all.add(sw);

        assertSame(sw, all.swSceneAt(0));
    }
}
