package com.calnedor.meshvizxlm.mesh.geometry;

import com.calnedor.meshvizxlm.mesh.CellStorageLayout;
import com.calnedor.meshvizxlm.mesh.StorageLayoutIJK;

/**
 * Interface for the geometry of hexahedron cells defined in a 3D IJK order, given per cell
 *
 */

public interface MiGeometryHexahedronIjk extends MiGeometry {
    /**
     * Retrieve the coordinates of the 8 nodes of a cell.
     * @param iCellNumberI global position of this cell in the I direction in this model
     * @param iCellNumberJ global position of this cell in the J direction in this model
     * @param iCellNumberK global position of this cell in the K direction in this model
     * @param coords receives the X,Y,Z coordinates of the 8 nodes, one after the other
     */
    public void getCellCoords(int iCellNumberI, int iCellNumberJ, int iCellNumberK, double[] coords);

    /**
     * The order of the nodes in a cell
     * @return CellStorageLayout
     */
    public CellStorageLayout getCellStorageLayout();

    /**
     * The underlying storage layout of the cells
     * @return StorageLayoutIJK
     */
    public StorageLayoutIJK getStorageLayout();
}
