/*
 * Extracts the outline of an unstructured surface mesh as a line mesh, made of the edges left
 * after dropping those met again from a different accepted cell. extractLines checks the stamp
 * tracker. On a topology or filter change it rebuilds through buildEdgeMap, which walks the cells,
 * keys edges by sorted node pairs in a HashMap and writes the survivors into the LineMeshBuilder.
 * A geometry-only change just refreshes coordinates. extractScalars and extractVectors copy data
 * onto the lines through updateData, which does nothing while stamps match.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.cell.MiSurfaceCell;
import com.calnedor.meshvizxlm.mesh.data.MiDataSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiSurfaceTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;

import java.util.HashMap;
import java.util.Map;

public class SurfaceLineExtractor<InputCell extends MiSurfaceCell, InputTopology extends MiSurfaceTopologyExplicitI<InputCell>, InputGeometry extends MiGeometryI>
        extends CellRangeCache<InputCell, InputTopology, InputGeometry> {

    private LineMeshBuilder lineOutput;
    /**
     * Exists only while buildEdgeMap runs and is set to null afterwards, releasing the pairs.
     */
    private HashMap<SortedLongPair, Long> edgeMap;
    private StampTracker filterState;
    private final MiSurfaceMeshUnstructured<InputCell, InputTopology, InputGeometry> surfaceMesh;

    public MeXScalardSetI extractScalars(final MiScalardSetI scalars) {
        BoxedScalarSetAdapter source = new BoxedScalarSetAdapter(scalars);
        DoubleScalarSet output = this.lineOutput.scalarSetFor(scalars, scalars.getBinding());
        this.updateData(source, output);
        return output;
    }

    public MeXVec3dSetI extractVectors(final MiVec3dSetI vectors) {
        Vec3dSetCoordinates source = new Vec3dSetCoordinates(vectors);
        DoubleVec3Set output = this.lineOutput.vectorSetFor(vectors, vectors.getBinding());
        this.updateData(source, output);
        return output;
    }

    private <DataT, DataSet extends MiDataSetI> void updateData(final DataSetAdapter<DataT, DataSet> source, final SizedDataSet<DataT> sink) {
        // Data are re-extracted only when the sink's stored stamps differ from the current line
        // topology stamp or the source stamp. After extraction, both stamps are recorded on the
        // sink.
        if (!sink.matchesRange(this.lineOutput.getTopology().getTimeStamp(), source.getTimeStamp())) {
            this.beginUpdate(false, false, true);
            this.lineOutput.extractData(source, sink);
            ((CachedDataSet)sink).setRange(this.lineOutput.getTopology().getTimeStamp(), source.getTimeStamp());
            this.endUpdate(false, false, true);
        }
    }

    public MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI> extractLines(final MiCellFilterI cellFilter) {
        InputTopology surfaceTopology = this.surfaceMesh.getTopology();
        MiGeometryI geometry = this.surfaceMesh.getGeometry();

        // The filter takes part in this test, so passing a different filter forces a full rebuild.
        boolean topologyChanged = filterState.isTopologyOrFilterChanged(surfaceTopology, cellFilter);
        boolean geometryChanged = filterState.isGeometryChanged(geometry);

        if (topologyChanged) {
            this.beginUpdate(geometryChanged, topologyChanged, false);
            this.buildEdgeMap(cellFilter);
            this.filterState.recordStamps(surfaceTopology, geometry, cellFilter);
            this.endUpdate(geometryChanged, topologyChanged, false);
        } else if (geometryChanged) {
            this.beginUpdate(geometryChanged, topologyChanged, false);
            this.lineOutput.updateGeometry(this.surfaceMesh.getGeometry());
            this.filterState.recordStamps(surfaceTopology, geometry, cellFilter);
            this.endUpdate(geometryChanged, topologyChanged, false);
        }
        return this.lineOutput;
    }

    public SurfaceLineExtractor(final MiSurfaceMeshUnstructured<InputCell, InputTopology, InputGeometry> surfaceMesh) {
        super(surfaceMesh);
        this.lineOutput = new LineMeshBuilder();
        this.filterState = new StampTracker();
        this.surfaceMesh = surfaceMesh;
        this.edgeMap = null;
    }

    @Override
    public void onRangesChanged() {
        // Resets the stamp tracker so the next extractLines call does not reuse a result built for
        // the old ranges.
        filterState.reset();
    }

    public MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI> getLineMesh() {
        return this.lineOutput;
    }

    private void buildEdgeMap(final MiCellFilterI cellFilter) {
        MiSurfaceTopologyExplicitI topology = (MiSurfaceTopologyExplicitI)this.mesh.getTopology();
        long numCells = topology.getNumCells();
        IndexRange range = null;

        // Only the first range is used when several are set; with none, the whole mesh is covered.
        if (!ranges.isEmpty()) {
            range = ranges.get(0);
        } else {
            range = new IndexRange(numCells);
        }

        // The output is cleared before the empty check, so an empty range leaves an empty line
        // mesh.
        lineOutput.clearAll();
        if (range.isEmpty()) {
            return;
        }

        // Initial capacity is ten times the square root of the cell count, for example 1,000 for
        // 10,000 cells.
        edgeMap = new HashMap<>(10 * (int)Math.sqrt(range.size()));
        range.forEachIndex(new CellVisitor() {

            private SortedLongPair pair;
            private final MiCellFilterI filter;
            private final InputTopology topology;
            private final boolean hasFilter;
            private final boolean hasDead;

            // an edge met again from another cell is shared and gets dropped
            private void addEdge(final long p1, final long p2, final long position) {
                pair.set(p1, p2);
                pair.setPosition(position);
                Long value = edgeMap.get(pair);
                boolean found = value != null;
                if (found) {
                    // The same position means the same cell listed this edge twice, and the edge
                    // stays in the map.
                    if (value.longValue() != position) {
                        edgeMap.remove(pair);
                    }
                } else {
                    edgeMap.put(pair, position);
                    // The stored pair is now a map key, so a fresh one is made for the next edge
                    // instead of mutating it.
                    pair = new SortedLongPair();
                }
            }

            {
                this.topology = surfaceMesh.getTopology();
                this.hasDead = topology.hasDeadCells();
                this.hasFilter = cellFilter != null;
                this.filter = cellFilter;
                this.pair = new SortedLongPair();
            }

            @Override
            public void visitCell(final long index) {
                // Dead cells and cells the filter rejects contribute no edges.
                if (this.hasDead && topology.isDead(index)) {
                    return;
                }
                if (this.hasFilter && !this.filter.acceptCell(index)) {
                    return;
                }

                MiSurfaceCell cell = this.topology.getCell(index);
                // Edges join consecutive nodes, then the last node back to node 0 when the cell
                // has at least three nodes. A triangle a, b, c gives ab, bc and ca, while a
                // two-node cell gives only ab. nodeIndex2 still holds the last node after the
                // loop.
                int lastNode = cell.getNumNodes() - 1;
                long nodeIndex1 = -1, nodeIndex2 = -1;

                for (int n = 0; n < lastNode; n++) {
                    nodeIndex1 = cell.getNodeIndex(n);
                    nodeIndex2 = cell.getNodeIndex(n + 1);

                    addEdge(nodeIndex1, nodeIndex2, index);
                }
                if (lastNode > 1) {
                    addEdge(nodeIndex2, cell.getNodeIndex(0), index);
                }
            }
        });
        lineOutput.setGeometry(surfaceMesh.getGeometry());
        // Each map entry becomes one line carrying the index of the cell that contributed it.
        lineOutput.setSize(edgeMap.size());
        for (Map.Entry<SortedLongPair, Long> entry : edgeMap.entrySet()) {
            this.lineOutput.setEdge(entry.getKey().getNodes(), entry.getValue());
        }
        this.lineOutput.finishEdges();
        this.edgeMap = null;
    }
}
