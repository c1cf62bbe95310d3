package com.calnedor.awt.event;

import java.util.EventListener;

/**
 * The listener interface for receiving slider events.
 * The class that is interested in processing a slider event implements this interface, 
 * and the object created with that class is registered with a component using the
 * component's <code>addSliderListener</code> method. When the action of
 * interaction occurs, that object's appropriate
 * method is invoked.
 * 
 * @deprecated
 */
@Deprecated
public interface SliderListener extends EventListener {

	/**
	 * Called when the user starts to modify the slider.
	 *
	 * @param event the event
	 */
	public abstract void adjustmentStarted(SliderEvent event);

	/**
	 * Called when the user stops modify the slider.
	 *
	 * @param event the event
	 */
	public abstract void adjustmentEnded(SliderEvent event);

	/**
	 * Called when the slider value is modified during the user's
	 * interaction with the slider.
	 *
	 * @param event the event
	 */
	public abstract void adjustmentValueChanged(SliderEvent event);

}
