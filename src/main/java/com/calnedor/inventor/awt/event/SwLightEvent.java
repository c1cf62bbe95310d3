/*
 * Event that holds an integer light type code and passes the fixed id 2000 to the SwEvent
 * constructor; SwLightListener is the interface that receives it.
 */
package com.calnedor.inventor.awt.event;

import com.calnedor.inventor.awt.SwEvent;

@Deprecated
public class SwLightEvent extends SwEvent {

    int type;

    public static final int REGULAR_LIGHT_MASK = 0x0000;

    public SwLightEvent(Object source, int type) {
        super(source, 2000);
        this.type = type;
    }

}
