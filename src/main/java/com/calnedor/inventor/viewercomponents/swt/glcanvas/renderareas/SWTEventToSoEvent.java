/*
 * Turns the mouse and keyboard events SWT reports on a control into the toolkit's event objects.
 * Each public factory picks a button state or event source and passes it to one private builder
 * for its event kind. Every builder first sets the time and the Shift, Ctrl and Alt flags through
 * setCommon. Mouse builders then set the position through setPosition, while key events get the
 * origin instead. Last comes the part for that kind: button, event source, wheel delta or key. The
 * control is read only for its height, taken when each event is converted.
 */
package com.calnedor.inventor.viewercomponents.swt.glcanvas.renderareas;

import com.calnedor.inventor.SbTime;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.SoPreferences;
import com.calnedor.inventor.events.SoButtonEvent;
import com.calnedor.inventor.events.SoEvent;
import com.calnedor.inventor.events.SoKeyboardEvent;
import com.calnedor.inventor.events.SoLocation2Event;
import com.calnedor.inventor.events.SoMouseButtonEvent;
import com.calnedor.inventor.events.SoMouseWheelEvent;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.widgets.Control;

/**
 * Converts the SWT events of a render area into the toolkit's events. The vertical coordinate is
 * flipped with the control's height, since the toolkit's origin is the bottom left corner.
 */
public class SWTEventToSoEvent {

    /**
     * Only static conversions are offered, so no instance is ever made.
     */
    private SWTEventToSoEvent() {
    }

    /**
     * The three button factories differ only in the state given to buttonEvent, so a double click
     * becomes a single DBCLK event.
     */
    public static SoMouseButtonEvent getMousePressEvent(MouseEvent e, Control source) {
        return buttonEvent(e, source, SoButtonEvent.States.DOWN);
    }

    public static SoMouseButtonEvent getMouseReleaseEvent(MouseEvent e, Control source) {
        return buttonEvent(e, source, SoButtonEvent.States.UP);
    }

    public static SoMouseButtonEvent getMouseDoubleClickEvent(MouseEvent e, Control source) {
        return buttonEvent(e, source, SoButtonEvent.States.DBCLK);
    }

    /**
     * Move, enter and leave share locationEvent and differ only in the event source they record.
     */
    public static SoLocation2Event getMouseMoveEvent(MouseEvent e, Control source) {
        return locationEvent(e, source, SoLocation2Event.EventSources.MOUSE_MOVE);
    }

    public static SoLocation2Event getMouseEnterEvent(MouseEvent e, Control source) {
        return locationEvent(e, source, SoLocation2Event.EventSources.MOUSE_ENTER);
    }

    public static SoLocation2Event getMouseLeaveEvent(MouseEvent e, Control source) {
        return locationEvent(e, source, SoLocation2Event.EventSources.MOUSE_LEAVE);
    }

    /**
     * SWT counts scrolled lines, positive upward; each notch gives OIV_WHEEL_DELTA, 120 by
     * default, with the sign of the scroll.
     */
    public static SoMouseWheelEvent getMouseWheelEvent(MouseEvent e, Control source) {
        SoMouseWheelEvent event = new SoMouseWheelEvent();
        setCommon(event, e.time, e.stateMask);
        setPosition(event, e, source);
        // Only the sign of count is kept. With the default, scrolling 3 lines up gives +120, 3
        // lines down gives -120, and a count of 0 gives a delta of 0.
        event.setDelta(Integer.signum(e.count) * SoPreferences.getInteger("OIV_WHEEL_DELTA", 120));
        return event;
    }

    public static SoKeyboardEvent getKeyPressEvent(KeyEvent e, Control source) {
        return keyEvent(e, source, SoButtonEvent.States.DOWN);
    }

    public static SoKeyboardEvent getKeyReleaseEvent(KeyEvent e, Control source) {
        return keyEvent(e, source, SoButtonEvent.States.UP);
    }

