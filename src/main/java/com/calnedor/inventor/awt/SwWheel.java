/*
 * Implements a thumbwheel control that turns mouse drags into a float value, optionally clamped
 * between two bounds. A drag's pixel delta is converted through degrees into user units and added
 * to the value. When the value moves, the picture cycles through four pre-rendered groove images
 * so the wheel appears to roll. Pressing records the start value, each drag step fires a type-1
 * event, and release fires a type-0 event only if the value moved. Both go through dispatchEvent
 * to processEvent, which hands them to the registered SwWheelListeners. The eight images are built
 * on the first paint and rebuilt after an orientation change.
 */
package com.calnedor.inventor.awt;

import com.calnedor.inventor.awt.event.SwWheelEvent;
import com.calnedor.inventor.awt.event.SwWheelListener;

import java.awt.AWTEvent;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

///
//
// A wheel component, horizontal or vertical.
//
//

/** 
The SwWheel class is a GUI component controlling 
a continuous value between a lower and an upper bound.
*/


@Deprecated
public class SwWheel extends Canvas {

	// gray level of the light border
	private static final float LIGHT = 0.9f;
	
	// constants
	protected static final int WHEEL_WIDTH = 120;
	protected static final int WHEEL_HEIGHT = 20;
	/**
	 * Degrees shown across viewablePixels and also the default angle range, so by default dragging
	 * one wheel width (120 pixels, 150 degrees) sweeps the whole bound range.
	 */
	protected static final float VIEWABLE_ANGLE = 150;  // deg
	
	// listener vector 
	private Vector wheelListenerList;
	
	// wheel state
	float lowerBound, upperBound, angleRange;
	/**
	 * homePosition is the value setToHomePosition jumps to; unitsPerRotation affects scaling only
	 * while the wheel is infinite.
	 */
	float value, unitsPerRotation, homePosition;
	float viewablePixels;
	/**
	 * infinite disables clamping; it is set when the bounds are equal or angleRange is zero.
	 */
	boolean horizontal, animate, infinite;
	boolean dragging;
	boolean highlighted = false;
	boolean pegged;
	int wheel_x, wheel_y;

	// graphics
	boolean firstPaint;
	/**
	 * Slots 0-3 hold the normal images at groove shifts 0, 2, 4 and -2 pixels; slots 4-7 hold the
	 * same shifts on the lighter highlight fill.
	 */
	Image[] wheels;
	Color[] wheelColors;
	/**
	 * Selects one of the four shifts; increase and decrease keep it in 0..3, and redraw adds 4
	 * when highlighted or disabled.
	 */
	int currentWheel;
	
	// colors for gray 
	Color medium;
	Color light;
	Color lighter;
	Color verylight;
	Color lightest;
	Color dark;
	Color veryDark;
	Color darkest;
	

	                 
	Insets insets;
	
	/**
	 * Defaults: bounds 0..100, angle range 150, value 0, home 50, 240 units per rotation,
	 * horizontal.
	 */
	public SwWheel() {
	
		this(0, 100);
		
	}
	
	public SwWheel(float lowerBound, float upperBound) {
	
		this(lowerBound, upperBound, VIEWABLE_ANGLE, 0);
		
	}
	 
	public SwWheel(float lowerBound, float upperBound, float angleRange, float value) {
	
		this(lowerBound, upperBound, angleRange, value, 50);
		
	}
	
	 
	public SwWheel(float lowerBound, float upperBound, float angleRange, float value, float homePosition) {
	
		this(lowerBound, upperBound, angleRange, value, homePosition, 240);
		
	}
	
	public SwWheel(float lowerBound, float upperBound, float angleRange, float value, float homePosition, float unitsPerRotation) {
	
		this(lowerBound, upperBound, angleRange, value, homePosition, unitsPerRotation, true);
		
	}
	 
