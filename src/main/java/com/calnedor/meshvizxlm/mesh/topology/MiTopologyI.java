package com.calnedor.meshvizxlm.mesh.topology;

/**
 * Interface for topology in a 1D I order
 *
 */

public interface MiTopologyI extends MiTopology {
    /**
     * Whether the given cell is dead (not present visually).
     * @param iCellNumber global number of this cell in this model
     * @return whether it is dead, or deactivated
     */
    public boolean isDead(long iCellNumber);
  
    /**
     * Get the name of the given cell.
     * @deprecated Applications are encouraged to implement their own mapping.
     * @param iCellNumber global number of this cell in this model
     * @return the cell name
     */
    @Deprecated
    public String getCellName(long iCellNumber);
  
    /**
     * The number of cells in this topology
     */
    public long getNumCells();
}
