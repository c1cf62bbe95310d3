package unnamed;

/**
 * Cell callback that carries the scale factor of the extraction, the count of cells along i and
 * the index of the next output cell.
 */
public abstract class FilteredCellCallback implements CellIndexCallback {
	public final double factor;
	public final boolean scaled;
	public long numCellsI;
	public int index;

	public FilteredCellCallback(double factor) {
		this.factor = factor;
		// scaled is false only for a factor of exactly 1.0.
		scaled = factor != 1.0;
	}
}
