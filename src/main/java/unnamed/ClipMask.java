/*
 * Counts the cells a cell filter has clipped over a voxel flag grid and keeps the filter stamp it
 * was built against. isUpToDate uses that stamp to report whether the filter has changed since.
 */
package unnamed;

import com.calnedor.meshvizxlm.MxTimeStamp;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;

public class ClipMask extends VoxelFlagGrid {
    private int count;
    private MiCellFilterIjk filter;
    private long timeStamp;

    public static int incrementCount(ClipMask mask) {
        return ++mask.count;
    }

    public boolean hasClipped() {
        return count > 0;
    }

    public boolean isUpToDate() {
        return timeStamp == filter.getTimeStamp();
    }

    public static MiCellFilterIjk getFilter(ClipMask mask) {
        return mask.filter;
    }

    public double getRemainingFraction() {
        // Share of the grid left unclipped: a count of 25 over a volume of 100 gives 0.75, and a
        // zero volume gives 0 instead of dividing by zero.
        return volume() > 0 ? 1d - ((double) count / volume()) : 0d;
    }

    public static long setTimeStamp(ClipMask mask, long value) {
        return mask.timeStamp = value;
    }

    public static int getCount(ClipMask mask) {
        return mask.count;
    }

    public static int setCount(ClipMask mask, int value) {
        return mask.count = value;
    }

    public ClipMask(MiCellFilterIjk filter) {
        this.filter = filter;
        timeStamp = MxTimeStamp.getTimeStamp();
    }
}
