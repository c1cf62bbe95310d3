package com.calnedor.meshvizxlm.mesh.topology;

/**
 * Interface for topology in a 2D IJ order
 *
 */

public interface MiTopologyIj extends MiTopology {
    /**
     * Whether the given cell is dead (not present visually).
     * @param iCellNumberI global number of the cell in the I direction in this model
     * @param iCellNumberJ global number of the cell in the J direction in this model
     * @return whether it is dead, or deactivated
     */
    public boolean isDead(long iCellNumberI,long iCellNumberJ);
    
    /**
     * Get the name of the given cell.
     * @deprecated Applications are encouraged to implement their own mapping.
     * @param iCellNumberI global number of the cell in the I direction in this model
     * @param iCellNumberJ global number of the cell in the J direction in this model
     * @return the cell name
     */
    @Deprecated
    public String getCellName(long iCellNumberI,long iCellNumberJ);

    /**
     * The number of cells in the I direction of this topology
     */
    public long getNumCellsI();

    /**
     * The number of cells in the J direction of this topology
     */
    public long getNumCellsJ();
}
