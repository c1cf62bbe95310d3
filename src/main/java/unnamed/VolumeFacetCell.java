/*
 * A surface cell made from one facet of a volume cell. The constructor reads the facet's node ids
 * once into the inherited list. Node queries read that list, and when it is empty they fall back
 * to all the volume cell's nodes.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;

public class VolumeFacetCell extends CellNodeList {
    @Override
    public int getNumNodes() {
        return nodes.isEmpty() ? cell.getNumNodes() : nodes.size();
    }

    @Override
    public long getNodeIndex(int i) {
        return nodes.isEmpty() ? cell.getNodeIndex(i) : nodes.get(i);
    }

    public VolumeFacetCell(MiVolumeCell cell_, long index, int facetIdx) {
        super(cell_, index);
        facetIndex = facetIdx;
        long[] nodesIdx = null;

        // A null buffer lets the volume cell allocate an array of the facet's own size, such as 4
        // for a pyramid base.
        nodesIdx = cell.getNodesIndexOfFacet(facetIndex, nodesIdx);

        for(long nodeIndex : nodesIdx) {
            nodes.add(nodeIndex);
        }

    }

    public int getFacetIndex() {
        return facetIndex;
    }

    private int facetIndex;
}
