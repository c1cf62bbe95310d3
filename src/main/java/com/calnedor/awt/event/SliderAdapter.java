package com.calnedor.awt.event;

/**
 * An adapter class for receiving Slider events.
 * The methods in this class are empty; extend it and override only the methods of interest.
 *
 * @deprecated
 *
 */
@Deprecated
public class SliderAdapter implements SliderListener {

	/* (non-Javadoc)
	 * @see com.calnedor.awt.event.SliderListener#adjustmentStarted(com.calnedor.awt.event.SliderEvent)
	 */
	@Override
	public void adjustmentStarted(SliderEvent event) {
	}

	/* (non-Javadoc)
	 * @see com.calnedor.awt.event.SliderListener#adjustmentEnded(com.calnedor.awt.event.SliderEvent)
	 */
	@Override
	public void adjustmentEnded(SliderEvent event) {
	}

	/* (non-Javadoc)
	 * @see com.calnedor.awt.event.SliderListener#adjustmentValueChanged(com.calnedor.awt.event.SliderEvent)
	 */
	@Override
	public void adjustmentValueChanged(SliderEvent event) {
	}

}