	public SwWheel(float lowerBound, float upperBound, float angleRange, float value, float homePosition, float unitsPerRotation, boolean horizontal) {
		
		this.unitsPerRotation = unitsPerRotation;
		this.horizontal = horizontal;
		this.lowerBound = lowerBound;
		this.upperBound = upperBound;
		this.angleRange = angleRange;
		this.value = value;
		this.homePosition = homePosition;
				
		// constructor common: setup listeners, graphics and bounds
		constructorCommon();
	
	}
  	
  	/**
  	 * One listener object serves both mouse and motion events, so a drag sees the origin recorded
  	 * at press time. Reversed bounds are swapped (100..0 becomes 0..100), then value and home
  	 * position are clamped into them unless the wheel is infinite.
  	 */
  	private void constructorCommon() {  
    
    	// setup listener
		InternalListenWheel internalListen = new InternalListenWheel();
    	wheelListenerList = new Vector();                 
    	addMouseMotionListener(internalListen);
    	addMouseListener(internalListen);
    
    	// setup graphics
    	firstPaint = true;
    	insets = new Insets(2, 2, 2, 2);
    	wheels = new Image[8];
    	wheelColors = new Color[7];
    	currentWheel = 0;
	     	
    	// startup wheel state
    	if(lowerBound > upperBound) {
    		float value = lowerBound;
      		lowerBound = upperBound;
      		upperBound = value;
    	}
    	if(upperBound == lowerBound || angleRange == 0) {
    		infinite = true;
	    }

    	if(!infinite) {
	     
	      	if(this.value < lowerBound)
	        	this.value = lowerBound;
	      	if(this.value > upperBound)
	        	this.value = upperBound;
	      	if(homePosition < lowerBound)
	        	homePosition = lowerBound;
	      	if(homePosition > upperBound)
	        	homePosition = upperBound;
	      
	    }
    
    	// viewablePixels stays at the fixed width, so drag scaling does not follow the component's
    	// actual size.
    	viewablePixels = WHEEL_WIDTH;
    	
  	}


	// 
	// Public Listener Methods
	//

	// Wheel Listener
  	public void addWheelListener(SwWheelListener optionListener) {
    	// Null is ignored; a listener added twice is stored twice and called once per entry.
    	if(optionListener != null) wheelListenerList.addElement(optionListener); 
 	 }
  
  	public void removeWheelListener(SwWheelListener optionListener) {
    	
    	if(optionListener == null) return;
    	
    	// Repeats indexOf until nothing is found, so every duplicate entry of the listener is
    	// removed.
    	do {
    		int last = wheelListenerList.indexOf(optionListener);
      		if(last >= 0) 
      			wheelListenerList.removeElementAt(last);
      		else 
      			break;
      	} while(true);

    
  	}
  
  	/**
  	 * Wheel events go to the wheel listeners; every other event takes the normal Canvas path.
  	 */
  	public void processEvent(AWTEvent e) {
  	
    	if(e instanceof SwWheelEvent) processWheelEvent((SwWheelEvent)e);
    	else super.processEvent(e);
  	}
  
  	public void processWheelEvent(SwWheelEvent e) {
    
    	int index = 0;
      
    	while(index < wheelListenerList.size()) {
    	
    		// Type 0 calls wheelChanged and type 1 wheelDragged on each listener in insertion
    		// order; any other type reaches no listener.
    		switch(e.getType()) {
         	
         		case 0:
           			((SwWheelListener)wheelListenerList.elementAt(index)).wheelChanged(e);
           			break;
         
         		case 1:
           			((SwWheelListener)wheelListenerList.elementAt(index)).wheelDragged(e);
           			break;
      		}

      		index++;
      	 
    	}
    	
  	}


	//
	// Slider methods
	//

	protected void increase(int pixels) {
    
    	// The image advances only when the value actually moved, cycling 0, 1, 2, 3 and back to 0,
    	// so a wheel pinned at a bound stops appearing to turn.
    	if(setValueToAdd(convertPixelsToUserUnits(pixels))) {
    		if(currentWheel == 3) currentWheel = 0;
    		else currentWheel++;
    	}
  	}
  	 
