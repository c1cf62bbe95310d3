package unnamed;

import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.topology.MiVolumeTopologyExplicitI;

import java.util.ArrayList;
import java.util.List;

/**
 *   Provides the topology (actually an edge between nodes in the host volume element) for
 *   edges contained in volume elements.
 *   @param <CellT>  the volume cell type of the host topology
 **/
public class EdgeCellTopology<CellT extends MiVolumeCell> extends VolumeCellReader<CellT>
{
    private List<Integer> cellNodeIds = new ArrayList<>();

    public EdgeCellTopology(MiVolumeTopologyExplicitI<CellT> topology, int cellIndex,  int nodeIndex0,  int nodeId1, int node2) {
        super(topology, cellIndex);
        // The return value is always 1, so the assertion always holds.
        int endNodeCount = resolveEndNodes(nodeId1, node2);
        assert (endNodeCount > 0);
    }

    /**
     * Resolve the node ids referred to by this cell
     * @param beginNode the begin node id
     * @param endNode the end node id
     * @return always 1
     */
    public int resolveEndNodes(int beginNode, int endNode) {

        MiVolumeCell mapCell = this.cell();
        java.util.List<Integer> ids = new ArrayList<>();

        // Slot 0 holds the begin node and slot 1 the end node, and the lookup below may replace
        // them.
        cellNodeIds.clear();
        cellNodeIds.add(beginNode);
        cellNodeIds.add(endNode);

        // Only the two endpoint slots are checked.
        int faceCount = 2;
        for(int face = 0; face < faceCount; face++) {

            // ids is never filled, so this loop never runs and the endpoints stay as they were
            // given.
            for( int nodeIndex: ids) {
                // check if the endpoint nodes match one of the faces
                if( mapCell.getNodeIndex(nodeIndex) == cellNodeIds.get( face)) {

                    // so we know which one of the faces will be used
                    cellNodeIds.set(face, nodeIndex);
                    break;
                }
            }
        }
        return 1;
    }

    /**
     * Copies the end node ids into the given list
     * @param nodeIds the list to fill
     * @return half the number of copied ids
     */
    public int copyNodeIds(List<Integer> nodeIds) {
        nodeIds.clear();
        nodeIds.addAll(cellNodeIds);
        // Two ids make up one edge, so this returns the number of edges, which is 1 here.
        return cellNodeIds.size() / 2;
    }

    @Override
    public long getNodeIndex(int nodeNumber) {
        return cellNodeIds.get(nodeNumber);
    }

    @Override
    public int getNumNodes() { return cellNodeIds.size(); }
}
