package unnamed;

import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiDataSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects node indexes as cells are added. The mapping provides a new set of node ids,
 * and the original ids can be used to map the geometry and data into a more compact representation than
 * the original
 */
public class NodeIndexCollector extends UnstructuredSurfaceMesh2
{
    /**
     * Null until reserveCells or setEndNode creates it, and null again after trimCells or
     * clearAll, so mapNodeIds works only between those calls.
     */
    private HashMap<Long, Integer> nodeIndexMap = null;
    /**
     * Filled by trimCells so that nodeIds[newIndex] is the input node id; this is the reverse of
     * nodeIndexMap.
     */
    private long[] nodeIds = null;

    @Override
    public void reserveCells(int numCells) {
        super.reserveCells(numCells);
        nodeIndexMap = new HashMap<>();
    }

    /**
     * Maps the four node ids and sets them as the nodes of the given cell.
     * @param nodes the four input node ids
     * @param cellId the cell number
     */
    public void addMappedCell(long[] nodes, long cellId) {
        // Writes the new indexes into sizes[0..3], which the next call then reads, so the two
        // calls must stay in this order.
        mapNodeIds(nodes);
        topology.addCell(cellId,
            sizes[0], sizes[1], sizes[2], sizes[3]);
    }

    /**
    *   Copies the node coordinates from the given source mesh using the new node indexes.
    */
    public void writeCoordinates(MiGeometryI sourceGeometry) {
        // Needs trimCells to have run first, since nodeIds is built there; coordinates come out in
        // new-index order.
        geometry.initialize(nodeIds.length);
        for ( long id: nodeIds) {
            double[] coord = sourceGeometry.getCoord(id);
            geometry.addPoint(coord[0], coord[1], coord[2]);
        }
    }

    /**
     * Maps the four node ids and adds them as the nodes of a cell with the given id.
     */
    public void addCell(long[] nodes, long cellId) {
        mapNodeIds(nodes);
        topology.addPendingCell(cellId, sizes[0], sizes[1], sizes[2], sizes[3]);
    }

    /**
     * Translates the input node indexes to output node ids
     * @param nodes the four input node ids
     */
    private void mapNodeIds(long[] nodes) {
        // Only four nodes per cell are handled; longer arrays have their extra entries ignored and
        // shorter ones throw.
        assert (nodes.length == 4);
        for ( int n = 0; n < 4; n++) {
            long nodeId = nodes[n];
            Integer oldIndex = nodeIndexMap.get(nodeId);
            boolean hasNode = oldIndex != null;
            if ( !hasNode ) {
                // no value yet for this id
                int nodeIndex = nodeIndexMap.size();
                sizes[n] = nodeIndex; // the output topology for the index of this node
                nodeIndexMap.put(nodeId, nodeIndex);
            }
            else {
                sizes[n] = oldIndex;
            }
        }
    }

    /**
     * map a data set to match the new node order
     */
    @Override
    public <DataT, DataSet extends MiDataSetI> void applyDataSet(DataSetAdapter<DataT, DataSet> source, SizedDataSet<DataT> dest) {
        if (source.getBinding() == DataBinding.PER_NODE) {
            // Before trimCells, nodeIds is null and the per-node output is empty.
            long size = nodeIds == null? 0 : nodeIds.length;
            dest.setSize(size);
            for (int i = 0; i < size; i++) {
                long nodeId = nodeIds[i];
                dest.set(i, source.getValue(nodeId));
            }
        }
        else {
            // Any binding other than per-node is treated as per-cell, and each output cell reads
            // the value of the input cell it came from.
            long size = topology.getNumCells();
            dest.setSize(size);
            for (long i = 0; i < size; i++) {
                dest.set(i, source.getValue(topology.getInputCellIdI(i)));
            }
        }
    }

    @Override
    public void clearAll() {
        super.clearAll();
        nodeIndexMap = null;
        nodeIds = null;
    }

    @Override
    public void trimCells() {
        // Every value in the map is unique and lies in 0..size-1, so each slot is filled exactly
        // once.
        nodeIds = new long[nodeIndexMap.size()];
        for (Map.Entry<Long, Integer> entry : nodeIndexMap.entrySet()) {
            nodeIds[entry.getValue()] = entry.getKey();
        }
        nodeIndexMap = null; // we don't need this now
        topology.setEndNodeId(nodeIds.length);
        // The node count is set before the superclass trims, so the topology is complete before
        // that step.
        super.trimCells();
    }

    @Override
    public void setEndNode(int endNode) {
        super.setEndNode(endNode);
        // Starts a fresh mapping, so node indexes restart at 0 and no earlier mapping is kept.
        nodeIndexMap = new HashMap<>();

    }
}
