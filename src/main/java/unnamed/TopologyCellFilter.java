/*
 * Cell filter that accepts every cell the wrapped topology does not mark dead, and that reports
 * the topology's time stamp as its own.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyI;

public class TopologyCellFilter implements MiCellFilterI {
    private MiTopologyI topology;

    @Override
    public boolean acceptCell(long cellId) {
        return !topology.isDead(cellId);
    }

    @Override
    public long getTimeStamp() {
        return topology.getTimeStamp();
    }

    public TopologyCellFilter(MiTopologyI topology) {
        this.topology = topology;
    }
}
