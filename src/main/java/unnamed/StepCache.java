/*
 * Adds a data set's timestamp and a manual dirty flag to stamp tracking. isStale is true when
 * topology, geometry or filter changed, markDirty was called, or the data stamp differs. update
 * records all of them and clears the flag, and a new instance starts dirty.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.cell.MiCellFilter;
import com.calnedor.meshvizxlm.mesh.data.MiDataSet;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometry;
import com.calnedor.meshvizxlm.mesh.topology.MiTopology;

public class StepCache extends StampTracker {
   private boolean dirty = true;
   private long timestamp = -1L;

   public StepCache() {
   }

   public void markDirty() {
      this.dirty = true;
   }

   public void update(MiTopology topology, MiGeometry geometry, MiDataSet dataSet, MiCellFilter filter) {
      this.recordStamps(topology, geometry, filter);
      this.timestamp = dataSet.getTimeStamp();
      this.dirty = false;
   }

   public boolean isStale(MiTopology topology, MiGeometry geometry, MiDataSet dataSet, MiCellFilter filter) {
      return this.isChangedWithFilter(topology, geometry, filter) || this.dirty || this.timestamp != dataSet.getTimeStamp();
   }
}
