package unnamed;

import com.calnedor.meshvizxlm.mesh.data.MiDataSetI;

import java.util.HashMap;

/**
 * Base templated class used to create indexed Data for the cell-data-extract.
 *
 * This class contains the HashMap used to associate each edge with
 * the generated indexes.
 *
 * @param <Edge> The type of the edge that will be used as a key in the
 *               assignId() method.
 */
public abstract class EdgeIndexMap<Edge extends DoubleProperty> extends GeometryRefresher {

    /**
     * Method used to retrieve the output index of a point located on a
     * given edge.
     * @param newEdge The edge that will be tested to see if it is already
     * in the map. If it is, the previous index associated to it will be used,
     * otherwise it gets the next free index.
     * @return true if the edge was not in the map yet.
     */
    public boolean assignId(Edge newEdge) {
        long aSize = edgeIds.size();
        Integer id = edgeIds.get(newEdge);
        boolean exists = null != id;
        if (!exists) {
            newEdge.setPosition(aSize);
            edgeIds.put(newEdge, (int)aSize);
        } else {
            newEdge.setPosition(id);
        }
        return !exists;
    }

    /**
     * Method used to clear and initialize the edge index HashMap.
     * @param capacity The new capacity of the HashMap.
     */
    public void resetCapacity(int capacity) {
        initMap(capacity);
    }

    /**
     * Pure virtual method in charge of initializing the output indexed data.
     * @param iFiller The source data used to initialize the output indexed data.
     */
    public abstract <DataT, DataSet extends MiDataSetI> void extractData(final DataSetAdapter<DataT, DataSet> iFiller, SizedDataSet<DataT> indexedData);

    /**
     * Does nothing by default.
     */
    public void onStart() {

    }

    public abstract long computeId(HexahedronTopologyBase hex, int localEdgeId, int localPointInsideIndex, double []interpolationPoint, double iPointCoefToNode);

    public void initMap(int capacity) {
        edgeIds = new HashMap<>(capacity);
    }
    public abstract void finish();
    public HashMap<Edge, Integer> edgeIds = null;
}
