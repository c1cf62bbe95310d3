/*
 * Turns the edges of volume facets into a line topology. add splits each facet into edges and
 * hands them to updateEntry, which keeps or drops them through the EntrySet. finish then makes one
 * line cell for each edge still held, in insertion order, and maps it to the input cell stored
 * with that edge.
 */
package unnamed;

import java.util.LinkedHashMap;

import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.topology.MiVolumeTopologyExplicitI;

/**
 * Collects the edges of skin facets and keeps, as lines, those that updateEntry does not remove.
 */
public abstract class CellIndex<Cell extends MiVolumeCell> extends LineCellTopology {
	/** Edges found so far, an edge found again handing back the one already held. */
	public static class EntrySet {
		private LinkedHashMap<CellEntry, CellEntry> entries = new LinkedHashMap<>();

		public CellEntry find(CellEntry probe) {
			// If probe is new, the set now holds that same object as key and value, so changing
			// its fields afterwards changes an entry.
			CellEntry held = entries.putIfAbsent(probe, probe);
			return held == null ? probe : held;
		}

		public void remove(CellEntry entry) {
			entries.remove(entry);
		}

		public int size() {
			return entries.size();
		}
	}

	public MiVolumeTopologyExplicitI<Cell> topology;
	public EntrySet heap = new EntrySet();
	public CellEntry probe = new CellEntry();

	public CellIndex(MiVolumeTopologyExplicitI<Cell> topology) {
		this.topology = topology;
	}

	public abstract void updateEntry(long i, long j, long k, int slot);

	public void allocate(long capacity) {
		heap = new EntrySet();
		probe = new CellEntry();
	}

	public void add(VolumeFacetCell facet, long cellIndex, int facetIndex) {
		int n = facet.getNumNodes();
		for (int node = 0; node < n; node++) {
			// Smaller node first, so two facets sharing an edge give equal entries; e.g. nodes
			// 5,2,9 give (2,5), (2,9), (5,9), the last one wrapping back to node 0.
			long a = facet.getNodeIndex(node), b = facet.getNodeIndex((node + 1) % n);
			updateEntry(Math.min(a, b), Math.max(a, b), cellIndex, facetIndex);
		}
	}

	public void finish() {
		reset();
		for (CellEntry entry : heap.entries.keySet()) {
			addCell(new int[] {(int) entry.i, (int) entry.j});
			mapInputCell(getNumCells() - 1, entry.getIndex());
		}
	}
}
