package com.calnedor.meshvizxlm.internal;

/**
 * Math helpers
 *
 */

public final class MathUtils {
    private static final double EPSILON = 1e-9;

    private MathUtils() {
    }

    /**
     * @return whether the two values differ by no more than a small part of the larger one
     */
    public static boolean isApproximatelyEquals(double a, double b) {
        // Needed for infinities, whose difference is NaN; a NaN argument never compares equal.
        if (a == b) {
            return true;
        }
        // At least 1, so near zero the test is an absolute 1e-9; at 1e6 it allows 1e-3.
        double scale = Math.max(1.0, Math.max(Math.abs(a), Math.abs(b)));
        return Math.abs(a - b) <= EPSILON * scale;
    }

    /**
     * @return the length of the vector (x, y, z)
     */
    public static double getVectorLength(double x, double y, double z) {
        // Components beyond about 1e154 overflow the squares to infinity.
        return Math.sqrt(x * x + y * y + z * z);
    }
}
