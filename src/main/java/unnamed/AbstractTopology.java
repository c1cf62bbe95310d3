/*
 * Gives IJ topologies defaults for a grid with no dead cells, plus a readable dump and per-cell
 * names. Subclasses that have dead cells must override both isDead and hasDeadCells. toString
 * reads the flag only through hasDeadCells, so a subclass that overrides isDead alone lists no
 * dead cells.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIj;

public abstract class AbstractTopology implements MiTopologyIj {

    /**
     * Every cell counts as alive unless a subclass overrides this.
     */
    @Override
    public boolean isDead(long iCell, long jCell) {
        return false;
    }

    @Override
    public String toString() {
        StringBuffer strbuf = new StringBuffer();
        strbuf.append(DataUtils.unscramble(""));
        strbuf.append(DataUtils.unscramble(""));
        strbuf.append(getNumCellsI());
        strbuf.append('\n');

        strbuf.append(DataUtils.unscramble(""));
        strbuf.append(getNumCellsJ());
        strbuf.append('\n');

        strbuf.append(DataUtils.unscramble(""));
        strbuf.append(hasDeadCells());
        strbuf.append('\n');

        // The dead-cell listing walks every I×J cell. A 100×200 grid makes 20,000 isDead calls, so
        // only grids that report dead cells pay that cost.
        if (hasDeadCells()) {
            strbuf.append(DataUtils.unscramble(""));
            // The int counters are compared against long cell counts and widened when passed to
            // isDead.
            for (int i = 0; i < getNumCellsI(); i++) {
                for (int j = 0; j < getNumCellsJ(); j++) {
                    if (isDead(i, j)) {
                        strbuf.append(DataUtils.unscramble(""));
                        strbuf.append(i);
                        strbuf.append(DataUtils.unscramble(""));
                        strbuf.append(j);
                        strbuf.append('\n');
                    }
                }
            }
        }

        return strbuf.toString();
    }

    @Override
    public String getCellName(long iCell, long jCell) {
        // The name is built from the two indices, with the label text from DataUtils.unscramble
        // placed around them.
        return DataUtils.unscramble("") + iCell + DataUtils.unscramble("") + jCell+ DataUtils.unscramble("");
    }

    @Override
    public boolean hasDeadCells() {
        return false;
    }

}
