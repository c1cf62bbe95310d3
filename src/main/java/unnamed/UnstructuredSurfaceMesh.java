/*
 * Presents an unstructured surface mesh through a range topology that holds a filtered subset of
 * its cells. The geometry is reused as given, and addFilteredCells updates the range from a cell
 * filter and a set of allowed points.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.cell.MiSurfaceCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiSurfaceTopologyExplicitI;

public class UnstructuredSurfaceMesh<C extends MiSurfaceCell, T extends MiSurfaceTopologyExplicitI<C>, G extends MiGeometryI> implements MiSurfaceMeshUnstructured<C, RangeSurfaceTopology<C>, G> {

    public UnstructuredSurfaceMesh(MiSurfaceMeshUnstructured<C, T, G> meshunstructured) {
        this.geometry = meshunstructured.getGeometry();
        // Wrapping the source topology lets the range be changed later without touching the source
        // mesh.
        this.cellTopology = new RangeSurfaceTopology<C>(meshunstructured.getTopology());
    }

    public void addFilteredCells(MiCellFilterI filter, long[] allowedPoints) {
        // The filter and allowed points go straight to the range topology, which decides what to
        // keep.
        cellTopology.updateRange(filter, allowedPoints);
    }

    @Override
    public G getGeometry() {
        return geometry;
    }

    @Override
    public RangeSurfaceTopology<C> getTopology() {
        return cellTopology;
    }


    private RangeSurfaceTopology<C> cellTopology;
    private G geometry;
}