  	/**
  	 * Mirror of increase: the delta is negated and the image index steps back, wrapping from 0 to
  	 * 3.
  	 */
  	protected void decrease(int pixels) {
    
    	if(setValueToAdd(convertPixelsToUserUnits(-pixels))) {
    		if(currentWheel == 0) currentWheel = 3;
    		else currentWheel--;
    	}
  	}
 	 
	/**
	 * Degrees per pixel: 150 / 120 = 1.25 with the defaults.
	 */
	private float pixelsToAngleFactor() {
		// allow VIEWABLE_ANGLE degrees
    	return VIEWABLE_ANGLE / viewablePixels;
  	}
 
	/**
	 * User units per degree: 240 / 360, about 0.667, when infinite with defaults; otherwise the
	 * bound span over angleRange, 100 / 150, about 0.667, with defaults.
	 */
	private float angleToUserUnitFactor() {
	
    	if(infinite) 
      		return unitsPerRotation / 360;
    	else 
      		return (upperBound - lowerBound) / angleRange;
      		
   	}
    
  	private float convertPixelsToUserUnits(int pixels) {
    	
    	float x;
    	
    	// Pixels scale straight to user units, with no rounding bias. With the defaults, bounds
    	// 0..100 and range 150 over 120 pixels, 12 pixels gives 12 * 1.25 * (100 / 150) = 10 units,
    	// and 0 pixels gives 0.
      	x = pixels * pixelsToAngleFactor() * angleToUserUnitFactor();

     	return x;
     	
  	}

  	/**
  	 * Inverse of convertPixelsToUserUnits, rounding half away from zero because the int cast
  	 * truncates toward zero: with defaults, 10 units gives 12 + 0.5 = 12.5, cast to 12, and -10
  	 * gives -12.5, cast to -12.
  	 */
  	private int convertUserUnitsToPixels(float value) {
    
    	float x;
    
    	if(value > 0) 
      		x = 0.5f + value / pixelsToAngleFactor() / angleToUserUnitFactor();
    	else 
      		x = -0.5f + value / pixelsToAngleFactor() / angleToUserUnitFactor();

    	return (int)x;
    
  	}
	
	/**
	 * Adds a delta, clamps unless infinite, and reports whether the value changed. At 100 on
	 * bounds 0..100, adding 10 clamps back to 100 and returns false. No event is fired here.
	 */
	boolean setValueToAdd(float newValue) {
	
		float tmp = value;
		
    	value += newValue;
    	
    	if(!infinite) {
    		
	    	if(value < lowerBound) 
	      		value = lowerBound;
	    	else if(value > upperBound) 
	      		value = upperBound;
	      		
      	}
      	
      	return (value != tmp);
      	
	}

  	/**
  	 * Type 0 marks a completed change; the event carries the old and the new value.
  	 */
  	void hasChanged(float old) {
    
      	dispatchEvent(new SwWheelEvent(this, 0, old, value));
      	
  	}
  
  	/**
  	 * Type 1 marks an intermediate drag step; old is the value captured when the drag began.
  	 */
  	void isDragged(float old) {
    
    	dispatchEvent(new SwWheelEvent(this, 1, old, value));
  	}
 	
 	/**
 	 * Assigns the home position without clamping it here, and fires a change event only if the
 	 * value moved.
 	 */
 	public void setToHomePosition() {
    
    	float old = value;
    	value = homePosition;
    	
    	if(value != old) 
    		hasChanged(old);
    	
  	}

	//
	// Paint methods
	//

	protected void setHighlighted(boolean hi) {
	
		// Returning on an unchanged state avoids a repaint on each repeated enter or exit.
		if (hi == highlighted)
			return;
		
		highlighted = hi;
		
		repaint();
		
	}

