package com.calnedor.meshvizxlm.mesh.cell;

/**
 * Interface for a filter of cells in a 2D IJ order
 *
 */

public interface MiCellFilterIj extends MiCellFilter {
    /**
     * Whether the given cell is accepted.
     * @param iCellNumberI global number of the cell in the I direction in this model
     * @param iCellNumberJ global number of the cell in the J direction in this model
     */
    public boolean acceptCell(long iCellNumberI, long iCellNumberJ);
}
