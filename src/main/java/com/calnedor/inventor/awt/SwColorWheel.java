package com.calnedor.inventor.awt;

import com.calnedor.inventor.misc.SoCallbackList;
import com.calnedor.inventor.misc.callbacks.SoCallbackListCB;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.image.FilteredImageSource;
import java.awt.image.MemoryImageSource;
import java.awt.image.RGBImageFilter;

/**
 * Defines an AWT-based color wheel
 *
 */
@Deprecated
public class SwColorWheel extends Canvas {
    // Current base color, in HSV
    private float[] hsvColor = new float[3];
    // Radius of the color wheel
    private int radius;
    // Image for the color wheel
    private Image wheelImage = null;
    // value callbacks
    private SoCallbackList startCallbacks;
    /**
     * Each list is invoked with hsvColor itself as the payload, so callbacks see the live array,
     * which changes on every later drag.
     */
    private SoCallbackList changedCallbacks;
    private SoCallbackList finishCallbacks;
    // Are we in the middle of a drag?
    private boolean interactive;
    private static final int CIRCLE = 5;
    private static final int STRIPES = 32;
    // Space between color wheel and side of component
    private static final int SPACE = 4;
    // Filter for "What you see it what you get" mode
    private WheelRGBImageFilter filter;
    // Current position of the wheel marker
    private int Xmarker;
    private int Ymarker;
    /**
     * Unused by the shown code; the marker position is reset from lastSize in paint().
     */
    private boolean firstDraw = true;
    /**
     * Starts at 0x0 so the first paint() always sees a size change, computes radius and builds the
     * wheel image.
     */
    private Dimension lastSize = new Dimension(0, 0);
    // True if the marker is visible
    private boolean markerIsVisible;
    // True if we should try to display color in "What you see it you get" mode
    private boolean WYSIWYGmode;
    private boolean blackMarker;
    

    /**
     * No radius or wheel image exists until the first paint(); before that, redrawWheel() returns
     * early and mouse hits compare against a radius of 0.
     */
    public SwColorWheel() {
        // Add mouse listeners
        ListenMouse listenMouse = new ListenMouse();
        this.addMouseListener(listenMouse);
        this.addMouseMotionListener(listenMouse);

        WYSIWYGmode = false;
        markerIsVisible = false;
        hsvColor[0] = hsvColor[1] = 0.0f;	// start at saturation 0 (no color)
        hsvColor[2] = 1.0f;			// start at full brightness

        // Callback lists
        startCallbacks = new SoCallbackList();
        changedCallbacks = new SoCallbackList();
        finishCallbacks = new SoCallbackList();

        // In interactive way or not
        interactive = false;

        // Initialize markers
        Xmarker = this.getSize().width / 2;
        Ymarker = this.getSize().height / 2;

        // Filter
        this.filter = new WheelRGBImageFilter(1.0f);
    }

    // Calculate the preferred size of this component
    @Override
    public Dimension getPreferredSize() {
        // Fixed 100x100 preference; with SPACE 4 this gives a 92-pixel wheel and a radius of 46.
        return new Dimension(100, 100);
    }

    // Methods to set/remove callbacks
    public void addStartCallback(SoCallbackListCB f, Object userData) {
        startCallbacks.addCallback(f, userData);
    }

    public void addValueChangedCallback(SoCallbackListCB f, Object userData) {
        changedCallbacks.addCallback(f, userData);
    }

    public void addFinishCallback(SoCallbackListCB f, Object userData) {
        finishCallbacks.addCallback(f, userData);
    }

    public void removeStartCallback(SoCallbackListCB f, Object userData) {
        startCallbacks.removeCallback(f, userData);
    }

    public void removeValueChangedCallback(SoCallbackListCB f, Object userData) {
        changedCallbacks.removeCallback(f, userData);
    }

    public void removeFinishCallback(SoCallbackListCB f, Object userData) {
        finishCallbacks.removeCallback(f, userData);
    }

    // Has user have done a selection by clicking and moving the cursor?
    public boolean isInteractive() {
        return interactive;
    }