    private static SoMouseButtonEvent buttonEvent(MouseEvent e, Control source, SoButtonEvent.States state) {
        SoMouseButtonEvent event = new SoMouseButtonEvent();
        setCommon(event, e.time, e.stateMask);
        setPosition(event, e, source);
        SoMouseButtonEvent.Buttons button;
        // SWT numbers the left, middle and right buttons 1, 2 and 3. Any other number, such as 4
        // or 5 from extra buttons, is reported as ANY.
        switch (e.button) {
        case 1:
            button = SoMouseButtonEvent.Buttons.BUTTON1;
            break;
        case 2:
            button = SoMouseButtonEvent.Buttons.BUTTON2;
            break;
        case 3:
            button = SoMouseButtonEvent.Buttons.BUTTON3;
            break;
        default:
            button = SoMouseButtonEvent.Buttons.ANY;
        }
        event.setButton(button);
        event.setState(state);
        return event;
    }

    private static SoLocation2Event locationEvent(MouseEvent e, Control source, SoLocation2Event.EventSources eventSource) {
        SoLocation2Event event = new SoLocation2Event();
        setCommon(event, e.time, e.stateMask);
        setPosition(event, e, source);
        event.setEventSource(eventSource);
        return event;
    }

    /**
     * Keyboard events carry no position.
     */
    private static SoKeyboardEvent keyEvent(KeyEvent e, Control source, SoButtonEvent.States state) {
        SoKeyboardEvent event = new SoKeyboardEvent();
        setCommon(event, e.time, e.stateMask);
        event.setPosition(new SbVec2f(0, 0));
        event.setKey(getKey(e.keyCode));
        event.setState(state);
        return event;
    }

    /**
     * With a height of 400, SWT's y 0 becomes 399 and y 399 becomes 0.
     */
    private static void setPosition(SoEvent event, MouseEvent e, Control source) {
        // x is used as it is. The height is read on each call, so events after a resize use the
        // new size.
        event.setPosition(new SbVec2f(e.x, source.getSize().y - 1 - e.y));
    }

    /**
     * SWT's time is an unsigned count of milliseconds, split here into seconds and microseconds.
     */
    private static void setCommon(SoEvent event, int time, int stateMask) {
        // The mask reads the signed int as unsigned: a time of -1 becomes 4294967295 ms instead of
        // a negative count.
        long when = time & 0xFFFFFFFFL;
        // For a time of 1234567 ms this gives 1234 seconds and 567000 microseconds.
        event.setTime(new SbTime(when / 1000, 1000 * (when % 1000)));
        // Each flag is tested against its own bit, so any mix of Shift, Ctrl and Alt can be
        // reported at once.
        event.setShiftDown((stateMask & SWT.SHIFT) != 0);
        event.setCtrlDown((stateMask & SWT.CTRL) != 0);
        event.setAltDown((stateMask & SWT.ALT) != 0);
    }

