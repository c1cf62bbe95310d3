/*
 * Shows a horizontal or vertical slider as a bevelled frame with a triangular thumb placed from
 * Slider's value. Mouse press, drag and release turn the pointer coordinate into a value through
 * setMousePosition, redraw the thumb, and fire start, change and end events through Slider. After
 * a direct draw it builds an off-screen image of the background and frames, and later draws copy
 * that image first so the old thumb is wiped. Subclasses can paint inside the inner frame by
 * overriding drawInnerRegion.
 */
package com.calnedor.awt;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

/**
 * An imaged-based Slider object that contains a triangular slide bar. This
 * slider can be used as a simple slider-bar.
 * 
 * 
 */
@Deprecated
public class TriangleSlider extends Slider{

	private static final int margin = 5;
	private static final int bottomMargin = 1;
	private static final int triangleHeight = 10;
	private static final int triangleWidth = 12;

	public TriangleSlider(boolean horizontal)
	{
		// Starts at value 0 in the range 0 to 100.
		this(0, 0, 100, horizontal);
	}

	public TriangleSlider()
	{
		this(true);
	}

	public TriangleSlider(float pos, float min, float max)
	{
		this(pos, min, max, true);
	}

	public TriangleSlider(float pos)
	{
		this(pos, 0f, 100f);
	}

	public TriangleSlider(float pos, float min, float max, boolean horizontal)
	{
		super(pos, min, max, horizontal);
		ListenSlider listener = new ListenSlider();
		this.addMouseListener(listener);
		this.addMouseMotionListener(listener);
	}


	void setMousePosition(int x, int y)
	{
		if (isHorizontal())
		{
			// Maps the pixel inside the margins linearly onto the range: width 110, range 0..100,
			// x = 55 gives 100 * 50 / 100 = 50. A click in a margin lands below min or above max
			// and setPosition clamps it.
			setPosition((getMaximum() - getMinimum()) * (x - margin) / (getSize().width - margin - margin) + getMinimum());
		}
		else
		{
			setPosition((getMaximum() - getMinimum()) * (y - margin) / (getSize().height - margin - margin) + getMinimum());
		}
	}


	public void drawInnerRegion(Graphics g, Dimension sliderArea)
	{}

	/* Paint just handles drawing a border around the slider and the slide bar */
	public void paint(Graphics g)
	{
		super.paint(g);
		Dimension p = getSize();
		g.draw3DRect(0, 0, p.width - 1, p.height - 1, false);
		g.draw3DRect(margin, margin, p.width - margin - margin, p.height - margin - margin, false);
		// Clearing the flag makes drawSlider draw directly and rebuild the buffer, so after a
		// resize the buffer matches the new size.
		doubleBuffering = false;
		drawSlider(g);
	}

	public final void redraw()
	{
		// getGraphics can be null before the slider is shown; drawSlider then returns without
		// drawing.
		drawSlider(getGraphics());
	}

	private boolean	doubleBuffering	= false;
	private Image doubleBuffer;
	private Graphics bufferGraphics;

	private void setDoubleBuffering()
	{
		Dimension p = getSize();
		// With no usable size, nothing is buffered and the flag stays false, so the next draw is
		// direct again.
		if (p.width <= 0 || p.height <= 0) return;
		doubleBuffer = createImage(p.width, p.height);
		bufferGraphics = doubleBuffer.getGraphics();
		bufferGraphics.setColor(getBackground());
		// Filling with the background is what lets a later copy of this image erase the previous
		// thumb.
		bufferGraphics.fillRect(0, 0, p.width, p.height);
		bufferGraphics.draw3DRect(0, 0, p.width - 1, p.height - 1, false);
		bufferGraphics.draw3DRect(margin, margin, p.width - margin - margin, p.height - margin - margin, false);
		doubleBuffering = true;
	}

