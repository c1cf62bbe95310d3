package com.calnedor.awt;

import com.calnedor.awt.event.SliderEvent;
import com.calnedor.awt.event.SliderListener;

import java.awt.AWTEvent;
import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The base Slider class implements all the necessary methods and calls to
 * AWT events to register objects with SliderEvents.
 * 
 */
@Deprecated
public abstract class Slider extends Canvas
{

	Vector	listeners;

	private float	value;
	private float	min;
	private float	max;

	private boolean	horizontal;

	public Slider(float pos, float min, float max, boolean horizontal)
	{
		super();
		value = pos;
		this.horizontal = horizontal;
		this.min = min;
		this.max = max;
		// Swaps min and max without a temporary when given in reverse, e.g. min 10, max 2 gives
		// min 2, max 10.
		if (this.min > this.max)
		{
			this.min = this.max - this.min;
			this.max -= this.min;
			this.min += this.max;
		}
		// An empty range is widened slightly so getPosition never divides by zero.
		if (this.min == this.max)
			this.max += 1e-06f;
		if (value > this.max)
			value = this.max;
		else if (value < this.min)
			value = this.min;

		listeners = new Vector();
	}

	public Dimension getPreferredSize()
	{
		return (this.isHorizontal()) ? new Dimension(110, 25) : new Dimension(25, 110);
	}

	/**
	 * Sets the value of this Slider
	 * 
	 * @param pos
	 *            The value this slider will take on
	 * 
	 * @return <b>true</b> if the new value is within range, <p><b>false</b>
	 *         otherwise (the new position is bounded by the range)
	 */
	public synchronized boolean setValue(float pos)
	{
		return setValue(pos, true);
	}

	/**
	 * Sets the value of this Slider and notifies any Listeners of a change in
	 * value if <em>notify</em> is <em>true</em>
	 * 
	 * @param pos
	 *            The value this slider will take on
	 * @param notify
	 *            If <em>true</em>, this Slider will notify any listeners
	 *            registered with a change
	 * 
	 * @return <b>true</b> if the new value is within range, <p><b>false</b>
	 *         otherwise (the new position is bounded by the range)
	 */
	public synchronized boolean setValue(float pos, boolean notify)
	{
		boolean ret = setPosition(pos);
		// Listeners are told only when pos was inside the range; a clamped value is stored
		// silently.
		if (ret && notify)
			valueChangeAdjustment(value);
		return ret;
	}

	/**
	 * Returns the current value of this slider
	 */
	public float getValue()
	{
		return value;
	}

	/**
	 * Returns <em>true</em> if the slider is horizontally oriented
	 */
	public boolean isHorizontal()
	{
		return horizontal;
	}

	/**
	 * Updates the maximum value of this slider
	 * 
	 * @param max
	 *            The new maximum value
	 */
	public void setMaximum(float max)
	{
		// A bound that would not leave max above min is ignored, but value is not re-clamped to
		// the new range.
		if (max > min)
			this.max = max;
	}

	/**
	 * Updates the minimum value of this slider
	 * 
	 * @param min
	 *            The new minimum value
	 */
	public void setMinimum(float min)
	{
		if (min < max)
			this.min = min;
	}

	/**
	 * @return The maximum value of this slider
	 */
	public float getMaximum()
	{
		return max;
	}

	/*
	 * Returns the minimum value of this slider
	 */
	public float getMinimum()
	{
		return min;
	}

	protected boolean setPosition(float pos)
	{
		// Out-of-range input is clamped to the nearest bound and reported as false, e.g. range 0
		// to 100 with pos 150 stores 100.
		if (pos <= max && pos >= min)
		{
			value = pos;
			// No redraw happens until the first paint, since drawing before the component is shown
			// has no graphics to use.
			if (doRedraw)
				redraw();
			return true;
		}
		else if (pos < min)
			value = min;
		else if (pos > max)
			value = max;
		if (doRedraw)
			redraw();
		return false;
	}

	/**
	 * A method that is used to signal that this component is to update itself
	 * on a redraw from other awt methods such as an AWT repaint event.
	 */
	protected void redraw()
	{}

	private boolean	doRedraw	= false;

	public void paint(Graphics g)
	{
		super.paint(g);
		doRedraw = true;
	}

	/**
	 * Returns the position on the slider in decimal percent
	 */
	protected float getPosition()
	{
		// Fraction of the range from 0 to 1, e.g. value 25 in 0 to 100 gives 0.25.
		return (value - min) / (max - min);
	}

	private void startAdjustment(float newValue)
	{
		// dispatchEvent delivers synchronously through processEvent to processSliderEvent below.
		this.dispatchEvent(new SliderEvent(this, SliderEvent.ADJUSTMENT_STARTED, newValue));
	}

	private void endAdjustment(float newValue)
	{
		this.dispatchEvent(new SliderEvent(this, SliderEvent.ADJUSTMENT_ENDED, newValue));
	}

	private void valueChangeAdjustment(float newValue)
	{
		this.dispatchEvent(new SliderEvent(this, SliderEvent.ADJUSTMENT_VALUE_CHANGED, newValue));
	}

	/**
	 * Registers the specified SliderListener with this component to receive notifications of
	 * SliderEvents.
	 */
	public void addSliderListener(SliderListener listener)
	{
		if (listener == null)
			return;
		if (!listeners.contains(listener))
			listeners.addElement(listener);
	}

	/**
	 * This method removes the specified listener from this object.
	 * 
	 * @param listener
	 *            The specified SliderListener to remove.
	 */
	public void removeSliderListener(SliderListener listener)
	{
		if (listener == null)
			return;
		if (listeners.contains(listener))
			listeners.removeElement(listener);
	}

	/**
	 * Overridden to provide processing of Slider Events
	 */
	protected void processEvent(AWTEvent e)
	{
		if (e instanceof SliderEvent)
		{
			processSliderEvent((SliderEvent) e);
		}
		else
		{
			super.processEvent(e);
		}
	}

	/**
	 * Processes a SliderEvent by calling the appropriate listener methods
	 * registered to listen to it
	 */
	protected void processSliderEvent(SliderEvent s)
	{
		// A disabled slider drops its events, so listeners hear nothing.
		if (!isEnabled())
			return;
		Enumeration e = listeners.elements();
		while (e.hasMoreElements())
		{
			SliderListener listener = (SliderListener) e.nextElement();
			switch (s.getID())
			{
			case SliderEvent.ADJUSTMENT_STARTED:
				listener.adjustmentStarted(s);
				break;
			case SliderEvent.ADJUSTMENT_ENDED:
				listener.adjustmentEnded(s);
				break;
			case SliderEvent.ADJUSTMENT_VALUE_CHANGED:
				listener.adjustmentValueChanged(s);
				break;
			}
		}
	}

	/**
	 * Handles the transition to slider state
	 * <p> It is called after a user has pressed and started to drag the slider.
	 */
	protected void beginSlide()
	{
		startAdjustment(value);
	}

	/**
	 * Handles the transition to normal state
	 * <p> It is called after a user has released the slider.
	 */
	protected void endSlide()
	{
		endAdjustment(value);
	}

	/**
	 * Handles the event that the user is currently dragging the slider.
	 */
	protected void slide()
	{
		// Stores the current value again, which is in range, so listeners always get a
		// value-change event.
		setValue(value);
	}

}
