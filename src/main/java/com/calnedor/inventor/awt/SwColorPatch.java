package com.calnedor.inventor.awt;

import com.calnedor.inventor.SbColor;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 *  This component simply displays a solid color 2D patch.
 *
 * @see SwColorChooser
 * @deprecated
 */

@Deprecated
public class SwColorPatch extends Canvas {

    public SwColorPatch() {
        super();
        color.setValue(0.0f, 0.0f, 0.0f);
    }

    @Override
    public void paint(Graphics g) {

        Dimension d = getSize();
        Color background = getBackground();
        // The frame uses darker and brighter shades of the background, giving a sunken border:
        // dark on the top and left, bright on the right and bottom.
        Color dark = background.darker();
        Color bright = background.brighter();

        g.setColor(dark);
        g.drawLine(0, 0, d.width - 2, 0); /* top */
        g.drawLine(0, 0, 0, d.height); /* left */

        g.setColor(bright);
        g.drawLine(d.width - 1, 0, d.width - 1, d.height); /* right */
        g.drawLine(1, d.height - 1, d.width - 1, d.height - 1); /* bottom */

        redraw(g);
    }

    @Override
    public Dimension getPreferredSize() {
        return (new Dimension(40, 40));
    }

    /**
     * Sets the color (an {@link SbColor}) displayed by the patch.
     */
    public void setColor(SbColor c) {
        color.setValue(c);
        redraw();
    }

    /**
     * Returns the color (an {@link SbColor}) currently displayed by the patch.
     */
    public SbColor getColor() {
        return (color);
    }

    /**
     * Redraws the patch.
     */
    public void redraw() {
        // getGraphics returns null while the canvas is not displayable, so a color set before then
        // is drawn only on the next paint.
        Graphics g = getGraphics();

        if (g != null) {
            redraw(g);
        }
    }

    private void redraw(Graphics g) {
        Dimension d = getSize();

        float[] rgb = color.getValue();
        Color c = new Color(rgb[0], rgb[1], rgb[2]);
        g.setColor(c);
        // The 4 pixel inset keeps the fill inside the border lines; a patch narrower than 8 pixels
        // gives a negative size, and nothing is filled.
        g.fillRect(4, 4, d.width - 8, d.height - 8);
    }

    private SbColor color = new SbColor();
}
