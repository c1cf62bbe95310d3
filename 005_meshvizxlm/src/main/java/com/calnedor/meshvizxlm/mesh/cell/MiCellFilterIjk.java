package com.calnedor.meshvizxlm.mesh.cell;

/**
 * Interface for a filter of cells in a 3D IJK order
 *
 */

public interface MiCellFilterIjk extends MiCellFilter {
}
