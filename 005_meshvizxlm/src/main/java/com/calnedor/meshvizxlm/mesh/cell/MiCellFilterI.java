package com.calnedor.meshvizxlm.mesh.cell;

/**
 * Interface for a filter of cells in a 1D I order
 *
 */

public interface MiCellFilterI extends MiCellFilter {
}
