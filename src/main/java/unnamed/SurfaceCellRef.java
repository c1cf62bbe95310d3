/*
 * Wraps a cell index of a surface topology and answers each node query by fetching that cell from
 * the topology anew, so no node data is copied or kept here.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.cell.MiSurfaceCell;
import com.calnedor.meshvizxlm.mesh.topology.MiSurfaceTopologyExplicitI;

/**
 * Surface cell of an input topology, referred to by its index.
 */
public class SurfaceCellRef<Cell extends MiSurfaceCell> extends IndexedCellBase {
	private MiSurfaceTopologyExplicitI<Cell> topology;

	public SurfaceCellRef(MiSurfaceTopologyExplicitI<Cell> topology, long cellIndex) {
		super(cellIndex);
		this.topology = topology;
	}

	@Override
	public int getNumNodes() {
		return topology.getCell(cellIndex).getNumNodes();
	}

	@Override
	public long getNodeIndex(int node) {
		return topology.getCell(cellIndex).getNodeIndex(node);
	}
}
