/*
 * Cell extractor for unstructured surface meshes; the AbstractCellExtractor base does the work
 * through the delegate this class sets.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiSurfaceCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiSurfaceTopologyExplicitI;

public class SurfaceExtractor5<Cell extends MiSurfaceCell, Topology extends MiSurfaceTopologyExplicitI<Cell>, Geometry extends MiGeometryI> extends AbstractCellExtractor<Cell, Topology, Geometry> {

	public SurfaceExtractor5(MiSurfaceMeshUnstructured<Cell, Topology, Geometry> mesh) {
		// The base class's delegate field is set here to a SurfaceMeshExtractor built on the same
		// mesh.
		delegate= new SurfaceMeshExtractor<>(mesh);
	}
}
