/*
 * Shows a window of a curvilinear surface mesh as a mesh of its own by pairing a FilteredTopology
 * over the source topology with an OffsetGeometry2 over the source geometry. update is the one
 * place both wrappers change, and it gives them the same window array, so topology and geometry
 * stay aligned.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshCurvilinear;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIj;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryIj;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIj;

/**
 * Window of a curvilinear surface mesh whose rejected cells are dead.
 */
public class FilteredMeshCache<Topology extends MiTopologyIj, Geometry extends MiGeometryIj>
		implements MiSurfaceMeshCurvilinear<FilteredTopology, OffsetGeometry2> {
	private FilteredTopology topology;
	private OffsetGeometry2 geometry;

	public FilteredMeshCache(MiSurfaceMeshCurvilinear<Topology, Geometry> mesh) {
		topology = new FilteredTopology(mesh.getTopology());
		geometry = new OffsetGeometry2(mesh.getGeometry());
	}

	/**
	 * The topology gets the filter and the window, while the geometry gets only the window as its
	 * offset. A filter change therefore reaches the topology alone.
	 */
	public void update(MiCellFilterIj filter, long[] window) {
		topology.updateWindow(filter, window);
		geometry.setOffset(window);
	}

	@Override
	public FilteredTopology getTopology() {
		return topology;
	}

	@Override
	public OffsetGeometry2 getGeometry() {
		return geometry;
	}
}
