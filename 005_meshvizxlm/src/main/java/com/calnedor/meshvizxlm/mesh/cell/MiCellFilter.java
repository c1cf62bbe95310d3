package com.calnedor.meshvizxlm.mesh.cell;

/**
 * Interface for a filter of the cells of a mesh
 *
 */

public interface MiCellFilter {
}