    /**
     * Letters and digits come as their lower case characters; a key with no counterpart gives ANY.
     */
    static SoKeyboardEvent.Keys getKey(int keyCode) {
        // SWT gives letters their lower case code, so 'q' becomes the name "Q" and the constant of
        // that name. An upper case code such as 'Q' matches no branch and gives ANY.
        if (keyCode >= 'a' && keyCode <= 'z')
            return SoKeyboardEvent.Keys.valueOf(String.valueOf((char) Character.toUpperCase(keyCode)));
        // For example, '7' gives the name "NUMBER_7".
        if (keyCode >= '0' && keyCode <= '9')
            return SoKeyboardEvent.Keys.valueOf("NUMBER_" + (char) keyCode);
        // The range test and the offset treat F1 to F12 as consecutive codes, so F5 gives "F5".
        if (keyCode >= SWT.F1 && keyCode <= SWT.F12)
            return SoKeyboardEvent.Keys.valueOf("F" + (keyCode - SWT.F1 + 1));
        // The keypad digits are treated the same way, so KEYPAD_3 gives "PAD_3".
        if (keyCode >= SWT.KEYPAD_0 && keyCode <= SWT.KEYPAD_9)
            return SoKeyboardEvent.Keys.valueOf("PAD_" + (keyCode - SWT.KEYPAD_0));
        switch (keyCode) {
        // Only the key code is passed in, so the side of a modifier can't be told here. Shift,
        // Ctrl, Alt and Command each map to the left key.
        case SWT.SHIFT: return SoKeyboardEvent.Keys.LEFT_SHIFT;
        case SWT.CTRL: return SoKeyboardEvent.Keys.LEFT_CONTROL;
        case SWT.ALT: return SoKeyboardEvent.Keys.LEFT_ALT;
        case SWT.COMMAND: return SoKeyboardEvent.Keys.LEFT_META;
        case SWT.HOME: return SoKeyboardEvent.Keys.HOME;
        case SWT.END: return SoKeyboardEvent.Keys.END;
        case SWT.ARROW_LEFT: return SoKeyboardEvent.Keys.LEFT_ARROW;
        case SWT.ARROW_UP: return SoKeyboardEvent.Keys.UP_ARROW;
        case SWT.ARROW_RIGHT: return SoKeyboardEvent.Keys.RIGHT_ARROW;
        case SWT.ARROW_DOWN: return SoKeyboardEvent.Keys.DOWN_ARROW;
        case SWT.PAGE_UP: return SoKeyboardEvent.Keys.PAGE_UP;
        case SWT.PAGE_DOWN: return SoKeyboardEvent.Keys.PAGE_DOWN;
        case SWT.INSERT: return SoKeyboardEvent.Keys.INSERT;
        case SWT.KEYPAD_CR: return SoKeyboardEvent.Keys.PAD_ENTER;
        case SWT.KEYPAD_ADD: return SoKeyboardEvent.Keys.PAD_ADD;
        case SWT.KEYPAD_SUBTRACT: return SoKeyboardEvent.Keys.PAD_SUBTRACT;
        case SWT.KEYPAD_MULTIPLY: return SoKeyboardEvent.Keys.PAD_MULTIPLY;
        case SWT.KEYPAD_DIVIDE: return SoKeyboardEvent.Keys.PAD_DIVIDE;
        case SWT.KEYPAD_DECIMAL: return SoKeyboardEvent.Keys.PAD_PERIOD;
        case SWT.PAUSE: return SoKeyboardEvent.Keys.PAUSE;
        case SWT.SCROLL_LOCK: return SoKeyboardEvent.Keys.SCROLL_LOCK;
        case SWT.NUM_LOCK: return SoKeyboardEvent.Keys.NUM_LOCK;
        case SWT.CAPS_LOCK: return SoKeyboardEvent.Keys.CAPS_LOCK;
        case SWT.PRINT_SCREEN: return SoKeyboardEvent.Keys.PRINT;
        case SWT.BS: return SoKeyboardEvent.Keys.BACKSPACE;
        case SWT.TAB: return SoKeyboardEvent.Keys.TAB;
        case SWT.CR: return SoKeyboardEvent.Keys.RETURN;
        case SWT.ESC: return SoKeyboardEvent.Keys.ESCAPE;
        case SWT.DEL: return SoKeyboardEvent.Keys.KEY_DELETE;
        // Punctuation arrives as its own character code and is matched directly against that
        // character.
        case ' ': return SoKeyboardEvent.Keys.SPACE;
        case '\'': return SoKeyboardEvent.Keys.APOSTROPHE;
        case ',': return SoKeyboardEvent.Keys.COMMA;
        case '-': return SoKeyboardEvent.Keys.MINUS;
        case '.': return SoKeyboardEvent.Keys.PERIOD;
        case '/': return SoKeyboardEvent.Keys.SLASH;
        case ';': return SoKeyboardEvent.Keys.SEMICOLON;
        case '=': return SoKeyboardEvent.Keys.EQUAL;
        case '[': return SoKeyboardEvent.Keys.BRACKETLEFT;
        case '\\': return SoKeyboardEvent.Keys.BACKSLASH;
        case ']': return SoKeyboardEvent.Keys.BRACKETRIGHT;
        case '`': return SoKeyboardEvent.Keys.GRAVE;
        default: return SoKeyboardEvent.Keys.ANY;
        }
    }
}