  	public void setHorizontal(boolean horizontal) {
    
    	if(this.horizontal == horizontal) return;
    	
    	this.horizontal = horizontal;
    	// The images were drawn for the old orientation, so resetting firstPaint makes the next
    	// paint rebuild all eight.
    	firstPaint = true;
    	
    	repaint();
  	}

  public Dimension getPreferredSize() {

    return horizontal ? new Dimension(WHEEL_WIDTH, WHEEL_HEIGHT) : 
                        new Dimension(WHEEL_HEIGHT, WHEEL_WIDTH);
  }

	
	// 
	// set methods
	//
	
	public void setUnitsPerRotation(float unitsPerRotation) {
		this.unitsPerRotation = unitsPerRotation;
	}

	public float getViewablePixels() {
		return viewablePixels;
	}
	
	public void setValue(float newValue) {
		this.setValue(newValue, true);
	}

	/**
	 * Clamps like setValueToAdd. With fire false the value changes silently; with fire true an
	 * event goes out only if the clamped value differs from the old one.
	 */
	public void setValue(float newValue, boolean fire) {
	
		float old = value;
		this.value = newValue;
		
		if(!infinite) {
	    	
	    	if(value < lowerBound) 
	      		value = lowerBound;
	    	else if(value > upperBound) 
	      		value = upperBound;
	      		
      	}
		if(fire && value != old) 
      		hasChanged(old);
      	
	}
  		
  	public float getValue() {
  	
  		return value;
  		
  	}
  	
  	public float getAngleFactor() {
  		return unitsPerRotation;
  	}

  	public float getUpperBound() {
  		return upperBound;
 	}

  	public float getLowerBound() {
  		return lowerBound;
 	}
 	
 	public float getAngleRange() {
 		return angleRange;
 	}

	/**
	 * A value below the lower bound collapses the range to one point, which makes the wheel
	 * infinite. The current value and home position are not re-clamped here.
	 */
	public void setUpperBound(float f) {
	
      	if (f < lowerBound)	
      		this.upperBound = lowerBound;
		else 
			this.upperBound = f;

    	infinite = (upperBound == lowerBound || angleRange == 0);
    
  	}

	/**
	 * A value above the upper bound collapses the range to one point, making the wheel infinite;
	 * value and home position are left as they are.
	 */
	public void setLowerBound(float f) {
	
    	if (f > upperBound)	
			this.lowerBound = upperBound;
    	else  
			this.lowerBound = f;

    	infinite = (lowerBound == upperBound || angleRange == 0);
    
  	}
  	
  	public void setHomePosition(float f) {
  	
    	homePosition = f;
    	
    	if(!infinite) {
	      
	      	if(homePosition < lowerBound)
	        	homePosition = lowerBound;
	      	else if(homePosition > upperBound)
	        	homePosition = upperBound;
	        	
      	}
    
  	}
  	
  	public boolean isInfinite() {
  		return infinite;
  	}

	public boolean isHorizontal() {
		return horizontal;
	}

	/**
	 * Coordinates are written for the horizontal layout, and vertical wheels swap x and y, so one
	 * set of drawing calls serves both orientations.
	 */
	public void wheelDrawLine(Graphics g, Color c, int x1, int y1, int x2, int y2) {
    
    	if(g == null) return;
    	
    	g.setColor(c);
    	
    	if(horizontal) 
        	g.drawLine(x1, y1, x2, y2);
    	else 
        	g.drawLine(y1, x1, y2, x2);
        	
  	}
 
