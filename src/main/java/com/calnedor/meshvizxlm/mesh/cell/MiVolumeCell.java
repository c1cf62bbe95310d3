package com.calnedor.meshvizxlm.mesh.cell;

import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;

/**
 * Interface for a volume cell
 *
 */

public interface MiVolumeCell extends MiCell {
    /**
     * The number of facets of this cell
     */
    public int getNumFacets();

    /**
     * Retrieve the node numbers of a facet.
     * @param iFacet number of the facet in this cell
     * @param nodeIndices an array that may receive the node numbers
     * @return the node numbers of this facet
     */
    public long[] getNodesIndexOfFacet(int iFacet, long[] nodeIndices);

    /**
     * The X,Y,Z center of a facet
     */
    public double[] getFacetCenter(int iFacet, MiGeometryI geometry);

    /**
     * The marching cubes case of this cell.
     * @param nodesInside whether each node of this cell is inside the isosurface
     * @param beginNodeId the first node number of the topology
     */
    public int getMarchingCaseId(boolean[] nodesInside, long beginNodeId);

    /**
     * The edges crossed by the isosurface in a marching cubes case.
     * @param caseId the marching cubes case
     * @param edges an array that may receive the result
     */
    public int[] getIsosurfTopology(int caseId, int[] edges);
}
