/*
 * Computes the bounding box of one cell of an unstructured mesh by resetting a box supplied by the
 * caller and extending it with the coordinates of each node of the cell.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiMeshUnstructuredI;
import com.calnedor.meshvizxlm.mesh.cell.MiCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyExplicitI;

/**
 * Gives the bounding box of a cell of an unstructured mesh.
 */
public class MeshSource<Cell extends MiCell, Topology extends MiTopologyExplicitI<Cell>, Geometry extends MiGeometryI> {
	private MiMeshUnstructuredI<Cell, Topology, Geometry> mesh;

	public MeshSource(MiMeshUnstructuredI<Cell, Topology, Geometry> mesh) {
		this.mesh = mesh;
	}

	/**
	 * Fills the given box rather than returning a new one, so one box can be reused across many
	 * cells.
	 */
	public void fillBounds(long cellId, BoundingBox2 bounds) {
		MiCell cell = mesh.getTopology().getCell(cellId);
		MiGeometryI geometry = mesh.getGeometry();
		// The reset comes first, so the box holds only this cell's nodes, and a cell with no nodes
		// leaves the box as reset made it.
		bounds.reset();
		for (int n = 0; n < cell.getNumNodes(); n++) {
			double[] coord = geometry.getCoord(cell.getNodeIndex(n));
			bounds.extend(coord[0], coord[1], coord[2]);
		}
	}
}
