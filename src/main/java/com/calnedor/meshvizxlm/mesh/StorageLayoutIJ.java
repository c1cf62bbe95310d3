package com.calnedor.meshvizxlm.mesh;

/**
 * Order in which the values of a 2D IJ structure are stored: the last letter varies fastest
 *
 */

public enum StorageLayoutIJ {
    /**
     * J varies fastest: values at (i, j) and (i, j+1) are stored next to each other.
     */
    IJ,
    /** The layout is not known */
    UNKNOWN
}
