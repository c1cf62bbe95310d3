/*
 * Callbacks for wheel value changes, split into a plain change and a drag.
 */
package com.calnedor.inventor.awt.event;

import java.util.EventListener;

@Deprecated
public interface SwWheelListener extends EventListener {

    void wheelChanged(SwWheelEvent event);

    void wheelDragged(SwWheelEvent event);

}