    // set/get the base color for this widget, in HSV
    //
    public void setBaseColor(float[] color) {
        // Determine what visual changes we will need to make
        boolean brightnessChanged = (hsvColor[2] != color[2]);
        // Only WYSIWYG mode shows brightness on the wheel, so in normal mode a brightness change
        // needs no image redraw.
        boolean redraw = WYSIWYGmode && brightnessChanged;
        boolean colorChanged = (hsvColor[0] != color[0] || hsvColor[1] != color[1]);

        // Components are copied into hsvColor, not the array reference, so the caller keeps
        // ownership of color and getBaseColor() keeps returning the same array.
        hsvColor[0] = color[0];
        hsvColor[1] = color[1];
        hsvColor[2] = color[2];

        // Undraw marker.
        // Redraw wheel if needed.
        // Redraw marker.
        if (redraw) {
            // Draws the marker with XOR before the wheel redraw and again after it; the marker
            // state flags are not touched.
            Graphics g = getGraphics();
            if (g != null) {
                g.setColor(java.awt.Color.white);
                g.setXORMode(java.awt.Color.black);
                g.drawRect(Xmarker - 3, Ymarker - 3, 6, 6);
                redrawWheel(hsvColor[2]);
                g.setColor(java.awt.Color.white);
                g.setXORMode(java.awt.Color.black);
                g.drawRect(Xmarker - 3, Ymarker - 3, 6, 6);
            }
        }
        // Puts the marker at the position derived from the new hue and saturation, erasing the old
        // one first through clearMarker().
        drawWheelMarker();

        if (colorChanged || brightnessChanged) {
            changedCallbacks.invokeCallbacks(hsvColor);
        }
    }

    /**
     * Returns the internal array, so a caller that writes to it changes the widget state without a
     * redraw or callback.
     */
    public float[] getBaseColor() {
        return hsvColor;
    }

    public void setWYSIWYG(boolean boolnWYSIWYG) {
        // WYSIWYG is the same than the current one
        if (WYSIWYGmode == boolnWYSIWYG) {
            return;
        }

        this.WYSIWYGmode = boolnWYSIWYG;

        // update display with the new WYSIWYG mode
        redrawWheel(hsvColor[2]);
    }

    public boolean isWYSIWYG() {
        return WYSIWYGmode;
    }

    // Build the image for drawing the color wheel
    //
    private void buildImage(Dimension d) {

        int i;
        int j;
        int realX;
        int realY;
        int jRadius;
        int iRadius;
        float distance;
        float angle;

        // XXX Check width or height here.
        int wheelDiameter = d.width < d.height ? d.width : d.height;
        wheelDiameter -= SPACE * 2;
        
        // Sized from d, while the loops below use the radius field. paint() sets radius from the
        // same d just before the call, so 2*radius is the diameter, or one less when the diameter
        // is odd.
        int[] wheelPixmap = new int[wheelDiameter * wheelDiameter];

        // Cache radius squared, which we use constantly
        int cachedRadiusSquared = radius * radius;

        // 2 pi, used below.
        float TWOPI = (float) (2.0 * Math.PI);

        // Cycle through all "diameter" rows
        for (j = -radius; j < radius; j++) {
            // We'll use this a lot, so set up a temp variable
            jRadius = j * j;
            // We'll use the y-offset into the array a lot, so set up a temp variable.
            realY = (j + radius) * wheelDiameter;
            // Cycle through x range for row.
            for (i = -radius; i < radius; i++) {
                // We'll use this a lot, so set up a temp variable
                iRadius = i * i;
                // We'll use the x-offset into the array a lot, so set up a temp variable.
                realX = i + radius;
                // If inside of the circle for this row...
                if ((iRadius + jRadius) <= cachedRadiusSquared) {
                    // Compute the distance between the point and center of circle
                    distance = (float) (Math.sqrt(iRadius + jRadius)) / radius;
                    // Round off against clipping due to floating point inprecisions
                    if (distance > 1.0f) {
                        distance = 1.0f;
                    }
                    // Compute the angle (in radians) from 0. Flip the j coordinate
                    // since the origin of the image is at the upper left and not the
                    // lower left
                    angle = (float) (Math.atan2(-j, i));
                    // Map -pi..0 to pi..2pi
                    if (angle < 0.0f) {
                        angle += TWOPI;
                    }
                    // Compute the RGB for the position
                    // And set in the temporary pixmap
                    wheelPixmap[realX + realY] = Color.HSBtoRGB(angle / TWOPI, distance, 1.0f);
                } else {
                    // Outside of the circle, so set to transparent
                    wheelPixmap[realX + realY] = 0;
                }
            }
        }

        wheelImage = createImage(new java.awt.image.MemoryImageSource(wheelDiameter, wheelDiameter, wheelPixmap, 0, wheelDiameter));
    }