	/* If not double buffering, draw onto the screen directly */
	private void drawSlider(Graphics g)
	{
		if (g == null) return;
		Dimension p = getSize();
		int[] newx = new int[3];
		int[] newy = new int[3];

		if (!doubleBuffering)
		{
			// write directly to the screen if not double buffering
			if (p.width > 0 && p.height > 0) drawInnerRegion(g.create(
					margin + bottomMargin,
					margin + bottomMargin,
					p.width - margin - margin - 2 * bottomMargin, 
					p.height - margin - margin - bottomMargin), 
					new Dimension(p.width - margin - margin - 2 * bottomMargin,
					p.height - margin - margin - bottomMargin));
			setDoubleBuffering();
		}
		else
		{
			if (doubleBuffer == null || bufferGraphics == null) setDoubleBuffering();
			// draw the internal image first
			drawInnerRegion(bufferGraphics.create(
					margin + bottomMargin,
					margin + bottomMargin,
					p.width - margin - margin - 2 * bottomMargin, 
					p.height - margin - margin - bottomMargin), 
					new Dimension(p.width - margin - margin - 2 * bottomMargin,
					p.height - margin - margin - bottomMargin));
			// Copying the whole buffer over the component removes the old triangle before the new
			// one is drawn.
			g.drawImage(doubleBuffer, 0, 0, p.width, p.height, null);
		}

		int offset;
		if (isHorizontal())
		{
			// Width 110 at position 0.5: span 98, offset 5 + 49 = 54, so the base runs from 49 to
			// 59 on the bottom row with the apex 10 pixels up; the base half-width uses margin,
			// not triangleWidth.
			offset = margin + Math.round(getPosition() * (p.width - margin - margin - 2 * bottomMargin));
			newx[0] = offset - margin;
			newx[1] = offset + margin;
			newx[2] = offset;
			newy[0] = p.height - 1;
			newy[1] = p.height - 1;
			newy[2] = p.height - 1 - triangleHeight;
		}
		else
		{
			offset = margin + Math.round(getPosition() * (p.height - margin - margin - 2 * bottomMargin));
			newy[0] = offset - margin;
			newy[1] = offset + margin;
			newy[2] = offset;
			// Vertically the triangle lies along the left edge and points right to x =
			// triangleHeight.
			newx[0] = 0;
			newx[1] = 0;
			newx[2] = triangleHeight;
		}
		g.setColor(Color.black);
		g.drawPolygon(newx, newy, 3);
		g.setColor(Color.lightGray);
		g.fillPolygon(newx, newy, 3);
		g.setColor(Color.white);
		g.drawLine(newx[0], newy[0], newx[2], newy[2]);
	}

	class ListenSlider extends MouseAdapter implements MouseMotionListener
	{
		public void mousePressed(MouseEvent e)
		{
			// The cast holds because this listener is only registered on a TriangleSlider, in its
			// constructor.
			TriangleSlider s = (TriangleSlider) e.getSource();
			if (s.isEnabled())
			{
				s.setMousePosition(e.getX(), e.getY());
				s.redraw();
				// Position and thumb are set first so ADJUSTMENT_STARTED carries the pressed
				// value; slide then re-applies that value and fires ADJUSTMENT_VALUE_CHANGED.
				s.beginSlide();
				s.slide();
			}
		}

		public void mouseReleased(MouseEvent e)
		{
			TriangleSlider s = (TriangleSlider) e.getSource();
			if (s.isEnabled())
			{
				s.setMousePosition(e.getX(), e.getY());
				s.redraw();
				// Release moves the thumb and fires only ADJUSTMENT_ENDED, with no separate
				// value-changed event.
				s.endSlide();
			}
		}

		public void mouseDragged(MouseEvent e)
		{
			TriangleSlider s = (TriangleSlider) e.getSource();
			if (s.isEnabled())
			{
				s.setMousePosition(e.getX(), e.getY());
				s.redraw();
				s.slide();
			}
		}

		public void mouseMoved(MouseEvent e)
		{}
	}

}
