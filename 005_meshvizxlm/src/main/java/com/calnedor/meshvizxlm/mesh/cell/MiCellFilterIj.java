package com.calnedor.meshvizxlm.mesh.cell;

/**
 * Interface for a filter of cells in a 2D IJ order
 *
 */

public interface MiCellFilterIj extends MiCellFilter {
}
