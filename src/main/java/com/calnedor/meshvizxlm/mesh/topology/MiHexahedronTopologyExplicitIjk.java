package com.calnedor.meshvizxlm.mesh.topology;

import com.calnedor.meshvizxlm.mesh.StorageLayoutIJK;

/**
 * Interface for an explicit topology of hexahedron cells in a 3D IJK order
 *
 */

public interface MiHexahedronTopologyExplicitIjk extends MiTopologyIjk {
    /**
     * Retrieve the 8 node numbers of a cell.
     * @param iCellNumberI global position of this cell in the I direction in this model
     * @param iCellNumberJ global position of this cell in the J direction in this model
     * @param iCellNumberK global position of this cell in the K direction in this model
     * @param nodeIndices an array that may receive the node numbers
     * @return the 8 node numbers
     */
    public long[] getCellNodeIndices(int iCellNumberI, int iCellNumberJ, int iCellNumberK, long[] nodeIndices);

    /**
     * One past the last node number used by the cells of this topology
     */
    public long getEndNodeId();

    /**
     * The underlying storage layout of the cells
     * @return StorageLayoutIJK
     */
    public StorageLayoutIJK getStorageLayout();
}
