package unnamed;

import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * Facets of a set of cells that no other cell of the set shares.
 */
public class CellFacetTable implements Iterable<SortedLongKey> {
	private LinkedHashSet<SortedLongKey> facets = new LinkedHashSet<>();

	public void add(long cellIndex, int facetIndex, long[] nodes) {
		SortedLongKey key = new SortedLongKey(cellIndex, facetIndex, nodes);
		// A facet seen a second time is shared by two cells and is dropped. A third sighting adds
		// it back. Insertion order is kept.
		if (!facets.remove(key))
			facets.add(key);
	}

	@Override
	public Iterator<SortedLongKey> iterator() {
		return facets.iterator();
	}
}
