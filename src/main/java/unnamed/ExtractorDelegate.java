/*
 * Extracts an isosurface, plus per-node or per-cell data, from an IJK hexahedral mesh into the
 * SliceSurfaceMesh held in output. extractIsosurface walks the first stored cell range, or the
 * whole grid, and asks a CellValueWriter for eight corner values per live, accepted cell. It then
 * builds a case index and hands each non-empty case to the subclass through emitIsosurfaceCell.
 * extractScalars and extractVectors wrap inputs in adapters and copy them into sets owned by
 * output, recopying only when cached time stamps differ, with each copy wrapped in
 * beginUpdate/endUpdate. output must be assigned before any extraction.
 */
package unnamed;

import com.calnedor.meshvizxlm.extractors.cell.MxHexahedronCellExtract;
import com.calnedor.meshvizxlm.mesh.MiMeshIjk;
import com.calnedor.meshvizxlm.mesh.StorageLayoutIJK;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiDataSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

public abstract class ExtractorDelegate<InputTopology extends MiTopologyIjk, Edge extends DoubleProperty> extends CellRangeList<InputTopology> {
    public SliceSurfaceMesh<Edge> output;
    /**
     * Null unless set elsewhere; onChanged only invalidates it when present.
     */
    public DataStampedCache extractionCache = null;
    public long cellsPerLayer;
    public int numCellsI;

    public abstract void emitIsosurfaceCell(int[] position, int[] tri, double[] corners, double value);

    /**
     * Only per-cell data is accepted; the set is wrapped with the grid dimensions and then goes
     * through the same cached copy as extractScalars.
     */
    public MeXScalardSetI extractCellScalars(MiScalardSetIjk dataSet) {
        if (dataSet.getBinding() != DataBinding.PER_CELL) {
            throw new UnsupportedOperationException(CellIndexMap.xorText(""));
        }
        int numCellsI = mesh.getTopology().getNumCellsI();
        int numCellsJ = mesh.getTopology().getNumCellsJ();
        int numCellsK = mesh.getTopology().getNumCellsK();
        CellScalarWrapper wrapper = new CellScalarWrapper(dataSet, numCellsI, numCellsJ, numCellsK);
        return extractScalars(wrapper);
    }

    public ExtractorDelegate(MiMeshIjk<InputTopology> mesh) {
        super(mesh);
    }

    public abstract StorageLayoutIJK getStorageLayout();

    public void extractIsosurface(double isoValue, CellValueWriter cellWriter, MiCellFilterIjk cellFilter) {
        MiTopologyIjk topology = mesh.getTopology();

        numCellsI = topology.getNumCellsI();
        cellsPerLayer = numCellsI * topology.getNumCellsJ();

        IjkBounds ranges;

        // Only the first stored range is used; when no range was added, a box covering the whole
        // grid takes its place.
        if(!this.ranges.isEmpty()) {
            ranges = this.ranges.get(0);
        } else {
            ranges = new IjkBounds(topology.getNumCellsI(), topology.getNumCellsJ(), topology.getNumCellsK());
        }

        // Sizes output by the range volume, one slot per visited cell; a 10 × 10 × 5 range gives
        // 500.
        output.prepare((long) ranges.getVolume());

        IjkVisitor visitor = new IjkVisitor() {
            // The previous array is passed back to getIsosurfTopology for each new case, and the
            // returned array replaces it.
            private int[] isoTopology = null;

            private final double threshold = isoValue;
            // Corner values of the current cell, overwritten by the writer for every accepted
            // cell.
            private final double[] values = new double[8];

            private final boolean hasDeadCells = mesh.getTopology().hasDeadCells();
            private final CellValueWriter writer = cellWriter;
            private final MiCellFilterIjk filter = cellFilter;
            private final boolean filtered = cellFilter != null;

            // Bit i is set when corner i lies below the threshold; a fully-below cell counts as empty.
            private int caseIndex(double[] values, double threshold) {
                int caseIndex = 0;
                for(int i = 0; i < 8; i++) {
                    if(values[i] < threshold) {
                        caseIndex |= 1 << i;
                    }
                }
                // Example: corners 0 and 3 below the threshold give 1 + 8 = 9; all eight below
                // gives 255, which maps to 0 just like all above, so no triangles are emitted.
                return (caseIndex == 255 ? 0 : caseIndex);
            }

            @Override
            public void accept(int[] position) {
                // Dead cells and cells rejected by the filter return before the writer runs, so no
                // values are read for them.
                if(hasDeadCells && mesh.getTopology().isDead(position[0], position[1], position[2])) return;
                if(filtered && !filter.acceptCell(position[0], position[1], position[2])) return;

                writer.write(position, values);

                int caseIndex = caseIndex(values, threshold);
                if(caseIndex != 0) {
                    isoTopology = MxHexahedronCellExtract.getIsosurfTopology(caseIndex, isoTopology);

                    emitIsosurfaceCell(position, isoTopology, values, threshold);
                }
            }
        };

        // Visits each index of the range in the order given by the subclass's storage layout.
        ranges.forEachIndex(visitor, getStorageLayout());

        output.finishGeometry();
        output.reset();
    }

    public MeXScalardSetI extractScalars(MiScalardSetI dataSet) {
        BoxedScalarSetAdapter source = new BoxedScalarSetAdapter(dataSet);

        DoubleScalarSet result = output.scalarSetFor(dataSet, dataSet.getBinding());
        updateData(source, result);

        return result;
    }

    public <DataT, DataSet extends MiDataSetI> void updateData(DataSetAdapter<DataT, DataSet> source, SizedDataSet<DataT> target) {
        // The copy is redone only when the output topology stamp or the source stamp differs from
        // the pair recorded on the target; otherwise the target is returned untouched and no
        // update events fire.
        if(!target.matchesRange(output.getTopology().getTimeStamp(), source.getTimeStamp())) {
            beginUpdate(false, false, true);
            output.extractData(source, target);

            ((CachedDataSet)target).setRange(output.getTopology().getTimeStamp(), source.getTimeStamp());
            endUpdate(false, false, true);
        }
    }

    public MeXVec3dSetI extractVectors(MiVec3dSetI dataSet) {
        Vec3dSetCoordinates source = new Vec3dSetCoordinates(dataSet);

        DoubleVec3Set result = output.vectorSetFor(dataSet, dataSet.getBinding());
        updateData(source, result);

        return result;
    }

    @Override
    public void onChanged() {
        // Only the extraction cache is invalidated; data sets in output keep their own recorded
        // stamps.
        if(extractionCache != null) {
            extractionCache.invalidate();
        }
    }

    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> getExtract() {
        return output;
    }

    /**
     * Vector counterpart of extractCellScalars: per-cell only, wrapped in CellVec3dWrapper, then
     * copied through extractVectors.
     */
    public MeXVec3dSetI extractCellVectors(MiVec3dSetIjk dataSet) {
        if (dataSet.getBinding() != DataBinding.PER_CELL) {
            throw new UnsupportedOperationException(CellRegistry.decodeText(""));
        }
        int numCellsI = mesh.getTopology().getNumCellsI();
        int numCellsJ = mesh.getTopology().getNumCellsJ();
        int numCellsK = mesh.getTopology().getNumCellsK();
        CellVec3dWrapper wrapper = new CellVec3dWrapper(dataSet, numCellsI, numCellsJ, numCellsK);
        return extractVectors(wrapper);
    }

}
