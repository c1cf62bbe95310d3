/*
 * Line mesh that passes a curvilinear mesh's topology to LineMeshBase and returns that mesh's
 * geometry as held at construction.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiLineMeshCurvilinear;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyI;

public class LineMeshView<TopologyT extends MiTopologyI, GeometryT extends MiGeometryI> extends LineMeshBase {
	private MiGeometryI geometry;

	@Override
	public MiGeometryI getGeometry() {
		return geometry;
	}

	public LineMeshView(MiLineMeshCurvilinear<TopologyT, GeometryT> mesh) {
		super(mesh.getTopology());
		geometry = mesh.getGeometry();
	}
}
