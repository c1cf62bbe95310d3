/*
 * Extracts from a hexahedral IJK volume mesh the cell edges that only one traversed cell
 * contributes, and builds them into a line mesh. buildLineMesh asks the stamp tracker what
 * changed. A topology or filter change triggers a full traversal, a geometry-only change just
 * refreshes coordinates, and otherwise the cached result is returned. During traversal,
 * processCellIndices counts each edge in indexMap, and finishCells then passes the edges counted
 * once to the builder.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.StorageLayoutIJK;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiHexahedronTopologyExplicitIjk;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;

import java.util.Map;

public class HexVolumeLineExtractor<T extends MiHexahedronTopologyExplicitIjk, G extends MiGeometryI> extends AbstractMeshExtractor2<T> {
    private final MiVolumeMeshHexahedronIjk<T, G> volumeMesh;
    private SortedLongPair currentKey;
    private final HexahedronCell2 hexahedron;
    private T topology;
    private final LineMeshBuilder lineBuilder;

    @Override
    public void processCellIndices(int[] cell) {
        hexahedron.loadCell(this.topology, cell);
        // Flattens (i, j, k) into a linear cell position. With numCellsI 10 and cellsPerPlane 100,
        // cell (2, 3, 1) gives 2 + 30 + 100 = 132.
        long pos = cell[0] + cell[1] * numCellsI + cell[2] * cellsPerPlane;
        this.currentKey.setPosition(pos);
        for (int i = 0; i < EDGE_COUNT; i++) {
            // Edges whose bit is set in edgeMask are skipped and never counted.
            if ((edgeMask & (1 << i)) == 0) {
                hexahedron.getSortedEdge(i, currentKey.getNodes());
                Integer count = indexMap.get(currentKey);
                boolean found = count != null;
                if (found) {
                    indexMap.put(currentKey, ++count);
                } else {
                    // The map now holds currentKey as a key, so a new instance is made for later
                    // edges, because mutating the stored one would corrupt the entry. The stored
                    // position stays that of the first cell that met the edge.
                    indexMap.put(currentKey, 1);
                    currentKey = new SortedLongPair();
                    this.currentKey.setPosition(pos);
                }
            }
        }
    }

    @Override
    public void finishCells() {
        // edges seen only once are kept as lines
        for (Map.Entry<Position, Integer> entry : indexMap.entrySet()) {
            if (entry.getValue() == 1) {
                SortedLongPair key = (SortedLongPair) entry.getKey();
                lineBuilder.setEdge(key.getNodes(), key.getPosition());
            }
        }
    }

    @Override
    public StorageLayoutIJK storageLayout() {
        return volumeMesh.getTopology().getStorageLayout();
    }

    @Override
    public void traverseCells(MiCellFilterIjk filter) {
        // processCellIndices reads this.topology, so it has to be set before the base traversal
        // starts calling back.
        topology = this.volumeMesh.getTopology();
        lineBuilder.setGeometry(this.volumeMesh.getGeometry());
        super.traverseCells(filter);
    }

    public HexVolumeLineExtractor(final MiVolumeMeshHexahedronIjk<T, G> volumeMesh) {
        super(volumeMesh);
        // dataWriter and lineBuilder are the same object, so buildLineMesh returns the builder
        // itself.
        this.dataWriter = this.lineBuilder = new LineMeshBuilder();
        this.volumeMesh = volumeMesh;
        this.cellBuffer = CellTraversal.create(volumeMesh);
        this.hexahedron = new HexahedronCell2();
        this.currentKey = new SortedLongPair();
    }

    @Override
    public MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI> buildLineMesh(MiCellFilterIjk filter) {
        MiHexahedronTopologyExplicitIjk topology = this.volumeMesh.getTopology();
        MiGeometryI geometry = volumeMesh.getGeometry();

        boolean topologyChanged = this.stampTracker.isTopologyOrFilterChanged(topology, filter);
        boolean geometryChanged = this.stampTracker.isGeometryChanged(geometry);

        if (topologyChanged) {
            this.beginUpdate(geometryChanged, topologyChanged, false);
            this.traverseCells(filter);
            // Stamps are recorded only after the rebuild, so a later call with unchanged inputs
            // does no work and returns dataWriter as it is.
            this.stampTracker.recordStamps(topology, geometry, filter);
            this.endUpdate(geometryChanged, topologyChanged, false);
        } else if (geometryChanged) {
            this.beginUpdate(geometryChanged, topologyChanged, false);
            this.lineBuilder.updateGeometry(this.volumeMesh.getGeometry());
            this.stampTracker.recordStamps(topology, geometry, filter);
            this.endUpdate(geometryChanged, topologyChanged, false);
        }
        return dataWriter;
    }
}