	public void paint(Graphics g) {
	
    	// Palette and images are built once, during painting, since createImage yields an image
    	// only for a displayable component.
    	if(firstPaint) {
    	
    		medium = new Color(Color.gray.darker().getRGB());
    		
    		light = new Color(Color.gray.getRGB()); 
    		
    		lighter = new Color(LIGHT, LIGHT, LIGHT);
    		
    		verylight = light.brighter();
    		
    		lightest = new Color(Color.white.getRGB());
    		
    		dark = new Color(Color.darkGray.getRGB());
    		
    		veryDark = dark.darker().darker();
    		
    		darkest = new Color(Color.black.getRGB());
	     
	      	wheels[0] = createWheel(0, false);
	      	wheels[1] = createWheel(2, false);
	      	wheels[2] = createWheel(4, false);
	      	wheels[3] = createWheel(-2, false);
	      	wheels[4] = createWheel(0, true);
	      	wheels[5] = createWheel(2, true);
	      	wheels[6] = createWheel(4, true);
	      	wheels[7] = createWheel(-2, true);
	      	
	      	firstPaint = false;
    	}
    	
    	Dimension size = getSize();
    
    	// Two-pixel bevel: light lines along the top and left, dark lines along the bottom and
    	// right, matching the 2-pixel insets.
    	g.setColor(lighter);
    	g.drawLine(0, 0, size.width - 1, 0);
    	g.drawLine(0, 1, size.width - 1, 1);
    	g.drawLine(0, 0, 0, size.height - 1);
    	g.drawLine(1, 0, 1, size.height - 1);
    
    	g.setColor(Color.darkGray);
    	g.drawLine(1, size.height - 1, size.width - 1, size.height - 1);
    	g.drawLine(2, size.height - 2, size.width - 1, size.height - 2);
    	g.drawLine(size.width - 1, 1, size.width - 1, size.height - 1);
    	g.drawLine(size.width - 2, 2, size.width - 2, size.height - 1);
    	
    	g.setColor(highlighted ? verylight : light);
    	
    	g.fillRect(insets.left, insets.top, 
                 size.width - (insets.left + insets.right),
                 size.height - (insets.bottom + insets.top));
    
    	// The current wheel image is drawn last, over the fill, at the inset corner.
    	redraw();
  	}

  	/**
  	 * Draws through getGraphics instead of waiting for paint, so drags and enable changes show at
  	 * once; it returns quietly while no graphics context is available.
  	 */
  	public void redraw() {
    	Graphics g = getGraphics();
    	
    	if(g == null) return;
    	
    	int i = 0;
    	
    	// Highlighted and disabled wheels share the second set of four images.
    	if(highlighted || !isEnabled()) 
    		i += 4;

    	g.drawImage(wheels[currentWheel + i], insets.left, insets.top, this);

  	}
 
  	public void setEnabled(boolean bool) {
    
    	super.setEnabled(bool);
    	redraw();
  	}
  
