package com.calnedor.inventor.awt;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.MemoryImageSource;

/**
 * The images of the viewers' buttons: plain line drawings in black on a transparent ground, 24 by
 * 24 pixels, and 24 by 12 for the arrows of the color editor. They are drawn with shapes only, so
 * no font is needed.
 *
 * @deprecated
 */
@Deprecated
public class SwIcons {

    private SwIcons() {
    }

    /** A mouse pointer: picking. */
    public static final MemoryImageSource PICK = icon(24, 24, new Drawing() {
        void draw(Graphics2D g) {
            g.fillPolygon(new int[] { 6, 6, 10, 13, 15, 12, 17 }, new int[] { 3, 19, 15, 21, 20, 14, 14 }, 7);
        }
    });
    /** An eye: viewing. */
    public static final MemoryImageSource VIEW = icon(24, 24, new Drawing() {
        void draw(Graphics2D g) {
            g.drawOval(2, 7, 19, 10);
            g.fillOval(8, 8, 8, 8);
        }
    });
    public static final MemoryImageSource HELP = icon(24, 24, new Drawing() {
        void draw(Graphics2D g) {
            // The arc starts at the bottom of its box, at (12, 12), and turns 270 degrees
            // counter-clockwise, leaving the lower left open; the stem continues down from that
            // end.
            g.drawArc(7, 3, 10, 9, -90, 270);
            g.drawLine(12, 12, 12, 15);
            g.fillRect(11, 18, 3, 3);
        }
    });
    public static final MemoryImageSource HOME = icon(24, 24, new Drawing() {
        void draw(Graphics2D g) {
            house(g);
        }
    });
    /** The house with a mark under its roof: the home is set. */
    public static final MemoryImageSource SET_HOME = icon(24, 24, new Drawing() {
        void draw(Graphics2D g) {
            house(g);
            // The mark fills x 10 to 13 and y 14 to 17, inside the walls that run from x 5 to 18
            // and y 11 to 20.
            g.fillRect(10, 14, 4, 4);
        }
    });
    /** A box with its corners pointing out: all of the scene is seen. */
    public static final MemoryImageSource SEE_ALL = icon(24, 24, new Drawing() {
        void draw(Graphics2D g) {
            g.drawRect(7, 7, 9, 9);
            g.drawLine(2, 2, 6, 6);
            g.drawLine(21, 2, 17, 6);
            g.drawLine(2, 21, 6, 17);
            g.drawLine(21, 21, 17, 17);
        }
    });
    /** A target. */
    public static final MemoryImageSource SEEK_BITS = icon(24, 24, new Drawing() {
        void draw(Graphics2D g) {
            g.drawOval(4, 4, 15, 15);
            g.drawLine(12, 1, 12, 22);
            g.drawLine(1, 12, 22, 12);
        }
    });
    /** A box drawn with parallel edges: the orthographic camera. */
    public static final MemoryImageSource ORTHO_BITS = icon(24, 24, new Drawing() {
        void draw(Graphics2D g) {
            g.drawRect(3, 8, 12, 12);
            g.drawRect(8, 3, 12, 12);
            g.drawLine(3, 8, 8, 3);
            g.drawLine(15, 8, 20, 3);
            g.drawLine(3, 20, 8, 15);
            g.drawLine(15, 20, 20, 15);
        }
    });
    /** A box whose far face is smaller: the perspective camera. */
    public static final MemoryImageSource PERSP_BITS = icon(24, 24, new Drawing() {
        void draw(Graphics2D g) {
            g.drawRect(2, 6, 14, 14);
            g.drawRect(12, 3, 8, 8);
            g.drawLine(2, 6, 12, 3);
            g.drawLine(16, 6, 20, 3);
            g.drawLine(2, 20, 12, 11);
            g.drawLine(16, 20, 20, 11);
        }
    });
    public static final MemoryImageSource X_BITS = icon(24, 24, new Drawing() {
        void draw(Graphics2D g) {
            g.drawLine(6, 4, 17, 19);
            g.drawLine(17, 4, 6, 19);
        }
    });
    public static final MemoryImageSource Y_BITS = icon(24, 24, new Drawing() {
        void draw(Graphics2D g) {
            g.drawLine(6, 4, 12, 12);
            g.drawLine(18, 4, 12, 12);
            g.drawLine(12, 12, 12, 19);
        }
    });
    public static final MemoryImageSource Z_BITS = icon(24, 24, new Drawing() {
        void draw(Graphics2D g) {
            g.drawLine(6, 4, 17, 4);
            g.drawLine(17, 4, 6, 19);
            g.drawLine(6, 19, 17, 19);
        }
    });
    public static final MemoryImageSource RIGHT_ARROW = icon(24, 12, new Drawing() {
        void draw(Graphics2D g) {
            arrow(g, false, true);
        }
    });
    public static final MemoryImageSource LEFT_ARROW = icon(24, 12, new Drawing() {
        void draw(Graphics2D g) {
            arrow(g, true, false);
        }
    });
    public static final MemoryImageSource SWITCH_ARROW = icon(24, 12, new Drawing() {
        void draw(Graphics2D g) {
            arrow(g, true, true);
        }
    });

    private static void house(Graphics2D g) {
        g.drawPolygon(new int[] { 3, 12, 20 }, new int[] { 11, 3, 11 }, 3);
        g.drawRect(5, 11, 13, 9);
    }

    private static void arrow(Graphics2D g, boolean left, boolean right) {
        // The shaft runs under both head positions, so either head, or both, joins it.
        g.drawLine(3, 6, 20, 6);
        if (left)
            g.fillPolygon(new int[] { 1, 7, 7 }, new int[] { 6, 1, 11 }, 3);
        if (right)
            g.fillPolygon(new int[] { 22, 16, 16 }, new int[] { 6, 1, 11 }, 3);
    }

    /**
     * The drawing of one icon, in black with a line width of 2.
     */
    abstract static class Drawing {

        /**
         * g arrives black with a stroke of 2; coordinates are pixels of the icon, 24 by 24 or 24
         * by 12.
         */
        abstract void draw(Graphics2D g);
    }

    /**
     * Draws one icon and hands its ARGB pixels over in a MemoryImageSource.
     */
    private static MemoryImageSource icon(int width, int height, Drawing drawing) {
        // TYPE_INT_ARGB starts with every pixel zero, which is fully transparent, so only the
        // strokes and fills show.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.black);
        // The stroke of 2 is centered on each path and its square caps reach past the ends, so the
        // drawings keep their coordinates between 1 and 22 of 24.
        g.setStroke(new BasicStroke(2));
        drawing.draw(g);
        // Released once the drawing is done; the pixels are read from the image, not through g.
        g.dispose();
        // The scan size equals the width, so the array is packed row after row: a 24 by 12 arrow
        // gives 288 ints.
        int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
        // MemoryImageSource uses the default ARGB color model here, so the alpha read above keeps
        // the ground transparent.
        return new MemoryImageSource(width, height, pixels, 0, width);
    }
}
