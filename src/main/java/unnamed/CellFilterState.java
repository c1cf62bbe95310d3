package unnamed;

import com.calnedor.meshvizxlm.mesh.StorageLayoutIJK;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;

/**
 * Applies a cell filter to an Ijk grid: its clip mask unmarks the rejected cells and opens the
 * faces they share with accepted ones.
 */
public class CellFilterState {
	private MiCellFilterIjk filter;
	private ClipMask clipMask;

	public CellFilterState(MiCellFilterIjk filter) {
		this.filter = filter;
	}

	public void initialize(int numCellsI, int numCellsJ, int numCellsK, StorageLayoutIJK layout) {
		// With no filter there is no mask: isEmpty and isFull are both true.
		if (filter == null) {
			clipMask = null;
			return;
		}
		clipMask = new ClipMask(filter);
		clipMask.reallocate(numCellsI, numCellsJ, numCellsK, layout);
		int[] index = new int[3];
		for (index[2] = 0; index[2] < numCellsK; index[2]++)
			for (index[1] = 0; index[1] < numCellsJ; index[1]++)
				for (index[0] = 0; index[0] < numCellsI; index[0]++)
					if (!filter.acceptCell(index[0], index[1], index[2])) {
						clipMask.unmark(index);
						ClipMask.incrementCount(clipMask);
					}
		// Runs once, after every rejected cell has been unmarked.
		CellTraversal.clearOpenFaces(clipMask);
	}

	public ClipMask getClipMask() {
		return clipMask;
	}

	public boolean isEmpty() {
		return filter == null;
	}

	/**
	 * True when there is no mask, or when the mask reports nothing clipped.
	 */
	public boolean isFull() {
		return clipMask == null || !clipMask.hasClipped();
	}
}
