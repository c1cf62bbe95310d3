/*
 * Updates the entry keyed by cell indices i and j. An unknown key inserts the probe. An existing
 * entry is removed when its slot matches or its index k differs.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.topology.MiVolumeTopologyExplicitI;

public class CellEntryRefresher<Cell extends MiVolumeCell> extends CellIndex<Cell> {
    public CellEntryRefresher(MiVolumeTopologyExplicitI<Cell> topology) {
        super(topology);

    }

    @Override
    public void updateEntry(long i, long j, long k, int slot) {
        probe.setIndices(i, j);
        probe.setIndex(k);
        probe.slot = slot;

        // Heap growth across find tells an insertion apart from a hit on an existing entry.
        int sizeBefore = heap.size();
        CellEntry foundEntry = heap.find(probe);
        int sizeAfter = heap.size();
        boolean found = (sizeAfter > sizeBefore);

        if (found) {
            probe = new CellEntry();

        } else if ((foundEntry.slot == slot) || (foundEntry.getIndex() != k)) {
            heap.remove(foundEntry);

        }
    }
}
