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
    extends UnstructuredMeshCache<Cell, Topology, Geometry> {
    
    private MiSurfaceTopologyExplicitI<Cell> topology;
    
    public SurfaceMeshExtractor(MiSurfaceMeshUnstructured<Cell, Topology, Geometry> inputMesh) {
        super(inputMesh);
        topology = inputMesh.getTopology();
    }
    
    @Override
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, 
    MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> 
    getMesh() {
        return this.result;
    }
    
    @Override
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell,
    MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> getFilteredMeshForCells(
        SortedSet<Long> cellIndices, double scale, MiCellFilterI cellFilter) {
        if(cache2.isTopologyOrFilterChanged(cellFilter)
            || cache2.isCellSetChanged(cellIndices)) {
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
            for(long cellIndex : cellIndices) {
                if(cellIndex < topology.getNumCells()) {
                    if(filter == null || filter.acceptCell(cellIndex)) {
                        applyToCell(cellIndex, scale);
                    }
                }
            }
            extractFiltered(filterCache);
            if(scale != 1) result.scale(mesh.getGeometry(), scale);
            cache2.record(cellIndices, scale, cellFilter);
            endUpdate(true, true, false);
        }
        else if(applyScaling(scale)) {
            cache2.record(cellIndices, scale, cellFilter);
        }
        return result;
    }
    
    private boolean applyScaling(double scale) {
        if(this.cache2.isGeometryChanged()) {
            beginUpdate(true, true, false);
            extractFiltered(filterCache);
            if(scale != 1) result.scale(mesh.getGeometry(), scale);
            endUpdate(true, true, false);
            return true;
        }
        else if(this.cache2.hasScaleChanged(scale)) {
            beginUpdate(true, false, false);
            result.rebuild(mesh.getGeometry(), scale);
            endUpdate(true, false, false);
            return true;
        }
        return false;
    }
    
    @Override
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell,
    MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, 
    MeXGeometryI> getFilteredMesh(
        double scale, MiCellFilterI cellFilter) {
        if(cache2.isTopologyOrFilterChanged(cellFilter)
            || cache2.isUnfilteredChanged()) {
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
            extractFiltered(filterCache);
            if(scale != 1.0) result.scale(mesh.getGeometry(), scale);
            cache2.record(scale, cellFilter);
            endUpdate(true, true, false);
        }
        else if(applyScaling(scale)) {
            cache2.record(scale, cellFilter);
        }
        return result;
    }

    @Override
    public void applyToCell(long cellIndex, double scale) {
        filterCache.applyCell(topology, cellIndex);
    }

}