  	private Image createWheel(int realPos, boolean highlighted) {
  	
  		Dimension size = getSize();

  		// Before layout the size is zero, so the preferred 120 by 20 is used, giving a 116 by 16
  		// image once the insets are removed.
  		if (size.width == 0 || size.height == 0)
  			size = getPreferredSize();
  		
    	Image im = createImage(size.width - (insets.left + insets.right), 
                           size.height - (insets.bottom + insets.top));
                           
    	Graphics g = im.getGraphics();

    	g.setColor(highlighted ? verylight : light);
    	
    	g.fillRect(0, 0, size.width - (insets.left + insets.right), size.height - (insets.bottom + insets.top));
    
    	// Fixed coordinates for the horizontal 116 by 16 image: the top and bottom edges span x
    	// 3..112 and shade from darkest at the ends to lightest in the middle, suggesting a
    	// cylinder.
    	wheelDrawLine(g, veryDark,    3,  2, 112,  2);
    	wheelDrawLine(g, darkest,   3, 13, 112, 13);
    
    	wheelDrawLine(g, darkest,   3,  3,   8,  3);
    	wheelDrawLine(g, darkest,   3, 12,   8, 12);
    	
    	wheelDrawLine(g, dark,       9,  3,  15,  3);
    	wheelDrawLine(g, dark,       9, 12,  15, 12);
    	
    	wheelDrawLine(g, medium,   16,  3,  23,  3);
    	wheelDrawLine(g, medium,   16, 12,  23, 12);
    	
    	wheelDrawLine(g, light,     24,  3,  34,  3);
    	wheelDrawLine(g, light,     24, 12,  34, 12);
    	
    	wheelDrawLine(g, verylight, 35,  3,  45,  3);
    	wheelDrawLine(g, verylight, 35, 12,  45, 12);
    	
    	wheelDrawLine(g, lightest,  46,  3,  68,  3);
    	wheelDrawLine(g, lightest,  46, 12,  68, 12);
    	
    	wheelDrawLine(g, verylight, 69,  3,  79,  3);
    	wheelDrawLine(g, verylight, 69, 12,  79, 12);

    	wheelDrawLine(g, light,     80,  3,  90,  3);
    	wheelDrawLine(g, light,     80, 12,  90, 12);

    	wheelDrawLine(g, medium,   91,  3,  98,  3);
    	wheelDrawLine(g, medium,   91, 12,  98, 12);
    	
    	wheelDrawLine(g, dark,      99,  3, 105,  3);
    	wheelDrawLine(g, dark,      99, 12, 105, 12);

    	wheelDrawLine(g, darkest,  106,  3, 112,  3);
    	wheelDrawLine(g, darkest,  106, 12, 112, 12);
    	
    	wheelDrawLine(g, darkest,   3,  4,   3, 11);
    	wheelDrawLine(g, dark,       4,  4,   4, 11);
    	
    	wheelDrawLine(g, dark,      111,  4, 111, 11);
    	wheelDrawLine(g, darkest, 112,  4, 112, 11);
    	
    	wheelDrawLine(g, darkest,   5,  4,   5, 11);
    	wheelDrawLine(g, dark,       6,  4,   6, 11);
    
    	wheelDrawLine(g, darkest,   8,  4,   8, 11);
    	
    	wheelDrawLine(g, darkest, 107,  4, 107, 11);

    	wheelDrawLine(g, dark,      109,  4, 109, 11);

    	wheelDrawLine(g, darkest, 110,  4, 110, 11);	
    	
    	// Grooves shift by realPos. The outermost grooves are drawn only for shifts that keep them
    	// inside the fixed edge lines: the left one is skipped at -2, and the right ones at 4 and
    	// at 2 or more.
    	if(realPos > -2) 
    		wheelDrawLine(g, dark,       9 + realPos,  4,  9 + realPos, 11);
   		
    	wheelDrawLine(g, veryDark,  12 + realPos,  4, 12 + realPos, 11);
    	
    	wheelDrawLine(g, verylight, 17 + realPos,  4, 17 + realPos, 11);
    	wheelDrawLine(g, dark,      18 + realPos,  4, 18 + realPos, 11);
    	
    	wheelDrawLine(g, verylight, 23 + realPos,  4, 23 + realPos, 11);
    	wheelDrawLine(g, dark,      24 + realPos,  4, 24 + realPos, 11);
    	
    	wheelDrawLine(g, lightest,  30 + realPos,  4, 30 + realPos, 11);
    	wheelDrawLine(g, dark,      31 + realPos,  4, 31 + realPos, 11);
    	
    	wheelDrawLine(g, lightest,  37 + realPos,  4, 37 + realPos, 11);
    	wheelDrawLine(g, dark,      38 + realPos,  4, 38 + realPos, 11);

    	wheelDrawLine(g, lightest,  44 + realPos,  4, 44 + realPos, 11);    
    	wheelDrawLine(g, lightest,  45 + realPos,  4, 45 + realPos, 11);    
    	wheelDrawLine(g, dark,      46 + realPos,  4, 46 + realPos, 11);	    
	    
    	wheelDrawLine(g, lightest,  52 + realPos,  4, 52 + realPos, 11);    
    	wheelDrawLine(g, lightest,  53 + realPos,  4, 53 + realPos, 11);    
    	wheelDrawLine(g, dark,      54 + realPos,  4, 54 + realPos, 11);    

    	wheelDrawLine(g, lightest,  60 + realPos,  4, 60 + realPos, 11);    
    	wheelDrawLine(g, lightest,  61 + realPos,  4, 61 + realPos, 11);    
    	wheelDrawLine(g, dark,      62 + realPos,  4, 62 + realPos, 11);
	    
    	wheelDrawLine(g, lightest,  68 + realPos,  4, 68 + realPos, 11);    
    	wheelDrawLine(g, lightest,  69 + realPos,  4, 69 + realPos, 11);    
    	wheelDrawLine(g, dark,      70 + realPos,  4, 70 + realPos, 11); 
	    
    	wheelDrawLine(g, lightest,  77 + realPos,  4, 77 + realPos, 11);    
    	wheelDrawLine(g, dark,      78 + realPos,  4, 78 + realPos, 11); 
	    
    	wheelDrawLine(g, lightest,  84 + realPos,  4, 84 + realPos, 11);    
    	wheelDrawLine(g, dark,      85 + realPos,  4, 85 + realPos, 11);    

    	wheelDrawLine(g, verylight, 91 + realPos,  4, 91 + realPos, 11);    
    	wheelDrawLine(g, dark,      92 + realPos,  4, 92 + realPos, 11);

    	wheelDrawLine(g, verylight, 97 + realPos,  4, 97 + realPos, 11);    
    	wheelDrawLine(g, dark,      98 + realPos,  4, 98 + realPos, 11);    
    
    	if(realPos < 4) 
    		wheelDrawLine(g, veryDark, 103 + realPos,  4, 103 + realPos, 11);
    	if(realPos < 2) 
        	wheelDrawLine(g, dark,     106 + realPos,  4, 106 + realPos, 11);
    
    	return im;
  	}
  	
