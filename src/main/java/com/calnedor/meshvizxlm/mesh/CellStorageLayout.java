package com.calnedor.meshvizxlm.mesh;

/**
 * Which face of a hexahedron cell holds its first four nodes
 *
 */

public enum CellStorageLayout {
    /**
     * Each value names a face by its axis and by the minimum or maximum side of that axis.
     */
    I_MIN_FIRST,
    I_MAX_FIRST,
    J_MIN_FIRST,
    J_MAX_FIRST,
    K_MIN_FIRST,
    K_MAX_FIRST
}