    @Override
    public void paint(Graphics g) {
        // first let super paint the component (color background)
        super.paint(g);

        Dimension d = getSize();
        g.draw3DRect(0, 0, d.width - 1, d.height - 1, false);

        // The image is rebuilt only on a resize, because buildImage() is costly: one sqrt and one
        // atan2 per pixel.
        if (!d.equals(lastSize)) {
            // size changed since the last draw
            lastSize = d;
            // XXX Check width or height here.
            radius = d.width < d.height ? d.width : d.height;
            radius -= SPACE * 2;
            radius /= 2;

            float radiusMult = hsvColor[1] * radius;
            float angle = ((float) Math.PI * 2.0f) * hsvColor[0];

            // Inverse of moveWheelMarker(): hue is the angle and saturation the fraction of
            // radius; y is subtracted because screen y grows downward.
            Xmarker = (int) ((d.width / 2.0f) + radiusMult * (float) Math.cos(angle));
            Ymarker = (int) ((d.height / 2.0f) - radiusMult * (float) Math.sin(angle));

            buildImage(d);
        }

        // draw the wheel image
        redrawWheel(hsvColor[2]);

        // After super.paint() the old XOR marker is gone, so the flag is cleared to stop
        // clearMarker() from XOR-ing a box that is no longer there.
        markerIsVisible = false;
        drawWheelMarker(Xmarker, Ymarker);
    }

    // Method to draw the color wheel, and apply the proper brightness
    private void redrawWheel(float brightness) {

        // Do not paint on NULL image
        if (wheelImage == null) {
            return;
        }

        Graphics g = getGraphics();
        // Do error checking if we could not get a graphics context
        if (g == null) {
            return;
        }

        Image image;
        Dimension d = getSize();

        if (WYSIWYGmode) { // if wysiwyg - apply the current brightness to the image drawn
            filter.setIntensity(brightness);
            // The filtered copy is made on each redraw; wheelImage itself stays at full brightness
            // so the intensity can be changed again.
            image = createImage(new java.awt.image.FilteredImageSource(wheelImage.getSource(), filter));
        } else {
            image = wheelImage;
        }
             
        // Centres the square image; the top-left corner sits at the centre minus radius on both
        // axes.
        g.drawImage(image, (d.width / 2) - radius, // XXX Check width or height here.
                (d.height / 2) - radius, // XXX Check width or height here.
                null);
    }

    // Erase the marker
    // We must synchronize the drawing because now the marker can be
    // drawn both with explicit clic and by external call to setBaseColor
    private synchronized void clearMarker() {
        // Get a graphics context
        Graphics g = getGraphics();
        // Do error checking if we could not get a graphics context

        // Erase whatever marker is there now
        if (markerIsVisible && g != null) {
            // XOR drawing is its own inverse, so drawing the same 6x6 box again at the stored
            // position erases it. That holds only while Xmarker/Ymarker still hold the drawn
            // position.
            g.setColor(Color.white);
            g.setXORMode(Color.black);
            // Erase old cursor if in color wheel
            g.drawRect(Xmarker - 3, Ymarker - 3, 6, 6);

            markerIsVisible = false;
        }
    }

    private void drawWheelMarker() {
        float radiusMult;
        float angle;
        Dimension d;

        radiusMult = hsvColor[1] * radius;
        angle = ((float) Math.PI * 2.0f) * hsvColor[0];
        d = getSize();

        // Integer division of the size here, unlike the float division in paint(), so the two can
        // place the marker up to a pixel apart on odd sizes.
        drawWheelMarker((int) ((d.width / 2) + radiusMult * (float) Math.cos(angle)),
                (int) ((d.height / 2) - radiusMult * (float) Math.sin(angle)));
    }

    // Draw the marker at a given position
    // We must synchronize the drawing because now the marker can be
    // drawn both with explicit clic and by external call to setBaseColor
    private synchronized void drawWheelMarker(int xPos, int yPos) {
        // Get a graphics context
        Graphics g = getGraphics();
        // Do error checking if we could not get a graphics context
        if (g == null) {
            return;
        }

        // Erase previous marker
        clearMarker();

        // Draw new one
        g.setColor(Color.white);
        g.setXORMode(Color.black);
        g.drawRect(xPos - 3, yPos - 3, 6, 6);

        // Update marker variables
        markerIsVisible = true;
        Xmarker = xPos;
        Ymarker = yPos;
    }

