/*
 * Declares an AWT event type whose constructor passes source and id straight to AWTEvent, plus
 * four int constants from 2000 to 2003, just above AWTEvent.RESERVED_ID_MAX.
 */
package com.calnedor.inventor.awt;

import java.awt.AWTEvent;

@Deprecated
public class SwEvent extends AWTEvent {
	  public static final int LIGHT_EVENT_MASK = 2000;

	  public static final int TIMER_EVENT_MASK = 2001;
	  public static final int DELAY_EVENT_MASK = 2002;

	  public static final int WHEEL_EVENT_MASK = 2003;
	
	public SwEvent(Object source, int id) {
		super(source, id);
	}

}
