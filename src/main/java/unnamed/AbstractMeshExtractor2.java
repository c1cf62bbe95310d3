/*
 * Extracts a line mesh from an IJK cell grid. It visits the cells of the first registered range,
 * or of the whole grid when none is set, and reads each cell's face flags. A cell whose flagged
 * faces do not cover all twelve edges is handed to the subclass through processCellIndices.
 * traverseCells builds the filter state, prepares the cell buffer, sizes the output writer and a
 * temporary index map, walks the cells in storage-layout order, then calls finishCells and
 * rebuilds the writer. Data sets are mapped onto the extracted mesh through the same writer and
 * are recomputed only when the recorded time stamps are stale.
 */
package unnamed;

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
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;

import java.util.HashMap;

public abstract class AbstractMeshExtractor2<InputTopology extends MiTopologyIjk> extends CellRangeList<InputTopology>
{
    /**
     * Number of hexahedron edges; allEdgesMask below has exactly this many low bits set.
     */
    public static final int EDGE_COUNT = 12;

    /**
     * Must be assigned before traverseCells, which calls prepare and getGrid on it.
     */
    public CellTraversal cellBuffer = null;

    /**
     * Rebuilt from the caller's filter on every traverseCells call; the cell visitors read its
     * clip mask.
     */
    public CellFilterState cellFilter = null;
    public long  cellsPerPlane;
    public int   numCellsI;
    public StampTracker stampTracker = new StampTracker();
    /**
     * Output mesh; must be assigned before traverseCells or any extract call, since all of them
     * write through it.
     */
    public LineMesh dataWriter;
    /**
     * Exists only while traverseCells runs: it is created with the same capacity as the writer and
     * set back to null after the rebuild.
     */
    public HashMap<Position, Integer> indexMap = null;
    /**
     * 4095 has the low 12 bits set, one per edge, so a mask equal to it means every edge of the
     * cell lies on a flagged face.
     */
    private static final short allEdgesMask = 4095;
    /**
     * Filled by applyToMesh for the current cell just before processCellIndices is called, so an
     * implementation can read it there.
     */
    public short edgeMask = 0;

    abstract public StorageLayoutIJK storageLayout();
    abstract public MeXLineMeshUnstructured<MeXLineCell,MeXLineTopologyExplicitI<MeXLineCell>,MeXGeometryI> buildLineMesh(MiCellFilterIjk cellFilter);
    abstract public void finishCells();
    abstract public void processCellIndices(int[] cellIndex);

    public AbstractMeshExtractor2(MiMeshIjk<InputTopology> inputMesh)
    {
        super(inputMesh);
    }

    @Override
    public void onChanged()
    {
        stampTracker.reset();
    }

    public MeXScalardSetI extractScalarSet(MiScalardSetIjk inputSet)
    {
        // Only per-cell IJK data is supported: it is wrapped as a linear set over the I, J and K
        // cell counts and passed to the MiScalardSetI overload. Any other binding throws
        // UnsupportedOperationException.
        if (inputSet.getBinding() == DataBinding.PER_CELL) {
            int cellsI = mesh.getTopology().getNumCellsI();
            int cellsJ = mesh.getTopology().getNumCellsJ();
            int cellsK = mesh.getTopology().getNumCellsK();
            CellScalarWrapper linearSet = new CellScalarWrapper(inputSet, cellsI, cellsJ, cellsK);
            return extractScalarSet(linearSet);
        }
        throw new UnsupportedOperationException(StringDecoder.decode(""));
    }

    public MeXVec3dSetI extractVec3Set(MiVec3dSetI inputSet)
    {
        Vec3dSetCoordinates adapter = new Vec3dSetCoordinates(inputSet);
        // The writer hands back the output set for this input and binding; updateDataSet refills
        // it only when its stamps are stale.
        DoubleVec3Set outputSet = dataWriter.vectorSetFor(inputSet, inputSet.getBinding());
        updateDataSet(adapter, outputSet);
        return outputSet;
    }

