package com.calnedor.inventor.awt;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.MemoryImageSource;

/**
 * A button that shows an image in a 3D frame: raised while its state is false, sunken while it is
 * true. Its listeners set the state; the button only draws it.
 *
 * @deprecated
 */
@Deprecated
public class SwImageButton extends Canvas {

    private static final int BORDER = 2;

    private Image image;
    private int imageWidth, imageHeight;
    private boolean state;

    public SwImageButton(MemoryImageSource source, int width, int height) {
        setImage(source, width, height);
    }

    /**
     * Replaces the image, which is drawn width by height pixels.
     */
    public void setImage(MemoryImageSource source, int width, int height) {
        image = getToolkit().createImage(source);
        imageWidth = width;
        imageHeight = height;
        repaint();
    }

    public void setState(boolean pressed) {
        state = pressed;
        repaint();
    }

    public boolean getState() {
        return state;
    }

    @Override
    public Dimension getPreferredSize() {
        // Room for the bevel on every side: a 24 by 24 image asks for 28 by 28.
        return new Dimension(imageWidth + 2 * BORDER, imageHeight + 2 * BORDER);
    }

    @Override
    public void paint(Graphics g) {
        Dimension d = getSize();
        // Without a background of its own, the bevel is shaded from light gray.
        Color background = getBackground() != null ? getBackground() : Color.lightGray;
        // Light on the top and left when raised; the colors swap when pressed.
        Color topLeft = state ? background.darker() : background.brighter();
        Color bottomRight = state ? background.brighter() : background.darker();
        // Ring i is inset by i pixels, so the loop builds a bevel BORDER pixels thick.
        for (int i = 0; i < BORDER; i++) {
            g.setColor(topLeft);
            g.drawLine(i, i, d.width - 1 - i, i);
            g.drawLine(i, i, i, d.height - 1 - i);
            g.setColor(bottomRight);
            g.drawLine(d.width - 1 - i, i, d.width - 1 - i, d.height - 1 - i);
            g.drawLine(i, d.height - 1 - i, d.width - 1 - i, d.height - 1 - i);
        }
        // A pressed image moves by one pixel, like a pushed key.
        int shift = state ? 1 : 0;
        // The image is centered in whatever size the layout gives and is scaled to imageWidth by
        // imageHeight.
        g.drawImage(image, (d.width - imageWidth) / 2 + shift, (d.height - imageHeight) / 2 + shift,
                    imageWidth, imageHeight, this);
    }
}
