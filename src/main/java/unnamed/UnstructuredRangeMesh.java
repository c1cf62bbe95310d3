/*
 * Declares an unstructured mesh type with the usual cell, topology and geometry, plus one extra
 * operation, clearRanges, for discarding any cell ranges it holds.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiMeshUnstructuredI;
import com.calnedor.meshvizxlm.mesh.cell.MiCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyExplicitI;

public interface UnstructuredRangeMesh<
	Cell extends MiCell,
	Topology extends MiTopologyExplicitI<Cell>,
	Geometry extends MiGeometryI>
	extends MiMeshUnstructuredI<Cell, Topology, Geometry> {
	public void clearRanges ();
}