    public MeXScalardSetI extractScalarSet(MiScalardSetI inputSet)
    {
        BoxedScalarSetAdapter adapter = new BoxedScalarSetAdapter(inputSet);
        // Same path as the vector overload: adapt the input, fetch the matching output set, refill
        // it if stale.
        DoubleScalarSet outputSet = dataWriter.scalarSetFor(inputSet, inputSet.getBinding());
        updateDataSet(adapter, outputSet);
        return outputSet;
    }

    public MeXLineMeshUnstructured<MeXLineCell,MeXLineTopologyExplicitI<MeXLineCell>,MeXGeometryI> getExtract()
    {
        return dataWriter;
    }

    public MeXVec3dSetI extractVec3Set(MiVec3dSetIjk inputSet)
    {
        // Per-cell vectors are linearized the same way as scalars; other bindings throw
        // UnsupportedOperationException.
        if (inputSet.getBinding() == DataBinding.PER_CELL) {
            int cellsI = mesh.getTopology().getNumCellsI();
            int cellsJ = mesh.getTopology().getNumCellsJ();
            int cellsK = mesh.getTopology().getNumCellsK();
            CellVec3dWrapper linearSet = new CellVec3dWrapper(inputSet, cellsI, cellsJ, cellsK);
            return extractVec3Set(linearSet);
        }
        throw new UnsupportedOperationException(MessageDecoder.decode(""));
    }

    // recomputes the output set only when the topology or the input data changed
    private <DataT, DataSet extends MiDataSetI> void updateDataSet(DataSetAdapter<DataT, DataSet> source, SizedDataSet<DataT> target)
    {
        // The stamps are stored after each extraction, so a later call with the same topology and
        // source stamps returns the set as it is. The begin and end calls bracket only the refill.
        if (!target.matchesRange(dataWriter.getTopology().getTimeStamp(), source.getTimeStamp())) {
            beginUpdate(false, false, true);
            dataWriter.extractData(source, target);
            ((CachedDataSet) target).setRange(dataWriter.getTopology().getTimeStamp(), source.getTimeStamp());
            endUpdate(false, false, true);
        }
    }

