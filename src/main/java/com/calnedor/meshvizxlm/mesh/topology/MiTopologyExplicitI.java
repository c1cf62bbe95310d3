package com.calnedor.meshvizxlm.mesh.topology;

import com.calnedor.meshvizxlm.mesh.cell.MiCell;

/**
 * Interface for an explicit topology of cells in a 1D I order
 *
 */

public interface MiTopologyExplicitI<CellT extends MiCell> extends MiTopologyI {
    /**
     * Retrieve a cell.
     * @param iCellNumber global number of this cell in this model
     * @return the cell
     */
    public CellT getCell(long iCellNumber);

    /**
     * The first node number used by the cells of this topology
     */
    public long getBeginNodeId();

    /**
     * One past the last node number used by the cells of this topology
     */
    public long getEndNodeId();
}
