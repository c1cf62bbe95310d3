package unnamed;

import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiDataSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;

import java.util.HashMap;
import java.util.Map;

/**
 * Used to find new indices for nodes in a mesh.
 */
public class NodeIndexMap extends AbstractMeshBase {
    private HashMap<Long, Integer> nodeIndexMap;
    private long[]nodeIds;
    private MiGeometryI geometry = null;

    /**
     * Adds the coordinates of every node in <code>nodeIds</code>, read from the given geometry.
     * @param coords The geometry providing the node coordinates.
     * */
    public void addNodeCoords(MiGeometryI coords){
        int n = nodeIds.length;
        super.initialize(n);

        if (n > 0)
        for (long nodeId : nodeIds) {
            double[] coord = coords.getCoord(nodeId);
            addPoint(coord[0], coord[1], coord[2]);
        }
    }

    /**
     * @param cellNodeIds   id of nodes comprising the cell
     * @param cellNodeNum   same as cellNodeIds but accessed as index in the nodeIndexMap. Will be filled by this call
     */
    public void mapNodeIndices(long[] cellNodeIds, int[] cellNodeNum){
        int nodesNb = cellNodeIds.length;
        for (int i = 0; i < nodesNb; i++) {
            long nodeId = cellNodeIds[i];
            Integer prev = nodeIndexMap.get(nodeId);
            boolean added = (prev != null);
            if (!added) {
                int nodeNum = nodeIndexMap.size();
                cellNodeNum[i] = nodeNum;
                nodeIndexMap.put(nodeId, nodeNum);
            } else {
                cellNodeNum[i] = prev;
            }
        }
    }

    @Override
    public void initialize(int capacity) {
        nodeIndexMap = new HashMap<Long, Integer>(capacity);
    }

    @Override
    public void finish() {
        nodeIds = new long[nodeIndexMap.size()];
        for (Map.Entry<Long, Integer> entry : nodeIndexMap.entrySet()) {
            nodeIds[entry.getValue()] = entry.getKey();
        }
        nodeIndexMap = null;
        if (geometry != null) addNodeCoords(geometry);
    }

    @Override
    public void reset() {
        super.reset();
        nodeIndexMap = null;
        nodeIds = null;
        geometry = null;
    }

    public NodeIndexMap() {
        nodeIndexMap = null;
        nodeIds = null;
    }

    public <DataT, DataSet extends MiDataSetI> void copyNodeData(DataSetAdapter<DataT, DataSet> oldNodeData, SizedDataSet<DataT> newNodeData){
        assert(oldNodeData.getBinding() == DataBinding.PER_NODE);
        if (nodeIds == null) {
            newNodeData.reset();
        }else {
            newNodeData.setSize(nodeIds.length);
            for (int i = 0; i < nodeIds.length; i++) {
                long nodeId = nodeIds[i];
                newNodeData.set(i, oldNodeData.getValue(nodeId));
            }
        }
    }

    public void setGeometry(MiGeometryI geometry) {
        this.geometry = geometry;
    }
}
