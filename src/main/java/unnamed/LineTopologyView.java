/*
 * Exposes an ExplicitLineTopology, built from a generic topology, as an explicit line topology.
 * Every query except the input-cell mapping is forwarded to that base; getInputCellIdI returns the
 * cell id itself, the J and K ids are -1, and the mapping is always reported as present.
 */
package unnamed;

import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

public class LineTopologyView implements MeXLineTopologyExplicitI<MeXLineCell> {

	private ExplicitLineTopology base;
	private LineCellAdapter cellCache;

	@Override
	public boolean isDead(long cellId) {
		return base.isDead(cellId);
	}

	public void refresh() {
		base.refresh();
	}

	@Override
	public long getBeginNodeId() {
		return base.getBeginNodeId();
	}

	// Returns a shared cell instance that is refilled on every call.
	@Override
	public MeXLineCell getCell(long cellId) {
		// The result changes on the next call, so a caller must copy whatever it needs before
		// calling getCell again.
		cellCache.setCell(base.getCell(cellId));
		return cellCache;
	}

	@Override
	public long getInputCellIdI(long cellId) {
		return cellId;
	}

	@Override
	public long getInputCellIdJ(long cellId) {
		return -1;
	}

	@Override
	public long getInputCellIdK(long cellId) {
		return -1;
	}

	@Override
	public boolean hasDeadCells() {
		return base.hasDeadCells();
	}

	@Override
	public boolean hasInputCellMapping() {
		return true;
	}

	public LineTopologyView(MeXTopologyI topology) {
		base = new ExplicitLineTopology(topology);
		cellCache = new LineCellAdapter();
	}

	@Override
	public long getEndNodeId() {
		return base.getEndNodeId();
	}

	@Override
	public long getNumCells() {
		return base.getNumCells();
	}

	@Override
	public String getCellName(long cellId) {
		return base.getCellName(cellId);
	}

	@Override
	public long getTimeStamp() {
		return base.getTimeStamp();
	}
}
