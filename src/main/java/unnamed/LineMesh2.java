/*
 * Unstructured line mesh view over a curvilinear line mesh. Its topology is a LineTopologyView of
 * the source topology, and its geometry is an OffsetGeometry3 over the source geometry, sized by
 * the topology's end node id. clearRanges refreshes the topology first and then resizes the
 * geometry. That order matters because the new size is read from the refreshed topology.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshCurvilinear;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

public class LineMesh2 implements UnstructuredRangeMesh<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI>, MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI> {
	private LineTopologyView topology;
	private OffsetGeometry3 geometry;
	private MeXLineMeshCurvilinear<MeXTopologyI, MeXGeometryI> curvilinearMesh;

	public LineMesh2(MeXLineMeshCurvilinear<MeXTopologyI, MeXGeometryI> mesh) {
		this.curvilinearMesh = mesh;
		topology = new LineTopologyView(mesh.getTopology());
		// The geometry is created after the topology because its size comes from the topology's
		// end node id.
		geometry = new OffsetGeometry3(mesh.getGeometry(), topology.getEndNodeId());
	}

	@Override
	public void clearRanges() {
		topology.refresh();
		geometry.setSize(topology.getEndNodeId());
	}

	@Override
	public MeXLineTopologyExplicitI<MeXLineCell> getTopology() {
		return topology;
	}

	@Override
	public MeXGeometryI getGeometry() {
		return geometry;
	}
	
	public MiMesh getCurvilinearMesh() {
		return curvilinearMesh;
	}
}
