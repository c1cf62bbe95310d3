package unnamed;

import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;

/**
 * Line cell read from the cell of an input topology, referred to by its index.
 */
public abstract class CellReaderBase extends AbstractCell implements MeXLineCell {
	/**
	 * Used as given; no range check is made.
	 */
	public long cellIndex;

	public CellReaderBase(long cellIndex) {
		this.cellIndex = cellIndex;
	}
}
