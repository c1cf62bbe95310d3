/*
 * Installs a SurfaceCellLocator over the given surface mesh as the inherited extractor; all other
 * behaviour comes from AbstractMeshExtractor, so this class only fixes which locator a surface
 * mesh gets.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiSurfaceCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiSurfaceTopologyExplicitI;

/**
 * Streamline integration over a surface mesh, the counterpart of VolumeCellAccessor.
 */
public class SurfaceMeshData<Cell extends MiSurfaceCell, Topology extends MiSurfaceTopologyExplicitI<Cell>, Geometry extends MiGeometryI>
		extends AbstractMeshExtractor<Cell, Topology, Geometry> {
	public SurfaceMeshData(MiSurfaceMeshUnstructured<Cell, Topology, Geometry> mesh) {
		super(mesh);
		extractor = new SurfaceCellLocator<>(mesh);
	}
}
