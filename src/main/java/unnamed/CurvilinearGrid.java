package unnamed;

import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshCurvilinear;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryIj;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyIj;

/**
 * Curvilinear surface whose nodes are set one by one and whose cells can be dead.
 */
public class CurvilinearGrid extends IjkTopology2 implements MeXSurfaceMeshCurvilinear<MeXTopologyIj, MeXGeometryIj> {
	private CoordinateGrid geometry = new CoordinateGrid();

	public void setDimensions(int numCellsI, int numCellsJ) {
		setSize(numCellsI, numCellsJ);
		// Nodes are one more than cells each way, so 3×2 cells give a 4×3 node grid.
		geometry.resize(numCellsI + 1, numCellsJ + 1);
	}

	public void setPoint(int i, int j, double[] coord) {
		// i and j are node indices, reaching numCellsI and numCellsJ inclusive.
		geometry.setCoord(i, j, coord);
	}

	@Override
	public MeXGeometryIj getGeometry() {
		return geometry;
	}
}
