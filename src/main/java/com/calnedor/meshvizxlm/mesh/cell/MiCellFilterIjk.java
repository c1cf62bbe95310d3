package com.calnedor.meshvizxlm.mesh.cell;

/**
 * Interface for a filter of cells in a 3D IJK order
 *
 */

public interface MiCellFilterIjk extends MiCellFilter {
    /**
     * Whether the given cell is accepted.
     * @param iCellNumberI global position of this cell in the I direction in this model
     * @param iCellNumberJ global position of this cell in the J direction in this model
     * @param iCellNumberK global position of this cell in the K direction in this model
     */
    public boolean acceptCell(int iCellNumberI, int iCellNumberJ, int iCellNumberK);
}