    // Actually move the wheel marker
    private void moveWheelMarker(int x, int y) {
        Dimension d = this.getSize();
        // Translate x and y into xOffset and yOffset, relative to the center
        // of the wheel, with X to the right and Y up
        float xOffset = x - d.width / 2; // width and height should be the same
        float yOffset = d.height / 2 - y;

        // Compute the saturation (the length of the vector from the center of the wheel)
        // and the hue (the angle)
        float distance;
        float rotation;

        // Clamped to 1 so a point on or past the edge gives full saturation and never more.
        distance = (float) Math.sqrt(xOffset * xOffset + yOffset * yOffset) / radius;
        if (distance > 1.0f) {
            distance = 1.0f;
        }
        rotation = (float) Math.atan2(yOffset, xOffset);
        if (rotation < 0.0f) {
            rotation += (float) Math.PI * 2;
        }
        // If we didn't move, do nothing.
        if (hsvColor[0] != rotation / (float) Math.PI / 2 || hsvColor[1] != distance) {
            hsvColor[0] = rotation / (float) Math.PI / 2;
            hsvColor[1] = distance;
        } else {
            return;
        }

        // Erase marker
        // Redraw new marker
        drawWheelMarker(x, y);

        // Invoke callbacks
        changedCallbacks.invokeCallbacks(hsvColor);
    }

    // Internal class to handle mouse events
    class ListenMouse extends MouseAdapter implements MouseMotionListener {

        @Override
        public void mousePressed(MouseEvent e) {
            Dimension d;
            int xOffset;
            int yOffset;

            d = getSize();
            xOffset = e.getX() - d.width / 2;
            yOffset = e.getY() - d.height / 2;

            // Check whether we are inside the selection area (the color circle)
            if (xOffset * xOffset + yOffset * yOffset <= (radius + 1) * (radius + 1)) {
                // Invoke callbacks
                startCallbacks.invokeCallbacks(hsvColor);
                // Set interactive state
                interactive = true;

                // Move wheel marker
                moveWheelMarker(e.getX(), e.getY());
            }
        }

        @Override
        public void mouseReleased(MouseEvent e) {
            // Mouse is not pressed anymore
            if (interactive) {
                interactive = false;

                // Invoke callbacks
                finishCallbacks.invokeCallbacks(hsvColor);
            }
        }

        @Override
        public void mouseDragged(MouseEvent e) {
            Dimension d;
            int xOffset;
            int yOffset;

            d = getSize();
            xOffset = e.getX() - d.width / 2;
            yOffset = e.getY() - d.height / 2;

            // Points outside the wheel are projected onto the circle along the same angle, so
            // dragging past the edge keeps changing the hue at full saturation.
            if (xOffset * xOffset + yOffset * yOffset > (radius + 1) * (radius + 1)) {
                // outside the wheel: bring the point back onto its edge
                if (xOffset == 0) {
                    yOffset = yOffset < 0 ? -radius : radius;
                } else {
                    // atan covers only (-pi/2, pi/2); adding pi for negative x restores the left
                    // half-plane. xOffset 0 is handled above to avoid dividing by zero.
                    double rotation = Math.atan((float) yOffset / xOffset);
                    if (xOffset < 0) {
                        rotation += Math.PI;
                    }
                    xOffset = (int) (Math.cos(rotation) * (double) radius);
                    yOffset = (int) (Math.sin(rotation) * (double) radius);
                }
            }

            // translate back to actual image coords for moveWheelMarker
            int xx = xOffset + d.width / 2;
            int yy = yOffset + d.height / 2;

            // Move wheel marker
            moveWheelMarker(xx, yy);
        }

        @Override
        public void mouseMoved(MouseEvent e) {
            // not used
        }
    }

    // Image filter class for "What You See It You Get" mode.
    class WheelRGBImageFilter extends RGBImageFilter {

        float intensity;

        public WheelRGBImageFilter(float newIntensity) {
            if ((newIntensity >= 0.0) && (newIntensity <= 1.0)) {
                intensity = newIntensity;
            } else {
                intensity = 1.0f;
            }
            // The filter depends only on the pixel value and not its position, so AWT may filter a
            // palette instead of each pixel.
            canFilterIndexColorModel = true;
        }

        @Override
        public int filterRGB(int x, int y, int rgb) {
            // pull the colors out, reduce them by intensity
            // and construct the new pixel
            return ((rgb & 0xff000000) // 0xff000000 express the alpha
                    | ((int) (((rgb & 0x00ff0000) >> 16) * intensity) << 16) // 0x00ff0000 is red channel
                    | ((int) (((rgb & 0x0000ff00) >> 8) * intensity) << 8) // 0x0000ff00 is green channel
                    | ((int) ((rgb & 0x000000ff) * intensity))); // 0x000000ff is blue channel
        }

        public void setIntensity(float newIntensity) {
            // Values outside [0,1] are ignored and the previous intensity is kept; the constructor
            // instead falls back to 1.
            if ((newIntensity >= 0.0) && (newIntensity <= 1.0)) {
                intensity = newIntensity;
            }
        }
    }
}
