package com.calnedor.meshvizxlm.mesh.data;

/**
 * Whether the values of a data set are given per cell or per node
 *
 */

public enum DataBinding {
    /**
     * One value per cell; PER_NODE gives one value per node.
     */
    PER_CELL,
    PER_NODE
}
