package com.calnedor.meshvizxlm.internal;

/**
 * String helpers
 *
 */

public final class StringUtils {
    private StringUtils() {
    }

    /**
     * @return the text of the given value, the same in every locale
     */
    public static String format(double value) {
        // Double.toString always uses '.' and switches to exponent form outside 1e-3 to 1e7, for
        // example 1.0E10.
        return Double.toString(value);
    }
}
