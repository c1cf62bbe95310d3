/*
 * Locates the surface cell that contains a point, skipping dead cells when the topology has any,
 * and returns that cell, or null when none is found.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiCell;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.cell.MiSurfaceCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiSurfaceTopologyExplicitI;

public class SurfaceCellLocator<Cell extends MiSurfaceCell, Topology extends MiSurfaceTopologyExplicitI<Cell>, Geometry extends MiGeometryI>
		extends CellPointProbe<Cell, Topology, Geometry> {

	@Override
	public boolean setLocation(double[] location, MiCellFilterI filter) {
		MiCellFilterI userFilter;
		// Dead cells must be skipped, so the filter is wrapped when the topology has any.
		if (mesh.getTopology().hasDeadCells()) {
			if (filter == null) {
				// With no caller filter, the topology's own filter does the dead-cell test;
				// otherwise, AliveCellFilter combines that test with the caller's filter.
				userFilter = new TopologyCellFilter(mesh.getTopology());
			} else {
				userFilter = new AliveCellFilter(filter, mesh.getTopology());
			}
		} else {
			userFilter = filter;
		}
		return locate(location, userFilter);
	}

	@Override
	public MiCell getCell2() {
		long cellId = getCellId();
		// A cell id of -1 is treated as no cell found and gives null.
		if (cellId == -1) {
			return null;
		}
		return mesh.getTopology().getCell(cellId);
	}

	public SurfaceCellLocator(MiSurfaceMeshUnstructured<Cell, Topology, Geometry> mesh) {
		super(mesh);
	}
}
