/*
 * Base for extractors over IJK meshes. It turns the first cell range, a cell filter and the
 * dead-cell flags into a list of linear cell ids, and caches that list in resultSet.
 * updateCellData compares the stamps in dirtyTracker: a topology or filter change rebuilds the id
 * list and the cell set, and a geometry-only change just touches the result. With no change, the
 * cached result is returned as it is. Subclasses supply the storage layout that orders the visit,
 * the geometry and the cell set.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiMeshIjk;
import com.calnedor.meshvizxlm.mesh.StorageLayoutIJK;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometry;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;

public abstract class IjkExtractorBase<T extends MiTopologyIjk> extends CellRangeList<T> {

    public final StampTracker dirtyTracker;

    /**
     * Every updateCellData call returns this same instance, updated in place.
     */
    public final GeometryStamp resultSet = new GeometryStamp();

    public LongMapper collectCellIds(MiCellFilterIjk cellFilter) {
        MiTopologyIjk topology = this.mesh.getTopology();
        boolean hasFilter = cellFilter != null;
        boolean hasDeadCells = topology.hasDeadCells();

        long targetCellCount = topology.getNumCellsI() * topology.getNumCellsJ() * topology.getNumCellsK();
        // The identity mapping is used only when there is no filter, no dead cells, and either no
        // range or a first range covering the whole grid. For example, on a 4x3x2 grid a range of
        // volume 24 gives ids 0..23 without visiting any cells.
        if (hasFilter || hasDeadCells || !(this.ranges.isEmpty() || this.ranges.get(0).getVolume() == targetCellCount)) {
            final LongList longList = new LongList(targetCellCount);
            IjkBounds ijkBounds;
            if (this.ranges.isEmpty()) {
                ijkBounds = new IjkBounds(topology.getNumCellsI(), topology.getNumCellsJ(), topology.getNumCellsK());
            } else {
                // Only the first range bounds the visit; any further ranges are not read here.
                ijkBounds = this.ranges.get(0);
            }
            IjkVisitor ijkVisitor = new IjkVisitor() {
                private final LongList cellIds;

                private final IjkIndexer indexer;

                private final MiTopologyIjk cellTopology;

                private final boolean filtering;

                private final boolean skipDeadCells;

                private final MiCellFilterIjk filter;

                {
                    this.cellIds = longList;
                    this.indexer = new IjkIndexer(topology.getNumCellsI(), topology.getNumCellsJ(), topology.getNumCellsK());
                    this.cellTopology = topology;
                    this.filter = cellFilter;
                    this.filtering = cellFilter != null;
                    this.skipDeadCells = topology.hasDeadCells();
                }

                @Override
                public void accept(int[] index) {
                    if (this.skipDeadCells) {
                        if (this.cellTopology.isDead(index[0], index[1], index[2])) {
                            return;
                        }
                    }
                    if (this.filtering) {
                        if (!this.filter.acceptCell(index[0], index[1], index[2])) {
                            return;
                        }
                    }
                    // Stores the linear id computed over the full grid, not relative to the range,
                    // so the ids refer to cells of the whole mesh.
                    this.cellIds.add(this.indexer.linearIndex(index[0], index[1], index[2]));
                }
            };
            ijkBounds.forEachIndex(ijkVisitor, getStorageLayout());
            return longList;
        }
        return new IdentityLongSource(targetCellCount);
    }

    public MiVec3dSetI createVec3Set(MiVec3dSetIjk vec3Accessor) {
        MiTopologyIjk topology = this.mesh.getTopology();
        return new CellVec3dWrapper(vec3Accessor, topology.getNumCellsI(), topology.getNumCellsJ(), topology.getNumCellsK());
    }

    public abstract StorageLayoutIJK getStorageLayout();

    public GeometryStamp updateCellData(MiVec3dSetIjk vec3Accessor, MiCellFilterIjk cellFilter) {
        MiTopologyIjk topology = this.mesh.getTopology();
        if (this.dirtyTracker.isTopologyOrFilterChanged(topology, cellFilter)) {
            // The filter is tracked together with the topology, so passing a different filter
            // rebuilds the id list even when the mesh itself is unchanged.
            this.resultSet.setOwner(collectCellIds(cellFilter));
            this.resultSet.setGeometry(createCellSet());
            this.resultSet.touch();
            this.dirtyTracker.recordStamps(topology, provideGeometry(), cellFilter);
        } else if (this.dirtyTracker.isGeometryChanged(provideGeometry())) {
            this.resultSet.touch();
            this.dirtyTracker.updateStamps(topology, provideGeometry());
        }
        return this.resultSet;
    }

    public IjkExtractorBase(MiMeshIjk<T> inputMesh) {
        super(inputMesh);
        this.dirtyTracker = new StampTracker();
    }

    @Override
    public void onChanged() {
        // Discards the stamps recorded in dirtyTracker.
        this.dirtyTracker.reset();
    }

    public abstract MiGeometry provideGeometry();

    public abstract CoordinateProvider<T> createCellSet();

    /**
     * A null accessor yields null rather than a wrapper; createVec3Set has no such check.
     */
    public MiScalardSetI createScalarSet(MiScalardSetIjk scalarAccessor) {
        if (scalarAccessor == null) {
            return null;
        }
        MiTopologyIjk topology = this.mesh.getTopology();
        return new CellScalarWrapper(scalarAccessor, topology.getNumCellsI(), topology.getNumCellsJ(), topology.getNumCellsK());
    }
}
