/*
 * Checks a slider over 0 to 100 that starts at 0. Pointer positions map to values over a track
 * with 5-pixel margins, and values outside the range are clamped. Events reach listeners only
 * while the slider is enabled and notification is on. The Recorder writes each event kind with its
 * value into a shared list, so each test compares the whole sequence that listeners heard.
 */
package com.calnedor.awt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calnedor.awt.event.SliderAdapter;
import com.calnedor.awt.event.SliderEvent;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TriangleSliderTest {

    private TriangleSlider slider;
    private final List<String> heard = new ArrayList<>();

    private class Recorder extends SliderAdapter {
        @Override
        public void adjustmentStarted(SliderEvent e) {
            heard.add("started " + e.getSliderValue());
        }

        @Override
        public void adjustmentEnded(SliderEvent e) {
            heard.add("ended " + e.getSliderValue());
        }

        @Override
        public void adjustmentValueChanged(SliderEvent e) {
            heard.add("changed " + e.getSliderValue());
        }
    }

    @BeforeEach
    void setUp() {
        slider = new TriangleSlider(0f, 0f, 100f);
        slider.addSliderListener(new Recorder());
    }

    private void mouse(int id, int x) {
        // These are left-button events at y = 10 with a click count of one; only x changes between
        // calls.
        slider.dispatchEvent(new MouseEvent(slider, id, 0L, 0, x, 10, 1, false, MouseEvent.BUTTON1));
    }

    @Test
    void draggingTheSliderReportsTheValuesUnderThePointer() {
        // 110 pixels wide with 5-pixel margins: x 55 is the middle of 0..100.
        slider.setSize(110, 25);
        mouse(MouseEvent.MOUSE_PRESSED, 55);
        // x 30 maps to (30 - 5) / 100 * 100 = 25.
        mouse(MouseEvent.MOUSE_DRAGGED, 30);
        // x 300 is past the track, so the value clamps to 100; the release reports only the end,
        // with no further change event.
        mouse(MouseEvent.MOUSE_RELEASED, 300);

        assertEquals(List.of("started 50.0", "changed 50.0", "changed 25.0", "ended 100.0"), heard);
        assertEquals(100f, slider.getValue());
    }

    @Test
    void aValueInRangeIsTakenAndReportedUnlessNotifyIsOff() {
        assertTrue(slider.setValue(42f));
        assertTrue(slider.setValue(10f, false));

        assertEquals(10f, slider.getValue());
        assertEquals(List.of("changed 42.0"), heard);
    }

    @Test
    void aValueOutOfRangeIsClampedSilently() {
        // false marks a clamped value, and clamping sends no event.
        assertFalse(slider.setValue(150f));
        assertEquals(100f, slider.getValue());
        assertFalse(slider.setValue(-3f));
        assertEquals(0f, slider.getValue());

        assertEquals(List.of(), heard);
    }

    @Test
    void aDisabledSliderTakesValuesButTellsNoOne() {
        slider.setEnabled(false);
        slider.setSize(110, 25);

        assertTrue(slider.setValue(20f));
        // A press on a disabled slider neither changes the value nor starts an adjustment.
        mouse(MouseEvent.MOUSE_PRESSED, 55);

        assertEquals(20f, slider.getValue());
        assertEquals(List.of(), heard);
    }

    @Test
    void aListenerIsCalledOnceAndNoMoreOnceRemoved() {
        Recorder twice = new Recorder();
        slider.addSliderListener(twice);
        // The second add is ignored. Value 1 reaches the setUp recorder and this one, once each,
        // and after removal only the setUp recorder hears value 2.
        slider.addSliderListener(twice);
        slider.setValue(1f);
        slider.removeSliderListener(twice);
        slider.setValue(2f);

        assertEquals(List.of("changed 1.0", "changed 1.0", "changed 2.0"), heard);
    }
}
