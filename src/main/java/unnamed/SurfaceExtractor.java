/*
 * Turns an IJ mesh into an unstructured surface mesh and keeps that mesh current. extract works on
 * the whole grid or on the first cell range, while extractCells works on an explicit list of (i,
 * j) pairs. Both compare the source topology, geometry, filter and time value against the
 * CellStateTracker to choose between doing nothing, an incremental update or a full rebuild.
 * Subclasses supply the cell writing (setCellAt) and the rebuild steps (updateSelection, refresh,
 * resetState). extractScalar and extractVec3 copy data sets onto the extracted mesh only when the
 * stamps show them stale.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiMeshIj;
import com.calnedor.meshvizxlm.mesh.StorageLayoutIJ;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIj;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiDataSetI;
import com.calnedor.meshvizxlm.mesh.data.MiDataSetIj;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIj;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIj;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometry;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIj;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Extracts a surface mesh from the cells of an IJ mesh, optionally restricted to an explicit list of cells.
 */
public abstract class SurfaceExtractor<InputTopology extends MiTopologyIj, InputGeometry extends MiGeometry>
        extends SubRangeCollector<InputTopology>
{

    /**
     * Receives the sources, filter and time value after each update, plus the selection for
     * extractCells. Its change queries decide which path extract and extractCells take.
     */
    public final CellStateTracker<LongPair> cellStore = new CellStateTracker<LongPair>();
    /**
     * Selected cells, each an instance of {@link LongPair}; null when no explicit selection is used.
     */
    public SortedSet<LongPair> selectedCells = null;
    /**
     * Assigned from the source mesh at the start of extract and extractCells. fillCells and
     * selectCells read it, so calling them before any extraction fails on null.
     */
    public InputTopology topology = null;
    public InputGeometry geometry = null;
    /**
     * extractScalar and extractVec3 reject calls while this is null, and fillCells and both
     * copyCellData methods dereference it.
     */
    public SurfaceMeshUnstructured outputMesh = null;


    public SurfaceExtractor(MiMeshIj<InputTopology> sourceMesh)
    {
        super(sourceMesh);
    }

    /**
     * Writes every output cell for the given time. Without a selection it walks the whole grid, or
     * the first cell range when ranges exist, in the default order with i varying fastest. With a
     * selection it walks the pairs in set order. It ends by refreshing the output geometry, which
     * must implement GeometryRefresher.
     */
    public void fillCells(double time, MiCellFilterIj filter) {
        IjRange range;
        if (this.selectedCells == null) {
            if (this.ranges.isEmpty()) {
                range = new IjRange(topology.getNumCellsI(), topology.getNumCellsJ());
            } else {
                range = this.ranges.get(0);
            }

            // Takes the checked path only when a filter or dead cells exist; otherwise the simpler
            // callback writes every cell with consecutive indices.
            if (filter != null || this.topology.hasDeadCells()) {
                range.forEachCell(new FilteredCellCallback(time) {
                    private final boolean hasFilter = filter != null;
                    private final boolean hasDead;
                    private final MiCellFilterIj cellFilter;

                    {
                        this.cellFilter = filter;
                    }

                    @Override
                    public void accept(long[] cell)
                    {
                        // Writes a cell only if it is alive (when dead cells exist) and accepted
                        // (when a filter exists), and increments the index only for written cells.
                        // For example, if cell (3, 0) is dead, cells (2, 0) and (4, 0) get
                        // consecutive indices.
                        if (!this.hasDead || !SurfaceExtractor.this.topology.isDead(cell[0], cell[1]))
                        {
                            if (!this.hasFilter || this.cellFilter.acceptCell(cell[0], cell[1]))
                            {
                                SurfaceExtractor.this.setCellAt(cell[0], cell[1], this.index++, this.factor);
                            }
                        }
                    }
                    {
                        // Runs as an instance initializer after the field initializers above and
                        // before any accept call, so accept always sees the final flag.
                        this.hasDead = SurfaceExtractor.this.topology.hasDeadCells();
                    }
                }, StorageLayoutIJ.UNKNOWN);
            } else {
                range.forEachCell(new CellIndexCallback() {
                    public int index = 0;
                    public final double value;

                    {
                        this.value = time;
                    }

                    @Override
                    public void accept(long[] cell) {
                        SurfaceExtractor.this.setCellAt(cell[0], cell[1], this.index, this.value);
                        ++this.index;
                    }
                }, StorageLayoutIJ.UNKNOWN);
            }
        } else {
            int index = 0;

            // Iterates the sorted selection, so output order follows the ordering of LongPair, not
            // the order of the caller's array.
            for (LongPair cell : this.selectedCells) {
                this.setCellAt(cell.first, cell.second, index, time);
                ++index;
            }
        }

        ((GeometryRefresher)this.outputMesh.getGeometry()).refresh();
    }

    public abstract void resetState();

    /**
     * Copies the data set into the extracted mesh unless the extracted data is already current.
     */
    private <DataT, DataSet extends MiDataSetI> void copyCellData(DataSetAdapter<DataT, DataSet> source,
                                                                  SizedDataSet<DataT> sink)
    {
        // Skips the copy when the sink already matches the current output topology stamp and
        // source stamp. Only the data flag is raised around the copy.
        if (!sink.matchesRange(this.outputMesh.getTopology().getTimeStamp(), source.getTimeStamp())) {
            this.beginUpdate(false, false, true);
            // The stamps are recorded only after extraction, so the stored pair matches the data
            // actually written; for that step the sink must be a CachedDataSet.
            this.outputMesh.extractCellData(source, sink);
            ((CachedDataSet)sink).setRange(this.outputMesh.getTopology().getTimeStamp(), source.getTimeStamp());
            this.endUpdate(false, false, true);
        }

    }
    /**
     * Refreshes the surface for the whole grid or the first range. The incremental path applies
     * when the topology and filter are unchanged, no indices are cached, and the time value is
     * either unchanged or not accepted by isZeroOrOne. On that path, work happens only on a
     * geometry or value change: a new value rewrites the cells through fillCells, and otherwise
     * resetState runs. Any other case rebuilds through updateSelection. In both paths the tracker
     * is updated between the begin and end calls.
     */
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell,
            MeXSurfaceTopologyExplicitI<MeXSurfaceCell>,
            MeXGeometryI> extract(double time, MiCellFilterIj filter) {
        MiTopologyIj sourceTopology = this.mesh.getTopology();
        MiGeometry sourceGeometry = this.getSourceGeometry();
        this.topology = (InputTopology)sourceTopology;
        this.geometry = (InputGeometry)sourceGeometry;
        boolean topologyChanged = this.cellStore.isTopologyOrFilterChanged(sourceTopology, filter);
        boolean geometryChanged = this.cellStore.isGeometryChanged(sourceGeometry);
        // Drops any selection left by extractCells, so fillCells walks the grid or range instead
        // of the old pairs.
        this.selectedCells = null;

        if (!topologyChanged && !this.cellStore.hasCachedIndices() &&
                (!this.cellStore.isValueChanged(time) || !this.cellStore.isZeroOrOne(time))) {
            if (geometryChanged || this.cellStore.isValueChanged(time)) {
                // topologyChanged is always false inside this branch, so the topology flag is
                // never raised on this path.
                this.beginUpdate(true, topologyChanged, false);
                if ( this.cellStore.isValueChanged(time)) {
                    this.fillCells(time, filter);
                } else {
                    this.resetState();
                }

                this.cellStore.updateWithValue(sourceTopology, sourceGeometry, time, filter);
                this.endUpdate(true, topologyChanged, false);
            }
        } else {
            this.beginUpdate(true, true, false);
            this.updateSelection(time, filter);
            this.cellStore.updateWithValue(sourceTopology, sourceGeometry, time, filter);
            this.endUpdate(true, true, false);
        }

        return this.outputMesh;
    }

    public MeXSurfaceMeshUnstructured<MeXSurfaceCell,
            MeXSurfaceTopologyExplicitI<MeXSurfaceCell>,
            MeXGeometryI> getMesh() { return this.outputMesh; }

    public MeXScalardSetI extractScalar(MiScalardSetIj scalars) {
        if (this.outputMesh == null) {
            throw new UnsupportedOperationException(CellIndexMap.decodeText(""));
        } else {
            DoubleScalarSet result;
            if (scalars.getBinding() ==  DataBinding.PER_CELL) {
                long numCellsI = this.mesh.getTopology().getNumCellsI();
                long numCellsJ = this.mesh.getTopology().getNumCellsJ();
                IndexedScalarSet perCell = new IndexedScalarSet(scalars, numCellsI, numCellsJ);
                BoxedScalarSetAdapter source = new BoxedScalarSetAdapter(perCell);
                result = this.outputMesh.scalarSetFor(perCell, perCell.getBinding());
                this.copyCellData(source, result);
            } else {
                ScalarDataAdapter source = new ScalarDataAdapter(scalars);
                result = this.outputMesh.scalarSetFor(scalars, scalars.getBinding());
                this.copyCellData(source, result);
            }

            return result;
        }
    }

    /**
     * Follows the same flow as extractScalar for vector sets, with PerCellVec3Set wrapping
     * per-cell data.
     */
    public MeXVec3dSetI extractVec3(MiVec3dSetIj vectors) {
        if (this.outputMesh == null) {
            throw new UnsupportedOperationException(TextCodec.decode(""));
        } else {
            DoubleVec3Set result;
            if (vectors.getBinding() == DataBinding.PER_CELL) {
                long numCellsI = this.mesh.getTopology().getNumCellsI();
                long numCellsJ = this.mesh.getTopology().getNumCellsJ();
                PerCellVec3Set perCell = new PerCellVec3Set(vectors, numCellsI, numCellsJ);
                Vec3dSetCoordinates source = new Vec3dSetCoordinates(perCell);
                result = this.outputMesh.vectorSetFor(perCell, perCell.getBinding());
                this.copyCellData(source, result);
            } else {
                Vec3DataAdapter source = new Vec3DataAdapter(vectors);
                result = this.outputMesh.vectorSetFor(vectors, vectors.getBinding());
                this.copyCellData(source, result);
            }

            return result;
        }
    }

    public abstract void setCell(long i, long j, long index, double time);

    /**
     * Extracts only the listed cells, and falls back to extract when the list is null. It updates
     * in place while the filtered selection matches the tracked one and the time value is either
     * unchanged or not accepted by isZeroOrOne. In that case a topology change rewrites the input
     * cell ids, and a geometry or value change rewrites cells through fillCells or resetState and
     * then updates the tracker. A changed selection, or a new value that isZeroOrOne accepts,
     * rebuilds through refresh.
     */
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractCells(long[] cellIndices, double time, MiCellFilterIj filter) {
        MiTopologyIj sourceTopology = this.mesh.getTopology();
        MiGeometry sourceGeometry = this.getSourceGeometry();
        this.topology = (InputTopology)sourceTopology;
        this.geometry = (InputGeometry)sourceGeometry;
        // Must run after topology is assigned, since selectCells reads dead cells and cell counts
        // from it.
        this.selectCells(cellIndices, filter);
        if (this.selectedCells == null) {
            return this.extract(time, filter);
        } else {
            boolean topologyChanged = this.cellStore.isTopologyOrFilterChanged(this.topology, filter);
            boolean geometryChanged = this.cellStore.isGeometryChanged(this.geometry);
            if (!this.cellStore.isIndexSetChanged(this.selectedCells) && (!this.cellStore.isValueChanged(time) || !this.cellStore.isZeroOrOne(time))) {
                if (geometryChanged || topologyChanged || this.cellStore.isValueChanged(time)) {
                    // A value change counts as a geometry change, because fillCells writes the
                    // cells for the new time.
                    boolean geometryDirty = geometryChanged || this.cellStore.isValueChanged(time);
                    this.beginUpdate(geometryDirty, topologyChanged, false);
                    if (topologyChanged) {
                        // Rewrite the flat cell indices (i + j * numCellsI) of the selection.
                        ExplicitTopology explicitTopology = (ExplicitTopology)this.outputMesh.getTopology();
                        // Every selected pair is written into this array, so it must hold at least
                        // as many entries as the selection.
                        long[] indices = explicitTopology.getInputCellIds();
                        long numCellsI = this.topology.getNumCellsI();
                        int position = 0;

                        for (LongPair cell : this.selectedCells) {
                            // Worked example: with numCellsI 4, cell (1, 2) becomes 1 + 2 * 4 = 9.
                            indices[position++] = cell.first + cell.second * numCellsI;
                        }
                    }

                    if (geometryDirty) {
                        if (this.cellStore.isValueChanged(time)) {
                            this.fillCells(time, filter);
                        } else {
                            this.resetState();
                        }

                        this.cellStore.updateWithIndices(this.topology, this.geometry, this.selectedCells, time, filter);
                    }

                    this.endUpdate(geometryDirty, topologyChanged, false);
                }
            } else {
                this.beginUpdate(true, true, false);
                this.refresh(time);
                this.cellStore.updateWithIndices(this.topology, this.geometry, this.selectedCells, time, filter);
                this.endUpdate(true, true, false);
            }

            return this.outputMesh;
        }
    }

    public abstract InputGeometry getSourceGeometry();

    /**
     * Copies the data set into the extracted mesh unless the extracted data is already current.
     */
    private <DataT, DataSet extends MiDataSetIj> void copyCellData(DelegatingDataSet<DataT, DataSet> source,
                                                                  SizedDataSet<DataT> sink)
    {
        // Uses the same stamp check as the other overload, but copies through
        // outputMesh.copyCellData for IJ data sets.
        if (!sink.matchesRange(this.outputMesh.getTopology().getTimeStamp(), source.getTimeStamp())) {
            this.beginUpdate(false, false, true);
            this.outputMesh.copyCellData(source, sink);
            ((CachedDataSet)sink).setRange(this.outputMesh.getTopology().getTimeStamp(), source.getTimeStamp());
            this.endUpdate(false, false, true);
        }

    }

    public abstract void applyCellIndex(long i, long j, long index);

    public abstract void storeCell(long i, long j, long index, double time);

    public abstract void refresh(double time);

    /**
     * Collects the (i, j) pairs of the flat array that are alive, accepted by the filter
     * and inside the first cell range.
     */
    private void selectCells(long[] cellIndices, MiCellFilterIj filter) {
        if (cellIndices == null) {
            this.selectedCells = null;
        } else {
            // Reads pairs as alternating i and j values and ignores an odd trailing entry; for
            // example, a length of 5 gives 2 pairs.
            int pairCount = cellIndices.length / 2;
            if (this.selectedCells == null) {
                // The set is reused and cleared on each call, so pairs that compare equal are
                // stored once. An empty array yields an empty set rather than null, and that still
                // takes the selection path in extractCells.
                this.selectedCells = new TreeSet<>();
            } else {
                this.selectedCells.clear();
            }

            boolean hasDead = this.topology.hasDeadCells();
            boolean hasFilter = filter != null;
            IjRange range;
            if (this.ranges.isEmpty()) {
                range = new IjRange(this.topology.getNumCellsI(), this.topology.getNumCellsJ());
            } else {
                range = this.ranges.get(0);
            }

            int offset = 0;

            for(int pair = 0; pair < pairCount; offset += 2) {
                long i = cellIndices[offset];
                long j = cellIndices[offset + 1];
                // The range test uses an inclusive min and an exclusive max, so pairs outside the
                // first range are dropped even when they are alive and accepted.
                if ((!hasDead || !this.topology.isDead(i, j)) && (!hasFilter || filter.acceptCell(i, j)) && range.contains(i, j)) {
                    LongPair cell = new LongPair(i, j);
                    this.selectedCells.add(cell);
                }

                ++pair;
            }

        }
    }

    public abstract void updateSelection(double time, MiCellFilterIj filter);

    @Override
    public void onRangesChanged() {
        this.cellStore.reset();
    }

    /**
     * fillCells calls this once per written cell, passing the compact output index.
     */
    public abstract void setCellAt(long i, long j, int index, double time);

    public abstract void addCell(long i, long j, long index);
}
