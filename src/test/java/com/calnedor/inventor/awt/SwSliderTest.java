/*
 * Checks that the slider and its text field stay in step: setValue writes a shortened value into
 * the field, typed text moves the slider without telling listeners, and an Enter press reports the
 * value. Each test gets a new slider whose listener records every reported value in heard, which
 * JUnit's per-method test instances keep empty at the start of each test.
 */
package com.calnedor.inventor.awt;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.calnedor.awt.event.SliderAdapter;
import com.calnedor.awt.event.SliderEvent;

import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.TextEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Needs a display: AWT labels and text fields cannot be made headless.
 */
class SwSliderTest {

    private SwSlider slider;
    private TextField field;
    private final List<Float> heard = new ArrayList<>();

    @BeforeEach
    void setUp() {
        slider = new SwSlider(60);
        // The cast assumes that the slider's third child component is its text field.
        field = (TextField) slider.getComponent(2);
        slider.addSliderListener(new SliderAdapter() {
            @Override
            public void adjustmentValueChanged(SliderEvent e) {
                heard.add(e.getSliderValue());
            }
        });
    }

    private void type(String text) {
        field.setText(text);
        // Dispatching the event runs the field's text listeners synchronously, so the assertions
        // see the result without waiting on the AWT event queue.
        field.dispatchEvent(new TextEvent(field, TextEvent.TEXT_VALUE_CHANGED));
    }

    private void enter(String text) {
        field.setText(text);
        // AWT fires an action event on a text field when Enter is pressed; here the event carries
        // the text as its command.
        field.dispatchEvent(new ActionEvent(field, ActionEvent.ACTION_PERFORMED, text));
    }

    @Test
    void aValueOfTheSliderIsShownInTheFieldCutToFourCharacters() {
        slider.setValue(0.123456f);

        // Only the field is shortened: 0.123456 shows as its first four characters, while the
        // listener still gets the full value.
        assertEquals("0.12", field.getText());
        assertEquals(List.of(0.123456f), heard);
    }

    @Test
    void typingMovesTheSliderQuietlyAndEnterReportsIt() {
        type("0.5");
        assertEquals(0.5f, slider.getValue());
        assertEquals(List.of(), heard);

        enter("0.75");
        assertEquals(0.75f, slider.getValue());
        assertEquals(List.of(0.75f), heard);
    }

    @Test
    void anEntryOutOfRangeIsClampedAndTheFieldShowsTheClampedValue() {
        enter("7");

        assertEquals(1f, slider.getValue());
        assertEquals("1.0", field.getText());
    }

    @Test
    void anEntryThatIsNoNumberGivesTheFieldTheSlidersValueBack() {
        slider.setValue(0.25f);
        enter("abc");

        assertEquals(0.25f, slider.getValue());
        assertEquals("0.25", field.getText());
    }

    @Test
    void clearingTheFieldAndTypingANewNumberIsLeftToTheUserUntilItIsANumber() {
        slider.setValue(0.123456f);
        type("");
        assertEquals("", field.getText());
        type(".");
        assertEquals(".", field.getText());
        type(".5");

        assertEquals(0.5f, slider.getValue());
        assertEquals(".5", field.getText());
    }
}
