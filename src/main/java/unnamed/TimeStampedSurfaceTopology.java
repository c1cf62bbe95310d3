/*
 * Base for explicit surface topologies that carry a timestamp, taken at construction and renewed
 * by updateTimeStamp. It reports an input-cell mapping but answers -1 for the J and K input ids of
 * every cell.
 */
package unnamed;

import com.calnedor.meshvizxlm.MxTimeStamp;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

public abstract class TimeStampedSurfaceTopology<Cell extends MeXSurfaceCell> extends SurfaceTopologyBase<Cell> implements MeXSurfaceTopologyExplicitI<Cell> {
    public long timeStamp;

    @Override
    public long getTimeStamp() {
        return this.timeStamp;
    }

    @Override
    public boolean hasInputCellMapping() {
        return true;
    }

    public TimeStampedSurfaceTopology() {
        this.timeStamp = MxTimeStamp.getTimeStamp();
    }

    /**
     * Timestamp comparisons by consumers see a change only after this is called.
     */
    public void updateTimeStamp() {
        this.timeStamp = MxTimeStamp.getTimeStamp();
    }

    @Override
    public long getInputCellIdK(long cellIndex) {
        return -1L;
    }

    @Override
    public long getInputCellIdJ(long cellIndex) {
        return -1L;
    }
}