    /**
     * Requires cellBuffer and dataWriter to be set. The passed filter replaces any filter state
     * left from an earlier call.
     */
    public void traverseCells(MiCellFilterIjk customCellFilter)
    {
        MiTopologyIjk topology = mesh.getTopology();
        numCellsI = topology.getNumCellsI();
        int numCellsJ = topology.getNumCellsJ();
        int numCellsK = topology.getNumCellsK();
        // Cells in one K plane; times the K count this gives the total compared against the range
        // volume below.
        cellsPerPlane = numCellsI * numCellsJ;
        long cellCount = cellsPerPlane * topology.getNumCellsK();

        IjkBounds defaultRange;
        // Only the first range is used; with no ranges the bounds cover the full I, J, K grid.
        if(!ranges.isEmpty()) {
            defaultRange = ranges.get(0);
        } else {
            defaultRange = new IjkBounds(numCellsI, numCellsJ, numCellsK);
        }

        // The filter is initialized first because prepare receives its clip mask.
        cellFilter = new CellFilterState(customCellFilter);
        cellFilter.initialize(numCellsI, numCellsJ, numCellsK, storageLayout());
        cellBuffer.prepare(defaultRange, cellCount, cellFilter.getClipMask());
        // Four times the grid stride is used as the capacity for both the writer and the index
        // map.
        int maxCellCount = cellBuffer.getGrid().getStride() * 4;
        dataWriter.resize(maxCellCount);
        indexMap = new HashMap<>(maxCellCount);
        // The slower visitor is used when the filter has clipped cells or the range does not cover
        // the whole grid. Otherwise the second visitor skips clip and boundary tests.
        if( (( cellFilter.isEmpty() == false) &&
                (cellFilter.getClipMask().hasClipped()))
                || (defaultRange.getVolume() != cellCount)) {
            IjkVisitor cellLevel = new IjkVisitor() {
                private final CellDataGrid grid = cellBuffer.getGrid();
                private final ClipMask clipMask = cellFilter.getClipMask();
                private final boolean hasClip = clipMask != null && clipMask.hasClipped();
                // face bound tests are only needed when the range is smaller than the grid
                private final int[] minIndex;
                private final int[] maxIndex;
                private final boolean clipped;
                // Each mask clears one face bit, 0x01 through 0x20. They are used below in the
                // order minI, maxI, minJ, maxJ, minK, maxK.
                public final byte[] clipFlags = new byte[]{(byte) ~0x01, (byte) ~0x02, (byte) ~0x04, (byte) ~0x08, (byte) ~0x10, (byte) ~0x20};

                {
                    if (defaultRange.getVolume() < grid.volume()) {
                        minIndex = defaultRange.getMin();
                        maxIndex = new int[3];
                        maxIndex[0] = defaultRange.getMax()[0] - 1;
                        maxIndex[1] = defaultRange.getMax()[1] - 1;
                        maxIndex[2] = defaultRange.getMax()[2] - 1;
                    } else {
                        maxIndex = minIndex = null;
                    }
                    clipped = minIndex != null;
                }

                @Override
                public void accept(int[] cell) {
                    byte flags = grid.getFlags(cell);
                    if (hasClip) {
                        // A cell stays active only if both the grid and the clip mask mark it.
                        flags &= clipMask.getFlags(cell);
                    }

                    if (VoxelFlagGrid.isMarked(flags) == false) {
                        // cell is inactive; skip it
                        return;
                    }

                    // A face bit cleared at the range boundary no longer adds its edges in
                    // applyToMesh, so those edges count as uncovered.
                    if (clipped) {
                        // if cell is at our boundary, strip off the relevant face:
                        if (cell[0] == minIndex[0]) { // minI face
                            flags &= clipFlags[0];
                        }

                        if (cell[0] == maxIndex[0]) {
                            flags &= clipFlags[1];
                        }
                        if (cell[1] == minIndex[1]) {
                            flags &= clipFlags[2];
                        }
                        if (cell[1] == maxIndex[1]) {
                            flags &= clipFlags[3];
                        }
                        if (cell[2] == minIndex[2]) {
                            flags &= clipFlags[4];
                        }
                        if (cell[2] == maxIndex[2]) {
                            flags &= clipFlags[5];
                        }
                    }

                    // With every bit set, all faces are flagged and the cell is left out.
                    if (VoxelFlagGrid.isAllBitsSet(flags)) {
                        // nothing to extract for this cell
                    } else {
                        applyToMesh(flags, cell);
                    }
                }
            };
            // Cells are visited in the mesh's storage-layout order.
            defaultRange.forEachIndex(cellLevel, storageLayout());
        } else {
            IjkVisitor cellLevel = new IjkVisitor() {
                public final CellDataGrid grid = cellBuffer.getGrid();
                @Override
                public void accept(int[] cell) {
                    // Without clipping, the grid flags alone decide whether the cell is active.
                    byte flags = grid.getFlags(cell);

                    if (VoxelFlagGrid.isMarked(flags) == false) {
                        // cell is inactive; skip it
                        return;
                    }

                    if (VoxelFlagGrid.isAllBitsSet(flags)) {
                        // nothing to extract for this cell
                    } else {
                        applyToMesh(flags, cell);
                    }
                }
            };
            defaultRange.forEachIndex(cellLevel, storageLayout());

        }
        // finishCells must run before the rebuild so the subclass can flush pending cells. The
        // index map is then released.
        finishCells();
        dataWriter.rebuild();
        indexMap = null;
    }

    /**
     * Collects the edges of every flagged face into edgeMask. Example: only face 0 flagged sets
     * just that face's edge bits, so the cell is passed on; all six faces flagged give 4095 and
     * the cell is skipped.
     */
    private void applyToMesh(byte flags, int[] cellIndex)
    {
        edgeMask = 0;
        // Face bits 0 to 5 are tested in turn; a face's edges may overlap another face's, and
        // OR-ing keeps each edge once.
        for(byte f = 0; f < 6; ++f) {
            if(VoxelFlagGrid.testBit(flags, f)) {
                byte[] faceEdges = HexahedronTopologyBase.getFaceEdges(f);
                for(byte edge : faceEdges) {
                    edgeMask |= (1<<edge);
                }
            }
        }

        if(edgeMask == allEdgesMask)
            return;  //all faces covered

        processCellIndices(cellIndex);
    }

}
