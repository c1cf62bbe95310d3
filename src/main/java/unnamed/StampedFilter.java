package unnamed;

import com.calnedor.meshvizxlm.mesh.cell.MiCellFilter;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometry;
import com.calnedor.meshvizxlm.mesh.topology.MiTopology;

/**
 * Caches a filter snapshot tied to a timestamped function's stamp. isStale compares the stored
 * stamp with the function's current one, and update takes a new snapshot and records that stamp.
 */
public class StampedFilter extends TimeStampCache {

    public boolean isStale(TimestampedFunction stampedBase) {
        return stamp != stampedBase.getTimeStamp();
    }

    public void update(TimestampedFunction stampedBase, MiCellFilter filter) {
        snapshot(filter);
        stamp = stampedBase.getTimeStamp();
    }

    public StampedFilter(MiTopology topology, MiGeometry geometry) {
        super(topology, geometry);

    }

    private long stamp;

    {
        // -1 marks no snapshot yet, so the first isStale call is true unless the function's stamp
        // is -1.
        stamp = -1;
    }
}
