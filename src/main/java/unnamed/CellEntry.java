package unnamed;

/**
 * Edge between nodes i and j, with the cell (index) and facet (slot) it was found in. Equal edges
 * have the same two nodes.
 */
public class CellEntry {
	public long i, j;
	private long index;
	public int slot;

	public void setIndices(long i, long j) {
		this.i = i;
		this.j = j;
	}

	public void setIndex(long index) {
		this.index = index;
	}

	public long getIndex() {
		return index;
	}

	@Override
	public boolean equals(Object other) {
		// Only the two nodes count here; index and slot are ignored. (a,b) and (b,a) differ, so
		// callers must order the pair.
		return other instanceof CellEntry && ((CellEntry) other).i == i && ((CellEntry) other).j == j;
	}

	@Override
	public int hashCode() {
		// The sum is truncated to int.
		return (int) (3 * i + 7 * j);
	}
}
