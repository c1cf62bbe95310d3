package unnamed;

import com.calnedor.meshvizxlm.mesh.cell.MiCellFilter;
import com.calnedor.meshvizxlm.mesh.data.MiDataSet;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometry;
import com.calnedor.meshvizxlm.mesh.topology.MiTopology;

/**
 * Decides whether a cached filter snapshot must be rebuilt, based on a scalar value and a data
 * set's time stamp. The caller checks needsUpdate and then calls update, which snapshots the
 * filter and records both the value and the stamp.
 */
public class DataStampedCache extends TimeStampCache {

    public boolean isStale(MiDataSet stampedBase) {
        return timeStamp != stampedBase.getTimeStamp();
    }

    public void update(double value, MiDataSet stampedBase, MiCellFilter filter) {
        // The snapshot is taken before the value and stamp are recorded, so a snapshot that throws
        // leaves the old value and stamp in place.
        snapshot(filter);
        this.lastValue = value;
        timeStamp = stampedBase.getTimeStamp();
    }

    public boolean needsUpdate(double value, MiDataSet stampedBase) {
        return lastValue != value || isStale(stampedBase);
    }

    private double lastValue;

    {
        // The value starts random, so the first needsUpdate call is very unlikely to match the
        // given value.
        lastValue = Math.random();
    }

    public DataStampedCache(MiTopology topology, MiGeometry geometry) {
        super(topology, geometry);
    }

    private long timeStamp;

    {
        // A stamp of -1 marks the cache as not yet filled. It counts as stale for any data set
        // whose stamp is not -1.
        timeStamp = -1;
    }
}
