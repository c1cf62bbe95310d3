package unnamed;

import com.calnedor.meshvizxlm.MxTimeStamp;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIj;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIj;

/**
 * Wraps an IJ topology, restricting it to a window of cells and an optional cell filter.
 * Cell indices are relative to the window bounds.
 */
public class FilteredTopology implements MiTopologyIj {
    private long sourceTimeStamp;
    private long filterTimeStamp;
    private MiTopologyIj source;
    private MiCellFilterIj filter;
    private long offsetI;
    private long offsetJ;
    private long numCellsI;
    private long numCellsJ;
    private long timeStamp;

    public FilteredTopology(MiTopologyIj source) {
        this.source = source;
        filter = null;
        offsetI = 0;
        offsetJ = 0;
        numCellsI = source.getNumCellsI();
        numCellsJ = source.getNumCellsJ();
        sourceTimeStamp = source.getTimeStamp();
        filterTimeStamp = -1;
        timeStamp = MxTimeStamp.getTimeStamp();
    }

    @Override
    public boolean hasDeadCells() {
        return source.hasDeadCells() || (filter != null);
    }

    /**
     * Sets the sub window of cells to process.
     * The window is given as {i1, i2, j1, j2}. i1, j1 are inclusive and give the coordinates of the first cell
     * in the window. i2, j2 are exclusive and are equal to one plus the coordinates of the last cell in the window.
     * These coordinates are relative to the bounds of the internal topology. A null window uses the whole topology.
     */
    public void updateWindow(MiCellFilterIj newFilter, long[]window) {
        long newOffsetI, newOffsetJ;
        long newNumCellsI, newNumCellsJ;
        if (window == null) {
            newOffsetI = 0;
            newOffsetJ = 0;
            newNumCellsI = source.getNumCellsI();
            newNumCellsJ = source.getNumCellsJ();
        } else {
            newOffsetI = window[0];
            newOffsetJ = window[2];
            newNumCellsI = window[1] - window[0];
            newNumCellsJ = window[3] - window[2];
        }
        if (offsetI != newOffsetI || numCellsI != newNumCellsI) {
            offsetI = newOffsetI;
            numCellsI = newNumCellsI;
            timeStamp = MxTimeStamp.getTimeStamp();
        }
        if (offsetJ != newOffsetJ || numCellsJ != newNumCellsJ) {
            offsetJ = newOffsetJ;
            numCellsJ = newNumCellsJ;
            timeStamp = MxTimeStamp.getTimeStamp();
        }
        long srcTimeStamp = source.getTimeStamp();
        if (sourceTimeStamp != srcTimeStamp) {
            sourceTimeStamp = srcTimeStamp;
            timeStamp = MxTimeStamp.getTimeStamp();
        }
        if (newFilter != filter) {
            timeStamp = MxTimeStamp.getTimeStamp();
        }
        filter = newFilter;

        if (filter != null) {
            long filTimeStamp = filter.getTimeStamp();
            if (filterTimeStamp != filTimeStamp) {
                filterTimeStamp = filTimeStamp;
                timeStamp = MxTimeStamp.getTimeStamp();
            }
        }
    }

    @Override
    public long getNumCellsI() {
        return numCellsI;
    }

    @Override
    public long getNumCellsJ() {
        return numCellsJ;
    }

    @Override
    public String getCellName(long index0, long index1) {
        return source.getCellName(index0 + offsetI, index1 + offsetJ);
    }

    @Override
    public long getTimeStamp() {
        return timeStamp;
    }

    /**
     * @return True if the cell at the index0, index1 of the line is dead. The base topology is either dead or
     * rejected by the cell filter. The indices are relative to the window bounds.
     */
    @Override
    public boolean isDead(long index0, long index1) {
        // translate cell numbers in the source topology
        if (source.hasDeadCells() && source.isDead(index0 + offsetI, index1 + offsetJ))
            return true;

        if ((filter != null) && (!filter.acceptCell(index0 + offsetI, index1 + offsetJ)))
            return true;

        return false;
    }
}
