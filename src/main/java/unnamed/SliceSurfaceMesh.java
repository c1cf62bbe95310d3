/*
 * Holds a slice surface built cell by cell. addContour turns edge index pairs into node ids
 * through an EdgeIndexMap, gathers them in SurfaceTopology2 and closes a polygon at each -1
 * marker. prepare runs before contours are added and finishGeometry after them. extractData then
 * maps node-bound data through the edge map and other data through the topology cells.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiDataSetI;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

public class SliceSurfaceMesh<Edge extends DoubleProperty> extends MeshDataStore<MeXGeometryI> implements MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> {
    public SurfaceTopology2 topology;
    public EdgeIndexMap<Edge> geometry;
    /**
     * Despite its name, this holds the last node id added, so the same id is not appended twice in
     * a row; -1 means none yet.
     */
    private long lastCellId;

    private void closeCell(final long cellId) {
        topology.addCellFromNodes(null, cellId);
    }

    private void addContourPoint(final HexahedronTopologyBase topo, final int index1, final int index2, final double[] planeNodes, final double scale) {
        long nodeId = geometry.computeId(topo, index1, index2, planeNodes, scale);
        if (nodeId != lastCellId) {
            topology.addNode(nodeId);
            lastCellId = nodeId;
        }
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(geometry.toString());
        sb.append('\n');
        sb.append(topology.toString());
        sb.append('\n');
        sb.append(super.toString());
        return sb.toString();
    }

    public void reset() {
        geometry.onStart();
    }

    public SliceSurfaceMesh(final EdgeIndexMap<Edge> edgeMap) {
        this.geometry = edgeMap;
        this.topology = new SurfaceTopology2();
        this.lastCellId = -1;
    }

    // index pairs form contour points; -1 ends a contour, -1 -1 ends the list
    public void addContour(final int[] indexList, final HexahedronTopologyBase topo, final double[] planeNodes, final double scale) {
        if (indexList == null) {
            return;
        }
        int indexCount = 0;
        int i = 0;
        // Stopping at length - 1 keeps indexList[i + 1] in bounds when reading a pair.
        while (i < indexList.length - 1) {
            if (indexList[i] != -1) {
                this.addContourPoint(topo, indexList[i], indexList[i + 1], planeNodes, scale);
                indexCount++;
                i += 2;
                continue;
            }
            // A polygon needs more than two points. For {3,5, 4,6, 7,8, -1, -1}, three points are
            // added, the first -1 closes a cell and the second -1 stops the loop.
            if (indexCount > 2) {
                closeCell(topo.getCellId());
                indexCount = 0;
                lastCellId = -1;
            }
            i++;
            if (indexList[i] == -1) {
                break;
            }
        }
    }

    public void finishGeometry() {
        this.geometry.finish();
    }

    public void prepare(long cellCount) {
        this.topology.clear();
        // Capacity is sized as cellCount to the two-thirds power, about 10,000 for a million
        // cells.
        int extent = (int)Math.pow(cellCount, 0.6666666666666666);
        this.geometry.resetCapacity(extent);
        this.lastCellId = -1;
    }

    public <DataT, DataSet extends MiDataSetI> void extractData(final DataSetAdapter<DataT, DataSet> source, final SizedDataSet<DataT> sink) {
        // With no cells, the sink is left untouched.
        if (topology.getNumCells() == 0) {
            return;
        }
        assert (topology.getEndNodeId() > 0);
        if (source.getBinding() == DataBinding.PER_NODE) {
            this.geometry.extractData(source, sink);
        } else {
            topology.extractData(source, sink);
        }
    }

    @Override
    public MeXSurfaceTopologyExplicitI<MeXSurfaceCell> getTopology() {
        return this.topology;
    }

    @Override
    public MeXGeometryI getGeometry() {
        return geometry;
    }
}
