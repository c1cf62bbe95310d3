/*
 * Minimal extracted topology that only counts added cells, reports no dead cells and no input cell
 * mapping, and renews its stamp on reset.
 */
package unnamed;

import com.calnedor.meshvizxlm.MxTimeStamp;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

public class CellCountingTopology
		implements MeXTopologyI {
	public int numCells=0;
	public long timeStamp = MxTimeStamp.getTimeStamp();

	@Override
	public long getInputCellIdK(long cellId) {
		// Always -1 here, matching hasInputCellMapping returning false.
		return -1;
	}

	@Override
	public long getTimeStamp() {
		return this.timeStamp;
	}

	public void addCell() {
		++numCells;
		return;
	}

	@Override
	public String getCellName(long cellId) {
		return String.valueOf(cellId);
	}

	@Override
	public boolean isDead(long cellId) {
		return false;
	}

	@Override
	public long getNumCells() {
		return this.numCells;
	}

	@Override
	public long getInputCellIdJ(long cellId) {
		return -1;
	}

	@Override
	public boolean hasDeadCells() {
		return false;
	}

	@Override
	public boolean hasInputCellMapping() {
		return false;
	}

	public void reset() {
		numCells = 0;
		// A fresh stamp signals a change even when the count returns to an earlier value.
		timeStamp = MxTimeStamp.getTimeStamp();
	}

	@Override
	public long getInputCellIdI(long cellId) {
		return -1;
	}
}
