/*
 * Traces vector lines through an IJK hexahedral mesh and resamples scalar or vector data onto the
 * nodes of the resulting line partitions. A single HexCellInterpolator serves as both the
 * inherited cell cursor and the interpolator, so loading a cell into the cursor also sets what
 * interpolate and interpolateVector sample. The binding of the last vector set passed to
 * extractVectorLines decides whether velocity is interpolated per node or read per cell. Data
 * extraction walks each partition in lines, refreshes its cached set only when time stamps differ,
 * and fires at most one begin/end update pair for all partitions together.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.StorageLayoutIJK;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiDataSet;
import com.calnedor.meshvizxlm.mesh.data.MiDataSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometry;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiHexahedronTopologyExplicitIjk;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshCurvilinear;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

import java.util.Collections;
import java.util.List;

public class IjkDataExtractor<T extends MiHexahedronTopologyExplicitIjk, G extends MiGeometryI> extends IjkMeshExtractor2<T> {

    /**
     * Same mesh as handed to the superclass, used here for topology, geometry and storage layout.
     */
    private MiVolumeMeshHexahedronIjk<T, G> hexMesh;
    private HexahedronCell2 volumeCalculator;
    private DataBinding binding;
    /**
     * Same object as cellCursor; the constructor assigns both at once.
     */
    private HexCellInterpolator<T, G> vectorExtractor;

    @Override
    public double[] interpolateVelocity(MiDataSet dataSet, double[] result) {
        // Per-node data is interpolated at the current position into result; any other binding
        // returns the current cell's value, and result is not filled in that case.
        if(binding == DataBinding.PER_NODE) {
            return vectorExtractor.interpolateVector((MiVec3dSetI)dataSet, result);
        } else {
            return cellCursor.getVectorValue((MiVec3dSetIjk)dataSet);
        }
    }

    public IjkDataExtractor(MiVolumeMeshHexahedronIjk<T, G> mesh) {
        super(mesh);

        cellCursor = this.vectorExtractor = new HexCellInterpolator<>(mesh);
        this.hexMesh = mesh;
        this.volumeCalculator = new HexahedronCell2();
    }

    @Override
    public double currentStepSize() {
        // Step length scales with the longest edge of the cell the cursor sits in: factor 0.5 and
        // longest edge 2.0 give a step of 1.0.
        int[] position = cellCursor.getCellIndex();

        volumeCalculator.loadCell(hexMesh.getTopology(), position);
        return stepLengthFactor * volumeCalculator.maxEdgeLength(hexMesh.getGeometry());
    }

    @Override
    public List<MeXLineMeshCurvilinear<MeXTopologyI, MeXGeometryI>> extractVectorLines(MiVec3dSetIjk vectors, MiCellFilterIjk cellFilter, double[]... seeds) {
        // The binding is recorded before tracing because interpolateVelocity reads it at every
        // step.
        binding = vectors.getBinding();
        return super.extractVectorLines(vectors, cellFilter, seeds);
    }

    @Override
    public MiGeometry getMeshGeometry() {
        return hexMesh.getGeometry();
    }

    @Override
    public StorageLayoutIJK getStorageLayout() {
        return hexMesh.getTopology().getStorageLayout();
    }

    public List<MeXScalardSetI> extractScalarSets(MiScalardSetI scalarSet) {
        // Per-cell sets are rejected; values are instead interpolated at each line node.
        if (scalarSet.getBinding() == DataBinding.PER_CELL) {
            throw new UnsupportedOperationException(CellIndexMap.xorText(""));
        }
        // The list from scalarSetsFor is overwritten slot by slot and extended past its length, so
        // it ends with one fresh entry per partition; entries beyond the partition count stay as
        // they were.
        List<MeXScalardSetI> results = scalarSetsFor(scalarSet.getName());
        BoxedScalarSetAdapter data = new BoxedScalarSetAdapter(scalarSet);
        int partitionCount = lines.size();
        GridIndexMapper coords = new GridIndexMapper(mesh.getTopology().getNumCellsI(),
                mesh.getTopology().getNumCellsJ());
        int[] ijk = null;
        boolean updated = false;
        for(int i = 0; i < partitionCount; i++) {
            MeshPartition partition = lines.get(i);
            DoubleScalarSet cache = partition.scalarSetFor(scalarSet, DataBinding.PER_NODE);
            // updated carries across partitions, so beginUpdate fires only for the first stale
            // partition and endUpdate once at the end.
            updated = updateData(data, cache, partition, coords, ijk, updated);
            if(i < results.size()) {
                results.set(i, cache);
            } else {
                results.add(cache);
            }
        }
        if(updated) {
            endUpdate(false, false, true);
        }
        // The returned view is read-only, but it reflects the same list that scalarSetsFor handed
        // out.
        return Collections.unmodifiableList(results);
    }

    public List<MeXLineMeshCurvilinear<MeXTopologyI, MeXGeometryI>> extractVectorLines(MiVec3dSetI vectors, MiCellFilterIjk cellFilter, double[]... seeds) {
        binding = vectors.getBinding();
        return extractLines((MiDataSet) vectors, cellFilter, seeds);
    }

    private <DataT, DataSet extends MiDataSetI> boolean updateData(DataSetAdapter<DataT, DataSet> data, SizedDataSet<DataT> cache, MeshPartition partition, GridIndexMapper coords, int[] ijk, boolean updated) {
        // Skips the partition when its topology stamp and the data stamp both match the pair last
        // recorded on the cache.
        if(!cache.matchesRange(partition.getTopology().getTimeStamp(), data.getTimeStamp())) {
            if(!updated) {
                beginUpdate(false, false, true);
            }
            MiGeometryI geometry = partition.getGeometry();
            int nodeCount = (int)partition.getPointCount();
            // A partition with no cells keeps its old size and values but still gets its stamps
            // recorded and counts as updated.
            if(partition.getTopology().getNumCells() > 0) {
                cache.setSize(nodeCount);
                for(int i = 0; i < nodeCount; i++) {
                    double[] coord = geometry.getCoord(i);
                    // Each node is placed in its grid cell, the cursor is loaded at the node's
                    // coordinate, and the interpolator then samples the data there.
                    ijk = coords.toIndices(partition.getPointIndex(i), ijk);
                    cellCursor.loadCell(coord, ijk[0], ijk[1], ijk[2], null);
                    DataT res = vectorExtractor.interpolate(data);
                    cache.set(i, res);
                }
            }
            ((CachedDataSet)cache).setRange(partition.getTopology().getTimeStamp(), data.getTimeStamp());
            return true;
        }
        return updated;
    }

    public List<MeXVec3dSetI> extractVectorSets(MiVec3dSetI values) {
        // Per-cell vector sets are rejected for the same reason as in extractScalarSets.
        if (values.getBinding() == DataBinding.PER_CELL) {
            throw new UnsupportedOperationException(CellRangeUtil.decodeText(""));
        }
        List<MeXVec3dSetI> results = vec3dSetsFor(values.getName());
        int partitionCount = lines.size();
        Vec3dSetCoordinates data = new Vec3dSetCoordinates(values);
        GridIndexMapper coords = new GridIndexMapper(mesh.getTopology().getNumCellsI(),
                mesh.getTopology().getNumCellsJ());
        int[] ijk = null;
        boolean updated = false;
        for(int i = 0; i < partitionCount; i++) {
            MeshPartition partition = lines.get(i);
            DoubleVec3Set cache = partition.vectorSetFor(values, DataBinding.PER_NODE);
            updated = updateData(data, cache, partition, coords, ijk, updated);
            if(i < results.size()) {
                results.set(i, cache);
            } else {
                results.add(cache);
            }
        }
        if(updated) {
            endUpdate(false, false, true);
        }
        return Collections.unmodifiableList(results);
    }
}
