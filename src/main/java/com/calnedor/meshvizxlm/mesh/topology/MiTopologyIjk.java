package com.calnedor.meshvizxlm.mesh.topology;

/**
 * Interface for topology in a 3D IJK order
 *
 */

public interface MiTopologyIjk extends MiTopology {
    /**
     * Whether the given cell is dead (not present visually).
     * @param iCellNumberI global position of this cell in the I direction in this model
     * @param iCellNumberJ global position of this cell in the J direction in this model
     * @param iCellNumberK global position of this cell in the K direction in this model
     * @return whether it is dead, or deactivated
     */
    public boolean isDead(int iCellNumberI, int iCellNumberJ, int iCellNumberK);

    /**
     * Get the name of the given cell.
     * @deprecated Applications are encouraged to implement their own mapping.
     * @param iCellNumberI global position of this cell in the I direction in this model
     * @param iCellNumberJ global position of this cell in the J direction in this model
     * @param iCellNumberK global position of this cell in the K direction in this model
     * @return the cell name
     */
    @Deprecated
    public String getCellName(int iCellNumberI,int iCellNumberJ,int iCellNumberK);

    /**
     * The number of cells in the I direction of this topology
     */
    public int getNumCellsI();

    /**
     * The number of cells in the J direction of this topology
     */
    public int getNumCellsJ();

    /**
     * The number of cells in the K direction of this topology
     */
    public int getNumCellsK();
}
