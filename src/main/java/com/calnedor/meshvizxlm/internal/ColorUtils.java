package com.calnedor.meshvizxlm.internal;

import java.awt.Color;

/**
 * Color helpers
 *
 */

public final class ColorUtils {
    private ColorUtils() {
    }

    /**
     * @return the color packed as 0xRRGGBBAA, with the color's own alpha
     */
    public static int getPackedValueRGBA(Color color) {
        // Integer alpha 0..255 becomes 0..1, so 255 gives exactly 1.
        return getPackedValueRGBA(color, color.getAlpha() / 255.f);
    }

    /**
     * @param alpha the opacity, from 0 to 1
     * @return the color packed as 0xRRGGBBAA
     */
    public static int getPackedValueRGBA(Color color, float alpha) {
        // Out-of-range alpha is clamped before scaling, for example 0.5 gives round(127.5) = 128.
        int a = Math.round(Math.max(0.f, Math.min(1.f, alpha)) * 255.f);
        // Red sits in the top byte, so any red of 128 or more gives a negative int, for example
        // opaque red is 0xFF0000FF.
        return (color.getRed() << 24) | (color.getGreen() << 16) | (color.getBlue() << 8) | a;
    }
}