  	//
	// inner class to listen to mouse
	//
	class InternalListenWheel implements MouseMotionListener, MouseListener {     
   		
   		/**
   		 * Shared by press and drag: the axis coordinate of the last processed mouse position and
   		 * the value at press time.
   		 */
   		int lastPosition = 0;
   		float old;
    
    	public void mouseClicked(MouseEvent e) {}
    
    	/**
    	 * Records the drag origin along the wheel's axis and the value to report as old in the
    	 * events that follow.
    	 */
    	public void mousePressed(MouseEvent e) {
    	
    		SwWheel w = (SwWheel)e.getSource();
    		old = w.getValue();
    		
      		lastPosition = w.isHorizontal() ? e.getX() : e.getY();
      		
    	}
    
    	/**
    	 * A release without movement, or after a drag that returned to its starting value, fires
    	 * no change event.
    	 */
    	public void mouseReleased(MouseEvent e) {
    
    		if (((SwWheel)e.getSource()).getValue() != old)
				((SwWheel)e.getSource()).hasChanged(old);	
	    	
    	}
    
    	public void mouseEntered(MouseEvent e) {
      		((SwWheel)e.getSource()).setHighlighted(true);
    	}
    
    	public void mouseExited(MouseEvent e) {
      		((SwWheel)e.getSource()).setHighlighted(false);
    	}
    
    	public void mouseMoved(MouseEvent e) {}

    	public void mouseDragged(MouseEvent e) {
    
      		SwWheel w = (SwWheel)e.getSource();
   		  	int position = w.isHorizontal() ? e.getX() : e.getY();
   		  	
      		// A drag with no movement falls through to decrease(0), which leaves the value as it
      		// is.
      		if(position > lastPosition)
        		w.increase(position - lastPosition);
      		else
        		w.decrease(lastPosition - position);
        
      		// Updating after each step keeps drags incremental: moving 10 and then 5 more pixels
      		// adds 10 and then 5, not 10 and then 15.
      		lastPosition = position;        
      		w.redraw();
      		// Fires on every drag event, even when the value did not move, and always carries the
      		// press-time value as old.
      		w.isDragged(old);
    	}
    
 	}

};
