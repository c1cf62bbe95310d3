/*
 * Wraps an input surface mesh, curvilinear or unstructured, as the library's extracted
 * unstructured surface mesh without copying its data. Both create overloads pair a topology
 * adapter with a geometry adapter inside a SurfaceView, which only returns the two. For a
 * curvilinear mesh, both adapters are built from the Ij topology, and the geometry adapter also
 * gets the Ij geometry. For an unstructured mesh, the topology is wrapped as it is, and the
 * geometry is offset by the topology's end node id.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshCurvilinear;
import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiSurfaceCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryIj;
import com.calnedor.meshvizxlm.mesh.topology.MiSurfaceTopologyExplicitI;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIj;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

/**
 * Shows an input surface mesh as an extracted unstructured surface mesh, without copying it.
 */
public class MeshFactory {
	/**
	 * Holds the two adapters chosen by create, both fixed at construction, and the getters return
	 * them unchanged.
	 */
	private static class SurfaceView extends MeshDataStore<MeXGeometryI>
			implements MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> {
		private MeXSurfaceTopologyExplicitI<MeXSurfaceCell> topology;
		private MeXGeometryI geometry;

		SurfaceView(MeXSurfaceTopologyExplicitI<MeXSurfaceCell> topology, MeXGeometryI geometry) {
			this.topology = topology;
			this.geometry = geometry;
		}

		@Override
		public MeXSurfaceTopologyExplicitI<MeXSurfaceCell> getTopology() {
			return topology;
		}

		@Override
		public MeXGeometryI getGeometry() {
			return geometry;
		}
	}

	public static <T extends MiTopologyIj, G extends MiGeometryIj> MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI>
	create(MiSurfaceMeshCurvilinear<T, G> mesh) {
		// The topology is passed to both adapters, and each call builds new adapter objects.
		return new SurfaceView(new SurfaceCellIdMap(mesh.getTopology()), new CurvilinearGeometryAdapter(mesh.getGeometry(), mesh.getTopology()));
	}

	public static <C extends MiSurfaceCell, T extends MiSurfaceTopologyExplicitI<C>, G extends MiGeometryI> MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI>
	create(MiSurfaceMeshUnstructured<C, T, G> mesh) {
		T topology = mesh.getTopology();
		// The topology is fetched once, so the wrapper and the end node id given to
		// OffsetGeometry3 come from the same object.
		return new SurfaceView(new SurfaceTopologyWrapper<C>(topology), new OffsetGeometry3(mesh.getGeometry(), topology.getEndNodeId()));
	}
}
