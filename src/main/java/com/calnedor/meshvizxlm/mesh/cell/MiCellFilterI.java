package com.calnedor.meshvizxlm.mesh.cell;

/**
 * Interface for a filter of cells in a 1D I order
 *
 */

public interface MiCellFilterI extends MiCellFilter {
    /**
     * Whether the given cell is accepted.
     * @param iCellNumber global number of this cell in this model
     */
    public boolean acceptCell(long iCellNumber);
}
