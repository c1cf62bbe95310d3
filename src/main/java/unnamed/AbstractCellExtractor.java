/*
 * Forwards every extraction request of the unstructured cell-extract contract to one CellDataProbe
 * held in delegate. That covers getting the current extract, installing a progress callback,
 * extracting scalar and vector sets, and extracting cells with or without an explicit selection.
 * The class keeps no state of its own beyond that reference, so delegate must be assigned before
 * any override runs, or each one throws NullPointerException.
 */
package unnamed;

import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.extractors.cell.MiCellExtractUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiCell;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

import java.util.SortedSet;

public abstract class AbstractCellExtractor<Cell extends MiCell, Topology extends MiTopologyExplicitI<Cell>, Geometry extends MiGeometryI> extends MiCellExtractUnstructured {
    /**
     * Public and never set in this class; it must be assigned from outside or by a subclass before
     * the first call.
     */
    public CellDataProbe<Cell, Topology, Geometry> delegate;

    @Override
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> getExtract() {
        return delegate.getMesh();
    }

    @Override
    public void setExtractorCallback(MiExtractorCallback callback) {
        delegate.setExtractorCallback(callback);
    }

    @Override
    public MeXVec3dSetI extractVec3Set(MiVec3dSetI dataSet) {
        return delegate.getVectorData(dataSet);
    }

    @Override
    public MeXScalardSetI extractScalarSet(MiScalardSetI dataSet) {
        return delegate.getScalarData(dataSet);
    }

    @Override
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractCell(double angle, MiCellFilterI cellFilter) {
        // The angle and filter go through unchanged, and the delegate alone decides how they shape
        // the result.
        return delegate.getFilteredMesh(angle, cellFilter);
    }

    @Override
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractCell(SortedSet<Long> selection, double angle, MiCellFilterI cellFilter) {
        // The sorted cell-id selection is forwarded as is, and an empty set gets no special
        // handling here.
        return delegate.getFilteredMeshForCells(selection, angle, cellFilter);
    }

}
