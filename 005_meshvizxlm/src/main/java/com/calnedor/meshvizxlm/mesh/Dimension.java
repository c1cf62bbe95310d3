package com.calnedor.meshvizxlm.mesh;

/**
 * An axis of a structured mesh
 *
 */

public enum Dimension {
    I,
    J,
    K
}
