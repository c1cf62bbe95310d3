package com.calnedor.meshvizxlm.mesh.cell;

import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;

/**
 * Interface for a cell of an unstructured mesh
 *
 */

public interface MiCell {
    /**
     * The number of nodes of this cell
     */
    public int getNumNodes();

    /**
     * Retrieve a node number.
     * @param iNode number of the node in this cell
     * @return global number of this node in the geometry
     */
    public long getNodeIndex(int iNode);

    /**
     * The X,Y,Z center of this cell
     */
    public double[] getCenter(MiGeometryI geometry);

    /**
     * The size of this cell relative to the other cells of the mesh
     */
    public double getRelativeSize(MiGeometryI geometry);

    /**
     * Whether a point is inside this cell.
     * @param point the X,Y,Z coordinate of the point
     * @param parametricCoords receives the parametric coordinates of the point in this cell
     */
    public boolean isPointInsideCell(MiGeometryI geometry, double[] point, double[] parametricCoords);
}
