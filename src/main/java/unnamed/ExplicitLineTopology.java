/*
 * Explicit line view of any topology, where cell i joins nodes i and i+1. getCell refills one
 * shared LineCell, so a returned cell changes on the next call. The cell count is read at
 * construction and on refresh, while dead cells and the time stamp are read live from the wrapped
 * topology.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.cell.MiLineCell;
import com.calnedor.meshvizxlm.mesh.topology.MiLineTopologyExplicitI;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyI;

/**
 * Explicit view of a curvilinear line topology: cell i joins nodes i and i+1.
 */
public class ExplicitLineTopology extends CellListTopology<MiLineCell> implements MiLineTopologyExplicitI<MiLineCell> {
	private MiTopologyI topology;
	private long numCells;
	private LineCell cell = new LineCell();

	public ExplicitLineTopology(MiTopologyI topology) {
		this.topology = topology;
		refresh();
	}

	public void refresh() {
		numCells = topology.getNumCells();
	}

	@Override
	public MiLineCell getCell(long cellId) {
		cell.setNodes(cellId, cellId + 1);
		return cell;
	}

	@Override
	public long getNumCells() {
		return numCells;
	}

	@Override
	public long getEndNodeId() {
		// n cells use nodes 0..n, so the end is n+1; e.g. 4 cells use nodes 0..4 and end at 5.
		return numCells + 1;
	}

	@Override
	public boolean isDead(long cellId) {
		return topology.isDead(cellId);
	}

	@Override
	public boolean hasDeadCells() {
		return topology.hasDeadCells();
	}

	@Override
	public long getTimeStamp() {
		return topology.getTimeStamp();
	}
}
