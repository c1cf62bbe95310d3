package com.calnedor.awt.event;

import com.calnedor.awt.Slider;

import java.awt.AWTEvent;

/**
 * The event is dispatched by the Slider to all listeners when the Slider is interacted with.
 * Use the <code>SliderAdapter</code> to listen to this event.
 *  
 * @deprecated
 */
@Deprecated
public class SliderEvent extends AWTEvent {
	/**
	 * Event ids for the three listener callbacks; they are passed to AWTEvent as the event id and
	 * must stay distinct from each other.
	 */
	public final static int ADJUSTMENT_STARTED = 2000;
	public final static int ADJUSTMENT_ENDED = 2001;
	public final static int ADJUSTMENT_VALUE_CHANGED = 2002;
	
	private float value;

	/**
	 * The value is captured once at construction, so listeners see the slider value at the time
	 * the event was created.
	 */
	public SliderEvent(Slider source, int id, float value) {
		super(source, id);
		this.value = value;
	}
	
	/**
	 * @return float
	 */
	public float getSliderValue() {
		return this.value;
	}

}
