/*
 * Drives the wheel with synthetic mouse events and direct setters, and records every listener
 * callback as text in heard to check both values and their order. During a drag each move is
 * reported through wheelDragged, measured from the value at the press. On release, wheelChanged
 * fires only if the value differs from that starting value. Equal lower and upper bounds, or a
 * zero angle range, leave the value unclamped.
 */
package com.calnedor.inventor.awt;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.calnedor.inventor.awt.event.SwWheelEvent;
import com.calnedor.inventor.awt.event.SwWheelListener;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class SwWheelTest {

    private final List<String> heard = new ArrayList<>();

    private final SwWheelListener recorder = new SwWheelListener() {
        @Override
        public void wheelChanged(SwWheelEvent e) {
            heard.add("changed " + e.getOldValue() + "->" + e.getNewValue());
        }

        @Override
        public void wheelDragged(SwWheelEvent e) {
            heard.add("dragged " + e.getOldValue() + "->" + e.getNewValue());
        }
    };

    private static void mouse(SwWheel wheel, int id, int x) {
        // Each event is at height 10 with one click and button 1, so only x varies between calls;
        // the press fixes the point the drag is measured from.
        wheel.dispatchEvent(new MouseEvent(wheel, id, 0L, 0, x, 10, 1, false, MouseEvent.BUTTON1));
    }

    @Test
    void draggingTheWheelTurnsItsValueAndReportsTheChangeOnRelease() {
        // Bounds 0..100 over 150 degrees and 120 pixels: 12 pixels are 10 units.
        SwWheel wheel = new SwWheel(0, 100, 150, 20);
        wheel.addWheelListener(recorder);

        mouse(wheel, MouseEvent.MOUSE_PRESSED, 50);
        mouse(wheel, MouseEvent.MOUSE_DRAGGED, 62);
        mouse(wheel, MouseEvent.MOUSE_RELEASED, 62);

        // The press at x 50 and the drag to 62 cover 12 pixels, so the wheel that starts at 20
        // reaches 30.
        assertEquals(List.of("dragged 20.0->30.0", "changed 20.0->30.0"), heard);
    }

    @Test
    void aDragThatEndsWhereItBeganReportsNoChange() {
        SwWheel wheel = new SwWheel(0, 100, 150, 20);
        wheel.addWheelListener(recorder);

        mouse(wheel, MouseEvent.MOUSE_PRESSED, 50);
        mouse(wheel, MouseEvent.MOUSE_DRAGGED, 62);
        mouse(wheel, MouseEvent.MOUSE_DRAGGED, 50);
        mouse(wheel, MouseEvent.MOUSE_RELEASED, 50);

        // Both drag events are measured from the press value of 20. The release lands back at 20,
        // so no changed event is fired.
        assertEquals(List.of("dragged 20.0->30.0", "dragged 20.0->20.0"), heard);
    }

    @Test
    void aDragWithNoMovementOrInOnePixelStepsTurnsTheWheelOnlyByThePixelsMoved() {
        SwWheel wheel = new SwWheel(0, 100, 150, 20);

        mouse(wheel, MouseEvent.MOUSE_PRESSED, 50);
        mouse(wheel, MouseEvent.MOUSE_DRAGGED, 50);
        assertEquals(20f, wheel.getValue());

        // Twelve one-pixel steps add up in float arithmetic, so the total matches 30 only within a
        // tolerance.
        for (int x = 51; x <= 62; x++) mouse(wheel, MouseEvent.MOUSE_DRAGGED, x);
        assertEquals(30f, wheel.getValue(), 1e-4f);
    }

    @Test
    void aBoundedWheelClampsItsValueAndReportsOnlyRealChanges() {
        SwWheel wheel = new SwWheel(0, 100, 150, 20);
        wheel.addWheelListener(recorder);

        wheel.setValue(150);
        wheel.setValue(100);
        wheel.setValue(5, false);
        wheel.setToHomePosition();

        // 150 is clamped to 100, and the later setValue(100) changes nothing. The quiet
        // setValue(5, false) is also not reported, so the home position is reported as a change
        // from 5 to 50.
        assertEquals(List.of("changed 20.0->100.0", "changed 5.0->50.0"), heard);
    }

    @Test
    void anInfiniteWheelIsNotClamped() {
        SwWheel wheel = new SwWheel(0, 0, 150, 20);

        wheel.setValue(1000);

        assertEquals(1000f, wheel.getValue());
    }

    @Test
    void aWheelWithNoAngleRangeStaysInfiniteWhenItsBoundsAreSet() {
        // 240 units per turn over 150 degrees and 120 pixels: 12 pixels are 10 units.
        SwWheel wheel = new SwWheel(0, 0, 0, 20);
        wheel.setUpperBound(100);

        mouse(wheel, MouseEvent.MOUSE_PRESSED, 50);
        mouse(wheel, MouseEvent.MOUSE_DRAGGED, 62);

        assertEquals(30f, wheel.getValue(), 1e-4f);
    }

    @Test
    void aWheelWithNoAngleRangeAndBoundsInReverseOrderIsInfinite() {
        SwWheel wheel = new SwWheel(100, 0, 0, 20);

        mouse(wheel, MouseEvent.MOUSE_PRESSED, 50);
        mouse(wheel, MouseEvent.MOUSE_DRAGGED, 62);

        assertEquals(30f, wheel.getValue(), 1e-4f);
    }

    @Test
    void removingAListenerRemovesEveryCopyOfIt() {
        SwWheel wheel = new SwWheel();
        wheel.addWheelListener(recorder);
        // Adding the same listener twice makes it hear each change twice.
        wheel.addWheelListener(recorder);
        wheel.setValue(10);
        wheel.removeWheelListener(recorder);
        wheel.setValue(20);

        assertEquals(List.of("changed 0.0->10.0", "changed 0.0->10.0"), heard);
    }
}
