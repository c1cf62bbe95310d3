/*
 * Event for a change in a wheel's value. It holds a type code, either WHEEL_CHANGED or
 * WHEEL_DRAGGED, along with the values before and after the change, and passes the fixed id 2003
 * to the SwEvent constructor. SwWheelListener receives it through one callback per type.
 */
package com.calnedor.inventor.awt.event;

import com.calnedor.inventor.awt.SwEvent;

@Deprecated
public class SwWheelEvent extends SwEvent {

    /**
     * Holds one of the type constants declared below; the constructor stores whatever integer it
     * is given without checking it.
     */
    int type;
    float oldValue;
    float newValue;

    // Types of wheel events
    public static final int WHEEL_CHANGED = 0x0000;
    public static final int WHEEL_DRAGGED = 0x0001;

    public SwWheelEvent(Object source, int type, float oldValue, float newValue) {
        super(source, 2003);
        this.type = type;
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    /**
     * @return the oldValue
     */
    public float getOldValue() {
        return oldValue;
    }

    /**
     * @return the newValue
     */
    public float getNewValue() {
        return newValue;
    }

    /**
     * @return the type
     */
    public int getType() {
        return type;
    }
}
