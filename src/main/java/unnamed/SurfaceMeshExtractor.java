/*
 * Extracts the surface cells of an unstructured surface mesh into surfaceBuilder and keeps them
 * cached, keyed on filter, cell-index set, geometry and scale. getFilteredMesh covers all cells
 * and getFilteredMeshForCells covers a sorted index set. Each does a full rebuild when its change
 * test fires and otherwise falls back to applyScaling. A rebuild resets filterCache, picks a
 * filter that also drops dead cells, adds each accepted cell's surface cells, registers and
 * optionally scales the surface, and records the state in extractionCache. Every rebuild runs
 * between matching beginUpdate and endUpdate calls.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.cell.MiSurfaceCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiSurfaceTopologyExplicitI;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

import java.util.SortedSet;

/**
 * Caches a surface extracted from an unstructured mesh.
 */
public class SurfaceMeshExtractor<
    Cell extends MiSurfaceCell,
    Topology extends MiSurfaceTopologyExplicitI<Cell>,
    Geometry extends MiGeometryI>
    extends CellDataProbe<Cell, Topology, Geometry> {
    
    /**
     * Input topology captured at construction and used by applyToCell; the local variables named
     * topology in the two getters shadow it.
     */
    private MiSurfaceTopologyExplicitI<Cell> topology;
    
    public SurfaceMeshExtractor(MiSurfaceMeshUnstructured<Cell, Topology, Geometry> inputMesh) {
        super(inputMesh);
        topology = inputMesh.getTopology();
    }
    
    @Override
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, 
    MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> 
    getMesh() {
        return this.surfaceBuilder;
    }
    
    @Override
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell,
    MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> getFilteredMeshForCells(
        SortedSet<Long> cellIndices, double scale, MiCellFilterI cellFilter) {
        // Rebuilds when the topology or filter changed or when the requested index set differs
        // from the cached one.
        if(extractionCache.isTopologyOrFilterChanged(cellFilter)
            || extractionCache.isIndexSetChanged(cellIndices)) {
            beginUpdate(true, true, false);
            filterCache.reset();
            MiTopologyExplicitI topology = mesh.getTopology();
            MiCellFilterI filter;
            // With dead cells present, a null filter becomes a TopologyCellFilter and a given one
            // is wrapped in AliveCellFilter; without dead cells, the caller's filter, possibly
            // null, is used as it is.
            if(topology.hasDeadCells()) {
                if(cellFilter == null) {
                    filter = new TopologyCellFilter(topology);
                } else {
                    filter = new AliveCellFilter(cellFilter, topology);
                }
            }
            else {
                filter = cellFilter;
            }
            // Indices are visited in sorted order, and any index at or beyond the cell count is
            // skipped without error.
            for(long cellIndex : cellIndices) {
                if(cellIndex < topology.getNumCells()) {
                    if(filter == null || filter.acceptCell(cellIndex)) {
                        applyToCell(cellIndex, scale);
                    }
                }
            }
            registerSurface(filterCache);
            // Scaling is applied only when scale is not exactly 1.
            if(scale != 1) surfaceBuilder.buildScaled(mesh.getGeometry(), scale);
            // Recording the index set and scale lets a repeated call with the same arguments skip
            // the rebuild.
            extractionCache.updateWithIndices(cellIndices, scale, cellFilter);
            endUpdate(true, true, false);
        }
        else if(applyScaling(scale)) {
            extractionCache.updateWithIndices(cellIndices, scale, cellFilter);
        }
        return surfaceBuilder;
    }
    
    private boolean applyScaling(double scale) {
        // A geometry change re-registers the cached surface cells and rescales them inside a full
        // update; a scale-only change just refreshes geometry, with only the first update flag
        // set.
        if(this.extractionCache.isGeometryChanged()) {
            beginUpdate(true, true, false);
            registerSurface(filterCache);
            if(scale != 1) surfaceBuilder.buildScaled(mesh.getGeometry(), scale);
            endUpdate(true, true, false);
            return true;
        }
        else if(this.extractionCache.isValueChanged(scale)) {
            beginUpdate(true, false, false);
            surfaceBuilder.updateGeometry(mesh.getGeometry(), scale);
            endUpdate(true, false, false);
            return true;
        }
        // Nothing changed, so the caller leaves extractionCache as it is.
        return false;
    }
    
    @Override
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell,
    MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, 
    MeXGeometryI> getFilteredMesh(
        double scale, MiCellFilterI cellFilter) {
        // Besides a topology or filter change, a rebuild also happens whenever hasCachedIndices
        // reports true.
        if(extractionCache.isTopologyOrFilterChanged(cellFilter)
            || extractionCache.hasCachedIndices()) {
            beginUpdate(true, true, false);
            filterCache.reset();
            MiTopologyExplicitI topology = mesh.getTopology();
            MiCellFilterI filter;
            if(topology.hasDeadCells()) {
                if(cellFilter == null) {
                    filter = new TopologyCellFilter(topology);
                } else {
                    filter = new AliveCellFilter(cellFilter, topology);
                }
            }
            else {
                filter = cellFilter;
            }
            applyToCells(scale, filter);
            registerSurface(filterCache);
            if(scale != 1.0) surfaceBuilder.buildScaled(mesh.getGeometry(), scale);
            extractionCache.updateWithValue(scale, cellFilter);
            endUpdate(true, true, false);
        }
        else if(applyScaling(scale)) {
            extractionCache.updateWithValue(scale, cellFilter);
        }
        return surfaceBuilder;
    }

    @Override
    public void applyToCell(long cellIndex, double scale) {
        // scale is not used here; any scaling is applied afterwards by buildScaled.
        filterCache.addSurfaceCells(topology, cellIndex);
    }

}
